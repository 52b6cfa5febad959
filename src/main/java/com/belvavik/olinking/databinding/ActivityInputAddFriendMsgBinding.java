/*
 * Gives typed access to the two views of the activity_input_add_friend_msg layout: an EditText and
 * a TitleView. Both inflate methods inflate that layout and pass the root to bind. bind looks up
 * each view by id and either returns a binding holding both or throws naming the first one not
 * found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityInputAddFriendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputDescription;

  @NonNull
  public final TitleView titleInputMsg;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ActivityInputAddFriendMsgBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputDescription, @NonNull TitleView titleInputMsg) {
    this.rootView = rootView;
    this.etInputDescription = etInputDescription;
    this.titleInputMsg = titleInputMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAddFriendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout params, then attaches by hand if
   * asked. A null parent with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ActivityInputAddFriendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_add_friend_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAddFriendMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If et_input_description is absent, the error
    // names it even when title_input_msg is missing too.
    missingId: {
      id = R.id.et_input_description;
      EditText etInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInputDescription == null) {
        break missingId;
      }

      id = R.id.title_input_msg;
      TitleView titleInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleInputMsg == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after both lookups; a root of another type
      // throws ClassCastException.
      return new ActivityInputAddFriendMsgBinding((LinearLayout) rootView, etInputDescription,
          titleInputMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
