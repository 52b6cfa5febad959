/*
 * Builds and checks the activity_my_group view tree. inflate creates the views and passes the root
 * to bind, which looks up four required children by id and stores them, with the root, in final
 * fields. Since bind throws when any lookup fails, every field of an instance is non-null.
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
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyGroup;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleMyGroup;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private ActivityMyGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyGroup,
      @NonNull SelectView selectView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView titleMyGroup) {
    this.rootView = rootView;
    this.rvMyGroup = rvMyGroup;
    this.selectView = selectView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleMyGroup = titleMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater apply its layout params to the root, while false leaves the
    // attaching to the step below.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument inflate passes null
      // with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_my_group;
      RecyclerView rvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGroup == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_my_group;
      TitleView titleMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleMyGroup == null) {
        break missingId;
      }

      return new ActivityMyGroupBinding((LinearLayout) rootView, rvMyGroup, selectView,
          smartRefreshLayout, titleMyGroup);
    }
    // Reached only by a break, so id still holds the first lookup that came back null. If
    // select_view and title_my_group are both absent, select_view is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
