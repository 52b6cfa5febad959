/*
 * Gives typed access to the views of the fragment_org_person_level layout: a LinearLayout root, a
 * RelativeLayout under rl_no_data, a RecyclerView and a TextView. Both inflate overloads end in
 * bind, which resolves the three children in a fixed order and throws NullPointerException for the
 * first one that is absent. The root itself must be a LinearLayout, since bind casts it.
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

public final class FragmentOrgPersonLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvOrgPersonLevel;

  @NonNull
  public final TextView textview;

  private FragmentOrgPersonLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rvOrgPersonLevel,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.rvOrgPersonLevel = rvOrgPersonLevel;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgPersonLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgPersonLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the parent only a source of layout parameters. The
    // explicit addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_org_person_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgPersonLevelBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup records its ID and breaks out of this block, so reaching the constructor
    // means all three views were found. Example: with rl_no_data and rv_org_person_level present
    // but textview absent, id becomes R.id.textview and the thrown message ends with that
    // resource's name.
    missingId: {
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, R.id.rl_no_data);
      if (rlNoData == null) {
        id = R.id.rl_no_data;
        break missingId;
      }

      RecyclerView rvOrgPersonLevel = ViewBindings.findChildViewById(rootView, R.id.rv_org_person_level);
      if (rvOrgPersonLevel == null) {
        id = R.id.rv_org_person_level;
        break missingId;
      }

      TextView textview = ViewBindings.findChildViewById(rootView, R.id.textview);
      if (textview == null) {
        id = R.id.textview;
        break missingId;
      }

      return new FragmentOrgPersonLevelBinding((LinearLayout) rootView, rlNoData, rvOrgPersonLevel,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
