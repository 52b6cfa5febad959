package com.belvavik.olinking.customerview.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.belvavik.olinking.customerview.pickerview.listener.CustomListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器的配置，由 TimePickerBuilder / OptionsPickerBuilder 填写，选择器读取
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    /**
     * 分割线类型：整行 / 包住文字
     */
    public static final int DIVIDER_FILL = 0;
    public static final int DIVIDER_WRAP = 1;

    public final int buildType;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }

    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public View.OnClickListener cancelListener;

    // 时间选择器
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    /**
     * 时间范围选择：已选的开始、结束时间
     */
    public Calendar pickedStartDate;
    public Calendar pickedEndDate;
    /**
     * 0：只选一个时间；1 或 11~15：选择开始/结束时间范围（11 年 12 月 13 日 14 时 15/1 分）
     */
    public int choiceLayout;
    public boolean cyclic = false;
    public boolean isLunarCalendar = false;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    // 条件选择器
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String label1, label2, label3;
    public int option1, option2, option3;
    public boolean cyclic1 = false, cyclic2 = false, cyclic3 = false;
    public boolean isRestoreItem = false;

    // 公共
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.parseColor("#f5f5f5");
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = Color.parseColor("#a8a8a8");
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int dividerColor = Color.parseColor("#d5d5d5");
    public int outSideColor = -1;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public int dividerType = DIVIDER_FILL;
    public int textGravity = Gravity.CENTER;
}
