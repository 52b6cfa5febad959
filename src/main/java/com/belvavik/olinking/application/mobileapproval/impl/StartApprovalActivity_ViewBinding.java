/*
 * Connects a StartApprovalActivity to the views in its layout. The constructor looks up each view
 * by resource id, casts it and stores it in the activity's fields. It also hooks seven clickable
 * views to the activity's onBtnClick. The binding must be built after the activity's layout
 * exists, because every lookup is required and fails otherwise. unbind reverses this work once: it
 * clears the activity's fields and detaches the listeners, and a second call throws.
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
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

import org.apache.cordova.engine.SystemWebView;

public class StartApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StartApprovalActivity target;

  /**
   * Each of these holds one of the seven views that get a click listener in the constructor. They
   * are kept only so unbind can remove that listener later.
   */
  private View view2131299081;
  private View view2131297008;
  private View view2131297018;
  private View view2131297020;
  private View view2131298099;
  private View view2131298467;
  private View view2131297081;

  /**
   * Uses the window's decor view as the search root, so views are only found once setContentView
   * has run; before that, the required lookups throw.
   */
  public StartApprovalActivity_ViewBinding(StartApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each findRequiredView call throws IllegalStateException if the id
   * is absent, naming the field or method from the quoted string. castView and
   * findRequiredViewAsType fail the same way if the view has a different type.
   */
  public StartApprovalActivity_ViewBinding(final StartApprovalActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the field, the listener and
    // the saved reference all point to the same instance.
    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SystemWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_start_flow_approval, "field 'mTitle'", TitleView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mSelectCreator = Utils.findRequiredViewAsType(source, R.id.select_creator, "field 'mSelectCreator'", SimpleItemView.class);
    view = Utils.findRequiredView(source, R.id.select_org, "field 'mSelectOrg' and method 'onBtnClick'");
    target.mSelectOrg = Utils.castView(view, R.id.select_org, "field 'mSelectOrg'", SimpleItemView.class);
    view2131299081 = view;
    // All seven listeners forward to the same target.onBtnClick, passing the clicked view. The
    // debouncing listener drops a tap that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtnFirst' and method 'onBtnClick'");
    target.mBtnFirst = Utils.castView(view, R.id.btn_1, "field 'mBtnFirst'", Button.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtnSecond' and method 'onBtnClick'");
    target.mBtnSecond = Utils.castView(view, R.id.btn_2, "field 'mBtnSecond'", Button.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtnThird' and method 'onBtnClick'");
    target.mBtnThird = Utils.castView(view, R.id.btn_3, "field 'mBtnThird'", Button.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'mIvAddAttachment' and method 'onBtnClick'");
    target.mIvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'mIvAddAttachment'", TextView.class);
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm' and method 'onBtnClick'");
    target.mIvAddLinkedForm = Utils.castView(view, R.id.iv_add_linked_form, "field 'mIvAddLinkedForm'", ImageView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Plain field lookups with no listener. Apart from nulling these fields, unbind has nothing to
    // undo for them.
    target.mLayoutRelatedApproval = Utils.findRequiredViewAsType(source, R.id.layout_related_approval, "field 'mLayoutRelatedApproval'", LinearLayout.class);
    target.mLayoutOption = Utils.findRequiredViewAsType(source, R.id.layout_bottom_option, "field 'mLayoutOption'", LinearLayout.class);
    target.ll_start_approval_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_start_approval_bottom_layout, "field 'll_start_approval_bottom_layout'", LinearLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.r_web_content = Utils.findRequiredViewAsType(source, R.id.r_web_content, "field 'r_web_content'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", IMMListenerLinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Only a listener is attached here. This view goes into no activity field, only into the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_web_view_load_failed, "method 'onBtnClick'");
    view2131298099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartApprovalActivity target = this.target;
    // Fails fast on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.webView = null;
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
    target.ll_start_approval_bottom_layout = null;
    target.rl_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.r_web_content = null;
    target.scrollView = null;
    target.ll_content = null;
    target.statusBarView = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer keep the activity reachable.
    view2131299081.setOnClickListener(null);
    view2131299081 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131298099.setOnClickListener(null);
    view2131298099 = null;
  }
}
