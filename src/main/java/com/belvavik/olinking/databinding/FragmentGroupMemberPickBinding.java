/*
 * Binds the fragment_group_member_pick layout, a LinearLayout root with one RecyclerView, to typed
 * fields. inflate creates the tree and calls bind, which fails fast with a NullPointerException if
 * the list is absent, so a returned binding always holds both views.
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

public final class FragmentGroupMemberPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyGroup;

  private FragmentGroupMemberPickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyGroup) {
    this.rootView = rootView;
    this.rvMyGroup = rvMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMemberPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMemberPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root itself; addView
    // then attaches it when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_member_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMemberPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required lookup here, so when bind throws, the message always names
    // rv_my_group.
    missingId: {
      id = R.id.rv_my_group;
      RecyclerView rvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGroup == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException at this point.
      return new FragmentGroupMemberPickBinding((LinearLayout) rootView, rvMyGroup);
    }
    // Reached only by the break above. It converts the recorded id into its full resource name so
    // the exception says which view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
