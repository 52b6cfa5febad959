/*
 * Fills the logo, name, content and button views of an InviteEnterpriseAdapter.InviteEntViewHolder
 * by id from its item view, and nulls them all on unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InviteEnterpriseAdapter$InviteEntViewHolder_ViewBinding implements Unbinder {
  private InviteEnterpriseAdapter.InviteEntViewHolder target;

  /**
   * Each lookup goes through findRequiredViewAsType, which fails with an error naming the field if
   * the id is absent from the layout or the view is of another type.
   */
  public InviteEnterpriseAdapter$InviteEntViewHolder_ViewBinding(
      InviteEnterpriseAdapter.InviteEntViewHolder target, View source) {
    this.target = target;

    target.logol = Utils.findRequiredViewAsType(source, R.id.logol_invite_ent_vh, "field 'logol'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_invite_ent_vh, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_invite_ent_vh, "field 'content'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_invite_ent_vh, "field 'btn'", Button.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    InviteEnterpriseAdapter.InviteEntViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logol = null;
    target.name = null;
    target.content = null;
    target.btn = null;
  }
}
