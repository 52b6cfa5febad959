/*
 * Binds the person selector layout to typed fields: a confirm button, two address-book labels, a
 * content frame, a search row, a confirm bar, a title bar, a search label, a selected-count label
 * and one included layout. inflate builds the tree and hands the root to bind. bind looks up each
 * view in order below a LinearLayout root and wraps the included layout in its own
 * LayoutPickAddViewBinding. Any missing view stops binding with a NullPointerException naming its
 * ID, so a returned binding has every field set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityPersonSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView enterpriseAddressBook;

  @NonNull
  public final TextView externalAddressBook;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Holds the binding of the included layout rather than its raw view. Callers reach that layout's
   * children through this object.
   */
  @NonNull
  public final LayoutPickAddViewBinding layoutHorizontalScrollview;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSureChoice;

  @NonNull
  public final TitleView titleOrgPerson;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectedPersionCount;

  private ActivityPersonSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull TextView enterpriseAddressBook, @NonNull TextView externalAddressBook,
      @NonNull FrameLayout layoutContent,
      @NonNull LayoutPickAddViewBinding layoutHorizontalScrollview, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlSureChoice, @NonNull TitleView titleOrgPerson,
      @NonNull TextView tvSearch, @NonNull TextView tvSelectedPersionCount) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.enterpriseAddressBook = enterpriseAddressBook;
    this.externalAddressBook = externalAddressBook;
    this.layoutContent = layoutContent;
    this.layoutHorizontalScrollview = layoutHorizontalScrollview;
    this.llSearch = llSearch;
    this.rlSureChoice = rlSureChoice;
    this.titleOrgPerson = titleOrgPerson;
    this.tvSearch = tvSearch;
    this.tvSelectedPersionCount = tvSelectedPersionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so the method
    // still returns a binding for the inflated root.
    View root = inflater.inflate(R.layout.activity_person_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSelectorBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in this order: btn_sure, enterprise_address_book, external_address_book,
    // layout_content, layout_horizontal_scrollview, ll_search, rl_sure_choice, title_org_person,
    // tv_search, tv_selected_persion_count. id always holds the ID being checked, so the error
    // path names the first one that fails.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.enterprise_address_book;
      TextView enterpriseAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddressBook == null) {
        break missingId;
      }

      id = R.id.external_address_book;
      TextView externalAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (externalAddressBook == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_horizontal_scrollview;
      // Looked up as a plain View because it is not stored directly. It is handed to the included
      // layout's own bind on the next statement.
      View layoutHorizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalScrollview == null) {
        break missingId;
      }
      // This nested bind runs before ll_search and the later views are checked. Any failure inside
      // the included layout therefore surfaces from this call ahead of a missing later view in
      // this layout.
      LayoutPickAddViewBinding binding_layoutHorizontalScrollview = LayoutPickAddViewBinding.bind(layoutHorizontalScrollview);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_sure_choice;
      RelativeLayout rlSureChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlSureChoice == null) {
        break missingId;
      }

      id = R.id.title_org_person;
      TitleView titleOrgPerson = ViewBindings.findChildViewById(rootView, id);
      if (titleOrgPerson == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_selected_persion_count;
      TextView tvSelectedPersionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPersionCount == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. It runs after every lookup and the nested bind have
      // succeeded.
      return new ActivityPersonSelectorBinding((LinearLayout) rootView, btnSure,
          enterpriseAddressBook, externalAddressBook, layoutContent,
          binding_layoutHorizontalScrollview, llSearch, rlSureChoice, titleOrgPerson, tvSearch,
          tvSelectedPersionCount);
    }
    // Example: if the first three views are found but layout_content is not, id is
    // R.id.layout_content, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
