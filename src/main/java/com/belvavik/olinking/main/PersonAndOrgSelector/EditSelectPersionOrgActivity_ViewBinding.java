/*
 * ButterKnife-style binder that fills the activity's three view fields from its layout and clears
 * them again on unbind.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class EditSelectPersionOrgActivity_ViewBinding implements Unbinder {
  private EditSelectPersionOrgActivity target;

  /**
   * With no source view given, lookups start from the window's decor view, so setContentView must
   * already have run.
   */
  public EditSelectPersionOrgActivity_ViewBinding(EditSelectPersionOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSelectPersionOrgActivity_ViewBinding(EditSelectPersionOrgActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail with
    // an exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditSelectPersionOrgActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.rlNoData = null;
  }
}
