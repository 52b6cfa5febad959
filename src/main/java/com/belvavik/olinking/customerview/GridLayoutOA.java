/*
 * Shows a list of Workflow entries as a four-column grid of centred text cells. Each call to
 * addDatas rebuilds every cell, and each cell takes an equal share of the row width, wrapping to a
 * new row after every fourth entry.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.belvavik.olinking.bean.Workflow;

import java.util.List;

/**
 * 工作流表单的网格：每行 4 个，显示表单名称
 */
public class GridLayoutOA extends GridLayout {

    private static final int COLUMN = 4;

    public GridLayoutOA(Context context) {
        this(context, null);
    }

    public GridLayoutOA(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMN);
    }

    /**
     * 重新显示这一组工作流（条目复用时先清空）
     */
    public void addDatas(List<Workflow> datas) {
        // Clearing first lets a recycled grid be refilled without stacking old cells; a null list
        // leaves the grid empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (Workflow workflow : datas) {
            TextView textView = new TextView(getContext());
            // Falls back to getName only when the simple name is null; an empty simple name is
            // still shown as empty.
            textView.setText(workflow.getSimpleName() != null ? workflow.getSimpleName() : workflow.getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textView.setPadding(padding, padding, padding, padding);
            // Zero width with column weight 1 makes the columns split the free width equally. Six
            // entries give one full row and a second row of two cells.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(textView, params);
        }
    }
}
