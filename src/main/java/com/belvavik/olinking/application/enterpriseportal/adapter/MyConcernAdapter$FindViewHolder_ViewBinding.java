/*
 * Connects a MyConcernAdapter.FindViewHolder to its row. The constructor finds the logo, name, tag
 * layout, cancel button and certification icon by id in the source view, casting each to its
 * field's type. unbind nulls the same five fields, so the holder no longer references those views.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayout;

public class MyConcernAdapter$FindViewHolder_ViewBinding implements Unbinder {
  private MyConcernAdapter.FindViewHolder target;

  public MyConcernAdapter$FindViewHolder_ViewBinding(MyConcernAdapter.FindViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception quoting the field description if the id is
    // missing from the source view or the view is of another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
    target.btn_cancel_concern = Utils.findRequiredViewAsType(source, R.id.btn_cancel_concern, "field 'btn_cancel_concern'", Button.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyConcernAdapter.FindViewHolder target = this.target;
    // Because target is cleared before the fields are, a second unbind throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tagLayout = null;
    target.btn_cancel_concern = null;
    target.iv_authentication = null;
  }
}
