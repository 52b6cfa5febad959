/*
 * Searches a conversation's local messages for a typed keyword and lists the hits. initData reads
 * the type and target id passed by start, limits the search field to 40 characters and sets up the
 * list with mEmptyView as its empty view. The keyboard's search action sends the keyword to
 * ChatPresenter, which returns the hits through showSearchResult.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.messages.adapter.SearchMessagesAdapter;
import com.belvavik.olinking.messages.iview.ISearchMessageView;
import com.belvavik.olinking.presenter.ChatPresenter;

import java.util.List;

public class SearchMessagesActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, ISearchMessageView {
    @BindView(R.id.rv)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    private SearchMessagesAdapter mAdapter;
    private ChatPresenter mPresenter;
    private String mTargetId;
    /**
     * Conversation type for the search; 1 when the extra is missing.
     */
    private int mType;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_messages);
    }

    @Override
    public void initData() {
        mTargetId = getIntent().getStringExtra("targetId");
        mType = getIntent().getIntExtra("type", 1);

        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(40)});
        mAdapter = new SearchMessagesAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mEmptyView);

        // Created last; only onEditorAction uses it, and only after the user acts.
        mPresenter = new ChatPresenter(this);
    }

    public static void start(Context context, int type, String targetId) {
        // A null context is ignored rather than passed to the Intent.
        if (context == null) return;
        Intent starter = new Intent(context, SearchMessagesActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("targetId", targetId);
        context.startActivity(starter);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        this.finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The adapter receives the same keyword as the query before the search starts. The query
        // also carries the logged-in user's id and a null argument.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //在这里去执行搜索，并且设定到adapter
            mAdapter.setKeyword(mEtSearch.getText().toString());
            mPresenter.searchMessages(this,
                    mEtSearch.getText().toString(),
                    GlobalInfoOA.getInstance().getUserId(), null,
                    mType,
                    mTargetId
            );
        }
        // Returning false for every action, search included, leaves the default handling of the
        // editor action in place.
        return false;
    }

    @Override
    public void showSearchResult(List<LocalMessage> list) {
        // A null result leaves the previous hits on screen, while an empty list replaces them.
        if (list == null) return;
        mAdapter.setDatas(list);
    }
}
