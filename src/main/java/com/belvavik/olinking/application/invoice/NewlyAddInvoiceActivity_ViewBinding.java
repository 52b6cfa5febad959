/*
 * Looks up the title bar, tab layout and view pager by id and stores them in the add-invoice
 * screen's fields. unbind sets those fields back to null and throws if the binding was already
 * cleared.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class NewlyAddInvoiceActivity_ViewBinding implements Unbinder {
  private NewlyAddInvoiceActivity target;

  public NewlyAddInvoiceActivity_ViewBinding(NewlyAddInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from the layout, or of the wrong type, makes the lookup fail at once and names
   * the field it was meant for.
   */
  public NewlyAddInvoiceActivity_ViewBinding(NewlyAddInvoiceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_circulation_main, "field 'mTitle'", TitleView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_is_read, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_is_read, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewlyAddInvoiceActivity target = this.target;
    // Clearing target makes a repeated unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
