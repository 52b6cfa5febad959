/*
 * Holds typed references to the views of the activity_search_org layout, whose root is a
 * RelativeLayout. The inflate methods build that view tree and pass its root to bind, and a caller
 * that already has the tree can call bind directly. bind looks up nine views by id and either
 * returns an instance holding all of them or throws, naming the first id it could not find. Every
 * field is final and set once by the private constructor, so any instance comes from a successful
 * bind.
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

public final class ActivitySearchOrgBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; all nine public fields were found
   * beneath it.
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
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedPersionCount;

  @NonNull
  public final TitleView tvTitle;

  private ActivitySearchOrgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ClearEditText etSearch, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llList, @NonNull RelativeLayout rlSureChoice,
      @NonNull RecyclerView rvSearchContacts, @NonNull TextView tvNoData,
      @NonNull TextView tvSelectedPersionCount, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSearch = etSearch;
    this.llContent = llContent;
    this.llList = llList;
    this.rlSureChoice = rlSureChoice;
    this.rvSearchContacts = rvSearchContacts;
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
  public static ActivitySearchOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a window or view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params for the root
    // while leaving the adding to the next step. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_search_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from btn_sure to tv_title, and the first absent view stops the
   * search, so only one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivitySearchOrgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends in a return, so the throw below is reached only through a break from one of
    // the null checks.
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

      // The cast requires rootView to be a RelativeLayout; a root of another type that still
      // contains all nine ids fails here with ClassCastException.
      return new ActivitySearchOrgBinding((RelativeLayout) rootView, btnSure, etSearch, llContent,
          llList, rlSureChoice, rvSearchContacts, tvNoData, tvSelectedPersionCount, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so an absent tv_no_data yields a
    // message ending in :id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
