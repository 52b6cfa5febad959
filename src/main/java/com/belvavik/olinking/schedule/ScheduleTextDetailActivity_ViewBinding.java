/*
 * Looks up ScheduleTextDetailActivity's title bar and detail text in a view tree and assigns them
 * to the activity's fields. unbind nulls both fields and works only once.
 */
package com.belvavik.olinking.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Binds ScheduleTextDetailActivity's title and text by id. findRequiredViewAsType throws if a view
 * is missing or has another type.
 */
public class ScheduleTextDetailActivity_ViewBinding implements Unbinder {
    private ScheduleTextDetailActivity target;

    public ScheduleTextDetailActivity_ViewBinding(ScheduleTextDetailActivity target) {
        // Searching from the decor view requires the content view to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ScheduleTextDetailActivity_ViewBinding(ScheduleTextDetailActivity target, View source) {
        this.target = target;

        // The title uses its own id, title_schedule_text_detail, not the shared title id, and the
        // string only names the field in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_schedule_text_detail, "field 'title'", TitleView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleTextDetailActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of nulling fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mTvDetail = null;
    }
}
