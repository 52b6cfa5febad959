/*
 * Binds the activity_my_concentration layout: a LinearLayout root with five children, an MKLoader,
 * a RelativeLayout, a RecyclerView, a TitleView and a TextView. Both inflate overloads lead to
 * bind, which resolves the five ids in a fixed order and constructs the binding only when every
 * one is found. The first absent id ends the search and is reported by name in a
 * NullPointerException.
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
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityMyConcentrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvConcentrationList;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, which has already checked all five arguments for
   * null.
   */
  private ActivityMyConcentrationBinding(@NonNull LinearLayout rootView,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvConcentrationList, @NonNull TitleView title,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.rvConcentrationList = rvConcentrationList;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only for layout parameters during inflation; it is passed to addView only when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static ActivityMyConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_concentration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConcentrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run progress_bar, rl_no_data, rv_concentration_list, title, tv_no_data; for
      // example, if only title is absent, three lookups succeed, the fourth breaks, and tv_no_data
      // is never checked.
      id = R.id.progress_bar;
      // Assigning to an MKLoader casts the found view, so a different type under this id throws
      // ClassCastException instead of being reported missing.
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_concentration_list;
      RecyclerView rvConcentrationList = ViewBindings.findChildViewById(rootView, id);
      if (rvConcentrationList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyConcentrationBinding((LinearLayout) rootView, progressBar, rlNoData,
          rvConcentrationList, title, tvNoData);
    }
    // id still holds the failed lookup, so the message names exactly the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
