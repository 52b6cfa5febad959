/*
 * Wires the schedule row holder: its constructor finds each required child view by ID in the row
 * view and assigns it to the matching holder field. unbind releases the holder and nulls every one
 * of those fields, and a second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.belvavik.olinking.application.teamdynamic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class TeamDynamicAdapter$TeamDynamicViewHolder_ViewBinding implements Unbinder {
  private TeamDynamicAdapter.TeamDynamicViewHolder target;

  public TeamDynamicAdapter$TeamDynamicViewHolder_ViewBinding(TeamDynamicAdapter.TeamDynamicViewHolder target,
      View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvEnd'", TextView.class);
    target.tvTimeMark = Utils.findRequiredViewAsType(source, R.id.tv_time_mark, "field 'tvTimeMark'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_tean_dynamic_content, "field 'tvContent'", TextView.class);
    // The two connector lines are plain Views, so no type cast is requested.
    target.viewLineUp = Utils.findRequiredView(source, R.id.view_top, "field 'viewLineUp'");
    target.viewLineDown = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewLineDown'");
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'pvAvatar'", PortraitView.class);
    target.llUserIcon = Utils.findRequiredViewAsType(source, R.id.ll_user_icon, "field 'llUserIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamDynamicAdapter.TeamDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvTimeMark = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.viewLineUp = null;
    target.viewLineDown = null;
    target.pvAvatar = null;
    target.llUserIcon = null;
  }
}
