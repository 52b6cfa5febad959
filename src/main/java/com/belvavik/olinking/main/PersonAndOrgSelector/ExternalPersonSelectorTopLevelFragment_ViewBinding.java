/*
 * Wires the two views of the top-level external selector fragment into its fields. The constructor
 * looks up rv_index and layout_child_fragment in the given root view and fails if either is
 * missing or of the wrong type, and unbind sets both fields back to null.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ExternalPersonSelectorTopLevelFragment_ViewBinding implements Unbinder {
  private ExternalPersonSelectorTopLevelFragment target;

  public ExternalPersonSelectorTopLevelFragment_ViewBinding(ExternalPersonSelectorTopLevelFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child_fragment, "field 'mLayoutChild'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExternalPersonSelectorTopLevelFragment target = this.target;
    // Only one unbind is allowed per binding: the first call drops the target reference, so any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutChild = null;
  }
}
