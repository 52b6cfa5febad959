/*
 * Binds the edit_select_persion_org layout, rooted in a LinearLayout, to a RecyclerView, a
 * RelativeLayout for the no-data state, a TextView and a TitleView. inflate produces the root and
 * hands it to bind, which finds the four children in a fixed order and builds the binding only
 * when none is missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityEditSelectPersionOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TitleView tvTitle;

  private ActivityEditSelectPersionOrgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView textview, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.rvRecyclerView = rvRecyclerView;
    this.textview = textview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSelectPersionOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root's XML attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSelectPersionOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the root's layout params from parent while still
    // returning the root itself, not parent.
    View root = inflater.inflate(R.layout.activity_edit_select_persion_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSelectPersionOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. A root lacking both rl_no_data and
    // textview fails on rl_no_data, the first one checked.
    missingId: {
      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityEditSelectPersionOrgBinding((LinearLayout) rootView, rlNoData,
          rvRecyclerView, textview, tvTitle);
    }
    // Turns the last id tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
