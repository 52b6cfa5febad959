/*
 * Binds SearchPersonOrOrgActivity's annotated fields. The constructor looks up each view by id in
 * a source view and assigns it to the target's fields. The two clickable views are wired to
 * btnClick through debounced listeners. unbind clears every field and listener, and it can run
 * only once.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class SearchPersonOrOrgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that and throws.
   */
  private SearchPersonOrOrgActivity target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View rlSureChoiceView;
  private View btnSureView;

  public SearchPersonOrOrgActivity_ViewBinding(SearchPersonOrOrgActivity target) {
    // Without an explicit source view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPersonOrOrgActivity_ViewBinding(final SearchPersonOrOrgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    // This view both fills rlLookChoice and sends clicks to btnClick, so it is looked up as a
    // plain View first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.rl_sure_choice, "field 'rlLookChoice' and method 'btnClick'");
    target.rlLookChoice = Utils.castView(view, R.id.rl_sure_choice, "field 'rlLookChoice'", RelativeLayout.class);
    rlSureChoiceView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view so btnClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'btnClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_persion_count, "field 'tvSelectCount'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchPersonOrOrgActivity target = this.target;
    // Guards against a double unbind, because the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.rlLookChoice = null;
    target.btnSure = null;
    target.tvSelectCount = null;
    target.tvNodata = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their reference to the target activity.
    rlSureChoiceView.setOnClickListener(null);
    rlSureChoiceView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
