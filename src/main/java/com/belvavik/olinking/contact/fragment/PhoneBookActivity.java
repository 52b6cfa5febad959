/*
 * Reads every phone entry from the device contacts provider into PickBean objects and shows them
 * in a RecyclerView with sticky section headers and a side index bar, which the user can filter by
 * a search term. initData loads the full list once into mList, and refreshData rebuilds the
 * decoration, adapter data and index bar for whichever list is shown. Search results are always
 * derived from mList, so an empty search restores every contact. When the adapter reports a click
 * with position 0, the contact goes to the presenter's registration check, and that callback opens
 * the page for writing a friend request message.
 */
package com.belvavik.olinking.contact.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.adapter.ContactListAdapter;
import com.belvavik.olinking.contact.impl.InputAddFriendMsgActivity;
import com.belvavik.olinking.contact.iview.IAddFriendView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.AddFriendPresenter;
import com.belvavik.olinking.utils.FullyLinearLayoutManager;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 通讯录
 *
 */
public class PhoneBookActivity extends AbstractBaseActivity implements IAddFriendView, ContactListAdapter.OnButtonClickListener

        , TextView.OnEditorActionListener {

    @BindView(R.id.title_phone_book)
    TitleView mTitle;
    @BindView(R.id.index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.rv_phone_book)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_index_bar_hint)
    TextView mTvHint;
    @BindView(R.id.et_search)
    ClearEditText mSearch;
    /**
     * Shared by the RecyclerView and the IndexBar, so tapping an index letter scrolls the same
     * list that is displayed.
     */
    private LinearLayoutManager mManager;

    /**
     * Full, unfiltered contact list; searches read from it but never replace it.
     */
    private List<PickBean> mList;
    private AddFriendPresenter mPresenter;
    private ContactListAdapter mAdapter;
    /**
     * Rebuilt on every refresh, because a decoration is constructed with the list it draws headers
     * for.
     */
    private SuspensionDecoration mDecration;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.fragment_phone_book);

    }

    @Override
    public void initData() {

        mManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);

        // The contacts query runs directly here, so the whole read finishes before the adapter is
        // created.
        mList = getPhoneNumberFromMobile();


        mPresenter = new AddFriendPresenter(this);
        mAdapter = new ContactListAdapter();
        mAdapter.addOnButtonClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mManager);
        mManager.setAutoMeasureEnabled(true);

        // Needs mAdapter and mManager to be set, so it has to stay after the adapter setup above.
        refreshData(mList);


        mSearch.setOnEditorActionListener(this);

    }

    private void refreshData(List<PickBean> list) {

        // The old decoration is removed before a new one is added; otherwise each search would
        // stack another layer of headers.
        mRecyclerView.removeItemDecoration(mDecration);

        mDecration = new SuspensionDecoration(this, list);
        mRecyclerView.addItemDecoration(mDecration);
        mAdapter.setDatas(list);

        // The index bar and the decoration both take the adapter's list after setDatas, so all
        // three work from the same data.
        initIndexBar(mAdapter.getDatas(), mManager);
        mDecration.setmDatas(mAdapter.getDatas());

    }

    /**
     * 得到联系人的信息
     */
    public List<PickBean> getPhoneNumberFromMobile() {

        List<PickBean> pickBean = new ArrayList<>();

        // The Phone content URI yields one row per phone number, so a contact with two numbers
        // produces two entries.
        Cursor cursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                , null, null, null, null);
        // With no cursor, the user sees a toast and the page shows an empty list.
        if (cursor == null) {

            ToastUtils.showToast(this, getString(R.string.get_contact_fail));
            return new ArrayList<>();
        }

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Spaces are stripped before the prefix check, so "+86 123 4567" becomes "+861234567"
            // and then "1234567".
            phone = phone.replaceAll(" ", "");

            if (phone.startsWith("086")) {
                phone = phone.substring(3);
            } else if (phone.startsWith("+86")) {
                phone = phone.substring(3);
            }

            PickBean pickBean1 = new PickBean();
            pickBean1.setName(name);
            pickBean1.setPhone(phone);
            pickBean.add(pickBean1);
        }
        cursor.close();
        return pickBean;
    }

    /**
     * 初始化IndexBar控件，绑定RV
     */
    public List<PickBean> initIndexBar(List<PickBean> mList, LinearLayoutManager mManager) {

        mIndexBar.setmPressedShowTextView(mTvHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mIndexBar.setmSourceDatas(mList)//设置数据
                .invalidate();
        // Returns the list it was given; refreshData ignores the return value.
        return mList;
    }

    @Override
    public void showAddFriendResult(final ResponseObject obj) {

        // Only reports the failure message for the response code; it does not navigate or refresh
        // the list.
        showFailureMsg(obj.getCode());

    }

    /**
     * Opens the message page whether or not the check succeeded; the last argument is the negation
     * of obj.isSuccessfully(), so a failed check passes true.
     */
    @Override
    public void showCheckMobileIsRegisterResult(ResponseObject obj, PickBean data) {
        /**
         * r若手机号通过校验，则可以到填写验证消息的页面
         */

        InputAddFriendMsgActivity.start(this, null, data.getPhone(), data.getName(), !obj.isSuccessfully());

        addActionEventWithTwoRank(
                "添加", 1);
    }

    /**
     * ContactListAdapter 中添加好友按钮的回调事件
     */
    @Override
    public void onClick(View v, int position, PickBean pickBean) {

        // Only position 0 is handled; any other value reported by the adapter is ignored.
        switch (position) {

            //position=0的时候,代表是好友是否存在
            case 0:

                /**
                 * 通过手机号校验 好友是否存在
                 */
                mPresenter.checkUserIsRegister(pickBean);

                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers filtering; other editor actions fall through
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索的时候隐藏软键盘
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            final String text = mSearch.getText().toString();
            if (TextUtils.isEmpty(text)) {
                refreshData(mList);
            } else {
                // The match is a case-sensitive substring test on phone or name, so "12" keeps
                // every number containing "12". With no scheduler, the filtering runs
                // synchronously on this thread. toList emits one list even when nothing matches,
                // so an unmatched search shows an empty list.
                Observable.from(mList).filter(new Func1<PickBean, Boolean>() {
                    @Override
                    public Boolean call(PickBean pickBean) {
                        return pickBean.getPhone().contains(text) || pickBean.getName().contains(text);
                    }
                }).toList().subscribe(new Action1<List<PickBean>>() {
                    @Override
                    public void call(List<PickBean> list) {
                        refreshData(list);
                    }
                });

            }
        }

        // Returning false leaves the event unconsumed, so the editor's own handling still runs.
        return false;

    }

}
