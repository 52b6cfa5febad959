/*
 * A two-page fragment pager for a single invoice's detail screen. Position 1 returns the invoice
 * attachment fragment and every other position returns the detail fragment. Both fragments are
 * supplied by the caller and the same instances are reused. Visibility is reported to the pages
 * through setUserVisibleHint.
 */
package com.belvavik.olinking.application.invoice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.application.invoice.InvoiceAttachmentFragment;

public class InvoiceDetailPagerAdapter extends FragmentPagerAdapter {

    private final Fragment invoiceDetailFragment;
    private final InvoiceAttachmentFragment invoiceAttachmentFragment;

    public InvoiceDetailPagerAdapter(FragmentManager fragmentManager, Fragment detailFragment, InvoiceAttachmentFragment invoiceAttachmentFragment) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.invoiceDetailFragment = detailFragment;
        this.invoiceAttachmentFragment = invoiceAttachmentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            // getCount is 2, so the default case is reached only for position 0.
            case 1:
                fragment = invoiceAttachmentFragment;
                break;
            default:
                fragment = invoiceDetailFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
