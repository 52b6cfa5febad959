/*
 * Maps the activity_chat_setting layout onto typed fields under a LinearLayout root: a clear-chat
 * TextView, a LinearLayout row, two SwitchButton toggles and the title bar. inflate builds the
 * tree and passes it to bind. bind finds the five children by id in field order and only then
 * builds the holder; the first id not found is named in a NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearChat;

  @NonNull
  public final LinearLayout llUsePhoneCall;

  /**
   * Both switches are SwitchButton widgets; the holder only exposes them and neither reads nor
   * sets their checked state.
   */
  @NonNull
  public final SwitchButton sbIosUsePhoneCall;

  @NonNull
  public final SwitchButton sbIosVoice;

  @NonNull
  public final TitleView title;

  private ActivityChatSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView clearChat,
      @NonNull LinearLayout llUsePhoneCall, @NonNull SwitchButton sbIosUsePhoneCall,
      @NonNull SwitchButton sbIosVoice, @NonNull TitleView title) {
    this.rootView = rootView;
    this.clearChat = clearChat;
    this.llUsePhoneCall = llUsePhoneCall;
    this.sbIosUsePhoneCall = sbIosUsePhoneCall;
    this.sbIosVoice = sbIosVoice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params. Attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving the block by break keeps id at the failed lookup. For example, a layout that has the
    // three ids before sb_ios_voice but lacks sb_ios_voice reports sb_ios_voice.
    missingId: {
      id = R.id.clear_chat;
      TextView clearChat = ViewBindings.findChildViewById(rootView, id);
      if (clearChat == null) {
        break missingId;
      }

      id = R.id.ll_use_phone_call;
      LinearLayout llUsePhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (llUsePhoneCall == null) {
        break missingId;
      }

      id = R.id.sb_ios_use_phone_call;
      SwitchButton sbIosUsePhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (sbIosUsePhoneCall == null) {
        break missingId;
      }

      id = R.id.sb_ios_voice;
      SwitchButton sbIosVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbIosVoice == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityChatSettingBinding((LinearLayout) rootView, clearChat, llUsePhoneCall,
          sbIosUsePhoneCall, sbIosVoice, title);
    }
    // getResourceName gives a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
