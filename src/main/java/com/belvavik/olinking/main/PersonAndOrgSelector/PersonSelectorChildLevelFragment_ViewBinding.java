/*
 * Wires the four views of PersonSelectorChildLevelFragment to its fields. The constructor looks up
 * each id in the given root view and assigns the matching field; unbind clears those fields and
 * the target reference. Utils.findRequiredViewAsType throws when a view is missing or of the wrong
 * type, so the layout must contain all four ids.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public class PersonSelectorChildLevelFragment_ViewBinding implements Unbinder {
  private PersonSelectorChildLevelFragment target;

  @UiThread
  public PersonSelectorChildLevelFragment_ViewBinding(PersonSelectorChildLevelFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_person_level, "field 'mRecyclerView'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mkLoader'", MKLoader.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonSelectorChildLevelFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoData = null;
    target.mRefreshLayout = null;
    target.mkLoader = null;
  }
}
