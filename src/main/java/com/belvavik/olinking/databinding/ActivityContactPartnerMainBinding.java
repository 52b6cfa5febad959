/*
 * Binds a layout whose LinearLayout root holds another LinearLayout, a RecyclerView and a
 * TitleView. inflate builds the tree and bind looks up the three children by id in that order. It
 * returns a binding only when all three are found and otherwise throws NullPointerException with
 * the resource name of the first id it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityContactPartnerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is separate from rootView, because findChildViewById searches only beneath the root and
   * so never returns the root itself for this id.
   */
  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleView title;

  private ActivityContactPartnerMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerId, @NonNull RecyclerView rv, @NonNull TitleView title) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPartnerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPartnerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_partner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPartnerMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. For example, when container_id and rv are found but title is
    // not, id ends as R.id.title and the message names it.
    int id;
    missingId: {
      id = R.id.container_id;
      LinearLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three lookups passed.
      return new ActivityContactPartnerMainBinding((LinearLayout) rootView, containerId, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
