/*
 * Butter Knife view binding for OrgPersonListFragment: the constructor looks up four required
 * views in the given root and stores them in the fragment's fields, and unbind nulls those fields.
 * A lookup that fails reports the field name given in its message string.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.tuyenmonkey.mkloader.MKLoader;

public class OrgPersonListFragment_ViewBinding implements Unbinder {
  private OrgPersonListFragment target;

  public OrgPersonListFragment_ViewBinding(OrgPersonListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_person, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_index_bar_hint, "field 'mHint'", TextView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mLoader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    OrgPersonListFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mHint = null;
    target.mLoader = null;
  }
}
