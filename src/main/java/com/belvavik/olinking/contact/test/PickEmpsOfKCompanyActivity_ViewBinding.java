/*
 * Takes the title view and the picked-person layout of PickEmpsOfKCompanyActivity from a root
 * view, and clears both on unbind.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class PickEmpsOfKCompanyActivity_ViewBinding implements Unbinder {
    private PickEmpsOfKCompanyActivity target;

    /**
     * When only the activity is given, its window's decor view is the root, so the content view
     * must already be set or the required lookups throw.
     */
    public PickEmpsOfKCompanyActivity_ViewBinding(PickEmpsOfKCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickEmpsOfKCompanyActivity_ViewBinding(PickEmpsOfKCompanyActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_pick_contacts, "field 'mTitle'", TitleView.class);
        target.mLayoutPicked = Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PickEmpsOfKCompanyActivity target = this.target;
        // The target is set to null first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLayoutPicked = null;
    }
}
