/*
 * Two callbacks, each given a SwipeMenuLayout and a float fraction, reporting menu swipe progress.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe;

/**
 * 滑动变化监听
 *
 */
public interface SwipeFractionListener {
    void beginMenuSwipeFraction(SwipeMenuLayout _view, float fraction);

    void endMenuSwipeFraction(SwipeMenuLayout _view, float fraction);
}
