/*
 * Gives typed access to the item_related_approval layout: a PortraitView logo plus attachment
 * info, name and title texts under a RelativeLayout root. inflate produces the tree and hands its
 * root to bind, which resolves the four children in a fixed order. bind returns a binding only
 * when all four are present. Otherwise it throws a NullPointerException naming the first id that
 * could not be found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemRelatedApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PortraitView ivRelatedApprovalLogo;

  @NonNull
  public final TextView tvAttachmentInfo;

  @NonNull
  public final TextView tvRelatedApprovalName;

  @NonNull
  public final TextView tvRelatedApprovalTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field arrives already
   * checked for null.
   */
  private ItemRelatedApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull PortraitView ivRelatedApprovalLogo, @NonNull TextView tvAttachmentInfo,
      @NonNull TextView tvRelatedApprovalName, @NonNull TextView tvRelatedApprovalTitle) {
    this.rootView = rootView;
    this.ivRelatedApprovalLogo = ivRelatedApprovalLogo;
    this.tvAttachmentInfo = tvAttachmentInfo;
    this.tvRelatedApprovalName = tvRelatedApprovalName;
    this.tvRelatedApprovalTitle = tvRelatedApprovalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent after inflation and requires parent to be
    // non-null; false leaves attaching the view to the caller.
    View root = inflater.inflate(R.layout.item_related_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedApprovalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_related_approval_logo;
      // A view with this id that is not a PortraitView fails with ClassCastException at this
      // assignment rather than taking the missing-view path.
      PortraitView ivRelatedApprovalLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedApprovalLogo == null) {
        break missingId;
      }

      id = R.id.tv_attachment_info;
      TextView tvAttachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_related_approval_name;
      TextView tvRelatedApprovalName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedApprovalName == null) {
        break missingId;
      }

      // Last lookup: if only tv_related_approval_title is absent, the first three searches succeed
      // and the error names this id.
      id = R.id.tv_related_approval_title;
      TextView tvRelatedApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedApprovalTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemRelatedApprovalBinding((RelativeLayout) rootView, ivRelatedApprovalLogo,
          tvAttachmentInfo, tvRelatedApprovalName, tvRelatedApprovalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
