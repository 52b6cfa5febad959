/*
 * Contact picker. initData reads every phone entry from the device contacts provider into PickBean
 * objects and shows them in a RecyclerView with section headers and a side index bar. Tapping an
 * entry returns the chosen bean to the caller as the "data" extra and finishes. The adapter, the
 * decoration and the index bar all get the same list instance, built once when the screen opens.
 */
package com.belvavik.olinking.contact.impl;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.adapter.PhoneBookAdapter;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhoneBookActivity extends AbstractBaseActivity
    implements PhoneBookAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TitleView vTitle;
    @BindView(R.id.rv)
    RecyclerView vRv;
    /**
     * The RecyclerView and the IndexBar share this manager, so index presses scroll the same list.
     */
    private LinearLayoutManager mManager;
    private PhoneBookAdapter mAdapter;
    private List<PickBean> mList;
    private SuspensionDecoration mDecration;

    @BindView(R.id.index_bar) IndexBar mIndexBar;
    @BindView(R.id.tv_index_bar_hint) TextView mHint;

    @Override
    public void initView() {
        setContentView(R.layout.activity_phone_book);
    }

    @Override
    public void initData() {
        vTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The contacts query runs here on the calling thread before the list is set up.
        mList = getPhoneNumberFromMobile();
        mManager = new LinearLayoutManager(this);
        mAdapter = new PhoneBookAdapter();
        mAdapter.setOnItemClickListener(this);
        vRv.setAdapter(mAdapter);
        vRv.setLayoutManager(mManager);
        // Headers are computed from the same list the adapter shows, so positions line up.
        mDecration = new SuspensionDecoration(this, mList);
        vRv.addItemDecoration(mDecration);
        mAdapter.setDatas(mList);
        // Pressed index letters appear in mHint, and the bar scrolls through mManager.
        mIndexBar.setmPressedShowTextView(mHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);
        // invalidate() redraws the bar once it has the source list.
        mIndexBar.setmSourceDatas(mList)
                .invalidate();
    }

    @Override
    public void shortClick(View view, PickBean bean) {
        Intent intent = new Intent();
        // The caller reads the chosen contact from "data"; the result code comes from
        // ResultCodeCnsts for this class.
        intent.putExtra("data", (Serializable) bean);
        setResult(ResultCodeCnsts.ACTIVITY(PhoneBookActivity.class),
                intent);
        this.finish();
    }

    public List<PickBean> getPhoneNumberFromMobile() {
        List<PickBean> list = new ArrayList<>();
        ContentResolver resolver =
                getContentResolver();
        // Uses no projection, filter or sort, so rows arrive in whatever order the provider
        // returns them. Reading this URI needs the contacts permission.
        Cursor phoneCursor =
                resolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        null,
                        null,
                        null);
        // Each phone row becomes one bean. For example, a contact with a mobile and a work number
        // yields two beans with the same name.
        while (phoneCursor.moveToNext()) {
            String name =
                    phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String number =
                    phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
            PickBean bean = new PickBean();
            bean.setName(name);
            bean.setPhone(number);
            list.add(bean);
        }
        // Closed after the loop; with no phone rows the returned list is empty.
        phoneCursor.close();
        return list;
    }
}
