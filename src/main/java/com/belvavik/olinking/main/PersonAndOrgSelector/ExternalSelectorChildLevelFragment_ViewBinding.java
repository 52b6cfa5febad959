/*
 * Looks up the list, the no-data layout, the refresh layout and the loader of
 * ExternalSelectorChildLevelFragment by id in the given root view. It stores them in the
 * fragment's @BindView fields, and any view that is missing or of the wrong type makes
 * findRequiredViewAsType fail. unbind nulls the same four fields, so the fragment keeps no views.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public class ExternalSelectorChildLevelFragment_ViewBinding implements Unbinder {
  private ExternalSelectorChildLevelFragment target;

  public ExternalSelectorChildLevelFragment_ViewBinding(ExternalSelectorChildLevelFragment target,
                                                        View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_person_level, "field 'mRecyclerView'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mkLoader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    ExternalSelectorChildLevelFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoData = null;
    target.mRefreshLayout = null;
    target.mkLoader = null;
  }
}
