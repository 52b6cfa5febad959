/*
 * Wraps the item_comment_header_text layout, whose LinearLayout root has no child views bound by
 * ID, so the binding exposes only getRoot. inflate creates the layout and passes it to bind, which
 * just checks and casts the root.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ItemCommentHeaderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCommentHeaderTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_comment_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHeaderTextBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it reports the null
    // parameter by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
    return new ItemCommentHeaderTextBinding((LinearLayout) rootView);
  }
}
