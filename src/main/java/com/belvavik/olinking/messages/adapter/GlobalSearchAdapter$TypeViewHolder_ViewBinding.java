/*
 * Binds the single tvType field of a GlobalSearchAdapter.TypeViewHolder to tv_type and nulls it
 * when unbound; unbinding twice throws IllegalStateException.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class GlobalSearchAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.TypeViewHolder target;

  public GlobalSearchAdapter$TypeViewHolder_ViewBinding(GlobalSearchAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_type is missing or is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
