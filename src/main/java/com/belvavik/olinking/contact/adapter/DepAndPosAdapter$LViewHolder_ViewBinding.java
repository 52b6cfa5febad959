/*
 * Looks up vLayoutDep, vDep, vLayoutPos and vPos of a DepAndPosAdapter row holder by id, and nulls
 * them again on unbind.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DepAndPosAdapter$LViewHolder_ViewBinding implements Unbinder {
  private DepAndPosAdapter.LViewHolder target;

  public DepAndPosAdapter$LViewHolder_ViewBinding(DepAndPosAdapter.LViewHolder target, View source) {
    this.target = target;

    // ll_dep must be a RelativeLayout and ll_pos a LinearLayout in the row layout; a missing id or
    // a view of another class makes the lookup throw.
    target.vLayoutDep = Utils.findRequiredViewAsType(source, R.id.ll_dep, "field 'vLayoutDep'", RelativeLayout.class);
    target.vDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'vDep'", TextView.class);
    target.vLayoutPos = Utils.findRequiredViewAsType(source, R.id.ll_pos, "field 'vLayoutPos'", LinearLayout.class);
    target.vPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'vPos'", TextView.class);
  }

  @Override
  public void unbind() {
    DepAndPosAdapter.LViewHolder target = this.target;
    // Cleared bindings cannot be cleared again, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayoutDep = null;
    target.vDep = null;
    target.vLayoutPos = null;
    target.vPos = null;
  }
}
