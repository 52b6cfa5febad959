/*
 * Binds ApplLinkFormFragment's three view fields by looking up their ids in the given root view,
 * and clears them again on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class ApplLinkFormFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fields; it is set to null after the first unbind.
     */
    private ApplLinkFormFragment target;

    public ApplLinkFormFragment_ViewBinding(ApplLinkFormFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_approval_form, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplLinkFormFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSearch = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
