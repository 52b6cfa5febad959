/*
 * Shows a chat's locally stored messages one calendar day at a time, starting with today, beneath
 * a calendar whose days are marked from a per-year record. initData reads the launch extras and
 * wires the adapter and an endless-scroll listener to the calendar's list. It then asks
 * ChatPresenter for today's messages and the current year's record. The presenter answers through
 * the IChatView and IMonthRecordView callbacks, and onDateClick reloads the chosen day and
 * refreshes the marks. mCurrDateTime holds the last shown day and decides when a new year record
 * is needed.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.DayRecord;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.adapter.ChatAdapter;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.messages.iview.IMonthRecordView;
import com.belvavik.olinking.presenter.ChatPresenter;
import com.belvavik.olinking.utils.EndlessRecyclerOnScrollListener;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 画个日历搜索消息
 */
public class SSSearchByDateActivity extends AbstractBaseActivity implements MyCalendarView.OnDateClickListener,
        IChatView, IMonthRecordView {

    @BindView(R.id.title)
    TitleView vTitle;
    @BindView(R.id.my_calendar_view)
    MyCalendarView vCalendar;

    private ChatAdapter mAdapter;
    private EndlessRecyclerOnScrollListener mScrollListener;
    private ChatPresenter mPresenter;
    private String mUserId;
    private String mUserName;
    /**
     * Conversation type passed to every presenter query; it stays 1 unless the launch extra
     * supplies another value.
     */
    private int mType = 1;
    /**
     * Day currently shown; onDateClick compares it with the clicked day to decide whether the year
     * record or the month marks must change.
     */
    private DateTime mCurrDateTime;
    /**
     * Year record from the last showMonthRecord call, kept so that switching months within that
     * year needs no reload; null until the first record arrives.
     */
    private DayRecord mDayRecord;
    private String mIcon;

    /**
     * These extra keys must match the ones read in getBundleValues, or those fields come back null
     * and type falls back to 1.
     */
    public static void start(Context context, String userId, String userName, String userIcon, int type) {
        Intent starter = new Intent(context, SSSearchByDateActivity.class);
        starter.putExtra("userId", userId);
        starter.putExtra("userName", userName);
        starter.putExtra("type", type);
        starter.putExtra("user_icon", userIcon);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sssearch_by_date);
    }

    @Override
    public void initData() {
        // Must run first, because mType, mUserId and mIcon feed every query and adapter call
        // below.
        getBundleValues();
        mAdapter = new ChatAdapter(this, vCalendar.getRecyclerView());
        vCalendar.setAdapter(mAdapter, getString(R.string.format_year_month));
        vCalendar.setOnDateClickListener(this);

        // Each further page starts at the stamp of the adapter's last item and is bounded by the
        // last millisecond of that item's day. mPresenter is assigned only below, but onLoadMore
        // runs only once the user scrolls.
        mScrollListener = new EndlessRecyclerOnScrollListener(vCalendar.getRecyclerViewLinearLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                mPresenter.loadMoreLocalMessages2(
                        mType,
                        mUserId,
                        mAdapter.getLastItem().getStamp(),
                        dateToLong(new DateTime(mAdapter.getLastItem().getStamp()), false)
                );
            }
        };
        vCalendar.addOnScrollListener(mScrollListener);

        mPresenter = new ChatPresenter(this, 1, this);
        // Opens on today: the day's range runs from 00:00:00:000 to 23:59:59:999, and the marks
        // come from the record for the current year.
        mCurrDateTime = new DateTime(System.currentTimeMillis());
        mPresenter.loadLocalMessagesByDate(
                dateToLong(mCurrDateTime, true),
                dateToLong(mCurrDateTime, false),
                mType,
                mUserId
        );
        mPresenter.loadMonthRecord(this, mUserId, mCurrDateTime.toString("yyyy"));
    }

    private void getBundleValues() {
        mUserId = getIntent().getStringExtra("userId");
        mUserName = getIntent().getStringExtra("userName");
        mType = getIntent().getIntExtra("type", 1);
        mIcon = getIntent().getStringExtra("user_icon");
    }


    @Override
    public void showMonthRecord(DayRecord record) {
        mDayRecord = record;
        vCalendar.setMarkPoint(DayRecord.getMonthRecord(mCurrDateTime.toString("yyyy-MM"), getMonthValue(record, mCurrDateTime.getMonthOfYear())));
    }

    @Override
    public void onSendMessage(JcsMessage message) {
        // do nothing
    }

    @Override
    public void relayMessageResult(JcsMessage message) {
        //do nothing
    }

    @Override
    public void showGroupSetting(NettyResponseObject groupMembers) {
        //do nothing
    }

    @Override
    public void showLocalMessageList(List<LocalMessage> messageList) {
        // A null or empty result clears the list, so the previous day's messages do not stay under
        // a newly chosen date; otherwise the list is replaced and the target icon is handed on.
        if (messageList == null || messageList.isEmpty()) {
            mAdapter.clearDatas();
            return;
        }
        mAdapter.setDatas(messageList);
        mAdapter.addTargetIcon(mIcon);
    }

    @Override
    public void showMoreLocalMessageList(List<LocalMessage> messageList) {
        // A null or empty page leaves the current list unchanged.
        if (messageList == null || messageList.isEmpty()) return;
        mAdapter.addDataToTail(messageList);
    }

    @Override
    public void showLocalImageMessageList(List<LocalMessage> localImageMessageList) {

    }

    @Override
    public void addMessageToAdapter(JcsMessage message) {

    }

    /**
     * 点击了某个日期
     *
     * @param date
     */
    @Override
    public void onDateClick(DateTime date) {
        // Loading state is reset before the new day's query, so the replacement list can page
        // again.
        mScrollListener.resetLoading();
        mPresenter.loadLocalMessagesByDate(
                dateToLong(date, true),
                dateToLong(date, false),
                mType,
                mUserId
        );
        // A different year needs a fresh record, whose marks then arrive through showMonthRecord.
        if (!inSameYear(mCurrDateTime, date)) {
            mPresenter.loadMonthRecord(this, mUserId, date.toString("yyyy"));
        }
        if (inSameYearDifMonth(mCurrDateTime, date) && mDayRecord != null) {
            // For another month in the same year, marks are set from the stored record, as in
            // showMonthRecord.
            vCalendar.setMarkPoint(DayRecord.getMonthRecord(date.toString("yyyy-MM"), getMonthValue(mDayRecord, date.getMonthOfYear())));
        }

        // Updated last, because the year and month checks above must compare against the
        // previously shown day.
        mCurrDateTime = date;
    }

    /**
     * Turns a day into epoch millis at its first millisecond (zeroTime) or its last. It formats
     * the date, appends a fixed time and parses the result back with DateUtils. A null date or a
     * failed parse yields null.
     */
    private Long dateToLong(DateTime date, boolean zeroTime) {
        if (date == null) return null;
        String str = date.toString("yyyy-MM-dd");
        str += zeroTime ? " 00:00:00:000" : " 23:59:59:999";
        Date tempDate = DateUtils.parse(str, "yyyy-MM-dd HH:mm:ss:SSS");
        if (tempDate != null) return tempDate.getTime();
        return null;
    }

    private boolean inSameYear(DateTime preDate, DateTime currDate) {
        return preDate.getYear() == currDate.getYear();
    }

    /**
     * True only for the same year with a different month, for example months 3 and 5 of one year.
     * The same month, or any other year, gives false.
     */
    private boolean inSameYearDifMonth(DateTime preDate, DateTime currDate) {
        if (preDate.getYear() != currDate.getYear()) return false;
        return preDate.getMonthOfYear() != currDate.getMonthOfYear();
    }


    /**
     * Maps months 1 to 12 to the matching field of the year record, so 7 returns getJuly(); any
     * other value returns -1. record must be non-null for months 1 to 12.
     */
    private int getMonthValue(DayRecord record, int month) {
        if (month < 0 || month > 12) {
            return -1;
        }
        int result = -1;
        switch (month) {
            case 1:
                result = record.getJanuary();
                break;
            case 2:
                result = record.getFebruary();
                break;
            case 3:
                result = record.getMarch();
                break;
            case 4:
                result = record.getApril();
                break;
            case 5:
                result = record.getMay();
                break;
            case 6:
                result = record.getJune();
                break;
            case 7:
                result = record.getJuly();
                break;
            case 8:
                result = record.getAugust();
                break;
            case 9:
                result = record.getSeptember();
                break;
            case 10:
                result = record.getOctober();
                break;
            case 11:
                result = record.getNovember();
                break;
            case 12:
                result = record.getDecember();
                break;
            default:
                break;
        }
        return result;
    }
}
