/*
 * Maps the activity_settings layout onto a LinearLayout root, one TextView and four
 * HorizontalItemsView entries. inflate builds the views and calls bind. bind finds each of the
 * five ids in turn and either builds the binding or throws, naming the first id it could not find.
 * The fields are final and are set only through the private constructor.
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
import com.belvavik.olinking.customerview.HorizontalItemsView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cb_exit_login must be a TextView or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView cbExitLogin;

  @NonNull
  public final HorizontalItemsView chatSetting;

  @NonNull
  public final HorizontalItemsView generalSetting;

  @NonNull
  public final HorizontalItemsView notification;

  @NonNull
  public final HorizontalItemsView security;

  /**
   * Private and reached only from bind, so all five fields are known to be non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView cbExitLogin,
      @NonNull HorizontalItemsView chatSetting, @NonNull HorizontalItemsView generalSetting,
      @NonNull HorizontalItemsView notification, @NonNull HorizontalItemsView security) {
    this.rootView = rootView;
    this.cbExitLogin = cbExitLogin;
    this.chatSetting = chatSetting;
    this.generalSetting = generalSetting;
    this.notification = notification;
    this.security = security;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but inflate does not attach the view, so bind receives
    // this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order fixes the reported id: if chat_setting is missing, cb_exit_login is still
      // found, the three later ids are skipped, and the message names chat_setting.
      id = R.id.cb_exit_login;
      TextView cbExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbExitLogin == null) {
        break missingId;
      }

      id = R.id.chat_setting;
      HorizontalItemsView chatSetting = ViewBindings.findChildViewById(rootView, id);
      if (chatSetting == null) {
        break missingId;
      }

      id = R.id.general_setting;
      HorizontalItemsView generalSetting = ViewBindings.findChildViewById(rootView, id);
      if (generalSetting == null) {
        break missingId;
      }

      id = R.id.notification;
      HorizontalItemsView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.security;
      HorizontalItemsView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, cbExitLogin, chatSetting,
          generalSetting, notification, security);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
