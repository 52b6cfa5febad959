/*
 * Binds the five child views of the join-group layout, whose root is a LinearLayout. inflate
 * builds the tree from R.layout.activity_join_group and passes it to bind. bind looks up each id
 * in order and returns a binding only when all five are present; otherwise it throws with the name
 * of the first missing one.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityJoinGroupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinGroup;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TitleView titleJoinGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Private, so only bind creates instances, after checking that every view is non-null.
   */
  private ActivityJoinGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoinGroup,
      @NonNull PortraitView pvAvatar, @NonNull TitleView titleJoinGroup,
      @NonNull TextView tvGroupName, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.pvAvatar = pvAvatar;
    this.titleJoinGroup = titleJoinGroup;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called without a check.
   */
  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself; the optional
    // attach happens just below.
    View root = inflater.inflate(R.layout.activity_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if btn_join_group and pv_avatar are found but title_join_group is not, id is left
      // at R.id.title_join_group and that name ends up in the message.
      id = R.id.btn_join_group;
      Button btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.title_join_group;
      TitleView titleJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityJoinGroupBinding((LinearLayout) rootView, btnJoinGroup, pvAvatar,
          titleJoinGroup, tvGroupName, tvMemberCount);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
