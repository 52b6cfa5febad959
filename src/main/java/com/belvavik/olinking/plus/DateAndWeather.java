/*
 * Builds a standalone date panel view. The constructor inflates the layout without a parent, binds
 * its three text views and fills them with today's day of month, day of week and month/year.
 * Callers then take the finished view from createView.
 */
package com.belvavik.olinking.plus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;

import java.util.Date;

public class DateAndWeather {

    private TextView tvDayOfMonth;// 当月几号
    private TextView tvDayOfWeek;// 周几
    private TextView tvMonthYear;// 月 年

    private View mView;// 主view

    /**
     * initView must run before initDate, because initDate writes into the text views that initView
     * binds.
     */
    public DateAndWeather(Context context) {
        this.mView = LayoutInflater.from(context).inflate(R.layout.layout_date_weather, null);
        initView();
        initDate();
        initWeather();
    }

    private void initView() {
        tvDayOfMonth = mView.findViewById(R.id.day_of_month);
        tvDayOfWeek = mView.findViewById(R.id.day_of_week);
        tvMonthYear = mView.findViewById(R.id.month_year);
    }

    public View createView() {
        return mView;
    }

    /**
     * The clock is read once, so the panel shows the date at construction time and is not
     * refreshed later.
     */
    private void initDate() {
        Date curDate = new Date(System.currentTimeMillis());
        tvDayOfMonth.setText("" + DateUtils.getDay(curDate));
        tvDayOfWeek.setText("" + DateUtils.getDayOfWeek(curDate));
        tvMonthYear.setText(DateUtils.format(curDate, "MM/yyyy"));
    }

    private void initWeather() {

    }

}
