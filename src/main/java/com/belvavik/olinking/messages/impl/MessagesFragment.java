/*
 * Shows the locally stored conversation list and reloads it from MessageDao after every change.
 * Each reload queries on an io thread and delivers on the main thread, then passes unread counts
 * to MainActivity when that is the host. An incoming message starts a delayed polling loop that
 * waits until the message is found in the store, then reloads. Edit mode lives in the adapter and
 * is toggled here; bulk mark-read and delete act on the checked items, then leave edit mode and
 * reload.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.messages.adapter.MessageListAdapter;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息页（主界面第一个tab）：本地会话列表，点击进入工作通知或聊天；编辑模式下批量标记已读、删除
 */
public class MessagesFragment extends AbstractBaseFragment implements MessageListAdapter.OnMessageItemListener {

    TitleView mTitle;
    MultifunctionRecyclerView mRecyclerView;
    TextView tv_allpick;
    ImageView iv_edit;
    TextView tv_back;
    ImageButton ib_dialog;
    TextView tv_title;
    View mEmptyView;
    SelectView mSelectView;
    TextView vNoNetwork;

    /**
     * Null until initData runs, which is why loadMessages and onChangeEditModel return early while
     * it is unset.
     */
    private MessageListAdapter mAdapter;
    private final MessageDao mMessageDao = new MessageDao();
    /**
     * Bound to the main looper, so the delayed retries in updateList and loadWhenSaved start on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_messages;
    }

    @Override
    protected String getName() {
        return getString(R.string.view_message);
    }

    @Override
    protected void initData(android.os.Bundle bundle) {
        tv_title.setText(R.string.view_message);
        tv_back.setVisibility(View.GONE);
        ib_dialog.setVisibility(View.GONE);
        mSelectView.setVisibility(View.GONE);
        tv_allpick.setVisibility(View.GONE);
        tv_allpick.setText(R.string.string_all_pick);
        // checkAll's boolean result picks the label: true shows the cancel-all text, false the
        // select-all text.
        tv_allpick.setOnClickListener(v -> {
            boolean all = mAdapter.checkAll();
            tv_allpick.setText(all ? R.string.string_cancel_all_pick : R.string.string_all_pick);
        });
        // Sets the banner from connectivity at setup time; later changes arrive through
        // networkChange.
        vNoNetwork.setVisibility(NetWorkTypeUtils.isNetworkAvailable(mActivity) ? View.GONE : View.VISIBLE);

        mAdapter = new MessageListAdapter(mActivity);
        mAdapter.setOnMessageItemListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    protected void onLazyLoad() {
        loadMessages();
    }

    /**
     * 从本地库读取会话列表
     */
    private void loadMessages() {
        if (mAdapter == null || mActivity == null) {
            return;
        }
        Observable.fromCallable(mMessageDao::queryMessageList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mAdapter == null) {
                        return;
                    }
                    mAdapter.setDatas(list);
                    // The first count is 1 when the new-friend flag is set and 0 otherwise; the
                    // second is the adapter's unread total after the new data is applied.
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).setUnreadCount(GlobalInfoOA.getInstance().isNewFriendFlag() ? 1 : 0, mAdapter.getUnreadCount());
                    }
                }, throwable -> showErrorMsg("MessagesFragment##loadMessages" + throwable.getMessage()));
    }

    /**
     * 收到新消息时刷新列表；消息由MainActivity稍后入库，所以入库后再读取
     */
    public void updateList(JcsMessage message) {
        // A null recycler view means the views are not bound yet, so the message is ignored rather
        // than queued.
        if (mRecyclerView == null) {
            return;
        }
        // Waits 500 ms, then allows up to 10 store checks. At 300 ms between retries, the worst
        // case before the reload is 500 + 9 × 300 = 3200 ms, plus query time.
        mHandler.postDelayed(() -> loadWhenSaved(message.getId(), 10), 500);
    }

    /**
     * 消息已入库（或已查tries次）时刷新列表，否则稍后再查
     */
    private void loadWhenSaved(String id, int tries) {
        Observable.fromCallable(() -> mMessageDao.msgExist(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // Retries only while the lookup comes back null or empty and more than one try
                    // is left. At tries == 1, or when the lookup throws, it reloads anyway, so
                    // each incoming message ends in exactly one reload.
                    if ((saved == null || saved.isEmpty()) && tries > 1) {
                        mHandler.postDelayed(() -> loadWhenSaved(id, tries - 1), 300);
                    } else {
                        loadMessages();
                    }
                }, throwable -> loadMessages());
    }

    public void networkChange(boolean isNetConned) {
        if (vNoNetwork != null) {
            vNoNetwork.setVisibility(isNetConned ? View.GONE : View.VISIBLE);
        }
    }

    public void closeMenu() {
        if (mRecyclerView != null) {
            mRecyclerView.closeMenu();
        }
    }

    public void clickEdit(View view) {
        // Toggles against the adapter's current mode and then mirrors the new mode on
        // MainActivity's bottom bar.
        onChangeEditModel(!mAdapter.isEditModel());
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setMessageBottomShow(mAdapter.isEditModel());
        }
    }

    /**
     * 进入或退出编辑模式
     */
    public void onChangeEditModel(boolean editModel) {
        if (mAdapter == null) {
            return;
        }
        closeMenu();
        mAdapter.setEditModel(editModel);
        // The label goes back to the select-all text on every mode change, whatever it showed
        // before.
        tv_allpick.setText(R.string.string_all_pick);
        tv_allpick.setVisibility(editModel ? View.VISIBLE : View.GONE);
    }

    public void redirectToSearch(View view) {
        startActivity(new Intent(mActivity, GlobalSearchActivity.class));
    }

    /**
     * 编辑模式下把选中的会话标记为已读
     */
    public void onReadMessage() {
        // Iterates over a copy of the checked items, so the DAO loop does not walk the adapter's
        // own collection.
        for (MessageListItem item : new ArrayList<>(mAdapter.getCheckedDatas())) {
            mMessageDao.messageRead(item.getUserId(), item.getType());
        }
        onChangeEditModel(false);
        loadMessages();
    }

    /**
     * 编辑模式下删除选中的会话
     */
    public void onDeleteMessage() {
        List<MessageListItem> checked = new ArrayList<>(mAdapter.getCheckedDatas());
        for (MessageListItem item : checked) {
            mMessageDao.deleteContact(item.getUserId(), item.getType());
        }
        onChangeEditModel(false);
        // The bottom bar is hidden here because this path leaves edit mode without going through
        // clickEdit.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setMessageBottomShow(false);
        }
        loadMessages();
    }

    @Override
    public void onItemClick(MessageListItem item) {
        // Type 0 opens the work notice screen; every other type opens a chat, passing the item's
        // type through along with two nulls and -1.
        if (item.getType() == 0) {
            // 工作通知，userId为公司ID
            WorkNoticeActivity.start(mActivity, item.getUserId(), item.getName(), RequestCodeCnsts.ACTIVITY(WorkNoticeActivity.class));
        } else {
            ChatActivity.start(mActivity, item.getUserId(), item.getName(), item.getIcon(), item.getType(), null, null, -1);
        }
    }

    @Override
    public void onSetRead(MessageListItem item) {
        // The DAO write runs on the calling thread; only the reload that follows moves to the io
        // scheduler.
        mMessageDao.messageRead(item.getUserId(), item.getType());
        loadMessages();
    }

    @Override
    public void onDelete(MessageListItem item) {
        mMessageDao.deleteContact(item.getUserId(), item.getType());
        loadMessages();
    }

    @Override
    public void onTop(MessageListItem item) {
        // Flips the top flag: 1 becomes 0, and any other value becomes 1. Only the userId is
        // passed, not the type.
        mMessageDao.topMessage(item.getUserId(), item.getTop() == 1 ? 0 : 1);
        loadMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every result, whatever the request or result code.
        loadMessages();
    }
}
