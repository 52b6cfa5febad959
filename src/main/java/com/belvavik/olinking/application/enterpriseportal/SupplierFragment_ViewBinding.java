/*
 * Binds SupplierFragment's four annotated view fields to views found by id inside the given source
 * view, and clears them on unbind. The fragment's views can be used only between these two calls.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class SupplierFragment_ViewBinding implements Unbinder {
  private SupplierFragment target;

  /**
   * Only a source-view constructor exists, so the caller must pass the fragment's inflated root.
   * Each lookup throws, naming the field, if its id is missing or the view has the wrong type.
   */
  public SupplierFragment_ViewBinding(SupplierFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplierFragment target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views while the fragment object
    // itself stays alive.
    target.mRecyclerView = null;
    target.rl_no_data = null;
    target.tv_no_data = null;
    target.smart_refresh_layout = null;
  }
}
