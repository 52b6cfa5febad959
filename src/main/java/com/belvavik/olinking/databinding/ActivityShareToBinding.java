/*
 * Wraps the activity_share_to layout so callers reach its fifteen child views through typed final
 * fields instead of repeated id lookups. Control runs one way: either inflate overload inflates
 * the layout and hands the root to bind, and bind finds every required child before calling the
 * private constructor with all of them. bind also works alone on a view tree inflated elsewhere,
 * as long as its root is a LinearLayout. The object keeps no state beyond these view references
 * and needs no call order after construction.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityShareToBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept private and exposed only through getRoot, the single
   * root accessor the ViewBinding contract asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactsView;

  @NonNull
  public final TextView electricInvoice;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSendToCirculation;

  @NonNull
  public final LinearLayout llSendToInvoice;

  @NonNull
  public final LinearLayout llShareToApplication;

  @NonNull
  public final RelativeLayout rlSelectContacts;

  @NonNull
  public final RecyclerView rvMainContact;

  @NonNull
  public final LinearLayout shareInvoiceView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RecyclerView typeView;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null before any field is set.
   */
  private ActivityShareToBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactsView, @NonNull TextView electricInvoice,
      @NonNull ImageView errorImg, @NonNull TextView errorTv, @NonNull LinearLayout errorView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSendToCirculation,
      @NonNull LinearLayout llSendToInvoice, @NonNull LinearLayout llShareToApplication,
      @NonNull RelativeLayout rlSelectContacts, @NonNull RecyclerView rvMainContact,
      @NonNull LinearLayout shareInvoiceView, @NonNull TextView tvBack, @NonNull TextView tvSearch,
      @NonNull RecyclerView typeView) {
    this.rootView = rootView;
    this.contactsView = contactsView;
    this.electricInvoice = electricInvoice;
    this.errorImg = errorImg;
    this.errorTv = errorTv;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.llSendToCirculation = llSendToCirculation;
    this.llSendToInvoice = llSendToInvoice;
    this.llShareToApplication = llShareToApplication;
    this.rlSelectContacts = rlSelectContacts;
    this.rvMainContact = rvMainContact;
    this.shareInvoiceView = shareInvoiceView;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it or set it as content.
   */
  @NonNull
  public static ActivityShareToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so that inflate returns the layout root rather than the parent, which is what bind
    // needs; adding is done by hand below.
    View root = inflater.inflate(R.layout.activity_share_to, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. Leaving the labeled block
    // early skips the return and falls through to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.contacts_view;
      LinearLayout contactsView = ViewBindings.findChildViewById(rootView, id);
      if (contactsView == null) {
        break missingId;
      }

      id = R.id.electric_invoice;
      TextView electricInvoice = ViewBindings.findChildViewById(rootView, id);
      if (electricInvoice == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_send_to_circulation;
      LinearLayout llSendToCirculation = ViewBindings.findChildViewById(rootView, id);
      if (llSendToCirculation == null) {
        break missingId;
      }

      id = R.id.ll_send_to_invoice;
      LinearLayout llSendToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llSendToInvoice == null) {
        break missingId;
      }

      id = R.id.ll_share_to_application;
      LinearLayout llShareToApplication = ViewBindings.findChildViewById(rootView, id);
      if (llShareToApplication == null) {
        break missingId;
      }

      id = R.id.rl_select_contacts;
      RelativeLayout rlSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectContacts == null) {
        break missingId;
      }

      id = R.id.rv_main_contact;
      RecyclerView rvMainContact = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContact == null) {
        break missingId;
      }

      id = R.id.share_invoice_view;
      LinearLayout shareInvoiceView = ViewBindings.findChildViewById(rootView, id);
      if (shareInvoiceView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.type_view;
      RecyclerView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; bind on any other root type fails here
      // with ClassCastException even after all children were found.
      return new ActivityShareToBinding((LinearLayout) rootView, contactsView, electricInvoice,
          errorImg, errorTv, errorView, ivBack, llSendToCirculation, llSendToInvoice,
          llShareToApplication, rlSelectContacts, rvMainContact, shareInvoiceView, tvBack, tvSearch,
          typeView);
    }
    // Example: if contacts_view is found but electric_invoice is not, id is R.id.electric_invoice
    // at this point, and the message ends with a name of the form package:id/electric_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
