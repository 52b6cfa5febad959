/*
 * Gives typed access to the activity_input layout: an EditText, a TitleView and a TextView stored
 * as tvLimit. inflate produces the tree and passes it to bind. bind resolves etInput, title and
 * tvLimit in that order and throws naming the first absent id, so a returned binding always holds
 * three non-null views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvLimit;

  /**
   * Stores the views bind already resolved; being private, it leaves no other way to build a
   * binding with null fields.
   */
  private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TitleView title, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.title = title;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written into id before its lookup. That way, after a break out of the labeled
   * block, id holds exactly the view that was missing.
   */
  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      return new ActivityInputBinding((LinearLayout) rootView, etInput, title, tvLimit);
    }
    // Turns the int id into its resource name for the message. For example, if only tv_limit is
    // absent, the message ends with com.belvavik.olinking:id/tv_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
