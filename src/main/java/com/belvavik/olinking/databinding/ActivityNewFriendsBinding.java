/*
 * Inflates or binds the activity_new_friends layout, holding its LinearLayout root plus a
 * RecyclerView and a TitleView that must both exist. The two inflate overloads hand the tree to
 * bind, which checks the two ids in order and throws at the first one that is absent.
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
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityNewFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNewFriends;

  @NonNull
  public final TitleView titleNewFriends;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityNewFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNewFriends, @NonNull TitleView titleNewFriends) {
    this.rootView = rootView;
    this.rvNewFriends = rvNewFriends;
    this.titleNewFriends = titleNewFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and false keeps the inflater from attaching, so
    // the step below controls it.
    View root = inflater.inflate(R.layout.activity_new_friends, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_new_friends;
      RecyclerView rvNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvNewFriends == null) {
        break missingId;
      }

      id = R.id.title_new_friends;
      TitleView titleNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (titleNewFriends == null) {
        break missingId;
      }

      return new ActivityNewFriendsBinding((LinearLayout) rootView, rvNewFriends, titleNewFriends);
    }
    // For example, if rv_new_friends is found but title_new_friends is missing, id holds
    // title_new_friends at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
