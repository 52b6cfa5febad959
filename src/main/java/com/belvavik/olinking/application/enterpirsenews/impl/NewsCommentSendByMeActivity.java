/*
 * Lists the comments the user has sent on one news item, loads more as the list scrolls, and
 * deletes a comment after confirmation. initData reads the newsId extra set by start, creates a
 * ReplyPresenter and the adapter, and requests the first rows. The presenter reports back through
 * onMyComentListResult, onFailed and showDeleteReplyResult. currPage counts the rows received so
 * far and is the offset for the next request. The no-data layout and the recycler view are shown
 * in place of each other, and an inline loader backs showLoading and dismissLoading.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.iview.IMyNewsCommentListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.LoadRecyclerOnScrollListener;
import com.belvavik.olinking.base.MySendCommentBaseAdapter;
import com.belvavik.olinking.bean.vo.ReplyMySendCommentBean;
import com.belvavik.olinking.bean.vo.ReplyVoMySendComment;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.ReplyPresenter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.List;

public class NewsCommentSendByMeActivity extends AbstractBaseActivity
    implements IMyNewsCommentListView, MySendCommentBaseAdapter.OnCommentClickListener {

  @BindView(R.id.rv_my_send_comment)
  RecyclerView mRecyclerView;
  @BindView(R.id.title_my_send_comment)
  TitleView mTitle;
  @BindView(R.id.tv_no_comment_data)
  TextView tv_no_comment_data;
  @BindView(R.id.rl_no_data)
  RelativeLayout rl_no_data;
  @BindView(R.id.mk_loader)
  MKLoader mk_loader;
  private Context context;
  private MySendCommentBaseAdapter mAdapter;
  /**
   * Running count of the rows received, also used as the start offset for load-more. It stays 0
   * until a result with rows arrives.
   */
  private int currPage;
  private int nextPage;
  private ReplyPresenter mPresenter;
  private String newsId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * Passes the news id as the newsId extra that initData reads back.
   */
  public static void start(Activity context, String newsId) {
    Intent intent = new Intent(context, NewsCommentSendByMeActivity.class);
    intent.putExtra("newsId", newsId);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_news_comment_send_by_me);
  }

  @Override
  public void initData() {
    context = this;
    mTitle.setTitleText(getString(R.string.my_send_comment));
    newsId = getIntent().getStringExtra("newsId");

    mPresenter = new ReplyPresenter(this);
    mAdapter = new MySendCommentBaseAdapter(this);
    mAdapter.setOnCommentClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnScrollListener(new LoadRecyclerOnScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int currentPage) {
        // No more rows are requested before any have arrived, because an offset of 0 would repeat
        // the first request.
        if (currPage != 0) {
          // Sends the offset and the offset plus ten. After 10 rows, the next call sends 10 and
          // 20.
          mPresenter.getMySendNewsCommentList(newsId, currPage, currPage + 10);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }
    });

    showLoading("");
    // The first request sends 0 and 10, the same spacing that load-more uses.
    mPresenter.getMySendNewsCommentList(newsId, 0, 10);

  }

  @Override
  public void onMyComentListResult(ReplyVoMySendComment comments) {
    dismissLoading();
    // The empty state appears only when nothing is shown yet and the result has no rows. An empty
    // later page falls through and keeps the current rows.
    if (mAdapter != null && mAdapter.getItemCount() == 0
        && (comments == null || comments.getRows() == null || comments.getRows().isEmpty())) {
      mRecyclerView.setVisibility(View.GONE);
      rl_no_data.setVisibility(View.VISIBLE);
      tv_no_comment_data.setText(getString(R.string.fail_send_comment));
    } else {
      // A null result while rows are already shown changes nothing.
      if (comments == null || comments.getRows() == null) {
        return;
      }
      // Advances by the number of rows received. Pages of 10 and then 7 give an offset of 17.
      currPage = currPage + comments.getRows().size();
      mRecyclerView.setVisibility(View.VISIBLE);
      rl_no_data.setVisibility(View.GONE);
      nextPage = comments.getNext();
      List<ReplyMySendCommentBean> dataList = comments.getRows();
      if (mAdapter != null) {
        mAdapter.addData(dataList);
      }
    }

  }

  @Override
  public void onFailed(String operate) {
    dismissLoading();
    // Only these two operate values are handled. Any other failure just hides the loader.
    if ("loadFailed".equals(operate)) {
      mRecyclerView.setVisibility(View.GONE);
      rl_no_data.setVisibility(View.VISIBLE);
      tv_no_comment_data.setText(getString(R.string.get_comment_fail));
    } else if ("deleteFailed".equals(operate)) {
      ToastUtils.showToast(context, getString(R.string.delete_comment_failed));
    }

  }

  @Override
  public void onCommentDelete(String replyId) {
    // The delete request is sent only from the confirmation popup's click callback.
    PopupWindows.showSimplePopWindow(this, getString(R.string.confirm_delete_comment),
        null, getResources().getStringArray(R.array.yes_no_arrays), v ->
            mPresenter.deleteMeSendComment(replyId)

    );
  }

  @Override
  public void onReplyOthers(String floorId, String name) {

  }

  @Override
  public void showDeleteReplyResult(ResponseObject responseObject, String rpplyId) {
    if (responseObject.isSuccessfully()) {
      ToastUtils.showToast(context, getString(R.string.delete_comment_success));
      // Removing the last row shows the same no-data message as an empty first load.
      mAdapter.removeData(rpplyId);
      if (mAdapter.getItemCount() == 0) {
        mRecyclerView.setVisibility(View.GONE);
        rl_no_data.setVisibility(View.VISIBLE);
        tv_no_comment_data.setText(getString(R.string.fail_send_comment));
      }
    } else {
      showFailureMsg(responseObject.getCode());
    }
  }

  @Override
  public void dismissLoading() {
    // Loading is shown only by the inline MKLoader view, and the base class's loading UI is not
    // used.
    mk_loader.setVisibility(View.GONE);
  }

  @Override
  public void showLoading(String msg) {
    mk_loader.setVisibility(View.VISIBLE);
  }
}
