/*
 * Binds the item_comment_bottom_text layout, a LinearLayout root holding one text view, tvViewAll.
 * Both inflate methods end in bind, which either returns a complete binding or throws. getRoot
 * hands back the stored root.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemCommentBottomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewAll;

  private ItemCommentBottomTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBottomTextBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks tv_view_all. The exception message then carries the
    // ID's full resource name.
    TextView tvViewAll = ViewBindings.findChildViewById(rootView, R.id.tv_view_all);
    if (tvViewAll == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_view_all);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
    // thrown.
    return new ItemCommentBottomTextBinding((LinearLayout) rootView, tvViewAll);
  }
}
