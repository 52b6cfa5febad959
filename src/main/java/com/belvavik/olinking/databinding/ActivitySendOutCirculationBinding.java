/*
 * Binds the views of the activity_send_out_circulation layout to typed, final fields, so callers
 * reach each widget without their own findViewById calls. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up nineteen views by id in a
 * fixed order and hands them to the private constructor. If any lookup fails, bind stops there and
 * throws an exception naming that id, so a binding exists only when every view was found.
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
import com.belvavik.olinking.customerview.ScrollEditText;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Each public field holds the view with the matching id, typed as this layout declares it, and is
 * set once and never reassigned.
 */
public final class ActivitySendOutCirculationBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it was given and stores it here for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSendOutCirculation;

  @NonNull
  public final SimpleItemView circulationSetting;

  @NonNull
  public final ScrollEditText etCirculationContent;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout llCirculationButtomLayout;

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

  @NonNull
  public final RelativeLayout rlCreateWebview;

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
   * Private so that bind is the only way in, which is what keeps every field non-null.
   */
  private ActivitySendOutCirculationBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnSendOutCirculation, @NonNull SimpleItemView circulationSetting,
      @NonNull ScrollEditText etCirculationContent, @NonNull EditText etTheme,
      @NonNull ScrollView hcvAttachment, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout llCirculationButtomLayout, @NonNull LinearLayout llWebViewLoadFailed,
      @NonNull LinearLayout llWebViewLoading, @NonNull MKLoader progressBar,
      @NonNull TextView redMask, @NonNull RelativeLayout rlAddAttachment,
      @NonNull RelativeLayout rlCreateWebview, @NonNull LinearLayout selectSendOutCirculationObject,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvSendOutCirculationObject,
      @NonNull TitleView tvTitle, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSendOutCirculation = btnSendOutCirculation;
    this.circulationSetting = circulationSetting;
    this.etCirculationContent = etCirculationContent;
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
    this.selectSendOutCirculationObject = selectSendOutCirculationObject;
    this.tvAddAttachment = tvAddAttachment;
    this.tvSendOutCirculationObject = tvSendOutCirculationObject;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Returns the concrete LinearLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root
   * element's layout attributes stay unresolved until something adds the view.
   */
  @NonNull
  public static ActivitySendOutCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendOutCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only to build layout parameters.
    // If inflate attached the view itself, it would return parent rather than this layout's root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_send_out_circulation, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that holds these ids somewhere beneath it. rootView itself must be a
   * LinearLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivitySendOutCirculationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and each must succeed before the next. For example, if
      // btn_edit is found but btn_send_out_circulation is not, id keeps
      // R.id.btn_send_out_circulation, the other seventeen lookups are skipped, and that name goes
      // into the message.
      id = R.id.btn_edit;
      // findChildViewById returns null when no view below rootView has the id. Its result is
      // assigned to the declared type unchecked, so a view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.et_circulation_content;
      ScrollEditText etCirculationContent = ViewBindings.findChildViewById(rootView, id);
      if (etCirculationContent == null) {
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

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast of rootView is the one type
      // check not covered by the block.
      return new ActivitySendOutCirculationBinding((LinearLayout) rootView, btnEdit,
          btnSendOutCirculation, circulationSetting, etCirculationContent, etTheme, hcvAttachment,
          layoutAttachment, llCirculationButtomLayout, llWebViewLoadFailed, llWebViewLoading,
          progressBar, redMask, rlAddAttachment, rlCreateWebview, selectSendOutCirculationObject,
          tvAddAttachment, tvSendOutCirculationObject, tvTitle, webView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name. An id
    // with no name in these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
