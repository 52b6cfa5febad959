/*
 * Looks up the icon, name and code views of a SearchAllAdapter.LViewHolder under its row view, and
 * clears those fields on unbind, which may run only once.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchAllAdapter$LViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.LViewHolder target;

  public SearchAllAdapter$LViewHolder_ViewBinding(SearchAllAdapter.LViewHolder target, View source) {
    this.target = target;

    // The ids pv, name and company_no must all be in the row layout with these view types, or the
    // lookup throws.
    target.vIcon = Utils.findRequiredViewAsType(source, R.id.pv, "field 'vIcon'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.name, "field 'vName'", TextView.class);
    target.vCNo = Utils.findRequiredViewAsType(source, R.id.company_no, "field 'vCNo'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIcon = null;
    target.vName = null;
    target.vCNo = null;
  }
}
