/*
 * Turns the approval-detail layout into one object that holds its root LinearLayout and 42 named
 * child views, so callers reach each view through a typed field instead of doing their own
 * lookups. Either inflate overload loads the layout and hands the new tree to bind. bind can also
 * be called directly on a tree that was inflated elsewhere. bind resolves every id before calling
 * the private constructor, so an instance exists only when all 42 views were found; otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and set once, so
 * an instance keeps pointing at the same view tree for its whole life.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Holds references, not copies: anything done through a field acts directly on the live views
 * under the tree that getRoot returns.
 */
public final class ActivityApprovalDetailForWebviewNoCodovaBinding implements ViewBinding {

   /**
    * The top element of the inflated layout. bind casts its argument to this type, and getRoot
    * returns it unchanged.
    */
   private final LinearLayout rootView;
  
  /**
   * btn1, btn2 and btn3 are the views found under ids btn_1, btn_2 and btn_3 respectively; each
   * must be a Button or a subclass.
   */
  public final Button btn1;
  
  public final Button btn2;
  
  public final Button btn3;
  
 /** 附件父容器 */
  public final ScrollView hcvAttachment;
  
  public final ImageView ivAddLinkedForm;
  
  public final PortraitView ivAvatar;
  
 /** 聊天图标 */
  public final TextView ivChat;
  
  public final ImageView ivFocus;
  
 /** 面试图标 */
  public final TextView ivInterview;
  
  public final ImageView ivInterviewMark;
  
 /** 无数据 图标 */
  public final ImageView ivNoData;
  
  public final LinearLayout layoutAttachment;
  
  public final LinearLayout layoutAttachmentAll;
  
  public final LinearLayout layoutBottomOption;
  
 /** 关联的表单的父布局 */
  public final LinearLayout layoutLinkedFormAll;
  
 /** 关联的审批的父布局容器 */
  public final LinearLayout layoutRelatedApproval;
  
 /** 回复容器 */
  public final LinearLayout layoutReply;
  
  public final LinearLayout layoutStatus;
  
  public final LinearLayout llApprovalBottomLayout;
  
  public final LinearLayout llApprovalHeadContent;
  
  public final LinearLayout llChatLayout;
  
  public final LinearLayout llWebViewLoadFailed;
  
  public final LinearLayout llWebViewLoading;
  
  /**
   * An MKLoader from the mkloader library, bound under id progress_bar; it is not an Android
   * ProgressBar, so the ProgressBar API does not apply to it.
   */
  public final MKLoader progressBar;
  
 /** 添加附件容器的 父容器 */
  public final RelativeLayout rlAddAttachment;
  
  public final RelativeLayout rlMkLoader;
  
 /** 无数据 容器 */
  public final RelativeLayout rlNoData;
  
 /** 审批详情的 父容器 */
  public final ApprovalScrollView scrollView;
  
 /** 审批详情的标题 */
  public final TitleView titleApprovalDetail;
  
 /** 添加附件 */
  public final TextView tvAddAttachment;
  
 /** 申请内容的标题 */
  public final TextView tvApplContentTitle;
  
  public final TextView tvApprovalApartment;
  
 /** 审批时间 */
  public final TextView tvApprovalDate;
  
 /** 单号 */
  public final TextView tvFlowNo;
  
  public final TextView tvLinkedForm;
  
 /** 看进度 */
  public final TextView tvLookProgress;
  
  public final TextView tvNoData;
  
  public final TextView tvSmallTitle;
  
  public final TextView tvStatus;
  
 /** 申请人名字 */
  public final TextView tvUserName;
  
 /** 查看全部附件 */
  public final TextView tvViewAll;
  
 /** 审批详情的h5页面 */
  public final ProgressWebView webView;
  
