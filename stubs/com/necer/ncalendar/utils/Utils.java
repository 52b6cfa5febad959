// Stand-in for NCalendar 2.x as forked for this app (com.necer.ncalendar, not served): date helpers; dates as text are "yyyy-MM-dd".
package com.necer.ncalendar.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class Utils {

    private Utils() {
    }

    /** The first day of the date's month, e.g. 2024-03-01. */
    public static String getFirstDayOfMonthStr(DateTime dateTime) {
        return dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
    }

    /** The date's day, e.g. 2024-03-15. */
    public static String getDateTime(DateTime dateTime) {
        return dateTime.toString("yyyy-MM-dd");
    }

    /** Reads "yyyy-M-d" (zero padding optional; anything after the day is ignored); null if it is no date. */
    public static LocalDate parseDay(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[-/ T]");
        if (parts.length < 3) {
            return null;
        }
        try {
            return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
