/*
 * Holds typed references to the views of the invoice signature layout, so callers avoid repeated
 * id lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves each required
 * child by id in a fixed order and builds the binding only when all of them are present. Otherwise
 * it throws a NullPointerException naming the first missing id. The root is a ConstraintLayout and
 * is exposed both through getRoot and through the viewInvoiceSignature field.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutInvoiceSignatureBinding implements ViewBinding {
  /**
   * Same object as viewInvoiceSignature, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSignatureInfo;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvValidFrom;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewInvoiceSignature;

  @NonNull
  public final LinearLayout viewSignatureInfo;

  private LayoutInvoiceSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvExplain, @NonNull TextView tvFingerprint,
      @NonNull TextView tvIssuer, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvSignatureInfo, @NonNull TextView tvTo, @NonNull TextView tvUser,
      @NonNull TextView tvValidFrom, @NonNull ConstraintLayout viewInvoiceSignature,
      @NonNull LinearLayout viewSignatureInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvExplain = tvExplain;
    this.tvFingerprint = tvFingerprint;
    this.tvIssuer = tvIssuer;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSignatureInfo = tvSignatureInfo;
    this.tvTo = tvTo;
    this.tvUser = tvUser;
    this.tvValidFrom = tvValidFrom;
    this.viewInvoiceSignature = viewInvoiceSignature;
    this.viewSignatureInfo = viewSignatureInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params that
    // match the parent's type, while attaching is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_invoice_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Only the first gap is reported: if tv_issuer and tv_user are both absent, the message names
    // tv_issuer, because it is checked fourth and tv_user is never reached.
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches below the root and returns null when no view carries the id,
      // which is what triggers the break.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_signature_info;
      TextView tvSignatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureInfo == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_valid_from;
      TextView tvValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFrom == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root of another type throws
      // ClassCastException only after the first nine lookups succeed.
      ConstraintLayout viewInvoiceSignature = (ConstraintLayout) rootView;

      id = R.id.view_signature_info;
      LinearLayout viewSignatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureInfo == null) {
        break missingId;
      }

      return new LayoutInvoiceSignatureBinding((ConstraintLayout) rootView, ivIcon, tvExplain,
          tvFingerprint, tvIssuer, tvSerialNumber, tvSignatureInfo, tvTo, tvUser, tvValidFrom,
          viewInvoiceSignature, viewSignatureInfo);
    }
    // getResourceName gives the full name, of the form package:id/tv_to, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
