/*
 * Holds typed references to the child views of the activity_common_select_invoice layout, rooted
 * at a ConstraintLayout. Among them are a ClearEditText, a QMUIStickySectionLayout, a
 * SmartRefreshLayout, a SwipeRefreshLayout, a CheckBox, a Button and a TitleView. Both inflate
 * overloads produce the root view and hand it to bind. bind resolves each child by id in the same
 * order as the fields are declared and throws a NullPointerException naming the first id it cannot
 * find. The filter_layout child becomes a nested InvoiceFilterLayoutBinding instead of a plain
 * view, so its own children are reached through that object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class ActivityCommonSelectInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view given to bind, cast to ConstraintLayout only after
   * every child was found.
   */
  private final ConstraintLayout rootView;

  public final Button btnSure;

  public final CheckBox cbSelectedInvoiceCount;

  public final RelativeLayout click;

  public final RelativeLayout emptyView;

  public final ClearEditText etSearch;

  public final TextView filterBilling;

  public final RelativeLayout filterBillingRl;

  /**
   * A nested binding built from the view with id filter_layout; its inner views are reached
   * through this object, not through fields of this class.
   */
  public final InvoiceFilterLayoutBinding filterLayout;

  public final LinearLayout filterLl;

  public final TextView filterTime;

  public final RelativeLayout filterTimeRl;

  public final ImageView ivEmptyLogo;

  public final ImageView ivFilterInvoice;

  public final ImageView ivNewInvoice;

  /**
   * Held as a TextView; bind assigns it with that type, so the view under iv_tips must be a
   * TextView.
   */
  public final TextView ivTips;

  public final View line;

  public final RelativeLayout rlSureChoice;

  public final QMUIStickySectionLayout sectionLayout;

  /**
   * srlApprovalForm and srlNoData use two different refresh containers: this one is the project's
   * SmartRefreshLayout, while srlNoData is the AndroidX SwipeRefreshLayout.
   */
  public final SmartRefreshLayout srlApprovalForm;

  public final SwipeRefreshLayout srlNoData;

  public final TitleView title;

  public final TextView tvEmptyText;

  private ActivityCommonSelectInvoiceBinding(ConstraintLayout rootView, Button btnSure,
      CheckBox cbSelectedInvoiceCount, RelativeLayout click, RelativeLayout emptyView,
      ClearEditText etSearch, TextView filterBilling, RelativeLayout filterBillingRl,
      InvoiceFilterLayoutBinding filterLayout, LinearLayout filterLl, TextView filterTime,
      RelativeLayout filterTimeRl, ImageView ivEmptyLogo, ImageView ivFilterInvoice,
      ImageView ivNewInvoice, TextView ivTips, View line, RelativeLayout rlSureChoice,
      QMUIStickySectionLayout sectionLayout, SmartRefreshLayout srlApprovalForm,
      SwipeRefreshLayout srlNoData, TitleView title, TextView tvEmptyText) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbSelectedInvoiceCount = cbSelectedInvoiceCount;
    this.click = click;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.filterBilling = filterBilling;
    this.filterBillingRl = filterBillingRl;
    this.filterLayout = filterLayout;
    this.filterLl = filterLl;
    this.filterTime = filterTime;
    this.filterTimeRl = filterTimeRl;
    this.ivEmptyLogo = ivEmptyLogo;
    this.ivFilterInvoice = ivFilterInvoice;
    this.ivNewInvoice = ivNewInvoice;
    this.ivTips = ivTips;
    this.line = line;
    this.rlSureChoice = rlSureChoice;
    this.sectionLayout = sectionLayout;
    this.srlApprovalForm = srlApprovalForm;
    this.srlNoData = srlNoData;
    this.title = title;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
   */
  public static ActivityCommonSelectInvoiceBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  public static ActivityCommonSelectInvoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true inflate would return the parent rather than this
    // layout's root, which bind needs. attachToParent may be true only with a non-null parent,
    // since addView runs on it.
    View root = inflater.inflate(R.layout.activity_common_select_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every id below exists among rootView's descendants. On success the instance
   * keeps rootView itself as its root.
   */
  public static ActivityCommonSelectInvoiceBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById is generic and skips the root itself. Each assignment casts to the
      // declared type, so a view of the wrong type under an id throws ClassCastException rather
      // than the missing-view exception.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_selected_invoice_count;
      CheckBox cbSelectedInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectedInvoiceCount == null) {
        break missingId;
      }

      id = R.id.click;
      RelativeLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter_billing;
      TextView filterBilling = ViewBindings.findChildViewById(rootView, id);
      if (filterBilling == null) {
        break missingId;
      }

      id = R.id.filter_billing_rl;
      RelativeLayout filterBillingRl = ViewBindings.findChildViewById(rootView, id);
      if (filterBillingRl == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // Looked up as a plain View, then converted on the next statement; only this null check
      // belongs to this method.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // Created before the remaining lookups, so it exists even if a later id such as filter_ll
      // turns out to be missing and bind then throws.
      InvoiceFilterLayoutBinding binding_filterLayout = InvoiceFilterLayoutBinding.bind(filterLayout);

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_time;
      TextView filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }

      id = R.id.filter_time_rl;
      RelativeLayout filterTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeRl == null) {
        break missingId;
      }

      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.iv_filter_invoice;
      ImageView ivFilterInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterInvoice == null) {
        break missingId;
      }

      id = R.id.iv_new_invoice;
      ImageView ivNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivNewInvoice == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      TextView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_sure_choice;
      RelativeLayout rlSureChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlSureChoice == null) {
        break missingId;
      }

      id = R.id.section_layout;
      QMUIStickySectionLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.srl_approval_form;
      SmartRefreshLayout srlApprovalForm = ViewBindings.findChildViewById(rootView, id);
      if (srlApprovalForm == null) {
        break missingId;
      }

      id = R.id.srl_no_data;
      SwipeRefreshLayout srlNoData = ViewBindings.findChildViewById(rootView, id);
      if (srlNoData == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups. A missing child
      // is therefore reported before a root of the wrong type.
      return new ActivityCommonSelectInvoiceBinding((ConstraintLayout) rootView, btnSure,
          cbSelectedInvoiceCount, click, emptyView, etSearch, filterBilling, filterBillingRl,
          binding_filterLayout, filterLl, filterTime, filterTimeRl, ivEmptyLogo, ivFilterInvoice,
          ivNewInvoice, ivTips, line, rlSureChoice, sectionLayout, srlApprovalForm, srlNoData, title,
          tvEmptyText);
    }
    // Example: with both et_search and title absent, id still holds et_search because it is
    // checked earlier. The message is "Missing required view with ID: " followed by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
