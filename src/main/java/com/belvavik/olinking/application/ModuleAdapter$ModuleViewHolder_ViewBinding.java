/*
 * Attaches the icon, label and font-icon views of one module grid cell to its holder when the
 * holder calls ButterKnife.bind, and releases them on unbind.
 */
package com.belvavik.olinking.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TextViewCorner;

public class ModuleAdapter$ModuleViewHolder_ViewBinding implements Unbinder {
  private ModuleAdapter.ModuleViewHolder target;

  public ModuleAdapter$ModuleViewHolder_ViewBinding(ModuleAdapter.ModuleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a layout without the id makes binding throw, naming the field in
    // the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextViewCorner.class);
  }

  @Override
  public void unbind() {
    ModuleAdapter.ModuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.icon = null;
    target.item = null;
    target.tv_icon = null;
  }
}
