/*
 * Screen for picking people from the friend list. It registers the picked-person strip with the
 * shared PersonPicker singleton, shows a FriendsFragment in mode 1, and forwards avatar clicks
 * from the picker to that fragment. The registration made in initData is undone in onDestroy with
 * the same layout and listener.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.fragment.FriendsFragment;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.PersonPicker;

/**
 * @TODO: 这个是作为通用选人组件
 */

public class FriendPickActivity extends AbstractBaseActivity implements PersonPicker.OnAvatarClickListener {
    public static final int REQUEST_CODE_PICK_FRIEND = 0x02;

    @BindView(R.id.title_pick_friend)
    TitleView mTitle;
    @BindView(R.id.tv_search_person)
    TextView mSearch;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;
    private FriendsFragment fragment;

    public static void invoke(Context context) {
        // context must be an Activity, because the result goes back to it; other Context types
        // throw ClassCastException.
        IntentUtils.startActivityForResult((Activity) context, FriendPickActivity.class, REQUEST_CODE_PICK_FRIEND);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_friend_pick);
    }

    @Override
    public void initData() {
        PersonPicker.getInstance().register(mLayoutPicked, this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("mode_key", 1);
        fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.layout_content,
                fragment, "friend_fragment").commit();
    }


    @Override
    public void onAvatarClick() {
        // Guards against a click that arrives after registration but before initData has created
        // the fragment.
        if (fragment != null) {
            fragment.onAvatarClick();
        }
    }

    @Override
    public void onDataChange(int count) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the singleton from holding this layout and
        // listener after the activity is gone.
        PersonPicker.getInstance().unregister(mLayoutPicked, this);
        super.onDestroy();
    }
}
