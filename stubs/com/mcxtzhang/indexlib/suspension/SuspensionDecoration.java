// Stand-in for mcxtzhang SuspensionIndexBar (not served): a RecyclerView decoration that draws a section
// header (the item's suspension tag, e.g. its index letter) above the first item of each section, and keeps
// the current section's header pinned at the top while scrolling.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Every header decision reads tags by adapter position from the list held in mDatas, so setmDatas
 * must be given any replacement list or headers follow stale data; items that are not
 * ISuspensionInterface or hide their suspension get no header. Both getItemOffsets and onDraw use
 * startsSection, so the gap reserved above an item and the title drawn in it stay in step. The
 * pinned header is drawn only under a LinearLayoutManager.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<?> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTextPadding;

    public SuspensionDecoration(Context context, List<?> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<?> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        Object o = mDatas.get(position);
        if (o instanceof ISuspensionInterface && ((ISuspensionInterface) o).isShowSuspension()) {
            return ((ISuspensionInterface) o).getSuspensionTag();
        }
        return null;
    }

    /** A header goes above the first item of a section: the first item, or one whose tag differs from the previous. */
    private boolean startsSection(int position) {
        String tag = tagAt(position);
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (startsSection(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)) {
            return;
        }
        int first = ((androidx.recyclerview.widget.LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        String tag = tagAt(first);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        View child = parent.findViewHolderForLayoutPosition(first) == null ? null
                : parent.findViewHolderForLayoutPosition(first).itemView;
        // the next section's header pushes the pinned one up
        if (child != null && tag.equals(tagAt(first)) && !tag.equals(tagAt(first + 1))
                && child.getBottom() < top + mTitleHeight) {
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        mPaint.setColor(0xFFEEEEEE);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(Color.GRAY);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        c.drawText(tag, left + mTextPadding, top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
