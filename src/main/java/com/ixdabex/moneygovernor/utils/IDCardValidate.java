package com.ixdabex.moneygovernor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland China 18-digit ID card number (GB 11643): 17 digits, a valid birth date at
 * positions 7-14, and the ISO 7064 MOD 11-2 check character (0-9 or X) at the end.
 */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns the number itself when it is valid, otherwise the reason to show the user.
     */
    public static String validate_effective(String idCard) {
        String id = idCard == null ? "" : idCard.trim();
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String body = id.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(body.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(body.substring(6, 10)) < 1900) {
                return "身份证号码中的出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码中的出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        if (Character.toUpperCase(id.charAt(17)) != CHECK_CODES[sum % 11]) {
            return "身份证号码无效，不是合法的身份证号码";
        }
        return idCard;
    }
}
