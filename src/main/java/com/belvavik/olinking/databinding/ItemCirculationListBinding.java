/*
 * Binds the item_circulation_list row layout, rooted at a LinearLayout, to typed references for
 * its nine child views, including a CheckBox and a PortraitView. Callers inflate through either
 * inflate overload or pass an existing view to bind. bind checks each id in order and either
 * throws naming the first missing one or builds the binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemCirculationListBinding implements ViewBinding {
  /**
   * Returned by getRoot; every view that the public fields refer to was found below this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEdit;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout llAtta;

  @NonNull
  public final PortraitView pvUserIcon;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCirculationListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEdit,
      @NonNull ImageView ivUnread, @NonNull LinearLayout llAtta,
      @NonNull PortraitView pvUserIcon, @NonNull TextView tvAttachment,
      @NonNull TextView tvComment, @NonNull TextView tvTheme, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbEdit = cbEdit;
    this.ivUnread = ivUnread;
    this.llAtta = llAtta;
    this.pvUserIcon = pvUserIcon;
    this.tvAttachment = tvAttachment;
    this.tvComment = tvComment;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirculationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirculationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the inflater can build layout params for it. The row is added
    // afterwards with addView, so that bind receives the row rather than the parent.
    View root = inflater.inflate(R.layout.item_circulation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the row has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ItemCirculationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The first id that cannot be found ends the block. For example, if cb_edit is present but
    // iv_unread is missing, the error names iv_unread and the seven later ids are never looked up.
    missingId: {
      id = R.id.cb_edit;
      CheckBox cbEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbEdit == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.ll_atta;
      LinearLayout llAtta = ViewBindings.findChildViewById(rootView, id);
      if (llAtta == null) {
        break missingId;
      }

      id = R.id.pv_user_icon;
      // The found view must be a PortraitView; a view of another class with this id throws
      // ClassCastException here instead of the missing-view error.
      PortraitView pvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other type passes every
      // lookup and then fails here with ClassCastException.
      return new ItemCirculationListBinding((LinearLayout) rootView, cbEdit, ivUnread, llAtta,
          pvUserIcon, tvAttachment, tvComment, tvTheme, tvTime, tvUserName);
    }
    // getResourceName gives the full resource name, so the message reads like "Missing required
    // view with ID: package:id/tv_time" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
