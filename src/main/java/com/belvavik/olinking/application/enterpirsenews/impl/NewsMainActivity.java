/*
 * Hosts a two-tab news screen: a ViewPager fed by CompanyNewsPagerAdapter and mirrored by a
 * TabLayout, plus a popup SelectView that opens from the title bar's right icon. Picking popup row
 * 0 opens NewsSearchActivity with the current page index, so the search screen knows which tab it
 * came from. Any other row opens the favourites list. Page changes and popup choices each call
 * addActionEvent with a label. The first tab's label is also sent once at start, because ViewPager
 * does not call onPageSelected for the page it starts on.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.adapter.CompanyNewsPagerAdapter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsMainActivity extends AbstractBaseActivity implements SelectView.OnStatusSelectListener, ViewPager.OnPageChangeListener {

    public static final String KEY_TYPE = "news_type";

    private CompanyNewsPagerAdapter mAdapter;
    @BindView(R.id.title_news)
    TitleView mTitle;
    @BindView(R.id.tab_enterprise_news)
    TabLayout mTabLayout;
    @BindView(R.id.vp_news)
    ViewPager mViewPager;
    @BindView(R.id.select_view)
    SelectView mSelectView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main_news);
    }

    @Override
    public void initData() {

        addActionEvent("内部公告", 1);

        // 初始化状态选择弹窗
        mSelectView.setOnStatusSelectListener(this);
        mSelectView.setBackground(R.mipmap.icon_status_select);
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
        List<ListBean> statusList = new ArrayList<>();
        statusList.add(new ListBean(R.mipmap.icon_search_grey, getString(R.string.string_search)));
        statusList.add(new ListBean(R.mipmap.icon_star, getString(R.string.string_my_favorite)));
        // The popup rows are the search row at index 0 and the favourites row at index 1, and
        // onSelected relies on this order.
        mSelectView.init(null, statusList, 0, 0);
        mTitle.setIVRightClickListener(view -> mSelectView.changeDialogStatus());

        // 初始化 activity view
        mAdapter = new CompanyNewsPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to come after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.title_background));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.textColor_black_333333), getResources().getColor(R.color.title_background));

    }

    @Override
    public void onSelected(int position) {
        // Any position other than 0 is treated as the favourites row.
        if(position == 0 ){
            NewsSearchActivity.start(this, mViewPager.getCurrentItem());
            addActionEvent("搜索", 1);
        }else{
            IntentUtils.startActivity(this,FavoriteNewsListActivity.class);
            addActionEvent("我的收藏", 1);
        }

    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the first two pages have labels, so a page index of 2 or more sends nothing.
        if(position == 0){
            addActionEvent("内部公告", 1);
        }else if(position == 1){
            addActionEvent("合作伙伴新闻", 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
