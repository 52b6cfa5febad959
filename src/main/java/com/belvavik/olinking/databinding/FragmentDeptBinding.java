/*
 * Binds the fragment_dept layout, exposing its LinearLayout root, the rv_dept RecyclerView and the
 * tv_dept_leader TextView. inflate creates the tree and delegates to bind, which looks up both
 * children in that order and returns the holder only when both exist, otherwise throwing with the
 * missing id's name.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDept;

  @NonNull
  public final TextView tvDeptLeader;

  private FragmentDeptBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDept,
      @NonNull TextView tvDeptLeader) {
    this.rootView = rootView;
    this.rvDept = rvDept;
    this.tvDeptLeader = tvDeptLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_dept is checked first; if both views are missing, only rv_dept is reported.
      id = R.id.rv_dept;
      RecyclerView rvDept = ViewBindings.findChildViewById(rootView, id);
      if (rvDept == null) {
        break missingId;
      }

      id = R.id.tv_dept_leader;
      TextView tvDeptLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptLeader == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast assumes the layout root is a LinearLayout.
      return new FragmentDeptBinding((LinearLayout) rootView, rvDept, tvDeptLeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
