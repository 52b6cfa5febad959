/*
 * Finds OrgPersonLevelFragment's level RecyclerView in the inflated layout, failing if the view is
 * missing or is not a RecyclerView. unbind sets the field back to null.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgPersonLevelFragment_ViewBinding implements Unbinder {
  private OrgPersonLevelFragment target;

  @UiThread
  public OrgPersonLevelFragment_ViewBinding(OrgPersonLevelFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_person_level, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgPersonLevelFragment target = this.target;
    // A repeat unbind throws because the first call already cleared target, so the fragment's
    // field is nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
