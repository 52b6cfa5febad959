/*
 * Butter Knife binding for AddPartnerActivity. The constructor looks up the search field and the
 * list in the given view, which defaults to the window's decor view, and assigns them to the
 * activity's fields. It also routes cancel-button clicks through a debouncing listener to cancel.
 * unbind reverses this and may run only once.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class AddPartnerActivity_ViewBinding implements Unbinder {
  private AddPartnerActivity target;

  private View cancelView;

  public AddPartnerActivity_ViewBinding(AddPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPartnerActivity_ViewBinding(final AddPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_partner, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    // Kept so unbind can detach the listener from the cancel button.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPartnerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
