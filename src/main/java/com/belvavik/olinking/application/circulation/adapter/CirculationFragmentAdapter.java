/*
 * Builds a three-page tab pager of circulation lists, where each page is a CirculationListFragment
 * configured only through its arguments Bundle. All three fragments share the same companyId but
 * carry a different is_read code and type string. The list order set in the constructor (received,
 * sent out, often seen) is the order that getItem, getPageTitle and getTabView all rely on, so
 * reordering the list needs matching changes to both title methods. getTabView inflates a custom
 * tab view showing the same text that getPageTitle returns for that position.
 */
package com.belvavik.olinking.application.circulation.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.fragment.CirculationListFragment;

import java.util.ArrayList;
import java.util.List;

public class CirculationFragmentAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Filled once in the constructor and never changed afterwards, so getCount always returns 3
     * and getItem accepts only positions 0 to 2.
     */
    private List<CirculationListFragment> mList;

    public CirculationFragmentAdapter(FragmentManager fm, Context context, String mCompanyId) {
        super(fm);
        mContext = context;
        Bundle bundle;
        mList = new ArrayList<CirculationListFragment>();
        CirculationListFragment mCirculationMineFragment = new CirculationListFragment();
        // Each fragment gets its own new Bundle, so the is_read and type values given to one page
        // stay separate from the others.
        bundle = new Bundle();
        bundle.putString("companyId", mCompanyId);
        bundle.putInt("is_read",2);//1是发出，2是接收;
        bundle.putString("type", "recieved");
        mCirculationMineFragment.setArguments(bundle);
        mList.add(mCirculationMineFragment);

        CirculationListFragment mCirculationSendOutFragment = new CirculationListFragment();
        bundle = new Bundle();
        bundle.putString("companyId", mCompanyId);
        bundle.putInt("is_read",1);//1是发出，2是接收;
        bundle.putString("type", "sendOut");
        mCirculationSendOutFragment.setArguments(bundle);
        mList.add(mCirculationSendOutFragment);

        CirculationListFragment mCirculationOftenSeeFragment = new CirculationListFragment();
        bundle = new Bundle();
        bundle.putString("companyId", mCompanyId);
        bundle.putInt("is_read",7);//7是常看
        bundle.putString("type", "oftenSee");
        mCirculationOftenSeeFragment.setArguments(bundle);
        mList.add(mCirculationOftenSeeFragment);
    }


    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }


    @Override
    public int getCount() {
        return mList.size();
    }



    /**
     * 重写这个方法，将设置每个Tab的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {

            return mContext.getString(R.string.received_circulation);

        } else if (position == 1) {
            return mContext.getString(R.string.send_out_circulation);
        } else if (position == 2) {
            return mContext.getString(R.string.circulation_often_see);
        } else {
            // Positions past 2 do not arise while getCount is 3; any such position falls back to
            // the sent-out title.
            return mContext.getString(R.string.send_out_circulation);
        }
    }


    public View getTabView(int position) {

        // The view is inflated with a null parent, so the caller must attach the returned view
        // itself, for example as a custom tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout, null);

        TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
        if (position == 0) {
            tv.setText(mContext.getString(R.string.received_circulation));

        } else if (position == 1) {
            tv.setText(mContext.getString(R.string.send_out_circulation));

        } else if (position == 2) {
            tv.setText(mContext.getString(R.string.circulation_often_see));

        } else {
            tv.setText(mContext.getString(R.string.send_out_circulation));
        }
        return view;
    }

}
