/*
 * Binds a layout_invoice_list_content tree, with a ConstraintLayout root, to thirty required child
 * views: CheckBoxes, ImageViews, TextViews, LinearLayouts and one RelativeLayout. Inflating
 * through either inflate overload, or calling bind on an existing tree, produces an instance only
 * when every one of the thirty IDs resolves under the root. The lookups run in the order the
 * fields are declared, and the first failure aborts with a NullPointerException that names that
 * ID. The resulting object only stores references; it never reads or changes the views' state, so
 * each caller decides how the views are shown and filled.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutInvoiceListContentBinding implements ViewBinding {
  /**
   * Root passed to bind, stored as the ConstraintLayout it was cast to; getRoot hands back this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, so a field always
   * refers to the view found when bind ran.
   */
  @NonNull
  public final ImageView agentImg;

  @NonNull
  public final CheckBox bgCheckBox;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final RelativeLayout cbRl;

  @NonNull
  public final CheckBox cbSelectInvoice;

  @NonNull
  public final ImageView discardImg;

  /**
   * invoiceCode and tvInvoiceCode are separate views with separate IDs, and so are invoiceNumber
   * and tvInvoiceNumber; both members of each pair are TextViews, so the compiler will not catch
   * one used in place of the other.
   */
  @NonNull
  public final TextView invoiceCode;

  @NonNull
  public final LinearLayout invoiceCodeView;

  @NonNull
  public final LinearLayout invoiceLl;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final LinearLayout invoiceNumberView;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final ImageView seriousImg;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleNameOfTheBuyer;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvAbnormalMsg;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvNameOfTheBuyer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView warmingImg;

  /**
   * All thirty-one arguments are positional, and twelve of them are TextViews. A reordering here
   * that is not matched in the call from bind still compiles but silently binds the wrong views.
   */
  private LayoutInvoiceListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agentImg, @NonNull CheckBox bgCheckBox, @NonNull LinearLayout bottomLl,
      @NonNull RelativeLayout cbRl, @NonNull CheckBox cbSelectInvoice,
      @NonNull ImageView discardImg, @NonNull TextView invoiceCode,
      @NonNull LinearLayout invoiceCodeView, @NonNull LinearLayout invoiceLl,
      @NonNull TextView invoiceNumber, @NonNull LinearLayout invoiceNumberView,
      @NonNull ImageView lockImg, @NonNull ImageView seriousImg, @NonNull ImageView tipImg,
      @NonNull LinearLayout titleLl, @NonNull TextView titleNameOfTheBuyer,
      @NonNull TextView titlePrice, @NonNull TextView titleTime, @NonNull LinearLayout topView,
      @NonNull TextView tvAbnormalMsg, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDelete, @NonNull TextView tvInvoiceCode,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvNameOfTheBuyer,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull ImageView warmingImg) {
    // Straight field assignment; the constructor does no checks of its own and relies on bind to
    // pass non-null views.
    this.rootView = rootView;
    this.agentImg = agentImg;
    this.bgCheckBox = bgCheckBox;
    this.bottomLl = bottomLl;
    this.cbRl = cbRl;
    this.cbSelectInvoice = cbSelectInvoice;
    this.discardImg = discardImg;
    this.invoiceCode = invoiceCode;
    this.invoiceCodeView = invoiceCodeView;
    this.invoiceLl = invoiceLl;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberView = invoiceNumberView;
    this.lockImg = lockImg;
    this.seriousImg = seriousImg;
    this.tipImg = tipImg;
    this.titleLl = titleLl;
    this.titleNameOfTheBuyer = titleNameOfTheBuyer;
    this.titlePrice = titlePrice;
    this.titleTime = titleTime;
    this.topView = topView;
    this.tvAbnormalMsg = tvAbnormalMsg;
    this.tvCheckStatus = tvCheckStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvDelete = tvDelete;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvNameOfTheBuyer = tvNameOfTheBuyer;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.warmingImg = warmingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent; suited to
    // cases where the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below rather than to the inflater, so the root passed
    // to bind is always the inflated layout's own root.
    View root = inflater.inflate(R.layout.layout_invoice_list_content, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break leaves id at the failing view. Suppose the first
    // eleven views are found but lock_img is missing: id is R.id.lock_img, the remaining eighteen
    // lookups are skipped, and the exception names lock_img.
    missingId: {
      id = R.id.agent_img;
      ImageView agentImg = ViewBindings.findChildViewById(rootView, id);
      if (agentImg == null) {
        break missingId;
      }

      // bg_check_box and cb_select_invoice are two distinct CheckBoxes, and both must be present
      // for bind to succeed.
      id = R.id.bg_check_box;
      CheckBox bgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bgCheckBox == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cb_rl;
      RelativeLayout cbRl = ViewBindings.findChildViewById(rootView, id);
      if (cbRl == null) {
        break missingId;
      }

      id = R.id.cb_select_invoice;
      CheckBox cbSelectInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectInvoice == null) {
        break missingId;
      }

      id = R.id.discard_img;
      ImageView discardImg = ViewBindings.findChildViewById(rootView, id);
      if (discardImg == null) {
        break missingId;
      }

      // The lookups match by ID only, so the generic call returns the view as whatever type it is
      // assigned to; a view in the layout of another class would fail at this assignment with
      // ClassCastException rather than trigger the missing-ID path.
      id = R.id.invoice_code;
      TextView invoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCode == null) {
        break missingId;
      }

      id = R.id.invoice_code_view;
      LinearLayout invoiceCodeView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCodeView == null) {
        break missingId;
      }

      id = R.id.invoice_ll;
      LinearLayout invoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLl == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_number_view;
      LinearLayout invoiceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberView == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.serious_img;
      ImageView seriousImg = ViewBindings.findChildViewById(rootView, id);
      if (seriousImg == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The title views and their matching tv views, such as title_time and tv_time, are looked up
      // independently; removing either one from the layout makes bind throw.
      id = R.id.title_name_of_the_buyer;
      TextView titleNameOfTheBuyer = ViewBindings.findChildViewById(rootView, id);
      if (titleNameOfTheBuyer == null) {
        break missingId;
      }

      id = R.id.title_price;
      TextView titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_msg;
      TextView tvAbnormalMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalMsg == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_invoice_code;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name_of_the_buyer;
      TextView tvNameOfTheBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfTheBuyer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup; the constructor below runs only if execution gets past this check.
      id = R.id.warming_img;
      ImageView warmingImg = ViewBindings.findChildViewById(rootView, id);
      if (warmingImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutInvoiceListContentBinding((ConstraintLayout) rootView, agentImg, bgCheckBox,
          bottomLl, cbRl, cbSelectInvoice, discardImg, invoiceCode, invoiceCodeView, invoiceLl,
          invoiceNumber, invoiceNumberView, lockImg, seriousImg, tipImg, titleLl,
          titleNameOfTheBuyer, titlePrice, titleTime, topView, tvAbnormalMsg, tvCheckStatus,
          tvCompanyName, tvDelete, tvInvoiceCode, tvInvoiceNumber, tvNameOfTheBuyer, tvPrice,
          tvTime, tvType, warmingImg);
    }
    // Reached only by a break out of the labeled block; getResourceName turns the failing ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
