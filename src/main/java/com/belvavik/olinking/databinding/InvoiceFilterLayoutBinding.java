/*
 * Looks up the child views of the invoice filter layout and keeps them as final fields, so callers
 * reach each child without their own findViewById calls. Both inflate overloads inflate
 * R.layout.invoice_filter_layout and hand the root to bind. bind checks sixteen child ids in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. getRoot returns the top view, which bind casts to LinearLayout.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public final class InvoiceFilterLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types follow the assignments in bind, so a view with the right id but a different class
   * fails there with ClassCastException.
   */
  @NonNull
  public final HorizontalItemsView allOfInvoiceTime;

  @NonNull
  public final RecyclerView billingList;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView cancelFilter;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View filterLine;

  @NonNull
  public final TextView increaseTicket;

  @NonNull
  public final HorizontalItemsView lastMonth;

  @NonNull
  public final LinearLayout otherLl;

  @NonNull
  public final TextView otherTicket;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final HorizontalItemsView thisMonth;

  @NonNull
  public final HorizontalItemsView thisWeek;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView unused;

  @NonNull
  public final TextView used;

  /**
   * Private and called only from bind once every lookup has returned a view, which is why each
   * field can be marked non-null.
   */
  private InvoiceFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView allOfInvoiceTime, @NonNull RecyclerView billingList,
      @NonNull LinearLayout buttonLl, @NonNull TextView cancelFilter, @NonNull TextView confirm,
      @NonNull View filterLine, @NonNull TextView increaseTicket,
      @NonNull HorizontalItemsView lastMonth, @NonNull LinearLayout otherLl,
      @NonNull TextView otherTicket, @NonNull LinearLayout statusLl,
      @NonNull HorizontalItemsView thisMonth, @NonNull HorizontalItemsView thisWeek,
      @NonNull LinearLayout timeLl, @NonNull TextView unused, @NonNull TextView used) {
    this.rootView = rootView;
    this.allOfInvoiceTime = allOfInvoiceTime;
    this.billingList = billingList;
    this.buttonLl = buttonLl;
    this.cancelFilter = cancelFilter;
    this.confirm = confirm;
    this.filterLine = filterLine;
    this.increaseTicket = increaseTicket;
    this.lastMonth = lastMonth;
    this.otherLl = otherLl;
    this.otherTicket = otherTicket;
    this.statusLl = statusLl;
    this.thisMonth = thisMonth;
    this.thisWeek = thisWeek;
    this.timeLl = timeLl;
    this.unused = unused;
    this.used = used;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root gets no LayoutParams
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build the
    // root's LayoutParams from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.invoice_filter_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static InvoiceFilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching. When a break leaves the block, id still holds the
    // id that was not found, and the code after the block reports it.
    missingId: {
      // Lookups run in this fixed order. If both last_month and used are absent, only last_month
      // is reported, because the first break ends the search.
      id = R.id.all_of_invoice_time;
      HorizontalItemsView allOfInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (allOfInvoiceTime == null) {
        break missingId;
      }

      id = R.id.billing_list;
      RecyclerView billingList = ViewBindings.findChildViewById(rootView, id);
      if (billingList == null) {
        break missingId;
      }

      id = R.id.button_ll;
      LinearLayout buttonLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonLl == null) {
        break missingId;
      }

      id = R.id.cancel_filter;
      TextView cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.increase_ticket;
      TextView increaseTicket = ViewBindings.findChildViewById(rootView, id);
      if (increaseTicket == null) {
        break missingId;
      }

      id = R.id.last_month;
      HorizontalItemsView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.other_ll;
      LinearLayout otherLl = ViewBindings.findChildViewById(rootView, id);
      if (otherLl == null) {
        break missingId;
      }

      id = R.id.other_ticket;
      TextView otherTicket = ViewBindings.findChildViewById(rootView, id);
      if (otherTicket == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.this_month;
      HorizontalItemsView thisMonth = ViewBindings.findChildViewById(rootView, id);
      if (thisMonth == null) {
        break missingId;
      }

      id = R.id.this_week;
      HorizontalItemsView thisWeek = ViewBindings.findChildViewById(rootView, id);
      if (thisWeek == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.unused;
      TextView unused = ViewBindings.findChildViewById(rootView, id);
      if (unused == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is passed along as the cast
      // LinearLayout.
      return new InvoiceFilterLayoutBinding((LinearLayout) rootView, allOfInvoiceTime, billingList,
          buttonLl, cancelFilter, confirm, filterLine, increaseTicket, lastMonth, otherLl,
          otherTicket, statusLl, thisMonth, thisWeek, timeLl, unused, used);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, so an absent
    // other_ticket view yields a message ending in :id/other_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller holds a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
