/*
 * Lets the user search circulation items by keyword and shows the matches in a paged list, with a
 * keyword history panel shown in between. Pressing the search key or tapping a history tag asks
 * CirculationListPresenter for page 1; results come back through onCriculationListResult, and
 * scrolling to the bottom asks for the following page. SearchHistoryKeywordPresenter loads, adds
 * and deletes the keyword history under functionNameFlag and userUniqueFlag, while a list of up to
 * ten keywords is also kept through SPUtils. currentPage, mAdapter and searchType are shared
 * between the first-page and load-more paths.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.adapter.CirculationListAdapter;
import com.belvavik.olinking.application.circulation.persenter.CirculationListPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.presenter.SearchHistoryKeywordPresenter;

import java.util.ArrayList;
import java.util.List;

public class SeachCirculationActivity extends AbstractBaseActivity implements SearchHistoryKeywordPresenter.SearchHistoryKeyWordView,ICirculationListView<CirculationListBeanVo>, TextView.OnEditorActionListener, CirculationListAdapter.OnCirculationItemClickListener {

    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.iv_delete_history)
    ImageView iv_delete_history;
    @BindView(R.id.search_history_view)
    SearchHistotyView search_history_view;
    private Context context;
    /**
     * Page number reported by the latest result; load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    private CirculationListAdapter mAdapter;

    private CirculationListPresenter mPresenter;
    private SearchHistoryKeywordPresenter mSearchHistoryKeywordPresenter;
    public String userUniqueFlag;
    /**
     * Circulation type sent with every list request; initData replaces it with the intent extra,
     * which becomes 0 when the extra is absent. The value 5 sends item taps to the draft screen.
     */
    private int searchType = 2;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private List<String> flowlayoutDataList = new ArrayList<>();
    /**
     * Sent with userUniqueFlag on every history load, add and delete.
     */
    public String functionNameFlag = "00000002.00000004";


    /**
     * searchType travels as an intent extra and is read back in initData.
     */
    public static void start(Context context,int searchType){
        Intent intent = new Intent(context,SeachCirculationActivity.class);
        intent.putExtra("searchType",searchType);
        context. startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_seach_circulation);
    }

    @Override
    public void initData() {
        context = this;
        userUniqueFlag = GlobalInfoOA.getInstance().getUserUniqueFlag();
        searchType = getIntent().getIntExtra("searchType",0);
        mPresenter = new CirculationListPresenter(this);
        mSearchHistoryKeywordPresenter = new SearchHistoryKeywordPresenter(this);
        // Both branches build the same search-mode adapter; only a type other than 2 turns off the
        // adapter's red point.
        if (searchType==2) {
            mAdapter = new CirculationListAdapter(context,"search");
        }else {
            mAdapter = new CirculationListAdapter(context,"search");
            mAdapter.setRedPoint(false);
        }
        mAdapter.setOnCirculationItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Caps the keyword at 20 characters.
        mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
        mEtSearch.setOnEditorActionListener(this);
        // Tapping the field swaps from the result list back to the history panel and reloads the
        // history.
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_history_view.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag,userUniqueFlag);
            }
        });

        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 20 ms delay the next page of 20 is requested only when the list holds
                // more than 15 items; with 12 items the first page was already short, so the
                // load-more spinner is just closed through dismissLoading.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (15 < mAdapter.getItemCount()) {
                            mPresenter.getCirculationList(searchType, currentPage + 1, 20, mEtSearch.getText().toString(), true);
                        } else {
                            dismissLoading();
                        }
                    }
                }, 20);
            }
        });
        // Initial history load, so the panel has tags before any search.
        mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag,userUniqueFlag);
        search_history_view.setDeleteHistoryListener(new SearchHistotyView.IOnDeleteHistoryListener() {
            @Override
            public void onDeleteHistory() {
                // The panel is cleared at once, without waiting for onDeleteSearchHistorySuccess,
                // which clears it again.
                mSearchHistoryKeywordPresenter.deleteSearchHistory(functionNameFlag,userUniqueFlag);
                search_history_view.clearData();
            }
        });

        search_history_view.setFlowLayoutItem(new Flowlayout.IOnFlowLayoutItemClick() {
            @Override
            public void onFlowLayoutItemClick(String name) {
                // A tag tap fills the field, puts the cursor at the end and requests page 1 as a
                // fresh search, without adding the keyword to either history.
                search_history_view.setVisibility(View.GONE);
                mEtSearch.setText(name);
                mEtSearch.setSelection(name.length());
                mPresenter.getCirculationList(searchType,1,20,name, false);

            }
        });
    }

    @Override
    public void showLoading(String msg) {
        // msg is not shown; the refresh header's own animation serves as the indicator, and
        // no-more-data is reset so load-more works again for the new search.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void dismissLoading() {
        // Only ends a load-more in progress.
        mRefreshLayout.finishLoadMore();
    }

    @OnClick(R.id.btn_cancel)
    public void cancle(View view){
        finish();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action key starts a query; returning false leaves the editor's other
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String name = mEtSearch.getText().toString();
            // An empty keyword does nothing beyond hiding the keyboard.
            if (!TextUtils.isEmpty(name)){
                // Local history keeps at most 10 keywords, newest last. With 10 stored and the
                // keyword new, the oldest is dropped first. A repeated keyword is moved to the end
                // instead of being stored twice.
                flowlayoutDataList = SPUtils.getDataListWithClass(context, "flowlayoutDataList", String.class);
                // Example: with ten stored keywords and a new keyword, the first entry goes and
                // the new one is appended, leaving ten; with the keyword already stored, only that
                // entry moves to the end.
                if(flowlayoutDataList.size()==10 && !flowlayoutDataList.contains(name)){
                    flowlayoutDataList.remove(0);
                }
                if(flowlayoutDataList.contains(name)){
                    flowlayoutDataList.remove(name);
                }
                flowlayoutDataList.add(name);
                SPUtils.setDataList(context,"flowlayoutDataList", flowlayoutDataList);
                mPresenter.getCirculationList(searchType,1,20,name, false);
                search_history_view.setVisibility(View.GONE);
                // The keyword is recorded both in local storage above and through the history
                // presenter.
                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag,userUniqueFlag,name);
            }

        }
        return false;
    }

    @Override
    public void onCriculationListResult(CirculationListBeanVo list, boolean isLoadMore) {
        search_history_view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // A load-more result always takes this branch, even when empty, so the list stays visible;
        // only an empty first page shows the no-data view.
        if ((list.getList()!=null && list.getList().size()!=0) || isLoadMore) {
            rlNoData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // The page number comes from the response, so the next load-more continues after it.
            currentPage = list.getCurrentPage();
            // The current text of the search field goes to the adapter along with the items and
            // the load-more flag.
            mAdapter.addData(list.getList(), mEtSearch.getText().toString(), isLoadMore);
        }else {
            rlNoData.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public void onCirculationItemClick(CirculationListBean bean) {
        // Type 5 opens the item in the draft screen; every other type opens the detail screen.
        if (searchType==5){
            DraftCirculationActivity.start(context,bean);
        }else {
            CirculationDetailActivity.start(this, bean);
        }
    }

    @Override
    public void onCirculationItemIsSelectAll(boolean isSelectAll) {

    }

    @Override
    public void onGetUnReadResult(CirculationUnReadCountBean unReadCount) {

    }

    @Override
    public void onGetCriculationListError() {

    }

    @Override
    public void onSearchHistoryList(List<String> historys) {
        // A null history leaves the panel as it is.
        if (historys!=null){
            search_history_view.setData(historys);
        }
    }

    @Override
    public void onDeleteSearchHistorySuccess() {
        ToastUtils.showToast(context, context.getString(R.string.a000005));
        search_history_view.clearData();
    }
}
