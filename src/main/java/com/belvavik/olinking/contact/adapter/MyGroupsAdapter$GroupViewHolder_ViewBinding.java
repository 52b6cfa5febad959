/*
 * Wires a MyGroupsAdapter.GroupViewHolder to four views of an inflated row, looked up by id in the
 * source view, and releases them again. The constructor fills the holder's fields at once; unbind
 * may run only once, and afterwards all four fields are null.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class MyGroupsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MyGroupsAdapter.GroupViewHolder target;

  public MyGroupsAdapter$GroupViewHolder_ViewBinding(MyGroupsAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another class, naming
    // the field in the message.
    target.vCb = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'vCb'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvName'", TextView.class);
    target.pv_org_icon = Utils.findRequiredViewAsType(source, R.id.pv_org_icon, "field 'pv_org_icon'", PortraitView.class);
    target.tv_groud_type = Utils.findRequiredViewAsType(source, R.id.tv_groud_type, "field 'tv_groud_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGroupsAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCb = null;
    target.tvName = null;
    target.pv_org_icon = null;
    target.tv_groud_type = null;
  }
}
