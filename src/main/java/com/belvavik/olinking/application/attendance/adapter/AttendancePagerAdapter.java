/*
 * Supplies three attendance pages to a fragment pager and builds a custom view for each tab. The
 * three fragments are created along with the adapter, and getItem returns the same instance for a
 * given position each time. getTabView inflates a tab layout and sets the icon and label for a
 * position. It needs the context from setContext, so setContext must be called before any tab view
 * is built.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.AttendanceCalendarFragment;
import com.belvavik.olinking.application.attendance.AttendanceChartFragment;
import com.belvavik.olinking.application.attendance.AttendanceRecordFragment;

public class AttendancePagerAdapter extends FragmentPagerAdapter {

    /**
     * This count must match the positions handled in getItem and getTabView, which are 0 to 2.
     */
    private int PAGER_COUNT = 3;

    /**
     * These fragments are created when the adapter is built. FragmentPagerAdapter calls getItem
     * only when the FragmentManager does not already hold a fragment for that position.
     */
    private AttendanceCalendarFragment attendanceCalendarFragment = new AttendanceCalendarFragment();
    private AttendanceRecordFragment attendanceRecordFragment = new AttendanceRecordFragment();
    private AttendanceChartFragment attendanceChartFragment = new AttendanceChartFragment();
    private Context mContext;


    public AttendancePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContext(Context context){
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the calendar, 1 the record and 2 the chart. getTabView uses the same order
        // so each tab matches its page.
        switch (position) {
            case 0:
                return attendanceCalendarFragment;
            case 1:
                return attendanceRecordFragment;
            case 2:
                return attendanceChartFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }


    public View getTabView(int position) {
        // The tab is inflated with no parent, so the layout root's params are not applied until
        // the tab host adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_attendance, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        switch (position){
            case 0:
                iv.setImageResource(R.drawable.drawable_tab_attendance_calendar);
                tv.setText(mContext.getString(R.string.attendance_calendar));
                break;
            case 1:
                iv.setImageResource(R.drawable.drawable_tab_attendance_record);
                tv.setText(mContext.getString(R.string.attendance_record));
                break;
            case 2:
                iv.setImageResource(R.drawable.drawable_tab_attendance_chart);
                tv.setText(mContext.getString(R.string.attendance_chart));
                break;
            // For a position outside 0 to 2, the icon and text keep whatever the layout defines.
            default:
                break;
        }
        return view;
    }

}
