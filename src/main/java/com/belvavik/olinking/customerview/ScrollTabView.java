/*
 * A horizontally scrolling strip of tabs kept in step with a ViewPager. setAdapter builds one view
 * per adapter item in a single horizontal LinearLayout, with a thin grey divider between
 * neighbours, so tab i sits at child index 2*i. Tapping a tab selects it and moves the pager. The
 * pager's page-change callbacks call selectedTab, which marks the matching child and scrolls the
 * strip; curIndex keeps the latest position the pager reports.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.login.adapter.TabAdapter;

/**
 * 单条显示多个tab控件
 * 适用于tab过多，无法都显示出来的情况，或者希望每个tab都占据一样的空间
 * 在xml中以普通的horizontalScrollView来定义
 *
 */
public class ScrollTabView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private int curIndex;
    private Context mContext;
    /**
     * Sole child of the scroll view, holding tabs and dividers interleaved.
     */
    private LinearLayout container ;

    public ScrollTabView(Context context) {
        this(context,null);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public TabAdapter getAdapter() {
        return tabAdapter;
    }

    public void setAdapter(TabAdapter adapter) {
        tabAdapter = adapter;
        initTabs();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Replaces any listener set earlier through this method. It must run before a tab is
        // tapped, since tab clicks call viewPager.
        viewPager.setOnPageChangeListener(this);
    }

    //添加所有子view
    private void initTabs() {

        // Children are appended to whatever container already holds, so removeAllChildView must
        // clear them before a second adapter is set.
        int count = tabAdapter.getCount();
        for (int i=0; i<count; i++) {
            final int position ;
            position = i;
            View view = tabAdapter.getView(i);
            container.addView(view);
            if(i<count-1){
                View divide = new View(mContext);
                // A 2 by 30 pixel divider, centred vertically, is added after every tab except the
                // last, so 3 tabs give 5 children.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2,30);
                params.gravity =  Gravity.CENTER;
                divide.setBackgroundColor(Color.parseColor("#cccccc"));
                container.addView(divide,params);
            }
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectedTab(position);
                    viewPager.setCurrentItem(position);
                }
            });
        }

        selectedTab(0);
    }

    // 移除子view
    public void removeAllChildView(){

        if (null != container){
            container.removeAllViews();
        }
    }

    public void selectedTab(int index) {
        int count = container.getChildCount();
        for (int i=0; i<count; i++){
            if(i == 0){
                container.getChildAt(i).setSelected(index == i ? true:false);
            }else{
                // Tabs sit at even indices, so index 2 selects child 4; dividers sit at odd
                // indices and are never selected.
                container.getChildAt(i).setSelected(index*2 == i ? true: false);
            }
        }

        View tabView = container.getChildAt(0);

        int tabWidth = tabView.getWidth();

        // The offset uses the first child's width for every tab and puts the tab before index at
        // the left edge. For example, index 3 with 100 px tabs scrolls to 200.
        smoothScrollTo(tabWidth*(index-1), 0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // During a drag, arg0 is the page showing at the left, so curIndex follows the swipe
        // before a page is selected.
        curIndex = arg0;
    }

    @Override
    public void onPageSelected(int arg0) {
        selectedTab(arg0);
        curIndex = arg0;
    }

    public int getCurIndex() {
        return curIndex;
    }

}
