/*
 * Binds the activity_invite_enterprise layout, whose only looked-up child is a RecyclerView, to a
 * typed field. inflate creates the tree, and bind checks that the rv_invite_ent view exists,
 * throwing with its resource name if it does not.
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

public final class ActivityInviteEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInviteEnt;

  /**
   * Private, so an instance exists only after bind has found the RecyclerView.
   */
  private ActivityInviteEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInviteEnt) {
    this.rootView = rootView;
    this.rvInviteEnt = rvInviteEnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static ActivityInviteEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only be rv_invite_ent when the block is left, so the error
    // always names that view.
    missingId: {
      id = R.id.rv_invite_ent;
      RecyclerView rvInviteEnt = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteEnt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds; another root type throws
      // ClassCastException.
      return new ActivityInviteEnterpriseBinding((LinearLayout) rootView, rvInviteEnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
