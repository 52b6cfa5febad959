/*
 * Handle passed to refresh and load callbacks, used to finish either action, toggle features or
 * start a refresh; the setters return it for chaining.
 */
package com.belvavik.olinking.customerview.layout.api;

import android.view.ViewGroup;

/**
 * 刷新布局接口，监听回调里拿到的就是它
 */
public interface RefreshLayout {

    /**
     * 刷新布局本身，可用来 postDelayed
     */
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}
