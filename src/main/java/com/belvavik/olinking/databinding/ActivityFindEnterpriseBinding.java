/*
 * Inflates the activity_find_enterprise layout and holds references to nineteen of its child views
 * plus the LinearLayout root, so callers can reach them without repeated ID lookups. Both inflate
 * overloads end in bind, which is the one place where views are resolved and the constructor is
 * called. bind checks every required ID before any object is built. A binding instance therefore
 * exists only when all of its views were found; otherwise bind throws and returns nothing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

/** The class loads a view and binds its components. */
public final class ActivityFindEnterpriseBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and exposed only through getRoot, whose
   * LinearLayout return type relies on the cast that bind performs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so each reference stays tied to
   * the hierarchy this binding was built from; inflating again yields a new binding with new
   * views.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final Flowlayout flowLayout;

  @NonNull
  public final ImageView ivJiantou1;

  @NonNull
  public final ImageView ivJiantou2;

  @NonNull
  public final LinearLayout llAllIndustry;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llHisSearchContent;

  @NonNull
  public final LinearLayout llListHistoryLayout;

  @NonNull
  public final LinearLayout llListPopupwindow;

  @NonNull
  public final LinearLayout llWindowParent;

  @NonNull
  public final RecyclerView recyclerViewIndustry;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvRecyclerviewSearchResult;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNoResultFont;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * arguments is null; the constructor just stores them.
   */
  private ActivityFindEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull Flowlayout flowLayout, @NonNull ImageView ivJiantou1,
      @NonNull ImageView ivJiantou2, @NonNull LinearLayout llAllIndustry,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llHisSearchContent,
      @NonNull LinearLayout llListHistoryLayout, @NonNull LinearLayout llListPopupwindow,
      @NonNull LinearLayout llWindowParent, @NonNull RecyclerView recyclerViewIndustry,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewTwo,
      @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rvRecyclerviewSearchResult,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textview,
      @NonNull TitleView titleView, @NonNull TextView tvNoResultFont) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.ivJiantou1 = ivJiantou1;
    this.ivJiantou2 = ivJiantou2;
    this.llAllIndustry = llAllIndustry;
    this.llArea = llArea;
    this.llHisSearchContent = llHisSearchContent;
    this.llListHistoryLayout = llListHistoryLayout;
    this.llListPopupwindow = llListPopupwindow;
    this.llWindowParent = llWindowParent;
    this.recyclerViewIndustry = recyclerViewIndustry;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.rlNoData = rlNoData;
    this.rvRecyclerviewSearchResult = rvRecyclerviewSearchResult;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview = textview;
    this.titleView = titleView;
    this.tvNoResultFont = tvNoResultFont;
  }

  /**
   * Returns the same LinearLayout that bind received, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout parameters are
   * not generated from a parent and the caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityFindEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityFindEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that fit
    // parent. It also returns the layout's own root rather than parent, and attachment is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_find_enterprise, parent, false);
    // When attaching, the root is added before bind runs, so if bind then throws for a missing
    // view, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID in a fixed order and returns a binding only if
   * all nineteen are found. rootView must itself be a LinearLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityFindEnterpriseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. The block cannot complete normally, because its last statement
    // returns.
    missingId: {
      // id is reassigned before each lookup so that after a break it names exactly the view that
      // was missing.
      id = R.id.et_search;
      // findChildViewById searches the views below rootView. The result type is inferred from the
      // local variable, so a view with this ID but a different class fails with ClassCastException
      // rather than returning null.
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      // A null here stops the walk and later IDs are not looked up; if both et_search and
      // title_view are absent, the message reports only et_search.
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      Flowlayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_jiantou1;
      ImageView ivJiantou1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou1 == null) {
        break missingId;
      }

      id = R.id.iv_jiantou2;
      ImageView ivJiantou2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou2 == null) {
        break missingId;
      }

      id = R.id.ll_all_industry;
      LinearLayout llAllIndustry = ViewBindings.findChildViewById(rootView, id);
      if (llAllIndustry == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_his_search_content;
      LinearLayout llHisSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (llHisSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_list_history_layout;
      LinearLayout llListHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_list_popupwindow;
      LinearLayout llListPopupwindow = ViewBindings.findChildViewById(rootView, id);
      if (llListPopupwindow == null) {
        break missingId;
      }

      id = R.id.ll_window_parent;
      LinearLayout llWindowParent = ViewBindings.findChildViewById(rootView, id);
      if (llWindowParent == null) {
        break missingId;
      }

      id = R.id.recyclerView_industry;
      RecyclerView recyclerViewIndustry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndustry == null) {
        break missingId;
      }

      id = R.id.recyclerView_one;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerView_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_recyclerview_search_result;
      RecyclerView rvRecyclerviewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerviewSearchResult == null) {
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

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_no_result_font;
      TextView tvNoResultFont = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFont == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, matching the non-null annotations
      // on the constructor parameters.
      return new ActivityFindEnterpriseBinding((LinearLayout) rootView, etSearch, flowLayout,
          ivJiantou1, ivJiantou2, llAllIndustry, llArea, llHisSearchContent, llListHistoryLayout,
          llListPopupwindow, llWindowParent, recyclerViewIndustry, recyclerViewOne,
          recyclerViewTwo, rlNoData, rvRecyclerviewSearchResult, smartRefreshLayout, textview,
          titleView, tvNoResultFont);
    }
    // Turns the numeric ID of the first missing view into its package-qualified resource name, so
    // the message shows an entry such as id/et_search rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying that name; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
