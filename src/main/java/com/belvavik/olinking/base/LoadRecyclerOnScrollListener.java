/*
 * Page-based endless-scroll listener. It requests the next page when the user reaches the end of
 * the loaded items. It then waits until the item count grows past the last recorded total before
 * it will request again.
 */
package com.belvavik.olinking.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadRecyclerOnScrollListener extends  RecyclerView.OnScrollListener {
    private  int previousTotal = 0;//所有的Item
    /**
     * Starts true, so nothing is requested until the first page has arrived and raised the item
     * count above previousTotal.
     */
    private boolean loading = true;//是否加载
    int visibleItemCount, totalItemCount, firstVisibleItem;//可见，所有,第一个可见
    private  int currentPage = 1;//当前页
    private LinearLayoutManager mLinearLayoutManager;

    public LoadRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        //正在加载
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: 20 items, 5 children visible and first visible position 15 give 15 <= 15, so
        // onLoadMore(2) is called on the first trigger. Setting loading then blocks further calls
        // until the count grows.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
            onLoadMore(++currentPage);
            loading = true;
        }
    }

    /**
     * Reset together with setCurrentPage when the list is reloaded. After setCurrentPage, the next
     * request asks for page 1, because the counter is incremented before the call.
     */
    public void setPreviousTotal() {
        this.previousTotal = 0;
    }
    public void setCurrentPage() {
        this.currentPage= 0;
    }

    public abstract void onLoadMore( int currentPage);
}
