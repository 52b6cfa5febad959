/*
 * Holds typed references to the views of the activity_start_flow_approval layout, so callers can
 * reach them without repeating id lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id that was not found. Every
 * reference is final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from, and getRoot returns the top view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.MyScrollView;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Instances come only from the static inflate and bind factories, since the constructor is
 * private.
 */
public final class ActivityStartFlowApprovalBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to this type, so a layout whose top element
   * is a different class fails there with a ClassCastException.
   */
  @NonNull
  private final IMMListenerLinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final ImageView ivAddLinkedForm;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout layoutRelatedApproval;

  /**
   * Same object as rootView: the layout's top element is this container, so bind takes it from the
   * cast root instead of searching the children for it.
   */
  @NonNull
  public final IMMListenerLinearLayout llContent;

  @NonNull
  public final LinearLayout llStartApprovalButtomLayout;

  @NonNull
  public final LinearLayout llWebViewLoadFailed;

  @NonNull
  public final LinearLayout llWebViewLoading;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rWebContent;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final SimpleItemView selectCreator;

  @NonNull
  public final SimpleItemView selectOrg;

  @NonNull
  public final TitleView titleStartFlowApproval;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ProgressWebView webView;

  /**
   * Only stores the arguments; all checks that they exist and have the right type are done
   * beforehand in bind.
   */
  private ActivityStartFlowApprovalBinding(@NonNull IMMListenerLinearLayout rootView,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull EditText etTitle,
      @NonNull ScrollView hcvAttachment, @NonNull ImageView ivAddLinkedForm,
      @NonNull ImageView ivNoData, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutBottomOption, @NonNull LinearLayout layoutRelatedApproval,
      @NonNull IMMListenerLinearLayout llContent,
      @NonNull LinearLayout llStartApprovalButtomLayout,
      @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rWebContent,
      @NonNull RelativeLayout rlAddAttachment, @NonNull RelativeLayout rlNoData,
      @NonNull MyScrollView scrollView, @NonNull SimpleItemView selectCreator,
      @NonNull SimpleItemView selectOrg, @NonNull TitleView titleStartFlowApproval,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvNoData,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.etTitle = etTitle;
    this.hcvAttachment = hcvAttachment;
    this.ivAddLinkedForm = ivAddLinkedForm;
    this.ivNoData = ivNoData;
    this.layoutAttachment = layoutAttachment;
    this.layoutBottomOption = layoutBottomOption;
    this.layoutRelatedApproval = layoutRelatedApproval;
    this.llContent = llContent;
    this.llStartApprovalButtomLayout = llStartApprovalButtomLayout;
    this.llWebViewLoadFailed = llWebViewLoadFailed;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.rWebContent = rWebContent;
    this.rlAddAttachment = rlAddAttachment;
    this.rlNoData = rlNoData;
    this.scrollView = scrollView;
    this.selectCreator = selectCreator;
    this.selectOrg = selectOrg;
    this.titleStartFlowApproval = titleStartFlowApproval;
    this.tvAddAttachment = tvAddAttachment;
    this.tvNoData = tvNoData;
    this.webView = webView;
  }

  /**
   * Returns the top view, which is also the value held in llContent.
   */
  @Override
  @NonNull
  public IMMListenerLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * until the caller places it in a container.
   */
  @NonNull
  public static ActivityStartFlowApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is then used to
   * add the root.
   */
  @NonNull
  public static ActivityStartFlowApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached so that attachment happens only below, once, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_start_flow_approval, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing, the exception is thrown after
      // the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the declared order and stops at the first null. For example, with btn_1
   * and btn_2 present but btn_3 absent, id still holds R.id.btn_3 when the block is left, so the
   * message names that resource, and views after it are never searched.
   */
  @NonNull
  public static ActivityStartFlowApprovalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.hcv_attachment;
      ScrollView hcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (hcvAttachment == null) {
        break missingId;
      }

      id = R.id.iv_add_linked_form;
      ImageView ivAddLinkedForm = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLinkedForm == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layout_bottom_option;
      LinearLayout layoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOption == null) {
        break missingId;
      }

      id = R.id.layout_related_approval;
      LinearLayout layoutRelatedApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedApproval == null) {
        break missingId;
      }

      // No lookup here because this view is the root itself; the cast requires the root to be an
      // IMMListenerLinearLayout and throws ClassCastException otherwise, before any later id is
      // checked.
      IMMListenerLinearLayout llContent = (IMMListenerLinearLayout) rootView;

      id = R.id.ll_start_approval_buttom_layout;
      LinearLayout llStartApprovalButtomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartApprovalButtomLayout == null) {
        break missingId;
      }

      id = R.id.ll_web_view_load_failed;
      LinearLayout llWebViewLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (llWebViewLoadFailed == null) {
        break missingId;
      }

      id = R.id.ll_web_view_loading;
      LinearLayout llWebViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (llWebViewLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_web_content;
      RelativeLayout rWebContent = ViewBindings.findChildViewById(rootView, id);
      if (rWebContent == null) {
        break missingId;
      }

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_creator;
      SimpleItemView selectCreator = ViewBindings.findChildViewById(rootView, id);
      if (selectCreator == null) {
        break missingId;
      }

      id = R.id.select_org;
      SimpleItemView selectOrg = ViewBindings.findChildViewById(rootView, id);
      if (selectOrg == null) {
        break missingId;
      }

      id = R.id.title_start_flow_approval;
      TitleView titleStartFlowApproval = ViewBindings.findChildViewById(rootView, id);
      if (titleStartFlowApproval == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed both as rootView
      // and as llContent.
      return new ActivityStartFlowApprovalBinding((IMMListenerLinearLayout) rootView, btn1, btn2,
          btn3, etTitle, hcvAttachment, ivAddLinkedForm, ivNoData, layoutAttachment,
          layoutBottomOption, layoutRelatedApproval, llContent, llStartApprovalButtomLayout,
          llWebViewLoadFailed, llWebViewLoading, progressBar, rWebContent, rlAddAttachment,
          rlNoData, scrollView, selectCreator, selectOrg, titleStartFlowApproval, tvAddAttachment,
          tvNoData, webView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because bind is declared @NonNull and has no partial
    // result to give back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
