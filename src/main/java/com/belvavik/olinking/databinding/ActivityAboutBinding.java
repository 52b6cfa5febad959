/*
 * Binds the seven required views of the activity_about layout to public final fields: six
 * HorizontalItemsView rows and one TextView. Callers either inflate through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which is the only caller of
 * the private constructor. bind looks up children in the order written and stops at the first
 * missing one, throwing a NullPointerException that names its resource. The root view must be a
 * LinearLayout.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView phoneView;

  @NonNull
  public final HorizontalItemsView privacyAgreement;

  @NonNull
  public final HorizontalItemsView qqView;

  @NonNull
  public final HorizontalItemsView serviceAgreement;

  @NonNull
  public final HorizontalItemsView serviceProtocol;

  @NonNull
  public final HorizontalItemsView tvCheckVersion;

  /**
   * The only plain TextView here; the other six child fields share the HorizontalItemsView type.
   */
  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull HorizontalItemsView phoneView,
      @NonNull HorizontalItemsView privacyAgreement, @NonNull HorizontalItemsView qqView,
      @NonNull HorizontalItemsView serviceAgreement, @NonNull HorizontalItemsView serviceProtocol,
      @NonNull HorizontalItemsView tvCheckVersion, @NonNull TextView version) {
    this.rootView = rootView;
    this.phoneView = phoneView;
    this.privacyAgreement = privacyAgreement;
    this.qqView = qqView;
    this.serviceAgreement = serviceAgreement;
    this.serviceProtocol = serviceProtocol;
    this.tvCheckVersion = tvCheckVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it yet
    // still return the layout root. addView then attaches that root, and a null parent with
    // attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, and a null result breaks to the error path with
    // id still naming that view. For example, a layout that has phone_view and privacy_agreement
    // but lacks qq_view reports qq_view.
    missingId: {
      id = R.id.phone_view;
      HorizontalItemsView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      HorizontalItemsView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.qq_view;
      HorizontalItemsView qqView = ViewBindings.findChildViewById(rootView, id);
      if (qqView == null) {
        break missingId;
      }

      id = R.id.service_agreement;
      HorizontalItemsView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.service_protocol;
      HorizontalItemsView serviceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      HorizontalItemsView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, phoneView, privacyAgreement, qqView,
          serviceAgreement, serviceProtocol, tvCheckVersion, version);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
