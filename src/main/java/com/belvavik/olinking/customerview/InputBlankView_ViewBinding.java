/*
 * Binds the view fields of an InputBlankView by looking up each child id in a source view and
 * casting it to the field's type, and clears them again on unbind. The single-argument constructor
 * uses the target itself as the lookup root, which matches how InputBlankView binds after
 * inflating its layout into itself.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class InputBlankView_ViewBinding implements Unbinder {
  private InputBlankView target;

  public InputBlankView_ViewBinding(InputBlankView target) {
    this(target, target);
  }

  /**
   * Each lookup is a required one, so a missing id or a view of the wrong type fails during
   * construction rather than leaving a null field.
   */
  public InputBlankView_ViewBinding(InputBlankView target, View source) {
    this.target = target;

    target.tv_left = Utils.findRequiredViewAsType(source, R.id.cusview_ib_tv_left, "field 'tv_left'", TextView.class);
    target.tv_get_checkcode = Utils.findRequiredViewAsType(source, R.id.cusview_tv_get_checkcode, "field 'tv_get_checkcode'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.cusview_ib_iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.cusview_ib_iv_right, "field 'iv_right'", ImageView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.cusview_ib_et_input, "field 'et_input'", EditText.class);
    target.divider_line = Utils.findRequiredView(source, R.id.cusview_ib_dividerline, "field 'divider_line'");
    target.layout_iv_right = Utils.findRequiredView(source, R.id.layout_iv_right, "field 'layout_iv_right'");
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.cusview_tv_error, "field 'tv_error'", TextView.class);
    target.layout_iv_right_sec = Utils.findRequiredView(source, R.id.layout_iv_right_sec, "field 'layout_iv_right_sec'");
    target.iv_right_sec = Utils.findRequiredViewAsType(source, R.id.cusview_ib_iv_right_sec, "field 'iv_right_sec'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Unbinding works once: it clears the stored target first, so a second call throws, and then
   * nulls every bound field on the view.
   */
  @Override
  public void unbind() {
    InputBlankView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_get_checkcode = null;
    target.iv_left = null;
    target.iv_right = null;
    target.et_input = null;
    target.divider_line = null;
    target.layout_iv_right = null;
    target.tv_error = null;
    target.layout_iv_right_sec = null;
    target.iv_right_sec = null;
    target.ll = null;
  }
}
