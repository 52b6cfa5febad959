/*
 * Fills the index row's name TextView of an IndexAdapter.IndexViewHolder from its item view and
 * clears it again on unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class IndexAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.IndexViewHolder target;

  public IndexAdapter$IndexViewHolder_ViewBinding(IndexAdapter.IndexViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvName'", TextView.class);
  }

  /**
   * Can run only once per binding: the second call finds target null and throws.
   */
  @Override
  public void unbind() {
    IndexAdapter.IndexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
