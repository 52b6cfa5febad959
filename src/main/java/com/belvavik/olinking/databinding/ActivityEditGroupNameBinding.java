/*
 * Binds the edit_group_name layout, whose root is a LinearLayout, to a ClearEditText and a
 * TitleView held in final fields. Both inflate overloads end in bind, which finds each child by id
 * once and stops at the first one missing, so a returned binding always has every field set.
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
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityEditGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etGroupName;

  @NonNull
  public final TitleView titleEditGroupName;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityEditGroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etGroupName, @NonNull TitleView titleEditGroupName) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.titleEditGroupName = titleEditGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it gets layout params from it, and it is attached by
    // hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.et_group_name;
      ClearEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.title_edit_group_name;
      TitleView titleEditGroupName = ViewBindings.findChildViewById(rootView, id);
      if (titleEditGroupName == null) {
        break missingId;
      }

      return new ActivityEditGroupNameBinding((LinearLayout) rootView, etGroupName,
          titleEditGroupName);
    }
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
