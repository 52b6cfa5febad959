/*
 * Binds the viewholder_dep_and_pos layout, exposing an image, three text views and two nested
 * containers, llDep as a RelativeLayout and llPos as a LinearLayout. inflate creates the tree and
 * passes its root to bind. bind resolves six ids in a fixed order and either builds the binding or
 * throws for the first missing id. Only the references are stored.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ViewholderDepAndPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout llDep;

  @NonNull
  public final LinearLayout llPos;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvPos;

  private ViewholderDepAndPosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull RelativeLayout llDep, @NonNull LinearLayout llPos, @NonNull TextView tvD,
      @NonNull TextView tvDep, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llDep = llDep;
    this.llPos = llPos;
    this.tvD = tvD;
    this.tvDep = tvDep;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepAndPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepAndPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, not the parent. Attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_dep_and_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepAndPosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_dep;
      // Containers are bound like leaf views. The view found under ll_dep must actually be a
      // RelativeLayout, or the generic cast throws ClassCastException.
      RelativeLayout llDep = ViewBindings.findChildViewById(rootView, id);
      if (llDep == null) {
        break missingId;
      }

      id = R.id.ll_pos;
      // llPos shares its class with the root. It is a separate child found by id, and the root
      // itself is never returned for this lookup.
      LinearLayout llPos = ViewBindings.findChildViewById(rootView, id);
      if (llPos == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The constructor keeps the argument order
      // ivNext, llDep, llPos, tvD, tvDep, tvPos, which must match the parameter list.
      return new ViewholderDepAndPosBinding((LinearLayout) rootView, ivNext, llDep, llPos, tvD,
          tvDep, tvPos);
    }
    // The label and the local variable share the name missingId without conflict, because labels
    // and variables live in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
