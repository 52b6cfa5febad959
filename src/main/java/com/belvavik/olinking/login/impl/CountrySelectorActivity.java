/*
 * Shows a scrollable, letter-indexed list of country entries read from a string-array resource and
 * returns the tapped entry to the activity that started it. start launches it for a result with a
 * request code tied to this class. initData turns each array string into a CountryBean and hands
 * that same list to the adapter, the floating section-header decoration and the side IndexBar, so
 * all three index the same items. A tap on a non-empty entry goes through back, which sets the
 * result code tied to this class, puts the entry under "country" and closes the screen.
 */
package com.belvavik.olinking.login.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.countryselector.CountryAdapter;
import com.belvavik.olinking.customerview.countryselector.CountryBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家选择Activity
 */

public class CountrySelectorActivity extends AbstractBaseActivity {

    @BindView(R.id.rv_country_selector)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;//右侧边栏导航
    @BindView(R.id.tvSideBarHint)
    TextView mTv;//侧边栏按下时的提示
    
    /**
     * The same instance is given to both the RecyclerView and the IndexBar.
     */
    private LinearLayoutManager mManager;
    private List<CountryBean> mDatas;
    private SuspensionDecoration mDecoration;
    private CountryAdapter mAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_country_selector);
    }

    @Override
    public void initData() {
        // Relies on the @BindView fields already being populated. The manager is kept in a field
        // because the IndexBar below needs this exact instance.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));

        //解析数据
        initDatas(getResources().getStringArray(R.array.cities_data));

        mRecyclerView.setAdapter(mAdapter = new CountryAdapter(this, mDatas));
        // An entry with an empty string is ignored, so nothing is returned and the screen stays
        // open.
        mAdapter.addOnItemClickListener(new CountryAdapter.DefOnItemClickListenr() {
            @Override
            public void onItemClick(View view, CountryBean bean) {
                String c = bean.getcountry();
                if (TextUtils.isEmpty(c)) {
                    return;
                }
                back(c);
            }
        });
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        //indexbar
        mIndexBar.setmPressedShowTextView(mTv)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setmSourceDatas(mDatas);//设置数据
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent =
                new Intent(activity, CountrySelectorActivity.class);
        // The caller must match this request code in onActivityResult; ForgetPasswordActivity
        // checks it together with the result code set in back.
        activity.startActivityForResult(intent, RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class));
    }

    /**
     * Keeps resource order and makes one bean per string, duplicates included; for example, a
     * three-item array gives a three-item list.
     */
    private void initDatas(String[] cities) {
        mDatas = new ArrayList<>(cities.length);
        for (String city : cities) {
            CountryBean cityBean = new CountryBean();
            cityBean.setcountry(city);
            mDatas.add(cityBean);
        }
    }
    private void back(String country) {
        Intent intent = new Intent();
        intent.putExtra("country", country);
        setResult(ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class), intent);
        finish();
    }
}
