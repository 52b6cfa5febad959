/*
 * Looks up the enterprise row's name text, current-company label and next-arrow image by id and
 * stores them in the holder's fields. unbind nulls the fields and the stored holder.
 */
package com.belvavik.olinking.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MyEnterpriseAdapter$MyEntViewHolder_ViewBinding implements Unbinder {
  private MyEnterpriseAdapter.MyEntViewHolder target;

  public MyEnterpriseAdapter$MyEntViewHolder_ViewBinding(
      MyEnterpriseAdapter.MyEntViewHolder target, View source) {
    this.target = target;

    target.tv_horz_items = Utils.findRequiredViewAsType(source, R.id.tv_horz_items, "field 'tv_horz_items'", TextView.class);
    target.tv_current_company = Utils.findRequiredViewAsType(source, R.id.tv_current_company, "field 'tv_current_company'", TextView.class);
    // The arrow view must be an ImageView; a view of another type under this id makes the lookup
    // throw.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyEnterpriseAdapter.MyEntViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind call throws above.
    this.target = null;

    target.tv_horz_items = null;
    target.tv_current_company = null;
    target.ivNext = null;
  }
}
