/*
 * RecyclerView subclass that combines swipe menus, an empty view and clicks on a pinned header. A
 * SwipeMenuHelper is created in every constructor; it receives finger-down events from
 * onInterceptTouchEvent and calls back into this view for positions and child views. An observer
 * that setAdapter moves from the old adapter to the new one compares the adapter's item count,
 * less the offset, to zero, and swaps visibility between this list and the empty view. Pinned
 * header clicks are handled in onTouchEvent only when a listener is set and an item decoration
 * implements IPinnedHeaderDecoration.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.customerview.multifunctionrecyclerview.pinnedheader.IPinnedHeaderDecoration;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe.SwipeMenuHelper;

public class MultifunctionRecyclerView extends RecyclerView implements SwipeMenuHelper.Callback {

    /**
     * True from a down event inside the pinned header rectangle until the gesture ends; it decides
     * whether later move and up events are consumed here.
     */
    private boolean mPinnedHeaderHandle;
    private OnPinnedHeaderClickListener mPinnedHeaderClickListener;

    /**
     * Swipe the helper
     */
    protected SwipeMenuHelper mHelper;

    //偏移值，判断是否为空时从条目数中减去
    private int mOffset = 0;
    private View emptyView;

    public MultifunctionRecyclerView(Context context) {
        super(context);
        setSwipe();
    }

    public MultifunctionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwipe();
    }

    public MultifunctionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSwipe();
    }

    /**
     * Runs from every constructor, so mHelper is set before any touch event or setScrollEnable
     * call reaches it.
     */
    protected final void setSwipe() {
        mHelper = new SwipeMenuHelper(getContext(), this);
    }

    public void setScrollEnable(boolean scrollEnable) {
        mHelper.setScrollEnable(scrollEnable);
    }

    public void closeMenu() {
        if(mHelper!=null)
            mHelper.closeMenu();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Super is called first so RecyclerView keeps its own drag tracking current, even when the
        // result is then overridden.
        boolean result = super.onInterceptTouchEvent(e);
        // Any event for a secondary pointer is intercepted, so extra fingers never reach child
        // views.
        if (e.getActionIndex() != 0) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // On a finger down the helper receives RecyclerView's own decision and returns the
            // final one.
            return mHelper.handleListDownTouchEvent(e, result);
        }
        return result;
    }

    @Override
    public int getPositionForView(View view) {
        // Hands the helper adapter positions, which can be NO_POSITION for a view that is not
        // bound to an adapter item.
        return getChildAdapterPosition(view);
    }

    @Override
    public int getRealChildCount() {
        return getChildCount();
    }

    @Override
    public View getRealChildAt(int index) {
        return getChildAt(index);
    }

    @Override
    public View transformTouchingView(int pos, View firstView) {
        // Prefers the item view bound to pos; firstView is returned when no holder is found for
        // that position.
        ViewHolder vh = findViewHolderForAdapterPosition(pos);
        if (vh != null) {
            return vh.itemView;
        }
        return firstView;
    }


    @Override
    public void setAdapter(Adapter adapter) {

        final Adapter oldAdapter = getAdapter();
        // The observer is removed from the old adapter first, so that adapter's later changes no
        // longer toggle this list's visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Also runs for a null adapter, in which case checkIfEmpty leaves both views as they are.
        checkIfEmpty();
    }

    /**
     * 空数据监听
     */
    final private AdapterDataObserver observer = new AdapterDataObserver() {
        // Full changes, inserts and removals each re-run the empty check, since these
        // notifications can change the item count.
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

    /**
     * Shows the empty view and hides the list when the adapter is empty, and the other way round.
     */
    protected void checkIfEmpty() {
        // Nothing happens until both an empty view and an adapter are set, and both setters call
        // this, so they may be called in either order.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter()
                    .getItemCount() - mOffset == 0;
            emptyView.setVisibility(
                    emptyViewVisible ? View.VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : View.VISIBLE);
        }
    }


    /**
     * Set the view to show if the list is empty. This will automatically
     * handle hiding and showing the recyclerview.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;

        checkIfEmpty();
    }

    /**
     * 设置新的偏移值
     */
    public void setOffset(int mOffset) {
        // Takes effect at the next empty check only, for example the next adapter notification,
        // setAdapter or setEmptyView.
        this.mOffset = mOffset;
    }


    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Header clicks are handled only when a listener, a pinned header decoration, a header
        // rectangle and a valid header position are all present; otherwise the list handles
        // touches as usual.
        if (mPinnedHeaderClickListener == null) {
            return super.onTouchEvent(e);
        }
        final IPinnedHeaderDecoration pinnedHeaderDecoration = getPinnedHeaderDecoration();
        if (pinnedHeaderDecoration == null) {
            return super.onTouchEvent(e);
        }
        Rect headerRect = pinnedHeaderDecoration.getPinnedHeaderRect();
        int headerPosition = pinnedHeaderDecoration.getPinnedHeaderPosition();
        if (headerRect == null || headerPosition == RecyclerView.NO_POSITION) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPinnedHeaderHandle = false;
                // A down inside the header is consumed without reaching RecyclerView, so no drag
                // begins from the header.
                if (headerRect.contains((int) e.getX(), (int) e.getY())) {
                    mPinnedHeaderHandle = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinnedHeaderHandle) {
                    // When the finger leaves the claimed header, a synthetic cancel and then a new
                    // down at the current point go through normal dispatch, so the list starts a
                    // fresh gesture from here.
                    if (!headerRect.contains((int) e.getX(), (int) e.getY())) {
                        MotionEvent cancelEvent = MotionEvent.obtain(e);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancelEvent);
                        // Only the obtained copies are recycled; e itself still belongs to the
                        // caller.
                        cancelEvent.recycle();

                        MotionEvent downEvent = MotionEvent.obtain(e);
                        downEvent.setAction(MotionEvent.ACTION_DOWN);
                        boolean handled = super.dispatchTouchEvent(downEvent);
                        downEvent.recycle();
                        return handled;
                    }
                } else {
                    break;
                }
                // Moves that stay inside a claimed header are consumed.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float x = e.getX();
                float y = e.getY();
                // The click fires only when the gesture started on the header and lifts inside it;
                // a cancel or an up elsewhere just clears the claim.
                if (e.getAction() == MotionEvent.ACTION_UP && mPinnedHeaderHandle
                        && headerRect.contains((int) x, (int) y)) {
                    mPinnedHeaderClickListener.onPinnedHeaderClick(headerPosition);
                    mPinnedHeaderHandle = false;
                    return true;
                }
                mPinnedHeaderHandle = false;
                break;
        }
        return super.onTouchEvent(e);
    }

    public IPinnedHeaderDecoration getPinnedHeaderDecoration() {
        ItemDecoration itemDecoration;
        // Returns the first decoration, by index, that implements IPinnedHeaderDecoration, or null
        // when none does.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            itemDecoration = getItemDecorationAt(i);
            if (itemDecoration instanceof IPinnedHeaderDecoration) {
                return (IPinnedHeaderDecoration) itemDecoration;
            }
        }

        return null;
    }

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int position);
    }


}
