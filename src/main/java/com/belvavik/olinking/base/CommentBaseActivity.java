/*
 * Base screen for content with a comment list: a subclass supplies the module and business ids, a
 * header view holder, the select view setup and the web-page load state, and this class handles
 * loading, paging, sending, replying to and deleting comments through ReplyPresenter. initData
 * calls the subclass init() first and only then reads getModuleId and getBusinessId into fields,
 * so init must have prepared them. The first page is requested by showDatA with clear set, and
 * scrolling fetches nextPage, which each response updates. Results come back through the
 * IReplyView callbacks, which update mAdapter.
 */
package com.belvavik.olinking.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IReplyView;
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.bean.vo.ReplyVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.ReplyPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.EmojiUtils;

import java.util.List;

/**
 * 评论的基类
 */
public abstract class CommentBaseActivity extends AbstractBaseActivity implements IReplyView,
        CommentBaseAdapter.OnCommentClickListener, CommentView.OnCommentListener {

    /**
     * The same object as this; set in initData and used as the toast context.
     */
    private Context context;
    private LoadRecyclerOnScrollListener loadRecyclerOnScrollListener;
    private String moduleId;
    private String businessId;
    /**
     * Page number for the next scroll load, taken from each non-empty response's getNext; it
     * starts at 1.
     */
    private int nextPage = 1;
    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * 内容评论区域
     */
    @BindView(R.id.rv_comment)
    RecyclerView mRecyclerView;
    /**
     * 评论区域
     */
    @BindView(R.id.comment_view)
    CommentView mCommentView;

    /**
     * 界面顶部导航区域
     */
    @BindView(R.id.title_comment_base)
    public TitleView mTitle;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    /**
     * 数据适配器
     */
    protected CommentBaseAdapter mAdapter;

    /**
     * 评论回复ID
     */
    private String mTargetId;
    /**
     * 评论网络请求
     */
    private ReplyPresenter mPresenter;

    @Override
    public void initView() {

        // The view fields are bound from this layout by CommentBaseActivity_ViewBinding, which
        // finds rv_comment, comment_view, title_comment_base, select_view, statusBarView and
        // btn_send in it.
        setContentView(R.layout.activity_comment_base);
    }

    @Override
    public void initData() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Content is laid out behind a transparent status bar, and statusBarView is then sized to
        // the status bar height so it fills the space the bar now covers.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        statusBarView.requestLayout();
        // 获取传输过来的数据
        init();

// 初始化选择框
        initSelectView(mSelectView);
        context = this;
        // Read once after init() and initSelectView; the paging and send requests below use these
        // cached values.
        moduleId = getModuleId();
        businessId = getBusinessId();
        mPresenter = new ReplyPresenter(this);
        mAdapter = new CommentBaseAdapter(getViewHolder());
        mAdapter.setOnCommentClickListener(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mCommentView.setVisibility(View.VISIBLE);
        mCommentView.setOnCommentListener(this);
        // Paging listener: onLoadMore requests page nextPage with 10 rows and clear set to false,
        // so the results are appended.
        loadRecyclerOnScrollListener = new LoadRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // While the web content is still loading, scroll-triggered pages are not
                // requested.
                if (getIsWebViewLoadFinish()) {
                    mPresenter.getReplyList(moduleId, businessId, nextPage, 10,
                            GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId(), false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This override replaces the listener's own scroll-state handling with a reset of
                // the comment input.
                mCommentView.reset();
            }
        };
        mRecyclerView.addOnScrollListener(loadRecyclerOnScrollListener);

        mTitle.setIVRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectView.changeDialogStatus();
            }
        });

        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        mTitle.setTitleText(title);
    }

    /**
     * 控制标题的右边按钮是否显示
     */
    public void setTitleRightDrableVisable(int visibility) {
        mTitle.setRightImageButtonVisibility(visibility);
    }

    /**
     * 设置标题右边按钮图片
     */
    public void setTitleRightDrawable(int resId) {
        mTitle.setRightDrawable(resId);
    }

    @Override
    public void showCommentList(ReplyVo replyVo, boolean clear) {
        // An empty or missing result matters only when clear is set, and then the list is emptied;
        // otherwise nothing changes and nextPage keeps its value.
        if (replyVo != null && null != replyVo.getRows() && !replyVo.getRows().isEmpty()) {
            if (clear) {
                mAdapter.clearData();
                // The listener's counters are reset along with the adapter, which keeps its paging
                // state in step with the cleared list.
                loadRecyclerOnScrollListener.setPreviousTotal();
                loadRecyclerOnScrollListener.setCurrentPage();
            }
            // For example, a response for page 1 whose getNext is 2 makes the next scroll load
            // request page 2.
            nextPage = replyVo.getNext();
            List<Reply> rows = replyVo.getRows();
            for (Reply entity : rows
                    ) {
                // Contents are sent unicode-encoded (reply() encodes with str2Unicode) and are
                // decoded here before display.
                entity.setContent(EmojiUtils.unicode2Str(entity.getContent()));
            }
            mAdapter.addData(rows);
        } else {
            if (null != mAdapter) {
                // 清空数据
                if (clear) {
                    mAdapter.clearDataNotify();
                }
            }
        }
    }

    @Override
    public void showReplyResult(Reply reply) {
        // A commentType of 1 shows the send_comment_success_but_need_check message; any other
        // value, or no news detail, shows the plain success message.
        if (getNewsDetial() != null && getNewsDetial().getCommentType() == 1) {
            ToastUtils.showToast(context, getString(R.string.send_comment_success_but_need_check));
        } else {
            ToastUtils.showToast(context, getString(R.string.send_comment_success));
        }
        // Fetches only page 1 with size 1, which is the newest reply, and
        // getLatestReplyAddToAdapter then adds it to the list.
        mPresenter.getLatestReplyList(moduleId, businessId, 1, 1, GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId());
    }

    @Override
    public void getLatestReplyAddToAdapter(Reply reply) {
        reply.setContent(EmojiUtils.unicode2Str(reply.getContent()));
        mAdapter.addData(reply);
        mRecyclerView.scrollToPosition(1);
        // The comment count is refreshed only for module id "3"; getModuleId is called again here
        // instead of reading the cached field.
        if ("3".equals(getModuleId())) {
            mPresenter.updateCommentCount(getBusinessId());
        }
    }

    @Override
    public void showDeleteReplyResult(ResponseObject result, String replyId) {
        if (result.isSuccessfully()) {
            ToastUtils.showToast(context, getString(R.string.delete_comment_success));
            mAdapter.removeData(replyId);
            if ("3".equals(getModuleId())) {
                mPresenter.updateCommentCount(getBusinessId());
            }
        } else {
            // On failure, the server code is turned into a toast through the string-resource
            // lookup of showFailureMsg.
            showFailureMsg(result.getCode());
        }
    }

    @OnClick(R.id.btn_send)
    public void reply(View view) {
        String textReview = mCommentView.getEditText().getText().toString();
        // The checks run in order: empty text does nothing, and a null business id or the business
        // id "E10006" each show a toast and stop.
        if (TextUtils.isEmpty(textReview)) {
            return;
        } else if (getBusinessId() == null) {
            ToastUtils.showToast(context, getString(R.string.send_comment_error));
            return;
        } else if ("E10006".equals(getBusinessId())) {
            ToastUtils.showToast(context, getString(R.string.can_not_send_message_no_object));
            return;
        }
        // The text is unicode-encoded for sending; the Reply built below is a local copy that uses
        // the current time as both time and id and is marked as the user's own.
        String content = EmojiUtils.str2Unicode(mCommentView.getEditText().getText().toString());
        Reply reply = new Reply();
        reply.setContent(content);
        reply.setTime(System.currentTimeMillis());
        reply.setReplyUserName(GlobalInfoOA.getInstance().getUserName());
        reply.setPersonIcon(GlobalInfoOA.getInstance().getIconKey());
        reply.setSource(1);
        reply.setReplyUser(GlobalInfoOA.getInstance().getEmpId());
        reply.setId(String.valueOf(System.currentTimeMillis()));
        reply.setStrTime(getString(R.string.common_just_now));
        reply.setMine(true);
        // mTargetId is the reply being answered, or null for a top-level comment; it and the input
        // are cleared right after sending so the next comment starts fresh.
        mPresenter.reply(moduleId, businessId, content, mTargetId, reply);
        mTargetId = null;
        mCommentView.getEditText().setText("");
        addActionEvent("发送评论", 3);
    }

    @Override
    public void onCommentDelete(final String replyId) {
        // The delete request is sent only from the popup's click callback, and its result arrives
        // in showDeleteReplyResult.
        PopupWindows.showSimplePopWindow(this, getString(R.string.confirm_delete_comment), null,
                getResources().getStringArray(R.array.yes_no_arrays), v -> mPresenter.deleteReply(replyId));
    }

    @Override
    public void onReplyOthers(String replyId, String userName) {
        // Prefills the input with the reply prefix and user name, puts the cursor at the end and
        // remembers replyId; the target stays set until the next send, even if the prefix is
        // erased.
        String defaultText = getString(R.string.reply_other) + userName + ": ";
        mCommentView.getEditText().setText(defaultText);
        mCommentView.getEditText().requestFocus();
        mCommentView.getEditText().setSelection(defaultText.length());
        mTargetId = replyId;
    }

    @Override
    public void onSoftPop() {
        mRecyclerView.scrollToPosition(1);
    }

    @Override
    public void onSoftClose() {

    }

    public SelectView getSelectView() {
        return mSelectView;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // When MainActivity is not among the activities ActivityManagers tracks, the app's launch
        // intent is started with CLEAR_TOP before finishing, so going back lands on the app's
        // launch activity.
        if (!ActivityManagers.isExistActivity(this, MainActivity.class)) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * 获取子类的模块ID
     *
     * @return String
     */
    public abstract String getModuleId();

    /**
     * 获取业务ID
     *
     * @return String
     */
    public abstract String getBusinessId();

    /**
     * 初始化数据
     */
    public abstract void init();

    /**
     * 将对应的ViewHolder传输过来
     *
     * @return CommentHeaderViewHolder
     */
    public abstract CommentBaseAdapter.CommentHeaderViewHolder getViewHolder();

    /**
     * 初始化SelectView
     *
     * @param selectView
     */
    public abstract void initSelectView(SelectView selectView);

    /**
     * web页面是否加载完成
     *
     * @return boolean
     */
    public abstract boolean getIsWebViewLoadFinish();

    /**
     * 新闻详情的model
     *
     * @return NewsDetailVo
     */
    public abstract NewsDetailVo getNewsDetial();

    /**
     * 加载第一页评论数据
     */
    public void showDatA() {
        // The first load fetches 10 rows with clear set, replacing the list. Later scroll loads
        // fetch 10 rows from nextPage.
        mPresenter.getReplyList(moduleId, businessId, 1, 10, GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getEmpId(), true);
    }
}
