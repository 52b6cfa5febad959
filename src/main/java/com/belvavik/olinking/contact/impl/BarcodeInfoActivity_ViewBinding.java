/*
 * Butter Knife binding that looks up the title and barcode image views, in the window's decor view
 * unless another root is given, and assigns them to BarcodeInfoActivity. No listeners are set, so
 * unbind only clears those two fields and throws if called twice.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class BarcodeInfoActivity_ViewBinding implements Unbinder {
  private BarcodeInfoActivity target;

  public BarcodeInfoActivity_ViewBinding(BarcodeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarcodeInfoActivity_ViewBinding(BarcodeInfoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_barcode_info, "field 'mTitle'", TitleView.class);
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarcodeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBarcode = null;
  }
}
