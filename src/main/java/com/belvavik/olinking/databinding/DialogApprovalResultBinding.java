/*
 * Binds six views of the dialog_approval_result layout beneath a RelativeLayout root: two
 * LinearLayouts, three TextViews and one Button. The inflate methods create the layout and pass
 * its root to bind. bind fetches the views in a fixed order, builds the instance once all six are
 * found, and otherwise throws with the name of the first id it missed.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogApprovalResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityDdLine;

  @NonNull
  public final LinearLayout selCancel;

  @NonNull
  public final TextView tvApprovalFailedContent;

  @NonNull
  public final TextView tvApprovalFailedCount;

  @NonNull
  public final TextView tvClose;

  /**
   * Declared as a Button despite its tv prefix, so the view under tv_copy_failed_message must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button tvCopyFailedMessage;

  /**
   * Reached only from bind, once every view is known to be non-null.
   */
  private DialogApprovalResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityDdLine, @NonNull LinearLayout selCancel,
      @NonNull TextView tvApprovalFailedContent, @NonNull TextView tvApprovalFailedCount,
      @NonNull TextView tvClose, @NonNull Button tvCopyFailedMessage) {
    this.rootView = rootView;
    this.activityDdLine = activityDdLine;
    this.selCancel = selCancel;
    this.tvApprovalFailedContent = tvApprovalFailedContent;
    this.tvApprovalFailedCount = tvApprovalFailedCount;
    this.tvClose = tvClose;
    this.tvCopyFailedMessage = tvCopyFailedMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller owns attaching the returned root.
   */
  @NonNull
  public static DialogApprovalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DialogApprovalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_approval_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalResultBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on the first null result, leaving id pointing at that
    // view's id for the message below.
    missingId: {
      id = R.id.activity_dd_line;
      LinearLayout activityDdLine = ViewBindings.findChildViewById(rootView, id);
      if (activityDdLine == null) {
        break missingId;
      }

      id = R.id.sel_cancel;
      LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
      if (selCancel == null) {
        break missingId;
      }

      id = R.id.tv_approval_failed_content;
      TextView tvApprovalFailedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalFailedContent == null) {
        break missingId;
      }

      id = R.id.tv_approval_failed_count;
      TextView tvApprovalFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalFailedCount == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_failed_message;
      // The generic lookup casts its result to Button here, so a plain TextView under this id ends
      // in ClassCastException, not in the missing-view path.
      Button tvCopyFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyFailedMessage == null) {
        break missingId;
      }

      return new DialogApprovalResultBinding((RelativeLayout) rootView, activityDdLine, selCancel,
          tvApprovalFailedContent, tvApprovalFailedCount, tvClose, tvCopyFailedMessage);
    }
    // If tv_close alone is absent, the fifth check breaks and the message carries tv_close's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
