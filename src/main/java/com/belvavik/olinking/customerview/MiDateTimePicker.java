/*
 * Five NumberPicker columns (year 1900–2100, month, day, hour, minute) edit one shared Calendar.
 * Any column change goes through onSpinnerChanged, which rebuilds the date from all five columns,
 * clamps the day to the month's length, writes the result back to the columns and then notifies
 * the listener. setCurrentDate only loads the Calendar and refreshes the columns. The columns
 * start at the current time because mDate comes from Calendar.getInstance.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年、月、日、时、分五列滚轮的日期时间选择器；任一列变化都回调完整的日期时间（月份从 0 开始）
 */
public class MiDateTimePicker extends LinearLayout {

    private final Calendar mDate = Calendar.getInstance();
    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mDaySpinner;
    private final NumberPicker mHourSpinner;
    private final NumberPicker mMinuteSpinner;
    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    public MiDateTimePicker(Context context) {
        this(context, null);
    }

    public MiDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearSpinner = addSpinner(1900, 2100, "%d");
        // The month column shows 1–12 while Calendar months are 0–11, so every read subtracts one
        // and every write adds one.
        mMonthSpinner = addSpinner(1, 12, "%02d");
        mDaySpinner = addSpinner(1, 31, "%02d");
        mHourSpinner = addSpinner(0, 23, "%02d");
        mMinuteSpinner = addSpinner(0, 59, "%02d");
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onSpinnerChanged();
        mYearSpinner.setOnValueChangedListener(listener);
        mMonthSpinner.setOnValueChangedListener(listener);
        mDaySpinner.setOnValueChangedListener(listener);
        mHourSpinner.setOnValueChangedListener(listener);
        mMinuteSpinner.setOnValueChangedListener(listener);
        updateSpinners();
    }

    private NumberPicker addSpinner(int min, int max, final String format) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format(format, value));
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are changed by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onSpinnerChanged() {
        int year = mYearSpinner.getValue();
        int month = mMonthSpinner.getValue() - 1;
        // A cleared Calendar set to the first of the chosen month yields that month's real length.
        // In a non-leap February the maximum is 28, so a day of 31 left over from January becomes
        // 28.
        Calendar check = Calendar.getInstance();
        check.clear();
        check.set(year, month, 1);
        int maxDay = check.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDaySpinner.getValue(), maxDay);
        // Seconds and milliseconds are not touched here, so getCurrentDate keeps whatever values
        // they had before.
        mDate.set(year, month, day, mHourSpinner.getValue(), mMinuteSpinner.getValue());
        updateSpinners();
        if (mOnDateTimeChangedListener != null) {
            mOnDateTimeChangedListener.onDateTimeChanged(this, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH),
                    mDate.get(Calendar.DAY_OF_MONTH), mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE));
        }
    }

    private void updateSpinners() {
        mYearSpinner.setValue(mDate.get(Calendar.YEAR));
        mMonthSpinner.setValue(mDate.get(Calendar.MONTH) + 1);
        // The day column's maximum is raised or lowered before its value is set, so the column
        // only offers days that exist in the current month.
        mDaySpinner.setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDaySpinner.setValue(mDate.get(Calendar.DAY_OF_MONTH));
        mHourSpinner.setValue(mDate.get(Calendar.HOUR_OF_DAY));
        mMinuteSpinner.setValue(mDate.get(Calendar.MINUTE));
    }

    /**
     * 设置当前显示的时间（毫秒），不回调
     */
    public void setCurrentDate(long date) {
        mDate.setTimeInMillis(date);
        updateSpinners();
    }

    public long getCurrentDate() {
        return mDate.getTimeInMillis();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        mOnDateTimeChangedListener = listener;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(MiDateTimePicker view, int year, int month, int day, int hour, int minute);
    }
}
