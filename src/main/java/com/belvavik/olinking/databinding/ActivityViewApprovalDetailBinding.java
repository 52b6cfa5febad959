/*
 * Holds typed references to the children of R.layout.activity_view_approval_detail so callers can
 * reach them without repeated id lookups. Instances come only from inflate or bind. inflate builds
 * the view tree from the layout and hands its root to bind, which resolves each required child id
 * in a fixed order and passes the results to the private constructor. Every field is final and set
 * once there, so the references stay tied to the tree they were bound from. A missing child stops
 * binding with a NullPointerException that names the missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ScrollWebView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. The root field itself stays private.
 */
public final class ActivityViewApprovalDetailBinding implements ViewBinding {
  /**
   * The top view of the tree, which bind casts to LinearLayout. A root of another type that still
   * has all 35 children fails that cast with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.hcv_attachment and held as a ScrollView, so the layout must place a
   * ScrollView or a subclass at that id.
   */
  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final ImageView ivAddLinkedForm;

  @NonNull
  public final PortraitView ivAvatar;

  /**
   * Typed as TextView, like ivInterview, while ivAddLinkedForm, ivFocus and ivInterviewMark are
   * ImageViews. The view at R.id.iv_chat must be a TextView or a subclass, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivChat;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView ivInterview;

  @NonNull
  public final ImageView ivInterviewMark;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttachmentAll;

  @NonNull
  public final LinearLayout layoutLinkedFormAll;

  @NonNull
  public final LinearLayout layoutRelatedApproval;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout llApprovalBottomLayout;

  @NonNull
  public final LinearLayout llApprovalHeadContent;

  @NonNull
  public final LinearLayout llChatLayout;

  /**
   * Holds the nested binding built by LayoutLoadingErrorBinding.bind for the view at
   * R.id.load_error_view, not that view itself. Callers reach the included view through this
   * object.
   */
  @NonNull
  public final LayoutLoadingErrorBinding loadErrorView;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RelativeLayout rlMkLoader;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Must be an ApprovalScrollView at R.id.scroll_view. A plain ScrollView with that id would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final ApprovalScrollView scrollView;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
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

  /**
   * Resolved from R.id.web_view as a ScrollWebView. ActivityWebAppBinding reads the same id
   * constant as a SystemWebView, so each layout must declare its own matching widget class under
   * that id.
   */
  @NonNull
  public final ScrollWebView webView;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup.
   * The constructor stores its arguments without any checks of its own.
   */
  private ActivityViewApprovalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView hcvAttachment, @NonNull ImageView ivAddLinkedForm,
      @NonNull PortraitView ivAvatar, @NonNull TextView ivChat, @NonNull ImageView ivFocus,
      @NonNull TextView ivInterview, @NonNull ImageView ivInterviewMark,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutAttachmentAll,
      @NonNull LinearLayout layoutLinkedFormAll, @NonNull LinearLayout layoutRelatedApproval,
      @NonNull LinearLayout layoutReply, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout llApprovalBottomLayout, @NonNull LinearLayout llApprovalHeadContent,
      @NonNull LinearLayout llChatLayout, @NonNull LayoutLoadingErrorBinding loadErrorView,
      @NonNull RelativeLayout rlAddAttachment, @NonNull RelativeLayout rlMkLoader,
      @NonNull RelativeLayout rlTitle, @NonNull ApprovalScrollView scrollView,
      @NonNull View statusBarView, @NonNull TitleView titleApprovalDetail,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvApplContentTitle,
      @NonNull TextView tvApprovalApartment, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvFlowNo, @NonNull TextView tvLinkedForm, @NonNull TextView tvLookProgress,
      @NonNull TextView tvSmallTitle, @NonNull TextView tvStatus, @NonNull TextView tvUserName,
      @NonNull TextView tvViewAll, @NonNull ScrollWebView webView) {
    this.rootView = rootView;
    this.hcvAttachment = hcvAttachment;
    this.ivAddLinkedForm = ivAddLinkedForm;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivFocus = ivFocus;
    this.ivInterview = ivInterview;
    this.ivInterviewMark = ivInterviewMark;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachmentAll = layoutAttachmentAll;
    this.layoutLinkedFormAll = layoutLinkedFormAll;
    this.layoutRelatedApproval = layoutRelatedApproval;
    this.layoutReply = layoutReply;
    this.layoutStatus = layoutStatus;
    this.llApprovalBottomLayout = llApprovalBottomLayout;
    this.llApprovalHeadContent = llApprovalHeadContent;
    this.llChatLayout = llChatLayout;
    this.loadErrorView = loadErrorView;
    this.rlAddAttachment = rlAddAttachment;
    this.rlMkLoader = rlMkLoader;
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
   * Returns exactly the view that bind received, narrowed to LinearLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityViewApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params are built for that
   * parent's type; attachToRoot is always false. Attaching is done afterwards by addView. When
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   * addView runs before bind, so a bind failure leaves the root already added to parent.
   */
  @NonNull
  public static ActivityViewApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_approval_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order, from R.id.hcv_attachment through R.id.web_view, and stops
   * at the first absent one. For example, if tv_flow_no and web_view are both missing, only
   * tv_flow_no is reported and the later lookups never run. Each found view is cast to its
   * variable's type on assignment, so a view of the wrong class throws a ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityViewApprovalDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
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

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_interview;
      TextView ivInterview = ViewBindings.findChildViewById(rootView, id);
      if (ivInterview == null) {
        break missingId;
      }

      id = R.id.iv_interview_mark;
      ImageView ivInterviewMark = ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewMark == null) {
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

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.load_error_view;
      // Fetched as a plain View because it is wrapped in a nested binding straight away. That
      // nested bind runs before any of the later ids are checked.
      View loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }
      LayoutLoadingErrorBinding binding_loadErrorView = LayoutLoadingErrorBinding.bind(loadErrorView);

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rl_mk_loader;
      RelativeLayout rlMkLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlMkLoader == null) {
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

      id = R.id.web_view;
      ScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The root is cast to LinearLayout here, after
      // the children, so a missing child is always reported before a wrong root type.
      return new ActivityViewApprovalDetailBinding((LinearLayout) rootView, hcvAttachment,
          ivAddLinkedForm, ivAvatar, ivChat, ivFocus, ivInterview, ivInterviewMark,
          layoutAttachment, layoutAttachmentAll, layoutLinkedFormAll, layoutRelatedApproval,
          layoutReply, layoutStatus, llApprovalBottomLayout, llApprovalHeadContent, llChatLayout,
          binding_loadErrorView, rlAddAttachment, rlMkLoader, rlTitle, scrollView, statusBarView,
          titleApprovalDetail, tvAddAttachment, tvApplContentTitle, tvApprovalApartment,
          tvApprovalDate, tvFlowNo, tvLinkedForm, tvLookProgress, tvSmallTitle, tvStatus,
          tvUserName, tvViewAll, webView);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
