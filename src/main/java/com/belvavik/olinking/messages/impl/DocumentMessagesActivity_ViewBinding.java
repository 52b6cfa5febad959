/*
 * Connects the @BindView fields of DocumentMessagesActivity to their views by resource id, and
 * nulls them again in unbind. Once the bindings are cleared, this object can't bind again.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.customerview.TitleView;

public class DocumentMessagesActivity_ViewBinding implements Unbinder {

  private DocumentMessagesActivity target;

  public DocumentMessagesActivity_ViewBinding(DocumentMessagesActivity target) {
    // The window's decor view is used as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentMessagesActivity_ViewBinding(DocumentMessagesActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if a view is missing or has the wrong type, and name
    // the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_doc_msg, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    DocumentMessagesActivity target = this.target;
    // A second call to unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
