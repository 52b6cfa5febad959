/*
 * Binds the activity_nfc_test layout, a ConstraintLayout root holding two buttons and a text view,
 * to public final fields. inflate produces the layout and passes its root to bind. bind checks
 * each child by ID in order and throws on the first one absent. Unlike most of its neighbours,
 * getRoot returns a ConstraintLayout here.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityNfcTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button read;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final Button write;

  /**
   * Private, so each instance comes from bind with all three views found.
   */
  private ActivityNfcTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button read,
      @NonNull TextView showTv, @NonNull Button write) {
    this.rootView = rootView;
    this.read = read;
    this.showTv = showTv;
    this.write = write;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent here,
    // which therefore must be non-null.
    View root = inflater.inflate(R.layout.activity_nfc_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcTestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go read, show_tv, write, and id is updated before each one. A missing show_tv,
    // for instance, ends the block with id equal to R.id.show_tv.
    missingId: {
      id = R.id.read;
      Button read = ViewBindings.findChildViewById(rootView, R.id.read);
      if (read == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = ViewBindings.findChildViewById(rootView, R.id.show_tv);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.write;
      Button write = ViewBindings.findChildViewById(rootView, R.id.write);
      if (write == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException follows.
      return new ActivityNfcTestBinding((ConstraintLayout) rootView, read, showTv, write);
    }
    // Builds the error message from the resource name of the ID that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
