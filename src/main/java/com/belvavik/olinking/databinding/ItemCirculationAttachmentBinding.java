/*
 * Binds the item_circulation_attachment layout, whose root is a RelativeLayout, to typed
 * references for its ten child views. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by id, throws naming the first missing one, and otherwise builds
 * the binding through the private constructor, whose final fields are never null afterwards.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.DownLoadProgressbar;

public final class ItemCirculationAttachmentBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so bind casts the root to that type, and any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemAttachment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final ImageView loadType;

  @NonNull
  public final DownLoadProgressbar progressBarDownload;

  @NonNull
  public final TextView tvAttachId;

  @NonNull
  public final TextView tvAttachmentInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemCirculationAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemAttachment, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llSize, @NonNull ImageView loadType,
      @NonNull DownLoadProgressbar progressBarDownload, @NonNull TextView tvAttachId,
      @NonNull TextView tvAttachmentInfo, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.itemAttachment = itemAttachment;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.llSize = llSize;
    this.loadType = loadType;
    this.progressBarDownload = progressBarDownload;
    this.tvAttachId = tvAttachId;
    this.tvAttachmentInfo = tvAttachmentInfo;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was bound, so attaching it or changing its layout params acts on
    // this row.
    return rootView;
  }

  @NonNull
  public static ItemCirculationAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirculationAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the row root that bind needs.
    // Attaching, when asked for, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circulation_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirculationAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block. For example, with
    // item_attachment present but iv_delete absent, the message names iv_delete and no later id is
    // checked.
    missingId: {
      id = R.id.item_attachment;
      ConstraintLayout itemAttachment = ViewBindings.findChildViewById(rootView, id);
      if (itemAttachment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.load_type;
      ImageView loadType = ViewBindings.findChildViewById(rootView, id);
      if (loadType == null) {
        break missingId;
      }

      id = R.id.progressBar_download;
      // A view with this id that is not a DownLoadProgressbar fails with ClassCastException at
      // this assignment, not with the missing-view error.
      DownLoadProgressbar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_attach_id;
      TextView tvAttachId = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachId == null) {
        break missingId;
      }

      id = R.id.tv_attachment_info;
      TextView tvAttachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // All ten children were found, so every argument is non-null as the constructor requires.
      return new ItemCirculationAttachmentBinding((RelativeLayout) rootView, itemAttachment,
          ivDelete, ivLogo, llSize, loadType, progressBarDownload, tvAttachId, tvAttachmentInfo,
          tvName, tvSize);
    }
    // id still holds the id whose lookup failed, because each break happens right after that id
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
