/*
 * Holds typed references to the views of the invoice list layout, along with a nested binding for
 * an included filter section. inflate builds the tree from R.layout.activity_invoice_list and
 * passes it to bind. bind checks twenty-two ids in a fixed order and stops at the first missing
 * view. The view under filter_layout is not stored itself; bind wraps it with
 * InvoiceFilterLayoutBinding.bind and keeps that binding, so the filter's own views are reached
 * through filterLayout. An instance exists only when every lookup succeeded, and the root must be
 * a ConstraintLayout.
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

public final class ActivityInvoiceListBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView cancel;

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
   * Unlike the other fields, this holds a binding rather than a view. Its root is the view found
   * under R.id.filter_layout, and its inner views are resolved when bind wraps that view.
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
   * Private, so bind is the only caller, and every argument arrives already checked for null. This
   * includes filterLayout, which is a nested binding rather than a view.
   */
  private ActivityInvoiceListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull TextView cancel, @NonNull CheckBox cbSelectedInvoiceCount,
      @NonNull RelativeLayout click, @NonNull RelativeLayout emptyView,
      @NonNull ClearEditText etSearch, @NonNull TextView filterBilling,
      @NonNull RelativeLayout filterBillingRl, @NonNull InvoiceFilterLayoutBinding filterLayout,
      @NonNull LinearLayout filterLl, @NonNull TextView filterTime,
      @NonNull RelativeLayout filterTimeRl, @NonNull ImageView ivEmptyLogo,
      @NonNull ImageView ivFilterInvoice, @NonNull ImageView ivNewInvoice, @NonNull View line,
      @NonNull RelativeLayout rlSureChoice, @NonNull QMUIStickySectionLayout sectionLayout,
      @NonNull SmartRefreshLayout srlApprovalForm, @NonNull SwipeRefreshLayout srlNoData,
      @NonNull TitleView title, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cancel = cancel;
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
    this.line = line;
    this.rlSureChoice = rlSureChoice;
    this.sectionLayout = sectionLayout;
    this.srlApprovalForm = srlApprovalForm;
    this.srlNoData = srlNoData;
    this.title = title;
    this.tvEmptyText = tvEmptyText;
  }

  /**
   * Returns the view originally passed to bind, typed as ConstraintLayout so callers can use its
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attaching, so the root is
   * inflated without parent layout params.
   */
  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach is forced
    // to false here and done by hand below, so that bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any root that contains these ids among its descendants. When several are missing,
   * only the first one in the order below is reported.
   */
  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if btn_sure and cancel are found but cb_selected_invoice_count is not, id stays
      // at R.id.cb_selected_invoice_count and that name appears in the thrown message.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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
      // Found as a plain View here; its contents are resolved by InvoiceFilterLayoutBinding.bind
      // on the next line.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // This runs before filter_ll and the later ids are checked. Any exception the nested bind
      // throws therefore propagates from here, even if views further down this list are also
      // missing.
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

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityInvoiceListBinding((ConstraintLayout) rootView, btnSure, cancel,
          cbSelectedInvoiceCount, click, emptyView, etSearch, filterBilling, filterBillingRl,
          binding_filterLayout, filterLl, filterTime, filterTimeRl, ivEmptyLogo, ivFilterInvoice,
          ivNewInvoice, line, rlSureChoice, sectionLayout, srlApprovalForm, srlNoData, title,
          tvEmptyText);
    }
    // Converts the numeric id into its full resource name, so the message identifies which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message ends with a name ending in id/cb_selected_invoice_count.
    // A missing view inside the filter section is reported by the nested binding instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
