/*
 * Holds typed references to the views of the activity_initiate_approval layout, so callers reach
 * them without repeated id lookups. Both inflate methods inflate that layout and end in bind; bind
 * can also be called directly on a tree that already exists. bind looks up each required child by
 * id in a fixed order and wraps the load-error child in its own LayoutLoadingErrorBinding. Only
 * when every lookup succeeds does it build an instance through the private constructor. After that
 * every reference is final, so the object is a fixed view of one inflated tree.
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
import com.belvavik.olinking.customerview.ScrollWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityInitiateApprovalBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. It is the same object stored in llContent, because
   * bind uses the root itself for that field instead of searching for a child.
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
  public final EditText etTitle;

  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final ImageView ivAddLinkedForm;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout layoutRelatedApproval;

  @NonNull
  public final IMMListenerLinearLayout llContent;

  @NonNull
  public final LinearLayout llStartApprovalBottomLayout;

  /**
   * A nested binding rather than a raw view: bind passes the found child to
   * LayoutLoadingErrorBinding.bind, and the views inside it are reached through this object.
   */
  @NonNull
  public final LayoutLoadingErrorBinding loadErrorView;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final SimpleItemView selectCreator;

  @NonNull
  public final SimpleItemView selectOrg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView titleStartFlowApproval;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final ScrollWebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling; the constructor only stores them.
   */
  private ActivityInitiateApprovalBinding(@NonNull IMMListenerLinearLayout rootView,
      @NonNull Button btnFirst, @NonNull Button btnSecond, @NonNull Button btnThird,
      @NonNull EditText etTitle, @NonNull ScrollView hcvAttachment,
      @NonNull ImageView ivAddLinkedForm, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutBottomOption, @NonNull LinearLayout layoutRelatedApproval,
      @NonNull IMMListenerLinearLayout llContent, @NonNull LinearLayout llStartApprovalBottomLayout,
      @NonNull LayoutLoadingErrorBinding loadErrorView, @NonNull RelativeLayout rlAddAttachment,
      @NonNull MyScrollView scrollView, @NonNull SimpleItemView selectCreator,
      @NonNull SimpleItemView selectOrg, @NonNull View statusBarView,
      @NonNull TitleView titleStartFlowApproval, @NonNull TextView tvAddAttachment,
      @NonNull ScrollWebView webView) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.etTitle = etTitle;
    this.hcvAttachment = hcvAttachment;
    this.ivAddLinkedForm = ivAddLinkedForm;
    this.layoutAttachment = layoutAttachment;
    this.layoutBottomOption = layoutBottomOption;
    this.layoutRelatedApproval = layoutRelatedApproval;
    this.llContent = llContent;
    this.llStartApprovalBottomLayout = llStartApprovalBottomLayout;
    this.loadErrorView = loadErrorView;
    this.rlAddAttachment = rlAddAttachment;
    this.scrollView = scrollView;
    this.selectCreator = selectCreator;
    this.selectOrg = selectOrg;
    this.statusBarView = statusBarView;
    this.titleStartFlowApproval = titleStartFlowApproval;
    this.tvAddAttachment = tvAddAttachment;
    this.webView = webView;
  }

  /**
   * Returns the concrete root type rather than View, which the ViewBinding interface allows
   * through a covariant override.
   */
  @Override
  @NonNull
  public IMMListenerLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityInitiateApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the root is
   * then added by hand when attachToParent is true. In that case parent must be non-null, since
   * parent.addView runs on it. Either way bind validates the result.
   */
  @NonNull
  public static ActivityInitiateApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initiate_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing view, this throws ClassCastException if
   * rootView is not an IMMListenerLinearLayout. Any exception from the nested
   * LayoutLoadingErrorBinding.bind also passes through.
   */
  @NonNull
  public static ActivityInitiateApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed and stop at the first null. For example, if btn_second and
    // btn_third are both absent, the block is left at btn_second and btn_third is never searched
    // for.
    missingId: {
      id = R.id.btn_first;
      // ViewBindings.findChildViewById searches the views under rootView for this id and yields
      // null when none matches.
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

      // There is no lookup here because the layout's root is this view, so it is cast instead of
      // searched for. If the root has another type, the cast fails before any of the later lookups
      // run.
      IMMListenerLinearLayout llContent = (IMMListenerLinearLayout) rootView;

      id = R.id.ll_start_approval_bottom_layout;
      LinearLayout llStartApprovalBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartApprovalBottomLayout == null) {
        break missingId;
      }

      id = R.id.load_error_view;
      // Fetched as a plain View because only its nested binding is kept. A null still breaks out
      // with this id before the nested bind is attempted.
      View loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }
      // A failure inside LayoutLoadingErrorBinding.bind propagates from here and ends this method
      // before rl_add_attachment and the remaining views are looked up.
      LayoutLoadingErrorBinding binding_loadErrorView = LayoutLoadingErrorBinding.bind(loadErrorView);

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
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

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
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

      id = R.id.web_view;
      ScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again to fill
      // rootView, which is why rootView and llContent hold the same object.
      return new ActivityInitiateApprovalBinding((IMMListenerLinearLayout) rootView, btnFirst,
          btnSecond, btnThird, etTitle, hcvAttachment, ivAddLinkedForm, layoutAttachment,
          layoutBottomOption, layoutRelatedApproval, llContent, llStartApprovalBottomLayout,
          binding_loadErrorView, rlAddAttachment, scrollView, selectCreator, selectOrg,
          statusBarView, titleStartFlowApproval, tvAddAttachment, webView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so if
    // web_view is the first view absent, the message ends with com.belvavik.olinking:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
