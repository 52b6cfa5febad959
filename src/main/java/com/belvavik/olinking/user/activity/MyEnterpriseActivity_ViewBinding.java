/*
 * Binds MyEnterpriseActivity's EmptyRecyclerView, SwipeRefreshLayout and empty view by id under
 * the given root or the window's decor view, and nulls them in unbind. The empty view is bound as
 * a plain View with no cast, while the other two are checked against their types. The cleared
 * target makes a second unbind throw IllegalStateException.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public class MyEnterpriseActivity_ViewBinding implements Unbinder {
  private MyEnterpriseActivity target;

  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_ent, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView still throws if layout_empty_view is absent, though it checks no type.
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    MyEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
