/*
 * Binds the fragment_persion_selector_top_level layout: a RelativeLayout root, a FrameLayout found
 * by R.id.layout_child_fragment and a RecyclerView found by R.id.rv_index. inflate builds the
 * tree, optionally attaches it to parent, and passes the root to bind. bind looks up both children
 * in that order and either builds the binding or throws a NullPointerException naming the first ID
 * that was absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentPersionSelectorTopLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child fields are final and set only by the constructor, after bind has checked them for
   * null.
   */
  @NonNull
  public final FrameLayout layoutChildFragment;

  @NonNull
  public final RecyclerView rvIndex;

  private FragmentPersionSelectorTopLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutChildFragment, @NonNull RecyclerView rvIndex) {
    this.rootView = rootView;
    this.layoutChildFragment = layoutChildFragment;
    this.rvIndex = rvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionSelectorTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionSelectorTopLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, so the view
    // bound is always the layout root.
    View root = inflater.inflate(R.layout.fragment_persion_selector_top_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionSelectorTopLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_child_fragment;
      FrameLayout layoutChildFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildFragment == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or a ClassCastException is thrown.
      return new FragmentPersionSelectorTopLevelBinding((RelativeLayout) rootView,
          layoutChildFragment, rvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
