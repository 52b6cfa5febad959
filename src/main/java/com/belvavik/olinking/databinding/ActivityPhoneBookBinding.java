/*
 * Binds the phone book layout, with a title bar, a list, an index bar and a hint label, to typed
 * fields. bind requires all four below a LinearLayout root and throws, naming the missing ID,
 * instead of returning a partial binding. Both inflate overloads funnel into bind after inflating
 * the layout resource.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvIndexBarHint;

  private ActivityPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rv, @NonNull TitleView title, @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rv = rv;
    this.title = title;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while attach is false. The real attach, if requested,
    // follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_bar;
      // The generic lookup is cast to IndexBar on assignment. A view with this ID but another type
      // throws ClassCastException here instead of taking the missing-view path.
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_index_bar_hint;
      TextView tvIndexBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBarHint == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so each @NonNull field gets a real view. The
      // root cast is the last step that can fail.
      return new ActivityPhoneBookBinding((LinearLayout) rootView, indexBar, rv, title,
          tvIndexBarHint);
    }
    // Example: if index_bar is found but the next lookup fails, id holds R.id.rv, and the message
    // ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
