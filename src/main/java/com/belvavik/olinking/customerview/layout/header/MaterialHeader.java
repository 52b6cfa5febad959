/*
 * Holds the color list that SmartRefreshLayout applies to its spinner in setRefreshHeader; this
 * view draws nothing itself.
 */
package com.belvavik.olinking.customerview.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material 风格的刷新头：转圈的样式由 SmartRefreshLayout 画出，这里只保存进度圈的颜色
 */
public class MaterialHeader extends View {

    private int[] mColorSchemeColors = new int[]{Color.parseColor("#129EDC")};

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // Null or empty input is ignored, so at least one color always remains; the passed array
        // is stored as is.
        if (colors != null && colors.length > 0) {
            mColorSchemeColors = colors;
        }
        return this;
    }

    public int[] getColorSchemeColors() {
        return mColorSchemeColors;
    }
}
