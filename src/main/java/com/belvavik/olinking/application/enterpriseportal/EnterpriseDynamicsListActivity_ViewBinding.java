/*
 * Butter Knife binder that looks up the activity's RecyclerView and SmartRefreshLayout by id,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class EnterpriseDynamicsListActivity_ViewBinding implements Unbinder {
  private EnterpriseDynamicsListActivity target;

  @UiThread
  public EnterpriseDynamicsListActivity_ViewBinding(EnterpriseDynamicsListActivity target) {
    // Searches the whole window through its decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDynamicsListActivity_ViewBinding(EnterpriseDynamicsListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDynamicsListActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.smart_refresh_layout = null;
  }
}
