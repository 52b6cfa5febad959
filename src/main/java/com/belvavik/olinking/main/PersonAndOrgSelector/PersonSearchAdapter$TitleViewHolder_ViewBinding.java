/*
 * Attaches the title row holder's text and choice-all container to views found in its layout, and
 * detaches them on unbind.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PersonSearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private PersonSearchAdapter.TitleViewHolder target;

  @UiThread
  public PersonSearchAdapter$TitleViewHolder_ViewBinding(PersonSearchAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; if the title layout lacks either id, or has the wrong type, this
    // constructor fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llChoiceAll = Utils.findRequiredViewAsType(source, R.id.ll_choice_all, "field 'llChoiceAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSearchAdapter.TitleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llChoiceAll = null;
  }
}
