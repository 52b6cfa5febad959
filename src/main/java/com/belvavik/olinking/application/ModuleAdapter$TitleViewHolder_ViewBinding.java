/*
 * Attaches the header text view of a section title row to its holder and releases it on unbind; a
 * second unbind throws.
 */
package com.belvavik.olinking.application;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ModuleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ModuleAdapter.TitleViewHolder target;

  public ModuleAdapter$TitleViewHolder_ViewBinding(ModuleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The field is named tv but its view id is tvTitle, the id the header layout must contain.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ModuleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
