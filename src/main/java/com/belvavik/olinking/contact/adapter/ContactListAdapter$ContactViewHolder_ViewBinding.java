/*
 * Looks up the four views of a ContactListAdapter row holder by id, stores them in the holder's
 * fields, and clears them again on unbind.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ContactStateButton;
import com.belvavik.olinking.customerview.PortraitView;

public class ContactListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ContactViewHolder target;

  public ContactListAdapter$ContactViewHolder_ViewBinding(ContactListAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'icon'", PortraitView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.posistion = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'posistion'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.csb_state, "field 'state'", ContactStateButton.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.ContactViewHolder target = this.target;
    // A binding can be cleared only once: target is nulled just below, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.posistion = null;
    target.state = null;
  }
}
