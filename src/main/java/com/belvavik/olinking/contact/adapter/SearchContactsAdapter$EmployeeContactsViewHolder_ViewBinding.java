/*
 * Connects an EmployeeContactsViewHolder to the views in its row. The constructor looks up the
 * avatar, name, position and checkbox by id under the given root view and stores them in the
 * holder's fields, and unbind clears them again. ButterKnife.bind finds this class by the holder's
 * binary class name plus the _ViewBinding suffix, so the two names must stay in step.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class SearchContactsAdapter$EmployeeContactsViewHolder_ViewBinding implements Unbinder {
  private SearchContactsAdapter.EmployeeContactsViewHolder target;

  @UiThread
  public SearchContactsAdapter$EmployeeContactsViewHolder_ViewBinding(
      SearchContactsAdapter.EmployeeContactsViewHolder target, View source) {
    this.target = target;

    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SearchContactsAdapter.EmployeeContactsViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.cb_check = null;
  }
}
