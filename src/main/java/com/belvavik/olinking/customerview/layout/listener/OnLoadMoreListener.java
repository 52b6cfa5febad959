/*
 * Callback fired when an upward drag at the content's end starts a load.
 */
package com.belvavik.olinking.customerview.layout.listener;

import com.belvavik.olinking.customerview.layout.api.RefreshLayout;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
