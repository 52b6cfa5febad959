/*
 * Binds MyGroupActivity's views with Butter Knife's runtime helpers. It looks up the title, group
 * list, select menu and refresh layout in the given root and stores them in the activity's fields.
 * It also makes a click on the search bar call searchContacts(). unbind() clears the fields and
 * the listener, and a second unbind call throws.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class MyGroupActivity_ViewBinding implements Unbinder {
  private MyGroupActivity target;

  /**
   * The search bar is kept here so that unbind can detach its listener.
   */
  private View view7f0a01a1;

  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the expected type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_my_group, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchContacts'");
    view7f0a01a1 = view;
    // Debouncing drops a click that follows too closely on the previous one, so one quick double
    // tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContacts(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above instead of clearing
    // the same fields twice.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSelectView = null;
    target.mRefreshLayout = null;

    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
  }
}
