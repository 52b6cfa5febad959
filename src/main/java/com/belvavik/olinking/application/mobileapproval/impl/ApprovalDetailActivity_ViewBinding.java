/*
 * Wires the approval detail screen's views into ApprovalDetailActivity and routes their clicks to
 * the activity. The constructor looks up each view by resource id in a root view and assigns it to
 * the matching activity field. Clickable views also get a debounced listener that calls
 * viewUserInfo or onAnnonationClick. Those clickable views are kept in this object's own fields,
 * so unbind can detach their listeners after nulling the activity fields. The bindings last from
 * construction to the first unbind; a second unbind throws.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

import org.apache.cordova.engine.SystemWebView;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until the first unbind.
   */
  private ApprovalDetailActivity target;

  /**
   * One reference for each view that received a click listener, kept so unbind can remove that
   * listener. Views that only fill a field are not kept here.
   */
  private View avatarView;
  private View lookProgressView;
  private View addAttachmentView;
  private View addLinkedFormView;
  private View viewAllView;
  private View firstButtonView;
  private View secondButtonView;
  private View thirdButtonView;
  private View chatView;
  private View interviewView;
  private View loadFailedView;

  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    // For an activity the root is the window's decor view, so every id in the content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Requires every listed id to exist in source. The first missing or mistyped view throws, and
   * the fields after it stay unset.
   */
  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, then
    // given its listener.
    View view;
    // Throws IllegalStateException if the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_approval_detail, "field 'mTitle'", TitleView.class);
    target.mSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'mSmallTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mInterviewMark = Utils.findRequiredViewAsType(source, R.id.iv_interview_mark, "field 'mInterviewMark'", ImageView.class);
    target.mFocusMark = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'mFocusMark'", ImageView.class);
    target.mFlowNo = Utils.findRequiredViewAsType(source, R.id.tv_flow_no, "field 'mFlowNo'", TextView.class);
    // The description names both the field and the handler, so a missing avatar view reports both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar' and method 'viewUserInfo'");
    target.mAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mAvatar'", PortraitView.class);
    avatarView = view;
    // The debounced listener ignores clicks that arrive before ButterKnife re-enables clicking on
    // the next main-thread pass, so a fast double tap reaches viewUserInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUserInfo(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    // From here on, most clickable views share the handler onAnnonationClick. It receives the
    // clicked view, and that view's id is what tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_look_progress, "field 'tv_look_progress' and method 'onAnnonationClick'");
    target.tv_look_progress = Utils.castView(view, R.id.tv_look_progress, "field 'tv_look_progress'", TextView.class);
    lookProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    target.mApartment = Utils.findRequiredViewAsType(source, R.id.tv_approval_apartment, "field 'mApartment'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_approval_date, "field 'mDate'", TextView.class);
    // The form web view is a Cordova SystemWebView, so the layout must hold that type at web_view
    // or the cast fails.
    target.mWebviewForm = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebviewForm'", SystemWebView.class);
    target.mHcvAttachment = Utils.findRequiredViewAsType(source, R.id.hcv_attachment, "field 'mHcvAttachment'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'mTvAddAttachment' and method 'onAnnonationClick'");
    target.mTvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'mTvAddAttachment'", TextView.class);
    addAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    // Cast with ImageView, so the layout must hold an ImageView at iv_add_linked_form; its clicks
    // still go to onAnnonationClick.
    view = Utils.findRequiredView(source, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm' and method 'onAnnonationClick'");
    target.mIvAddLinkedForm = Utils.castView(view, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm'", ImageView.class);
    addLinkedFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    target.mLayoutRelatedApproval = Utils.findRequiredViewAsType(source, R.id.layout_related_approval, "field 'mLayoutRelatedApproval'", LinearLayout.class);
    target.mLinkedFormAll = Utils.findRequiredViewAsType(source, R.id.layout_linked_form_all, "field 'mLinkedFormAll'", LinearLayout.class);
    target.mAttachmentAll = Utils.findRequiredViewAsType(source, R.id.layout_attachment_all, "field 'mAttachmentAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'mViewAll' and method 'onAnnonationClick'");
    target.mViewAll = Utils.castView(view, R.id.tv_view_all, "field 'mViewAll'", TextView.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
    target.mLayoutOption = Utils.findRequiredViewAsType(source, R.id.layout_bottom_option, "field 'mLayoutOption'", LinearLayout.class);
    // The three bottom buttons share one handler. Each is kept in its own field so its listener
    // can be removed separately.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtnFirst' and method 'onAnnonationClick'");
    target.mBtnFirst = Utils.castView(view, R.id.btn_1, "field 'mBtnFirst'", Button.class);
    firstButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtnSecond' and method 'onAnnonationClick'");
    target.mBtnSecond = Utils.castView(view, R.id.btn_2, "field 'mBtnSecond'", Button.class);
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtnThird' and method 'onAnnonationClick'");
    target.mBtnThird = Utils.castView(view, R.id.btn_3, "field 'mBtnThird'", Button.class);
    thirdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    // The layout must hold a TextView or a subclass at iv_chat; the same holds for iv_interview
    // below.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onAnnonationClick'");
    target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_interview, "field 'mInterview' and method 'onAnnonationClick'");
    target.mInterview = Utils.castView(view, R.id.iv_interview, "field 'mInterview'", TextView.class);
    interviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
    // The views from here on only fill fields and get no listener, so unbind only nulls them.
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // ApprovalScrollView and IMMListenerLinearLayout are the app's own view classes. The layout
    // must use exactly these types, or subclasses of them, at these ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ApprovalScrollView.class);
    target.ll_approval_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_approval_bottom_layout, "field 'll_approval_bottom_layout'", LinearLayout.class);
    target.rl_mk_loader = Utils.findRequiredViewAsType(source, R.id.rl_mk_loader, "field 'rl_mk_loader'", RelativeLayout.class);
    target.ll_approval_head_content = Utils.findRequiredViewAsType(source, R.id.ll_approval_head_content, "field 'll_approval_head_content'", LinearLayout.class);
    target.layout_status = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layout_status'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", IMMListenerLinearLayout.class);
    // Typed as a plain View, so no cast is applied and any view type at this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Bound for its click only: the activity gets no field for it, and the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.ll_web_view_load_failed, "method 'onAnnonationClick'");
    loadFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonationClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard trips on a later call even if one of those
    // steps throws.
    this.target = null;

    // Nulls every field the constructor set, including those of clickable views, so the activity
    // holds no views after unbind.
    target.mTitle = null;
    target.mSmallTitle = null;
    target.mStatus = null;
    target.mInterviewMark = null;
    target.mFocusMark = null;
    target.mFlowNo = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.tv_look_progress = null;
    target.mApartment = null;
    target.mDate = null;
    target.mWebviewForm = null;
    target.mHcvAttachment = null;
    target.mTvAddAttachment = null;
    target.mIvAddLinkedForm = null;
    target.mLayoutRelatedApproval = null;
    target.mLinkedFormAll = null;
    target.mAttachmentAll = null;
    target.mViewAll = null;
    target.mLayoutReply = null;
    target.mLayoutOption = null;
    target.mBtnFirst = null;
    target.mBtnSecond = null;
    target.mBtnThird = null;
    target.mIvChat = null;
    target.mInterview = null;
    target.rl_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.scrollView = null;
    target.ll_approval_bottom_layout = null;
    target.rl_mk_loader = null;
    target.ll_approval_head_content = null;
    target.layout_status = null;
    target.ll_content = null;
    target.statusBarView = null;

    // Detaching listeners drops each view's reference to its anonymous listener, and each listener
    // captures the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    lookProgressView.setOnClickListener(null);
    lookProgressView = null;
    addAttachmentView.setOnClickListener(null);
    addAttachmentView = null;
    addLinkedFormView.setOnClickListener(null);
    addLinkedFormView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
    thirdButtonView.setOnClickListener(null);
    thirdButtonView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    interviewView.setOnClickListener(null);
    interviewView = null;
    // This view is bound only for its click, so it has no activity field to null, only a listener
    // to remove.
    loadFailedView.setOnClickListener(null);
    loadFailedView = null;
  }
}
