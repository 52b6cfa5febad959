/*
 * Binds the layout_of_payee_buyer view tree to twenty-two typed child fields plus its LinearLayout
 * root. inflate builds the tree and bind resolves each child by ID, so a binding never exists with
 * a view absent; otherwise bind throws a NullPointerException naming the first missing ID. Field
 * order, constructor parameter order and lookup order all follow alphabetical ID order. The
 * constructor's positional arguments must stay lined up with that order whenever an entry is added
 * or removed. The binding holds references only and sets no text, listeners or visibility on any
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutOfPayeeBuyerBinding implements ViewBinding {
  /**
   * Root of the layout. It is private, exposed through getRoot, and required to be a LinearLayout
   * by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * agentEnterprise and tvAgentEnterprise come from distinct IDs, agent_enterprise and
   * tv_agent_enterprise, so they are two separate TextViews, not one view under two names.
   */
  @NonNull
  public final TextView agentEnterprise;

  @NonNull
  public final TextView goumaifang;

  @NonNull
  public final ImageView ivAgentEnterprise;

  @NonNull
  public final ImageView ivShowMoreBuyerInfo;

  @NonNull
  public final ImageView ivShowMoreInvoicerInfo;

  @NonNull
  public final TextView kaipiaofang;

  @NonNull
  public final LinearLayout llAgentEnterprise;

  @NonNull
  public final LinearLayout llBuyer;

  @NonNull
  public final LinearLayout llInvoicer;

  @NonNull
  public final RelativeLayout rlAgentEnterprise;

  @NonNull
  public final RelativeLayout rlMoreBuyerInfo;

  @NonNull
  public final RelativeLayout rlMoreInvoiceInfo;

  @NonNull
  public final TextView tvAddressPhoneBuyer;

  @NonNull
  public final TextView tvAddressPhoneInvoicer;

  @NonNull
  public final TextView tvAgentEnterprise;

  @NonNull
  public final TextView tvAgentEnterpriseIdentification;

  @NonNull
  public final TextView tvBankAccountBuyer;

  @NonNull
  public final TextView tvBankAccountInvoicer;

  @NonNull
  public final TextView tvShowMoreBuyerInfo;

  @NonNull
  public final TextView tvShowMoreInvoicerInfo;

  @NonNull
  public final TextView tvTaxpayerIdentificationNumberBuyer;

  @NonNull
  public final TextView tvTaxpayerIdentificationNumberInvoicer;

  /**
   * Takes twenty-three arguments positionally, many of the same type. Swapping two TextView
   * arguments still compiles but binds the wrong view to a field, so new parameters must keep the
   * alphabetical order used by bind.
   */
  private LayoutOfPayeeBuyerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentEnterprise, @NonNull TextView goumaifang,
      @NonNull ImageView ivAgentEnterprise, @NonNull ImageView ivShowMoreBuyerInfo,
      @NonNull ImageView ivShowMoreInvoicerInfo, @NonNull TextView kaipiaofang,
      @NonNull LinearLayout llAgentEnterprise, @NonNull LinearLayout llBuyer,
      @NonNull LinearLayout llInvoicer, @NonNull RelativeLayout rlAgentEnterprise,
      @NonNull RelativeLayout rlMoreBuyerInfo, @NonNull RelativeLayout rlMoreInvoiceInfo,
      @NonNull TextView tvAddressPhoneBuyer, @NonNull TextView tvAddressPhoneInvoicer,
      @NonNull TextView tvAgentEnterprise, @NonNull TextView tvAgentEnterpriseIdentification,
      @NonNull TextView tvBankAccountBuyer, @NonNull TextView tvBankAccountInvoicer,
      @NonNull TextView tvShowMoreBuyerInfo, @NonNull TextView tvShowMoreInvoicerInfo,
      @NonNull TextView tvTaxpayerIdentificationNumberBuyer,
      @NonNull TextView tvTaxpayerIdentificationNumberInvoicer) {
    this.rootView = rootView;
    this.agentEnterprise = agentEnterprise;
    this.goumaifang = goumaifang;
    this.ivAgentEnterprise = ivAgentEnterprise;
    this.ivShowMoreBuyerInfo = ivShowMoreBuyerInfo;
    this.ivShowMoreInvoicerInfo = ivShowMoreInvoicerInfo;
    this.kaipiaofang = kaipiaofang;
    this.llAgentEnterprise = llAgentEnterprise;
    this.llBuyer = llBuyer;
    this.llInvoicer = llInvoicer;
    this.rlAgentEnterprise = rlAgentEnterprise;
    this.rlMoreBuyerInfo = rlMoreBuyerInfo;
    this.rlMoreInvoiceInfo = rlMoreInvoiceInfo;
    this.tvAddressPhoneBuyer = tvAddressPhoneBuyer;
    this.tvAddressPhoneInvoicer = tvAddressPhoneInvoicer;
    this.tvAgentEnterprise = tvAgentEnterprise;
    this.tvAgentEnterpriseIdentification = tvAgentEnterpriseIdentification;
    this.tvBankAccountBuyer = tvBankAccountBuyer;
    this.tvBankAccountInvoicer = tvBankAccountInvoicer;
    this.tvShowMoreBuyerInfo = tvShowMoreBuyerInfo;
    this.tvShowMoreInvoicerInfo = tvShowMoreInvoicerInfo;
    this.tvTaxpayerIdentificationNumberBuyer = tvTaxpayerIdentificationNumberBuyer;
    this.tvTaxpayerIdentificationNumberInvoicer = tvTaxpayerIdentificationNumberInvoicer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfPayeeBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root has no layout params from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfPayeeBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. A given parent only supplies layout params, and the
    // returned view is the new root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.layout_of_payee_buyer, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null here; addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfPayeeBuyerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block, not a loop: each failed check breaks out with id still holding the ID just
    // tried. Example: if tv_bank_account_buyer and tv_show_more_buyer_info are both absent, the
    // walk stops at tv_bank_account_buyer, so only that one is named.
    missingId: {
      id = R.id.agent_enterprise;
      // findChildViewById searches beneath the root, not the root itself. Its generic result is
      // cast at assignment, so a child with this ID but another view class throws
      // ClassCastException here instead of being reported as missing.
      TextView agentEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (agentEnterprise == null) {
        break missingId;
      }

      id = R.id.goumaifang;
      TextView goumaifang = ViewBindings.findChildViewById(rootView, id);
      if (goumaifang == null) {
        break missingId;
      }

      id = R.id.iv_agent_enterprise;
      ImageView ivAgentEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentEnterprise == null) {
        break missingId;
      }

      id = R.id.iv_show_more_buyer_info;
      ImageView ivShowMoreBuyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreBuyerInfo == null) {
        break missingId;
      }

      id = R.id.iv_show_more_invoicer_info;
      ImageView ivShowMoreInvoicerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreInvoicerInfo == null) {
        break missingId;
      }

      id = R.id.kaipiaofang;
      TextView kaipiaofang = ViewBindings.findChildViewById(rootView, id);
      if (kaipiaofang == null) {
        break missingId;
      }

      id = R.id.ll_agent_enterprise;
      LinearLayout llAgentEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llAgentEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_buyer;
      LinearLayout llBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyer == null) {
        break missingId;
      }

      id = R.id.ll_invoicer;
      LinearLayout llInvoicer = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicer == null) {
        break missingId;
      }

      id = R.id.rl_agent_enterprise;
      RelativeLayout rlAgentEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rlAgentEnterprise == null) {
        break missingId;
      }

      id = R.id.rl_more_buyer_info;
      RelativeLayout rlMoreBuyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreBuyerInfo == null) {
        break missingId;
      }

      id = R.id.rl_more_invoice_info;
      RelativeLayout rlMoreInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_phone_buyer;
      TextView tvAddressPhoneBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhoneBuyer == null) {
        break missingId;
      }

      id = R.id.tv_address_phone_invoicer;
      TextView tvAddressPhoneInvoicer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhoneInvoicer == null) {
        break missingId;
      }

      id = R.id.tv_agent_enterprise;
      TextView tvAgentEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_agent_enterprise_identification;
      TextView tvAgentEnterpriseIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentEnterpriseIdentification == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_buyer;
      TextView tvBankAccountBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountBuyer == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_invoicer;
      TextView tvBankAccountInvoicer = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountInvoicer == null) {
        break missingId;
      }

      id = R.id.tv_show_more_buyer_info;
      TextView tvShowMoreBuyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreBuyerInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_more_invoicer_info;
      TextView tvShowMoreInvoicerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreInvoicerInfo == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_identification_number_buyer;
      TextView tvTaxpayerIdentificationNumberBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerIdentificationNumberBuyer == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_identification_number_invoicer;
      TextView tvTaxpayerIdentificationNumberInvoicer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerIdentificationNumberInvoicer == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new LayoutOfPayeeBuyerBinding((LinearLayout) rootView, agentEnterprise, goumaifang,
          ivAgentEnterprise, ivShowMoreBuyerInfo, ivShowMoreInvoicerInfo, kaipiaofang,
          llAgentEnterprise, llBuyer, llInvoicer, rlAgentEnterprise, rlMoreBuyerInfo,
          rlMoreInvoiceInfo, tvAddressPhoneBuyer, tvAddressPhoneInvoicer, tvAgentEnterprise,
          tvAgentEnterpriseIdentification, tvBankAccountBuyer, tvBankAccountInvoicer,
          tvShowMoreBuyerInfo, tvShowMoreInvoicerInfo, tvTaxpayerIdentificationNumberBuyer,
          tvTaxpayerIdentificationNumberInvoicer);
    }
    // getResourceName gives the package-qualified name of the failing ID, ending in id/ll_buyer
    // when ll_buyer is the first one missing. The error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
