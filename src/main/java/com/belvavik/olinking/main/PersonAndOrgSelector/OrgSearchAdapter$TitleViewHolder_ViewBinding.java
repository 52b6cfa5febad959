/*
 * Binds the title text and the choice-all layout of OrgSearchAdapter.TitleViewHolder by id from
 * the header's root view, failing if either is missing or of another type. unbind nulls both
 * fields, and it may run only once.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgSearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrgSearchAdapter.TitleViewHolder target;

  public OrgSearchAdapter$TitleViewHolder_ViewBinding(OrgSearchAdapter.TitleViewHolder target,
                                                      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llChoiceAll = Utils.findRequiredViewAsType(source, R.id.ll_choice_all, "field 'llChoiceAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgSearchAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llChoiceAll = null;
  }
}
