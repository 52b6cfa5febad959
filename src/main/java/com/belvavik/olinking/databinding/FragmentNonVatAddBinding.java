/*
 * Gives typed access to the fragment_non_vat_add layout, rooted at a NestedScrollView and holding
 * a Button, a FrameLayout, an ImageView, four LinearLayouts and a TextView. inflate builds the
 * tree and passes it to bind, which looks up the eight views by id in a fixed order and stores
 * them in final fields through the private constructor. The first id that cannot be found ends
 * binding with an exception naming it, so an instance always has all eight views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentNonVatAddBinding implements ViewBinding {
  /**
   * NestedScrollView comes from AndroidX core, so the root of the layout must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llPhotoMixRecognition;

  @NonNull
  public final LinearLayout llPhotoRecognition;

  @NonNull
  public final LinearLayout otherAdd;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final LinearLayout viewInvoiceType;

  /**
   * Private; bind supplies each argument only after its lookup returned a view.
   */
  private FragmentNonVatAddBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSure,
      @NonNull FrameLayout container, @NonNull ImageView ivTips,
      @NonNull LinearLayout llPhotoMixRecognition, @NonNull LinearLayout llPhotoRecognition,
      @NonNull LinearLayout otherAdd, @NonNull TextView tvInvoiceType,
      @NonNull LinearLayout viewInvoiceType) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.container = container;
    this.ivTips = ivTips;
    this.llPhotoMixRecognition = llPhotoMixRecognition;
    this.llPhotoRecognition = llPhotoRecognition;
    this.otherAdd = otherAdd;
    this.tvInvoiceType = tvInvoiceType;
    this.viewInvoiceType = viewInvoiceType;
  }

  /**
   * Returns the root as NestedScrollView, the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonVatAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonVatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the layout's own root; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_non_vat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonVatAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if iv_tips is absent, btn_sure and container are found, id is R.id.iv_tips at
    // the break, and the five later lookups are skipped.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_photo_mix_recognition;
      LinearLayout llPhotoMixRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoMixRecognition == null) {
        break missingId;
      }

      id = R.id.ll_photo_recognition;
      LinearLayout llPhotoRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoRecognition == null) {
        break missingId;
      }

      id = R.id.other_add;
      LinearLayout otherAdd = ViewBindings.findChildViewById(rootView, id);
      if (otherAdd == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      // The assignment casts the generic result, so a non-TextView under tv_invoice_type throws
      // ClassCastException rather than the missing-view exception.
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.view_invoice_type;
      LinearLayout viewInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceType == null) {
        break missingId;
      }

      return new FragmentNonVatAddBinding((NestedScrollView) rootView, btnSure, container, ivTips,
          llPhotoMixRecognition, llPhotoRecognition, otherAdd, tvInvoiceType, viewInvoiceType);
    }
    // Only the first missing view is named, e.g. "com.belvavik.olinking:id/btn_sure" if it is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; no partly bound instance
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
