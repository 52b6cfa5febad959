/*
 * Binds the find-service row holder for ButterKnife. The constructor looks up four views by id,
 * each required and checked for type: the logo PortraitView, the name text, the TagLayout and the
 * certification badge. unbind() nulls all four fields.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayout;

public class FindServiceAdapter$FindViewHolder_ViewBinding implements Unbinder {
  private FindServiceAdapter.FindViewHolder target;

  public FindServiceAdapter$FindViewHolder_ViewBinding(FindServiceAdapter.FindViewHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindServiceAdapter.FindViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind() fails here with
    // IllegalStateException instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tagLayout = null;
    target.iv_authentication = null;
  }
}
