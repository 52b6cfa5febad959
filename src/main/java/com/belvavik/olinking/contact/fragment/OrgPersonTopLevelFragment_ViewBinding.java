/*
 * Looks up the fragment's FrameLayout container for child content and its index RecyclerView in
 * the given view, stores them in the fragment's fields, and clears both on unbind.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Butter Knife binding for OrgPersonTopLevelFragment: the child-level container and the index row.
 */
public class OrgPersonTopLevelFragment_ViewBinding implements Unbinder {
  private OrgPersonTopLevelFragment target;

  public OrgPersonTopLevelFragment_ViewBinding(final OrgPersonTopLevelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // is not a FrameLayout, so a layout change fails here rather than later.
    target.mLayoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child_fragment, "field 'mLayoutChild'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgPersonTopLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChild = null;
    target.mRecyclerView = null;
  }
}
