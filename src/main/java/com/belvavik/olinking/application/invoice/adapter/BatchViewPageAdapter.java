/*
 * Serves a ViewPager2 from a list of RecognitionFragment instances built beforehand, one page per
 * element, with the given activity's fragment manager and lifecycle hosting the pages.
 */
package com.belvavik.olinking.application.invoice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belvavik.olinking.application.invoice.RecognitionFragment;

import java.util.List;

/**
 * 批量识别：每张发票一页
 */
public class BatchViewPageAdapter extends FragmentStateAdapter {

    private final List<RecognitionFragment> fragments;

    public BatchViewPageAdapter(@NonNull FragmentActivity activity, List<RecognitionFragment> fragments) {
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
        // A null list reports 0 pages, so the pager never calls createFragment, which reads the
        // list without a null check.
        return fragments == null ? 0 : fragments.size();
    }
}
