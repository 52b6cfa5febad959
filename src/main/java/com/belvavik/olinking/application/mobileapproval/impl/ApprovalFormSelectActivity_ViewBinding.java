/*
 * Binds ApprovalFormSelectActivity's title, tab and pager fields by id from a root view, and nulls
 * them again on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ApprovalFormSelectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind, which makes a repeated call detectable.
     */
    private ApprovalFormSelectActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public ApprovalFormSelectActivity_ViewBinding(ApprovalFormSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalFormSelectActivity_ViewBinding(ApprovalFormSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
        // appears in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_approval_form_select, "field 'mTitle'", TitleView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_appl_status, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_appl_forms, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ApprovalFormSelectActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
