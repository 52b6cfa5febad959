/*
 * Sizes the list to its content with auto-measure and turns off its own vertical scrolling, so an
 * enclosing scroll view does the scrolling.
 */
package com.belvavik.olinking.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 中的列表：不自己滚动，高度随内容展开
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
