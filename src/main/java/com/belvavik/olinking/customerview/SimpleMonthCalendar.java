/*
 * A one-month picker row. It shows the current month with the previous and next months on either
 * side, and the side buttons shift all three by one month. getDates derives the three dates from
 * one Calendar and writes their labels; callers read mCurrDate back.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器（仅一个月的）
 */

public class SimpleMonthCalendar extends LinearLayout {

    String currentFormat;
    String monthFormat;

    @BindView(R.id.ll_prev)
    LinearLayout vPrev;
    @BindView(R.id.ll_next)
    LinearLayout vNext;
    @BindView(R.id.tv_prev)
    TextView vPrevMonth;
    @BindView(R.id.tv_next)
    TextView vNextMonth;
    @BindView(R.id.tv_curr)
    TextView vCurrMonth;

    private Date mPrevDate;
    private Date mNextDate;
    private Date mCurrDate;


    public SimpleMonthCalendar(Context context) {
        this(context, null);
    }

    public SimpleMonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(
                this,
                LayoutInflater.from(context)
                        .inflate(R.layout.layout_month_calendar, this, true)
        );
        // Both format strings must be loaded before initView, since getDates formats with them.
        currentFormat = context.getString(R.string.format_year_month);
        monthFormat = context.getString(R.string.format_month);
        initView();
    }


    private void initView() {
        // Starts from the present moment, and its time of day carries into every derived date.
        getDates(new Date(System.currentTimeMillis()));
    }


    private void getDates(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Month steps keep the day of the month where it fits and clamp it otherwise. From March
        // 31 in a non-leap year, prev is Feb 28, current becomes March 28 and next is April 28.
        cal.add(Calendar.MONTH, -1);
        mPrevDate = cal.getTime();
        cal.add(Calendar.MONTH, 1);
        mCurrDate = cal.getTime();
        cal.add(Calendar.MONTH, 1);
        mNextDate = cal.getTime();

        vPrevMonth.setText(DateUtils.format(mPrevDate, monthFormat));
        vCurrMonth.setText(DateUtils.format(mCurrDate, currentFormat));
        vNextMonth.setText(DateUtils.format(mNextDate, monthFormat));
    }


    @OnClick(R.id.ll_prev)
    public void clickOnPrev(View v) {
        //向上（前）切换一个月
        getDates(mPrevDate);
    }


    @OnClick(R.id.ll_next)
    public void clickOnNext(View v) {
        //向下（后）切换一个月
        getDates(mNextDate);
    }

    public Date getCurrDate() {
        return mCurrDate;
    }
}
