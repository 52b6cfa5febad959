/*
 * Wires an IndustryAdapter.AreaViewHolder to its row views. The constructor looks up the
 * background layout and the name text by id in the source view and stores them in the holder's
 * fields. unbind later clears those fields, and after that the binding can't be used again.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class IndustryAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.AreaViewHolder target;

  public IndustryAdapter$AreaViewHolder_ViewBinding(IndustryAdapter.AreaViewHolder target,
      View source) {
    this.target = target;

    target.rl_area_list_item_bg = Utils.findRequiredViewAsType(source, R.id.rl_area_list_item_bg, "field 'rl_area_list_item_bg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryAdapter.AreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_area_list_item_bg = null;
    target.tvName = null;
  }
}
