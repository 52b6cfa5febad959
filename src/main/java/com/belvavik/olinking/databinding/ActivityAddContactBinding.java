/*
 * Binds the activity_add_contact layout: two HorizontalItemsView rows, a TitleView, and a search
 * container. The search container is wrapped in its own LayoutSearchContactBinding instead of
 * being exposed as a raw view. Both inflate overloads lead to bind, which finds each child by ID
 * in order and throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayout.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView phoneBook;

  @NonNull
  public final HorizontalItemsView scan;

  /**
   * Holds the nested binding built from the search_container view, so that container's children
   * are reached through this field.
   */
  @NonNull
  public final LayoutSearchContactBinding searchContainer;

  @NonNull
  public final TitleView titleAddContacts;

  private ActivityAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView phoneBook, @NonNull HorizontalItemsView scan,
      @NonNull LayoutSearchContactBinding searchContainer,
      @NonNull TitleView titleAddContacts) {
    this.rootView = rootView;
    this.phoneBook = phoneBook;
    this.scan = scan;
    this.searchContainer = searchContainer;
    this.titleAddContacts = titleAddContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; attaching then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup so a break reports the right view. For example, if
    // phone_book and scan exist but search_container does not, the message names search_container.
    missingId: {
      id = R.id.phone_book;
      HorizontalItemsView phoneBook = ViewBindings.findChildViewById(rootView, id);
      if (phoneBook == null) {
        break missingId;
      }

      id = R.id.scan;
      HorizontalItemsView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search_container;
      // Typed as a plain View because it is not stored; it is passed on to
      // LayoutSearchContactBinding.bind.
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The nested bind receives the container view, not this layout's root, and runs before
      // title_add_contacts is looked up.
      LayoutSearchContactBinding binding_searchContainer = LayoutSearchContactBinding.bind(searchContainer);

      id = R.id.title_add_contacts;
      TitleView titleAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (titleAddContacts == null) {
        break missingId;
      }

      return new ActivityAddContactBinding((LinearLayout) rootView, phoneBook, scan,
          binding_searchContainer, titleAddContacts);
    }
    // Reached only via a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
