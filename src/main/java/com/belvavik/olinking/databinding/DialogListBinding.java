/*
 * Gives typed access to the dialog_list layout, whose root is a ConstraintLayout holding a
 * RelativeLayout, a RecyclerView and two TextViews. bind finds those four children by id. It
 * either returns a binding whose fields all refer into the given root, or throws with the missing
 * id's resource name. The inflate overloads only create the view tree and optionally attach it
 * before delegating to bind.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout lineLl;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /**
   * Only bind creates instances, so every field has been checked non-null before it is set.
   */
  private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout lineLl,
      @NonNull RecyclerView list, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.lineLl = lineLl;
    this.list = list;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView instead, and a null parent then fails at that call.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // Lookups run line_ll, list, ok, title. If list and title are both absent, the message names
    // list.
    missingId: {
      id = R.id.line_ll;
      RelativeLayout lineLl = ViewBindings.findChildViewById(rootView, id);
      if (lineLl == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogListBinding((ConstraintLayout) rootView, lineLl, list, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
