/*
 * Gives typed access to the two required children of the activity_friend_pick layout, a
 * FrameLayout and a TitleView, under a LinearLayout root. inflate creates the tree and delegates
 * to bind. bind looks up layout_content and then title_pick_friend, and throws a
 * NullPointerException naming whichever one is absent first.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout.activity_friend_pick}
 */
public final class ActivityFriendPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleView titlePickFriend;

  private ActivityFriendPickBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TitleView titlePickFriend) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.titlePickFriend = titlePickFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from parent
    // without being added to it. addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friend_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error message: if both views are absent, only layout_content
      // is named, because the block is left at the first failure.
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_pick_friend;
      TitleView titlePickFriend = ViewBindings.findChildViewById(rootView, id);
      if (titlePickFriend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which is the type getRoot
      // returns.
      return new ActivityFriendPickBinding((LinearLayout) rootView, layoutContent,
          titlePickFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
