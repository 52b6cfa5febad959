/*
 * Shows a wheel-based date and time picker, either as a single value or as a start/end range, and
 * reports the result through listener callbacks. Construction inflates the header and the range
 * row, builds a WheelTime on the wheel container, and then applies range limits and the initially
 * selected moment in that order. In range mode, the two labels switch which end the wheel edits.
 * The change callback copies each wheel move into the matching Calendar and label, and submit
 * returns either the wheel value or both stored ends. The static initTimePicker entry points
 * build, style and show a bottom dialog; the picker, the wheel, the two labels and the label
 * format are static, so the most recently built picker owns them.
 */
package com.belvavik.olinking.customerview.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.pickerview.builder.TimePickerBuilder;
import com.belvavik.olinking.customerview.pickerview.configure.PickerOptions;
import com.belvavik.olinking.customerview.pickerview.listener.ISelectTimeCallback;
import com.belvavik.olinking.customerview.pickerview.listener.OnDismissListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectListener;
import com.belvavik.olinking.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    /**
     * Tags set on the default layout's confirm and cancel buttons; onClick reads a view's tag to
     * tell the two apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * Format code passed to getTime for every label this class writes. Each initTimePicker entry
     * point sets it before building, because the constructor already formats the initial labels
     * with it; being static, it is shared by all instances.
     */
    private static int pickerType;

    /**
     * Most recently built picker from an initTimePicker call; each call replaces it.
     */
    private static TimePickerView pvTime;

    /**
     * Static so that the range entry point's result listener can read the final label text; each
     * construction rebinds them to the newest picker's views.
     */
    private static TextView tv_start_time;
    private static TextView tv_end_time;

    /**
     * Wheel set of the most recently constructed picker; it is static so the static setCurrentTime
     * can reach it, which means setCurrentTime acts on whichever picker was built last.
     */
    private static WheelTime wheelTime;
    /**
     * Set by the two label click handlers and read by the change callback to decide whether a
     * wheel move updates the start or the end.
     */
    int choice = 1;//1开始，2结束

    /**
     * Start of the range; initWheelTime resets it to now or replaces it with the supplied
     * pickedStartDate object, and the change callback replaces it with each new wheel value while
     * the start is being edited.
     */
    private Calendar tvStartDate = Calendar.getInstance();
    /**
     * End of the range, created in initWheelTime; the end-click handler reads it to position the
     * wheel, and returnData hands it to the listener in range mode.
     */
    private Calendar tvEndDate;
    /**
     * Calendar currently treated as the start; the end-click handler adds one step to it to derive
     * the lowest end the wheel may show.
     */
    private Calendar currentCalendarDate;

    /**
     * mPickerOptions must be assigned before initView, since every view and wheel setting is read
     * from it.
     */
    public TimePickerView(PickerOptions mPickerOptions) {
        super(mPickerOptions.context);
        this.mPickerOptions = mPickerOptions;
        initView(mPickerOptions.context);
    }

    //初始化
    private void initView(Context context) {
        // Cancelability and animation are set up before any content is inflated into
        // contentContainer.
        setDialogOutSideCancelable();
        // 初始化样式及动画
        initViews();
        initAnim();

        // Without a customListener the built-in layout is used and its header is styled from the
        // options; empty confirm or cancel text falls back to the string resources, and an empty
        // title becomes blank.
        if (mPickerOptions.customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_custom_time, contentContainer);

            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    mPickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    mPickerOptions.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ?
                    "" :
                    mPickerOptions.textContentTitle);
            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            rv_topbar.setBackgroundColor(mPickerOptions.bgColorTitle);
            btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            tvTitle.setTextSize(mPickerOptions.textSizeTitle);

        } else {
            // With a custom layout, the inflated root is handed to customListener to wire its own
            // controls; the lookups below still require that layout to contain the timepicker,
            // range-row and start/end label ids.
            mPickerOptions.customListener.customLayout(LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer));
        }
        // The wheel container and the start/end row are looked up in either layout; the wheel
        // background comes from bgColorWheel.
        LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        LinearLayout ll_choice_range = (LinearLayout) findViewById(R.id.ll_choice_range);
        timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);

        // 是否显示开始/结束时间范围选择
        if (1 <= mPickerOptions.choiceLayout) {
            // A choiceLayout of 1 or more shows the start/end row; 0 or below hides it, and
            // returnData then treats the picker as single-value.
            ll_choice_range.setVisibility(View.VISIBLE);

        } else {
            ll_choice_range.setVisibility(View.GONE);
        }

        // Stored in the static fields so the range entry point can read the final texts after
        // submit.
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);

        // 初始化时间选择控件
        initWheelTime(timePickerView, tv_start_time, tv_end_time);
    }

    // 初始化时间选择控件
    private void initWheelTime(LinearLayout timePickerView, final TextView tv_start_time, final TextView tv_end_time) {
        // The wheel takes its column visibility from type and also receives choiceLayout.
        wheelTime = new WheelTime(timePickerView, mPickerOptions.type,
                mPickerOptions.textGravity, mPickerOptions.textSizeContent, mPickerOptions.choiceLayout);

        // Both ends default to the current time; a supplied pickedStartDate or pickedEndDate
        // replaces them with the caller's Calendar object itself.
        tvStartDate.setTimeInMillis(System.currentTimeMillis());
        tvEndDate = Calendar.getInstance();

        // 设置开始日期
        if (mPickerOptions.pickedStartDate != null) {
            tvStartDate = mPickerOptions.pickedStartDate;
        }
        // currentCalendarDate starts as the same object as tvStartDate, so the first end tap
        // derives its minimum from the start.
        currentCalendarDate = tvStartDate;

        // 设置结束日期
        if (mPickerOptions.pickedEndDate != null) {
            tvEndDate = mPickerOptions.pickedEndDate;
        } else {
            // Without a supplied end, the end defaults to now plus one step of the range unit: 11
            // adds a year, 12 a month, 13 a day, 14 an hour, 15 a minute, and anything else
            // (including 1) one minute. For example, with 14 and a current time of 09:20, the end
            // label starts at 10:20.
            if (mPickerOptions.choiceLayout == 11) {
                tvEndDate.add(Calendar.YEAR, 1);
            } else if (mPickerOptions.choiceLayout == 12) {
                tvEndDate.add(Calendar.MONTH, 1);
            } else if (mPickerOptions.choiceLayout == 13) {
                tvEndDate.add(Calendar.DAY_OF_MONTH, 1);
            } else if (mPickerOptions.choiceLayout == 14) {
                tvEndDate.add(Calendar.HOUR_OF_DAY, 1);
            } else if (mPickerOptions.choiceLayout == 15) {
                tvEndDate.add(Calendar.MINUTE, 1);
            }else{
                tvEndDate.add(Calendar.MINUTE, 1);
            }
        }

        // 设置初始的开始时间
        tv_start_time.setText(getTime(tvStartDate.getTime(),pickerType));

        // 设置初始的结束时间
        tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));

        // Tapping the start label makes the wheel edit the start. It highlights that label, widens
        // the wheel back to years 1900–2100, drops to zero the hour and minute lower bounds that
        // an earlier end tap may have raised, and moves the wheel to the stored start.
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                tv_start_time.setTextColor(Color.parseColor("#129EDC"));
                tv_end_time.setTextColor(Color.parseColor("#666666"));
                wheelTime.setStartYear(1900);
                wheelTime.setEndYear(2100);
                wheelTime.setStartHour(0);
                wheelTime.setStartMinute(0);

                int year, month, day, hours, minute, seconds;
                Calendar calendar = Calendar.getInstance();
                // Falls back to the current time if no start is stored.
                if (tvStartDate == null) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    seconds = calendar.get(Calendar.SECOND);

                } else {
                    year = tvStartDate.get(Calendar.YEAR);
                    month = tvStartDate.get(Calendar.MONTH);
                    day = tvStartDate.get(Calendar.DAY_OF_MONTH);
                    hours = tvStartDate.get(Calendar.HOUR_OF_DAY);
                    minute = tvStartDate.get(Calendar.MINUTE);
                    seconds = tvStartDate.get(Calendar.SECOND);
                }
                // Re-points currentCalendarDate at the start so the next end tap derives its bound
                // from it.
                currentCalendarDate = tvStartDate;
                wheelTime.setPicker(year, month, day, hours, minute, seconds);
            }
        });

        // Tapping the end label makes the wheel edit the end. For the step unit of choiceLayout
        // (minute for 15 and 1, hour for 14, day for 13, month for 12, year for 11), it raises the
        // wheel's lower bounds to start plus one step. It then positions the wheel on the end, or
        // on end plus one step when the end is not yet past the start. Other choiceLayout values
        // only switch the highlight.
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                tv_end_time.setTextColor(Color.parseColor("#129EDC"));
                tv_start_time.setTextColor(Color.parseColor("#666666"));
                Calendar rangeStart = Calendar.getInstance();
                rangeStart.set(2016, 1, 23);
                Calendar rangeEnd = Calendar.getInstance();
                rangeEnd.set(2024, 2, 28);
                //分
                if (mPickerOptions.choiceLayout == 15 || mPickerOptions.choiceLayout == 1) {
                    // Start plus one minute is read, and the add is undone straight away so the
                    // stored start is unchanged; the month is made 1-based for the setStart*
                    // bounds, while setPicker below takes Calendar's 0-based month.
                    currentCalendarDate.add(Calendar.MINUTE, 1);
                    int startYear = currentCalendarDate.get(Calendar.YEAR);
                    int startMonth = currentCalendarDate.get(Calendar.MONTH) + 1;
                    int startDay = currentCalendarDate.get(Calendar.DATE);
                    int startHour = currentCalendarDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = currentCalendarDate.get(Calendar.MINUTE);
                    currentCalendarDate.add(Calendar.MINUTE, -1);


                    // End plus one minute is derived the same way, leaving tvEndDate unchanged.
                    tvEndDate.add(Calendar.MINUTE, 1);
                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH) + 1;
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);
                    int seconds = tvEndDate.get(Calendar.SECOND);
                    tvEndDate.add(Calendar.MINUTE, -1);

                    // The wheel's lower bounds become start plus one step, using the 1-based month
                    // computed above.
                    wheelTime.setStartYear(startYear);
                    wheelTime.setStartMonth(startMonth);
                    wheelTime.setStartDay(startDay);
                    wheelTime.setStartHour(startHour);
                    wheelTime.setStartMinute(startMinutes);

                    // If end plus one minute matches start plus one minute down to the minute, the
                    // end equals the start, so the wheel shows end plus one minute (month - 1
                    // restores the 0-based month). For example, a start and end both at 10:30 put
                    // the wheel on 10:31, while an end of 10:45 takes the else branch and shows
                    // 10:45.
                    if (startYear == year && startMonth == month && startDay == day && startHour == hours && startMinutes == minutes) {
                        wheelTime.setPicker(year, month - 1, day, hours, minutes, seconds);
                    } else {
                        // Otherwise the wheel is placed on the stored end itself, with Calendar's
                        // 0-based month.
                        year = tvEndDate.get(Calendar.YEAR);
                        month = tvEndDate.get(Calendar.MONTH);
                        day = tvEndDate.get(Calendar.DATE);
                        hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                        minutes = tvEndDate.get(Calendar.MINUTE);
                        seconds = tvEndDate.get(Calendar.SECOND);
                        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
                    }
                }
                //时
                if (mPickerOptions.choiceLayout == 14) {
                    // The same scheme in hour steps; only year to hour are compared, so minutes
                    // are ignored. For example, a start of 14:10 and an end of 14:40 share the
                    // hour and put the wheel on 15:40.
                    currentCalendarDate.add(Calendar.HOUR_OF_DAY, 1);
                    int startYear = currentCalendarDate.get(Calendar.YEAR);
                    int startMonth = currentCalendarDate.get(Calendar.MONTH) + 1;
                    int startDay = currentCalendarDate.get(Calendar.DATE);
                    int startHour = currentCalendarDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = currentCalendarDate.get(Calendar.MINUTE);
                    currentCalendarDate.add(Calendar.HOUR_OF_DAY, -1);


                    tvEndDate.add(Calendar.HOUR_OF_DAY, 1);
                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH) + 1;
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);
                    int seconds = tvEndDate.get(Calendar.SECOND);
                    tvEndDate.add(Calendar.HOUR_OF_DAY, -1);

                    wheelTime.setStartYear(startYear);
                    wheelTime.setStartMonth(startMonth);
                    wheelTime.setStartDay(startDay);
                    wheelTime.setStartHour(startHour);
                    wheelTime.setStartMinute(startMinutes);

                    if (startYear == year && startMonth == month && startDay == day && startHour == hours) {
                        wheelTime.setPicker(year, month - 1, day, hours, minutes, seconds);
                    } else {
                        year = tvEndDate.get(Calendar.YEAR);
                        month = tvEndDate.get(Calendar.MONTH);
                        day = tvEndDate.get(Calendar.DATE);
                        hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                        minutes = tvEndDate.get(Calendar.MINUTE);
                        seconds = tvEndDate.get(Calendar.SECOND);
                        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
                    }
                }
                //日
                if (mPickerOptions.choiceLayout == 13) {
                    // Day steps; year, month and day decide whether the end shares the start's day
                    // and is shown one day on.
                    currentCalendarDate.add(Calendar.DAY_OF_MONTH, 1);
                    int startYear = currentCalendarDate.get(Calendar.YEAR);
                    int startMonth = currentCalendarDate.get(Calendar.MONTH) + 1;
                    int startDay = currentCalendarDate.get(Calendar.DATE);
                    int startHour = currentCalendarDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = currentCalendarDate.get(Calendar.MINUTE);
                    currentCalendarDate.add(Calendar.DAY_OF_MONTH, -1);


                    tvEndDate.add(Calendar.DAY_OF_MONTH, 1);
                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH) + 1;
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);
                    int seconds = tvEndDate.get(Calendar.SECOND);
                    tvEndDate.add(Calendar.DAY_OF_MONTH, -1);


                    wheelTime.setStartYear(startYear);
                    wheelTime.setStartMonth(startMonth);
                    wheelTime.setStartDay(startDay);
                    wheelTime.setStartHour(startHour);
                    wheelTime.setStartMinute(startMinutes);
                    if (startYear == year && startMonth == month && startDay == day) {
                        wheelTime.setPicker(year, month - 1, day, hours, minutes, seconds);
                    } else {
                        year = tvEndDate.get(Calendar.YEAR);
                        month = tvEndDate.get(Calendar.MONTH);
                        day = tvEndDate.get(Calendar.DATE);
                        hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                        minutes = tvEndDate.get(Calendar.MINUTE);
                        seconds = tvEndDate.get(Calendar.SECOND);
                        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
                    }
                }
                //月
                if (mPickerOptions.choiceLayout == 12) {
                    // Month steps; only year and month are compared.
                    currentCalendarDate.add(Calendar.MONTH, 1);

                    int startYear = currentCalendarDate.get(Calendar.YEAR);
                    int startMonth = currentCalendarDate.get(Calendar.MONTH) + 1;
                    int startDay = currentCalendarDate.get(Calendar.DATE);
                    int startHour = currentCalendarDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = currentCalendarDate.get(Calendar.MINUTE);
                    currentCalendarDate.add(Calendar.MONTH, -1);


                    tvEndDate.add(Calendar.MONTH, 1);
                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH) + 1;
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);
                    int seconds = tvEndDate.get(Calendar.SECOND);
                    tvEndDate.add(Calendar.MONTH, -1);

                    wheelTime.setStartYear(startYear);
                    wheelTime.setStartMonth(startMonth);
                    wheelTime.setStartDay(startDay);
                    wheelTime.setStartHour(startHour);
                    wheelTime.setStartMinute(startMinutes);


                    if (startYear == year && startMonth == month) {
                        wheelTime.setPicker(year, month - 1, day, hours, minutes, seconds);
                    } else {
                        year = tvEndDate.get(Calendar.YEAR);
                        month = tvEndDate.get(Calendar.MONTH);
                        day = tvEndDate.get(Calendar.DATE);
                        hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                        minutes = tvEndDate.get(Calendar.MINUTE);
                        seconds = tvEndDate.get(Calendar.SECOND);
                        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
                    }
                }
                //年
                if (mPickerOptions.choiceLayout == 11) {
                    // Year steps; only the year is compared, so an end in the start's year is
                    // shown one year later.
                    currentCalendarDate.add(Calendar.YEAR, 1);
                    int startYear = currentCalendarDate.get(Calendar.YEAR);
                    int startMonth = currentCalendarDate.get(Calendar.MONTH) + 1;
                    int startDay = currentCalendarDate.get(Calendar.DATE);
                    int startHour = currentCalendarDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = currentCalendarDate.get(Calendar.MINUTE);
                    currentCalendarDate.add(Calendar.YEAR, -1);


                    tvEndDate.add(Calendar.YEAR, 1);
                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH) + 1;
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);
                    int seconds = tvEndDate.get(Calendar.SECOND);
                    tvEndDate.add(Calendar.YEAR, -1);

                    wheelTime.setStartYear(startYear);
                    wheelTime.setStartMonth(startMonth);
                    wheelTime.setStartDay(startDay);
                    wheelTime.setStartHour(startHour);
                    wheelTime.setStartMinute(startMinutes);
                    if (startYear == year) {
                        wheelTime.setPicker(year, month - 1, day, hours, minutes, seconds);
                    } else {
                        year = tvEndDate.get(Calendar.YEAR);
                        month = tvEndDate.get(Calendar.MONTH);
                        day = tvEndDate.get(Calendar.DATE);
                        hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                        minutes = tvEndDate.get(Calendar.MINUTE);
                        seconds = tvEndDate.get(Calendar.SECOND);
                        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
                    }
                }
            }
        });

        // Wheel moves are tracked only when a timeSelectChangeListener is set, and all three
        // initTimePicker entry points set one. Without it, the labels and the stored start and end
        // keep their initial values.
        if (mPickerOptions.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        // The wheel text is parsed with WheelTime's own formatter and passed to
                        // the listener before the range bookkeeping runs; a parse failure skips
                        // all of it.
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // While editing the start, the new value becomes the start and its label.
                        // The end is then pushed to start plus one step whenever, at the
                        // granularity of choiceLayout, it is no longer later than the start.
                        if (choice == 1) {
                            currentCalendarDate = calendar;
                            tv_start_time.setText(getTime(date,pickerType));
                            tvStartDate = calendar;
                            int startYear = tvStartDate.get(Calendar.YEAR);
                            int startMonth = tvStartDate.get(Calendar.MONTH);
                            int startDay = tvStartDate.get(Calendar.DAY_OF_MONTH);
                            int startHour = tvStartDate.get(Calendar.HOUR_OF_DAY);
                            int startMinute = tvStartDate.get(Calendar.MINUTE);

                            int endYear = tvEndDate.get(Calendar.YEAR);
                            int endMonth = tvEndDate.get(Calendar.MONTH);
                            int endDay = tvEndDate.get(Calendar.DAY_OF_MONTH);
                            int endHour = tvEndDate.get(Calendar.HOUR_OF_DAY);
                            int endMinute = tvEndDate.get(Calendar.MINUTE);

                            long end = tvEndDate.getTimeInMillis();
                            long start = tvStartDate.getTimeInMillis();

                            // Minute mode pushes when the end is in the same minute as the start
                            // or earlier. For example, moving the start to 10:50 with an end of
                            // 10:40 sets the end label to 10:51.
                            if (mPickerOptions.choiceLayout == 15 || mPickerOptions.choiceLayout == 1) {
                                if (endYear == startYear && endMonth == startMonth && endDay == startDay && endHour == startHour && endMinute <= startMinute) {
                                    // tvEndDate is pointed at the same Calendar as tvStartDate, so
                                    // after the add and undo it holds the start instant. The
                                    // one-step gap exists only in the end label text until the
                                    // next end tap adds it again when positioning the wheel.
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.MINUTE, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.MINUTE, -1);
                                } else if (endYear < startYear || endYear == startYear && endMonth < startMonth || endYear == startYear && endMonth == startMonth && endDay < startDay || endYear == startYear && endMonth == startMonth && endDay == startDay && endHour < startHour) {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.MINUTE, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.MINUTE, -1);
                                }
                            } else if (mPickerOptions.choiceLayout == 14) {
                                // Hour mode pushes when the end's hour is the start's or earlier;
                                // minutes are ignored, so a start of 14:10 against an end of 14:50
                                // sets the end label to 15:10.
                                if (endYear < startYear || endYear == startYear && endMonth < startMonth || endYear == startYear && endMonth == startMonth && endDay < startDay || endYear == startYear && endMonth == startMonth && endDay == startDay && endHour <= startHour) {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.HOUR_OF_DAY, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.HOUR_OF_DAY, -1);
                                }
                            } else if (mPickerOptions.choiceLayout == 13) {
                                // Day mode leaves alone an end in a later month or year. It pushes
                                // an end in the same month when its day is not after the start's,
                                // and it always pushes an end in an earlier month or year.
                                if (endYear >= startYear && (endYear != startYear || endMonth >= startMonth)) {
                                    if (endYear == startYear && endMonth == startMonth && endDay <= startDay) {
                                        tvEndDate = calendar;
                                        tvEndDate.add(Calendar.DAY_OF_MONTH, 1);
                                        tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                        tvEndDate.add(Calendar.DAY_OF_MONTH, -1);
                                    }
                                } else {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.DAY_OF_MONTH, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.DAY_OF_MONTH, -1);
                                }
                            } else if (mPickerOptions.choiceLayout == 12) {
                                // Month mode pushes when the end year is earlier, or when it is
                                // the same year with a month not after the start's.
                                if (endYear < startYear) {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.MONTH, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.MONTH, -1);
                                } else if (endYear == startYear && endMonth <= startMonth) {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.MONTH, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.MONTH, -1);
                                }
                            } else if (mPickerOptions.choiceLayout == 11) {
                                // Year mode pushes when the end year is not after the start year.
                                if (endYear <= startYear) {
                                    tvEndDate = calendar;
                                    tvEndDate.add(Calendar.YEAR, 1);
                                    tv_end_time.setText(getTime(tvEndDate.getTime(),pickerType));
                                    tvEndDate.add(Calendar.YEAR, -1);
                                }
                            }
                        } else {
                            // While editing the end, the value is taken as it is; no comparison
                            // with the start is made here, and only the wheel bounds set by the
                            // end tap limit it.
                            tv_end_time.setText(getTime(date,pickerType));
                            tvEndDate = calendar;

                        }

                    } catch (ParseException e) {
                        // A parse failure is only printed; labels and stored dates keep their
                        // previous values.
                        e.printStackTrace();
                    }
                }
            });
        }
        // 设置默认是否显示农历
        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);

        // Year limits apply only when both are non-zero and in order; otherwise the wheel keeps
        // its own year range.
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0 && mPickerOptions.startYear <= mPickerOptions.endYear) {
            setRange();
        }
        // Date limits are checked before being applied. Both ends must be in order, a lone start
        // must not be before 1900, and a lone end must not be after 2100; otherwise construction
        // fails with IllegalArgumentException. Every non-throwing branch calls setRangDate, which
        // also settles the default selected date.
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate();
            }
        } else if (mPickerOptions.startDate != null) {
            if (mPickerOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (mPickerOptions.endDate != null) {
            if (mPickerOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            setRangDate();
        }

        // setTime runs after the range is applied, as the note on setRange requires, so the
        // default chosen by initDefaultSelectedDate is what the wheel shows.
        setTime();
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day, mPickerOptions.label_hours,
                mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds);

        // Outside-tap cancel and wheel styling come last; they do not affect the chosen value.
        setOutSideCancelable(mPickerOptions.cancelable);
        wheelTime.setCyclic(mPickerOptions.cyclic);
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * Stores the date in the options and moves the wheel to it; a null date selects the current
     * time. The range defaults from initDefaultSelectedDate are not reapplied here.
     */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime();
    }

    /**
     * 设置可以选择的时间范围, 要在时间设置之前调用才有效果
     */
    private void setRange() {
        // Only the year columns are limited.
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    @Override
    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        return super.setOnDismissListener(onDismissListener);
    }

    /**
     * 设置可以选择的时间范围, 要在时间设置之前调用才有效果
     */
    void setRangDate() {
        // The wheel receives both dates even if one is null, then the default selection is derived
        // from the same options.
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        initDefaultSelectedDate();
    }

    /**
     * 如果不设置的话，默认是系统时间*
     */
    private void initDefaultSelectedDate() {
        // A date inside startDate to endDate, both inclusive, is kept; a missing or out-of-range
        // date falls back to startDate. For example, a range from the 1st to the 10th with a date
        // on the 12th selects the 1st.
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            // 选中日期为空或不在范围内时，默认选中开始日期
            if (mPickerOptions.date != null && mPickerOptions.date.getTimeInMillis() >= mPickerOptions.startDate.getTimeInMillis()
                    && mPickerOptions.date.getTimeInMillis() <= mPickerOptions.endDate.getTimeInMillis()) {

            } else {
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            // With only one bound, the selection moves to that bound and replaces any date the
            // caller set; with neither bound, the date is left as it is, and setTime uses now when
            // it is null.
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }

    /**
     * 设置选中时间,默认选中当前时间
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        // Reads the six fields from options.date or, when that is null, from the current time, and
        // moves the wheel there; the month stays 0-based as Calendar gives it.
        Calendar calendar = Calendar.getInstance();
        if (mPickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DATE);
            hours = mPickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = mPickerOptions.date.get(Calendar.MINUTE);
            seconds = mPickerOptions.date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * 设置时间
     */
    public static void setCurrentTime(Calendar currentTime) {
        // A null time selects now. This works through the static wheel, so a picker must have been
        // constructed first, and it moves the most recently built one.
        if (currentTime == null) {
            currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(System.currentTimeMillis());
        }
        wheelTime.setPicker(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH),
                currentTime.get(Calendar.DATE),
                currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE),
                currentTime.get(Calendar.SECOND));
    }


    @Override
    public void onClick(View v) {
        // Every view routed here must carry one of the two tags, since a null tag fails on equals.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Both buttons close the picker: submit after delivering the result, and cancel after the
        // optional cancel listener.
        dismiss();
    }

    /**
     * Delivers the result only when a timeSelectListener is set; otherwise submit just closes.
     */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                // A choiceLayout of 10 or less, other than 1, is single mode: the wheel text is
                // parsed and sent with a null second date. A choiceLayout of 1 or above 10 is
                // range mode: the stored start and end are sent without reading the wheel.
                if (10 >= mPickerOptions.choiceLayout && mPickerOptions.choiceLayout != 1) {
                    Date date;
                    date = WheelTime.dateFormat.parse(wheelTime.getTime());
                    mPickerOptions.timeSelectListener.onTimeSelect(date, null, clickView);
                } else {
                    int startYear = tvStartDate.get(Calendar.YEAR);
                    int startMonth = tvStartDate.get(Calendar.MONTH);
                    int startDay = tvStartDate.get(Calendar.DAY_OF_MONTH);
                    int startHour = tvStartDate.get(Calendar.HOUR_OF_DAY);
                    int startMinutes = tvStartDate.get(Calendar.MINUTE);

                    int year = tvEndDate.get(Calendar.YEAR);
                    int month = tvEndDate.get(Calendar.MONTH);
                    int day = tvEndDate.get(Calendar.DATE);
                    int hours = tvEndDate.get(Calendar.HOUR_OF_DAY);
                    int minutes = tvEndDate.get(Calendar.MINUTE);

                    long endTime = tvEndDate.getTimeInMillis();
                    long startTime = tvStartDate.getTimeInMillis();
                    // After a start change has pushed the end, tvEndDate is the same object as
                    // tvStartDate, so both dates can be equal here; the range entry point reports
                    // the two label texts instead of these dates.
                    mPickerOptions.timeSelectListener.onTimeSelect(tvStartDate.getTime(),  tvEndDate.getTime(), clickView);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The null check lets a custom layout without a tvTitle ignore the call.
     */
    public void setTitleText(String text) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    /**
     * 设置是否显示农历
     */
    public void setLunarCalendar(boolean lunar) {
        // The current wheel value is read before the mode changes, so the same moment is
        // re-selected afterwards, and labels are reapplied for the new mode. If parsing fails, the
        // mode is left unchanged.
        try {
            int year, month, day, hours, minute, seconds;
            Calendar calendar = Calendar.getInstance();
            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
            wheelTime.setLunarMode(lunar);
            wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                    mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
            wheelTime.setPicker(year, month, day, hours, minute, seconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是农历
     */
    public boolean isLunarCalendar() {
        // Reports the wheel's mode, which the isLunarCalendar option and setLunarCalendar set.
        return wheelTime.isLunarMode();
    }


    @Override
    public boolean isDialog() {
        // Taken from the options; the static entry points all request dialog mode.
        return mPickerOptions.isDialog;
    }

    /**
     * Formats a date by choice code for the labels and the single-value result: 1 gives yyyy, 2
     * yyyy-MM, 3 yyyy-MM-dd, 4 adds the hour, 5 adds minutes, 6 gives only HH:mm, and anything
     * else gives yyyy-MM-dd HH:mm:ss. A null date gives an empty string. For example, choice 6 on
     * a time of 09:05:30 gives 09:05.
     */
    public static String getTime(Date date,int choice) {//可根据需要自行截取数据显示
        if (date == null) {
            return "";
        }

        // Logs the raw millisecond value on every call.
        LogUtils.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (choice == 1) {
            format = new SimpleDateFormat("yyyy");
        } else if (choice == 2) {
            format = new SimpleDateFormat("yyyy-MM");
        }else if(choice == 3){
            format = new SimpleDateFormat("yyyy-MM-dd");
        }else if(choice == 4){
            format = new SimpleDateFormat("yyyy-MM-dd HH");
        }else if(choice == 5){
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }else if(choice==6){
            format = new SimpleDateFormat("HH:mm");
        }
        return format.format(date);
    }

    /**
     * Maps the same choice codes to six wheel-column flags in year, month, day, hour, minute,
     * second order; no code shows seconds, and codes outside 1–6 fall back to the set for code 5.
     */
    public static boolean[] getTimeType(int choice) {
        boolean[] type = new boolean[]{true, true, true, true, true, false};
       switch(choice){//1=>年，2=>年月，3=>年月日，4=>年月日时，5=>年月日时分，6=>时分
           case 1:
               type = new boolean[]{true, false, false, false, false, false};
               break;
           case 2:
               type = new boolean[]{true, true, false, false, false, false};
               break;
           case 3:
               type = new boolean[]{true, true, true, false, false, false};
               break;
           case 4:
               type = new boolean[]{true, true, true, true, false, false};
               break;
           case 5:
               type = new boolean[]{true, true, true, true, true, false};
               break;
           case 6:
               type = new boolean[]{false, false, false, true, true, false};
               break;
       }
        return type;
    }

    /**
     * 时间选择
     *
     * @param choice        时间类型
     * @param title         标题
     * @param calendar      时间记录
     * @param listener      选择结果回调
     */
    public static void initTimePicker(Context context, int choice,String title,Calendar calendar,IOnPickTimeResultListener listener) {
        // pickerType must be set before build, because the constructor formats the initial labels
        // with it; the single result is the submitted date formatted with the same choice code.
        pickerType=choice;

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        // 时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, Date startDate, View v) {
                listener.onPickTimeResult(getTime(date,choice));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(getTimeType(choice))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.colorChoose))
                .setTitleSize(20)
                .setContentTextSize(14)
                .setTitleText(title)
                .setTextColorCenter(context.getResources().getColor(R.color.colorChoose))//设置选中项文字颜色
                .build();


        // The dialog content is stretched to full width and pinned to the bottom, and the window
        // slides in at the bottom with a light dim; both steps are skipped when no dialog exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Moves the new picker's wheel to the given Calendar, or to now when it is null; this call
        // must follow build because it works through the static wheel.
        setCurrentTime(calendar);
        pvTime.show();
    }

    /**
     * Single-value result callback, receiving the text produced by getTime.
     */
    public interface IOnPickTimeResultListener{
        void onPickTimeResult(String pickedTime);
        /**
         * Range result callback, receiving the final start and end label texts.
         */
        interface IOnPickRangeTimeListener{
            void onPickTimeResult(String startTime,String endTime);

        }
    }
    /**
     * Same as the Calendar variant, except that the initial value is handed to the builder with
     * setPickedTime instead of moving the wheel after build.
     */
    public static void initTimePicker(Context context, final int choice,String title,String pickedTime,IOnPickTimeResultListener listener) {

        pickerType = choice;

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        // 时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, Date startDate, View v) {
            listener.onPickTimeResult(getTime(date,choice));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(getTimeType(choice))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.colorChoose))
                .setTitleSize(20)
                .setContentTextSize(14)
                .setTitleText(title)
                .setPickedTime(choice,pickedTime)
                .setTextColorCenter(context.getResources().getColor(R.color.colorChoose))//设置选中项文字颜色
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }
    /**
     * Range picker: choiceLayout drives the range row and the step unit handled in initWheelTime,
     * and the start and end strings go to the builder with setPickedTime.
     */
    public static void initTimePicker(Context context,final int choice,final int choiceLayout,String title,String startTime,String endTime,
                                      IOnPickTimeResultListener.IOnPickRangeTimeListener listener) {

        pickerType = choice;

        // 时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, Date startDate, View v) {
                // Reports the text of the two labels rather than the delivered dates, so the
                // result matches what the labels show, formatted with pickerType.
                listener.onPickTimeResult(
                        tv_start_time.getText().toString(),tv_end_time.getText().toString());
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(getTimeType(choice))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.colorChoose))
                .setTitleSize(18)
                .setContentTextSize(14)
                .setTitleText(title)
                .setChoiceLayout(choiceLayout)
                .setPickedTime(choice,startTime, endTime)
                .setTextColorCenter(context.getResources().getColor(R.color.colorChoose))//设置选中项文字颜色
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }
    /**
     * Converts a choice code to the matching range step: 2 gives the month step (12), 3 the day
     * step (13), 4 the hour step (14) and 5 the minute step (15). Any other code, including 1 and
     * 6, gives 11, the year step. For example, 3 gives 13, so the end defaults to one day after
     * the start.
     */
    public static int  getLayoutType(int pickerType){
        int layout = 11;
        switch (pickerType){
            case 2:
                layout = 12 ;
                break;
            case 3:
                layout = 13 ;
                break;
            case 4:
                layout = 14 ;
                break;
            case 5:
                layout = 15 ;
                break;
        }
        return  layout;
    }
}
