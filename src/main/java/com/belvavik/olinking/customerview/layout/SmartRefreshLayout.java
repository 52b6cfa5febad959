/*
 * Wraps a scrolling content view with pull-down refresh, driven by the inherited
 * SwipeRefreshLayout spinner, and pull-up load-more. Load-more starts in dispatchTouchEvent when
 * an upward drag passes the touch slop while the content cannot scroll further down. Both gestures
 * end in listener callbacks that receive this layout, and the caller must call finishRefresh or
 * finishLoadMore to return to idle; until finishLoadMore runs, mLoading blocks any further load. A
 * ClassicsFooter child, created lazily if none was set, shows at the bottom while loading and is
 * hidden afterwards. onMeasure and onLayout stack any extra children over the content at its full
 * inner size.
 */
package com.belvavik.olinking.customerview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.footer.ClassicsFooter;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;

/**
 * 下拉刷新、上拉加载更多的布局，包裹一个内容视图（列表等）。
 * 下拉由 SwipeRefreshLayout 的转圈完成；内容到底后继续上拉触发加载更多，底部显示 ClassicsFooter。
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // 父类也有 OnRefreshListener，这里写全名
    private com.belvavik.olinking.customerview.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Only this header's colors are used; it is never added as a child.
     */
    private MaterialHeader mRefreshHeader;
    /**
     * Added as a child of this layout in setRefreshFooter and kept hidden while idle.
     */
    private ClassicsFooter mRefreshFooter;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /**
     * Becomes true once setEnableLoadMore is called; after that, setOnLoadMoreListener no longer
     * changes mEnableLoadMore.
     */
    private boolean mManualLoadMore = false;
    private boolean mPureScrollMode = false;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;
    /**
     * True from startLoadMore until finishLoadMore, so a second load cannot start during the same
     * drag or while the first one runs.
     */
    private boolean mLoading = false;
    private boolean mNoMoreData = false;

    private final int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN, compared with each ACTION_MOVE to measure how far the finger has
     * moved up.
     */
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The parent's pull gesture is routed to notifyRefresh; the overload below takes a
        // different listener type, so it stores the caller's listener without replacing this one.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setOnRefreshListener(com.belvavik.olinking.customerview.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // 未手动设置时，设置了加载监听就打开加载更多
        if (!mManualLoadMore) {
            // Example: with no earlier setEnableLoadMore call, passing a listener turns load-more
            // on and passing null turns it off.
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setRefreshHeader(MaterialHeader header) {
        mRefreshHeader = header;
        if (header != null) {
            // The header's colors become the spinner colors; the header view itself is not added.
            setColorSchemeColors(header.getColorSchemeColors());
        }
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        // The old footer is removed first, so at most one footer set through here stays among the
        // children.
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter);
        }
        mRefreshFooter = footer;
        if (footer != null) {
            // Starts hidden; onMeasure and onLayout skip a GONE footer, so it takes no space until
            // loading starts.
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        // Pure scroll mode keeps the pull gesture disabled even when refresh is enabled.
        super.setEnabled(enabled && !mPureScrollMode);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * 纯滚动模式：不刷新也不加载，只保留内容的滚动
     */
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mPureScrollMode = enabled;
        // Uses the stored mEnableRefresh, so leaving pure scroll mode restores the earlier refresh
        // setting.
        super.setEnabled(mEnableRefresh && !enabled);
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            // Only the footer text changes here; while mNoMoreData is true, the move handler never
            // starts a load.
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /**
     * 显示刷新动画并回调刷新监听
     */
    @Override
    public boolean autoRefresh() {
        // Returns false without side effects when refresh is off, when in pure scroll mode, or
        // when the spinner is already running.
        if (!mEnableRefresh || mPureScrollMode || isRefreshing()) {
            return false;
        }
        // setRefreshing(true) called from code does not fire the parent's refresh listener, so the
        // listener is notified explicitly on the next line.
        setRefreshing(true);
        notifyRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Clears the loading flag so the next qualifying upward drag can load again; mNoMoreData
        // is left unchanged.
        mLoading = false;
        if (mRefreshFooter != null) {
            mRefreshFooter.setVisibility(GONE);
        }
        return this;
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // With no listener, nothing would call finishRefresh, so the spinner is stopped at
            // once.
            setRefreshing(false);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mRefreshFooter == null) {
            // setRefreshFooter adds the new footer as a child, so mRefreshFooter is non-null
            // below.
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        // The footer may still show the no-more-data text from an earlier call, so it is reset to
        // the loading text.
        mRefreshFooter.setNoMoreData(false);
        mRefreshFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * 内容视图：除进度圈和尾部之外的第一个子视图
     */
    private View getContentView() {
        // Children are checked in order, so the first child that is neither the footer nor the
        // spinner circle counts as content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The spinner circle is matched by class name because SwipeRefreshLayout adds it as a
            // child on its own.
            if (child != mRefreshFooter && !child.getClass().getName().endsWith("CircleImageView")) {
                return child;
            }
        }
        return null;
    }

    private boolean isExtraChild(View child, View content) {
        // Extra children are visible children other than the content, the footer and the spinner
        // circle, such as an overlay view.
        return child != content && child != mRefreshFooter && child.getVisibility() != GONE
                && !child.getClass().getName().endsWith("CircleImageView");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every event, including ACTION_DOWN, so the content gets no
        // touches while refreshing or loading is flagged as blocking.
        if ((mDisableContentWhenRefresh && isRefreshing()) || (mDisableContentWhenLoading && mLoading)) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                // Example: ACTION_DOWN at y 800, then a move to 770 with a slop of 24, gives 30 >
                // 24; if the content cannot scroll further down, loading starts once and mLoading
                // blocks repeats.
                if (mEnableLoadMore && !mPureScrollMode && mLoadMoreListener != null && !mLoading
                        && !mNoMoreData && !isRefreshing() && content != null
                        && mDownY - ev.getY() > mTouchSlop && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        // The event still reaches the parent and the content, so starting a load does not cancel
        // normal scrolling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // SwipeRefreshLayout 只测量第一个内容视图，其余子视图（如空布局）按同样大小测量，叠放在内容上
        View content = getContentView();
        // Extra children get the padded inner size; Math.max keeps the spec at zero when the
        // padding exceeds the measured size.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isExtraChild(child, content)) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
            }
        }
        if (mRefreshFooter != null && mRefreshFooter.getVisibility() != GONE) {
            // The width is exact and the height is at most the whole layout, so the footer takes
            // the height of its wrapped text.
            mRefreshFooter.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isExtraChild(child, content)) {
                // Extra children sit at the padded top-left corner, covering the content area.
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (mRefreshFooter != null && mRefreshFooter.getVisibility() != GONE) {
            // Coordinates are relative to this view, so the footer's bottom edge lines up with the
            // layout's bottom.
            int height = bottom - top;
            mRefreshFooter.layout(0, height - mRefreshFooter.getMeasuredHeight(), right - left, height);
        }
    }
}
