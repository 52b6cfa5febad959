/*
 * Binds the item_approval_attachment layout, rooted at a RelativeLayout, to nine typed child
 * views: a DownLoadProgressbar, image views, text views and two containers. Callers reach it
 * through either inflate overload or by calling bind on an already inflated view. Every path ends
 * in bind, which checks each required id in a fixed order and then either builds the binding or
 * throws. The views sit in final fields, so one binding stays tied to one view tree for its whole
 * life.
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

public final class ItemApprovalAttachmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows to RelativeLayout so callers
   * need no cast.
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

  /**
   * Typed as the app's own DownLoadProgressbar, so a view of another class under
   * progressBar_download fails the typed assignment in bind.
   */
  @NonNull
  public final DownLoadProgressbar progressBarDownload;

  @NonNull
  public final TextView tvAttachmentInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemApprovalAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemAttachment, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llSize, @NonNull ImageView loadType,
      @NonNull DownLoadProgressbar progressBarDownload, @NonNull TextView tvAttachmentInfo,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.itemAttachment = itemAttachment;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.llSize = llSize;
    this.loadType = loadType;
    this.progressBarDownload = progressBarDownload;
    this.tvAttachmentInfo = tvAttachmentInfo;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a container are not turned into
    // layout params. This suits views that a caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_approval_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalAttachmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the exception names only
      // the first one, such as item_attachment before any later id.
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
      DownLoadProgressbar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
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

      // Reached only when all nine lookups returned non-null views. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemApprovalAttachmentBinding((RelativeLayout) rootView, itemAttachment, ivDelete,
          ivLogo, llSize, loadType, progressBarDownload, tvAttachmentInfo, tvName, tvSize);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number. For example, a layout that lacks tv_size but has the other eight
    // leaves id at R.id.tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
