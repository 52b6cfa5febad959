/*
 * ButterKnife binding for ModuleGridAdapter.TitleViewHolder. The constructor fills the tv field
 * from the tvTitle view and throws if the layout lacks it; unbind clears the field again.
 */
package com.belvavik.olinking.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ModuleGridAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ModuleGridAdapter.TitleViewHolder target;

  @UiThread
  public ModuleGridAdapter$TitleViewHolder_ViewBinding(ModuleGridAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleGridAdapter.TitleViewHolder target = this.target;
    // target is nulled before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
