/*
 * Connects a TypeViewHolder to its single section label by id, and releases it in unbind, which
 * throws if the binding was already cleared.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SearchContactsAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private SearchContactsAdapter.TypeViewHolder target;

  @UiThread
  public SearchContactsAdapter$TypeViewHolder_ViewBinding(SearchContactsAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    // The header layout must hold a TextView with id tv_type, or the lookup throws.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchContactsAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
