/*
 * Binds the views of the activity_bind_phone layout to typed fields. inflate builds the view tree
 * from the layout and hands it to bind. bind looks up thirteen child views by id in a fixed order
 * and builds the holder only when every one is found. Callers use getRoot as the content view and
 * use the public fields to read or change the inputs, the step markers and the web view.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * root must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, and bind passes it only
   * after a non-null lookup, so a returned binding never lacks a view.
   */
  @NonNull
  public final SingleClickButton btnNext;

  @NonNull
  public final InputBlankView ibvCheckcode;

  @NonNull
  public final InputBlankView ibvLoginPsw;

  @NonNull
  public final InputBlankView ibvNewNumber;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final LinearLayout layoutAreaCode;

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
   * Private: instances come only from bind, which has already checked each view argument for null.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleClickButton btnNext, @NonNull InputBlankView ibvCheckcode,
      @NonNull InputBlankView ibvLoginPsw, @NonNull InputBlankView ibvNewNumber,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull LinearLayout layoutAreaCode, @NonNull View lineStep2, @NonNull TitleView title,
      @NonNull TextView tvCountry, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ibvCheckcode = ibvCheckcode;
    this.ibvLoginPsw = ibvLoginPsw;
    this.ibvNewNumber = ibvNewNumber;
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

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A given parent still lets the inflater build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id still naming the view that was not found, skipping the
    // return and falling through to the throw.
    missingId: {
      id = R.id.btn_next;
      // The result is typed by the variable it is assigned to, so a view with this id but another
      // class fails with ClassCastException here.
      SingleClickButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ibv_checkcode;
      InputBlankView ibvCheckcode = ViewBindings.findChildViewById(rootView, id);
      if (ibvCheckcode == null) {
        break missingId;
      }

      id = R.id.ibv_login_psw;
      InputBlankView ibvLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (ibvLoginPsw == null) {
        break missingId;
      }

      id = R.id.ibv_new_number;
      InputBlankView ibvNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibvNewNumber == null) {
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

      // Reached only when all thirteen lookups succeeded.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnNext, ibvCheckcode,
          ibvLoginPsw, ibvNewNumber, ivStep2, ivStep3, layoutAreaCode, lineStep2, title, tvCountry,
          tvStep2, tvStep3, webview);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry; for example, a
    // failed btn_next lookup yields a name ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in lookup order is reported; for instance,
    // btn_next is checked before webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
