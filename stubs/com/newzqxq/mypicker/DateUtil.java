// Stand-in for com.newzqxq.mypicker.DateUtil (date helpers of the mypicker library).
package com.newzqxq.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd" as {year, month, day}, e.g. "2018-03-07" gives [2018, 3, 7].
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part));
        }
        return list;
    }
}
