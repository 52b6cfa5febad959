/*
 * Wires PartnerMainActivity to its layout. The two-argument constructor finds each view by id
 * under the given root, assigns it to the activity's field and attaches debounced click listeners
 * that call the matching redirect or search method. The one-argument form uses the window's decor
 * view as root. unbind() undoes this once: it nulls the fields and detaches every listener, and a
 * second call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public class PartnerMainActivity_ViewBinding implements Unbinder {
  private PartnerMainActivity target;

  /**
   * Each clicked view is kept in a field like this so that unbind() can later detach its listener.
   */
  private View view2131298269;

  private View view2131298494;

  private View view2131298414;

  private View view2131298392;

  private View view2131298466;

  public PartnerMainActivity_ViewBinding(PartnerMainActivity target) {
    // The decor view holds the content only after setContentView has run; before that, the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerMainActivity_ViewBinding(final PartnerMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted string names the field in that
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_partner_main, "field 'mTitle'", TitleView.class);
    // One lookup serves both the field and the click binding, so the view is fetched once and then
    // cast to its type.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'mCustomer' and method 'redirectToCustomer'");
    target.mCustomer = Utils.castView(view, R.id.tv_customer, "field 'mCustomer'", SimpleItemView.class);
    view2131298269 = view;
    // The debouncing listener suppresses a second click that arrives before the first is handled,
    // so a quick double tap opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToCustomer(p0);
      }
    });
    // mDealer is bound as a field only; no click handler is attached to it.
    target.mDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'mDealer'", SimpleItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'mSupplier' and method 'redirectToSupplier'");
    target.mSupplier = Utils.castView(view, R.id.tv_supplier, "field 'mSupplier'", SimpleItemView.class);
    view2131298494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToSupplier(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_others, "field 'mOthers' and method 'redirectToOthers'");
    target.mOthers = Utils.castView(view, R.id.tv_others, "field 'mOthers'", SimpleItemView.class);
    view2131298414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToOthers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_partner, "field 'mNewPartner' and method 'redirectToNewPartner'");
    target.mNewPartner = Utils.castView(view, R.id.tv_new_partner, "field 'mNewPartner'", SimpleItemView.class);
    view2131298392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToNewPartner(p0);
      }
    });
    // The search row has a click binding but no field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchEvent'");
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerMainActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the guard above.
    this.target = null;

    target.mTitle = null;
    target.mCustomer = null;
    target.mDealer = null;
    target.mSupplier = null;
    target.mOthers = null;
    target.mNewPartner = null;

    // The listeners capture the activity, so they are removed to let it be released.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131298414.setOnClickListener(null);
    view2131298414 = null;
    view2131298392.setOnClickListener(null);
    view2131298392 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
  }
}
