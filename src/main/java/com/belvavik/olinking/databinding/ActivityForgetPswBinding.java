/*
 * Inflates the activity_forget_psw layout, whose root is a RelativeLayout, and exposes fourteen of
 * its child views as public final fields. bind resolves all fourteen IDs in a fixed order and
 * constructs the binding only when none is missing, throwing otherwise; both inflate overloads end
 * in bind. The inputs whose IDs name step1 and step2 are all required, so every one of them must
 * be present in the same inflated layout.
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

/** The class loads a view and binds its components. */
public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout because bind casts the root to that
   * class.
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
  public final ImageView ivStep3;

  @NonNull
  public final LinearLayout layoutAreaCode;

  /**
   * Declared as a plain View, so the line_step2 lookup accepts a view of any class. The typed
   * fields differ: their lookups throw ClassCastException when the class does not match.
   */
  @NonNull
  public final View lineStep2;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final WebView webview;

  /**
   * Private; only bind calls it, after checking that all fourteen views are non-null.
   */
  private ActivityForgetPswBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleClickButton btnNext, @NonNull InputBlankView ibvCheckcodeStep1,
      @NonNull InputBlankView ibvConfirmPswStep2, @NonNull InputBlankView ibvNewPswStep2,
      @NonNull InputBlankView ibvPhoneStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull LinearLayout layoutAreaCode, @NonNull View lineStep2,
      @NonNull TitleView title, @NonNull TextView tvCountry, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ibvCheckcodeStep1 = ibvCheckcodeStep1;
    this.ibvConfirmPswStep2 = ibvConfirmPswStep2;
    this.ibvNewPswStep2 = ibvNewPswStep2;
    this.ibvPhoneStep1 = ibvPhoneStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.layoutAreaCode = layoutAreaCode;
    this.lineStep2 = lineStep2;
    this.title = title;
    this.tvCountry = tvCountry;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which is what
    // bind needs; addView then attaches it if asked.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_next first and webview last, and the first missing ID in that order is the one
   * reported.
   */
  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id set to that lookup's ID, so the constructor is
    // never reached.
    missingId: {
      id = R.id.btn_next;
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

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.line_step2;
      View lineStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep2 == null) {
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

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root of the bound hierarchy is
      // of another type.
      return new ActivityForgetPswBinding((RelativeLayout) rootView, btnNext, ibvCheckcodeStep1,
          ibvConfirmPswStep2, ibvNewPswStep2, ibvPhoneStep1, ivStep2, ivStep3, layoutAreaCode,
          lineStep2, title, tvCountry, tvStep2, tvStep3, webview);
    }
    // Converts the integer ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException that names it, so the binding is never
    // half-built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
