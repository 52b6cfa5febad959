/*
 * Binds the eight views of a circulation list row to the matching fields of
 * CirculationListAdapter.CirculationViewHolder, then clears them again on unbind. The constructor
 * looks each view id up under the given source view. unbind nulls exactly the same fields and may
 * be called only once for each binding object.
 */
package com.belvavik.olinking.application.circulation.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class CirculationListAdapter$CirculationViewHolder_ViewBinding implements Unbinder {
  private CirculationListAdapter.CirculationViewHolder target;

  public CirculationListAdapter$CirculationViewHolder_ViewBinding(
      CirculationListAdapter.CirculationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the given class, so a row layout lacking any of these ids fails as soon as it is
    // bound.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_edit, "field 'checkBox'", CheckBox.class);
    target.pvUserIcon = Utils.findRequiredViewAsType(source, R.id.pv_user_icon, "field 'pvUserIcon'", PortraitView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivIsReaded = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivIsReaded'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
  }

  @Override
  public void unbind() {
    CirculationListAdapter.CirculationViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.pvUserIcon = null;
    target.tvTheme = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.ivIsReaded = null;
    target.tvComment = null;
    target.tvAttachment = null;
  }
}
