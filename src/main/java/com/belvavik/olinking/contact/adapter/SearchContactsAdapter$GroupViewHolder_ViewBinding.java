/*
 * Connects a GroupViewHolder to its group name label, type label and icon, found by id under the
 * root view, and clears the three fields when unbind is called.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchContactsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SearchContactsAdapter.GroupViewHolder target;

  @UiThread
  public SearchContactsAdapter$GroupViewHolder_ViewBinding(SearchContactsAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvName'", TextView.class);
    target.tv_groud_type = Utils.findRequiredViewAsType(source, R.id.tv_groud_type, "field 'tv_groud_type'", TextView.class);
    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.pv_org_icon, "field 'pvIcon'", PortraitView.class);
  }

  @Override
  public void unbind() {
    SearchContactsAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding cannot be reused and any later unbind
    // throws instead of nulling the fields twice.
    this.target = null;

    target.tvName = null;
    target.tv_groud_type = null;
    target.pvIcon = null;
  }
}
