/*
 * Gives typed access to the views of the fragment_org_person layout: its LinearLayout root, a
 * nested binding for the included empty-view layout, and an EmptyRecyclerView. The inflate
 * overloads inflate the layout and hand its root to bind, which looks up each required child and
 * throws an exception naming the first one it cannot find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public final class FragmentOrgPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final EmptyRecyclerView rvOrgPerson;

  private FragmentOrgPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView,
      @NonNull EmptyRecyclerView rvOrgPerson) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvOrgPerson = rvOrgPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the root.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_org_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View layoutEmptyView;
      layoutEmptyView = ViewBindings.findChildViewById(rootView, R.id.layout_empty_view);
      if (layoutEmptyView == null) {
        id = R.id.layout_empty_view;
        break missingId;
      }
      // The nested bind runs before rv_org_person is looked up, so a child missing inside the
      // empty-view layout is reported by that binding first.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      EmptyRecyclerView rvOrgPerson = ViewBindings.findChildViewById(rootView, R.id.rv_org_person);
      if (rvOrgPerson == null) {
        id = R.id.rv_org_person;
        break missingId;
      }

      return new FragmentOrgPersonBinding((LinearLayout) rootView, binding_layoutEmptyView,
          rvOrgPerson);
    }
    // Turns the stored ID into its resource name, in the form package:id/name, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
