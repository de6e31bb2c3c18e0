/*
 * Formats millisecond timestamps with fixed patterns in the China locale, and parses date text
 * back into a millisecond string. A fresh SimpleDateFormat is made on every call, so no formatter
 * is shared between threads. Every method goes through the device's default time zone.
 */
package com.valvatia.louyi.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具，时间均为毫秒
 */
public class DateUtil {

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 报备时间 yyyy-MM-dd HH:mm
     */
    public static String getDateTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 开盘、交房时间 yyyy年MM月dd日
     */
    public static String getDateTime2(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /**
     * 进度时间 yyyy.MM.dd HH:mm
     */
    public static String getDateTime3(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    /**
     * yyyy-MM-dd, the text that date2TimeStamp reads back
     */
    public static String getDateTime4(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 消息时间 MM-dd HH:mm
     */
    public static String getDateTime5(long time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 选择的日期 yyyy-MM-dd
     */
    public static String getFormatDate(Date date) {
        // Reuses getDateTime4 so a chosen date and today come out in the same yyyy-MM-dd form. A
        // null date throws.
        return getDateTime4(date.getTime());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return getDateTime4(System.currentTimeMillis());
    }

    /**
     * 日期文本转成毫秒时间戳（文本）
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Parsing starts at the beginning of the text, and any extra text after a match is
            // ignored.
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            // Rethrown unchecked, so callers need no catch, but unparseable text ends the call
            // with an exception.
            throw new IllegalArgumentException(e);
        }
    }
}
