/*
 * Binds the layout_contacts_search layout, a LinearLayout holding one TextView, to a public field.
 * Both inflate overloads build the view tree and pass its root to bind. bind requires the
 * tv_search_person child and otherwise throws a NullPointerException naming that id.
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

/**
 * A view binding for a resource with filename {layout/layout_contacts_search.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutContactsSearchBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Non-null in every instance, because bind throws before construction when the lookup fails.
   */
  public final TextView tvSearchPerson;

  private LayoutContactsSearchBinding(LinearLayout rootView, TextView tvSearchPerson) {
    this.rootView = rootView;
    this.tvSearchPerson = tvSearchPerson;
  }

  /**
   * Returns the root as a LinearLayout instead of a plain View.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's root view. An attachToParent of true with a
    // null parent fails in addView.
    final View root = inflater.inflate(R.layout.layout_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself.
      id = R.id.tv_search_person;
      TextView tvSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPerson == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutContactsSearchBinding((LinearLayout) rootView, tvSearchPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
