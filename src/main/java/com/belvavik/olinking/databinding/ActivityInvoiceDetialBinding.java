/*
 * Holds typed references to the sixteen child views of the invoice detail layout, so callers can
 * skip repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_invoice_detial and hands it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. The private constructor runs only when all
 * sixteen are found, so every public field of a returned instance is set. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.StatusTextView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityInvoiceDetialBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agentImg;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final SingleClickButton saveButton;

  @NonNull
  public final StatusTextView statusView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final View topViewBackground;

  @NonNull
  public final View topViewBackground2;

  @NonNull
  public final TextView tvDiscard;

  @NonNull
  public final TextView tvInvoiceAttachment;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final CustomerViewPager viewPager;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null
   * before it is stored in a public final field.
   */
  private ActivityInvoiceDetialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agentImg, @NonNull TextView deleteTv, @NonNull LinearLayout deleteView,
      @NonNull SingleClickButton saveButton, @NonNull StatusTextView statusView,
      @NonNull LinearLayout tabLayout, @NonNull TitleView title,
      @NonNull ConstraintLayout topContent, @NonNull ConstraintLayout topView,
      @NonNull View topViewBackground, @NonNull View topViewBackground2,
      @NonNull TextView tvDiscard, @NonNull TextView tvInvoiceAttachment,
      @NonNull TextView tvInvoiceDetail, @NonNull TextView tvInvoiceTitle,
      @NonNull CustomerViewPager viewPager) {
    this.rootView = rootView;
    this.agentImg = agentImg;
    this.deleteTv = deleteTv;
    this.deleteView = deleteView;
    this.saveButton = saveButton;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topContent = topContent;
    this.topView = topView;
    this.topViewBackground = topViewBackground;
    this.topViewBackground2 = topViewBackground2;
    this.tvDiscard = tvDiscard;
    this.tvInvoiceAttachment = tvInvoiceAttachment;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; this is the view to
   * attach to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityInvoiceDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static ActivityInvoiceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // the parent's type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_invoice_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, and each lookup searches that root's descendants. If
   * several views are missing, only the first one in this order is reported.
   */
  @NonNull
  public static ActivityInvoiceDetialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if agent_img and delete_tv are found but delete_view is not, id is left at
      // R.id.delete_view when the block breaks, and that id is the one named in the message.
      id = R.id.agent_img;
      ImageView agentImg = ViewBindings.findChildViewById(rootView, id);
      if (agentImg == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.delete_view;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.save_button;
      SingleClickButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.top_view_background;
      View topViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (topViewBackground == null) {
        break missingId;
      }

      id = R.id.top_view_background2;
      View topViewBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (topViewBackground2 == null) {
        break missingId;
      }

      id = R.id.tv_discard;
      TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tv_invoice_attachment;
      TextView tvInvoiceAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAttachment == null) {
        break missingId;
      }

      id = R.id.tv_invoice_detail;
      TextView tvInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInvoiceDetialBinding((ConstraintLayout) rootView, agentImg, deleteTv,
          deleteView, saveButton, statusView, tabLayout, title, topContent, topView,
          topViewBackground, topViewBackground2, tvDiscard, tvInvoiceAttachment, tvInvoiceDetail,
          tvInvoiceTitle, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For the delete_view case above, the message ends with the resolved name ending in
    // id/delete_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
