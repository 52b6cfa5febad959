/*
 * Holds typed references to the ten views of the activity_search_person_selector layout, whose
 * root is a RelativeLayout. inflate builds the tree and hands its root to bind, and bind can also
 * be called on a tree the caller already has. bind finds each view by id and returns a binding
 * only when all ten are present; otherwise it throws a NullPointerException naming the first one
 * absent. The fields are final and filled only by the private constructor, which bind alone calls
 * after every lookup has succeeded.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivitySearchPersonSelectorBinding implements ViewBinding {
  /**
   * The root passed to bind, handed back by getRoot; the other fields are views found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlSureChoice;

  @NonNull
  public final RecyclerView rvSearchContacts;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedPersionCount;

  @NonNull
  public final TitleView tvTitle;

  /**
   * Reached only from bind, once every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivitySearchPersonSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull ClearEditText etSearch, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llList, @NonNull RelativeLayout rlSureChoice,
      @NonNull RecyclerView rvSearchContacts, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvSelectedPersionCount,
      @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSearch = etSearch;
    this.llContent = llContent;
    this.llList = llList;
    this.rlSureChoice = rlSureChoice;
    this.rvSearchContacts = rvSearchContacts;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoData = tvNoData;
    this.tvSelectedPersionCount = tvSelectedPersionCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPersonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone until the caller adds it to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPersonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching waits
    // for the next step, so passing a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_search_person_selector, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order, btn_sure first and tv_title last; a null result at any step
   * skips the remaining lookups and jumps to the throw, so only the earliest missing id appears in
   * the message.
   */
  @NonNull
  public static ActivitySearchPersonSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Successful lookups end in the return inside this block, so control reaches the code after it
    // only through a break.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rl_sure_choice;
      RelativeLayout rlSureChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlSureChoice == null) {
        break missingId;
      }

      id = R.id.rv_search_contacts;
      RecyclerView rvSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContacts == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_selected_persion_count;
      TextView tvSelectedPersionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPersionCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a view of another type containing all ten
      // ids still fails here, with ClassCastException.
      return new ActivitySearchPersonSelectorBinding((RelativeLayout) rootView, btnSure, etSearch,
          llContent, llList, rlSureChoice, rvSearchContacts, smartRefreshLayout, tvNoData,
          tvSelectedPersionCount, tvTitle);
    }
    // The id is resolved to its package:type/entry name, so an absent smart_refresh_layout gives a
    // message ending in :id/smart_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
