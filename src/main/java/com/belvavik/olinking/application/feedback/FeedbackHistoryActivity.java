/*
 * Shows the signed-in user's feedback history as a paged, pull-to-refresh list. initData wires the
 * adapter and the refresh layout, and autoRefresh starts the first load. Pull-down reloads page 1
 * and pull-up asks the presenter for the next page. The presenter reports back through
 * showHistory, which fills the adapter, toggles the empty view and ends both refresh animations.
 * Tapping an attachment turns it into a URL and opens it in the document preview screen.
 */
package com.belvavik.olinking.application.feedback;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.adapter.FeedbackListAdapter;
import com.belvavik.olinking.application.feedback.view.IFeedbackView;
import com.belvavik.olinking.application.mobileapproval.impl.DocumentPreviewActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;

public class FeedbackHistoryActivity extends AbstractBaseActivity implements IFeedbackView {
    @BindView(R.id.srl_feedback)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_feedback)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Read once in initData and sent with every list request.
     */
    private String userId;
    private FeedbackListAdapter mAdapter;
    private FeedBackPresenter feedBackPresenter;
    /**
     * Last page requested. Refresh resets it to 1 and load-more increments it before each request.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        // Only the layout is set here. The bound views are used in initData, so they must be bound
        // by then.
        setContentView(R.layout.activity_feedback_history);

    }

    @Override
    public void initData() {
        userId = GlobalInfoOA.getInstance().getUserId();
        // Passes this activity as the view, so results come back through showHistory.
        feedBackPresenter = new FeedBackPresenter(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedbackListAdapter(this);
        // The adapter passes the raw attachment string, either a document id or a full URL.
        mAdapter.setOnItemClickListener(imgurl -> {
            String fileId = imgurl;

            // A value without "http" is treated as a document id and expanded with the company,
            // app id and app token. For example, "abc123" becomes a generated URL, while a value
            // that already contains "http" is used unchanged.
            String url = !fileId.contains("http") ? UrlConstants.genUrlByDocId(fileId,
                    GlobalInfoOA.getInstance().getCompanyId(),
                    GlobalInfoOA.getInstance().getSystemAppId(),
                    GlobalInfoOA.getInstance().getSystemAppToken()) : fileId;
            PreviewData previewData = new PreviewData();
            previewData.setType("html");
            previewData.setFilePath(url);

            DocumentPreviewActivity.start(this, previewData, this.getString(R.string.common_preview));
        });
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setEnablePureScrollMode(false);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The short delay lets the refresh header start before the request goes out.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // Every argument except the page is the same as in the load-more request.
                        feedBackPresenter.getFeedbackList(userId, 1, currentPage, 20);
                    }
                }, 20);
            }
        });
        // Starts the first load through the refresh listener set above, so page 1 is fetched on
        // entry.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    // The page is advanced before the request, so the next response should carry
                    // the next page number.
                    currentPage++;
                    feedBackPresenter.getFeedbackList(userId, 1, currentPage, 20);
                }, 200);
            }
        });

    }

    /**
     * The upload, submit and delete callbacks of IFeedbackView are left empty. This screen only
     * uses showHistory.
     */
    @Override
    public void updateUploadStatus(AttachItem attachItem, float progress) {

    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onUploadBefore(AttachItem attachItem) {

    }

    @Override
    public void showResultForUploadAttach(String url, String fileId, AttachItem attachItem, String uuid) {

    }

    @Override
    public void showSubmitFeedback(WorkOrderListBean workOrderListBean) {

    }

    @Override
    public void showHistory(WorkOrderListBean.DataMapBean dataMapBean) {
        // A null page, or an empty page after page 1, leaves the list as it is. Page 1 replaces the
        // list, even when empty, and any other page is appended.
        if (dataMapBean.getData() != null
                && (!dataMapBean.getData().isEmpty() || dataMapBean.getCurrPage() == 1)) {
            mAdapter.addData(dataMapBean.getData(), dataMapBean.getCurrPage() != 1);
        }
        // This is checked after the update, so a refresh that returns no rows shows the empty
        // view.
        if (mAdapter.getItemCount() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.GONE);
        }
        // Both are finished whichever gesture started the request, so the spinner stops either
        // way.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

    }

    @Override
    public void showResultForDeleteAttach(NettyResponseObject nettyResponseObject, AttachItem attachItem) {

    }
}
