/*
 * Connects one MidViewHolder to the views of its row and later releases them. The constructor
 * looks up each child of source by resource id, casts it to the field's declared type and stores
 * it in the holder. unbind then sets the same fields to null and drops the holder. The two methods
 * must stay in step: every field assigned in the constructor is cleared in unbind, so a new bound
 * view needs a line in each.
 */
package com.belvavik.olinking.messages.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class MidViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MidViewHolder target;

  /**
   * source must contain a view of a matching type for every id below, because
   * findRequiredViewAsType throws IllegalStateException when a view is absent or cannot be cast,
   * naming the quoted field in its message.
   */
  public MidViewHolder_ViewBinding(MidViewHolder target, View source) {
    this.target = target;

    // The third argument is only text for the error message; the field itself is set by the plain
    // assignment.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_chat_text, "field 'tvText'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvDuration'", TextView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio_play, "field 'btnAudio'", AudioPlayButton.class);
    target.ivUnreadAudio = Utils.findRequiredViewAsType(source, R.id.iv_unread_audio_icon, "field 'ivUnreadAudio'", ImageView.class);
    // The location, approval, file, card and news groups below are all required, so the one row
    // layout has to hold the views of every message kind.
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_map_view, "field 'layoutLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.mLayoutApproval = Utils.findRequiredViewAsType(source, R.id.layout_approval, "field 'mLayoutApproval'", LinearLayout.class);
    target.mApplName = Utils.findRequiredViewAsType(source, R.id.tv_appl_name, "field 'mApplName'", TextView.class);
    target.mApplContent = Utils.findRequiredViewAsType(source, R.id.tv_appl_content, "field 'mApplContent'", TextView.class);
    target.mApplStatus = Utils.findRequiredViewAsType(source, R.id.tv_appl_status, "field 'mApplStatus'", TextView.class);
    target.mCreatorInfo = Utils.findRequiredViewAsType(source, R.id.tv_creator_info, "field 'mCreatorInfo'", TextView.class);
    target.vLayoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'vLayoutFile'", LinearLayout.class);
    target.vFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'vFile'", TextView.class);
    target.vPb = Utils.findRequiredViewAsType(source, R.id.pb_file, "field 'vPb'", ProgressBar.class);
    target.vLayoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'vLayoutCard'", LinearLayout.class);
    target.vPv = Utils.findRequiredViewAsType(source, R.id.pv_card_avatar, "field 'vPv'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'vName'", TextView.class);
    target.vDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'vDes'", TextView.class);
    target.layoutNews=Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.newsTitle=Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitle'", TextView.class);
    target.newsInfo=Utils.findRequiredViewAsType(source, R.id.tv_news_info, "field 'newsInfo'", TextView.class);
    target.newsContent=Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'newsContent'", TextView.class);
    target.newsLogo=Utils.findRequiredViewAsType(source, R.id.iv_news_logo, "field 'newsLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local first so the field can be cleared before the holder's views
    // are.
    MidViewHolder target = this.target;
    // A second unbind finds target null and fails here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields, in the same order, that the constructor set, so the holder no longer
    // refers to the row's views.
    target.tvDate = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvText = null;
    target.ivPhoto = null;
    target.tvDuration = null;
    target.btnAudio = null;
    target.ivUnreadAudio = null;
    target.layoutLocation = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.mLayoutApproval = null;
    target.mApplName = null;
    target.mApplContent = null;
    target.mApplStatus = null;
    target.mCreatorInfo = null;
    target.vLayoutFile = null;
    target.vFile = null;
    target.vPb = null;
    target.vLayoutCard = null;
    target.vPv = null;
    target.vName = null;
    target.vDes = null;
    target.layoutNews = null;
    target.newsTitle = null;
    target.newsInfo = null;
    target.newsContent = null;
    target.newsLogo = null;
  }
}
