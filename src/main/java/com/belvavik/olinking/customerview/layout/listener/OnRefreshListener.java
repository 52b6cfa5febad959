/*
 * Callback fired when a pull-down or autoRefresh starts a refresh.
 */
package com.belvavik.olinking.customerview.layout.listener;

import com.belvavik.olinking.customerview.layout.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
