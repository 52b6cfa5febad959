/*
 * Holds typed references to the views of the activity_reset_approval_psw layout: a RelativeLayout
 * root with eleven required children, among them a next button, four input fields, a step image
 * and label, an area-code row, a country label, a title bar and a WebView. Callers get an instance
 * from either inflate overload, which inflates the layout and passes its root to bind, or they
 * call bind on a view that already holds that layout. bind resolves every child by id before it
 * builds the object, so a built instance never has a null field; a missing child ends in a
 * NullPointerException that names the id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityResetApprovalPswBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out through getRoot typed as RelativeLayout,
   * because bind casts the incoming view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SingleClickButton btnNext;

  @NonNull
  public final InputBlankView ibvCheckcodeStep1;

  @NonNull
  public final InputBlankView ibvConfirmPswStep2;

  @NonNull
  public final InputBlankView ibvNewPswStep2;

  @NonNull
  public final InputBlankView ibvPhoneStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final WebView webview;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private ActivityResetApprovalPswBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleClickButton btnNext, @NonNull InputBlankView ibvCheckcodeStep1,
      @NonNull InputBlankView ibvConfirmPswStep2, @NonNull InputBlankView ibvNewPswStep2,
      @NonNull InputBlankView ibvPhoneStep1, @NonNull ImageView ivStep2,
      @NonNull LinearLayout layoutAreaCode, @NonNull TitleView title, @NonNull TextView tvCountry,
      @NonNull TextView tvStep2, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ibvCheckcodeStep1 = ibvCheckcodeStep1;
    this.ibvConfirmPswStep2 = ibvConfirmPswStep2;
    this.ibvNewPswStep2 = ibvNewPswStep2;
    this.ibvPhoneStep1 = ibvPhoneStep1;
    this.ivStep2 = ivStep2;
    this.layoutAreaCode = layoutAreaCode;
    this.title = title;
    this.tvCountry = tvCountry;
    this.tvStep2 = tvStep2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetApprovalPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetApprovalPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so a given parent only
    // shapes the root's layout parameters. Attaching is done separately by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_approval_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetApprovalPswBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labelled block, any failed lookup breaks out to the throw below with id still set to
    // that lookup. When several views are missing, the first in this order is the one reported:
    // btn_next first, webview last.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView and yields null, rather than throwing, when
      // nothing there has the id.
      SingleClickButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ibv_checkcode_step1;
      InputBlankView ibvCheckcodeStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ibvCheckcodeStep1 == null) {
        break missingId;
      }

      id = R.id.ibv_confirm_psw_step2;
      InputBlankView ibvConfirmPswStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ibvConfirmPswStep2 == null) {
        break missingId;
      }

      id = R.id.ibv_new_psw_step2;
      InputBlankView ibvNewPswStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ibvNewPswStep2 == null) {
        break missingId;
      }

      id = R.id.ibv_phone_step1;
      InputBlankView ibvPhoneStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPhoneStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The inflated root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityResetApprovalPswBinding((RelativeLayout) rootView, btnNext,
          ibvCheckcodeStep1, ibvConfirmPswStep2, ibvNewPswStep2, ibvPhoneStep1, ivStep2,
          layoutAreaCode, title, tvCountry, tvStep2, webview);
    }
    // The numeric id is turned into its full resource name for the message. The String local can
    // share the label's spelling because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
