/*
 * Fills the portrait and workmate name views of an OrgAdapter.WorkmateViewHolder from its item
 * view and clears both on unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class OrgAdapter$WorkmateViewHolder_ViewBinding implements Unbinder {
  private OrgAdapter.WorkmateViewHolder target;

  /**
   * The portrait must be a PortraitView in the layout; findRequiredViewAsType fails naming the
   * field otherwise.
   */
  public OrgAdapter$WorkmateViewHolder_ViewBinding(OrgAdapter.WorkmateViewHolder target,
      View source) {
    this.target = target;

    target.portrait = Utils.findRequiredViewAsType(source, R.id.workmate_icon, "field 'portrait'", PortraitView.class);
    target.tv_workmate_name = Utils.findRequiredViewAsType(source, R.id.workmate_name, "field 'tv_workmate_name'", TextView.class);
  }

  /**
   * Only one unbind is allowed; a second finds target null and throws.
   */
  @Override
  public void unbind() {
    OrgAdapter.WorkmateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portrait = null;
    target.tv_workmate_name = null;
  }
}
