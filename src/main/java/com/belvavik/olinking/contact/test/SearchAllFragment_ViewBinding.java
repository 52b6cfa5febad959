/*
 * Connects a SearchAllFragment to its layout. The recycler and the search field go into its
 * fields, and the cancel button calls target.cancel. unbind nulls those fields and detaches the
 * click listener, and may run only once.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  private View view7f0900be;

  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.vRvSuppliers = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vRvSuppliers'", RecyclerView.class);
    target.vEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'vEtSearch'", ClearEditText.class);
    // The button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view7f0900be = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap does not run cancel twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRvSuppliers = null;
    target.vEtSearch = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
