/*
 * Hosts the attendance calendar, record and ranking pages as three tabs in a ViewPager fed by
 * AttendancePagerAdapter. The title text follows the selected page, and selecting page 1 or 2
 * records an action event.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendancePagerAdapter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.TitleView;

import java.util.Objects;

/**
 * 考勤部分的主页， 包含 考勤日历，考勤记录，排行榜
 **/
public class AttendanceActivity extends AbstractBaseActivity {

    private AttendancePagerAdapter mAdapter;
    @BindView(R.id.vp)
    CustomerViewPager vViewPager;
    @BindView(R.id.tab)
    TabLayout vTabs;
    @BindView(R.id.title_attendance)
    TitleView title_attendance;

    @Override
    public void initView() {
        setContentView(R.layout.activity_attendance);
    }

    @Override
    public void initData() {
        mAdapter = new AttendancePagerAdapter(getSupportFragmentManager());
        mAdapter.setContext(this);
        vViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive while switching.
        vViewPager.setOffscreenPageLimit(2);
        vTabs.setupWithViewPager(vViewPager);
        title_attendance.setBackClickListener(view -> finish());
        // Assumes exactly three tabs. requireNonNull throws if the adapter yields fewer.
        for (int i = 0; i < 3; i++) {
            Objects.requireNonNull(vTabs.getTabAt(i)).setCustomView(mAdapter.getTabView(i));
        }
        //页面选中变化监听
        vViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 only changes the title and records no event.
                switch (position) {
                    case 0:
                        title_attendance.setTitleText(getString(R.string.attendance_calendar));
                        break;
                    case 1:
                        title_attendance.setTitleText(getString(R.string.attendance_record));
                        addActionEvent("考勤记录", 2);
                        break;
                    case 2:
                        title_attendance.setTitleText(getString(R.string.attendance_chart));
                        addActionEvent("排行榜", 2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
