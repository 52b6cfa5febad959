/*
 * Finds the concentration screen's title, list, loading indicator and empty-state layout and text
 * in a view tree, and assigns them to the activity's fields. unbind nulls the same five fields. No
 * click listeners are attached, so unbinding only clears references.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the title, the list, the loader and the empty-list views of the concentration screen.
 */
public class MyConcentrationActivity_ViewBinding implements Unbinder {
  private MyConcentrationActivity target;

  public MyConcentrationActivity_ViewBinding(MyConcentrationActivity target) {
    // Searching from the decor view requires the content view to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyConcentrationActivity_ViewBinding(MyConcentrationActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_concentration_list, "field 'mRecyclerView'", RecyclerView.class);
    // progress_bar, rl_no_data and tv_no_data are the activity's field names as they stand. The
    // string argument appears only in the exception thrown when a view is missing or has another
    // type.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", MKLoader.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConcentrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.progress_bar = null;
    target.rl_no_data = null;
    target.tv_no_data = null;
  }
}
