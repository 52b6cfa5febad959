/*
 * Connects FavoriteSearchActivity's annotated fields to views found by id in a source view. Clicks
 * on the cancel button are routed to the activity's cancle method through a debouncing listener.
 * unbind reverses this by clearing the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class FavoriteSearchActivity_ViewBinding implements Unbinder {
  private FavoriteSearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel button.
   */
  private View view2131296446;

  public FavoriteSearchActivity_ViewBinding(FavoriteSearchActivity target) {
    // When no source is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteSearchActivity_ViewBinding(final FavoriteSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancle'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view2131296446 = view;
    // The debouncing listener drops repeated clicks that arrive too close together before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.cancle(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    FavoriteSearchActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnCancel = null;
    target.mEtSearch = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
