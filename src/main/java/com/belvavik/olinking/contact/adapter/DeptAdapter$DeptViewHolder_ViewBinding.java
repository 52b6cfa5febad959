/*
 * Looks up tv_flag, tv_content and iv_arrow of a DeptAdapter row holder by id, and nulls them
 * again on unbind.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DeptAdapter$DeptViewHolder_ViewBinding implements Unbinder {
  private DeptAdapter.DeptViewHolder target;

  public DeptAdapter$DeptViewHolder_ViewBinding(DeptAdapter.DeptViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes these lookups throw when the holder is
    // created.
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.flag_dept, "field 'tv_flag'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content_dept, "field 'tv_content'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.arrow_dept, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeptAdapter.DeptViewHolder target = this.target;
    // Only the first unbind succeeds; target is cleared next, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flag = null;
    target.tv_content = null;
    target.iv_arrow = null;
  }
}
