/*
 * Assigns InvoiceChooseListActivity's title, section layout and empty-data text fields to the
 * views with their ids, searched in a source view that defaults to the window's decor view. unbind
 * sets those fields to null again.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public class InvoiceChooseListActivity_ViewBinding implements Unbinder {
  private InvoiceChooseListActivity target;

  public InvoiceChooseListActivity_ViewBinding(InvoiceChooseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceChooseListActivity_ViewBinding(InvoiceChooseListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.section_layout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'section_layout'", QMUIStickySectionLayout.class);
    target.nullData = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'nullData'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceChooseListActivity target = this.target;
    // A second unbind throws, because the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.section_layout = null;
    target.nullData = null;
  }
}
