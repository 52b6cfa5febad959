/*
 * Searches partners by keyword and lists the matches; choosing one replaces the search with that
 * partner's employee list. A search runs when the keyboard's search action fires. The keyboard is
 * hidden, and a non-empty keyword is sent with mType to PartnersDao.syncPartnerList, whose rows
 * then replace the adapter's list on the main thread. setType must be called before searching, or
 * mType stays 0. Cancel only goes back when the host is ContactPartnerMainActivity.
 */
package com.belvavik.olinking.contact.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.Partner;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.dao.impl.PartnersDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @description 全局查询
 */
public class SearchAllFragment extends AbstractBaseFragment implements
        TextView.OnEditorActionListener, SearchAllAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    ClearEditText vEtSearch;
    @BindView(R.id.rv)
    RecyclerView vRvSuppliers;
    /**
     * The partner type sent with each query. It is set through setType and is 0 until then.
     */
    private int mType;
    private SearchAllAdapter mAdapter;
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_search_suppliers;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vEtSearch.setOnEditorActionListener(this);

        GlobalInfoOA.getInstance().getUserId();
        GlobalInfoOA.getInstance().getEmpId();

        mAdapter = new SearchAllAdapter(getContext());
        mAdapter.addOnItemClickListener(this);
        vRvSuppliers.setLayoutManager(new LinearLayoutManager(getActivity()));
        vRvSuppliers.setAdapter(mAdapter);
        vRvSuppliers.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    public SearchAllFragment setType(int type) {
        mType = type;
        return this;
    }
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled; other actions go straight to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs a focused view in the activity window, because getCurrentFocus returns null
            // when nothing has focus.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // An empty keyword still hides the keyboard but sends no request, so the list stays as
            // it was.
            if (!TextUtils.isEmpty(vEtSearch.getText().toString())) {//关键字
                PartnersDao partnersDao = new PartnersDao();
                if (mType == 3) {
                    // Only observeOn is applied here, so results arrive on the main thread for the
                    // adapter update.
                    partnersDao.syncPartnerList(vEtSearch.getText().toString(),
                            mType, "")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PartnerVo>() {
                                @Override
                                public void call(PartnerVo partnerVo) {
                                    // A null result keeps the current list; otherwise its rows go
                                    // to setDatas as they are.
                                    if (partnerVo != null) {
                                        mAdapter.setDatas(partnerVo.getRows());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                // Errors are ignored, so a failed search leaves the previous
                                // results on screen.
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                } else {
                    partnersDao.syncPartnerList(vEtSearch.getText().toString(), mType, "")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PartnerVo>() {
                                @Override
                                public void call(PartnerVo partnerVo) {
                                    if (partnerVo != null) {
                                        mAdapter.setDatas(partnerVo.getRows());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                }


            }
        }
        // Returning false lets the editor's default handling run as well.
        return false;
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        Activity activity = getActivity();
        // With any other host activity, cancel does nothing.
        if (activity instanceof ContactPartnerMainActivity) {
            ((ContactPartnerMainActivity) activity).onBackPressed();
        }
    }

    @Override
    public void onItemClick(View v, Partner entity) {
        // Steps run in this order: PartnerManager.popupTheLast is called, then the activity's back
        // stack is popped, and then the chosen partner's employees are loaded using its id,
        // company id, partner id and partner name.
        PartnerManager.popupTheLast();
        getActivity().getSupportFragmentManager().popBackStack();
        PartnerManager.loadEmpsOfSupplier(entity.getId(), entity.getCompanyId(),
                entity.getPartnerId(), entity.getPartnerName());
    }
}
