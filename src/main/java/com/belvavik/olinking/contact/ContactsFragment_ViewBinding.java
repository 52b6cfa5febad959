/*
 * Assigns two views from the fragment's layout to the fragment's fields when constructed, and
 * clears them in unbind. The binding holds the fragment only between those two calls.
 */
package com.belvavik.olinking.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Binds the title bar and the "+" menu view of the contacts tab.
 */
public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
        this.target = target;

        // Each lookup needs a view with the given id and class; the string names the field in the
        // error raised when it is missing.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.contacts_main_title, "field 'mTitle'", TitleView.class);
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    }

    @Override
    public void unbind() {
        ContactsFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mSelectView = null;
    }
}
