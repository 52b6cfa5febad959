/*
 * Binds the views of the approval detail layout to typed final fields so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by resource id in a fixed order and throws at the first one
 * that is absent, naming that id's resource name. When every view is found, it builds the binding
 * through the private constructor. The root itself must be an IMMListenerLinearLayout and serves
 * as both getRoot() and llContent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ScrollWebView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, because the
 * constructor is private, so each field is set once and has been checked for null before use.
 */
public final class ActivityApprovalDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores this same object in llContent as well.
   */
  @NonNull
  private final IMMListenerLinearLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final ImageView ivAddLinkedForm;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TextView ivChat;

  @NonNull
  public final TextView ivInterview;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttachmentAll;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout layoutLinkedFormAll;

  @NonNull
  public final LinearLayout layoutRelatedApproval;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout llApprovalBottomLayout;

  @NonNull
  public final LinearLayout llApprovalHeadContent;

  @NonNull
  public final LinearLayout llChatLayout;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it by casting the root, so it
   * is the same object as rootView.
   */
  @NonNull
  public final IMMListenerLinearLayout llContent;

  /**
   * Typed as the nested binding of the loading-error layout rather than as a plain View, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutLoadingErrorBinding loadErrorView;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ApprovalScrollView scrollView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView titleApprovalDetail;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvApplContentTitle;

  @NonNull
  public final TextView tvApprovalApartment;

  @NonNull
  public final TextView tvApprovalDate;

  @NonNull
  public final TextView tvFlowNo;

  @NonNull
  public final TextView tvLinkedForm;

  @NonNull
  public final TextView tvLookProgress;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final ScrollWebView webView;

  /**
   * Only stores its arguments and does no null checks of its own; it relies on bind to have
   * confirmed that every view exists before calling it.
   */
  private ActivityApprovalDetailBinding(@NonNull IMMListenerLinearLayout rootView,
      @NonNull Button btnFirst, @NonNull Button btnSecond, @NonNull Button btnThird,
      @NonNull ScrollView hcvAttachment, @NonNull ImageView ivAddLinkedForm,
      @NonNull PortraitView ivAvatar, @NonNull TextView ivChat, @NonNull TextView ivInterview,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutAttachmentAll,
      @NonNull LinearLayout layoutBottomOption, @NonNull LinearLayout layoutLinkedFormAll,
      @NonNull LinearLayout layoutRelatedApproval, @NonNull LinearLayout layoutReply,
      @NonNull LinearLayout llApprovalBottomLayout, @NonNull LinearLayout llApprovalHeadContent,
      @NonNull LinearLayout llChatLayout, @NonNull IMMListenerLinearLayout llContent,
      @NonNull LayoutLoadingErrorBinding loadErrorView, @NonNull RelativeLayout rlAddAttachment,
      @NonNull RelativeLayout rlTitle, @NonNull ApprovalScrollView scrollView,
      @NonNull View statusBarView, @NonNull TitleView titleApprovalDetail,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvApplContentTitle,
      @NonNull TextView tvApprovalApartment, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvFlowNo, @NonNull TextView tvLinkedForm, @NonNull TextView tvLookProgress,
      @NonNull TextView tvSmallTitle, @NonNull TextView tvStatus, @NonNull TextView tvUserName,
      @NonNull TextView tvViewAll, @NonNull ScrollWebView webView) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.hcvAttachment = hcvAttachment;
    this.ivAddLinkedForm = ivAddLinkedForm;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivInterview = ivInterview;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachmentAll = layoutAttachmentAll;
    this.layoutBottomOption = layoutBottomOption;
    this.layoutLinkedFormAll = layoutLinkedFormAll;
    this.layoutRelatedApproval = layoutRelatedApproval;
    this.layoutReply = layoutReply;
    this.llApprovalBottomLayout = llApprovalBottomLayout;
    this.llApprovalHeadContent = llApprovalHeadContent;
    this.llChatLayout = llChatLayout;
    this.llContent = llContent;
    this.loadErrorView = loadErrorView;
    this.rlAddAttachment = rlAddAttachment;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.titleApprovalDetail = titleApprovalDetail;
    this.tvAddAttachment = tvAddAttachment;
    this.tvApplContentTitle = tvApplContentTitle;
    this.tvApprovalApartment = tvApprovalApartment;
    this.tvApprovalDate = tvApprovalDate;
    this.tvFlowNo = tvFlowNo;
    this.tvLinkedForm = tvLinkedForm;
    this.tvLookProgress = tvLookProgress;
    this.tvSmallTitle = tvSmallTitle;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvViewAll = tvViewAll;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to IMMListenerLinearLayout, so callers can use that
   * class's members on the root without a cast.
   */
  @Override
  @NonNull
  public IMMListenerLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached. With a null
   * parent, the inflater has no container from which to build layout params for the root.
   */
  @NonNull
  public static ActivityApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new root. When it is false, parent may be null and only takes part in inflation.
   */
  @NonNull
  public static ActivityApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is still passed
    // so the root's XML layout params are resolved against it, and the manual addView below keeps
    // the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_approval_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, binding starts from the layout's own root view, so bind sees the
    // same tree in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is an IMMListenerLinearLayout holding every id below,
   * including one inflated elsewhere. On the first missing id it throws NullPointerException; a
   * root of another type fails with ClassCastException at the llContent cast.
   */
  @NonNull
  public static ActivityApprovalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labelled block is the single exit for failures: each null check breaks out of it,
    // skipping the constructor call, and control falls to the error code after the block with id
    // still holding the failed lookup's value.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both btn_second and web_view are absent, the message names
      // btn_second.
      id = R.id.btn_first;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // result is cast to the declared type at this assignment, so a view of another class with
      // this id fails with ClassCastException rather than null.
      Button btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btn_third;
      Button btnThird = ViewBindings.findChildViewById(rootView, id);
      if (btnThird == null) {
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

      id = R.id.iv_avatar;
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      TextView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_interview;
      TextView ivInterview = ViewBindings.findChildViewById(rootView, id);
      if (ivInterview == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layout_attachment_all;
      LinearLayout layoutAttachmentAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentAll == null) {
        break missingId;
      }

      id = R.id.layout_bottom_option;
      LinearLayout layoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOption == null) {
        break missingId;
      }

      id = R.id.layout_linked_form_all;
      LinearLayout layoutLinkedFormAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedFormAll == null) {
        break missingId;
      }

      id = R.id.layout_related_approval;
      LinearLayout layoutRelatedApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedApproval == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.ll_approval_bottom_layout;
      LinearLayout llApprovalBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_approval_head_content;
      LinearLayout llApprovalHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalHeadContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_layout;
      LinearLayout llChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChatLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, since findChildViewById looks only
      // below the root. A root of the wrong type fails here, but only after all the lookups above
      // have already run.
      IMMListenerLinearLayout llContent = (IMMListenerLinearLayout) rootView;

      // Looked up as a plain View; its typed form comes from the nested binding created just
      // below.
      id = R.id.load_error_view;
      View loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor receives. Any failure
      // raised inside LayoutLoadingErrorBinding.bind leaves from here directly instead of through
      // this method's missingId path.
      LayoutLoadingErrorBinding binding_loadErrorView = LayoutLoadingErrorBinding.bind(loadErrorView);

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ApprovalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_approval_detail;
      TitleView titleApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tv_appl_content_title;
      TextView tvApplContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_approval_apartment;
      TextView tvApprovalApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalApartment == null) {
        break missingId;
      }

      id = R.id.tv_approval_date;
      TextView tvApprovalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDate == null) {
        break missingId;
      }

      id = R.id.tv_flow_no;
      TextView tvFlowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNo == null) {
        break missingId;
      }

      id = R.id.tv_linked_form;
      TextView tvLinkedForm = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedForm == null) {
        break missingId;
      }

      id = R.id.tv_look_progress;
      TextView tvLookProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLookProgress == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means every required view was found and
      // is non-null.
      id = R.id.web_view;
      ScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again here and also passed as llContent, so rootView and llContent end up
      // as the same object.
      return new ActivityApprovalDetailBinding((IMMListenerLinearLayout) rootView, btnFirst,
          btnSecond, btnThird, hcvAttachment, ivAddLinkedForm, ivAvatar, ivChat, ivInterview,
          layoutAttachment, layoutAttachmentAll, layoutBottomOption, layoutLinkedFormAll,
          layoutRelatedApproval, layoutReply, llApprovalBottomLayout, llApprovalHeadContent,
          llChatLayout, llContent, binding_loadErrorView, rlAddAttachment, rlTitle, scrollView,
          statusBarView, titleApprovalDetail, tvAddAttachment, tvApplContentTitle,
          tvApprovalApartment, tvApprovalDate, tvFlowNo, tvLinkedForm, tvLookProgress, tvSmallTitle,
          tvStatus, tvUserName, tvViewAll, webView);
    }
    // Reached only after a break out of missingId, so id is the resource that failed.
    // getResourceName turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout that lacks a required view at once, instead of later
    // when a caller touches a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
