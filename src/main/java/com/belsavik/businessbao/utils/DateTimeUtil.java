package com.belsavik.businessbao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DateTimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeString() {
        return format(DATE_TIME, new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDateString() {
        return format(DATE, new Date());
    }

    /**
     * Time as yyyy-MM-dd HH:mm:ss, the same form as the stored upload times, so the two compare
     * correctly as text.
     */
    public static String toYYYMMDD(long millis) {
        return format(DATE_TIME, new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → "HH:mm"; text in another form gives "".
     */
    public static String houtFormat(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? "" : format("HH:mm", date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd"; text in another form is returned unchanged.
     */
    public static String dateFormat(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? dateTime : format(DATE, date);
    }

    /**
     * True when the start date lies after the end date. Months are compared as given.
     */
    public static boolean afterDate(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        int start = startYear * 10000 + startMonth * 100 + startDay;
        int end = endYear * 10000 + endMonth * 100 + endDay;
        return start > end;
    }

    /**
     * Whole calendar days from start to end (the time of day is ignored); negative when end is
     * earlier.
     */
    public static long getDaysOfTwo(Date start, Date end) {
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
