/*
 * Fills a menubar row holder's arrow image and title text by id from the row view and clears both
 * on unbind. A second unbind throws IllegalStateException because target is nulled on the first
 * call.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class HorizontalMenubarAdapter$LViewHolder_ViewBinding implements Unbinder {
  private HorizontalMenubarAdapter.LViewHolder target;

  public HorizontalMenubarAdapter$LViewHolder_ViewBinding(HorizontalMenubarAdapter.LViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view there has
    // another type.
    target.vArrow = Utils.findRequiredViewAsType(source, R.id.iv, "field 'vArrow'", ImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'vTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalMenubarAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vArrow = null;
    target.vTitle = null;
  }
}
