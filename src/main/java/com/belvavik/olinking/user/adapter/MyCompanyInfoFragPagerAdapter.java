/*
 * Feeds a fragment pager with one MyCompanyInfoFragment page per UserEmpInfo in the list given at
 * construction. Each tab title is the entry's company name. Each page receives its entry in its
 * arguments bundle under KEY_DATA.
 */
package com.belvavik.olinking.user.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.user.MyCompanyInfoFragment;

import java.util.List;

public class MyCompanyInfoFragPagerAdapter extends FragmentPagerAdapter {

    public static final String KEY_DATA = "data_key";
    /**
     * The list is held by reference, so getCount and the titles follow its current size and
     * contents.
     */
    private List<UserEmpInfo> mList;
    public MyCompanyInfoFragPagerAdapter(FragmentManager fm,Context context,List<UserEmpInfo> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        //传递参数，设置参数
        Bundle bundle = new Bundle();
        // The entry goes into the arguments rather than being set on the fragment, so it survives
        // when the framework recreates the fragment.
        bundle.putSerializable(KEY_DATA, mList.get(position));
        //创建fragment对象
        MyCompanyInfoFragment fragment = new MyCompanyInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getCompanyName();
    }

}
