/*
 * Connects a SearchSupplierFragment to its views: rv goes into mRecyclerView, et_search into
 * vEtSearch, and taps on btn_cancel call target.cancel with the tapped view. unbind undoes all of
 * this and must not be called twice.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class SearchSupplierFragment_ViewBinding implements Unbinder {
  private SearchSupplierFragment target;

  private View view7f0900be;

  public SearchSupplierFragment_ViewBinding(final SearchSupplierFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.vEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'vEtSearch'", ClearEditText.class);
    // This lookup is required, so a layout without btn_cancel makes binding throw.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vEtSearch = null;

    // Detaching the listener stops later taps from calling cancel on a fragment whose view fields
    // are already null.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
