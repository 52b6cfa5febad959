/*
 * Holds typed references to the views of the activity_freq_contact layout, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * id it could not find. Every field is set once in the private constructor, and only bind calls
 * that constructor, so a binding never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EditTextLinearLayout;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * {@link ViewBinding} for {@link R.layout.activity_freq_contact}
 */
public final class ActivityFreqContactBinding implements ViewBinding {
  /**
   * Typed as EditTextLinearLayout because bind casts the root it is given to that class. If the
   * layout's root were any other class, bind would throw ClassCastException before returning.
   */
  @NonNull
  private final EditTextLinearLayout rootView;

  @NonNull
  public final EditText etSearchPerson;

  @NonNull
  public final IndexBar indexBar;

  /**
   * This is not a view but the nested binding for the included empty-state layout. It is built
   * from the view found under layout_empty_view.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final EmptyRecyclerView rvRecentlyContact;

  @NonNull
  public final TextView tvIndexBarHint;

  private ActivityFreqContactBinding(@NonNull EditTextLinearLayout rootView,
      @NonNull EditText etSearchPerson, @NonNull IndexBar indexBar,
      @NonNull LayoutEmptyViewBinding layoutEmptyView,
      @NonNull EmptyRecyclerView rvRecentlyContact, @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.etSearchPerson = etSearchPerson;
    this.indexBar = indexBar;
    this.layoutEmptyView = layoutEmptyView;
    this.rvRecentlyContact = rvRecentlyContact;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public EditTextLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreqContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container exists to turn the root element's layout_ attributes into
    // layout params. The caller therefore decides the sizing when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreqContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Attaching happens by hand below, and only when asked; in that case parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_freq_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreqContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search_person;
      EditText etSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPerson == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining ids are searched. The
      // constructor stores this nested binding, not the raw view.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.rv_recently_contact;
      EmptyRecyclerView rvRecentlyContact = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyContact == null) {
        break missingId;
      }

      id = R.id.tv_index_bar_hint;
      TextView tvIndexBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBarHint == null) {
        break missingId;
      }

      return new ActivityFreqContactBinding((EditTextLinearLayout) rootView, etSearchPerson,
          indexBar, binding_layoutEmptyView, rvRecentlyContact, tvIndexBarHint);
    }
    // Example: if et_search_person and index_bar exist but layout_empty_view does not, id still
    // holds R.id.layout_empty_view at this point. getResourceName turns it into the full resource
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
