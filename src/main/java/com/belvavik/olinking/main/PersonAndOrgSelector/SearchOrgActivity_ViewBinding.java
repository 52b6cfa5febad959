/*
 * Looks up each bound view of SearchOrgActivity by id under a root view and assigns it to the
 * activity's fields. It also wires the footer bar and the confirm button to btnClick through
 * debouncing click listeners. unbind clears the fields and both listeners and may run only once.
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

public class SearchOrgActivity_ViewBinding implements Unbinder {
  private SearchOrgActivity target;

  /**
   * Kept so unbind can remove the footer bar's click listener.
   */
  private View view2131297734;

  /**
   * Kept so unbind can remove the confirm button's click listener.
   */
  private View view2131296486;

  public SearchOrgActivity_ViewBinding(SearchOrgActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrgActivity_ViewBinding(final SearchOrgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    // A required lookup fails when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_sure_choice, "field 'rlLookChoice' and method 'btnClick'");
    target.rlLookChoice = Utils.castView(view, R.id.rl_sure_choice, "field 'rlLookChoice'", RelativeLayout.class);
    view2131297734 = view;
    // The debouncing listener drops a click that follows another too closely, so btnClick cannot
    // finish or open a screen twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'btnClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_persion_count, "field 'tvSelectCount'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOrgActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.rlLookChoice = null;
    target.btnSure = null;
    target.tvSelectCount = null;
    target.tvNodata = null;

    // Removing the listeners drops their references to the activity.
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
