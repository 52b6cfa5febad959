/*
 * Binds the single header text field of a SearchAllAdapter.TypeViewHolder to the tv_type view, and
 * nulls it on unbind.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SearchAllAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.TypeViewHolder target;

  public SearchAllAdapter$TypeViewHolder_ViewBinding(SearchAllAdapter.TypeViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.TypeViewHolder target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
