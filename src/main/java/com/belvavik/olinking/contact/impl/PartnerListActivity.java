/*
 * Lists partners of one type (supplier, customer or other) loaded by PartnerListPresenter and
 * filtered locally by the search box. Started through invoke for a result. A tapped partner opens
 * PartnerEmpActivity with this screen's select mode. When that screen confirms, this one also
 * returns result 290 and closes, so a pick made there reaches the original caller.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.contact.adapter.PartnerListAdapter;
import com.belvavik.olinking.contact.iview.IPartnerListView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.PartnerListPresenter;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.PersonPicker;

public class PartnerListActivity extends AbstractBaseActivity implements IPartnerListView, PartnerListAdapter.OnPartnerItemClickListener,
        TextView.OnEditorActionListener {

    /**
     * Intent keys written by invoke and read in initData.
     */
    public static final String KEY_TYPE = "type_key";
    public static final String KEY_MODE = "type_mode";
    public static final String KEY_SELECT = "select_mode";
    @BindView(R.id.title_partner_list)
    TitleView mTitle;
    @BindView(R.id.et_search)
    ClearEditText mSearch;
    @BindView(R.id.rv_partner_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_partner_type)
    TextView mPartnerType;

    /**
     * type: 0 supplier, 1 customer, 2 others. mode: 0 hides the add button, other values show it.
     */
    private int type, mode;
    /**
     * 1 turns the screen into a picker whose confirm button returns result 290.
     */
    private int selectMode = 0;
    private PartnerVo mPartnerVo;
    private PartnerListAdapter mAdapter;
    private PartnerListPresenter mPresenter;

    /**
     * The context must be an Activity because of the cast; 279 is the request code that
     * onActivityResult checks.
     */
    public static void invoke(Context context, int type, int mode, int selectType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_MODE, mode);
        bundle.putInt(KEY_SELECT, selectType);
        IntentUtils.startActivityForResult((Activity) context, PartnerListActivity.class,
                279, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_partner_list);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        String partnerType;
        // A type outside 0 to 2 leaves both the title and the type label empty.
        if (type == 0) {//供应商
            partnerType = getString(R.string.string_supplier);
        } else if (type == 1) {//客户
            partnerType = getString(R.string.string_customer);
        } else if (type == 2) {//其他往来
            partnerType = getString(R.string.string_others);
        } else {
            partnerType = "";
        }
        mTitle.setTitleText(partnerType);
        mPartnerType.setText(partnerType);
        mode = getIntent().getIntExtra(KEY_MODE, 0);
        //0 没有新增按钮 1 有新增按钮
        if (mode == 0) {
            mTitle.setRightText(null);
        } else {
            mTitle.setRightText(getString(R.string.add_partners));
            mTitle.setTvRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddPartnerActivity.start(PartnerListActivity.this, type);
                }
            });
        }
        selectMode = getIntent().getIntExtra(KEY_SELECT, 0);
        // Set after the mode branch, so select mode 1 replaces the add button's text and listener
        // with confirm.
        if (selectMode == 1) {
            mTitle.setRightText(getString(R.string.common_confirm));
            mTitle.setTvRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(290);
                    finish();
                }
            });
            // Registered with no layout; each count change rewrites the confirm text with the
            // number picked.
            PersonPicker.getInstance().register(null, new PersonPicker.OnAvatarClickListener() {
                @Override
                public void onDataChange(int count) {
                    mTitle.setRightText(getString(R.string.amount_choose,String.valueOf(count)));
                }

                @Override
                public void onAvatarClick() {

                }
            });
        }
        mSearch.setOnEditorActionListener(this);
        mAdapter = new PartnerListAdapter();
        mAdapter.setOnPartnerItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new PartnerListPresenter(this);
        // Loads the full list once with an empty keyword; later searches filter the adapter's data
        // and make no new request.
        mPresenter.getPartnerList("", type);
    }

    @Override
    public void showPartnerList(PartnerVo partnerVo) {
        mPartnerVo = partnerVo;
        // The adapter gets both the rows and the delete ids from the result.
        mAdapter.setData(partnerVo.getRows(), partnerVo.getDeleteIds());
    }

    @Override
    public void onPartnerItemClick(String partnerId, String partnerName) {
        // Passing selectMode as the employee screen's mode carries picking into that screen.
        PartnerEmpActivity.invoke(this, partnerId, partnerName, selectMode);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Boolean back = false;
        // Only the search action filters; returning false leaves the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            String name = mSearch.getText().toString();
            // An empty keyword passes null, which restores the full list.
            if (TextUtils.isEmpty(name)) {//搜索框关键字为空时，还原列表数据
                mAdapter.filter(null);
            } else {
                mAdapter.filter(name);
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 290 for request 279 means the employee screen confirmed, so this screen returns 290 too
        // and closes.
        if (requestCode == 279 && resultCode == 290) {
            setResult(290);
            finish();
        }
    }
}
