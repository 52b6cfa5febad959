/*
 * Gives typed access to seven views of the fragment_circulation_list layout, which has a
 * RelativeLayout root and includes a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * build the tree from R.layout.fragment_circulation_list and pass its root to bind. bind looks up
 * each id in turn and hands the results to the private constructor. Construction is
 * all-or-nothing: one absent id stops binding with a NullPointerException that names it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file R.layout.fragment_circulation_list.
 */
public final class FragmentCirculationListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * ivDrafts is typed TextViewCorner and ivDrafts1 is typed TextView despite the iv prefix; the
   * declared type, not the name, is what the lookup result must be.
   */
  public final TextViewCorner ivDrafts;

  public final TextView ivDrafts1;

  public final ImageView ivNewCirculation;

  public final RelativeLayout rlNoData;

  public final RecyclerView rvWorkNoticeList;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView textview;

  private FragmentCirculationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCorner ivDrafts, @NonNull TextView ivDrafts1,
      @NonNull ImageView ivNewCirculation, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvWorkNoticeList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.ivDrafts = ivDrafts;
    this.ivDrafts1 = ivDrafts1;
    this.ivNewCirculation = ivNewCirculation;
    this.rlNoData = rlNoData;
    this.rvWorkNoticeList = rvWorkNoticeList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirculationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCirculationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's RelativeLayout itself and
    // attaching is done separately below; attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_circulation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirculationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that lookup, so
    // only the first absent view is named.
    missingId: {
      id = R.id.iv_drafts;
      TextViewCorner ivDrafts = ViewBindings.findChildViewById(rootView, id);
      if (ivDrafts == null) {
        break missingId;
      }

      id = R.id.iv_drafts1;
      TextView ivDrafts1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrafts1 == null) {
        break missingId;
      }

      id = R.id.iv_new_circulation;
      ImageView ivNewCirculation = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCirculation == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_work_notice_list;
      RecyclerView rvWorkNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkNoticeList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentCirculationListBinding((RelativeLayout) rootView, ivDrafts, ivDrafts1,
          ivNewCirculation, rlNoData, rvWorkNoticeList, smartRefreshLayout, textview);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
