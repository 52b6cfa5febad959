/*
 * Wraps the inflated select-invoice-list layout in an object that holds typed, non-null references
 * to twenty-one child views and one nested binding, plus the root ConstraintLayout. Callers use
 * either inflate overload, which inflates the layout resource and hands the root to bind, or they
 * call bind directly on a view tree already inflated from that layout. bind looks up every id in a
 * fixed order. It either builds the instance through the private constructor or throws, naming the
 * first id it could not find. Every field is final, so the references never change once the object
 * is built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class ActivitySelectInvoiceListBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind stores the view passed to it
   * after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbSelectedInvoiceCount;

  @NonNull
  public final RelativeLayout click;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TextView filterBilling;

  @NonNull
  public final RelativeLayout filterBillingRl;

  /**
   * Not a view but a binding over the included filter sub-layout, built in bind from the view
   * found under R.id.filter_layout, so that sub-layout's own children are reached through this
   * object.
   */
  @NonNull
  public final InvoiceFilterLayoutBinding filterLayout;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView filterTime;

  @NonNull
  public final RelativeLayout filterTimeRl;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final ImageView ivFilterInvoice;

  @NonNull
  public final ImageView ivNewInvoice;

  @NonNull
  public final TextView ivTips;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlSureChoice;

  @NonNull
  public final QMUIStickySectionLayout sectionLayout;

  @NonNull
  public final SmartRefreshLayout srlApprovalForm;

  @NonNull
  public final SwipeRefreshLayout srlNoData;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * body copies each argument into its matching final field.
   */
  private ActivitySelectInvoiceListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull CheckBox cbSelectedInvoiceCount, @NonNull RelativeLayout click,
      @NonNull RelativeLayout emptyView, @NonNull ClearEditText etSearch,
      @NonNull TextView filterBilling, @NonNull RelativeLayout filterBillingRl,
      @NonNull InvoiceFilterLayoutBinding filterLayout, @NonNull LinearLayout filterLl,
      @NonNull TextView filterTime, @NonNull RelativeLayout filterTimeRl,
      @NonNull ImageView ivEmptyLogo, @NonNull ImageView ivFilterInvoice,
      @NonNull ImageView ivNewInvoice, @NonNull TextView ivTips, @NonNull View line,
      @NonNull RelativeLayout rlSureChoice, @NonNull QMUIStickySectionLayout sectionLayout,
      @NonNull SmartRefreshLayout srlApprovalForm, @NonNull SwipeRefreshLayout srlNoData,
      @NonNull TitleView title, @NonNull TextView tvEmptyText) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; this is the same as calling the three-argument overload with (inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is always false here; attaching, when asked for, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_select_invoice_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInvoiceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the id that failed; for example, if btn_sure and cb_selected_invoice_count are found
    // but click is not, id equals R.id.click at the throw.
    missingId: {
      id = R.id.btn_sure;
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
      // Looked up as a plain View and passed to InvoiceFilterLayoutBinding.bind, whose result
      // becomes the filterLayout field.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it executes even when a later id in
      // this method turns out to be missing.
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

      // Reached only when all twenty-two lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new ActivitySelectInvoiceListBinding((ConstraintLayout) rootView, btnSure,
          cbSelectedInvoiceCount, click, emptyView, etSearch, filterBilling, filterBillingRl,
          binding_filterLayout, filterLl, filterTime, filterTimeRl, ivEmptyLogo, ivFilterInvoice,
          ivNewInvoice, ivTips, line, rlSureChoice, sectionLayout, srlApprovalForm, srlNoData, title,
          tvEmptyText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the error names an entry such as id/click rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
