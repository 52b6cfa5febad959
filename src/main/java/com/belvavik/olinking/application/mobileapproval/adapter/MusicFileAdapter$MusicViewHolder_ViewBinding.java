/*
 * Fills a MusicViewHolder's name and size TextViews from its row view when constructed, and clears
 * them again on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MusicFileAdapter$MusicViewHolder_ViewBinding implements Unbinder {
  private MusicFileAdapter.MusicViewHolder target;

  public MusicFileAdapter$MusicViewHolder_ViewBinding(MusicFileAdapter.MusicViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView; the quoted
    // field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicFileAdapter.MusicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
  }
}
