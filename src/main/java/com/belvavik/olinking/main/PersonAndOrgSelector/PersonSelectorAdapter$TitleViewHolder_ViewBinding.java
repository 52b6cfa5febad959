/*
 * Binds a TitleViewHolder to the section-header layout by filling its title text, select-all
 * container and select-all checkbox by id; unbind releases them and may run only once.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PersonSelectorAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private PersonSelectorAdapter.TitleViewHolder target;

  public PersonSelectorAdapter$TitleViewHolder_ViewBinding(PersonSelectorAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Every header row needs all three ids, including the second header, even though the adapter
    // hides the select-all container there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llChoiceAll = Utils.findRequiredViewAsType(source, R.id.ll_choice_all, "field 'llChoiceAll'", LinearLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbSelectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PersonSelectorAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llChoiceAll = null;
    target.cbSelectAll = null;
  }
}
