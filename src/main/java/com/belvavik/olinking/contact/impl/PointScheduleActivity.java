/*
 * Screen with three text fields (start date, end date and remind time). Tapping any of them opens
 * a date-and-time picker and shows the chosen value as formatted text. The picked value is only
 * written into the TextView; nothing else stores it.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.timepicker.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class PointScheduleActivity extends AbstractBaseActivity {

    @BindView(R.id.title_point_schedule)
    TitleView mTitle;

    @BindView(R.id.tv_start_date)
    TextView mStartDate;
    @BindView(R.id.tv_end_date)
    TextView mEndDate;
    @BindView(R.id.tv_remind_time)
    TextView mRemindTime;

    /**
     * Only inflates the layout. initData is left empty, so the fields start with whatever text the
     * layout gives them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_point_schedule);
    }

    @Override
    public void initData() {

    }

    /**
     * All three ids share one handler, and remind time uses the same date-and-time picker as the
     * two dates. An id not in the list falls to default and does nothing.
     */
    @OnClick({R.id.tv_start_date, R.id.tv_remind_time, R.id.tv_end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                showDatePickDialog(mStartDate);
                break;
            case R.id.tv_end_date:
                showDatePickDialog(mEndDate);
                break;
            case R.id.tv_remind_time:
                showDatePickDialog(mRemindTime);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker on each call. The listener writes into the TextView passed in, so one
     * method serves all three fields.
     */
    private void showDatePickDialog(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.format(date,DateUtils.FORMAT_LONG_WITHOUT_SECOND));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();

        // Opens preset to the current moment, not to the text already shown in tv.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
