/*
 * Binds the three views that ContactsPickMainActivity marks with @BindView to its fields by id,
 * and sets them back to null on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ContactsPickMainActivity_ViewBinding implements Unbinder {
  private ContactsPickMainActivity target;

  public ContactsPickMainActivity_ViewBinding(ContactsPickMainActivity target) {
    // The one-argument form looks the views up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsPickMainActivity_ViewBinding(ContactsPickMainActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type; the quoted field name appears in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_pick_contacts, "field 'mTitle'", TitleView.class);
    target.layout_picked = Utils.findRequiredViewAsType(source, R.id.layout_picked, "field 'layout_picked'", HorizontalScrollView.class);
    target.mLayoutPicked = Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactsPickMainActivity target = this.target;
    // Works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.layout_picked = null;
    target.mLayoutPicked = null;
  }
}
