/*
 * Wires NewsSearchActivity's four view fields by id and sends cancel-button clicks to its cancle
 * method. The cancel button is also kept in its own field, so unbind can detach its listener after
 * the activity's fields are cleared.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.SearchHistotyView;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * Holds the cancel button apart from the activity's mBtnCancel, which unbind sets to null before
   * this listener is removed.
   */
  private View view7f0900be;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancle'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f0900be = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap calls cancle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancle(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.search_history_view = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'search_history_view'", SearchHistotyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnCancel = null;
    target.mEtSearch = null;
    target.search_history_view = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
