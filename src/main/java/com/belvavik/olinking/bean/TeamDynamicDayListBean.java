/*
 * Holds a list of timed items, each with start and end timestamps as strings, and works out how an
 * item is labelled on a given day. isCrossDate and sameDay both compare only the first ten
 * characters, the yyyy-MM-dd date, while hourAndMinute cuts out HH:mm. getRealStartDateStr and
 * getRealEndDateStr combine them so a multi-day item shows 00:00 or 23:59 on days that are not its
 * own start or end.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeamDynamicDayListBean implements Serializable {
    private List<DynamicList> list;

    public List<DynamicList> getList() {
        return list;
    }

    public void setList(List<DynamicList> list) {
        this.list = list;
    }

    public static class DynamicList implements Serializable {
        private String name;
        private String personIcon;
        private String startTime;
        private String id;
        private int isShow;
        private String theme;
        private String userId;
        private String endTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPersonIcon() {
            return personIcon;
        }

        public void setPersonIcon(String personIcon) {
            this.personIcon = personIcon;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Start and end arrive as "yyyy-MM-dd HH:mm:ss"; an item spans several days when their dates differ.
         */
        public boolean isCrossDate() {
            // Needs both strings at least ten characters long; a null or shorter value counts as
            // single-day. Only the date prefixes are compared, so an item ending later on its
            // start day gives false.
            return startTime != null && endTime != null && startTime.length() >= 10 && endTime.length() >= 10
                    && !startTime.substring(0, 10).equals(endTime.substring(0, 10));
        }

        public boolean isStartTimeViseble(Date curDate) {
            return sameDay(startTime, curDate);
        }

        public boolean isEndTimeViseble(Date curDate) {
            return sameDay(endTime, curDate);
        }

        /**
         * HH:mm of the start on its own day; on the later days of a multi-day item the day starts at 00:00.
         */
        public String getRealStartDateStr(Date curDate) {
            // On any day other than the start day, including a null curDate, a cross-date item
            // opens at 00:00. A single-day item skips this and always shows its real start time,
            // whatever curDate is.
            if (isCrossDate() && !sameDay(startTime, curDate)) return "00:00";
            return hourAndMinute(startTime, "00:00");
        }

        /**
         * HH:mm of the end on its own day; on the earlier days of a multi-day item the day ends at 23:59.
         */
        public String getRealEndDateStr(Date curDate) {
            // Mirror rule for the end: any day but the end day, or a null curDate, gives 23:59 for
            // a cross-date item.
            if (isCrossDate() && !sameDay(endTime, curDate)) return "23:59";
            return hourAndMinute(endTime, "23:59");
        }

        private static boolean sameDay(String time, Date date) {
            if (time == null || time.length() < 10 || date == null) return false;
            // A fresh formatter per call keeps the non-thread-safe SimpleDateFormat unshared; the
            // Date is rendered in the device's default time zone.
            return time.substring(0, 10).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
        }

        private static String hourAndMinute(String time, String def) {
            // In "yyyy-MM-dd HH:mm:ss" characters 11 to 15 are HH:mm, so a value ending "
            // 09:30:00" yields "09:30"; anything under 16 characters yields def.
            return time != null && time.length() >= 16 ? time.substring(11, 16) : def;
        }
    }
}
