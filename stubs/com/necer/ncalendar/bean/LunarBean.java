// Stand-in for NCalendar 2.x as forked for this app (com.necer.ncalendar, not served): a custom text for a day, shown under its number.
package com.necer.ncalendar.bean;

public class LunarBean {

    private String text;

    public LunarBean() {
    }

    public LunarBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
