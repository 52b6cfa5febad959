/*
 * Binds the views of a FindEnterpriseActivity into its fields and sends clicks on the
 * ll_all_industry and ll_area rows to its onBtnClick method. The constructor looks up every view
 * under one root view and keeps the two clickable views in fields. unbind later clears the
 * activity's fields and detaches those two listeners. Construction must happen on the UI thread
 * after the activity's layout is in place, and unbind may be called only once per instance.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class FindEnterpriseActivity_ViewBinding implements Unbinder {
  private FindEnterpriseActivity target;

  /**
   * Holds the ll_all_industry view so unbind can remove the listener set on it; view7f010025_ does
   * the same for ll_area.
   */
  private View view7f01004a_;

  private View view7f010025_;

  @UiThread
  public FindEnterpriseActivity_ViewBinding(FindEnterpriseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order and fail fast, so if a required view is absent the fields assigned
   * before it stay set and the rest do not.
   */
  @UiThread
  public FindEnterpriseActivity_ViewBinding(final FindEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class, and the quoted text names the field in that error.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.ll_window_parent = Utils.findRequiredViewAsType(source, R.id.ll_window_parent, "field 'll_window_parent'", LinearLayout.class);
    target.ll_list_popupwindow = Utils.findRequiredViewAsType(source, R.id.ll_list_popupwindow, "field 'll_list_popupwindow'", LinearLayout.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.recyclerView_one, "field 'recyclerView_one'", RecyclerView.class);
    target.recyclerView_industry = Utils.findRequiredViewAsType(source, R.id.recyclerView_industry, "field 'recyclerView_industry'", RecyclerView.class);
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerView_two'", RecyclerView.class);
    target.rv_recyclerview_search_result = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_search_result, "field 'rv_recyclerview_search_result'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_jiantou1 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou1, "field 'iv_jiantou1'", ImageView.class);
    target.iv_jiantou2 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou2, "field 'iv_jiantou2'", ImageView.class);
    target.ll_his_search_content = Utils.findRequiredViewAsType(source, R.id.ll_his_search_content, "field 'll_his_search_content'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", Flowlayout.class);
    target.tv_no_result_font = Utils.findRequiredViewAsType(source, R.id.tv_no_result_font, "field 'tv_no_result_font'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_industry, "method 'onBtnClick'");
    view7f01004a_ = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the clicked
    // view, and onBtnClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onBtnClick'");
    view7f010025_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindEnterpriseActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.smart_refresh_layout = null;
    target.ll_window_parent = null;
    target.ll_list_popupwindow = null;
    target.recyclerView_one = null;
    target.recyclerView_industry = null;
    target.recyclerView_two = null;
    target.rv_recyclerview_search_result = null;
    target.rl_no_data = null;
    target.iv_jiantou1 = null;
    target.iv_jiantou2 = null;
    target.ll_his_search_content = null;
    target.et_search = null;
    target.flow_layout = null;
    target.tv_no_result_font = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity after unbinding.
    view7f01004a_.setOnClickListener(null);
    view7f01004a_ = null;
    view7f010025_.setOnClickListener(null);
    view7f010025_ = null;
  }
}
