/*
 * Binds the activity_choose_dept layout, a LinearLayout root holding a FrameLayout container and a
 * title bar. inflate builds the tree and hands it to bind. bind looks both views up by id,
 * container first, and throws NullPointerException naming the first one missing, so a returned
 * binding has both fields non-null.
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

public final class ActivityChooseDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout exposed as a container; this class places nothing in it.
   */
  @NonNull
  public final FrameLayout containerChooseDept;

  @NonNull
  public final TitleView titleChooseDept;

  private ActivityChooseDeptBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerChooseDept, @NonNull TitleView titleChooseDept) {
    this.rootView = rootView;
    this.containerChooseDept = containerChooseDept;
    this.titleChooseDept = titleChooseDept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_dept, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDeptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_choose_dept;
      FrameLayout containerChooseDept = ViewBindings.findChildViewById(rootView, id);
      if (containerChooseDept == null) {
        break missingId;
      }

      id = R.id.title_choose_dept;
      TitleView titleChooseDept = ViewBindings.findChildViewById(rootView, id);
      if (titleChooseDept == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseDeptBinding((LinearLayout) rootView, containerChooseDept,
          titleChooseDept);
    }
    // For example, if container_choose_dept is absent, id still holds its value from the first
    // lookup, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
