/*
 * Binds the activity_review_portrait layout, a LinearLayout root holding a circular portrait image
 * and a title bar, to two public final fields. inflate creates the layout and passes its root to
 * bind. bind finds both children by id, then constructs the object, or throws a
 * NullPointerException naming whichever id it could not find first.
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
import com.belvavik.olinking.customerview.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityReviewPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TitleView title;

  private ActivityReviewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull TitleView title) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only supplies layout parameters for the root; addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // iv_portrait is checked before title, so if both are missing the exception names iv_portrait.
    missingId: {
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both views are found at this point. The cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new ActivityReviewPortraitBinding((LinearLayout) rootView, ivPortrait, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
