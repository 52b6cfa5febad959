/*
 * A picker that lists the positions of one org and returns the chosen one to the caller. start
 * launches it for a result with REQUEST_CODE and the org id. initData attaches PositionAdapter to
 * the RecyclerView and then asks SelectPositionPresenter for the list, which comes back through
 * showPositionList. Tapping an item sets RESULT_OK with the id and name, then finishes.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Position;
import com.belvavik.olinking.contact.adapter.PositionAdapter;
import com.belvavik.olinking.contact.iview.ISelectPositionView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.SelectPositionPresenter;

import java.util.List;

/**
 * 选择职位
 */
public class SelectPositionActivity extends AbstractBaseActivity implements PositionAdapter.OnPositionItemClickListener, ISelectPositionView {
    @BindView(R.id.title_select_position)
    TitleView mTitle;
    @BindView(R.id.rv_select_position)
    RecyclerView mRecyclerView;
    private PositionAdapter mAdapter;
    private SelectPositionPresenter mPresenter;
    private String mOrgId;
    /**
     * Callers read the result Intent with these two keys, and match REQUEST_CODE in their
     * onActivityResult.
     */
    public static final String KEY_POSITION = "position_id";
    public static final String KEY_POSITION_NAME = "position_name";
    public static final int REQUEST_CODE = 0x11;

    public static void start(Activity mContext, String orgId) {
        Intent intent = new Intent(mContext, SelectPositionActivity.class);
        // The literal "orgId" must match the key read in initData.
        intent.putExtra("orgId", orgId);
        mContext.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_position);
    }

    @Override
    public void initData() {
        // When there are no extras, mOrgId stays null and that null is what getPositionList
        // receives.
        if (getIntent().getExtras() != null) {
            mOrgId = getIntent().getStringExtra("orgId");
        }
        // The adapter and its click listener are in place before the fetch starts, so
        // showPositionList always has an adapter to fill.
        mAdapter = new PositionAdapter();
        mAdapter.setOnPositionItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new SelectPositionPresenter(this);
        mPresenter.getPositionList(mOrgId);
    }

    @Override
    public void onPositionClick(String id, String name) {
        // The id and name are the clicked item's values as the adapter reports them; the caller
        // gets both under the keys above.
        Intent intent = new Intent();
        intent.putExtra(KEY_POSITION, id);
        intent.putExtra(KEY_POSITION_NAME, name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPositionList(List<Position> list) {
        mAdapter.setData(list);
    }
}
