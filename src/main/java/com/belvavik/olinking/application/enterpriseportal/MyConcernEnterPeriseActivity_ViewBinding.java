/*
 * Binds the recycle_view list and the smart_refresh_layout of a MyConcernEnterPeriseActivity into
 * its mRecyclerView and smart_refresh_layout fields, and nulls them again in unbind. It sets no
 * click listeners, so unbind only clears fields. A second unbind throws because target is cleared
 * first.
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

public class MyConcernEnterPeriseActivity_ViewBinding implements Unbinder {
  private MyConcernEnterPeriseActivity target;

  @UiThread
  public MyConcernEnterPeriseActivity_ViewBinding(MyConcernEnterPeriseActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConcernEnterPeriseActivity_ViewBinding(MyConcernEnterPeriseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConcernEnterPeriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smart_refresh_layout = null;
  }
}
