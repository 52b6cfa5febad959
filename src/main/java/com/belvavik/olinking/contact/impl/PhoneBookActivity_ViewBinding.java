/*
 * Finds PhoneBookActivity's title bar, list, index bar and index hint text by id under a root view
 * and assigns them to the activity. No click listeners are bound, so unbind() only nulls these
 * four fields. A second call to unbind() throws IllegalStateException.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class PhoneBookActivity_ViewBinding implements Unbinder {
  private PhoneBookActivity target;

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    // Root is the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    target.vRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_index_bar_hint, "field 'mHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind() stops at the guard.
    this.target = null;

    target.vTitle = null;
    target.vRv = null;
    target.mIndexBar = null;
    target.mHint = null;
  }
}
