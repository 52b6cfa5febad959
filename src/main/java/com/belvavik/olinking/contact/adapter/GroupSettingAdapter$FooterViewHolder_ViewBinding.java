/*
 * Connects a group-settings footer holder to the views inside its layout and later releases them.
 * The constructor finds each view by resource id under the given root view and stores it in the
 * matching holder field. unbind drops those references again. The binding keeps its own reference
 * to the holder so that unbind can succeed only once.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CheckItemView;
import com.belvavik.olinking.customerview.SimpleItemView;

public class GroupSettingAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private GroupSettingAdapter.FooterViewHolder target;

  public GroupSettingAdapter$FooterViewHolder_ViewBinding(GroupSettingAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the source view or the
    // found view is not of the requested class. A layout missing any of these nine views therefore
    // cannot be bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvName'", SimpleItemView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_group_bar_code, "field 'tvBarcode'", SimpleItemView.class);
    target.cbTop = Utils.findRequiredViewAsType(source, R.id.cb_top_chat, "field 'cbTop'", CheckItemView.class);
    target.cbAvoidDisturb = Utils.findRequiredViewAsType(source, R.id.cb_avoid_disturb, "field 'cbAvoidDisturb'", CheckItemView.class);
    target.tvLookup = Utils.findRequiredViewAsType(source, R.id.tv_look_up_chat_record, "field 'tvLookup'", SimpleItemView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_chat_record, "field 'tvEmpty'", SimpleItemView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", SimpleItemView.class);
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btn_footer, "field 'btnFooter'", Button.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupSettingAdapter.FooterViewHolder target = this.target;
    // The reference is read and cleared before the fields, so calling unbind a second time fails
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBarcode = null;
    target.cbTop = null;
    target.cbAvoidDisturb = null;
    target.tvLookup = null;
    target.tvEmpty = null;
    target.tvReport = null;
    target.btnFooter = null;
    target.llGroupName = null;
  }
}
