/*
 * Binds a row layout holding a CheckBox, four TextViews and a PortraitView under a LinearLayout
 * root. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first missing one, so a binding exists only with every child present. The inflate methods
 * inflate the layout, optionally attach it, and delegate to bind.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class LayoutMessageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMsgVh;

  @NonNull
  public final TextView contentMsgVh;

  @NonNull
  public final TextView dateMsgVh;

  /**
   * Typed as PortraitView, so the logol_msg_vh element must be that class or a subclass. The
   * lookup result is cast on assignment in bind and fails with ClassCastException otherwise.
   */
  @NonNull
  public final PortraitView logolMsgVh;

  @NonNull
  public final TextView nameMsgVh;

  @NonNull
  public final TextView tvGroudType;

  private LayoutMessageContentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMsgVh,
      @NonNull TextView contentMsgVh, @NonNull TextView dateMsgVh, @NonNull PortraitView logolMsgVh,
      @NonNull TextView nameMsgVh, @NonNull TextView tvGroudType) {
    this.rootView = rootView;
    this.cbMsgVh = cbMsgVh;
    this.contentMsgVh = contentMsgVh;
    this.dateMsgVh = dateMsgVh;
    this.logolMsgVh = logolMsgVh;
    this.nameMsgVh = nameMsgVh;
    this.tvGroudType = tvGroudType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params fit the parent, and addView
    // attaches explicitly. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, a missing date_msg_vh leaves id at R.id.date_msg_vh after cb_msg_vh and
    // content_msg_vh were found, and the error reports that name.
    missingId: {
      id = R.id.cb_msg_vh;
      CheckBox cbMsgVh = ViewBindings.findChildViewById(rootView, id);
      if (cbMsgVh == null) {
        break missingId;
      }

      id = R.id.content_msg_vh;
      TextView contentMsgVh = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgVh == null) {
        break missingId;
      }

      id = R.id.date_msg_vh;
      TextView dateMsgVh = ViewBindings.findChildViewById(rootView, id);
      if (dateMsgVh == null) {
        break missingId;
      }

      id = R.id.logol_msg_vh;
      PortraitView logolMsgVh = ViewBindings.findChildViewById(rootView, id);
      if (logolMsgVh == null) {
        break missingId;
      }

      id = R.id.name_msg_vh;
      TextView nameMsgVh = ViewBindings.findChildViewById(rootView, id);
      if (nameMsgVh == null) {
        break missingId;
      }

      id = R.id.tv_groud_type;
      TextView tvGroudType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroudType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires a LinearLayout.
      return new LayoutMessageContentBinding((LinearLayout) rootView, cbMsgVh, contentMsgVh,
          dateMsgVh, logolMsgVh, nameMsgVh, tvGroudType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
