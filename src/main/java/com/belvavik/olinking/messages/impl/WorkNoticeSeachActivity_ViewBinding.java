/*
 * Binds the work notice search activity's list and search field to views found under a root view,
 * and sends taps on the cancel button to the activity's onCancel through a debouncing listener.
 * unbind undoes all of it and may run only once.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

/**
 * 工作通知搜索页面
 */
public class WorkNoticeSeachActivity_ViewBinding implements Unbinder {
    private WorkNoticeSeachActivity target;

    /**
     * Holds the cancel button so that unbind can detach its click listener.
     */
    private View view7f0900be;

    public WorkNoticeSeachActivity_ViewBinding(WorkNoticeSeachActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WorkNoticeSeachActivity_ViewBinding(final WorkNoticeSeachActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_work_notice_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel(v);
            }
        });
    }

    @Override
    public void unbind() {
        WorkNoticeSeachActivity target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSearch = null;

        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
    }
}
