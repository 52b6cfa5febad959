/*
 * Binds the workmate row layout: `inflate` expands `R.layout.viewholder_item_workmate` and `bind`
 * looks up a `PortraitView` icon and a `TextView` name under the `LinearLayout` root. Lookups run
 * in field order and the first missing one aborts with an exception naming its id, so a returned
 * binding has both views set.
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
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderItemWorkmateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PortraitView workmateIcon;

  @NonNull
  public final TextView workmateName;

  private ViewholderItemWorkmateBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitView workmateIcon, @NonNull TextView workmateName) {
    this.rootView = rootView;
    this.workmateIcon = workmateIcon;
    this.workmateName = workmateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderItemWorkmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderItemWorkmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_item_workmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderItemWorkmateBinding bind(@NonNull View rootView) {
    // `id` is written only on a failed lookup and then read after the labeled block; every path
    // that leaves the block without returning assigns it first.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names `workmate_icon`.
      PortraitView workmateIcon = ViewBindings.findChildViewById(rootView, R.id.workmate_icon);
      if (workmateIcon == null) {
        id = R.id.workmate_icon;
        // Breaking out of `missingId` skips the remaining lookups and the constructor, landing at
        // the throw below.
        break missingId;
      }

      TextView workmateName = ViewBindings.findChildViewById(rootView, R.id.workmate_name);
      if (workmateName == null) {
        id = R.id.workmate_name;
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires the layout root to be a
      // `LinearLayout`.
      return new ViewholderItemWorkmateBinding((LinearLayout) rootView, workmateIcon, workmateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
