/*
 * Binds SearchRecordActivity's search field and record list to the et_search and rv_chat_record
 * views and sends btn_cancel clicks to clickOnCancel, reversing all of this in unbind. When no
 * source view is given, lookups go through the activity's decor view, and each throws if its view
 * is missing.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class SearchRecordActivity_ViewBinding implements Unbinder {
    private SearchRecordActivity target;

    private View btnCancel;

    public SearchRecordActivity_ViewBinding(SearchRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchRecordActivity_ViewBinding(final SearchRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_record, "field 'mRecyclerView'", RecyclerView.class);
        // The button is kept in btnCancel only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickOnCancel'");
        btnCancel = view;
        // Rapid repeated taps are dropped by the debouncing listener, so clickOnCancel is not
        // called several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOnCancel(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchRecordActivity target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mRecyclerView = null;

        btnCancel.setOnClickListener(null);
        btnCancel = null;
    }
}
