/*
 * Binds the meeting list swap layout: two required buttons, add_focus and scan_to_sign_in, under a
 * LinearLayout root. Inflating goes through bind, which looks up the buttons in that order and
 * builds the binding only when both exist.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutMeetingListSwapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFocus;

  @NonNull
  public final Button scanToSignIn;

  private LayoutMeetingListSwapBinding(@NonNull LinearLayout rootView, @NonNull Button addFocus,
      @NonNull Button scanToSignIn) {
    this.rootView = rootView;
    this.addFocus = addFocus;
    this.scanToSignIn = scanToSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingListSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingListSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only and addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_meeting_list_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingListSwapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // If add_focus is missing, the block exits with id still at R.id.add_focus and scan_to_sign_in
    // is never looked up. If only scan_to_sign_in is missing, id was reassigned and that name is
    // reported.
    missingId: {
      id = R.id.add_focus;
      Button addFocus = ViewBindings.findChildViewById(rootView, id);
      if (addFocus == null) {
        break missingId;
      }

      id = R.id.scan_to_sign_in;
      Button scanToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (scanToSignIn == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new LayoutMeetingListSwapBinding((LinearLayout) rootView, addFocus, scanToSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
