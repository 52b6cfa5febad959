/*
 * Binds the activity_file_manager layout, whose root is a ConstraintLayout, to six typed child
 * views. Both inflate overloads end in bind, and bind alone calls the private constructor, after
 * every lookup has succeeded. A missing child stops bind with a NullPointerException carrying that
 * child's resource name, so a returned binding never holds a null field.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityFileManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout permissionView;

  @NonNull
  public final RecyclerView rvFileManager;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUpload;

  /**
   * The arguments follow field order. All come from bind's lookups except rootView, which is the
   * tree passed to bind.
   */
  private ActivityFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout permissionView,
      @NonNull RecyclerView rvFileManager, @NonNull TitleView titleView,
      @NonNull TextView tvCancel, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.permissionView = permissionView;
    this.rvFileManager = rvFileManager;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching, if asked for, is the single addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // bottom_view is checked first and tv_upload last. When several views are missing, the
    // earliest in this order is the one named in the exception.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.permission_view;
      LinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.rv_file_manager;
      RecyclerView rvFileManager = ViewBindings.findChildViewById(rootView, id);
      if (rvFileManager == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityFileManagerBinding((ConstraintLayout) rootView, bottomView, permissionView,
          rvFileManager, titleView, tvCancel, tvUpload);
    }
    // Converts the last assigned id into a name such as package:id/tv_cancel and appends it to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
