/*
 * Assigns FriendSearchActivity's search field, cancel button and result list from views found by
 * id. It routes cancel-button clicks to the activity's cancel method and undoes both on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity target;

  private View cancelView;

  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendSearchActivity_ViewBinding(final FriendSearchActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
    View view;
    // The cancel view is looked up once and serves both the mCancel field and the click handler,
    // so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel, "field 'mCancel'", Button.class);
    // Kept so unbind can detach the listener after target's fields are nulled.
    cancelView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mCancel = null;
    target.mRecyclerView = null;

    // Removing the listener stops later clicks from calling into an activity whose bindings are
    // cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
