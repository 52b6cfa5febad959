/*
 * Attaches an inner-person row holder of PersonSearchAdapter to the views in its inflated item
 * layout, and later releases them. The constructor runs on the UI thread with the row's root view,
 * and unbind undoes that binding once.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class PersonSearchAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private PersonSearchAdapter.InnerViewHolder target;

  @UiThread
  public PersonSearchAdapter$InnerViewHolder_ViewBinding(PersonSearchAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing or
    // mistyped view fails here, and the message names the field.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSearchAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the holder is released only once.
    // Subclasses that override unbind must call it.
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.cbCheck = null;
    target.tvOrgName = null;
  }
}
