/*
 * A calendar header and a schedule list in one compound view. The constructor inflates the layout
 * into this view and binds the child views, and `setAdapter` must run before the list, the month
 * header or date notifications work. The calendar's change listener keeps the month labels current
 * and forwards newly picked dates to an `OnDateClickListener`. `setEnterpriseCalendar` fetches one
 * month's workday and holiday dates and applies them to the calendar on the activity's UI thread.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CalendarResp;
import com.belvavik.olinking.bean.vo.CalendarVo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;
import com.necer.ncalendar.bean.LunarBean;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import rx.functions.Action1;

public class MyCalendarView extends RelativeLayout {
    @BindView(R.id.rv_list)
    MultifunctionRecyclerView mRecyclerView;
    @BindView(R.id.ncalendar)
    NCalendar mNCalendar;
    @BindView(R.id.tv_last_month)
    TextView mLastMonth;
    @BindView(R.id.tv_next_month)
    TextView mNextMonth;
    @BindView(R.id.tv_current_month)
    TextView mCurrentMonth;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.tv_today_schedule)
    TextView tv_today_schedule;
    /**
     * Used to read the month-suffix string when the header labels are built.
     */
    private Context context;

    private LinearLayoutManager mLinearLayoutManager;
    private OnDateClickListener onDateClickListener;
    /**
     * Last date reported by the calendar's change listener. It is null until the first callback,
     * so that first callback neither rewrites the header nor notifies the date listener.
     */
    private DateTime mCurrentDateTime;

    public MyCalendarView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With a root and attachToRoot true, `inflate` returns this view, so the bind call below
        // fills the annotated fields of this instance.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_calendar_view, this, true);
        ButterKnife.bind(view);

        init(context);
    }

    /**
     * Reads the date straight from the calendar widget, so it works even before any change
     * callback has stored a date.
     */
    public DateTime getSelectedDate() {
        return mNCalendar.getDate();
    }

    /**
     * 提供给外部使用
     * @param adapter 列表的适配器
     * @param format 日历头部的显示格式
     */
    public void setAdapter(RecyclerView.Adapter adapter, String format) {
        //设置日历的头部的时间
        setCalendarHeader(new DateTime(), format);

        // Kept in a field so `getRecyclerViewLinearLayoutManager` can return it; that getter
        // returns null until this method runs.
        mLinearLayoutManager = new LinearLayoutManager (getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOffset(0); //内置了Recyclerview的偏移量
        mRecyclerView.setEmptyView(emptyView); //设置空白view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        // Registered here rather than in the constructor because it captures `format` for later
        // header updates.
        mNCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(DateTime dateTime) {
                // The header is rewritten only when the month differs from the previous
                // callback's. For example, moving from 31 Jan to 1 Feb relabels it, while 3 Feb to
                // 9 Feb does not.
                if(mCurrentDateTime != null) {
                    //判断月份是否一样，如果不一样，则需要重新设置当前的月份文字
                    if(!mCurrentDateTime.monthOfYear().equals(dateTime.monthOfYear())){
                        setCalendarHeader(dateTime, format);
                    }
                }
                //判断是否选择了新的日期
                if(mCurrentDateTime != null && !mCurrentDateTime.equals(dateTime) && onDateClickListener != null) {
                    onDateClickListener.onDateClick(dateTime);
                }
                // Stored after both checks, so those checks compare against the previous date.
                mCurrentDateTime = dateTime;
            }
        });
    }

    /**
     * 设置日历的头部的时间
     * @param dateTime 时间
     * @param format 日历头部的显示格式
     */
    private void setCalendarHeader(final DateTime dateTime, String format) {
        // `format` is a Joda-Time pattern applied to the given date.
        mCurrentMonth.setText(dateTime.toString(format));

        //日历控件默认两边的tv显示，自定义设置
        int lastMonth = dateTime.getMonthOfYear() - 1 == 0 ? 12 : dateTime.getMonthOfYear() - 1;
        int nextMonth = dateTime.getMonthOfYear() + 1 == 13 ? 1 : dateTime.getMonthOfYear() + 1 ;
        mLastMonth.setText(lastMonth + context.getString(R.string.pickerview_month));
        mNextMonth.setText(nextMonth + context.getString(R.string.pickerview_month));
    }

    /**
     * 提供外部添加列表的滚动监听事件
     * @param onScrollListener
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // A null listener is ignored rather than passed to the list.
        if(onScrollListener != null) {
            mRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * 用于控制日历上下月的按钮点击事件
     * @param view
     */
    @OnClick({R.id.tv_last_month, R.id.tv_next_month})
    public void switchMonth(View view) {
        // Both month labels route here through the binding class; paging the calendar later
        // triggers the change listener, which updates the header.
        switch (view.getId()) {
            case R.id.tv_last_month:
                mNCalendar.toLastPager();
                break;
            case R.id.tv_next_month:
                mNCalendar.toNextPager();
                break;
        }
    }

    /**
     * 用于显示标记
      * @param list
     */
    public void setMarkPoint(List<String> list) {
        // The date strings go to the calendar unchanged; their format is whatever the calendar
        // widget expects.
        mNCalendar.setPoint(list);
    }

    public void addHolidayList(List<String> list) {
        mNCalendar.setHolidayList(list);
    }

    public void addWorkdayList(List<String> list) {
        mNCalendar.setWorkdayList(list);
    }

    /**
     * Posts `yearMonth` and reads the reply only when its result code is "000000". Entries of type
     * 2 become holidays, entries of type 1 become workdays, and other types are dropped.
     * `activity` must still be valid when the reply arrives, because the calendar is updated
     * through its `runOnUiThread`.
     */
    public void setEnterpriseCalendar(Activity activity, String yearAndMonthStr) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_CALENDAR_LIST);
        Map<String, Object> pathParams = new HashMap<>();
        pathParams.put("yearMonth", yearAndMonthStr);
        NettyHttpRequestUtils.setPostParams(request, pathParams);
        HttpHelper.getNettyResponseObject(request).subscribe(new Action1<NettyResponseObject>() {
            @Override
            public void call(NettyResponseObject npo) {
                if (npo != null && "000000".equals(npo.getResultCode())) {
                    CalendarVo calendarVo = GsonUtils.Json2Java(npo.getData(), CalendarVo.class);
                    List<String> work_day_list = new ArrayList<>();
                    List<String> holiday_list = new ArrayList<>();
                    // An absent or empty detail list leaves the calendar as it was.
                    if(calendarVo.getCalendarDetailList() != null && !calendarVo.getCalendarDetailList().isEmpty()) {
                        for (CalendarResp calendarResp : calendarVo.getCalendarDetailList()) {
                            if(calendarResp.getType() == 2) {
                                holiday_list.add(calendarResp.getDateString());
                            } else if(calendarResp.getType() == 1) {
                                work_day_list.add(calendarResp.getDateString());
                            }
                        }
                        activity.runOnUiThread(() -> {
                            // Each list is applied only when non-empty, so a month with no
                            // workdays keeps the calendar's existing workday list.
                            if(!work_day_list.isEmpty()) {
                                mNCalendar.setWorkdayList(work_day_list);
                            }
                            if(!holiday_list.isEmpty()) {
                                mNCalendar.setHolidayList(holiday_list);
                            }
                        } );
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    /**
     * Fired from the calendar change listener only when the selected date actually changes.
     */
    public static interface OnDateClickListener {
        void onDateClick(DateTime date);
    }

    public void setLunarList(Map<String, LunarBean> lunarList) {
        // A null or empty map is ignored, so any lunar labels already set remain.
        if(lunarList == null || lunarList.isEmpty()) {
            return;
        }
        mNCalendar.setCustomLunarList(lunarList);
    }

    private void init(Context context) {

    }

    public void setImg(int resId) {
        img.setImageResource(resId);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setText(int text) {
        this.text.setText(text);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayoutManager getRecyclerViewLinearLayoutManager() {
        return mLinearLayoutManager;
    }

    /**
     * Expects a `View` visibility constant such as `View.VISIBLE` or `View.GONE`.
     */
    public void setTVTodayScheduleVisible(int visibility) {
        tv_today_schedule.setVisibility(visibility);
    }
}
