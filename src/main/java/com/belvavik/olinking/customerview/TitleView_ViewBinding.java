/*
 * Binds TitleView's eleven child fields to views under a source view and attaches a debounced
 * listener on the back view that calls back. Every view is required, so a layout missing any id
 * fails binding with an exception that names the field. unbind clears the fields and the back
 * listener, and it may run only once.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  private View titleBackView;

  public TitleView_ViewBinding(TitleView target) {
    this(target, target);
  }

  public TitleView_ViewBinding(final TitleView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", TextView.class);
    // Kept so that unbind can detach the listener after mTitleBack has been nulled.
    titleBackView = view;
    // setBackClickListener replaces this listener, after which back() is no longer called from
    // this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Besides finding the view, this checks its type and throws if the view is not the expected
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_only, "field 'mTvTitle'", TextView.class);
    target.ib_text_right_drable = Utils.findRequiredViewAsType(source, R.id.ib_text_right_drable, "field 'ib_text_right_drable'", ImageView.class);
    target.mTvLeftOfIbRight = Utils.findRequiredViewAsType(source, R.id.tv_leftof_ib_right, "field 'mTvLeftOfIbRight'", TextView.class);
    target.mLayoutCenter = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'mLayoutCenter'", LinearLayout.class);
    target.mTitleUp = Utils.findRequiredViewAsType(source, R.id.title_with_company, "field 'mTitleUp'", TextView.class);
    target.mTitleDown = Utils.findRequiredViewAsType(source, R.id.title_company, "field 'mTitleDown'", TextView.class);
    target.mIbRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'mIbRight'", ImageButton.class);
    target.mIbRightSecond = Utils.findRequiredViewAsType(source, R.id.ib_right_second, "field 'mIbRightSecond'", ImageButton.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTvTitle = null;
    target.ib_text_right_drable = null;
    target.mTvLeftOfIbRight = null;
    target.mLayoutCenter = null;
    target.mTitleUp = null;
    target.mTitleDown = null;
    target.mIbRight = null;
    target.mIbRightSecond = null;
    target.mTvRight = null;
    target.mRootLayout = null;

    // Clears whatever listener the back view currently holds, including one set through
    // setBackClickListener.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
