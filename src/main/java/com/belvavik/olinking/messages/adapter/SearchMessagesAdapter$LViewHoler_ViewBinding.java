/*
 * Fills the avatar, name, time and message views of a SearchMessagesAdapter.LViewHoler from its
 * item view, and nulls all four on unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchMessagesAdapter$LViewHoler_ViewBinding implements Unbinder {
  private SearchMessagesAdapter.LViewHoler target;

  /**
   * Each field is looked up by id and type; a missing or mistyped view fails at construction with
   * an error naming that field.
   */
  public SearchMessagesAdapter$LViewHoler_ViewBinding(SearchMessagesAdapter.LViewHoler target,
      View source) {
    this.target = target;

    target.vPortrait = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'vPortrait'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vName'", TextView.class);
    target.vTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTime'", TextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'vMessage'", TextView.class);
  }

  /**
   * Target is cleared first, so a second unbind throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    SearchMessagesAdapter.LViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPortrait = null;
    target.vName = null;
    target.vTime = null;
    target.vMessage = null;
  }
}
