/*
 * Binds the fragment's single RecyclerView from an inflated view tree and clears it again. The
 * constructor fills the field, and unbind, which may run only once, nulls both that field and the
 * held target.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Butter Knife binding for ContactListFragment: its list.
 */
public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactListFragment target = this.target;
    // A second unbind throws instead of passing quietly, so a binder must not be reused after it
    // has been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
