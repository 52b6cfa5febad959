/*
 * Offers six buttons that each open a date or time picker and write the chosen value into the
 * btn_time button's text. Four of the buttons go through TimePickerView's static initTimePicker,
 * passing a type number, a title, the current time and a listener that receives the result as
 * text. The year-month-day-hour and year-month-day-hour-minute buttons build a picker locally with
 * initTimePicker, store it in pvTime and show it. Click wiring and the btnTimeText lookup come
 * from the generated view binding.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.pickerview.builder.TimePickerBuilder;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectListener;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickActivity extends AbstractBaseActivity {

    /**
     * Filled in by the view binding; every picker result, from either picker path, is written here
     * as text.
     */
    @BindView(R.id.btn_time)
    Button btnTimeText;

    /**
     * Replaced by a new picker on each press of the hour or hour-minute button, so only the most
     * recent one is referenced.
     */
    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;

    /**
     * Supplies the layout holding btn_time and the six picker buttons that the binding looks up.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_time_pick);
    }

    /**
     * Starts this activity with a plain intent carrying no extras, from whatever context the
     * caller holds.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TimePickActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lists the six ids whose clicks reach this method; the generated binding wires each of them
     * here.
     */
    @OnClick({R.id.btn_btn_time_year_month_day_hour,
                     R.id.btn_btn_time_year_month_day_hour_mini,
                     R.id.btn_time_hour_mini,
                     R.id.btn_time_year,
                     R.id.btn_time_year_month_day,
                     R.id.btn_time_year_month})
    public void onClick(View v) {
        // Each case passes a type number to the picker code, e.g. btn_time_year_month passes 2 and
        // btn_time_hour_mini passes 6.
        switch (v.getId()) {
            case R.id.btn_time_year:
                TimePickerView.initTimePicker(TimePickActivity.this,
                                           1,
                                           "标题",
                                           Calendar.getInstance(),
                                           new TimePickerView.IOnPickTimeResultListener() {
                                               @Override
                                               public void onPickTimeResult(String time) {
                                                   btnTimeText.setText(time);
                                               }
                                           });
                break;
            case R.id.btn_time_year_month:
                TimePickerView.initTimePicker(TimePickActivity.this,
                                           2,
                                           "标题",
                                           Calendar.getInstance(),
                                           new TimePickerView.IOnPickTimeResultListener() {
                                               @Override
                                               public void onPickTimeResult(String time) {
                                                   btnTimeText.setText(time);
                                               }
                                           });
                break;
            case R.id.btn_time_year_month_day:
                TimePickerView.initTimePicker(TimePickActivity.this,
                                           3,
                                           "标题",
                                           Calendar.getInstance(),
                                           new TimePickerView.IOnPickTimeResultListener() {
                                               @Override
                                               public void onPickTimeResult(String time) {
                                                   btnTimeText.setText(time);
                                               }
                                           });
                break;
            // initTimePicker must run before show because it is what assigns pvTime; showing first
            // would find pvTime null on the first press.
            case R.id.btn_btn_time_year_month_day_hour:
                initTimePicker(4,"年月日时", Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.btn_btn_time_year_month_day_hour_mini:
                initTimePicker(5,"年月日时分", Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.btn_time_hour_mini:
                TimePickerView.initTimePicker(TimePickActivity.this,
                                           6,
                                           "标题",
                                           Calendar.getInstance(),
                                           new TimePickerView.IOnPickTimeResultListener() {
                                               @Override
                                               public void onPickTimeResult(String time) {
                                                   btnTimeText.setText(time);
                                               }
                                           });
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * pickType is final because the selection listener captures it and uses it later, when the
     * user confirms, to format the date with TimePickerView.getTime; the hour button passes 4 here
     * and the hour-minute button 5.
     */
    private void initTimePicker(final int pickType, String title, Calendar currentTime) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, Date date2, View v) {
                btnTimeText.setText(TimePickerView.getTime(date, pickType));

            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                LogUtils.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(TimePickerView.getTimeType(pickType)).isDialog(true)

        .addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.util.Log.i("pvTime", "onCancelClickListener");
            }
        })
                                  .setDividerColor(getResources().getColor(R.color.colorChoose))
                                  .setTitleSize(20)
                                  .setContentTextSize(14)
                                  .setTitleText(title)
                                  .setTextColorCenter(getResources().getColor(R.color.colorChoose))
                                  .build();

        // The layout and window changes below apply only when the built picker has a dialog, which
        // isDialog(true) requests; otherwise the picker is used as built.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width, height fitted to the content and pinned to the bottom, so the picker
            // sits along the bottom edge of its dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                           ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                           Gravity.BOTTOM);

            // Zero side margins keep the picker edge to edge across the dialog's width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 darkens the screen behind the dialog only slightly.
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Passes currentTime through a static call on TimePickerView after build has returned,
        // rather than giving it to the pvTime instance directly.
        TimePickerView.setCurrentTime(currentTime);

    }

    private String getTime(Date date, int itemType) {
        //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (itemType == 1) {
            format = new SimpleDateFormat("yyyy");
        } else if (itemType == 2) {
            format = new SimpleDateFormat("yyyy-MM");
        } else if (itemType == 3) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else if (itemType == 4) {
            format = new SimpleDateFormat("yyyy-MM-dd HH");
        } else if (itemType == 5) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (itemType == 6){
            format = new SimpleDateFormat("HH:mm");
        }
        return format.format(date);
    }
}
