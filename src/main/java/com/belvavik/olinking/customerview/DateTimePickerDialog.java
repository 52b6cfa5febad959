/*
 * Shows a date-and-time picker as a full-width dialog pinned to the bottom of the screen. It
 * starts from the given millisecond time and keeps a Calendar in step with every picker change. A
 * text line shows the current choice. Cancel closes the dialog without a callback, while confirm
 * passes the Calendar's millisecond value to the registered listener and then closes.
 */
package com.belvavik.olinking.customerview;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavik.olinking.R;

import java.util.Calendar;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the current selection: each picker change writes into it, the title is formatted from
     * it, and confirm reads its millisecond value.
     */
    private Calendar mDate = Calendar.getInstance();
    private boolean mIs24HourView;
    private OnDateTimeSetListener mOnDateTimeSetListener;
    private MiDateTimePicker mDateTimePicker;
    private TextView mTvSelectedDate;

    public DateTimePickerDialog(Context context, long date) {
        super(context, R.style.Theme_Light_Dialog);

        mDateTimePicker = new MiDateTimePicker(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        mDateTimePicker = (MiDateTimePicker) view.findViewById(R.id.date_picker);
        mTvSelectedDate = (TextView) view.findViewById(R.id.tv_selected_time);
        mDateTimePicker.setOnDateTimeChangedListener(new MiDateTimePicker.OnDateTimeChangedListener() {
            // Calendar.MONTH is zero-based (0 is January), so the month value is stored as given.
            // Only year, month, day, hour and minute are replaced, so the zeroed seconds and the
            // milliseconds from the starting date stay as they were.
            public void onDateTimeChanged(MiDateTimePicker view, int year, int month, int day, int hour, int minute) {
                mDate.set(Calendar.YEAR, year);
                mDate.set(Calendar.MONTH, month);
                mDate.set(Calendar.DAY_OF_MONTH, day);
                mDate.set(Calendar.HOUR_OF_DAY, hour);
                mDate.set(Calendar.MINUTE, minute);
                updateTitle(mDate.getTimeInMillis());
            }
        });
        mDate.setTimeInMillis(date);
        // Only the seconds are cleared here; the millisecond field keeps whatever the given date
        // carried.
        mDate.set(Calendar.SECOND, 0);
        mDateTimePicker.setCurrentDate(mDate.getTimeInMillis());
        set24HourView(true);
        updateTitle(mDate.getTimeInMillis());

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // With gravity at the bottom, zero decor padding and MATCH_PARENT width, the dialog spans
        // the screen edge to edge, because the theme's window inset is removed.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setContentView(view);
    }

    public final void set24HourView(boolean is24HourView) {
        mIs24HourView = is24HourView;
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    /**
     * Always shows date, year and time in 24-hour form, whatever mIs24HourView holds.
     */
    private void updateTitle(long date) {
        mTvSelectedDate.setText(
                DateUtils.formatDateTime(this.getContext(),
                        date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                                | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));

    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(long date);
    }

    /**
     * Registered only on the confirm view. When no listener is set, the dialog still closes and
     * the choice is simply dropped.
     */
    @Override
    public void onClick(View v) {
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(mDate.getTimeInMillis());
        }
        dismiss();
    }
}
