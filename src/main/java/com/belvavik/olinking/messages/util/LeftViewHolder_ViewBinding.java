/*
 * Connects a LeftViewHolder to the views of its row: the constructor looks up each child view by
 * id in the row's root and stores it in the matching holder field, and unbind later clears those
 * same fields. One binding object serves one holder; the constructor must run before any holder
 * field is read, and unbind may run only once. The bound fields include the file progress bar that
 * ActiveMessagePool.notify updates for left rows.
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
import com.belvavik.olinking.customerview.TextViewCorner;
import com.tuyenmonkey.mkloader.MKLoader;

public class LeftViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which holder to clear; it is set to null there, which is also how a
   * repeated unbind is detected.
   */
  private LeftViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class; a missing id or
   * a view of an unrelated class makes the lookup fail instead of leaving a null field, and the
   * quoted field name only labels the field in that failure.
   */
  public LeftViewHolder_ViewBinding(LeftViewHolder target, View source) {
    this.target = target;

    // Common row parts come first: date, avatar, name and text views, followed by the photo and
    // audio views.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_chat_text, "field 'tvText'", TextView.class);
    target.tv_undefined_message = Utils.findRequiredViewAsType(source, R.id.tv_undefined_message, "field 'tv_undefined_message'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvDuration'", TextView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio_play, "field 'btnAudio'", AudioPlayButton.class);
    target.ivUnreadAudio = Utils.findRequiredViewAsType(source, R.id.iv_unread_audio_icon, "field 'ivUnreadAudio'", ImageView.class);
    // Location and voice containers are bound as LinearLayout; if the layout uses another
    // container type, the class argument here has to change with it.
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_map_view, "field 'layoutLocation'", LinearLayout.class);
    target.ll_voice_content = Utils.findRequiredViewAsType(source, R.id.ll_voice_content, "field 'll_voice_content'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.mLayoutApproval = Utils.findRequiredViewAsType(source, R.id.layout_approval, "field 'mLayoutApproval'", LinearLayout.class);
    target.mApplName = Utils.findRequiredViewAsType(source, R.id.tv_appl_name, "field 'mApplName'", TextView.class);
    target.mApplContent = Utils.findRequiredViewAsType(source, R.id.tv_appl_content, "field 'mApplContent'", TextView.class);
    target.mApplStatus = Utils.findRequiredViewAsType(source, R.id.tv_appl_status, "field 'mApplStatus'", TextView.class);
    target.mCreatorInfo = Utils.findRequiredViewAsType(source, R.id.tv_creator_info, "field 'mCreatorInfo'", TextView.class);
    // File block; vPb, bound from R.id.pb_file, is the bar that ActiveMessagePool.notify sets for
    // content type 5 on left rows.
    target.vLayoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'vLayoutFile'", LinearLayout.class);
    target.vFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'vFile'", TextView.class);
    target.vPb = Utils.findRequiredViewAsType(source, R.id.pb_file, "field 'vPb'", ProgressBar.class);
    target.vLayoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'vLayoutCard'", LinearLayout.class);
    target.vPv = Utils.findRequiredViewAsType(source, R.id.pv_card_avatar, "field 'vPv'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'vName'", TextView.class);
    target.vDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'vDes'", TextView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitle'", TextView.class);
    target.newsInfo = Utils.findRequiredViewAsType(source, R.id.tv_news_info, "field 'newsInfo'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'newsContent'", TextView.class);
    target.newsLogo = Utils.findRequiredViewAsType(source, R.id.iv_news_logo, "field 'newsLogo'", ImageView.class);
    // The class passed for each id must be the view's real class or one of its superclasses, or
    // the lookup fails when the row is bound.
    target.mk_loader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
    target.layout_module = Utils.findRequiredViewAsType(source, R.id.layout_module, "field 'layout_module'", LinearLayout.class);
    target.pv_module_avatar = Utils.findRequiredViewAsType(source, R.id.pv_module_avatar, "field 'pv_module_avatar'", ImageView.class);
    target.tv_module_avatar = Utils.findRequiredViewAsType(source, R.id.tv_module_avatar, "field 'tv_module_avatar'", TextViewCorner.class);
    target.tv_module_name = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tv_module_name'", TextView.class);
  }

  /**
   * Detaches the holder from its views so they are no longer reachable through its fields.
   */
  @Override
  public void unbind() {
    LeftViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared; the holder stays
    // reachable through the local for the lines below.
    this.target = null;

    // Nulls every field set in the constructor, in the same order; any field added there needs a
    // matching line here, or the holder keeps that view.
    target.tvDate = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvText = null;
    target.tv_undefined_message = null;
    target.ivPhoto = null;
    target.tvDuration = null;
    target.btnAudio = null;
    target.ivUnreadAudio = null;
    target.layoutLocation = null;
    target.ll_voice_content = null;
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
    target.mk_loader = null;
    target.layout_module = null;
    target.pv_module_avatar = null;
    target.tv_module_avatar = null;
    target.tv_module_name = null;
  }
}
