/*
 * Gives typed access to the views of the fragment_org_top_level layout: a LinearLayout root, a
 * FrameLayout under layout_child_fragment and a RecyclerView under rv_index. The inflate overloads
 * inflate that layout and delegate to bind, which resolves both children and throws
 * NullPointerException naming the first one that is missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentOrgTopLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutChildFragment;

  @NonNull
  public final RecyclerView rvIndex;

  private FragmentOrgTopLevelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutChildFragment, @NonNull RecyclerView rvIndex) {
    this.rootView = rootView;
    this.layoutChildFragment = layoutChildFragment;
    this.rvIndex = rvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgTopLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_org_top_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgTopLevelBinding bind(@NonNull View rootView) {
    int id;
    // If layout_child_fragment is found but rv_index is not, id becomes R.id.rv_index and the
    // thrown message ends with that ID's resource name.
    missingId: {
      FrameLayout layoutChildFragment = ViewBindings.findChildViewById(rootView, R.id.layout_child_fragment);
      if (layoutChildFragment == null) {
        id = R.id.layout_child_fragment;
        break missingId;
      }

      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, R.id.rv_index);
      if (rvIndex == null) {
        id = R.id.rv_index;
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentOrgTopLevelBinding((LinearLayout) rootView, layoutChildFragment, rvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
