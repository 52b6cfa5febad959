/*
 * Connects one RightViewHolder to the views of its row and later releases them. The constructor
 * looks up each child of source by resource id, casts it to the field's type and stores it. unbind
 * nulls those fields and drops the holder, and a second unbind throws. Its bindings differ from
 * the middle-row binder's: the photo is a ProgressImageView, and it also binds a voice container,
 * module views, a view for undefined messages, a resend icon and an MKLoader, but no unread-audio
 * icon.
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
import com.belvavik.olinking.customerview.ProgressImageView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.tuyenmonkey.mkloader.MKLoader;

public class RightViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared.
   */
  private RightViewHolder target;

  /**
   * Every id below is required: findRequiredViewAsType throws IllegalStateException when source
   * lacks the view or it cannot be cast to the given class, so the row layout must hold all of
   * them.
   */
  public RightViewHolder_ViewBinding(RightViewHolder target, View source) {
    this.target = target;

      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
      target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_chat_text, "field 'tvText'", TextView.class);
      // The photo is bound as a ProgressImageView, so the layout's iv_photo must be that view or a
      // subclass of it.
      target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ProgressImageView.class);
      target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvDuration'", TextView.class);
      target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio_play, "field 'btnAudio'", AudioPlayButton.class);
      target.ll_voice_content=Utils.findRequiredViewAsType(source, R.id.ll_voice_content, "field 'll_voice_content'", LinearLayout.class);;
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
      // The module views sit between the card views, so the card's vDes is bound after them; the
      // order here does not matter, since each lookup is independent.
      target.layout_module = Utils.findRequiredViewAsType(source, R.id.layout_module, "field 'layout_module'", LinearLayout.class);
      target.pv_module_avatar = Utils.findRequiredViewAsType(source, R.id.pv_module_avatar, "field 'pv_module_avatar'", ImageView.class);
      target.tv_module_avatar = Utils.findRequiredViewAsType(source, R.id.tv_module_avatar, "field 'tv_module_avatar'", TextViewCorner.class);
      target.tv_module_name = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tv_module_name'", TextView.class);
      target.vDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'vDes'", TextView.class);
      target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
      target.newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitle'", TextView.class);
      // Bound among the news views but unrelated to them by id; a layout without it fails here.
      target.tv_undefined_message = Utils.findRequiredViewAsType(source, R.id.tv_undefined_message, "field 'tv_undefined_message'", TextView.class);
      target.newsInfo = Utils.findRequiredViewAsType(source, R.id.tv_news_info, "field 'newsInfo'", TextView.class);
      target.newsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'newsContent'", TextView.class);
      target.newsLogo = Utils.findRequiredViewAsType(source, R.id.iv_news_logo, "field 'newsLogo'", ImageView.class);
      // The resend icon and the MKLoader from an external library are required as well, so the
      // layout must declare the loader's class for the cast to succeed.
      target.vResend = Utils.findRequiredViewAsType(source, R.id.iv_resend, "field 'vResend'", ImageView.class);
      target.mk_loader=Utils.findRequiredViewAsType(source, R.id.mk_loader,"field 'mk_loader'",MKLoader.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local so the field can be cleared first and a repeat call caught.
    RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

      // Nulls exactly the fields the constructor set, in the same order, so the holder keeps no
      // reference to the row's views; a field bound above but left out here would stay attached.
      target.tvDate = null;
      target.tvName = null;
      target.ivAvatar = null;
      target.tvText = null;
      target.ivPhoto = null;
      target.tvDuration = null;
      target.btnAudio = null;
      target.ll_voice_content=null;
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
      target.layout_module = null;
      target.pv_module_avatar = null;
      target.tv_module_avatar = null;
      target.tv_module_name = null;
      target.vDes = null;
      target.layoutNews = null;
      target.newsTitle = null;
      target.tv_undefined_message = null;
      target.newsInfo = null;
      target.newsContent = null;
      target.newsLogo = null;
      target.vResend = null;
      target.mk_loader = null;
  }
}
