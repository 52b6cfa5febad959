/*
 * Binds SearchContactsActivity's three annotated view fields by id from a root view and wires the
 * cancel button to its cancel method through a debouncing click listener. unbind reverses all of
 * this. The one-argument constructor uses the window's decor view as the root. unbind works once:
 * a second call throws IllegalStateException because target is already null.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.SearchHistotyView;

/** 搜索联系人*/
public class SearchContactsActivity_ViewBinding implements Unbinder {
  private SearchContactsActivity target;

  /**
   * The cancel button is kept so that unbind can detach its listener.
   */
  private View view7f0900be;

  public SearchContactsActivity_ViewBinding(SearchContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchContactsActivity_ViewBinding(final SearchContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the source view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.search_history_view = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'search_history_view'", SearchHistotyView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.search_history_view = null;

    // The listener is detached and the reference dropped so the button no longer reaches the
    // activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
