/*
 * ButterKnife binding for SimpleItemView. The constructor finds the five annotated views by id in
 * source and assigns them to the target's fields; unbind nulls them and detaches the target. A
 * view missing from the layout makes the lookup throw, with the field name in its message.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SimpleItemView_ViewBinding implements Unbinder {
  private SimpleItemView target;

  public SimpleItemView_ViewBinding(SimpleItemView target) {
    this(target, target);
  }

  public SimpleItemView_ViewBinding(SimpleItemView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mNecessary = Utils.findRequiredViewAsType(source, R.id.tv_necessary, "field 'mNecessary'", TextView.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.red_mask, "field 'mMask'", TextView.class);
    // The divider field is a plain View, so it is looked up without a cast.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  public void unbind() {
    SimpleItemView target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mNecessary = null;
    target.mMask = null;
    target.view_divider = null;
  }
}
