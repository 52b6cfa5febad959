/*
 * Wires a MessagesFragment to its layout using ButterKnife's Utils. The constructor looks up each
 * required view under source by id, casts it and stores it in the fragment's fields. It also
 * attaches debounced click listeners that forward to clickEdit and redirectToSearch. The two
 * clicked views are kept here so unbind can detach their listeners. unbind must come after the
 * constructor and only once; it nulls the fragment's fields and drops the fragment reference.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; the same view is also cast into the
   * fragment's iv_edit field.
   */
  private View ibRightView;

  private View tvSearchView;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_rv_msgs, "field 'mRecyclerView'", MultifunctionRecyclerView.class);
    target.tv_allpick = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_allpick'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'iv_edit' and method 'clickEdit'");
    target.iv_edit = Utils.castView(view, R.id.ib_right, "field 'iv_edit'", ImageView.class);
    ibRightView = view;
    // DebouncingOnClickListener swallows a second click arriving right after the first, so a
    // double tap does not run clickEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit(p0);
      }
    });
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'tv_back'", TextView.class);
    target.ib_dialog = Utils.findRequiredViewAsType(source, R.id.ib_right_second, "field 'ib_dialog'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_only, "field 'tv_title'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    target.vNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'vNoNetwork'", TextView.class);
    // This view gets only a listener and no fragment field, so tvSearchView is its sole reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'redirectToSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.tv_allpick = null;
    target.iv_edit = null;
    target.tv_back = null;
    target.ib_dialog = null;
    target.tv_title = null;
    target.mEmptyView = null;
    target.mSelectView = null;
    target.vNoNetwork = null;

    ibRightView.setOnClickListener(null);
    ibRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
