/*
 * Scroll listener that asks for more data when the list is scrolled downward with its last item in
 * view; subclasses do the actual loading in onLoadMore.
 */
package com.belvavik.olinking.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *@desc        加载更多数据,
 */
public abstract class LoadMoreDataScrollListener extends  RecyclerView.OnScrollListener{
    private   LinearLayoutManager mLinearLayoutManager;


    public LoadMoreDataScrollListener(LinearLayoutManager manager, Context mContext) {
        super();
        this.mLinearLayoutManager=manager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with 20 items, the check passes once the last visible position reaches 19 (20 <
        // 21). It fires on every downward scroll event while that holds.
        if (mLinearLayoutManager.getItemCount() < (mLinearLayoutManager.findLastVisibleItemPosition() + 2)&&dy>0){
            onLoadMore();
        }

    }

    public abstract void onLoadMore() ;
}
