/*
 * Supplies a two-page fragment pager in which each page is a new CompanyNewsFragment, and page
 * titles come from string resources. getCount fixes the count at two, so getItem and getPageTitle
 * only receive positions 0 and 1.
 */
package com.belvavik.olinking.application.enterpirsenews.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.impl.CompanyNewsFragment;

/**
 * 企业资讯pagerAdapter
 */
public class CompanyNewsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used to resolve the title strings, so it must be non-null before getPageTitle runs.
     */
    private Context context;

    public CompanyNewsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The page index is also the news type the fragment reads, so the first tab passes 0 and
        // the second passes 1.
        bundle.putInt("news_type", position);
        CompanyNewsFragment fragment = new CompanyNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the partner title, and with getCount at 2 that is only
        // position 1.
        if (position == 0) {
            return context.getString(R.string.string_company_inner_news);
        }
        return context.getString(R.string.string_partner_news);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
