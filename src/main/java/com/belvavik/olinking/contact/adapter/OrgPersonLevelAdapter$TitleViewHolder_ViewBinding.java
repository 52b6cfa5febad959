/*
 * Binds the text view of a heading row into OrgPersonLevelAdapter.TitleViewHolder by id lookup
 * under the source view. unbind nulls that field and the stored target, so a repeated unbind
 * throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgPersonLevelAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrgPersonLevelAdapter.TitleViewHolder target;

  public OrgPersonLevelAdapter$TitleViewHolder_ViewBinding(OrgPersonLevelAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgPersonLevelAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
