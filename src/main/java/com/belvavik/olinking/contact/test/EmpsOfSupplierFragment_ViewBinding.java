/*
 * Looks up the RecyclerView by id in the fragment's root view and stores it in mRecyclerView.
 * unbind clears that field and throws IllegalStateException if called a second time.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class EmpsOfSupplierFragment_ViewBinding implements Unbinder {
  private EmpsOfSupplierFragment target;

  public EmpsOfSupplierFragment_ViewBinding(EmpsOfSupplierFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmpsOfSupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
