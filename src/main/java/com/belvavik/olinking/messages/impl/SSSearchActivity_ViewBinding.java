/*
 * Attaches debounced click listeners to SSSearchActivity's search and by-date views, forwarding to
 * clickOnSearch and clickOnQuery. Both views are kept so unbind can detach them. The activity has
 * no bound fields, so unbind only clears listeners and references, and a second call throws
 * IllegalStateException.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SSSearchActivity_ViewBinding implements Unbinder {
  private SSSearchActivity target;

  private View tvSearchView;

  private View ivQueryByDateView;

  public SSSearchActivity_ViewBinding(SSSearchActivity target) {
    // Uses the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SSSearchActivity_ViewBinding(final SSSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, naming the method in the error.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickOnSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query_by_date, "method 'clickOnQuery'");
    ivQueryByDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuery(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SSSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivQueryByDateView.setOnClickListener(null);
    ivQueryByDateView = null;
  }
}
