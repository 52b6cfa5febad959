/*
 * Supplies a two-page tab pager: page 0 is a ValueAddedTaxFragment and page 1 a NonVATAddFragment,
 * both built once in the constructor and given the same argument Bundle. getPageTitle maps 0 and 1
 * to their titles and falls back to the VAT title for any other position.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.NonVATAddFragment;
import com.belvavik.olinking.application.invoice.ValueAddedTaxFragment;

import java.util.ArrayList;
import java.util.List;

public class NewlyAddFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private Context mContext;

    public NewlyAddFragmentAdapter(FragmentManager fm, Context context, Bundle bundle) {
        super(fm);
        this.mContext = context;
        mList = new ArrayList<>();
        ValueAddedTaxFragment fragment = new ValueAddedTaxFragment();
        fragment.setArguments(bundle);
        mList.add(fragment);

        NonVATAddFragment fragment1 = new NonVATAddFragment();
        fragment1.setArguments(bundle);
        mList.add(fragment1);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating one; a position outside 0 to 1 throws
        // IndexOutOfBoundsException.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.value_added_tax_invoice);
        } else if (position == 1) {
            return mContext.getString(R.string.non_vat_invoice);
        }
        return mContext.getString(R.string.value_added_tax_invoice);

    }
}
