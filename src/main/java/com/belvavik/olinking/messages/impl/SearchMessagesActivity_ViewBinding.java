/*
 * Links SearchMessagesActivity's list, search field and empty view to their layout views and sends
 * clicks on btn_cancel to cancel(), then undoes both on unbind. The one-argument constructor
 * searches the activity's decor view, and each lookup throws if its view is missing.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public class SearchMessagesActivity_ViewBinding implements Unbinder {
    private SearchMessagesActivity target;

    /**
     * Holds the cancel button so that unbind can remove its click listener.
     */
    private View btnCancel;

    public SearchMessagesActivity_ViewBinding(SearchMessagesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchMessagesActivity_ViewBinding(final SearchMessagesActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        btnCancel = view;
        // A DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // rapid taps do not call cancel several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMessagesActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mEmptyView = null;

        btnCancel.setOnClickListener(null);
        btnCancel = null;
    }
}
