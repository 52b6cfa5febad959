/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, and reads
 * single fields through Calendar. Every method builds a fresh formatter or Calendar, so nothing is
 * shared between calls.
 */
package com.belvavik.app.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化和解析
 */
public class DateUtils {

    /** 英文简写（默认）如：2010-12-01 */
    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    /** 英文全称 如：2010-12-01 23:15:06 */
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    /** 不带秒 如：2010-12-01 23:15 */
    public static final String FORMAT_LONG_WITHOUT_SECOND = "yyyy-MM-dd HH:mm";

    /** 按默认格式yyyy-MM-dd格式化 */
    public static String format(Date date) {
        return format(date, FORMAT_SHORT);
    }

    /** 按给定格式格式化，date为空时返回空字符串 */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 按给定格式解析，无法解析时返回null */
    public static Date parse(String strDate, String pattern) {
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        try {
            // The formatter is lenient, so out-of-range fields roll over: 2024-13-01 with
            // FORMAT_SHORT parses as 2025-01-01. Only the start of the text must match, so
            // trailing characters are ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 按给定格式得到当前时间 */
    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    /** 年份，如"2024" */
    public static String getYear(Date date) {
        return format(date, "yyyy");
    }

    /** 一个月中的第几天 */
    public static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** 星期几：星期一为1，……，星期日为7 */
    public static int getDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar numbers Sunday 1 through Saturday 7; subtracting 1 gives Monday 1 and Saturday
        // 6, and Sunday's 0 is mapped to 7.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }
}
