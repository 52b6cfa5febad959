/*
 * Connects an AddContactActivity to its layout. The constructor stores the title and search views
 * in the activity's fields and wires three clickable views to three different activity methods. It
 * keeps each clicked view so unbind can detach its listener. unbind clears the fields and
 * listeners once; calling it again throws.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * Saved only for unbind. They hold the tv_search, phone_book and scan views, in that order.
   */
  private View view2131298136;
  private View view2131297998;
  private View view2131297001;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_add_contacts, "field 'mTitle'", TitleView.class);
    // If tv_search is missing or is not a TextView, the lookup throws and no listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'redirectToSearch'");
    target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redirectToSearch(v);
      }
    });
    // phone_book and scan get listeners only. The activity has no field for them, so they are
    // reached only through the saved references.
    view = Utils.findRequiredView(source, R.id.phone_book, "method 'redirectToPhoneBook'");
    view2131297998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redirectToPhoneBook(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'redirectToScan'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redirectToScan(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // Since target is nulled on the first call, any repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;

    // Nulling the listeners releases the anonymous classes that captured target.
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
