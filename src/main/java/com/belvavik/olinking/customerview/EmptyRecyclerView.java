/*
 * RecyclerView that switches between itself and a supplied empty view according to its adapter's
 * item count. An observer on the current adapter re-checks after full changes, inserts and
 * removes, and setAdapter, setEmptyView and setOffset re-check at once. Nothing is toggled until
 * both an empty view and an adapter exist. Range-change and move notifications keep the count and
 * trigger no check.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据为空时显示 emptyView、隐藏列表的 RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {

    //偏移值，判断是否为空时从条目数中减去（如头部）
    private int mOffset = 0;
    private View emptyView;

    /**
     * A single observer instance, so setAdapter can unregister it from the old adapter.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Detaching from the old adapter keeps its later changes from toggling this view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            // The offset counts items that do not make the list non-empty; for example, one header
            // and one row give 2 - 1 = 1 and show the list, while a header alone gives 0 and shows
            // the empty view.
            boolean empty = getAdapter().getItemCount() - mOffset <= 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list is set to GONE, so the empty view takes its place in layout.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        checkIfEmpty();
    }
}
