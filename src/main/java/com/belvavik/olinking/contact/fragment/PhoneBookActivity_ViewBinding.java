/*
 * Finds PhoneBookActivity's five view fields in a root view by resource id, failing with an
 * exception if any id is missing or has the wrong type, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view has been set.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class PhoneBookActivity_ViewBinding implements Unbinder {
  private PhoneBookActivity target;

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_phone_book, "field 'mTitle'", TitleView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phone_book, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_index_bar_hint, "field 'mTvHint'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    PhoneBookActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndexBar = null;
    target.mRecyclerView = null;
    target.mTvHint = null;
    target.mSearch = null;
  }
}
