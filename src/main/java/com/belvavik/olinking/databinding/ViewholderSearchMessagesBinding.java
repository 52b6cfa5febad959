/*
 * Holds the five child views of the viewholder_search_messages layout plus its LinearLayout root.
 * inflate creates the layout, optionally adds it to a parent, and calls bind. bind looks up
 * pv_avatar, tv_groud_type, tv_message, tv_name and tv_time in that order. It builds the binding
 * only when every one of them exists; otherwise it throws, naming the first missing id.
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
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderSearchMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TextView tvGroudType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ViewholderSearchMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitView pvAvatar, @NonNull TextView tvGroudType, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.pvAvatar = pvAvatar;
    this.tvGroudType = tvGroudType;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view that is not attached, and the root's layout attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, so bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.viewholder_search_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw below, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_groud_type;
      TextView tvGroudType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroudType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewholderSearchMessagesBinding((LinearLayout) rootView, pvAvatar, tvGroudType,
          tvMessage, tvName, tvTime);
    }
    // For example, with tv_message absent the lookups stop there, so tv_name and tv_time are never
    // searched, and the message reports tv_message's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
