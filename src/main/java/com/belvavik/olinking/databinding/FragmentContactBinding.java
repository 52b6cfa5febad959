/*
 * Wraps the fragment_contact layout, a ConstraintLayout root containing a TitleView, a FrameLayout
 * content area and a SelectView, and exposes each as a final field. inflate builds the tree from
 * the layout resource and delegates to bind, which resolves the three children by id in order and
 * returns the holder, or throws naming the first id it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView contactsMainTitle;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final SelectView selectView;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView contactsMainTitle, @NonNull FrameLayout layoutContent,
      @NonNull SelectView selectView) {
    this.rootView = rootView;
    this.contactsMainTitle = contactsMainTitle;
    this.layoutContent = layoutContent;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // parent is nullable in the signature but is dereferenced here, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.contacts_main_title;
      TitleView contactsMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsMainTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, the layout's root type; a different root would throw
      // ClassCastException.
      return new FragmentContactBinding((ConstraintLayout) rootView, contactsMainTitle,
          layoutContent, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
