/*
 * Binds TitleViewApplicationt's fields to views found under a source view, and sends clicks on the
 * back, share and finish views to backComstom. ButterKnife.bind in the view's constructor picks up
 * this class. Each lookup throws with the quoted description when the layout lacks the id. The
 * three click views are kept in their own fields, so unbind can still remove their listeners after
 * the target's fields are cleared.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class TitleViewApplicationt_ViewBinding implements Unbinder {
  private TitleViewApplicationt target;

  private View titleBackView;
  private View shareView;
  private View finishView;

  /**
   * Uses the target as its own source, which works because the layout was inflated into the view.
   */
  public TitleViewApplicationt_ViewBinding(TitleViewApplicationt target) {
    this(target, target);
  }

  public TitleViewApplicationt_ViewBinding(final TitleViewApplicationt target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException carrying this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tv_title_back' and method 'backComstom'");
    target.tv_title_back = Utils.castView(view, R.id.tv_title_back, "field 'tv_title_back'", TextView.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backComstom(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'backComstom'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backComstom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'backComstom'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backComstom(p0);
      }
    });
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TitleViewApplicationt target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_back = null;
    target.tv_title = null;
    target.tv_share = null;
    target.tv_finish = null;
    target.rl_background = null;

    // Removing the listeners stops the views from calling into the released target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
