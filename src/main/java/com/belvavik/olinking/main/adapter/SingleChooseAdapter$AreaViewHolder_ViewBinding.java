/*
 * Binds the three views of a SingleChooseAdapter row holder to their layout ids and clears them
 * again on unbind. The constructor looks each view up in the given row view and casts it to the
 * field's type, so a layout lacking one of these ids fails as soon as the holder is created.
 */
package com.belvavik.olinking.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SingleChooseAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private SingleChooseAdapter.AreaViewHolder target;

  public SingleChooseAdapter$AreaViewHolder_ViewBinding(SingleChooseAdapter.AreaViewHolder target,
      View source) {
    this.target = target;

    target.rl_area_list_item_bg = Utils.findRequiredViewAsType(source, R.id.rl_area_list_item_bg, "field 'rl_area_list_item_bg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_choice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'iv_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleChooseAdapter.AreaViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_area_list_item_bg = null;
    target.tvName = null;
    target.iv_choice = null;
  }
}
