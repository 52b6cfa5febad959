/*
 * ViewGroup that places children left to right and wraps to a new line when the next child would
 * not fit, with 10 dp gaps between items and between lines. onMeasure walks the visible children
 * to find the widest line and the sum of the line heights. onLayout repeats the same walk to place
 * the children, so both must keep the same wrap rule. setData appends one rounded grey tag
 * TextView per string without removing earlier children, and every child needs margin layout
 * params.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局：子视图从左到右排列，一行放不下就换行。setData 把一组文字显示成可点击的标签（如搜索历史）
 */
public class Flowlayout extends ViewGroup {

    /**
     * Gaps in px, set to 10 dp in the constructor; subclasses can change them before layout.
     */
    protected int mHorizontalSpacing;
    protected int mVerticalSpacing;
    private IOnFlowLayoutItemClick mItemClick;

    public Flowlayout(Context context) {
        this(context, null);
    }

    public Flowlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalSpacing = dp(10);
        mVerticalSpacing = dp(10);
    }

    protected int dp(float value) {
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setData(List<String> data) {
        // A null list is ignored; an empty list adds nothing.
        if (data == null) {
            return;
        }
        // Each tag's lambda captures its own text, so the click callback receives that tag's
        // string.
        for (final String text : data) {
            TextView textView = createTagView(text);
            textView.setOnClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onFlowLayoutItemClick(text);
                }
            });
            addView(textView);
        }
    }

    /**
     * 灰底圆角的文字标签
     */
    protected TextView createTagView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setSingleLine(true);
        textView.setPadding(dp(12), dp(5), dp(12), dp(5));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        // A 15 dp corner radius around 14 sp text with 5 dp vertical padding.
        background.setCornerRadius(dp(15));
        textView.setBackground(background);
        return textView;
    }

    public void setOnFlowLayoutItemClick(IOnFlowLayoutItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width allows one unbroken line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the parent's full spec, so one child is limited only
            // by the parent's padding and its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // The finished line's height plus one vertical gap is added; the last line is
                // added after the loop, without a gap.
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY uses the given width; otherwise the widest line plus padding is used, capped
        // under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize fits the content height plus vertical padding into the height spec.
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout coordinates are relative to this view, so r - l is its own width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as in onMeasure: x already includes the left padding and the gap
            // after the previous child, so x + childWidth > maxRight equals lineWidth + gap +
            // childWidth > maxLineWidth.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot, and the slot width includes them.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth + mHorizontalSpacing;
            // Line height is the tallest child including margins; shorter children on the same
            // line stay top-aligned.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams keeps the casts in onMeasure and onLayout valid for
        // children from XML and from code.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params that fail this check are converted by generateLayoutParams(LayoutParams) when the
        // child is added.
        return p instanceof MarginLayoutParams;
    }

    public interface IOnFlowLayoutItemClick {
        void onFlowLayoutItemClick(String content);
    }
}
