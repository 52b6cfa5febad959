/*
 * Fills a TitleViewHolder's tvTitle from the row's tv_title view on construction and clears it on
 * unbind; a second unbind throws because the stored target is already null.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SelectWorkflowAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private SelectWorkflowAdapter.TitleViewHolder target;

  public SelectWorkflowAdapter$TitleViewHolder_ViewBinding(SelectWorkflowAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming tvTitle, if tv_title is absent or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectWorkflowAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
