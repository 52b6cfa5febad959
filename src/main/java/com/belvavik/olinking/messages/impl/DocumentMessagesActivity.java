/*
 * Shows the messages of one conversation as a document list. The user id and name come from the
 * launching Intent extras. ChatPresenter loads the local messages and hands them back through
 * showLocalMessageList, which fills DocumentMessagesAdapter. The other IChatView callbacks have
 * empty bodies, so only the initial local load reaches the list.
 */
package com.belvavik.olinking.messages.impl;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.adapter.DocumentMessagesAdapter;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.presenter.ChatPresenter;

import java.util.List;

public class DocumentMessagesActivity extends AbstractBaseActivity implements IChatView {

  @BindView(R.id.title)
  TitleView mTitle;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_doc_msg)
  EmptyRecyclerView mRecyclerView;
  @BindView(R.id.empty_view)
  View mEmptyView;

  private DocumentMessagesAdapter mAdapter;
  private ChatPresenter mPresenter;
  private String mUserId;
  private String mUserName;

  @Override
  public void initView() {
    setContentView(R.layout.activity_document_messages);
  }

  @Override
  public void initData() {
    getBundleValues();
    // The spinner is switched on before the load is requested, and showLocalMessageList switches
    // it off again.
    mRefreshLayout.setRefreshing(true);
    mPresenter = new ChatPresenter(this, 0, this);
    mAdapter = new DocumentMessagesAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    // EmptyRecyclerView is given mEmptyView, which it uses as the placeholder while the adapter
    // has no rows.
    mRecyclerView.setEmptyView(mEmptyView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mTitle.setTitleText(mUserName);
    // With a missing or empty userId no load is issued, so nothing calls showLocalMessageList and
    // the spinner stays on.
    if (!TextUtils.isEmpty(mUserId)) {
      mPresenter.loadLocalMessages(0, mUserId);
    }
  }

  /**
   * Both extras are null when the Intent lacks them, and mTitle then gets a null title.
   */
  private void getBundleValues() {
    mUserId = getIntent().getStringExtra("userId");
    mUserName = getIntent().getStringExtra("userName");
  }

  @Override
  public void addMessageToAdapter(JcsMessage message) {

  }

  @Override
  public void showGroupSetting(NettyResponseObject nettyResponseObject) {

  }

  @Override
  public void onSendMessage(JcsMessage jcsMessage) {

  }

  @Override
  public void relayMessageResult(JcsMessage jcsMessage) {

  }

  @Override
  public void showMoreLocalMessageList(List<LocalMessage> data) {

  }

  @Override
  public void showLocalImageMessageList(List<LocalMessage> data) {

  }

  @Override
  public void showLocalMessageList(List<LocalMessage> data) {
    // The spinner is stopped before the null check, so a null result still ends the refresh but
    // leaves the adapter as it was.
    mRefreshLayout.setRefreshing(false);
    if (data == null)
      return;
    mAdapter.setDatas(data);
  }
}
