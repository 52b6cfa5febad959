/*
 * Binds activity_group_member_list, exposing its single RecyclerView, rv_group_member, under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind returns the binding when
 * the RecyclerView is found, and otherwise throws a NullPointerException naming the id.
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

/**
 * {@link ViewBinding} for {@link R.layout.activity_group_member_list}
 */
public final class ActivityGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupMember;

  private ActivityGroupMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupMember) {
    this.rootView = rootView;
    this.rvGroupMember = rvGroupMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the inflater returns the layout root rather
    // than parent. It requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // As the only lookup, a failure here always reports rv_group_member.
      id = R.id.rv_group_member;
      RecyclerView rvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMember == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which matches getRoot's return type.
      return new ActivityGroupMemberListBinding((LinearLayout) rootView, rvGroupMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
