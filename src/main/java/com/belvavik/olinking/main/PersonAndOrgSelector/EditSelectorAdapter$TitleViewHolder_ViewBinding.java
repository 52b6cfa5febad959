/*
 * Binds a section title row's heading text, select-all container and checkbox into
 * TitleViewHolder, and nulls all three on unbind.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class EditSelectorAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private EditSelectorAdapter.TitleViewHolder target;

  public EditSelectorAdapter$TitleViewHolder_ViewBinding(EditSelectorAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the title row layout must contain all three ids even though the
    // adapter always hides the select-all container.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llChoiceAll = Utils.findRequiredViewAsType(source, R.id.ll_choice_all, "field 'llChoiceAll'", LinearLayout.class);
    // The cbSelectAll field is bound from the cb_check_all id.
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbSelectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditSelectorAdapter.TitleViewHolder target = this.target;
    // A repeat unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llChoiceAll = null;
    target.cbSelectAll = null;
  }
}
