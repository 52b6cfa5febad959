/*
 * Shows each string of a list as a fixed 80dp square thumbnail in a three-column grid, loaded
 * through GlideImageLoader.loadPortraitOfSuoLueTu. setList rebuilds every cell, and a tap on a
 * cell reports that cell's list position to the single OnItemClickListener.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.belvavik.olinking.utils.GlideImageLoader;

import java.util.List;

/**
 * 多图九宫格：每行 3 张缩略图，点击回调图片序号
 */
public class MultiImageView extends GridLayout {

    private static final int COLUMN = 3;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMN);
    }

    /**
     * 图片地址或文档 id
     */
    public void setList(List<String> list) {
        // Rebuilding from scratch keeps repeated calls from stacking cells; a null list leaves the
        // grid empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            // The loop index is copied to a final local so each click lambda keeps its own
            // position; the third image reports 2.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            addView(imageView, params);
            GlideImageLoader.loadPortraitOfSuoLueTu(list.get(i), imageView);
            // The listener is read at click time, so a listener set after setList still receives
            // the clicks.
            imageView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, index);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }
}
