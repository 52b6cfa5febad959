/*
 * Maps the block division item layout onto four typed fields: a CheckBox, a LinearLayout and two
 * TextViews, under a LinearLayout root. Callers go through inflate, which always ends in bind, or
 * call bind on a root they already hold. bind checks the children in a fixed order and throws on
 * the first one it cannot find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemBlockDivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final LinearLayout llChoiceAll;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTitle;

  private ItemBlockDivisionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull LinearLayout llChoiceAll, @NonNull TextView tvOrgName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.llChoiceAll = llChoiceAll;
    this.tvOrgName = tvOrgName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false keeps the inflater from attaching the view, though a given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.item_block_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockDivisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cb_check_all, ll_choice_all, tv_org_name, tv_title; if two are missing,
      // only the earlier one is reported, since the block breaks on the first null.
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_choice_all;
      LinearLayout llChoiceAll = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceAll == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the root itself must be a LinearLayout for this cast to
      // succeed.
      return new ItemBlockDivisionBinding((LinearLayout) rootView, cbCheckAll, llChoiceAll,
          tvOrgName, tvTitle);
    }
    // id is whichever lookup failed, and its resource name is folded into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
