/*
 * Hosts the add-invoice tabs: a ViewPager filled by NewlyAddFragmentAdapter and linked to a
 * TabLayout. The fromType extra given to start is copied into a new bundle for the adapter.
 * onSetCurrentItem moves to a page and passes a PhotoDistinguishBean to it only when that page is
 * a ValueAddedTaxFragment. Page changes record action events for positions 0 and 1.
 */
package com.belvavik.olinking.application.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.NewlyAddFragmentAdapter;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;

public class NewlyAddInvoiceActivity extends AbstractBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.title_circulation_main)
    TitleView mTitle;
    @BindView(R.id.tab_is_read)
    TabLayout mTab;
    @BindView(R.id.vp_is_read)
    ViewPager mViewPager;
    private NewlyAddFragmentAdapter addFragmentAdapter;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent.
     */
    int fromType;

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void start(Context context, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        IntentUtils.startActivity((Activity) context, NewlyAddInvoiceActivity.class, bundle);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_newly_add_invoice);
    }

    @Override
    public void initData() {
        // Records two action events each time setup runs, before any page is selected.
        addActionEvent("添加发票", 1);
        addActionEvent("增值发票", 2);
        fromType = getIntent().getIntExtra("fromType", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        addFragmentAdapter = new NewlyAddFragmentAdapter(getSupportFragmentManager(), this, bundle);
        mViewPager.setAdapter(addFragmentAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Called after setAdapter, so the tabs are built from the adapter's pages.
        mTab.setupWithViewPager(mViewPager);
        mTab.setSelectedTabIndicatorColor(getColor(R.color.title_background));
        mTab.setTabTextColors(getColor(R.color.textColor_black_333333),getColor(R.color.title_background));

        mTitle.setRightImageButtonVisibility(View.INVISIBLE);
        mTitle.setBackClickListener(v -> onBackPressed());
    }

    /**
     * Selects the page first, then calls setPhotoDistinguishData only if the page at that index is
     * a ValueAddedTaxFragment; any other page ignores the bean.
     */
    public void onSetCurrentItem(int pos, PhotoDistinguishBean photoDistinguishBean) {
        mViewPager.setCurrentItem(pos);
        if (addFragmentAdapter.getItem(pos) instanceof ValueAddedTaxFragment) {
            ((ValueAddedTaxFragment) addFragmentAdapter.getItem(pos)).setPhotoDistinguishData(photoDistinguishBean);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 and position 1 each record their own event, and any other position records
        // nothing.
        if(position == 0){
            addActionEvent("增值发票",2);
        } else if (position == 1) {
            addActionEvent("其他发票",2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // The soft keyboard is closed while the window still exists, before the base class tears
        // the activity down.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        super.onDestroy();
    }
}
