/*
 * Attaches the friend list, its IndexBar and the hint TextView of FriendsFragment by id, and
 * detaches them on unbind. The constructor must run after the view tree is inflated, because each
 * lookup throws when its id is absent or the view has another type.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Butter Knife binding for FriendsFragment: the friend list, its index bar and the index hint.
 */
public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_friend, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_index_bar_hint, "field 'mHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so the fields below are cleared at most
    // once.
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mHint = null;
  }
}
