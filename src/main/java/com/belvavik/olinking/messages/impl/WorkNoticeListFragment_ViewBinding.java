/*
 * Binds WorkNoticeListFragment's recycler view from the given root view and nulls it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class WorkNoticeListFragment_ViewBinding implements Unbinder {
  private WorkNoticeListFragment target;

  public WorkNoticeListFragment_ViewBinding(WorkNoticeListFragment target, View source) {
    this.target = target;

    // The view must exist with this id and be a RecyclerView, or the lookup fails naming field
    // mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_work_notice_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkNoticeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
