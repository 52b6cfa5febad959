/*
 * Supplies two fixed tabs, each an ApplLinkFormFragment created from the one-based tab number and
 * titled from the given array.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.application.mobileapproval.impl.ApplLinkFormFragment;

public class LinkedFormPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles;

    public LinkedFormPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        tabTitles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 become arguments 1 and 2.
        return ApplLinkFormFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least two entries, since getCount is fixed at 2.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
