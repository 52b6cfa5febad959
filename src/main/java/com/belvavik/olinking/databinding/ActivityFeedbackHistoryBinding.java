/*
 * Binds the feedback history layout, whose root is a ConstraintLayout, to five typed children: a
 * RelativeLayout, a RecyclerView, a SmartRefreshLayout, a TextView and a TitleView. inflate builds
 * the tree from R.layout.activity_feedback_history and passes it to bind. bind either returns a
 * binding with every field non-null or throws, naming the first id it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityFeedbackHistoryBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final RelativeLayout rlNoData;

  public final RecyclerView rvFeedback;

  public final SmartRefreshLayout srlFeedback;

  
  public final TextView textview;

  public final TitleView titleFeedback;

  private ActivityFeedbackHistoryBinding(ConstraintLayout rootView, RelativeLayout rlNoData,
      RecyclerView rvFeedback, SmartRefreshLayout srlFeedback, TextView textview,
      TitleView titleFeedback) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.rvFeedback = rvFeedback;
    this.srlFeedback = srlFeedback;
    this.textview = textview;
    this.titleFeedback = titleFeedback;
  }

  /**
   * Covariant return that matches the ConstraintLayout cast in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated view; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackHistoryBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.srl_feedback;
      SmartRefreshLayout srlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (srlFeedback == null) {
        break missingId;
      }

      // R.id.textview is also looked up by the favourite news list binding; the search here is
      // limited to this rootView, so only a view inside this tree can match.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ConstraintLayout, even
      // after all five lookups succeed.
      return new ActivityFeedbackHistoryBinding((ConstraintLayout) rootView, rlNoData, rvFeedback,
          srlFeedback, textview, titleFeedback);
    }
    // Resolves the failing id to its package:type/entry name, for example one ending in
    // id/title_feedback when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
