/*
 * Links SSSearchByDateActivity's vTitle and vCalendar fields to the views with the title and
 * my_calendar_view ids, and sets them back to null on unbind. The one-argument constructor looks
 * both up in the activity's window decor view, and each lookup throws if its view is missing or
 * has another type.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;

public class SSSearchByDateActivity_ViewBinding implements Unbinder {
    private SSSearchByDateActivity target;

    public SSSearchByDateActivity_ViewBinding(SSSearchByDateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SSSearchByDateActivity_ViewBinding(SSSearchByDateActivity target, View source) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
        target.vCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar_view, "field 'vCalendar'", MyCalendarView.class);
    }

    @Override
    public void unbind() {
        SSSearchByDateActivity target = this.target;
        // unbind works only once: the first call clears target, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitle = null;
        target.vCalendar = null;
    }
}
