/*
 * Binds the invoice-selection activity's layout views to the activity's fields and routes their
 * clicks to two handler methods. The constructor looks up every view by resource id and fails at
 * once if one is missing or has the wrong type. Each of the 19 clickable views gets a debounced
 * listener that forwards the clicked view to either `buttonOnClick` or `filterClick`. Those views
 * are also kept in this object's own fields. This lets `unbind` detach every listener later,
 * including views that have no field on the activity. `unbind` then clears the activity's fields
 * and this object's references, and it can run only once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public class SelectInvoiceListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by `unbind`. A null value here is the only marker that
   * bindings are already cleared.
   */
  private SelectInvoiceListActivity target;

  /**
   * One field for each view given a click listener. These exist only so `unbind` can reach the
   * views again to remove their listeners.
   */
  private View ivNewInvoiceView;
  private View filterLayoutView;
  private View allOfInvoiceTimeView;
  private View thisWeekView;
  private View thisMonthView;
  private View lastMonthView;
  private View unusedView;
  private View usedView;
  private View increaseTicketView;
  private View otherTicketView;
  private View ivFilterInvoiceView;
  private View ivTipsView;
  private View btnSureView;
  private View cbSelectedInvoiceCountView;
  private View filterBillingRlView;
  private View filterTimeRlView;
  private View clickView;
  private View confirmView;
  private View cancelFilterView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * It must run after the content view is set, or the required lookups throw.
   */
  public SelectInvoiceListActivity_ViewBinding(SelectInvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each `findRequired*` call throws `IllegalStateException` when the id is absent from `source`.
   * The quoted text names the field or method in the error message. `castView` also throws when
   * the view is not the expected class. A failure stops binding partway, and fields assigned
   * before it stay set.
   */
  public SelectInvoiceListActivity_ViewBinding(final SelectInvoiceListActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_approval_form, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.mRecyclerView =  Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'mRecyclerView'", QMUIStickySectionLayout.class);
    // The clickable-view pattern runs in four steps: find the view untyped, cast it for the
    // activity field, keep it in a listener field, then attach the listener. The description names
    // both the field and the method because a failure here affects both.
    view = Utils.findRequiredView(source, R.id.iv_new_invoice, "field 'iv_new_invoice' and method 'buttonOnClick'");
    target.iv_new_invoice = Utils.castView(view, R.id.iv_new_invoice, "field 'iv_new_invoice'", ImageView.class);
    ivNewInvoiceView = view;
    // The debouncing listener suppresses rapid repeated clicks. `doClick` passes the clicked view
    // itself, so `buttonOnClick` receives the same method for 8 different views and must tell them
    // apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    // First of 11 views routed to `filterClick` rather than `buttonOnClick`.
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout' and method 'filterClick'");
    target.filter_layout = Utils.castView(view, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    target.time_ll = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
    target.other_ll = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'other_ll'", LinearLayout.class);
    target.status_ll = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'status_ll'", LinearLayout.class);
    // Bound as a plain `View` with no cast, so the layout may use any view class for
    // `filter_line`.
    target.line =  Utils.findRequiredView(source, R.id.filter_line, "field 'line'");
    target.button_ll = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
    target.rl_sure_choice = Utils.findRequiredViewAsType(source, R.id.rl_sure_choice, "field 'rl_sure_choice'", RelativeLayout.class);
    // The next four rows must be `HorizontalItemsView` instances, and each one sends its click to
    // `filterClick`.
    view = Utils.findRequiredView(source, R.id.all_of_invoice_time, "field 'all_of_invoice_time' and method 'filterClick'");
    target.all_of_invoice_time = Utils.castView(view, R.id.all_of_invoice_time, "field 'all_of_invoice_time'", HorizontalItemsView.class);
    allOfInvoiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week, "field 'this_week' and method 'filterClick'");
    target.this_week = Utils.castView(view, R.id.this_week, "field 'this_week'", HorizontalItemsView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_month, "field 'this_month' and method 'filterClick'");
    target.this_month = Utils.castView(view, R.id.this_month, "field 'this_month'", HorizontalItemsView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_month, "field 'last_month' and method 'filterClick'");
    target.last_month = Utils.castView(view, R.id.last_month, "field 'last_month'", HorizontalItemsView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    // These four `TextView`s follow the same pattern and also route to `filterClick`.
    view = Utils.findRequiredView(source, R.id.unused, "field 'unused' and method 'filterClick'");
    target.unused = Utils.castView(view, R.id.unused, "field 'unused'", TextView.class);
    unusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used, "field 'used' and method 'filterClick'");
    target.used = Utils.castView(view, R.id.used, "field 'used'", TextView.class);
    usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_ticket, "field 'increase_ticket' and method 'filterClick'");
    target.increase_ticket = Utils.castView(view, R.id.increase_ticket, "field 'increase_ticket'", TextView.class);
    increaseTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_ticket, "field 'other_ticket' and method 'filterClick'");
    target.other_ticket = Utils.castView(view, R.id.other_ticket, "field 'other_ticket'", TextView.class);
    otherTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    target.filter_time = Utils.findRequiredViewAsType(source, R.id.filter_time, "field 'filter_time'", TextView.class);
    target.filter_billing = Utils.findRequiredViewAsType(source, R.id.filter_billing, "field 'filter_billing'", TextView.class);
    target.billing_list = Utils.findRequiredViewAsType(source, R.id.billing_list, "field 'billing_list'", RecyclerView.class);
    // From here on, views route to `buttonOnClick` again, until `confirm` and `cancel_filter`
    // switch back to `filterClick`.
    view = Utils.findRequiredView(source, R.id.iv_filter_invoice, "field 'iv_filter_invoice' and method 'buttonOnClick'");
    target.iv_filter_invoice = Utils.castView(view, R.id.iv_filter_invoice, "field 'iv_filter_invoice'", ImageView.class);
    ivFilterInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    // `castView` enforces the declared type, so the layout element for `iv_tips` must be a
    // `TextView` or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'buttonOnClick'");
    target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", TextView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'buttonOnClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    // For a `CheckBox`, the platform toggles the checked state during the click before this
    // listener runs. `buttonOnClick` therefore sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count' and method 'buttonOnClick'");
    target.cb_selected_invoice_count = Utils.castView(view, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count'", CheckBox.class);
    cbSelectedInvoiceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_billing_rl, "field 'filter_billing_rl' and method 'buttonOnClick'");
    target.filter_billing_rl = Utils.castView(view,  R.id.filter_billing_rl, "field 'filter_billing_rl'", RelativeLayout.class);
    filterBillingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    // An androidx `SwipeRefreshLayout`, separate from the project's `SmartRefreshLayout` bound to
    // `srl_approval_form`.
    target.mRefreshLayoutOfNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'mRefreshLayoutOfNoData'", SwipeRefreshLayout.class);
    // This view and the three after it have no field on the activity; the description names only
    // the method. The listener field is the only reference kept to each one.
    view = Utils.findRequiredView(source, R.id.filter_time_rl, "method 'buttonOnClick'");
    filterTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click, "method 'buttonOnClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    // `confirm` and `cancel_filter` both go to `filterClick`, the same handler as the filter
    // options above.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'filterClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_filter, "method 'filterClick'");
    cancelFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectInvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 29 view fields on the activity. Any activity code that reads them after unbinding
    // sees null.
    target.mRefreshLayout = null;
    target.title = null;
    target.mRecyclerView = null;
    target.iv_new_invoice = null;
    target.filter_layout = null;
    target.time_ll = null;
    target.other_ll = null;
    target.status_ll = null;
    target.line = null;
    target.button_ll = null;
    target.rl_sure_choice = null;
    target.all_of_invoice_time = null;
    target.this_week = null;
    target.this_month = null;
    target.last_month = null;
    target.unused = null;
    target.used = null;
    target.increase_ticket = null;
    target.other_ticket = null;
    target.filter_time = null;
    target.filter_billing = null;
    target.billing_list = null;
    target.iv_filter_invoice = null;
    target.iv_tips = null;
    target.btn_sure = null;
    target.mEtSearch = null;
    target.cb_selected_invoice_count = null;
    target.filter_billing_rl = null;
    target.mRefreshLayoutOfNoData = null;

    // Each listener is removed before its field is set to null, because the field is the only way
    // back to the view. Removing the anonymous listeners drops their captured reference to the
    // activity. Clicks after unbinding then no longer reach the activity.
    ivNewInvoiceView.setOnClickListener(null);
    ivNewInvoiceView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    allOfInvoiceTimeView.setOnClickListener(null);
    allOfInvoiceTimeView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    unusedView.setOnClickListener(null);
    unusedView = null;
    usedView.setOnClickListener(null);
    usedView = null;
    increaseTicketView.setOnClickListener(null);
    increaseTicketView = null;
    otherTicketView.setOnClickListener(null);
    otherTicketView = null;
    ivFilterInvoiceView.setOnClickListener(null);
    ivFilterInvoiceView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    cbSelectedInvoiceCountView.setOnClickListener(null);
    cbSelectedInvoiceCountView = null;
    filterBillingRlView.setOnClickListener(null);
    filterBillingRlView = null;
    filterTimeRlView.setOnClickListener(null);
    filterTimeRlView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelFilterView.setOnClickListener(null);
    cancelFilterView = null;
  }
}
