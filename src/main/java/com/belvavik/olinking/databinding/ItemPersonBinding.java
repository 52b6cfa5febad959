/*
 * Gives typed access to the item_person layout: a check box, a PortraitView avatar, a type text
 * and a name text under a LinearLayout root. Both inflate overloads end in bind, which finds the
 * four children in a fixed order. The binding is built only after every lookup succeeds; otherwise
 * bind throws with the first missing id.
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

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TextView tvGroudType;

  @NonNull
  public final TextView tvName;

  private ItemPersonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull PortraitView ivAvatar, @NonNull TextView tvGroudType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivAvatar = ivAvatar;
    this.tvGroudType = tvGroudType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller has to add getRoot() to a container for the view
    // to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is attached afterwards so
    // that bind always gets this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // Order matters for reporting: with cb_check and iv_avatar present but tv_groud_type missing,
    // id holds tv_groud_type at the break and tv_name is never searched.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_groud_type;
      TextView tvGroudType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroudType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPersonBinding((LinearLayout) rootView, cbCheck, ivAvatar, tvGroudType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
