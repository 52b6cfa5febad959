/*
 * Butter Knife view binding for PartnerEmpFragment: the constructor finds the search text and the
 * list by id, stores them in the fragment, and routes clicks on the search text to searchContacts.
 * unbind clears the fields and removes that click listener.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PartnerEmpFragment_ViewBinding implements Unbinder {
  private PartnerEmpFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View mSearchView;

  public PartnerEmpFragment_ViewBinding(final PartnerEmpFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, so its failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'searchContacts'");
    target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
    mSearchView = view;
    // Butter Knife's debouncing listener drops clicks that arrive while the previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContacts(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_employee, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartnerEmpFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mRecyclerView = null;

    // Detaching the listener stops later clicks from reaching a fragment whose bindings are gone.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
