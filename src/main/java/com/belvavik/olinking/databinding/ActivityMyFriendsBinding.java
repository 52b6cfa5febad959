/*
 * Binds the activity_my_friends layout, whose root is an EditTextLinearLayout holding a
 * FrameLayout and a TitleView. Both inflate overloads pass the inflated root to bind, which looks
 * up layout_content and then title_my_friend and throws on the first one absent. A returned
 * binding has both fields non-null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EditTextLinearLayout;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMyFriendsBinding implements ViewBinding {
  @NonNull
  private final EditTextLinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleView titleMyFriend;

  /**
   * Private, so every instance comes from bind with both views already checked.
   */
  private ActivityMyFriendsBinding(@NonNull EditTextLinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TitleView titleMyFriend) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.titleMyFriend = titleMyFriend;
  }

  @Override
  @NonNull
  public EditTextLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent afterwards only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the message names layout_content.
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_my_friend;
      TitleView titleMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (titleMyFriend == null) {
        break missingId;
      }

      // The root must be an EditTextLinearLayout, not merely a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMyFriendsBinding((EditTextLinearLayout) rootView, layoutContent,
          titleMyFriend);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
