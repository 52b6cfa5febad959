/*
 * Wires the index RecyclerView and the child container FrameLayout of
 * PersonSelectorTopLevelFragment to its fields. unbind clears them, and a second unbind throws
 * because the target is already null.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PersonSelectorTopLevelFragment_ViewBinding implements Unbinder {
  private PersonSelectorTopLevelFragment target;

  @UiThread
  public PersonSelectorTopLevelFragment_ViewBinding(PersonSelectorTopLevelFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child_fragment, "field 'mLayoutChild'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonSelectorTopLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutChild = null;
  }
}
