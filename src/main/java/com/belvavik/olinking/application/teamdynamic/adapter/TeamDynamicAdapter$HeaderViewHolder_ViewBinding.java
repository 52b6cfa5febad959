/*
 * Assigns the header holder's text view, found by ID in the item view, and clears it again on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.belvavik.olinking.application.teamdynamic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class TeamDynamicAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TeamDynamicAdapter.HeaderViewHolder target;

  public TeamDynamicAdapter$HeaderViewHolder_ViewBinding(TeamDynamicAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_text_header, "field 'mHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDynamicAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
