/*
 * Gives typed access to the views of the fragment_org_person_list layout: a LinearLayout root, an
 * IndexBar, an MKLoader, a RecyclerView and a TextView under tv_index_bar_hint. The inflate
 * overloads inflate that layout and pass its root to bind. bind resolves the four children in a
 * fixed order and throws for the first one missing, so a returned binding has every field set.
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
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentOrgPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final RecyclerView rvOrgPerson;

  @NonNull
  public final TextView tvIndexBarHint;

  private FragmentOrgPersonListBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull MKLoader mkLoader, @NonNull RecyclerView rvOrgPerson,
      @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.mkLoader = mkLoader;
    this.rvOrgPerson = rvOrgPerson;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; the parent only provides layout parameters. The
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_org_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgPersonListBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the ID is stored and control jumps past the constructor to the error path.
    // If index_bar and tv_index_bar_hint are both absent, only index_bar is named, since it is
    // checked first.
    missingId: {
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, R.id.index_bar);
      if (indexBar == null) {
        id = R.id.index_bar;
        break missingId;
      }

      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, R.id.mk_loader);
      if (mkLoader == null) {
        id = R.id.mk_loader;
        break missingId;
      }

      RecyclerView rvOrgPerson = ViewBindings.findChildViewById(rootView, R.id.rv_org_person);
      if (rvOrgPerson == null) {
        id = R.id.rv_org_person;
        break missingId;
      }

      TextView tvIndexBarHint = ViewBindings.findChildViewById(rootView, R.id.tv_index_bar_hint);
      if (tvIndexBarHint == null) {
        id = R.id.tv_index_bar_hint;
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's top-level view to be of
      // that type.
      return new FragmentOrgPersonListBinding((LinearLayout) rootView, indexBar, mkLoader,
          rvOrgPerson, tvIndexBarHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
