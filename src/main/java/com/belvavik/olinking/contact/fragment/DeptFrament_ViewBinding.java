/*
 * Connects DeptFrament's annotated fields to views in the inflated layout and sends clicks on the
 * leader label to onFinishSelect. Construction fails if a required view is missing or has the
 * wrong type. unbind undoes both and may run only once.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DeptFrament_ViewBinding implements Unbinder {
  private DeptFrament target;

  /**
   * Kept so that unbind can detach the click listener from the leader view.
   */
  private View view7f0907e9;

  @UiThread
  public DeptFrament_ViewBinding(final DeptFrament target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dept_leader, "field 'mLeader' and method 'onFinishSelect'");
    target.mLeader = Utils.castView(view, R.id.tv_dept_leader, "field 'mLeader'", TextView.class);
    view7f0907e9 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not set
    // the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeptFrament target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLeader = null;

    view7f0907e9.setOnClickListener(null);
    view7f0907e9 = null;
  }
}
