/*
 * Holds typed references to the views of one contact item under a LinearLayout root: two
 * LinearLayout rows and four TextViews. inflate builds the view tree from
 * enterprise_contact_item_layout and hands it to bind. bind resolves all six children in a fixed
 * order before it constructs the binding, so a returned instance has every field non-null.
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

public final class EnterpriseContactItemLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the public fields are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGkEmail;

  @NonNull
  public final LinearLayout llGkPhone;

  @NonNull
  public final TextView tvGkEmailIt;

  @NonNull
  public final TextView tvGkName;

  @NonNull
  public final TextView tvGkPersiton;

  @NonNull
  public final TextView tvGkPhone;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private EnterpriseContactItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGkEmail, @NonNull LinearLayout llGkPhone,
      @NonNull TextView tvGkEmailIt, @NonNull TextView tvGkName, @NonNull TextView tvGkPersiton,
      @NonNull TextView tvGkPhone) {
    this.rootView = rootView;
    this.llGkEmail = llGkEmail;
    this.llGkPhone = llGkPhone;
    this.tvGkEmailIt = tvGkEmailIt;
    this.tvGkName = tvGkName;
    this.tvGkPersiton = tvGkPersiton;
    this.tvGkPhone = tvGkPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied; use the
    // three-argument overload when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enterprise_contact_item_layout, parent, false);
    // Adding the view here, rather than passing true to inflate, keeps the returned view the item
    // itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseContactItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // There are six lookups, one per field, and each sets id first so the code after the block
      // can report which one failed. A layout lacking tv_gk_persiton fails after four successful
      // lookups, and that id is named.
      id = R.id.ll_gk_email;
      LinearLayout llGkEmail = ViewBindings.findChildViewById(rootView, id);
      if (llGkEmail == null) {
        break missingId;
      }

      id = R.id.ll_gk_phone;
      LinearLayout llGkPhone = ViewBindings.findChildViewById(rootView, id);
      if (llGkPhone == null) {
        break missingId;
      }

      id = R.id.tv_gk_email_it;
      TextView tvGkEmailIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGkEmailIt == null) {
        break missingId;
      }

      id = R.id.tv_gk_name;
      TextView tvGkName = ViewBindings.findChildViewById(rootView, id);
      if (tvGkName == null) {
        break missingId;
      }

      id = R.id.tv_gk_persiton;
      TextView tvGkPersiton = ViewBindings.findChildViewById(rootView, id);
      if (tvGkPersiton == null) {
        break missingId;
      }

      id = R.id.tv_gk_phone;
      TextView tvGkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGkPhone == null) {
        break missingId;
      }

      return new EnterpriseContactItemLayoutBinding((LinearLayout) rootView, llGkEmail, llGkPhone,
          tvGkEmailIt, tvGkName, tvGkPersiton, tvGkPhone);
    }
    // getResourceName yields the package-qualified id name, and the failure surfaces as a
    // NullPointerException instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
