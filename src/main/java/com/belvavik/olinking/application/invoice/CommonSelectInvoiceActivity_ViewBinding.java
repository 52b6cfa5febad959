/*
 * Binds the views of a CommonSelectInvoiceActivity layout to the activity's fields and routes
 * their clicks to two activity methods, buttonOnClick and filterClick. The two-argument
 * constructor finds each view under a source view and casts it to the field's type. For clickable
 * views it attaches a DebouncingOnClickListener that passes the clicked view to the activity. Each
 * view that gets a listener is also kept in a view7f... field here, so unbind can remove the
 * listener later. The activity is held in target from construction until unbind, which clears the
 * activity's fields and the listeners and can run only once.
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

public class CommonSelectInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind and null afterwards, which
     * is how unbind detects a second call.
     */
    private CommonSelectInvoiceActivity target;

    /**
     * These hold the views that received a click listener, so unbind can detach it. Four of them
     * (filter_time_rl, click, confirm, cancel_filter) have no field on the activity and are
     * reachable only here.
     */
    private View view7f090356;
    private View view7f090247;
    private View view7f09006c;
    private View view7f09071b;
    private View view7f09071a;
    private View view7f090395;
    private View view7f090902;
    private View view7f090910;
    private View view7f09030b;
    private View view7f09050a;
    private View view7f090340;
    private View view7f090381;
    private View view7f0900e6;
    private View view7f09011b;
    private View view7f090246;
    private View view7f09024b;
    private View view7f090142;
    private View view7f09014d;
    private View view7f090107;

    /**
     * Binds against the window's decor view, so it must run after the activity has set its content
     * view; otherwise the required lookups throw.
     */
    public CommonSelectInvoiceActivity_ViewBinding(CommonSelectInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, throws an
     * IllegalStateException whose message includes the quoted description. The constructor stops
     * at that point, and fields assigned before it stay set.
     */
    public CommonSelectInvoiceActivity_ViewBinding(final CommonSelectInvoiceActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_approval_form, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        // mRecyclerView is bound to the sticky-section layout, not to a RecyclerView; the plain
        // RecyclerView in this layout is billing_list.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'mRecyclerView'", QMUIStickySectionLayout.class);
        // Views with both a field and a handler are found once as a plain View and then cast. The
        // same instance goes into the activity field and the view7f... field, and it is the one
        // that gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_new_invoice, "field 'iv_new_invoice' and method 'buttonOnClick'");
        target.iv_new_invoice = Utils.castView(view, R.id.iv_new_invoice, "field 'iv_new_invoice'", ImageView.class);
        view7f090356 = view;
        // The listener captures the final target parameter, not this.target, so nulling
        // this.target does not stop it; only unbind removing the listener does.
        // DebouncingOnClickListener drops further clicks on any debouncing listener until its
        // re-enable step runs on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        // filter_layout and the eight filter options below all call filterClick, so the passed
        // view is the only thing that tells their clicks apart.
        view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout' and method 'filterClick'");
        target.filter_layout = Utils.castView(view, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        target.time_ll = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
        target.other_ll = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'other_ll'", LinearLayout.class);
        target.status_ll = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'status_ll'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.filter_line, "field 'line'");
        target.button_ll = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
        target.rl_sure_choice = Utils.findRequiredViewAsType(source, R.id.rl_sure_choice, "field 'rl_sure_choice'", RelativeLayout.class);
        // The four time-range options are HorizontalItemsView instances. The four status and type
        // options after them are TextViews.
        view = Utils.findRequiredView(source, R.id.all_of_invoice_time, "field 'all_of_invoice_time' and method 'filterClick'");
        target.all_of_invoice_time = Utils.castView(view, R.id.all_of_invoice_time, "field 'all_of_invoice_time'", HorizontalItemsView.class);
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week, "field 'this_week' and method 'filterClick'");
        target.this_week = Utils.castView(view, R.id.this_week, "field 'this_week'", HorizontalItemsView.class);
        view7f09071b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_month, "field 'this_month' and method 'filterClick'");
        target.this_month = Utils.castView(view, R.id.this_month, "field 'this_month'", HorizontalItemsView.class);
        view7f09071a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_month, "field 'last_month' and method 'filterClick'");
        target.last_month = Utils.castView(view, R.id.last_month, "field 'last_month'", HorizontalItemsView.class);
        view7f090395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.unused, "field 'unused' and method 'filterClick'");
        target.unused = Utils.castView(view, R.id.unused, "field 'unused'", TextView.class);
        view7f090902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.used, "field 'used' and method 'filterClick'");
        target.used = Utils.castView(view, R.id.used, "field 'used'", TextView.class);
        view7f090910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.increase_ticket, "field 'increase_ticket' and method 'filterClick'");
        target.increase_ticket = Utils.castView(view, R.id.increase_ticket, "field 'increase_ticket'", TextView.class);
        view7f09030b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_ticket, "field 'other_ticket' and method 'filterClick'");
        target.other_ticket = Utils.castView(view, R.id.other_ticket, "field 'other_ticket'", TextView.class);
        view7f09050a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        // These two TextViews get no listener of their own. Clicks go to the filter_time_rl and
        // filter_billing_rl containers, which call buttonOnClick.
        target.filter_time = Utils.findRequiredViewAsType(source, R.id.filter_time, "field 'filter_time'", TextView.class);
        target.filter_billing = Utils.findRequiredViewAsType(source, R.id.filter_billing, "field 'filter_billing'", TextView.class);
        target.billing_list = Utils.findRequiredViewAsType(source, R.id.billing_list, "field 'billing_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_filter_invoice, "field 'iv_filter_invoice' and method 'buttonOnClick'");
        target.iv_filter_invoice = Utils.castView(view, R.id.iv_filter_invoice, "field 'iv_filter_invoice'", ImageView.class);
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        // castView checks the view against TextView, so the layout must declare a TextView or a
        // subclass under iv_tips.
        view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'buttonOnClick'");
        target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", TextView.class);
        view7f090381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'buttonOnClick'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
        view7f0900e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        // For a CheckBox, Android toggles the checked state before calling the click listener, so
        // buttonOnClick sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count' and method 'buttonOnClick'");
        target.cb_selected_invoice_count = Utils.castView(view, R.id.cb_selected_invoice_count, "field 'cb_selected_invoice_count'", CheckBox.class);
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_billing_rl, "field 'filter_billing_rl' and method 'buttonOnClick'");
        target.filter_billing_rl = Utils.castView(view, R.id.filter_billing_rl, "field 'filter_billing_rl'", RelativeLayout.class);
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        target.mRefreshLayoutOfNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'mRefreshLayoutOfNoData'", SwipeRefreshLayout.class);
        target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
        // From here on the views have no activity field. The description names only the method,
        // and each view is kept only in its view7f... field.
        view = Utils.findRequiredView(source, R.id.filter_time_rl, "method 'buttonOnClick'");
        view7f09024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click, "method 'buttonOnClick'");
        view7f090142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonOnClick(v);
            }
        });
        // confirm and cancel_filter call filterClick rather than buttonOnClick, like the filter
        // options above.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'filterClick'");
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_filter, "method 'filterClick'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the activity's view fields, then detaches each listener
     * and drops this binder's own view references.
     */
    @Override
    public void unbind() {
        CommonSelectInvoiceActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the steps below, so any later call fails the check above even
        // if one of those steps throws.
        this.target = null;

        // Only fields that the constructor assigned are cleared; the four listener-only views have
        // no activity field to reset.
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
        target.tv_empty_text = null;

        // Each listener captured the activity, so it must be removed explicitly; nulling the field
        // alone would leave the view still calling target.buttonOnClick or target.filterClick.
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
        view7f09071b.setOnClickListener(null);
        view7f09071b = null;
        view7f09071a.setOnClickListener(null);
        view7f09071a = null;
        view7f090395.setOnClickListener(null);
        view7f090395 = null;
        view7f090902.setOnClickListener(null);
        view7f090902 = null;
        view7f090910.setOnClickListener(null);
        view7f090910 = null;
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f09050a.setOnClickListener(null);
        view7f09050a = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090381.setOnClickListener(null);
        view7f090381 = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
    }
}
