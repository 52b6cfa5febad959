/*
 * Binds AddTagActivity's title bar and two tag layouts by view id and clears them again on unbind.
 * The single-argument constructor searches the activity's decor view. findRequiredViewAsType fails
 * when an id is missing or has the wrong type, and the quoted field name appears in that error.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TagLayout;
import com.belvavik.olinking.customerview.TitleView;

public class AddTagActivity_ViewBinding implements Unbinder {
    private AddTagActivity target;

    public AddTagActivity_ViewBinding(AddTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTagActivity_ViewBinding(AddTagActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_add_tag, "field 'mTitle'", TitleView.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
        target.mAllTags = Utils.findRequiredViewAsType(source, R.id.tag_layout_all, "field 'mAllTags'", TagLayout.class);
    }

    @Override
    public void unbind() {
        AddTagActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTagLayout = null;
        target.mAllTags = null;
    }
}
