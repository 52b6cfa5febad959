/*
 * Binds the viewholder_invite_ent layout: a button, an image and two text views under a
 * LinearLayout root. inflate creates the view tree and hands its root to bind. bind resolves four
 * ids in a fixed order, then either returns the binding or throws naming the first id that is
 * missing. Callers read the public fields to populate a row.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ViewholderInviteEntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInviteEntVh;

  @NonNull
  public final TextView contentInviteEntVh;

  @NonNull
  public final ImageView logolInviteEntVh;

  @NonNull
  public final TextView nameInviteEntVh;

  private ViewholderInviteEntBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInviteEntVh, @NonNull TextView contentInviteEntVh,
      @NonNull ImageView logolInviteEntVh, @NonNull TextView nameInviteEntVh) {
    this.rootView = rootView;
    this.btnInviteEntVh = btnInviteEntVh;
    this.contentInviteEntVh = contentInviteEntVh;
    this.logolInviteEntVh = logolInviteEntVh;
    this.nameInviteEntVh = nameInviteEntVh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInviteEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInviteEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_invite_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInviteEntBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_invite_ent_vh;
      // The result is cast to Button. A view with this id of a different class throws
      // ClassCastException instead of the missing-view error.
      Button btnInviteEntVh = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteEntVh == null) {
        break missingId;
      }

      id = R.id.content_invite_ent_vh;
      TextView contentInviteEntVh = ViewBindings.findChildViewById(rootView, id);
      if (contentInviteEntVh == null) {
        break missingId;
      }

      id = R.id.logol_invite_ent_vh;
      ImageView logolInviteEntVh = ViewBindings.findChildViewById(rootView, id);
      if (logolInviteEntVh == null) {
        break missingId;
      }

      id = R.id.name_invite_ent_vh;
      TextView nameInviteEntVh = ViewBindings.findChildViewById(rootView, id);
      if (nameInviteEntVh == null) {
        break missingId;
      }

      // All four references are non-null here, since each null check above breaks out before this
      // constructor call.
      return new ViewholderInviteEntBinding((LinearLayout) rootView, btnInviteEntVh,
          contentInviteEntVh, logolInviteEntVh, nameInviteEntVh);
    }
    // For example, when btn_invite_ent_vh and content_invite_ent_vh resolve but
    // logol_invite_ent_vh does not, id holds R.id.logol_invite_ent_vh. Its resource name becomes
    // the message, and name_invite_ent_vh is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
