// Stand-in for NCalendar 2.x as forked for this app (com.necer.ncalendar, not served): told the selected day whenever it changes.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
