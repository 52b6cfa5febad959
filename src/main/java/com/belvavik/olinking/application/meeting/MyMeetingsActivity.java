/*
 * Lists the user's meetings through a calendar view that takes a MeetingAdapter, and acts as the
 * listener for both the rows and the calendar dates. A tap on the search text opens the search
 * screen, and a row tap opens the meeting detail screen. The other row buttons, date taps and the
 * new-meeting button reach handlers with empty bodies.
 */
package com.belvavik.olinking.application.meeting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.MyCalendarView;

import org.joda.time.DateTime;

public class MyMeetingsActivity extends AbstractBaseActivity implements MeetingAdapter.OnMeetingItemClickListener, MyCalendarView.OnDateClickListener {

    @BindView(R.id.tv_search)
    TextView mSearch;
    @BindView(R.id.my_calendar_view)
    MyCalendarView mCalendar;

    private MeetingAdapter mAdapter;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyMeetingsActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_meetings);
    }

    @Override
    public void initData() {
        mAdapter = new MeetingAdapter();
        // The listener must be in place before taps arrive, since the adapter drops clicks while
        // it has none.
        mAdapter.setOnMeetingItemClickListener(this);
        mCalendar.setAdapter(mAdapter, getString(R.string.format_year_month));
        mCalendar.setOnDateClickListener(this);
    }

    @OnClick(R.id.tv_search)
    public void redirectToSearch(View view) {
        MeetingSearchActivity.invoke(this);
    }

    @OnClick(R.id.iv_new_meeting)
    public void newMeeting(View view) {

    }

    @Override
    public void onScanToSignIn() {

    }

    @Override
    public void onAddFocus() {

    }

    @Override
    public void onMeetingItemClick() {
        ViewMeetingActivity.invoke(this);
    }


    @Override
    public void onDateClick(DateTime dateTime) {

    }
}
