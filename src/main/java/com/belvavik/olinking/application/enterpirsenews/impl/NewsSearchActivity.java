/*
 * Searches one kind of news and keeps a per-user keyword history for that kind. The launching page
 * index decides both the type passed to NewsMainPresenter and the history key functionNameFlag
 * passed to SearchHistoryKeywordPresenter. A search starts either from the keyboard's search
 * action or from a tapped history keyword. Results come back through showCompanyNewsResult and
 * history through onSearchHistoryList. The history panel is shown on start and whenever the input
 * is tapped, and it hides when a search runs or results arrive.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.adapter.NewsAdapter;
import com.belvavik.olinking.application.enterpirsenews.iview.INewsMainView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CompanyNews;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.presenter.NewsMainPresenter;
import com.belvavik.olinking.presenter.SearchHistoryKeywordPresenter;

import java.util.List;

public class NewsSearchActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener,
        NewsAdapter.OnNewsItemClickListener, INewsMainView, SearchHistoryKeywordPresenter.SearchHistoryKeyWordView {

    @BindView(R.id.rv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.search_history_view)
    SearchHistotyView search_history_view;

    private NewsAdapter mAdapter;
    private NewsMainPresenter mPresenter;

    /**
     * These are the history keys for the two kinds of news, and their values go to the history
     * presenter unchanged.
     */
    public static final String functionNameFlagCompany = "00000004.00000001";
    public static final String functionNameFlagPartner = "00000004.00000002";

    public String functionNameFlag = functionNameFlagCompany;
    public String userUniqueFlag;
    private int type;

    private SearchHistoryKeywordPresenter mSearchHistoryKeywordPresenter;
    private Context context;

    /**
     * Pass the news page index: 0 means company announcements, and any other value selects partner
     * news.
     */
    public static void start(Context context, int type) {

        Intent intent = new Intent(context, NewsSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_news_search);
    }

    @Override
    public void initData() {

        context = this;

        // Collapses the page index to a type: 0 stays 0, and every other value, such as 1 from the
        // second tab, becomes 3.
        type = getIntent().getIntExtra("type", 0)==0 ? 0:3;

        if(type == 0){  //内部公告
            functionNameFlag = functionNameFlagCompany;
        }else{ //合作伙伴新闻
            functionNameFlag = functionNameFlagPartner;
        }

        // This is read once here, so the history key pair stays the same for the life of this
        // screen.
        userUniqueFlag = GlobalInfoOA.getInstance().getUserUniqueFlag();
        mAdapter = new NewsAdapter(this, true);
        mAdapter.setOnNewsItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                search_history_view.setVisibility(View.VISIBLE);
                // mSearchHistoryKeywordPresenter is read when the click happens, so the lines
                // below have already set it, even though it is assigned after this listener.
                mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag,userUniqueFlag);

            }
        });

        mPresenter = new NewsMainPresenter(this);

        mSearchHistoryKeywordPresenter = new SearchHistoryKeywordPresenter(NewsSearchActivity.this);
        mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag,userUniqueFlag);


        search_history_view.setDeleteHistoryListener(new SearchHistotyView.IOnDeleteHistoryListener() {
            @Override
            public void onDeleteHistory() {

                // The panel is cleared at once without waiting for the delete result;
                // onDeleteSearchHistorySuccess later clears it again and shows a toast.
                mSearchHistoryKeywordPresenter.deleteSearchHistory(functionNameFlag,userUniqueFlag);
                search_history_view.clearData();

            }
        });

        search_history_view.setFlowLayoutItem(new Flowlayout.IOnFlowLayoutItemClick() {
            @Override
            public void onFlowLayoutItemClick(String key) {
                mEtSearch.setText(key);
                // Puts the cursor after the keyword. A search from history asks for page 0 and
                // does not add the keyword to history again.
                mEtSearch.setSelection(key.length());
                search_history_view.setVisibility(View.GONE);
                mPresenter.getOrSearchNewsList(0, 0, key, type, false);
            }
        });


    }

    @OnClick(R.id.btn_cancel)
    public void cancle(View view) {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String searchContent = mEtSearch.getText().toString();
            // An empty query only hides the keyboard: no search runs and nothing is stored in
            // history.
            if (!TextUtils.isEmpty(searchContent)) {
                mPresenter.getOrSearchNewsList(0, 0, searchContent, type, false);
                //隐藏历史
                search_history_view.setVisibility(View.GONE);

                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag,userUniqueFlag,searchContent);

            }
        }
        // Returning false leaves the editor action unconsumed, so the widget's default handling
        // still runs.
        return false;
    }

    @Override
    public void onNewsItemClick(CompanyNews news) {
        NewsDetailActivity.start(this, news.getId(), news.getTitle(), news.getPublisher(), news.getPublishTimeString(), GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
    }

    @Override
    public void showCompanyNewsResult(CompanyNewsVo companyNews, boolean isLoadMore) {

        search_history_view.setVisibility(View.GONE);

        // Page 0 marks a fresh search, so the old rows are dropped; any other page skips the
        // clear.
        if (companyNews.getCurrentPage() == 0)
            mAdapter.clearData();

        // Along with the rows, the adapter receives the text that is in the search box right now.
        mAdapter.setDatas(companyNews.getList(), mEtSearch.getText().toString());
    }

    @Override
    public void onBannerClick(CompanyNews companyNews) {

    }

    @Override
    public void onSearchHistoryList(List<String> list) {

        //设置历史 数据
        if(list!=null){
            search_history_view.setData(list);
        }

    }

    @Override
    public void onDeleteSearchHistorySuccess() {

        ToastUtils.showToast(context,context.getString(R.string.a000005));
        search_history_view.clearData();
    }
}
