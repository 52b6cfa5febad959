/*
 * Serves a ViewPager2 from a list of ConfirmNonVATFragment instances built beforehand, one page
 * per element, hosted by the given activity's fragment manager and lifecycle.
 */
package com.belvavik.olinking.application.invoice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belvavik.olinking.application.invoice.ConfirmNonVATFragment;

import java.util.List;

/**
 * 非增值税发票确认：每张发票一页
 */
public class ConfirmViewPageAdapter extends FragmentStateAdapter {

    private final List<ConfirmNonVATFragment> fragments;

    public ConfirmViewPageAdapter(@NonNull FragmentActivity activity, List<ConfirmNonVATFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so after it changes the adapter has to be notified before
        // the pager sees a new count; a null list counts as 0 pages.
        return fragments == null ? 0 : fragments.size();
    }
}
