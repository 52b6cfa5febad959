/*
 * Binds PartnerSearchActivity's search field and result list by id and sends debounced clicks on
 * the cancel button to cancel(). unbind() clears those fields and the listener. It may run only
 * once and throws IllegalStateException on a second call.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class PartnerSearchActivity_ViewBinding implements Unbinder {
  private PartnerSearchActivity target;

  private View view2131296446;

  public PartnerSearchActivity_ViewBinding(PartnerSearchActivity target) {
    // The decor view is used as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerSearchActivity_ViewBinding(final PartnerSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_search, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel button gets a click binding only, with no field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the guard.
    this.target = null;

    target.mSearch = null;
    target.mRecyclerView = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
