/*
 * Binds a GlobalSearchAdapter.GroupViewHolder's name, tv_groud_type and icon views from its row
 * view and nulls them on unbind. The name is read from tv_group_name and the icon from
 * pv_org_icon, so the row layout must contain those ids.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GlobalSearchAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.GroupViewHolder target;

  public GlobalSearchAdapter$GroupViewHolder_ViewBinding(GlobalSearchAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvName'", TextView.class);
    target.tv_groud_type = Utils.findRequiredViewAsType(source, R.id.tv_groud_type, "field 'tv_groud_type'", TextView.class);
    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.pv_org_icon, "field 'pvIcon'", PortraitView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.GroupViewHolder target = this.target;
    // unbind works once: target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_groud_type = null;
    target.pvIcon = null;
  }
}
