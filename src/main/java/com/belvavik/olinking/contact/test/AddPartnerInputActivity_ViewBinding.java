/*
 * Binds the TitleView with id title and the EditText et_input to AddPartnerInputActivity and
 * clears both on unbind; there are no click bindings here.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Butter Knife binding for AddPartnerInputActivity: the title and the message field.
 */
public class AddPartnerInputActivity_ViewBinding implements Unbinder {
  private AddPartnerInputActivity target;

  /**
   * Delegates with the window's decor view, so both ids are searched in the whole activity layout
   * and must exist there, or the lookup throws.
   */
  public AddPartnerInputActivity_ViewBinding(AddPartnerInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPartnerInputActivity_ViewBinding(final AddPartnerInputActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPartnerInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etInput = null;
  }
}
