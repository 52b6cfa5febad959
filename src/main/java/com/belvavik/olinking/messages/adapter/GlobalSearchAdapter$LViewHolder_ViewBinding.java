/*
 * Binds the five views of a GlobalSearchAdapter.LViewHolder: tv_groud_type, portrait, name, time
 * and message. The constructor resolves each from the given source view and stops with an
 * exception at the first id that is missing or has the wrong type. unbind sets all five back to
 * null and can run only once.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GlobalSearchAdapter$LViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.LViewHolder target;

  public GlobalSearchAdapter$LViewHolder_ViewBinding(GlobalSearchAdapter.LViewHolder target, View source) {
    this.target = target;

    target.tv_groud_type = Utils.findRequiredViewAsType(source, R.id.tv_groud_type, "field 'tv_groud_type'", TextView.class);
    target.vPortrait = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'vPortrait'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vName'", TextView.class);
    target.vTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTime'", TextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'vMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before nulling this.target lets the fields be cleared after the binding
    // itself has let go of the holder.
    GlobalSearchAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_groud_type = null;
    target.vPortrait = null;
    target.vName = null;
    target.vTime = null;
    target.vMessage = null;
  }
}
