/*
 * Static helpers format epoch milliseconds with fixed SimpleDateFormat patterns and parse a
 * "yyyy年MM月dd日" string back to milliseconds. They also compute spans between instants and turn a
 * past timestamp into a day count or a relative-age label. SimpleDateFormat built from a pattern
 * alone uses the default locale and time zone, so the output depends on the device. getCurrentDate
 * and getStringToDate both assign their formatter to the shared static sf.
 */
package com.ixdabex.moneygovernor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * All intervals are in seconds. A month counts as 30 days and a year as 12 such months, which
     * is 360 days.
     */
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;
    private static SimpleDateFormat sf;

    /**
     * 获取当前日期字符串（ yyyy年MM月dd日 ）
     *
     * @return 当前日期字符串
     */
    public static String getCurrentDate() {
        Date d = new Date();
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 获取当前时间的毫秒
     */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * @param millis
     * @param unit 返回的单位，秒返回(t/1000),分返回(t/60000),
     */
    public static long getTimeSpanByNow(long millis, int unit) {
        // Passes the later instant first, though getTimeSpan takes the absolute difference anyway.
        // unit is a divisor in milliseconds: 1000 gives seconds and 60000 gives minutes.
        return getCurrentMillis() > millis ? getTimeSpan(System.currentTimeMillis(), millis, unit) : getTimeSpan(millis, System.currentTimeMillis(), unit);
    }

    /**
     * getTimeSpan:   单位，秒返回(t/1000),分返回(t/60000),
     *
     * @param millis0
     * @param millis1
     * @param unit
     */
    public static long getTimeSpan(long millis0, long millis1, int unit) {
        return millis2TimeSpan(Math.abs(millis0 - millis1), unit);
    }

    public static long millis2TimeSpan(long millis, int unit) {
        // Integer division truncates, so 90000 ms with unit 60000 gives 1. A unit of 0 throws
        // ArithmeticException.
        return millis / unit;
    }

    /**
     * 将毫秒时间格式化为 yyyy-MM-dd  HH:mm:ss
     *
     * @param time 毫秒
     */
    public static String getStrTime(long time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * @param time 毫秒
     * @return year and month
     */
    public static String getMonthOfYear(long time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy年MM月");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * @param time 毫秒
     */
    public static String getDay(long time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return simpleDateFormat.format(new Date(time));
    }


    /**
     * 将毫秒时间格式化为 yyyy-MM-dd  HH:mm
     *
     * @param time 毫秒
     */
    public static String getStrTimes(long time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return sdr.format(new Date(time));
    }


    /**
     * 将毫秒时间格式化为 yyyy-MM-dd
     */
    public static String getDateMonthOfDay(long time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        return sdr.format(new Date(time));
    }


    public static String getStrTime3(String time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        // Date(String) parses with Date.parse and throws IllegalArgumentException for text it
        // cannot read.
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 时间格式转换
     *
     * @param time
     */
    public static String getMonthofDay(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public static String getHouseMinuteSecond(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // The input is in seconds, and it is formatted as a time of day in the default zone, so
        // 3600 prints "01:00:00" only when that zone is UTC.
        return simpleDateFormat.format(new Date(time * 1000L));
    }

    /**
     * 根据时间字符串获取时间毫秒数
     *
     * @param time
     */
    public static long getStringToDate(String time) {
        sf = new SimpleDateFormat("yyyy年MM月dd日");

        // Preset to now, so a ParseException leaves the current time as the result after the stack
        // trace is printed.
        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取时间间隔（天数）
     *
     * @param createTime
     */
    public static long getTimeSpace(long createTime) {
        //获取当前时间
        long nowTime = new Date().getTime();
        long oldTime = createTime;
        // Whole elapsed seconds. Under one day gives 1, an exact multiple of a day gives the
        // quotient, and anything else rounds up. For example, 90000 s gives 1 + 1 = 2 and 172800 s
        // gives 2. A future createTime also gives 1.
        long elapsedTime = (nowTime - oldTime) / 1000 ;
        //判断是否是一天
        if (elapsedTime < seconds_of_1day || elapsedTime < seconds_of_1day) {
            return 1 ;
        } else {
            if(elapsedTime%seconds_of_1day == 0){
                return elapsedTime / seconds_of_1day ;
            }else {
                return 1 + elapsedTime / seconds_of_1day ;
            }
        }
    }

    /**
     * 获取一个具体时间距离现在的时间
     *
     * @param createTime 单位为秒
     */
    public static String getTimeElapse(Long createTime) {
        //获取当前时间
        long nowTime = new Date().getTime() / 1000;
        // createTime is in seconds, and a null Long throws NullPointerException on unboxing.
        long oldTime = createTime;
        // For example, 7200 s elapsed gives "2小时前", and 1800 to 3599 s gives "半小时前". A negative
        // value (a future time) gives "刚刚", and 360 days or more gives "".
        long elapsedTime = nowTime - oldTime;
        if (elapsedTime < seconds_of_1minute) {
            return "刚刚";
        } else if (elapsedTime < seconds_of_30minutes) {
            return elapsedTime / seconds_of_1minute + "分钟前";
        } else if (elapsedTime < seconds_of_1hour) {
            return "半小时前";
        } else if (elapsedTime < seconds_of_1day) {
            return elapsedTime / seconds_of_1hour + "小时前";
        } else if (elapsedTime < seconds_of_15days) {
            return elapsedTime / seconds_of_1day + "天前";
        } else if (elapsedTime < seconds_of_30days) {
            return "半个月前";
        } else if (elapsedTime < seconds_of_6months) {
            return elapsedTime / seconds_of_30days + "月前";
        } else if (elapsedTime < seconds_of_1year) {
            return "半年前";
        }
        return "";
    }


}
