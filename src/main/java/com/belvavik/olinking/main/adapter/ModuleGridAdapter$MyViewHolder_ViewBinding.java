/*
 * ButterKnife binding for ModuleGridAdapter.MyViewHolder. The constructor fills the holder's icon
 * and name fields from the row view and throws if either id is missing from the layout; unbind
 * sets both fields back to null.
 */
package com.belvavik.olinking.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ModuleGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ModuleGridAdapter.MyViewHolder target;

  @UiThread
  public ModuleGridAdapter$MyViewHolder_ViewBinding(ModuleGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleGridAdapter.MyViewHolder target = this.target;
    // unbind may run only once: target is cleared first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
