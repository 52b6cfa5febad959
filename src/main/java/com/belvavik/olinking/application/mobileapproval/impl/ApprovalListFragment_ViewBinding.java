/*
 * Wires the approval list fragment's views into ApprovalListFragment and routes two batch buttons
 * to its batch pass and no-pass handlers. The constructor fills eight fields from the fragment's
 * root view and attaches debounced click listeners. unbind nulls those fields, detaches both
 * listeners, and may run only once.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;

public class ApprovalListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind, after which another unbind throws.
   */
  private ApprovalListFragment target;

  /**
   * Held only to detach the batch buttons' listeners; the buttons themselves get no fragment
   * field.
   */
  private View batchPassView;
  private View batchNoPassView;

  /**
   * There is no single-argument form here, since a fragment has no window to fall back on. The
   * caller must supply the source view.
   */
  public ApprovalListFragment_ViewBinding(final ApprovalListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'mRecyclerView'", MultifunctionRecyclerView.class);
    // Plain View lookup with no cast, so any view type at empty_view is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyLogo = Utils.findRequiredViewAsType(source, R.id.iv_empty_logo, "field 'mEmptyLogo'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mEmptyText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_approval_form, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutBatch = Utils.findRequiredViewAsType(source, R.id.layout_batch_operation, "field 'mLayoutBatch'", LinearLayout.class);
    target.mRefreshLayoutOfNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'mRefreshLayoutOfNoData'", SwipeRefreshLayout.class);
    // mProgress is found at rl_mk_loader, the same id the detail activity binds as rl_mk_loader.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_mk_loader, "field 'mProgress'", RelativeLayout.class);
    // Click-only binding: the description lists just the method, and a missing button throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_batch_pass, "method 'onBatchPassEvent'");
    batchPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchPassEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_no_pass, "method 'onBatchNoPassEvent'");
    batchNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchNoPassEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyLogo = null;
    target.mEmptyText = null;
    target.mRefreshLayout = null;
    target.mLayoutBatch = null;
    target.mRefreshLayoutOfNoData = null;
    target.mProgress = null;

    // Removing the listeners drops the buttons' hold on them, and each listener captures the
    // fragment.
    batchPassView.setOnClickListener(null);
    batchPassView = null;
    batchNoPassView.setOnClickListener(null);
    batchNoPassView = null;
  }
}
