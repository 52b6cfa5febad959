/*
 * ButterKnife binding for SearchHistotyView. The constructor looks up the three annotated views by
 * id in source and stores them in the target's fields, and unbind nulls them again. A missing
 * view, or one of the wrong type, makes the lookup throw with the field named in the message.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SearchHistotyView_ViewBinding implements Unbinder {
  private SearchHistotyView target;

  public SearchHistotyView_ViewBinding(SearchHistotyView target) {
    this(target, target);
  }

  public SearchHistotyView_ViewBinding(SearchHistotyView target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", Flowlayout.class);
    target.iv_delete_history = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    target.ll_his_search_content = Utils.findRequiredViewAsType(source, R.id.ll_his_search_content, "field 'll_his_search_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistotyView target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.iv_delete_history = null;
    target.ll_his_search_content = null;
  }
}
