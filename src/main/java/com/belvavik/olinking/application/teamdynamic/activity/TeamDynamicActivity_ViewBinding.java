/*
 * Connects TeamDynamicActivity's annotated fields to their views. The constructor looks up the
 * title and calendar by ID under a root view and assigns them. unbind nulls both fields and
 * detaches from the activity.
 */
package com.belvavik.olinking.application.teamdynamic.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * @desc : TeamDynamicActivity的ViewBinding类
 */
public class TeamDynamicActivity_ViewBinding implements Unbinder {
    private TeamDynamicActivity target;

    public TeamDynamicActivity_ViewBinding(TeamDynamicActivity target) {
        // Uses the window's decor view as the root, so both IDs must exist in the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TeamDynamicActivity_ViewBinding(TeamDynamicActivity target, View source) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
        target.mCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar_view, "field 'mCalendar'", MyCalendarView.class);
    }

    @Override
    public void unbind() {
        TeamDynamicActivity target = this.target;
        if (target == null) {
            // A second unbind finds the target already cleared and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitle = null;
        target.mCalendar = null;
    }
}
