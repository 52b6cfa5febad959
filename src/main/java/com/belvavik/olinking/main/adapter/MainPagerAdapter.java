/*
 * Supplies the four main tabs to a ViewPager. Each fragment is created the first time its position
 * is requested, and that same instance is returned afterwards.
 */
package com.belvavik.olinking.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvavik.olinking.application.ApplicationsFragment;
import com.belvavik.olinking.contact.ContactsFragment;
import com.belvavik.olinking.messages.impl.MessagesFragment;
import com.belvavik.olinking.user.MineFragment;

/**
 * 主页的四个页签：0 消息，1 通讯录，2 应用，3 我的。每个页签只创建一次，getItem 总是返回同一个实例
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length fixes the page count at 4; a slot that is still null has not been requested
     * yet.
     */
    private final Fragment[] fragments = new Fragment[4];

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MessagesFragment();
                    break;
                case 1:
                    fragments[position] = new ContactsFragment();
                    break;
                case 2:
                    fragments[position] = new ApplicationsFragment();
                    break;
                // Reached only for position 3, because positions outside 0 to 3 fail at the array
                // access above before the switch runs.
                default:
                    fragments[position] = new MineFragment();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
