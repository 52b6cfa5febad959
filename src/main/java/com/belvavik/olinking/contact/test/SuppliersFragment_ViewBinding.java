/*
 * Finds the rv RecyclerView in a SuppliersFragment's view and stores it in mRecyclerView. unbind
 * nulls that field, and because the target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SuppliersFragment_ViewBinding implements Unbinder {
  private SuppliersFragment target;

  public SuppliersFragment_ViewBinding(SuppliersFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuppliersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
