/*
 * Binds the views of StartFlowApprovalActivity to its fields with Butter Knife and routes clicks
 * on seven views to the activity's onBtnClick. The constructor looks up each required view under
 * the given root, casts it to the field's type and assigns it, and keeps the clickable views in
 * its own fields. unbind reverses this: it nulls every bound field on the activity, detaches each
 * click listener and drops the activity reference, so it can succeed only once per binding
 * instance.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.MyScrollView;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public class StartFlowApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as already
   * released, which unbind checks before doing anything else.
   */
  private StartFlowApprovalActivity target;

  /**
   * These seven fields hold the views that were given a click listener, kept only so unbind can
   * remove those listeners later.
   */
  private View selectOrgClick;
  private View btnFirstClick;
  private View btnSecondClick;
  private View btnThirdClick;
  private View addAttachmentClick;
  private View addLinkedFormClick;
  private View loadFailedClick;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public StartFlowApprovalActivity_ViewBinding(StartFlowApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once, with
   * the quoted field or method description in the message, instead of leaving a null field.
   */
  public StartFlowApprovalActivity_ViewBinding(final StartFlowApprovalActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", ProgressWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_start_flow_approval, "field 'mTitle'", TitleView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mSelectCreator = Utils.findRequiredViewAsType(source, R.id.select_creator, "field 'mSelectCreator'", SimpleItemView.class);
    View view;
    // For views that are both fields and click targets, the view is fetched untyped first and then
    // cast for the field, so the same instance is stored, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.select_org, "field 'mSelectOrg' and method 'onBtnClick'");
    target.mSelectOrg = Utils.castView(view, R.id.select_org, "field 'mSelectOrg'", SimpleItemView.class);
    selectOrgClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onBtnClick once; all seven listeners call that same method, which must
    // tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtnFirst' and method 'onBtnClick'");
    target.mBtnFirst = Utils.castView(view, R.id.btn_1, "field 'mBtnFirst'", Button.class);
    btnFirstClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtnSecond' and method 'onBtnClick'");
    target.mBtnSecond = Utils.castView(view, R.id.btn_2, "field 'mBtnSecond'", Button.class);
    btnSecondClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtnThird' and method 'onBtnClick'");
    target.mBtnThird = Utils.castView(view, R.id.btn_3, "field 'mBtnThird'", Button.class);
    btnThirdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'mIvAddAttachment' and method 'onBtnClick'");
    target.mIvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'mIvAddAttachment'", TextView.class);
    addAttachmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm' and method 'onBtnClick'");
    target.mIvAddLinkedForm = Utils.castView(view, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm'", ImageView.class);
    addLinkedFormClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // These views are bound as fields only; they get no listener, so they have no entry among the
    // click fields.
    target.mLayoutRelatedApproval = Utils.findRequiredViewAsType(source, R.id.layout_related_approval, "field 'mLayoutRelatedApproval'", LinearLayout.class);
    target.mLayoutOption = Utils.findRequiredViewAsType(source, R.id.layout_bottom_option, "field 'mLayoutOption'", LinearLayout.class);
    target.ll_start_approval_buttom_layout = Utils.findRequiredViewAsType(source, R.id.ll_start_approval_buttom_layout, "field 'll_start_approval_buttom_layout'", LinearLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", IMMListenerLinearLayout.class);
    target.r_web_content = Utils.findRequiredViewAsType(source, R.id.r_web_content, "field 'r_web_content'", RelativeLayout.class);
    // The load-failed view has no field on the activity and is bound only for its click, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.ll_web_view_load_failed, "method 'onBtnClick'");
    loadFailedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Each listener captures the activity, so detaching the listeners stops the views from holding
   * it, and nulling the fields stops the activity from holding the views.
   */
  @Override
  public void unbind() {
    StartFlowApprovalActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mTitle = null;
    target.mEtTitle = null;
    target.mSelectCreator = null;
    target.mSelectOrg = null;
    target.mBtnFirst = null;
    target.mBtnSecond = null;
    target.mBtnThird = null;
    target.mIvAddAttachment = null;
    target.mIvAddLinkedForm = null;
    target.mLayoutRelatedApproval = null;
    target.mLayoutOption = null;
    target.ll_start_approval_buttom_layout = null;
    target.rl_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.scrollView = null;
    target.ll_content = null;
    target.r_web_content = null;

    // Each clickable view was assigned in the constructor, so none is null here on the first
    // unbind.
    selectOrgClick.setOnClickListener(null);
    selectOrgClick = null;
    btnFirstClick.setOnClickListener(null);
    btnFirstClick = null;
    btnSecondClick.setOnClickListener(null);
    btnSecondClick = null;
    btnThirdClick.setOnClickListener(null);
    btnThirdClick = null;
    addAttachmentClick.setOnClickListener(null);
    addAttachmentClick = null;
    addLinkedFormClick.setOnClickListener(null);
    addLinkedFormClick = null;
    loadFailedClick.setOnClickListener(null);
    loadFailedClick = null;
  }
}
