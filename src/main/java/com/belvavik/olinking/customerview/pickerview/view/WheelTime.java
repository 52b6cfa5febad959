/*
 * Builds up to six NumberPicker columns for year, month, day, hour, minute and second inside the
 * given LinearLayout, and keeps their allowed ranges consistent with a start bound and an end
 * bound. Every wheel change and every bound setter runs updateRanges, which narrows the columns
 * top-down. Month limits depend on the selected year, day limits on year and month, the hour's
 * lower limit on the start date, and the minute's on the start hour. setPicker seeds all wheels
 * and getTime reads them back as one formatted string. The constructor creates the wheel fields
 * that every other method uses.
 */
package com.belvavik.olinking.customerview.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.belvavik.olinking.customerview.pickerview.listener.ISelectTimeCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间滚轮：年、月、日、时、分、秒六列（按 type 显示），放在传入的 LinearLayout 里。
 * 可选范围由开始（年/月/日/时/分，逐级生效）和结束（年/月/日）限定。
 */
public class WheelTime {

    /**
     * Static, so every instance shares it; getTime formats with it, so a selection of 2021, 6, 10,
     * 8, 5, 0 comes out as "2021-06-10 08:05:00".
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * These bounds hold until setStartYear, setEndYear or setRangDate replaces them, and setPicker
     * clamps the requested year into them.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final View view;
    private final boolean[] type;
    private final int textSize;
    private final int choiceLayout;

    private final NumberPicker wv_year;
    private final NumberPicker wv_month;
    private final NumberPicker wv_day;
    private final NumberPicker wv_hours;
    private final NumberPicker wv_minutes;
    private final NumberPicker wv_seconds;

    /**
     * The start bounds cascade. startMonth applies only when the selected year equals startYear,
     * startDay only in that month, startHour only on that day, and startMinute only in that hour;
     * there are no end bounds for hour and minute.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    // 月份从 1 开始
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    /**
     * 31 is cut to the real month length in updateRanges, so this default never narrows the day
     * wheel.
     */
    private int endDay = 31;
    private int startHour = 0;
    private int startMinute = 0;

