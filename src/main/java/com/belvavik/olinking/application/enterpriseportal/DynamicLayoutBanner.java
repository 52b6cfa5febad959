/*
 * A carousel view that inflates its own frame (pager, dot row and title), then builds one template
 * page and one indicator dot per entry once loadData has set the page count and display is called.
 * The page template comes from an XML attribute: value 2 picks the receiving-account layout, and
 * any other value picks the invoice-header layout. Page changes from the ViewPager come back
 * through onPageSelected to highlight the matching dot. Page taps are forwarded by position to an
 * optional BannerClicklistener. A Handler runnable can advance pages every three seconds;
 * finger-down and move events remove it from the queue, and cancel lets callers remove it.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicLayoutBanner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    //广告条数量
    private int count;
    //轮播图图片集合
    private List<String> mUrls;
    /**
     * Inflated page views, one per entry. The adapter hands these same objects to the ViewPager,
     * and each display call rebuilds them.
     */
    private List<View> mViewpagerViews;
    /**
     * Indicator dots, matched to pages by index. onPageSelected reads indices 0 to count-1 from
     * this list, so drawDots must have filled it before any page change.
     */
    private List<ImageView> mDotImageviews;
    /**
     * Template selector read from index 0 of the styleable. It defaults to 1
     * (FA_PIAO_TAI_TOU_LAYOUT).
     */
    private int layoutType;
    //当前轮播图页面
    private int currentItem;

    private MyPager mPagerAdapter;
    private ViewPager mViewPager;
    private LinearLayout mDotlayout;
    private final int DELAY_TIME = 3000;
    /**
     * Width and height of each dot in pixels, read from index 3 of the styleable with a default of
     * 20.
     */
    private int size;
    /**
     * Left and right margin of each dot in pixels, so two neighbouring dots sit 10 + 10 = 20 px
     * apart.
     */
    private int margin;
    /**
     * Optional; page clicks are dropped while it is null.
     */
    private BannerClicklistener mBannerClicklistener;

    //顶部模板的类型（发票）
    private static final int FA_PIAO_TAI_TOU_LAYOUT = 1;
    private static final int SHOU_KUAN_ZHANG_HU_LAYOUT = 2;
    private String viewPageName = "无标题";

    public interface BannerClicklistener {
        void onClickListener(int position);
    }

    public DynamicLayoutBanner(Context context) {
        super(context);
        init(context, null);
    }


    public DynamicLayoutBanner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DynamicLayoutBanner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Shared by all three constructors. The TypedArray is recycled before inflation. This view
     * registers as the page listener, so the dots follow both swipes and programmatic page
     * changes.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        mUrls = new ArrayList<>();
        mViewpagerViews = new ArrayList<>();
        mDotImageviews = new ArrayList<>();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PortalBanner);
        //获取设置的布局模板的类型
        layoutType = array.getInt(0, 1);
        size = array.getInt(3, 20);
        viewPageName = array.getString(2);
        array.recycle();
        margin = 10;
        // attachToRoot is true, so the banner frame becomes a child of this view and the
        // findViewById calls below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_of_portal_layout, this, true);
        mViewPager = view.findViewById(R.id.viewpager);
        mDotlayout = view.findViewById(R.id.layout_dot);
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(viewPageName);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Call only after loadData. Both builders loop over count, which stays 0 until then, leaving
     * an empty pager and no dots.
     */
    public void display() {
        drawViewpager();
        drawDots();
    }

    private TextView tv_name;

    /**
     * Stores the list and snapshots its size into count; a null list throws NullPointerException
     * here. Returns this so calls can chain, e.g. banner.loadData(urls).display().
     */
    public DynamicLayoutBanner loadData(List<String> urls) {
        mUrls = urls;
        count = urls.size();
        return this;
    }

    /**
     * 动态绘制广告小点
     */
    private void drawDots() {
        // Removes the previous dots so that a repeated display replaces the row instead of
        // appending to it. With 3 entries displayed twice, the row still ends with 3 dots.
        for (ImageView oldDot : mDotImageviews) {
            mDotlayout.removeView(oldDot);
        }
        mDotImageviews.clear();
        for (int i = 0; i < count; i++) {
            ImageView imageview = new ImageView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size, size);
            param.leftMargin = margin;
            param.rightMargin = margin;
            imageview.setLayoutParams(param);
            mDotImageviews.add(imageview);
            // 设置第一个默认选中
            if (i == 0) {
                imageview.setImageResource(R.drawable.dot_selected);
            } else {
                imageview.setImageResource(R.drawable.dot_normal);
            }

            mDotlayout.addView(imageview);
        }
    }

    /**
     * 动态绘制轮播图页面内的布局
     */
    private void drawViewpager() {
        mViewpagerViews.clear();
        for (int i = 0; i < count; i++) {
            if (layoutType == FA_PIAO_TAI_TOU_LAYOUT) {
                // Inflated with attachToRoot false because the view must have no parent yet:
                // instantiateItem adds it to the pager's container, and a view can have only one
                // parent.
                View centerView = LayoutInflater.from(context).inflate(R.layout.fa_piao_tai_tou_of_portal_layout, this, false);
                mViewpagerViews.add(centerView);
            } else if (layoutType == SHOU_KUAN_ZHANG_HU_LAYOUT) {
                View centerView = LayoutInflater.from(context).inflate(R.layout.shou_kuan_zhang_hu_of_portal_layout, this, false);
                mViewpagerViews.add(centerView);
            } else {
                View centerView = LayoutInflater.from(context).inflate(R.layout.fa_piao_tai_tou_of_portal_layout, this, false);
                mViewpagerViews.add(centerView);
            }
        }

        if (mViewpagerViews != null) {
            // A fresh adapter makes the ViewPager drop its old pages and query the new list.
            mPagerAdapter = new MyPager();
            mViewPager.setAdapter(mPagerAdapter);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Repaints every dot so that only the dot at the selected index is highlighted. For example,
     * moving to index 2 of 3 sets dot 2 selected and dots 0 and 1 normal.
     */
    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < count; j++) {
            if (j == i) {
                mDotImageviews.get(j).setImageResource(R.drawable.dot_selected);
            } else {
                mDotImageviews.get(j).setImageResource(R.drawable.dot_normal);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    class MyPager extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewpagerViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {


            View view = mViewpagerViews.get(position);
            container.addView(view);

            // The listener captures this page's position and reports it only if a
            // BannerClicklistener is set when the click happens.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerClicklistener != null) {
                        mBannerClicklistener.onClickListener(position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. It stays in mViewpagerViews and is added again when the
            // pager instantiates that position.
            container.removeView((View) object);
        }
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private Handler handler = new Handler();
    private void stopAuto() {
        handler.removeCallbacks(mTask);
    }

    private void setAuto() {
    }

    Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps to 0 past the end, so with count 3 the sequence is 1, 2,
            // 0, 1. The runnable then reposts itself, repeating every 3000 ms until removed.
            currentItem++;
            if (currentItem >= count) {
                currentItem = 0;
            }
            mViewPager.setCurrentItem(currentItem);

            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pending advance is removed while a finger is down or moving, so pages don't jump under
        // the user. The event still goes to super so the pager can scroll.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAuto();
                break;
            case MotionEvent.ACTION_UP:
                setAuto();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setBannerClicklistener(BannerClicklistener bannerClicklistener) {
        mBannerClicklistener = bannerClicklistener;
    }

    /**
     * Public counterpart of stopAuto for whoever holds this view; it removes any queued advance
     * step.
     */
    public void cancel() {
        handler.removeCallbacks(mTask);
    }
}