  /**
   * Private so that only bind can build an instance, which is what guarantees that no field is
   * ever null. Arguments are stored exactly as given, in the same order as the fields are
   * declared.
   */
  private ActivityApprovalDetailForWebviewNoCodovaBinding(LinearLayout rootView, Button btn1,
      Button btn2, Button btn3, ScrollView hcvAttachment, ImageView ivAddLinkedForm,
      PortraitView ivAvatar, TextView ivChat, ImageView ivFocus, TextView ivInterview,
      ImageView ivInterviewMark, ImageView ivNoData, LinearLayout layoutAttachment,
      LinearLayout layoutAttachmentAll, LinearLayout layoutBottomOption,
      LinearLayout layoutLinkedFormAll, LinearLayout layoutRelatedApproval,
      LinearLayout layoutReply, LinearLayout layoutStatus, LinearLayout llApprovalBottomLayout,
      LinearLayout llApprovalHeadContent, LinearLayout llChatLayout,
      LinearLayout llWebViewLoadFailed, LinearLayout llWebViewLoading, MKLoader progressBar,
      RelativeLayout rlAddAttachment, RelativeLayout rlMkLoader, RelativeLayout rlNoData,
      ApprovalScrollView scrollView, TitleView titleApprovalDetail, TextView tvAddAttachment,
      TextView tvApplContentTitle, TextView tvApprovalApartment, TextView tvApprovalDate,
      TextView tvFlowNo, TextView tvLinkedForm, TextView tvLookProgress, TextView tvNoData,
      TextView tvSmallTitle, TextView tvStatus, TextView tvUserName, TextView tvViewAll,
      ProgressWebView webView) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.hcvAttachment = hcvAttachment;
    this.ivAddLinkedForm = ivAddLinkedForm;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivFocus = ivFocus;
    this.ivInterview = ivInterview;
    this.ivInterviewMark = ivInterviewMark;
    this.ivNoData = ivNoData;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachmentAll = layoutAttachmentAll;
    this.layoutBottomOption = layoutBottomOption;
    this.layoutLinkedFormAll = layoutLinkedFormAll;
    this.layoutRelatedApproval = layoutRelatedApproval;
    this.layoutReply = layoutReply;
    this.layoutStatus = layoutStatus;
    this.llApprovalBottomLayout = llApprovalBottomLayout;
    this.llApprovalHeadContent = llApprovalHeadContent;
    this.llChatLayout = llChatLayout;
    this.llWebViewLoadFailed = llWebViewLoadFailed;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.rlAddAttachment = rlAddAttachment;
    this.rlMkLoader = rlMkLoader;
    this.rlNoData = rlNoData;
    this.scrollView = scrollView;
    this.titleApprovalDetail = titleApprovalDetail;
    this.tvAddAttachment = tvAddAttachment;
    this.tvApplContentTitle = tvApplContentTitle;
    this.tvApprovalApartment = tvApprovalApartment;
    this.tvApprovalDate = tvApprovalDate;
    this.tvFlowNo = tvFlowNo;
    this.tvLinkedForm = tvLinkedForm;
    this.tvLookProgress = tvLookProgress;
    this.tvNoData = tvNoData;
    this.tvSmallTitle = tvSmallTitle;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvViewAll = tvViewAll;
    this.webView = webView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater cannot build layout
   * params for the root, so the root's own layout_width and layout_height are not applied until
   * something adds it to a container.
   */
  public static ActivityApprovalDetailForWebviewNoCodovaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  public static ActivityApprovalDetailForWebviewNoCodovaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the view detached. Attaching is done separately so that the value handed to bind is
    // always the layout's own root; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_approval_detail_for_webview_no_codova, parent, false);
    if (attachToParent) {
      // addView keeps the layout params built during inflation, so the root takes its declared
      // size inside parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the tree
    // is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a LinearLayout. A root of another type is
   * not caught until the cast in the return statement, and only after all 42 lookups succeed,
   * where it fails with a ClassCastException.
   */
  public static ActivityApprovalDetailForWebviewNoCodovaBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    // id always holds the id that was just tried, so after a break it names the missing view for
    // the code that follows the block.
    missingId: {
      id = R.id.btn_1;
      // findChildViewById searches within rootView's children, so the root itself is never
      // matched. The result type comes from the assignment target, so a view of another class
      // under this id fails here with a ClassCastException rather than reaching the null check.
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

      id = R.id.hcv_attachment;
      // The view under hcv_attachment must be a ScrollView or a subclass.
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
      // Despite the iv prefix, iv_chat is looked up as a TextView, so the layout must declare a
      // TextView or a subclass under this id.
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
      // Like iv_chat, iv_interview is bound as a TextView.
      TextView ivInterview = ViewBindings.findChildViewById(rootView, id);
      if (ivInterview == null) {
        break missingId;
      }

      id = R.id.iv_interview_mark;
      ImageView ivInterviewMark = ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewMark == null) {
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
      // The view under progress_bar must be an MKLoader; any other class under this id fails the
      // cast at this assignment.
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The view under scroll_view must be an ApprovalScrollView, not just any ScrollView, because
      // the local variable and the field are typed to that class.
      ApprovalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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
      // This is the last lookup, so reaching the return below means all 42 views were found.
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Apart from the per-view casts above, this cast is the only check on the type of the root
      // itself.
      return new ActivityApprovalDetailForWebviewNoCodovaBinding((LinearLayout) rootView, btn1,
          btn2, btn3, hcvAttachment, ivAddLinkedForm, ivAvatar, ivChat, ivFocus, ivInterview,
          ivInterviewMark, ivNoData, layoutAttachment, layoutAttachmentAll, layoutBottomOption,
          layoutLinkedFormAll, layoutRelatedApproval, layoutReply, layoutStatus,
          llApprovalBottomLayout, llApprovalHeadContent, llChatLayout, llWebViewLoadFailed,
          llWebViewLoading, progressBar, rlAddAttachment, rlMkLoader, rlNoData, scrollView,
          titleApprovalDetail, tvAddAttachment, tvApplContentTitle, tvApprovalApartment,
          tvApprovalDate, tvFlowNo, tvLinkedForm, tvLookProgress, tvNoData, tvSmallTitle, tvStatus,
          tvUserName, tvViewAll, webView);
    }
    // For example, if btn_1 and btn_2 are found but btn_3 is not, the break leaves id set to
    // R.id.btn_3. getResourceName then turns it into the full package:type/entry name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so both inflate overloads pass this exception straight up to their
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
