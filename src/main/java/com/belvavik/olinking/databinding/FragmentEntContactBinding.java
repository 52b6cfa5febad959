/*
 * Gives typed access to the fragment_ent_contact layout under a LinearLayout root: two FrameLayout
 * containers, an IndexBar, a TitleView, a hint TextView and an included search layout. The search
 * area is exposed as a nested LayoutSearchContactBinding rather than a raw view, built by passing
 * the found include root to that class's bind. inflate and bind share one lookup path, and a
 * binding exists only when all six children were found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class FragmentEntContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerContactList;

  @NonNull
  public final FrameLayout containerCurrentCompany;

  @NonNull
  public final IndexBar indexBar;

  /**
   * Holds a binding, not a view; reach the search layout's own children through it.
   */
  @NonNull
  public final LayoutSearchContactBinding searchContainer;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvIndexBarHint;

  private FragmentEntContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerContactList, @NonNull FrameLayout containerCurrentCompany,
      @NonNull IndexBar indexBar, @NonNull LayoutSearchContactBinding searchContainer,
      @NonNull TitleView title, @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.containerContactList = containerContactList;
    this.containerCurrentCompany = containerCurrentCompany;
    this.indexBar = indexBar;
    this.searchContainer = searchContainer;
    this.title = title;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root; with true it would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_ent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntContactBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order and the first miss ends them; for example, if index_bar
    // is absent, id is R.id.index_bar at the break and search_container, title and
    // tv_index_bar_hint are never looked up.
    missingId: {
      id = R.id.container_contact_list;
      FrameLayout containerContactList = ViewBindings.findChildViewById(rootView, id);
      if (containerContactList == null) {
        break missingId;
      }

      id = R.id.container_current_company;
      FrameLayout containerCurrentCompany = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentCompany == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Built as soon as search_container is found, before title and tv_index_bar_hint are
      // checked.
      LayoutSearchContactBinding binding_searchContainer =
          LayoutSearchContactBinding.bind(searchContainer);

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

      return new FragmentEntContactBinding((LinearLayout) rootView, containerContactList,
          containerCurrentCompany, indexBar, binding_searchContainer, title, tvIndexBarHint);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
