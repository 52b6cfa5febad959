/*
 * Connects an InvoiceListActivity to the views of its window: the constructor finds every required
 * view by resource id, stores typed references in the activity's fields, and attaches click
 * listeners that forward taps to the activity's buttonOnClick or filterClick. Each view that gets
 * a listener is also kept in a private field here so unbind can detach it later. unbind then nulls
 * the activity's view fields and removes every listener. The instance is meant for one bind and
 * one unbind, in that order; a second unbind throws.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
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

public class InvoiceListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private InvoiceListActivity target;

  /**
   * This and the other View fields below hold the 19 views that receive a click listener, so
   * unbind can remove each listener; views that only fill an activity field need no entry here.
   */
  private View ivNewInvoiceView;

  private View cbSelectedInvoiceCountView;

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

  private View filterBillingRlView;

  private View filterTimeRlView;

  private View btnSureView;

  private View cancelView;

  private View clickView;

  private View confirmView;

  private View cancelFilterView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity's content
   * view is set, or every required lookup fails.
   */
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and the first missing or mistyped id throws IllegalStateException.
   * Fields and listeners bound before that point stay set, and unbind is never reached for this
   * instance.
   */
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: found once, cast for the activity field,
    // stored for unbind, then given a listener.
    View view;
    // findRequiredViewAsType both looks up the id and casts it. The quoted description names the
    // field in the exception message when the id is absent or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_approval_form, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'mRecyclerView'", QMUIStickySectionLayout.class);
    // The description mentions both the field and the method because this one view fills
    // iv_new_invoice and also routes clicks to buttonOnClick.
    view = Utils.findRequiredView(source, R.id.iv_new_invoice, "field 'iv_new_invoice' and method 'buttonOnClick'");
    target.iv_new_invoice = Utils.castView(view, R.id.iv_new_invoice, "field 'iv_new_invoice'", ImageView.class);
    ivNewInvoiceView = view;
    // The anonymous listener captures the final target and passes the clicked view on, so one
    // handler serves many views and must tell them apart by that view. ButterKnife's debouncing
    // flag is shared by all such listeners, so a second tap on any bound view is dropped until the
    // first click's re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    target.rl_sure_choice = Utils.findRequiredViewAsType(source, R.id.rl_sure_choice, "field 'rl_sure_choice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count' and method 'buttonOnClick'");
    target.cb_selected_invoice_count = Utils.castView(view, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count'", CheckBox.class);
    cbSelectedInvoiceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRefreshLayoutOfNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'mRefreshLayoutOfNoData'", SwipeRefreshLayout.class);
    // filter_layout routes to filterClick, not buttonOnClick. In all, 11 views here go to
    // filterClick and 8 to buttonOnClick.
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
    // line is declared as a plain View, so it is looked up without a cast.
    target.line = Utils.findRequiredView(source, R.id.filter_line, "field 'line'");
    target.button_ll = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
    // The four time options use HorizontalItemsView, while the four status and type options after
    // them are TextViews. All eight report to filterClick.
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
    // billing_list is only looked up here; no adapter or layout manager is set on it in this
    // class.
    target.billing_list = Utils.findRequiredViewAsType(source, R.id.billing_list, "field 'billing_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter_invoice, "field 'iv_filter_invoice' and method 'buttonOnClick'");
    target.iv_filter_invoice = Utils.castView(view, R.id.iv_filter_invoice, "field 'iv_filter_invoice'", ImageView.class);
    ivFilterInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_billing_rl, "field 'filter_billing_rl' and method 'buttonOnClick'");
    target.filter_billing_rl = Utils.castView(view, R.id.filter_billing_rl, "field 'filter_billing_rl'", RelativeLayout.class);
    filterBillingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    // The description names only a method: filter_time_rl has no activity field, so this private
    // reference is the only one kept for it. btn_sure, cancel, click, confirm and cancel_filter
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.filter_time_rl, "method 'buttonOnClick'");
    filterTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'buttonOnClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'buttonOnClick'");
    cancelView = view;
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
    // confirm and cancel_filter both go to filterClick, so that handler sees the filter option
    // views as well as these two actions.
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

  /**
   * Call at most once, after the constructor has finished.
   */
  @Override
  public void unbind() {
    InvoiceListActivity target = this.target;
    // A repeat call fails here before touching any field, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so even if a later line throws, a repeat call still
    // reports the bindings as cleared.
    this.target = null;

    // Nulls the 27 activity fields set by the constructor. Activity code that reads them after
    // unbind gets null instead of a view from a torn-down window.
    target.mRefreshLayout = null;
    target.title = null;
    target.mRecyclerView = null;
    target.iv_new_invoice = null;
    target.rl_sure_choice = null;
    target.cb_selected_invoice_count = null;
    target.mEtSearch = null;
    target.mRefreshLayoutOfNoData = null;
    target.filter_layout = null;
    target.time_ll = null;
    target.other_ll = null;
    target.status_ll = null;
    target.line = null;
    target.button_ll = null;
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
    target.filter_billing_rl = null;

    // Each listener holds a reference to the activity, so removing it breaks the link from the
    // view back to the activity. The six views bound only for clicks are released only in this
    // block.
    ivNewInvoiceView.setOnClickListener(null);
    ivNewInvoiceView = null;
    cbSelectedInvoiceCountView.setOnClickListener(null);
    cbSelectedInvoiceCountView = null;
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
    filterBillingRlView.setOnClickListener(null);
    filterBillingRlView = null;
    filterTimeRlView.setOnClickListener(null);
    filterTimeRlView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelFilterView.setOnClickListener(null);
    // After this line every private reference is null and the instance holds no views or activity.
    cancelFilterView = null;
  }
}
