/*
 * Supplies a ViewPager with three SupplierFragment pages created up front in the constructor. Each
 * page gets an argument bundle holding its index, 0, 1 or 2, under searchTypeKeyt. getItem returns
 * the stored fragment for a position, and getPageTitle maps positions to the supplier, customer
 * and others strings.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.SupplierFragment;

import java.util.ArrayList;
import java.util.List;

public class PartnerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    private Context mContext;
    /**
     * Bundle key under which each page's index is stored. It is public and non-final, so
     * reassigning it changes the key used by any adapter constructed afterwards.
     */
    public static String searchTypeKeyt = "searchTypeKeyt";

    public PartnerFragmentAdapter(FragmentManager fm, Context Context) {
        super(fm);
        this.mContext = Context;
        mList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(searchTypeKeyt, 0);
        SupplierFragment fragment = new SupplierFragment();
        fragment.setArguments(bundle);
        mList.add(fragment);

        Bundle bundle1 = new Bundle();
        bundle1.putInt(searchTypeKeyt, 1);
        SupplierFragment fragment1 = new SupplierFragment();
        fragment1.setArguments(bundle1);
        mList.add(fragment1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt(searchTypeKeyt, 2);
        SupplierFragment fragment2 = new SupplierFragment();
        fragment2.setArguments(bundle2);
        mList.add(fragment2);
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the same instance every time for a position; list indexes match page positions,
        // so position 1 is the fragment whose index is 1.
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.string_supplier);
        } else if (position == 1) {
            return mContext.getString(R.string.string_customer);
        } else if (position == 2) {
            return mContext.getString(R.string.string_others);
        } else {
            // Any position past 2 also gets the others title, though getCount keeps positions
            // within 0 to 2.
            return mContext.getString(R.string.string_others);
        }

    }
}
