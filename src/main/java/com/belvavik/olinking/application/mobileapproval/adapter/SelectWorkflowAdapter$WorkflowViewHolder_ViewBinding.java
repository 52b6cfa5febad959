/*
 * Binds a WorkflowViewHolder's icon and name views to the ids iv and tv in its row layout, and
 * releases both on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SelectWorkflowAdapter$WorkflowViewHolder_ViewBinding implements Unbinder {
  private SelectWorkflowAdapter.WorkflowViewHolder target;

  public SelectWorkflowAdapter$WorkflowViewHolder_ViewBinding(
      SelectWorkflowAdapter.WorkflowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or the view is of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivIcon'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectWorkflowAdapter.WorkflowViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
