/*
 * Formats and compares times for display. It turns timestamps into Chinese relative labels such as
 * minutes-ago or yesterday, or into fixed date patterns, and tests whether two instants share a
 * day or month. It also picks a greeting for the current time and parses or checks date strings.
 * Calendar fields, Time objects and SimpleDateFormat all work in the device's default time zone,
 * and several methods compare against System.currentTimeMillis at call time.
 */
package com.belvavik.app.common.utils;

import android.text.format.Time;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Shared by all callers in the process; it stays 0 until setStartTime is called, and nothing
     * else in this class reads it.
     */
    private static long startTime;

    public static void setStartTime(long startTime) {
        TimeUtils.startTime = startTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * 获取时间字符串,ToDay 输出: "HH:MM"
     * Yestaday输出 :"昨天 HH:MM"
     * 不及Yestaday,同年:"MM-DD HH:mm"
     * 非同年:"YYYY-MM-DD HH:mm"
     *
     * @param time
     * @return
     */
    public static String getChatTimeString(Timestamp time) {
        String result = "";

        long timeLong = time.getTime();
        // Shifting the time forward one day and asking isToday is how the yesterday branch
        // recognises a time in the previous day; older times fall through to the same-year check.
        if (android.text.format.DateUtils.isToday(timeLong)) {
            result = DateUtils.format(time, "HH:mm");
        } else if (android.text.format.DateUtils.isToday(timeLong + android.text.format.DateUtils.DAY_IN_MILLIS)) {
            result = "昨天 " + DateUtils.format(time, "HH:mm");
        } else if (DateUtils.getYear(new Date(System.currentTimeMillis()))
                .equals(DateUtils.getYear(new Date(timeLong)))) {
            result = DateUtils.format(time, "MM-dd HH:mm");
        } else {
            result = DateUtils.format(time, "yyyy-MM-dd HH:mm");
        }


        return result;
    }

    /**
     * 获取时间字符串,今天 输出: "刚刚" / "x分钟前" / "HH:mm"
     * 昨天输出 :"昨天 HH:mm"
     * 不及昨天,同年:"MM-dd HH:mm"
     * 非同年:"yyyy-MM-dd HH:mm"
     *
     * @param timeStr, 毫秒时间戳
     * @return
     */
    public static String getInternationnalTime(String timeStr) {
        //有些时间戳是秒类型,需要转成毫秒类型
        if (Long.parseLong(timeStr) / Long.parseLong("1000000000000") < 1
                && Long.parseLong(timeStr) / Long.parseLong("1000000000") >= 1) {
            // Values of at least 1e9 and below 1e12 are taken as seconds and get three zeros
            // appended, so a 10-digit value becomes a 13-digit millisecond value. Other lengths
            // are used unchanged, and a non-numeric string throws NumberFormatException.
            timeStr = timeStr + "000";
        }

        long oneMin = 60 * 1000;        //1分钟的毫秒数
        long oneHour = 60 * oneMin;     //1小时的毫秒数

        final long now = System.currentTimeMillis();
        Timestamp time = new java.sql.Timestamp(Long.parseLong(timeStr));
        Timestamp nowTime = new java.sql.Timestamp(now);

        Time t = new Time();
        t.set(Long.parseLong(timeStr));

        Time nowT = new Time();
        nowT.set(now);

        // Elapsed milliseconds from the timestamp to now; the today branch cuts it into whole
        // hours and minutes with integer division.
        long interval = nowTime.getTime() - time.getTime();

        if (android.text.format.DateUtils.isToday(Long.parseLong(timeStr))) { //今天的时间显示：  xx：xx(1小时以上的)   或者 xx分钟前   或者  刚刚(小于1分钟的)

            // Example: an interval of 150000 ms is under one hour, and 150000 / 60000 = 2 gives
            // "2分钟前"; below 60000 ms the label is "刚刚".
            if (interval / oneHour >= 1){ //显示 xx:xx
                return DateUtils.format(time, "HH:mm");
            } else {
                if (interval / oneMin >= 1) { //显示几分钟前
                    return interval / oneMin + "分钟前";
                } else { //显示刚刚
                    return "刚刚";
                }
            }

        } else if (android.text.format.DateUtils.isToday(Long.parseLong(timeStr) + android.text.format.DateUtils.DAY_IN_MILLIS)) { //昨天时间显示： 昨天 xx:xx
            return "昨天 " + DateUtils.format(time, "HH:mm");

        }
        else if (nowT.year == t.year) {   //同年时间显示： xx-xx  xx:xx
            return DateUtils.format(time, "MM-dd HH:mm");
        } else { //不同年时间显示  格式 ： xxxx-xx-xx  xx:xx
            return DateUtils.format(time, "yyyy-MM-dd HH:mm");
        }

    }

    /**
     * 获取时间字符串,3天内输出: "x天前" / "x小时前" / "x分钟前" / "刚刚"
     * 3天及以上输出: "yyyy-MM-dd"
     *
     * @param timeStr, 毫秒时间戳
     * @return
     */
    public static String getTimeStateNew(String timeStr) {
        //有些时间戳是秒类型,需要转成毫秒类型
        if (Long.parseLong(timeStr) / Long.parseLong("1000000000000") < 1
                && Long.parseLong(timeStr) / Long.parseLong("1000000000") >= 1) {
            // Same seconds-to-milliseconds rule as getInternationnalTime.
            timeStr = timeStr + "000";
        }

        Timestamp time = new java.sql.Timestamp(Long.parseLong(timeStr));
        Timestamp nowTime = new java.sql.Timestamp(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        long interval = nowTime.getTime() - time.getTime();

        // Counts whole 24-hour periods, not calendar days. For example, 30 hours gives days = 1
        // and "1天前", while 5 hours gives 0 and falls through to "5小时前"; 72 hours or more prints
        // the date.
        long days = interval / (1000 * 60 * 60 * 24);
        if (days < 3) {
            if (days <= 2 && days >= 1) {
                return days + "天前";
            }
            long hours = interval / (1000 * 60 * 60);
            if (hours >= 1) {
                return hours + "小时前";
            }
            long minutes = interval / (1000 * 60);
            if (minutes >= 1) {
                return minutes + "分钟前";
            }

            return "刚刚";


        } else {
            return format.format(time);

        }

    }


    public static boolean isShowTime(Timestamp t1, Timestamp t2) {
        // Argument order matters: the result is true only when t1 is at least 60000 ms later than
        // t2, and an earlier t1 gives false.
        if (t1.getTime() - t2.getTime() >= 1000 * 60) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断两个时间是否同年，同月，同日
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(Long date1, Long date2) {
        Date date01 = new Date(date1);
        Date date02 = new Date(date2);
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(date01);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(date02);

        // The checks are chained, so month and day are compared only after the earlier fields
        // match.
        boolean isSameYear = calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);


        return isSameDate;
    }


    /**
     * 判断两个日期是否在同一月内
     *
     * @param date1 日历类方式使用方式
     * @param date2
     * @return boolean
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        boolean isFlag = false;
        // Either date being null yields false instead of throwing.
        if (date1 == null || date2 == null) {
            return isFlag;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
            if (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
                isFlag = true;
            }
        }
        return isFlag;
    }

    /**
     * 判断是否需要重新发送的消息
     * 与现在时间不能超过 1 分钟, 且不能跨天
     *
     * @param time1
     * @return
     */
    public static boolean isNeededToResend(Timestamp time1) {
        long t1 = time1.getTime();
        long t2 = System.currentTimeMillis();

        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.setTimeInMillis(t1);

        Calendar mCalendar2 = Calendar.getInstance();
        mCalendar2.setTimeInMillis(t2);

        int day1 = mCalendar1.get(Calendar.DAY_OF_MONTH);
        int day2 = mCalendar2.get(Calendar.DAY_OF_MONTH);

        int hour1 = mCalendar1.get(Calendar.HOUR_OF_DAY);
        int hour2 = mCalendar2.get(Calendar.HOUR_OF_DAY);

        int minute1 = mCalendar1.get(Calendar.MINUTE);
        int minute2 = mCalendar2.get(Calendar.MINUTE);

        // True when both instants share the calendar day and hour and the current minute equals
        // the message's minute or is one more. For example, a message at 10:30:50 checked at
        // 10:31:10 qualifies, but at 10:32:00 it does not.
        if (day1 == day2 && isSameDate(t1, t2) && hour1 == hour2
                && minute2 - minute1 >= 0 && minute2 - minute1 <= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 得到日期的文字格式
     *
     * @param date
     * @return
     */
    public static String getDateFormat(Date date) {

        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);//小写的mm表示的是分钟

        return sdf.format(date);
    }

    public static Date getDateFromString(String date) {

        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);//小写的mm表示的是分钟


        Date res = null;
        try {
            // Unparseable input is printed and null is returned, so callers must check for null.
            res = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    public static Date getDateFromString2(String dateStr, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);//小写的mm表示的是分钟

        Date res = null;
        try {
            // Same null-on-failure rule as getDateFromString, but with the caller's pattern.
            res = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 得到 日期的文字格式
     *
     * @param stamp
     * @return
     */
    public static String getDateStrFromTimeStamp(Timestamp stamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Timestamp extends Date, so SimpleDateFormat formats it directly.
        return sdf.format(stamp);
    }

    /**
     * 将毫秒时长转换成 mm:ss 字符串
     *
     * @param timeMs
     * @return
     */
    public static String makeTimeString(long timeMs) {
        // totalSeconds holds whole minutes and secondsLeft the leftover seconds, so 125000 ms
        // gives 2 and 5, printed as "02:05". Each part is zero-padded to two digits, and 100 or
        // more minutes print in full.
        long totalSeconds = timeMs / 60000;
        long secondsLeft = timeMs % 60000 / 1000;

        String durationValue;

        if (totalSeconds < 10) {
            durationValue = "0" + totalSeconds;
        } else {
            durationValue = "" + totalSeconds;
        }
        durationValue += ":";

        if (secondsLeft < 10) {
            durationValue += "0" + secondsLeft;
        } else {
            durationValue += secondsLeft;
        }

        return durationValue;
    }

    public static String getString() {
        Date date = new Date(System.currentTimeMillis());
        String strtime = DateUtils.format(date, "yyyy-MM-dd");
        // Today's boundaries are built from the formatted date plus fixed clock strings passed to
        // DateUtils.parse.
        Date time1 = DateUtils.parse(strtime + " 06:00:00", "yyyy-MM-dd hh:mm:ss");
        Date time2 = DateUtils.parse(strtime + " 11:59:59", "yyyy-MM-dd hh:mm:ss");
        Date time3 = DateUtils.parse(strtime + " 18:00:00", "yyyy-MM-dd hh:mm:ss");
        long timesamp = date.getTime();
        long timestp1 = time1.getTime();
        long timestp2 = time2.getTime();
        long timestp3 = time3.getTime();
        // Before time1, or at or after time3, gives 晚上好; before time2 gives 早上好; the remaining
        // span before time3 gives 下午好.
        if (timesamp < timestp1 || timesamp >= timestp3) {
            return "晚上好";
        } else if (timesamp < timestp2) {
            return "早上好";
        } else if (timesamp < timestp3) {
            return "下午好";
        } else {
            return "晚上好";
        }
    }

    public static String longToDate(long millis) {
        Date date = new Date(millis);
        // Formats in the default zone with a 24-hour clock.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);
    }

    public static boolean isOverdue(String endDate) {
        boolean flag = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();

            //当前系统时间
            long currentDate = System.currentTimeMillis();

            // The parsed end date is midnight at the start of that day.
            calendar.setTime(format.parse(endDate));


           // True while now is still before that midnight. So an end date later than today gives
           // true, while today's own date or unparseable input gives false.
           if ( currentDate < calendar.getTimeInMillis()){
               flag = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;
    }
}
