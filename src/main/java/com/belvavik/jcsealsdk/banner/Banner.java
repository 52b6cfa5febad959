/*
 * An image carousel built in code: a ViewPager fills the frame and a bottom bar over it shows a
 * title, a "n/total" counter and dot indicators. Setters only store images, titles, style, loader
 * and listeners. start() applies them: it sets a new adapter, rebuilds the dots, picks which bar
 * parts show and restarts autoplay, so later changes appear only after the next start(). Page
 * selection drives updateIndicator and is passed on to an outside listener. Autoplay is a
 * main-thread Runnable that reposts itself every DELAY_TIME while more than one image is set.
 */
package com.belvavik.jcsealsdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.jcsealsdk.banner.listener.OnBannerListener;
import com.belvavik.jcsealsdk.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示图片，底部显示指示器和标题，可自动轮播。
 * 用法：setImageLoader(..).setBannerTitles(..).setImages(..).start()
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /** 指示器样式，与 setBannerStyle 的参数对应 */
    private static final int NOT_INDICATOR = 0;
    /**
     * In start(), 1 shows dots and 2 shows the counter. 3 shows the counter with a title, and 4
     * and 5 both show dots with a title. 0 or any other value shows neither dots nor counter.
     */
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    private static final int CIRCLE_INDICATOR_TITLE = 4;
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /**
     * Delay in milliseconds between automatic page steps.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView numIndicator;
    private final LinearLayout circleIndicator;

    /**
     * Holds plain Objects, so a loader can take URLs, resource ids or other page sources.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean isAutoPlay = true;

    /**
     * Bound to the main looper, so the task changes views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            // If autoplay is off or fewer than two images are set, the task does not repost, which
            // ends the loop.
            if (count > 1 && isAutoPlay) {
                // With 3 images on item 2, next is 0. That jump is made without animation (smooth
                // is false when next is 0), so the pager does not scroll back across every page.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                // Reposting makes the task a loop; stopAutoPlay breaks it by removing the pending
                // callback.
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // The Banner itself receives page events and passes them to pageChangeListener.
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(6);
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setVisibility(GONE);
        // A weight of 1 lets the title take the width left over, pushing the counter and dots to
        // the right.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setVisibility(GONE);
        bottomBar.addView(numIndicator, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        circleIndicator = new LinearLayout(context);
        circleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        circleIndicator.setGravity(Gravity.CENTER);
        bottomBar.addView(circleIndicator, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // FrameLayout stacks its children, so the bar sits over the bottom of the pager.
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Copies the elements into the internal list, so later changes to the caller's list have no
     * effect.
     */
    public Banner setImages(List<?> images) {
        imageUrls.clear();
        if (images != null) {
            imageUrls.addAll(images);
        }
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        if (bannerTitles != null) {
            titles.addAll(bannerTitles);
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        // Turning autoplay off removes the pending task. Turning it on only records the flag, so
        // autoplay resumes at start() or startAutoPlay().
        if (!isAutoPlay) {
            stopAutoPlay();
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /**
     * Holds one outside listener; setting a new one replaces the old one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * 跳到第 position 张（从 1 开始，1 为第一张）
     */
    public Banner setPosition(int position) {
        // Converts the 1-based position: 1 gives index 0. An out-of-range position is ignored.
        int index = position - 1;
        if (index >= 0 && index < imageUrls.size()) {
            viewPager.setCurrentItem(index, false);
        }
        return this;
    }

    /**
     * 按当前的图片、标题和样式显示轮播图
     */
    public Banner start() {
        // Stopping first keeps a task from an earlier start() from running alongside the new one.
        stopAutoPlay();
        // A new adapter makes the pager rebuild its pages from the current lists.
        viewPager.setAdapter(new BannerPagerAdapter());
        circleIndicator.removeAllViews();
        boolean showCircle = bannerStyle == CIRCLE_INDICATOR || bannerStyle == CIRCLE_INDICATOR_TITLE
                || bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean showNum = bannerStyle == NUM_INDICATOR || bannerStyle == NUM_INDICATOR_TITLE;
        boolean showTitle = !titles.isEmpty() && (bannerStyle == NUM_INDICATOR_TITLE
                || bannerStyle == CIRCLE_INDICATOR_TITLE || bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE);
        // Dots appear only with two or more images, so a single image shows none.
        if (showCircle && imageUrls.size() > 1) {
            for (int i = 0; i < imageUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                circleIndicator.addView(dot, lp);
            }
        }
        // The counter stays hidden when there are no images, even for a counter style.
        numIndicator.setVisibility(showNum && !imageUrls.isEmpty() ? VISIBLE : GONE);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        // 0x44000000 is black at about 27% alpha behind a title; with no title the bar is
        // transparent.
        bottomBar.setBackgroundColor(showTitle ? 0x44000000 : Color.TRANSPARENT);
        // The counter, dots and title are set for page 0.
        updateIndicator(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        // Removing the task before posting leaves at most one pending task, however often this is
        // called.
        handler.removeCallbacks(task);
        if (isAutoPlay && imageUrls.size() > 1) {
            handler.postDelayed(task, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the handler from stepping pages on a view that is off screen.
        stopAutoPlay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < circleIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white and the others are 0x88FFFFFF, a
            // half-transparent white.
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            circleIndicator.getChildAt(i).setBackground(dot);
        }
        if (!imageUrls.isEmpty()) {
            // Shows the position 1-based: index 2 of 5 images reads "3/5".
            numIndicator.setText((position + 1) + "/" + imageUrls.size());
        }
        // If no title exists for this index, the title view keeps its previous text.
        if (position < titles.size()) {
            titleView.setText(titles.get(position));
        }
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 6dp at density 2.75 is 16.5, which becomes 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView, so a view matches only itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each call creates a new ImageView; views removed in destroyItem are not reused.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With no loader set, the page stays blank.
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), imageUrls.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        // position is the 0-based adapter index captured when the page was
                        // created.
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
