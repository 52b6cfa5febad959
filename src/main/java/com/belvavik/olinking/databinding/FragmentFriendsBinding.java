/*
 * Binds the fragment_friends layout, a LinearLayout root holding an IndexBar, a RecyclerView and a
 * hint TextView, to typed fields. inflate builds the tree and hands it to bind, which checks that
 * all three views exist before the private constructor runs, so a returned binding never holds a
 * null view.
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

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvMyFriend;

  @NonNull
  public final TextView tvIndexBarHint;

  /**
   * Private, so the only path to an instance is bind, which has already verified each argument is
   * non-null.
   */
  private FragmentFriendsBinding(@NonNull LinearLayout rootView, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rvMyFriend, @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rvMyFriend = rvMyFriend;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, and the manual addView below
    // does the attaching; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was missing, and
    // control jumps straight to the throw.
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv_my_friend;
      RecyclerView rvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFriend == null) {
        break missingId;
      }

      id = R.id.tv_index_bar_hint;
      TextView tvIndexBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBarHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type fails with
      // a ClassCastException, not the missing-id error.
      return new FragmentFriendsBinding((LinearLayout) rootView, indexBar, rvMyFriend,
          tvIndexBarHint);
    }
    // The resource name gives a readable message, such as one ending in id/rv_my_friend if the
    // list was missing; the lookups run in order, so only the first missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
