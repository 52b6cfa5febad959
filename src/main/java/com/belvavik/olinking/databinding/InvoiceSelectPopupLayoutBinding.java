/*
 * Binds the invoice selection popup layout: it inflates R.layout.invoice_select_popup_layout,
 * finds fourteen child views by id and keeps them in public final fields. Inflation always goes
 * through bind, which either passes every found view to the private constructor or throws, naming
 * the first id with no matching view. The root is typed as RelativeLayout, so getRoot gives
 * callers that type without a cast.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class InvoiceSelectPopupLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind's cast to RelativeLayout makes a layout with any
   * other top element fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only LinearLayout child here; the other thirteen fields are TextViews. A view found under
   * one of their ids with a different class fails in bind on assignment.
   */
  @NonNull
  public final LinearLayout llInvoiceStatusOfReimbursement;

  @NonNull
  public final TextView tvAllOfInvoiceStatus;

  @NonNull
  public final TextView tvAllOfInvoiceTime;

  @NonNull
  public final TextView tvAllOfType;

  @NonNull
  public final TextView tvInReimbursement;

  @NonNull
  public final TextView tvIncreaseTicket;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvOtherTicket;

  @NonNull
  public final TextView tvReimbursed;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvUnreimbursed;

  /**
   * Only bind calls this, and only after all fourteen lookups returned non-null views.
   */
  private InvoiceSelectPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInvoiceStatusOfReimbursement,
      @NonNull TextView tvAllOfInvoiceStatus, @NonNull TextView tvAllOfInvoiceTime,
      @NonNull TextView tvAllOfType, @NonNull TextView tvInReimbursement,
      @NonNull TextView tvIncreaseTicket, @NonNull TextView tvLastMonth,
      @NonNull TextView tvOtherTicket, @NonNull TextView tvReimbursed, @NonNull TextView tvReset,
      @NonNull TextView tvSure, @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek,
      @NonNull TextView tvUnreimbursed) {
    this.rootView = rootView;
    this.llInvoiceStatusOfReimbursement = llInvoiceStatusOfReimbursement;
    this.tvAllOfInvoiceStatus = tvAllOfInvoiceStatus;
    this.tvAllOfInvoiceTime = tvAllOfInvoiceTime;
    this.tvAllOfType = tvAllOfType;
    this.tvInReimbursement = tvInReimbursement;
    this.tvIncreaseTicket = tvIncreaseTicket;
    this.tvLastMonth = tvLastMonth;
    this.tvOtherTicket = tvOtherTicket;
    this.tvReimbursed = tvReimbursed;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvUnreimbursed = tvUnreimbursed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceSelectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so the root gets no parent-built
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceSelectPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here. The parent only serves to build the root's
    // LayoutParams, and the attach step follows separately.
    View root = inflater.inflate(R.layout.invoice_select_popup_layout, parent, false);
    // A true attachToParent needs a real parent, because addView is called on it unchecked and
    // null raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is absent the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static InvoiceSelectPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was not
    // found.
    missingId: {
      // The order here decides which id is reported: with tv_reset and tv_sure both absent, the
      // message names tv_reset, the earlier one.
      id = R.id.ll_invoice_status_of_reimbursement;
      LinearLayout llInvoiceStatusOfReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceStatusOfReimbursement == null) {
        break missingId;
      }

      id = R.id.tv_all_of_invoice_status;
      TextView tvAllOfInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOfInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_all_of_invoice_time;
      TextView tvAllOfInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOfInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_all_of_type;
      TextView tvAllOfType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOfType == null) {
        break missingId;
      }

      id = R.id.tv_in_reimbursement;
      TextView tvInReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (tvInReimbursement == null) {
        break missingId;
      }

      id = R.id.tv_increase_ticket;
      TextView tvIncreaseTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseTicket == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_other_ticket;
      TextView tvOtherTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTicket == null) {
        break missingId;
      }

      id = R.id.tv_reimbursed;
      TextView tvReimbursed = ViewBindings.findChildViewById(rootView, id);
      if (tvReimbursed == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_unreimbursed;
      TextView tvUnreimbursed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreimbursed == null) {
        break missingId;
      }

      // All fourteen views were found; the root cast is the last thing that can fail.
      return new InvoiceSelectPopupLayoutBinding((RelativeLayout) rootView,
          llInvoiceStatusOfReimbursement, tvAllOfInvoiceStatus, tvAllOfInvoiceTime, tvAllOfType,
          tvInReimbursement, tvIncreaseTicket, tvLastMonth, tvOtherTicket, tvReimbursed, tvReset,
          tvSure, tvThisMonth, tvThisWeek, tvUnreimbursed);
    }
    // getResourceName expands the id to package:id/entry, so an absent tv_sure gives a message
    // ending in :id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // The method either returns a complete binding or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
