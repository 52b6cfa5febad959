/*
 * Binds the two child views of a start-approval row holder by resource id and clears them again.
 * The constructor stores each found view into the holder's tv and gl fields. unbind nulls both
 * fields and can run only once.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.GridLayoutOA;

public class SelectFormAdapter$StartApprovalViewHolder_ViewBinding implements Unbinder {
  private SelectFormAdapter.StartApprovalViewHolder target;

  public SelectFormAdapter$StartApprovalViewHolder_ViewBinding(SelectFormAdapter.StartApprovalViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_vh_start_appr, "field 'tv'", TextView.class);
    target.gl = Utils.findRequiredViewAsType(source, R.id.gl_vh_start_approval, "field 'gl'", GridLayoutOA.class);
  }

  @Override
  public void unbind() {
    SelectFormAdapter.StartApprovalViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.gl = null;
  }
}
