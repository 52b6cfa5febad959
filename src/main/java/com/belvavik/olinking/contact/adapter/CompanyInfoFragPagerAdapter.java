/*
 * Feeds a ViewPager with one CompanyInfoFragment per UserEmpInfo in the list given at
 * construction, and titles each page with that entry's company name. Page position is the list
 * index throughout, so getItem, getPageTitle and getCurrentEmpInfo all read the same element for a
 * given position.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.contact.fragment.CompanyInfoFragment;

import java.util.List;

/**
 * @description 公司列表切换
 */
public class CompanyInfoFragPagerAdapter extends FragmentPagerAdapter {

    public static final String KEY_DATA = "data_key";
    private List<UserEmpInfo> mList;

    /**
     * This constructor sets no list; mList is assigned only by the three-argument constructor.
     */
    public CompanyInfoFragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public CompanyInfoFragPagerAdapter(FragmentManager fm, Context context, List<UserEmpInfo> datas) {
        super(fm);
        this.mList = datas;
    }

    @Override
    public Fragment getItem(int position) {
        // The entry goes into the fragment's arguments under KEY_DATA, so it comes back with the
        // fragment when Android recreates it; putSerializable requires UserEmpInfo to be
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, mList.get(position));
        Fragment f = new CompanyInfoFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getCompanyName();
    }


    public UserEmpInfo getCurrentEmpInfo(int position){
        return mList.get(position);
    }
}
