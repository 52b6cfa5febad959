/*
 * Wraps the activity_select_approval layout: a LinearLayout root containing one RecyclerView with
 * id rv_start_approval. inflate builds the tree and passes its root to bind, which returns the
 * binding or throws a NullPointerException naming rv_start_approval when it is not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivitySelectApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStartApproval;

  private ActivitySelectApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStartApproval) {
    this.rootView = rootView;
    this.rvStartApproval = rvStartApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params at this point; the adding below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectApprovalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_start_approval;
      RecyclerView rvStartApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvStartApproval == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even after rv_start_approval is found.
      return new ActivitySelectApprovalBinding((LinearLayout) rootView, rvStartApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
