/*
 * Binds CompanyNewsFragment's RecyclerView and SmartRefreshLayout from the fragment's view and
 * clears them on unbind. Only the source-view constructor exists, so the caller supplies the
 * inflated root. A missing or mistyped id makes findRequiredViewAsType fail and name the field.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class CompanyNewsFragment_ViewBinding implements Unbinder {
    private CompanyNewsFragment target;

    public CompanyNewsFragment_ViewBinding(CompanyNewsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CompanyNewsFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
