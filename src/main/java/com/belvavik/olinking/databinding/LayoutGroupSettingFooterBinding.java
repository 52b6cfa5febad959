/*
 * Holds the nine required child views of one inflated layout_group_setting_footer tree as final
 * fields. Both inflate overloads end in bind, and callers may also call bind directly on an
 * existing view tree. bind looks up each child by ID in a fixed order and calls the private
 * constructor only once every lookup has succeeded. If any child is absent, construction stops
 * with a NullPointerException that names the first missing ID, so a binding object never holds a
 * null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CheckItemView;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class LayoutGroupSettingFooterBinding implements ViewBinding {
  /**
   * Root passed to bind, stored as a LinearLayout because bind casts it to that type before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFooter;

  @NonNull
  public final CheckItemView cbAvoidDisturb;

  @NonNull
  public final CheckItemView cbTopChat;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final SimpleItemView tvEmptyChatRecord;

  @NonNull
  public final SimpleItemView tvGroupBarCode;

  @NonNull
  public final SimpleItemView tvGroupName;

  @NonNull
  public final SimpleItemView tvLookUpChatRecord;

  @NonNull
  public final SimpleItemView tvReport;

  private LayoutGroupSettingFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnFooter,
      @NonNull CheckItemView cbAvoidDisturb, @NonNull CheckItemView cbTopChat,
      @NonNull LinearLayout llGroupName, @NonNull SimpleItemView tvEmptyChatRecord,
      @NonNull SimpleItemView tvGroupBarCode, @NonNull SimpleItemView tvGroupName,
      @NonNull SimpleItemView tvLookUpChatRecord, @NonNull SimpleItemView tvReport) {
    this.rootView = rootView;
    this.btnFooter = btnFooter;
    this.cbAvoidDisturb = cbAvoidDisturb;
    this.cbTopChat = cbTopChat;
    this.llGroupName = llGroupName;
    this.tvEmptyChatRecord = tvEmptyChatRecord;
    this.tvGroupBarCode = tvGroupBarCode;
    this.tvGroupName = tvGroupName;
    this.tvLookUpChatRecord = tvLookUpChatRecord;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params,
    // and the view is added by hand below when asked.
    View root = inflater.inflate(R.layout.layout_group_setting_footer, parent, false);
    // A true attachToParent requires a non-null parent, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupSettingFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the view that was not found. For example, if btn_footer and cb_avoid_disturb are found but
    // cb_top_chat is not, id is R.id.cb_top_chat, the six later lookups never run, and the error
    // names cb_top_chat.
    missingId: {
      id = R.id.btn_footer;
      Button btnFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnFooter == null) {
        break missingId;
      }

      id = R.id.cb_avoid_disturb;
      CheckItemView cbAvoidDisturb = ViewBindings.findChildViewById(rootView, id);
      if (cbAvoidDisturb == null) {
        break missingId;
      }

      id = R.id.cb_top_chat;
      CheckItemView cbTopChat = ViewBindings.findChildViewById(rootView, id);
      if (cbTopChat == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.tv_empty_chat_record;
      SimpleItemView tvEmptyChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_group_bar_code;
      SimpleItemView tvGroupBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBarCode == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      SimpleItemView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_look_up_chat_record;
      SimpleItemView tvLookUpChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUpChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_report;
      SimpleItemView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of
      // returning a binding.
      return new LayoutGroupSettingFooterBinding((LinearLayout) rootView, btnFooter, cbAvoidDisturb,
          cbTopChat, llGroupName, tvEmptyChatRecord, tvGroupBarCode, tvGroupName,
          tvLookUpChatRecord, tvReport);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
