/*
 * Binds the title, avatar, name text and new_friend_ll LinearLayout of SearchUserInfoActivity.
 * Taps on btn_disagree and btn_agree go to the same target.onClick, which gets the tapped View to
 * tell them apart. unbind nulls the four fields, detaches both listeners, and throws if it is
 * called again.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Butter Knife binding for SearchUserInfoActivity: the user's views and the agree/refuse buttons.
 */
public class SearchUserInfoActivity_ViewBinding implements Unbinder {
  private SearchUserInfoActivity target;

  /**
   * These are kept only for unbind; the two buttons have no field on the target.
   */
  private View viewBtnDisagree;
  private View viewBtnAgree;

  public SearchUserInfoActivity_ViewBinding(SearchUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserInfoActivity_ViewBinding(final SearchUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_search_user, "field 'mTitle'", TitleView.class);
    target.mPvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'mPvAvatar'", PortraitView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.new_friend_ll = Utils.findRequiredViewAsType(source, R.id.new_friend_ll, "field 'new_friend_ll'", LinearLayout.class);
    // Both buttons share the local variable view. Each one is saved to its own field before view
    // is reassigned, otherwise unbind could not reach the first button.
    view = Utils.findRequiredView(source, R.id.btn_disagree, "method 'onClick'");
    viewBtnDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClick'");
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPvAvatar = null;
    target.mTvName = null;
    target.new_friend_ll = null;

    // Listeners are removed before the references are dropped, because once the field is nulled
    // the button can no longer be reached here.
    viewBtnDisagree.setOnClickListener(null);
    viewBtnDisagree = null;

    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
  }
}
