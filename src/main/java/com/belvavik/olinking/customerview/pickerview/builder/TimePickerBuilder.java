package com.belvavik.olinking.customerview.pickerview.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvavik.olinking.customerview.pickerview.configure.PickerOptions;
import com.belvavik.olinking.customerview.pickerview.listener.CustomListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectListener;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器的构建者
 */
public class TimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * 年、月、日、时、分、秒 六列是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mPickerOptions.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mPickerOptions.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        mPickerOptions.textSizeTitle = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mPickerOptions.textColorOut = color;
        return this;
    }

    /**
     * 默认选中的时间
     */
    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    /**
     * 可选择的时间范围
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mPickerOptions.label_year = year;
        mPickerOptions.label_month = month;
        mPickerOptions.label_day = day;
        mPickerOptions.label_hours = hours;
        mPickerOptions.label_minutes = mins;
        mPickerOptions.label_seconds = seconds;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        mPickerOptions.x_offset_year = year;
        mPickerOptions.x_offset_month = month;
        mPickerOptions.x_offset_day = day;
        mPickerOptions.x_offset_hours = hours;
        mPickerOptions.x_offset_minutes = minutes;
        mPickerOptions.x_offset_seconds = seconds;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 开始/结束时间范围的布局（11 年 12 月 13 日 14 时 15 分）
     */
    public TimePickerBuilder setChoiceLayout(int choiceLayout) {
        mPickerOptions.choiceLayout = choiceLayout;
        return this;
    }

    /**
     * 按 TimePickerView.getTime(date, choice) 的格式解析已选时间，作为默认选中
     */
    public TimePickerBuilder setPickedTime(int choice, String pickedTime) {
        Calendar calendar = parse(choice, pickedTime);
        if (calendar != null) {
            mPickerOptions.date = calendar;
        }
        return this;
    }

    /**
     * 已选的开始、结束时间（格式同上）
     */
    public TimePickerBuilder setPickedTime(int choice, String startTime, String endTime) {
        Calendar start = parse(choice, startTime);
        Calendar end = parse(choice, endTime);
        if (start != null) {
            mPickerOptions.pickedStartDate = start;
            mPickerOptions.date = (Calendar) start.clone();
        }
        if (end != null) {
            mPickerOptions.pickedEndDate = end;
        }
        return this;
    }

    private static Calendar parse(int choice, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String pattern;
        switch (choice) {
            case 1:
                pattern = "yyyy";
                break;
            case 2:
                pattern = "yyyy-MM";
                break;
            case 3:
                pattern = "yyyy-MM-dd";
                break;
            case 4:
                pattern = "yyyy-MM-dd HH";
                break;
            case 5:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case 6:
                pattern = "HH:mm";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        try {
            Date date = new SimpleDateFormat(pattern).parse(text);
            Calendar calendar = Calendar.getInstance();
            if (choice == 6) {
                // 只有时分时，日期取今天
                Calendar time = Calendar.getInstance();
                time.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
            } else {
                calendar.setTime(date);
            }
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
