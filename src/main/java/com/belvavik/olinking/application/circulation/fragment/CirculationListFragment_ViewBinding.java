/*
 * Connects a CirculationListFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields and sends clicks on the new-circulation image to
 * the fragment's onClick. unbind reverses all of this. It must come after construction and may run
 * only once, since it clears target and throws on a second call.
 */
package com.belvavik.olinking.application.circulation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class CirculationListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings are already gone.
   */
  private CirculationListFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment's own field is cleared
   * separately.
   */
  private View ivNewCirculationView;

  public CirculationListFragment_ViewBinding(final CirculationListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_work_notice_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and onClick because one view serves both bindings; if
    // the view is missing, Butterknife throws with this text.
    view = Utils.findRequiredView(source, R.id.iv_new_circulation, "field 'ivNewCirculation' and method 'onClick'");
    target.ivNewCirculation = Utils.castView(view, R.id.iv_new_circulation, "field 'ivNewCirculation'", ImageView.class);
    ivNewCirculationView = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivDrafts = Utils.findRequiredViewAsType(source, R.id.iv_drafts, "field 'ivDrafts'", TextViewCorner.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CirculationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivNewCirculation = null;
    target.ivDrafts = null;
    target.rlNoData = null;

    ivNewCirculationView.setOnClickListener(null);
    ivNewCirculationView = null;
  }
}
