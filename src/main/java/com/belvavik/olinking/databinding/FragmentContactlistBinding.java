/*
 * Binds the fragment_contactlist layout, a LinearLayout root whose only required child is the
 * rv_contact_list RecyclerView. inflate creates the tree and passes it to bind, which returns a
 * holder exposing that list or throws if it is absent.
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

public final class FragmentContactlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContactList;

  private FragmentContactlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContactList) {
    this.rootView = rootView;
    this.rvContactList = rvContactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // afterwards so that the returned view is the layout's root.
    View root = inflater.inflate(R.layout.fragment_contactlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      return new FragmentContactlistBinding((LinearLayout) rootView, rvContactList);
    }
    // With a single lookup, reaching this point always means rv_contact_list was not found, and
    // getResourceName turns its id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
