/*
 * Binds `MyCalendarView`'s annotated fields in the ButterKnife style. The constructor finds each
 * required child by id in `source`, casts it and stores it in the target. It also attaches
 * debounced click listeners to the two month labels, which call `switchMonth`. `unbind` clears
 * every field and detaches those listeners, and a second call throws.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;
import com.necer.ncalendar.calendar.NCalendar;

public class MyCalendarView_ViewBinding implements Unbinder {
    private MyCalendarView target;

    /**
     * Kept so `unbind` can remove the click listeners from the label views.
     */
    private View viewLastMonth;
    private View viewNextMonth;

    public MyCalendarView_ViewBinding(MyCalendarView target) {
        // Uses the view itself as the search root for its children.
        this(target, target);
    }

    public MyCalendarView_ViewBinding(final MyCalendarView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'",
                MultifunctionRecyclerView.class);
        target.mNCalendar = Utils.findRequiredViewAsType(source, R.id.ncalendar, "field 'mNCalendar'",
                NCalendar.class);
        // Found as a plain view first because it serves as both a bound field and a click source;
        // the message names both so a missing id is reported clearly.
        View view = Utils.
                findRequiredView(source, R.id.tv_last_month, "field 'mLastMonth' " +
                        "and method 'switchMonth'");
        target.mLastMonth = Utils.castView(view, R.id.tv_last_month, "field 'mLastMonth'",
                TextView.class);
        viewLastMonth = view;
        // ButterKnife's debouncing listener drops repeated clicks delivered in quick succession,
        // so one tap pages the calendar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.switchMonth(p0);
            }
        });
        View view2 = Utils.
                findRequiredView(source, R.id.tv_next_month, "field 'mNextMonth' " +
                        "and method 'switchMonth'");
        target.mNextMonth = Utils.castView(view2, R.id.tv_next_month, "field 'mNextMonth'",
                TextView.class);
        viewNextMonth = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.switchMonth(p0);
            }
        });
        target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month,
                "field 'mCurrentMonth'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'",
                LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
                ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'",
                TextView.class);

        target.tv_today_schedule = Utils.findRequiredViewAsType(source, R.id.tv_today_schedule, "field 'tv_today_schedule'",
                TextView.class);
    }

    @Override
    public void unbind() {
        MyCalendarView target = this.target;
        // The target is cleared before the fields, so any later `unbind` hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNCalendar = null;
        target.mLastMonth = null;
        target.mNextMonth = null;
        target.mCurrentMonth = null;
        target.emptyView = null;
        target.img = null;
        target.text = null;
        target.tv_today_schedule = null;
        // Detaching the listeners lets the label views stop referencing the target through the
        // anonymous classes.
        viewLastMonth.setOnClickListener(null);
        viewLastMonth = null;
        viewNextMonth.setOnClickListener(null);
        viewNextMonth = null;
    }
}
