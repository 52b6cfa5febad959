/*
 * Binds the draft-circulation layout, a LinearLayout root with twenty required children: buttons,
 * a theme EditText, attachment containers, web-view loading and failure panels, an MKLoader and a
 * ProgressWebView. inflate creates the view tree and defers to bind, which looks each child up by
 * id in the same order as the constructor's parameters and stops at the first one that is absent.
 * Because the constructor is private and every field final, a binding either exposes all twenty
 * views or is never created.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityDraftCirculationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnGetHtml;

  @NonNull
  public final Button btnSendOutCirculation;

  @NonNull
  public final SimpleItemView circulationSetting;

  @NonNull
  public final EditText etTheme;

  /**
   * Declared as a ScrollView to match the view at id hcv_attachment; if that view's class in the
   * layout changes to an incompatible one, this type and the lookup below must change too, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout llCirculationButtomLayout;

  /**
   * ll_web_view_load_failed and ll_web_view_loading are separate views with separate lookups, and
   * both are required.
   */
  @NonNull
  public final LinearLayout llWebViewLoadFailed;

  @NonNull
  public final LinearLayout llWebViewLoading;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final TextView redMask;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  /**
   * rl_create_webview and rl_create_webview2 are distinct ids, each required on its own; removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlCreateWebview;

  @NonNull
  public final RelativeLayout rlCreateWebview2;

  @NonNull
  public final LinearLayout selectSendOutCirculationObject;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvSendOutCirculationObject;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final ProgressWebView webView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no argument here is
   * null.
   */
  private ActivityDraftCirculationBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnGetHtml, @NonNull Button btnSendOutCirculation,
      @NonNull SimpleItemView circulationSetting, @NonNull EditText etTheme,
      @NonNull ScrollView hcvAttachment, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout llCirculationButtomLayout, @NonNull LinearLayout llWebViewLoadFailed,
      @NonNull LinearLayout llWebViewLoading, @NonNull MKLoader progressBar,
      @NonNull TextView redMask, @NonNull RelativeLayout rlAddAttachment,
      @NonNull RelativeLayout rlCreateWebview, @NonNull RelativeLayout rlCreateWebview2,
      @NonNull LinearLayout selectSendOutCirculationObject, @NonNull TextView tvAddAttachment,
      @NonNull TextView tvSendOutCirculationObject, @NonNull TitleView tvTitle,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnGetHtml = btnGetHtml;
    this.btnSendOutCirculation = btnSendOutCirculation;
    this.circulationSetting = circulationSetting;
    this.etTheme = etTheme;
    this.hcvAttachment = hcvAttachment;
    this.layoutAttachment = layoutAttachment;
    this.llCirculationButtomLayout = llCirculationButtomLayout;
    this.llWebViewLoadFailed = llWebViewLoadFailed;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.redMask = redMask;
    this.rlAddAttachment = rlAddAttachment;
    this.rlCreateWebview = rlCreateWebview;
    this.rlCreateWebview2 = rlCreateWebview2;
    this.selectSendOutCirculationObject = selectSendOutCirculationObject;
    this.tvAddAttachment = tvAddAttachment;
    this.tvSendOutCirculationObject = tvSendOutCirculationObject;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only supplies layout params here, and the root is
    // added to it below if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_draft_circulation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftCirculationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById searches the root's descendants, not the root itself; if an id occurs
      // more than once, the first match in child order is returned.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_get_html;
      Button btnGetHtml = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHtml == null) {
        break missingId;
      }

      id = R.id.btn_send_out_circulation;
      Button btnSendOutCirculation = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOutCirculation == null) {
        break missingId;
      }

      id = R.id.circulation_setting;
      SimpleItemView circulationSetting = ViewBindings.findChildViewById(rootView, id);
      if (circulationSetting == null) {
        break missingId;
      }

      id = R.id.et_theme;
      EditText etTheme = ViewBindings.findChildViewById(rootView, id);
      if (etTheme == null) {
        break missingId;
      }

      id = R.id.hcv_attachment;
      ScrollView hcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (hcvAttachment == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.ll_circulation_buttom_layout;
      LinearLayout llCirculationButtomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCirculationButtomLayout == null) {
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
      // The view at progress_bar must be an MKLoader or a subclass, since the generic lookup
      // result is cast at this assignment.
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.red_mask;
      TextView redMask = ViewBindings.findChildViewById(rootView, id);
      if (redMask == null) {
        break missingId;
      }

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rl_create_webview;
      RelativeLayout rlCreateWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateWebview == null) {
        break missingId;
      }

      id = R.id.rl_create_webview2;
      RelativeLayout rlCreateWebview2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateWebview2 == null) {
        break missingId;
      }

      id = R.id.select_send_out_circulation_object;
      LinearLayout selectSendOutCirculationObject = ViewBindings.findChildViewById(rootView, id);
      if (selectSendOutCirculationObject == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tv_send_out_circulation_object;
      TextView tvSendOutCirculationObject = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOutCirculationObject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is spelled webView, unlike the snake_case ids above, so the layout must declare
      // exactly that name for R.id.webView to exist.
      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a LinearLayout passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityDraftCirculationBinding((LinearLayout) rootView, btnEdit, btnGetHtml,
          btnSendOutCirculation, circulationSetting, etTheme, hcvAttachment, layoutAttachment,
          llCirculationButtomLayout, llWebViewLoadFailed, llWebViewLoading, progressBar, redMask,
          rlAddAttachment, rlCreateWebview, rlCreateWebview2, selectSendOutCirculationObject,
          tvAddAttachment, tvSendOutCirculationObject, tvTitle, webView);
    }
    // getResourceName turns the int id into a readable name; for example, if every view up to
    // red_mask exists but rl_add_attachment does not, id was last set to R.id.rl_add_attachment
    // and the message ends with package:id/rl_add_attachment.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
