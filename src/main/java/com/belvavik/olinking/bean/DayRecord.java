/*
 * Keeps, for one target and one year, which days of each month have chat records, packing each
 * month into an int bitmask. The static helpers read and set single bits and expand a month's mask
 * into day strings. The instance fields only store the masks, so callers read a month with its
 * getter, change it with setBit and write it back with its setter.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stored by greenDAO in table "DAY_RECORD" (DayRecordDao), keyed by key.
 */
public class DayRecord implements Serializable {
    /**
     * Primary key of the row. The code here does not build it from targetId and yyyy, so its form
     * is up to whoever creates the record.
     */
    private String key;
    private String targetId;
    /**
     * The year as a string, stored as given and never parsed here.
     */
    private String yyyy;
    /**
     * Each month field is a day mask using bits 0 to 30. A value of 0 means no day in that month
     * is marked.
     */
    private int january;
    private int february;
    private int march;
    private int april;
    private int may;
    private int june;
    private int july;
    private int august;
    private int september;
    private int october;
    private int november;
    private int december;

    public DayRecord(String key, String targetId, String yyyy, int january, int february, int march, int april, int may, int june, int july, int august, int september, int october, int november, int december) {
        this.key = key;
        this.targetId = targetId;
        this.yyyy = yyyy;
        this.january = january;
        this.february = february;
        this.march = march;
        this.april = april;
        this.may = may;
        this.june = june;
        this.july = july;
        this.august = august;
        this.september = september;
        this.october = october;
        this.november = november;
        this.december = december;
    }

    public DayRecord() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getYyyy() {
        return yyyy;
    }

    public void setYyyy(String yyyy) {
        this.yyyy = yyyy;
    }

    public int getJanuary() {
        return january;
    }

    public void setJanuary(int january) {
        this.january = january;
    }

    public int getFebruary() {
        return february;
    }

    public void setFebruary(int february) {
        this.february = february;
    }

    public int getMarch() {
        return march;
    }

    public void setMarch(int march) {
        this.march = march;
    }

    public int getApril() {
        return april;
    }

    public void setApril(int april) {
        this.april = april;
    }

    public int getMay() {
        return may;
    }

    public void setMay(int may) {
        this.may = may;
    }

    public int getJune() {
        return june;
    }

    public void setJune(int june) {
        this.june = june;
    }

    public int getJuly() {
        return july;
    }

    public void setJuly(int july) {
        this.july = july;
    }

    public int getAugust() {
        return august;
    }

    public void setAugust(int august) {
        this.august = august;
    }

    public int getSeptember() {
        return september;
    }

    public void setSeptember(int september) {
        this.september = september;
    }

    public int getOctober() {
        return october;
    }

    public void setOctober(int october) {
        this.october = october;
    }

    public int getNovember() {
        return november;
    }

    public void setNovember(int november) {
        this.november = november;
    }

    public int getDecember() {
        return december;
    }

    public void setDecember(int december) {
        this.december = december;
    }

    /**
     * Each month is an int whose bit (day - 1) is set when that day has chat records.
     */
    public static boolean getBit(int value, int index) {
        return ((value >> index) & 1) == 1;
    }

    /**
     * Returns a new value and leaves the record unchanged. For example, setBit(0, 4) gives 16,
     * which marks day 5; setting a bit that is already set changes nothing.
     */
    public static int setBit(int value, int index) {
        return value | (1 << index);
    }

    /**
     * The marked days of a month as "prefix-dd" strings (prefix "yyyy-MM"), as the calendar view takes them.
     */
    public static List<String> getMonthRecord(String prefix, int value) {
        List<String> days = new ArrayList<>();
        // Only bits 0 to 30 are read, one per possible day, so bit 31 never becomes a day.
        for (int i = 0; i < 31; i++) {
            if (getBit(value, i)) {
                // Days 1 to 9 get a leading zero: i = 0 yields prefix + "-01" and i = 9 yields
                // prefix + "-10". For value 5 (bits 0 and 2) the result is [prefix-01, prefix-03],
                // and value 0 gives an empty list.
                days.add(prefix + (i < 9 ? "-0" : "-") + (i + 1));
            }
        }
        return days;
    }
}
