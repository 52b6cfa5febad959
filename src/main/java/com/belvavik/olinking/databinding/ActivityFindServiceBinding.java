/*
 * Inflates the activity_find_service layout and keeps its LinearLayout root together with sixteen
 * child views as public final fields. inflate creates the view tree and hands it to bind, and bind
 * can also be called directly on a tree built elsewhere. Either way, the constructor runs only
 * after all sixteen IDs have been found. Its lookups mirror those of
 * ActivityFindEnterpriseBinding, except that there is no search field, title view or no-result
 * text, and the result list uses the rv_recyclerView ID.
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
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

/** The class loads a view and binds its components. */
public final class ActivityFindServiceBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only accessor, and its LinearLayout return type relies on the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Looked up under the rv_recyclerView ID, not the search-result ID used by
   * ActivityFindEnterpriseBinding.
   */
  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview;

  /**
   * Stores views that bind has already checked, and only bind can call it, so none of the fields
   * can hold null.
   */
  private ActivityFindServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Flowlayout flowLayout, @NonNull ImageView ivJiantou1, @NonNull ImageView ivJiantou2,
      @NonNull LinearLayout llAllIndustry, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llHisSearchContent, @NonNull LinearLayout llListHistoryLayout,
      @NonNull LinearLayout llListPopupwindow, @NonNull LinearLayout llWindowParent,
      @NonNull RecyclerView recyclerViewIndustry, @NonNull RecyclerView recyclerViewOne,
      @NonNull RecyclerView recyclerViewTwo, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textview) {
    this.rootView = rootView;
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
    this.rvRecyclerView = rvRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview = textview;
  }

  /**
   * Hands back the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
   * from which to derive layout parameters.
   */
  @NonNull
  public static ActivityFindServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since only then is addView
   * called on it.
   */
  @NonNull
  public static ActivityFindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. parent supplies only layout parameters,
    // and the returned view is the layout's root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_find_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the sixteen IDs must resolve below rootView; the first that does not ends the
   * search and throws.
   */
  @NonNull
  public static ActivityFindServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and lands on the exception code, with
    // the failed ID held in id.
    missingId: {
      // Lookups run in the order the fields are declared, beginning with flow_layout, and that
      // order decides which ID an error message reports.
      id = R.id.flow_layout;
      Flowlayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing view aborts the lookups at once. For example, if flow_layout and textview are
      // both absent, only flow_layout is reported.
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

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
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

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityFindServiceBinding((LinearLayout) rootView, flowLayout, ivJiantou1,
          ivJiantou2, llAllIndustry, llArea, llHisSearchContent, llListHistoryLayout,
          llListPopupwindow, llWindowParent, recyclerViewIndustry, recyclerViewOne,
          recyclerViewTwo, rlNoData, rvRecyclerView, smartRefreshLayout, textview);
    }
    // getResourceName gives the package-qualified name of the ID, so the failure points to a named
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException rather than left as a null field, so no
    // caller sees a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
