/*
 * Supplies a view pager with a single page listing received work notices for the given id, and
 * supplies the tab titles for the pages.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.R;
import com.belvavik.olinking.messages.impl.WorkNoticeListFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkNoticeAdapter extends FragmentPagerAdapter {

    private List<WorkNoticeListFragment> mList;
    private Context mContext;

    public WorkNoticeAdapter(FragmentManager fm,Context context,String userId) {
        super(fm);
        this.mContext = context;
        mList = new ArrayList<>();
        // The arguments ask the page for unread (is_read 0) received notices, and pass the userId
        // argument under the companyId key.
        Bundle bundle=new Bundle();
        bundle.putInt("is_read",0);
        bundle.putString("companyId",userId);
        bundle.putString("type", "received");
        WorkNoticeListFragment mWorkNoticeListFragment=new WorkNoticeListFragment();
        mWorkNoticeListFragment.setArguments(bundle);//设置参数
        mList.add(mWorkNoticeListFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // While the list holds one page only position 0 is requested; any other position would get
        // the sent-out title.
        if (position == 0) {
            title = mContext.getString(R.string.received_circulation);
        } else {
            title = mContext.getString(R.string.send_out_circulation);
        }
        return title;
    }
}
