/*
 * Wraps the enterprise home page layout so callers reach its twenty-three child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_enterprise_home_page and pass it to bind. bind finds each required child in a
 * fixed order and calls the private constructor only when all of them are present. A missing child
 * makes bind throw with the resource name of the first absent id, so a partly filled binding is
 * never returned.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayoutOfEnterprise;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityEnterpriseHomePageBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout to match the
   * cast in bind.
   */
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is non-null, because
   * bind refuses to build the binding if any lookup fails.
   */
  public final Banner banner;

  public final Button btnConcern;

  public final Button btnIntentToApply;

  public final Button btnInvoiceAccount;

  public final TextView chengweihezuohuoban;

  public final ImageView ivAuthentication;

  public final LinearLayout layoutDongTaiFuWu;

  public final LinearLayout llApplyContent;

  public final LinearLayout llEnterpriseWindowContent;

  public final LinearLayout llHomeContent;

  
  public final PortraitView pvLogo;

  public final RecyclerView recycleViewWindow;

  public final ScrollView scrollView;

  
  public final TagLayoutOfEnterprise tagLayout;

  public final TextView tvAddress;

  public final TextView tvCompanyName;

  public final TextView tvDiscribe;

  public final TextView tvDongTai;

  public final TextView tvFuWu;

  public final TextView tvIndustry;

  public final TextView tvLookMoreDiscribe;

  public final TextView tvLookMoreDongtai;

  public final TitleView tvTitle;

  /**
   * Private, so bind is the only route to an instance; it only stores the references it is given.
   */
  private ActivityEnterpriseHomePageBinding(LinearLayout rootView, Banner banner,
      Button btnConcern, Button btnIntentToApply, Button btnInvoiceAccount,
      TextView chengweihezuohuoban, ImageView ivAuthentication, LinearLayout layoutDongTaiFuWu,
      LinearLayout llApplyContent, LinearLayout llEnterpriseWindowContent,
      LinearLayout llHomeContent, PortraitView pvLogo, RecyclerView recycleViewWindow,
      ScrollView scrollView, TagLayoutOfEnterprise tagLayout, TextView tvAddress,
      TextView tvCompanyName, TextView tvDiscribe, TextView tvDongTai, TextView tvFuWu,
      TextView tvIndustry, TextView tvLookMoreDiscribe, TextView tvLookMoreDongtai,
      TitleView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnConcern = btnConcern;
    this.btnIntentToApply = btnIntentToApply;
    this.btnInvoiceAccount = btnInvoiceAccount;
    this.chengweihezuohuoban = chengweihezuohuoban;
    this.ivAuthentication = ivAuthentication;
    this.layoutDongTaiFuWu = layoutDongTaiFuWu;
    this.llApplyContent = llApplyContent;
    this.llEnterpriseWindowContent = llEnterpriseWindowContent;
    this.llHomeContent = llHomeContent;
    this.pvLogo = pvLogo;
    this.recycleViewWindow = recycleViewWindow;
    this.scrollView = scrollView;
    this.tagLayout = tagLayout;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDiscribe = tvDiscribe;
    this.tvDongTai = tvDongTai;
    this.tvFuWu = tvFuWu;
    this.tvIndustry = tvIndustry;
    this.tvLookMoreDiscribe = tvLookMoreDiscribe;
    this.tvLookMoreDongtai = tvLookMoreDongtai;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root has no parent to resolve its layout params
   * against, and nothing is attached on this path.
   */
  public static ActivityEnterpriseHomePageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEnterpriseHomePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent still lets the inflater build matching
    // layout params, and the call then returns the inflated view rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_enterprise_home_page, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so a later missing-view exception
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout that contains
   * every id below.
   */
  public static ActivityEnterpriseHomePageBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw with id still set to the failing lookup.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches beneath rootView and yields null when the id is absent, which
      // is what each null check tests.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Order matters only for reporting: if btn_concern and tv_title are both missing, the
      // exception names btn_concern alone.
      id = R.id.btn_concern;
      Button btnConcern = ViewBindings.findChildViewById(rootView, id);
      if (btnConcern == null) {
        break missingId;
      }

      id = R.id.btn_intent_to_apply;
      Button btnIntentToApply = ViewBindings.findChildViewById(rootView, id);
      if (btnIntentToApply == null) {
        break missingId;
      }

      id = R.id.btn_invoice_account;
      Button btnInvoiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceAccount == null) {
        break missingId;
      }

      id = R.id.chengweihezuohuoban;
      TextView chengweihezuohuoban = ViewBindings.findChildViewById(rootView, id);
      if (chengweihezuohuoban == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.layout_dong_tai_fu_wu;
      LinearLayout layoutDongTaiFuWu = ViewBindings.findChildViewById(rootView, id);
      if (layoutDongTaiFuWu == null) {
        break missingId;
      }

      id = R.id.ll_apply_content;
      LinearLayout llApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (llApplyContent == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_window_content;
      LinearLayout llEnterpriseWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseWindowContent == null) {
        break missingId;
      }

      id = R.id.ll_home_content;
      LinearLayout llHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (llHomeContent == null) {
        break missingId;
      }

      id = R.id.pv_logo;
      // The result is cast to PortraitView on assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view message; the same holds for every
      // typed lookup here.
      PortraitView pvLogo = ViewBindings.findChildViewById(rootView, id);
      if (pvLogo == null) {
        break missingId;
      }

      id = R.id.recycle_view_window;
      RecyclerView recycleViewWindow = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewWindow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayoutOfEnterprise tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_discribe;
      TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_dong_tai;
      TextView tvDongTai = ViewBindings.findChildViewById(rootView, id);
      if (tvDongTai == null) {
        break missingId;
      }

      id = R.id.tv_fu_wu;
      TextView tvFuWu = ViewBindings.findChildViewById(rootView, id);
      if (tvFuWu == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_look_more_discribe;
      TextView tvLookMoreDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_look_more_dongtai;
      TextView tvLookMoreDongtai = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreDongtai == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new ActivityEnterpriseHomePageBinding((LinearLayout) rootView, banner, btnConcern,
          btnIntentToApply, btnInvoiceAccount, chengweihezuohuoban, ivAuthentication,
          layoutDongTaiFuWu, llApplyContent, llEnterpriseWindowContent, llHomeContent, pvLogo,
          recycleViewWindow, scrollView, tagLayout, tvAddress, tvCompanyName, tvDiscribe,
          tvDongTai, tvFuWu, tvIndustry, tvLookMoreDiscribe, tvLookMoreDongtai, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // tv_title produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure throws the same exception type, so only the message text tells which view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