    /**
     * Suffixes appended to each column's numbers, indexed year, month, day, hour, minute, second;
     * a null entry adds nothing.
     */
    private String[] labels = new String[6];
    private boolean isLunarCalendar = false;
    private boolean isCenterLabel = true;
    private int dividerColor;
    private int dividerType;
    private int textColorOut;
    private int textColorCenter;
    private float lineSpacingMultiplier = 1.6f;
    private ISelectTimeCallback mSelectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize, int choiceLayout) {
        this.view = view;
        // A null type shows all six columns; a shorter array hides the columns it does not cover
        // (see addWheel).
        this.type = type == null ? new boolean[]{true, true, true, true, true, true} : type;
        this.textSize = textSize;
        this.choiceLayout = choiceLayout;
        LinearLayout container = (LinearLayout) view;
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(gravity);
        // Clearing first makes the six wheels added below the container's only children, in column
        // order.
        container.removeAllViews();
        wv_year = addWheel(container, 0);
        wv_month = addWheel(container, 1);
        wv_day = addWheel(container, 2);
        wv_hours = addWheel(container, 3);
        wv_minutes = addWheel(container, 4);
        wv_seconds = addWheel(container, 5);
        // Hour, minute and second get fixed ranges here; updateRanges later raises only the lower
        // bound of hour and minute.
        wv_hours.setMinValue(0);
        wv_hours.setMaxValue(23);
        wv_minutes.setMinValue(0);
        wv_minutes.setMaxValue(59);
        wv_seconds.setMinValue(0);
        wv_seconds.setMaxValue(59);
        // The wheels start at the current time; Calendar.MONTH is 0-based, which is what setPicker
        // expects.
        Calendar now = Calendar.getInstance();
        setPicker(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    /**
     * Creates the wheel for one column, attaches its formatter and change listener, and appends it
     * to the container with equal weight.
     */
    private NumberPicker addWheel(LinearLayout container, final int index) {
        NumberPicker picker = new NumberPicker(view.getContext());
        // Blocking descendant focus keeps the picker's inner edit field from taking input, so
        // values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Wrap-around starts off; setCyclic can switch it on for all wheels.
        picker.setWrapSelectorWheel(false);
        // textSize is taken as sp and converted to pixels; zero or a negative value falls back to
        // 18sp.
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize > 0 ? textSize : 18,
                view.getResources().getDisplayMetrics()));
        // Only the year is left unpadded; other columns are padded to two digits, so 5 shows as
        // "05" followed by that column's label.
        final String format = index == 0 ? "%d" : "%02d";
        // The lambda reads the labels field when it formats, so it also picks up an array
        // installed later by setLabels.
        picker.setFormatter(value -> String.format(format, value) + (labels[index] == null ? "" : labels[index]));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // Ranges are recomputed before the callback runs. A listener calling getTime therefore
            // sees clamped values: moving from January 31 to February 2021 already shows day 28.
            updateRanges();
            if (mSelectChangeCallback != null) {
                mSelectChangeCallback.onTimeSelectChanged();
            }
        });
        // GONE columns take no space, so with width 0 and weight 1 the visible wheels share the
        // row equally.
        picker.setVisibility(type.length > index && type[index] ? View.VISIBLE : View.GONE);
        container.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 设置选中的时间，month 从 0 开始
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        // The range is set before the value so the clamped year is accepted; if endYear is below
        // startYear, the range collapses to startYear alone.
        wv_year.setMinValue(startYear);
        wv_year.setMaxValue(Math.max(startYear, endYear));
        wv_year.setValue(Math.max(startYear, Math.min(endYear, year)));
        // Month and day first get their widest ranges so the given values fit before updateRanges
        // narrows them; month is shifted from 0-based to 1-based here.
        wv_month.setMinValue(1);
        wv_month.setMaxValue(12);
        wv_month.setValue(month + 1);
        wv_day.setMinValue(1);
        wv_day.setMaxValue(31);
        wv_day.setValue(day);
        wv_hours.setMinValue(0);
        // Only the lower bounds of hour and minute are reset to 0; their upper bounds of 23 and 59
        // stay from the constructor, so a value below an earlier start bound is accepted before
        // updateRanges raises it again.
        wv_hours.setValue(h);
        wv_minutes.setMinValue(0);
        wv_minutes.setValue(m);
        // Seconds keep the fixed 0 to 59 range from the constructor and are never narrowed.
        wv_seconds.setValue(s);
        // Trims the values just set to the configured bounds, e.g. day 31 with month index 1 in
        // 2021 ends as February 28.
        updateRanges();
    }

    /**
     * 按当前选中的上级列，重新计算各列的可选范围，并把超出范围的值拉回范围内
     */
    private void updateRanges() {
        // Re-applying the year range here lets setStartYear and setEndYear take effect before the
        // cascade reads the selected year.
        wv_year.setMinValue(startYear);
        wv_year.setMaxValue(Math.max(startYear, endYear));
        int year = wv_year.getValue();

        // Example with bounds 2020-03-15 to 2021-06-10: year 2020 allows months 3 to 12, year 2021
        // allows 1 to 6, and any other year allows 1 to 12.
        int monthMin = year == startYear ? startMonth : 1;
        int monthMax = year == endYear ? endMonth : 12;
        // Math.max keeps min at or below max when start and end share a year but endMonth is below
        // startMonth, leaving one month.
        setRange(wv_month, monthMin, Math.max(monthMin, monthMax));
        int month = wv_month.getValue();

        // clear() followed by set(year, month - 1, 1) gives the first of the selected month, so
        // getActualMaximum yields its length: 29 for February 2020, 28 for February 2021.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean atStartMonth = year == startYear && month == startMonth;
        boolean atEndMonth = year == endYear && month == endMonth;
        // Start and end days are cut to the month length so the range stays valid. With the
        // example bounds, 2020-03 allows days 15 to 31 and 2021-06 allows 1 to 10.
        int dayMin = atStartMonth ? Math.min(startDay, maxDayOfMonth) : 1;
        int dayMax = atEndMonth ? Math.min(endDay, maxDayOfMonth) : maxDayOfMonth;
        setRange(wv_day, dayMin, Math.max(dayMin, dayMax));
        int day = wv_day.getValue();

        // The hour's lower bound rises only on the exact start date, and the minute's only at the
        // start hour of that date; upper bounds stay 23 and 59.
        boolean atStartDay = atStartMonth && day == startDay;
        setRange(wv_hours, atStartDay ? startHour : 0, 23);
        boolean atStartHour = atStartDay && wv_hours.getValue() == startHour;
        setRange(wv_minutes, atStartHour ? startMinute : 0, 59);
    }

    /**
     * Applies new bounds and pulls the previous value inside them: 31 with bounds 1 to 28 becomes
     * 28, and 2 with bounds 15 to 31 becomes 15.
     */
    private static void setRange(NumberPicker picker, int min, int max) {
        // The old value is read before the bounds change so it can be clamped afterwards.
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes milliseconds. All six wheels are read, including hidden ones, so a hidden
        // column still contributes whatever value it holds.
        calendar.clear();
        calendar.set(wv_year.getValue(), wv_month.getValue() - 1, wv_day.getValue(),
                wv_hours.getValue(), wv_minutes.getValue(), wv_seconds.getValue());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 可选范围，null 表示该端不限
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        // A null side keeps its previously stored bounds, which are 1900-01-01 and 2100-12-31
        // unless changed. Only year, month and day are taken; the hour and minute start bounds
        // stay as setStartHour and setStartMinute left them.
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to match the month wheel's 1-based values.
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        updateRanges();
    }

    /**
     * Each bound setter re-runs updateRanges at once, so the current selection is clamped into the
     * new bounds immediately.
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
        updateRanges();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        // 换了结束年份后不再限制结束月/日
        this.endMonth = 12;
        this.endDay = 31;
        updateRanges();
    }

    /**
     * Expected 1-based, like the month wheel's values.
     */
    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
        updateRanges();
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
        updateRanges();
    }

    /**
     * Takes effect only while the selected date equals the start date; otherwise the hour wheel
     * spans 0 to 23.
     */
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        updateRanges();
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
        updateRanges();
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours,
                          String label_mins, String label_seconds) {
        // A new array replaces the old; the formatters read the field, so they show the new
        // suffixes.
        labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        NumberPicker[] wheels = {wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            final String format = i == 0 ? "%d" : "%02d";
            // Installs the same format rule as addWheel: an unpadded year, two-digit other
            // columns, plus the column's label.
            wheels[i].setFormatter(value -> String.format(format, value) + (labels[index] == null ? "" : labels[index]));
        }
    }

    public void setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day, int x_offset_hours,
                               int x_offset_minutes, int x_offset_seconds) {
        int[] offsets = {x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds};
        NumberPicker[] wheels = {wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        for (int i = 0; i < wheels.length; i++) {
            // Pixel offsets applied as translation, which shifts where each wheel is drawn without
            // changing the row's layout.
            wheels[i].setTranslationX(offsets[i]);
        }
    }

    /**
     * 只记录是否农历，滚轮始终显示公历
     */
    public void setLunarMode(boolean isLunarCalendar) {
        this.isLunarCalendar = isLunarCalendar;
    }

    public boolean isLunarMode() {
        return isLunarCalendar;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public void setCyclic(boolean cyclic) {
        // Applies to all six wheels, hidden columns included.
        wv_year.setWrapSelectorWheel(cyclic);
        wv_month.setWrapSelectorWheel(cyclic);
        wv_day.setWrapSelectorWheel(cyclic);
        wv_hours.setWrapSelectorWheel(cyclic);
        wv_minutes.setWrapSelectorWheel(cyclic);
        wv_seconds.setWrapSelectorWheel(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    /**
     * 选中项文字颜色
     */
    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        NumberPicker[] wheels = {wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        for (NumberPicker wheel : wheels) {
            // The same color is set on all six wheels, hidden ones included.
            wheel.setTextColor(textColorCenter);
        }
    }

    /**
     * Invoked only from a wheel's value-change listener, after updateRanges; setPicker and the
     * bound setters do not call it.
     */
    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.mSelectChangeCallback = callback;
    }
}
