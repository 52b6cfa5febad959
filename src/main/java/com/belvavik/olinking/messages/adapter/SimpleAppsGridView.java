/*
 * Builds a panel that inflates a grid layout into itself and fills the grid with five fixed
 * entries, each an icon plus a localized label: photo, take photo, file, location and business
 * card. The entries and the caller's click listener go to a ChatGridAdapter, which handles taps,
 * and the panel keeps no other state.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleAppsGridView extends RelativeLayout {

    protected View view;
    private  FragmentActivity mContext;

    public SimpleAppsGridView(FragmentActivity context, ChatGridAdapter.OnItemClickListener itemClickListener) {
        this(context, null, itemClickListener);
    }

    public SimpleAppsGridView(FragmentActivity context, AttributeSet attrs,
                              ChatGridAdapter.OnItemClickListener itemClickListener) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the layout is attached to the panel and the inflate call returns
        // the panel, so init can find gv_apps through view.
        view = inflater.inflate(R.layout.item_chat_keyboard_gridview, this);
        // mContext must be set before init runs, because init reads every label through it;
        // swapping these two lines would fail at the first getString.
        mContext=context;
        init(itemClickListener);
    }

    protected final void init(ChatGridAdapter.OnItemClickListener itemClickListener) {
        GridView apps = (GridView) view.findViewById(R.id.gv_apps);
        ArrayList<ListBean> mList = new ArrayList<>();
        mList.add(new ListBean(R.mipmap.ic_photo, mContext.getString(R.string.string_photo)));
        mList.add(new ListBean(R.mipmap.ic_take_photo, mContext.getString(R.string.string_take_photo)));
        mList.add(new ListBean(R.mipmap.ic_file_manager, mContext.getString(R.string.common_file)));
        mList.add(new ListBean(R.mipmap.ic_location, mContext.getString(R.string.location)));
        mList.add(new ListBean(R.mipmap.ic_person_info, mContext.getString(R.string.business_card)));
        ChatGridAdapter mAdapter = new ChatGridAdapter(mContext, mList, itemClickListener);
        apps.setAdapter(mAdapter);
    }
}
