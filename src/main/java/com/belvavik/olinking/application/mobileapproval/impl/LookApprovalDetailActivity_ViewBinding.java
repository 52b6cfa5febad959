/*
 * Binds the approval-detail activity's views into its fields and wires their clicks, then undoes
 * all of it on unbind. The constructor looks up every view under one root and stores each in a
 * field of the activity. Ten of the views also get a click listener: nine forward to
 * onAnnonationClick and one, the avatar, goes to viewUserInfo. Views with listeners are also kept
 * in this object's own fields, so unbind can detach those listeners after clearing the activity's
 * fields. The binding is one-shot: unbind may run once, and a second call throws.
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
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

import org.apache.cordova.engine.SystemWebView;

public class LookApprovalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private LookApprovalDetailActivity target;

    /**
     * This and the nine View fields below keep each view that got a click listener, because unbind
     * nulls the activity's fields before it removes the listeners and so needs its own references.
     */
    private View avatarView;

    private View interviewView;

    private View addAttachmentView;

    private View addLinkedFormView;

    private View viewAllView;

    private View btnFirstView;

    private View btnSecondView;

    private View btnThirdView;

    private View chatView;

    private View loadFailedView;

    public LookApprovalDetailActivity_ViewBinding(LookApprovalDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    public LookApprovalDetailActivity_ViewBinding(final LookApprovalDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException, with the quoted field description
        // in its message, if the id is missing or the view has another type, so a layout change
        // that drops a view fails here at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_approval_detail, "field 'mTitle'", TitleView.class);
        target.mSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'mSmallTitle'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
        target.mInterviewMark = Utils.findRequiredViewAsType(source, R.id.iv_interview_mark, "field 'mInterviewMark'", ImageView.class);
        target.mFocusMark = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'mFocusMark'", ImageView.class);
        target.mFlowNo = Utils.findRequiredViewAsType(source, R.id.tv_flow_no, "field 'mFlowNo'", TextView.class);
        // Listener views are found and cast in two steps so the uncast view can be stored in
        // avatarView and given the listener; the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar' and method 'viewUserInfo'");
        target.mAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mAvatar'", PortraitView.class);
        avatarView = view;
        // The debouncing listener drops a repeat click that arrives before its re-enable task runs
        // on the main thread, so a quick double tap calls viewUserInfo once; p0 is the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewUserInfo(p0);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_approval_date, "field 'mDate'", TextView.class);
        // This view is cast to TextView; from here on every listener forwards the clicked view to
        // the shared onAnnonationClick, which is what lets one handler serve nine different views.
        view = Utils.findRequiredView(source, R.id.iv_interview, "field 'mInterview' and method 'onAnnonationClick'");
        target.mInterview = Utils.castView(view, R.id.iv_interview, "field 'mInterview'", TextView.class);
        interviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnnonationClick(p0);
            }
        });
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
        // The three bottom buttons all forward to the same onAnnonationClick, so any per-button
        // action is decided from the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtnFirst' and method 'onAnnonationClick'");
        target.mBtnFirst = Utils.castView(view, R.id.btn_1, "field 'mBtnFirst'", Button.class);
        btnFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnnonationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtnSecond' and method 'onAnnonationClick'");
        target.mBtnSecond = Utils.castView(view, R.id.btn_2, "field 'mBtnSecond'", Button.class);
        btnSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnnonationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtnThird' and method 'onAnnonationClick'");
        target.mBtnThird = Utils.castView(view, R.id.btn_3, "field 'mBtnThird'", Button.class);
        btnThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnnonationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onAnnonationClick'");
        target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", TextView.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnnonationClick(p0);
            }
        });
        // The no-data placeholder, scroll view, loader and bottom-bar views are bound as fields
        // only, with no listeners.
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ApprovalScrollView.class);
        target.rl_mk_loader = Utils.findRequiredViewAsType(source, R.id.rl_mk_loader, "field 'rl_mk_loader'", RelativeLayout.class);
        target.ll_approval_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_approval_bottom_layout, "field 'll_approval_bottom_layout'", LinearLayout.class);
        // Bound with findRequiredView and no cast, so a view of any type with this id is accepted.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // This layout gets a click handler but no activity field; loadFailedView is its only
        // reference, and unbind uses it to remove the listener.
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
        // Reads target into a local first so the field can be nulled at once; a second unbind
        // finds null and throws instead of touching the activity again.
        LookApprovalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views, so code that
        // uses them after unbind gets null.
        target.mTitle = null;
        target.mSmallTitle = null;
        target.mStatus = null;
        target.mInterviewMark = null;
        target.mFocusMark = null;
        target.mFlowNo = null;
        target.mAvatar = null;
        target.mUserName = null;
        target.mDate = null;
        target.mInterview = null;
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
        target.rl_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.scrollView = null;
        target.rl_mk_loader = null;
        target.ll_approval_bottom_layout = null;
        target.statusBarView = null;

        // Each anonymous listener holds the activity through the captured target, so removing the
        // listeners cuts the views' path back to the activity; the local references are dropped
        // afterwards.
        avatarView.setOnClickListener(null);
        avatarView = null;
        interviewView.setOnClickListener(null);
        interviewView = null;
        addAttachmentView.setOnClickListener(null);
        addAttachmentView = null;
        addLinkedFormView.setOnClickListener(null);
        addLinkedFormView = null;
        viewAllView.setOnClickListener(null);
        viewAllView = null;
        btnFirstView.setOnClickListener(null);
        btnFirstView = null;
        btnSecondView.setOnClickListener(null);
        btnSecondView = null;
        btnThirdView.setOnClickListener(null);
        btnThirdView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        // The load-failed view has no activity field, so this is the only place its listener is
        // cleared.
        loadFailedView.setOnClickListener(null);
        loadFailedView = null;
    }
}
