/*
 * Runs a keyword search over approval forms for one of four list types, with pull-to-refresh,
 * paging and a per-type keyword history. Each search starts from the IME search key, a history
 * chip, a type switch, pull-to-refresh or load-more. Each one calls onSearchEvent with the
 * keyword, currentPage, a page size of 20 and mSearchType, and records the keyword under
 * functionNameFlag and userUniqueFlag. Results return through showApprovalFormList, which replaces
 * the list when currentPage is 0 and appends otherwise. Tapping a result opens the detail screen,
 * with launch extras taken from a locally stored module record when one matches, else from this
 * screen's own intent extras.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.SearchAdapter;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalListView;
import com.belvavik.olinking.application.mobileapproval.iview.ISearchApprovalFormView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.chatmenu.FloatMenu;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.presenter.ApprovalFormSearchPresenter;
import com.belvavik.olinking.presenter.SearchHistoryKeywordPresenter;
import com.belvavik.olinking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AbstractBaseActivity
        implements TextView.OnEditorActionListener, ISearchApprovalFormView,
        SearchAdapter.OnSearchItemClickListener, SelectView.OnStatusSelectListener, IApprovalListView, SearchHistoryKeywordPresenter.SearchHistoryKeyWordView {

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    @BindView(R.id.search_history_view)
    SearchHistotyView search_history_view;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    private String functionNameFlag;
    private String userUniqueFlag;

    @Override
    public void initView() {
        setContentView(R.layout.activity_approval_search);
    }

    public static final String SEARCH_TYPE = "search_type";
    /**
     * Index 3 is also used: the type menu has four entries, and setTvSearchTextViewText maps 3 to
     * the cc-me label.
     */
    private int mSearchType;//0代办   1 已办  2 我发起的

    /**
     * Overwritten by every touch-down in dispatchTouchEvent, but onButtonClick resets it to (0,
     * 150) just before showing the menu, so the menu always opens there.
     */
    private Point point = new Point(); // 存放坐标

    private SearchAdapter mAdapter;
    private ApprovalFormSearchPresenter mPresenter;

    private SearchHistoryKeywordPresenter mSearchHistoryKeywordPresenter;

    private List<ListBean> mDoneList;

    private com.belvavik.olinking.bean.Module localModule;

    private String name;
    private String icon;
    private String appId;
    private String ionicKey;
    private String ionicUrl;

    @Override
    public void initData() {
        // Type defaults to 0 when the caller passes no extra. setTvSearchTextViewText then sets
        // functionNameFlag before any history call reads it.
        userUniqueFlag = GlobalInfoOA.getInstance().getUserUniqueFlag();
        mSearchType = getIntent().getIntExtra(SEARCH_TYPE, 0);
        setTvSearchTextViewText(mSearchType);
        mAdapter = new SearchAdapter(this);
        mAdapter.setOnSearchItemClickListener(this);

        // These extras are only passed on in onSearchItemClick when no local module matches; appId
        // also forms the module lookup key below.
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        appId = getIntent().getStringExtra("appId");
        ionicKey = getIntent().getStringExtra("ionicKey");
        ionicUrl = getIntent().getStringExtra("ionicUrl");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mEtSearch.setOnEditorActionListener(this);
        // Tapping the box shows the history panel again and reloads it for the current type's
        // flag.
        mEtSearch.setOnClickListener((view) -> {
            search_history_view.setVisibility(View.VISIBLE);

            mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag, userUniqueFlag);
        });

        mPresenter = new ApprovalFormSearchPresenter(this);

        mSearchHistoryKeywordPresenter = new SearchHistoryKeywordPresenter(this);
        // Initial history load. It relies on functionNameFlag having been set from the intent's
        // type a few lines above.
        mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag, userUniqueFlag);

        mSelectView.setBackground(R.mipmap.icon_status_select);
        mSelectView.setOnStatusSelectListener(this);
        // Three status filter entries for the select view; the guard keeps an existing list from
        // being rebuilt.
        if (mDoneList == null) {
            mDoneList = new ArrayList<>();
            mDoneList.add(new ListBean(getString(R.string.common_all)));
            mDoneList.add(new ListBean(getString(R.string.string_have_agreed)));
            mDoneList.add(new ListBean(getString(R.string.string_not_agree)));
        }
        mSelectView.init(null, mDoneList,0,1);
        mSelectView.setLsvLayoutParams(8388611,10);
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // A refresh resets the page to 0 so the reply replaces the list. With an empty box it just
        // ends the refresh so the spinner does not stay up.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            //刷新
            if (!TextUtils.isEmpty(mEtSearch.getText())) {
                currentPage = 0;
                mPresenter.onSearchEvent(mEtSearch.getText().toString(), currentPage, 20, mSearchType);

                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, mEtSearch.getText().toString());
            } else {
                mRefreshLayout.finishRefresh();
            }
        });
        // Load-more advances the page (0, 1, 2, ...), asking 20 rows each time, and the reply is
        // appended because currentPage is no longer 0. An empty box only ends the load-more
        // animation.
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (!TextUtils.isEmpty(mEtSearch.getText())) {
                currentPage += 1;
                mPresenter.onSearchEvent(mEtSearch.getText().toString(), currentPage, 20, mSearchType);

                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, mEtSearch.getText().toString());
            } else {
                mRefreshLayout.finishLoadMore();
            }
        });

        // The panel is cleared right away here, and cleared again with a toast when the presenter
        // reports success in onDeleteSearchHistorySuccess.
        search_history_view.setDeleteHistoryListener(new SearchHistotyView.IOnDeleteHistoryListener() {
            @Override
            public void onDeleteHistory() {
                //删除 历史口令
                mSearchHistoryKeywordPresenter.deleteSearchHistory(functionNameFlag, userUniqueFlag);
                //视图清空
                search_history_view.clearData();
            }
        });
        // A history chip fills the box, puts the cursor at the end, records the keyword again and
        // searches from page 0. The panel is hidden once results arrive.
        search_history_view.setFlowLayoutItem(new Flowlayout.IOnFlowLayoutItemClick() {
            @Override
            public void onFlowLayoutItemClick(String str) {
                mEtSearch.setText(str);
                mEtSearch.setSelection(str.length());

                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, str);

                currentPage = 0;
                mPresenter.onSearchEvent(str, currentPage, 20, mSearchType);
            }
        });

        // Turning null into "" keeps the key from starting with "null". With appId "" the lookup
        // key is just the company id.
        if(appId == null){
            appId = "";
        }
        // greenDAO's unique() yields null when no row matches; onSearchItemClick then falls back
        // to the intent extras.
        localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                .where(ModuleDao.Properties.AppId.eq(appId + GlobalInfoOA.getInstance().getCompanyId()))
                .unique();
    }

    @OnClick(R.id.btn_cancel)
    public void cancle(View view) {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled. The keyboard is hidden first, and an empty box stops
        // there with no search and no history entry.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String content = mEtSearch.getText().toString();
            if (!TextUtils.isEmpty(content)) {

                search_history_view.setVisibility(View.GONE);

                // Page is reset so the reply replaces the current rows instead of appending.
                currentPage = 0;
                mPresenter.onSearchEvent(content, 0, 20, mSearchType);

                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, content);
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @OnClick(R.id.ll_search_type)
    public void onButtonClick(View view) {
        FloatMenu floatMenu = new FloatMenu(this);

        // Menu positions 0 to 3 line up with the mSearchType values that setTvSearchTextViewText
        // understands, so the tapped position is stored directly as the type.
        floatMenu.items(getString(R.string.string_tobe_approval),getString(R.string.string_have_been_approval),getString(R.string.string_my_start_approval),getString(R.string.string_cc_me));
        floatMenu.setCheckTextString(tvSearchType.getText().toString());
        point.x = 0;
        point.y = 150;
        floatMenu.show(point);

        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Picking the type already shown does nothing, so no repeat search is made.
                if (mSearchType == position)
                    return;

                mSearchType = position;

                // This also switches functionNameFlag, so the history calls below use the new
                // type's flag.
                setTvSearchTextViewText(position);//设置文字

                String content = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Old rows are cleared before searching the new type from page 0. With no
                    // keyword, the new type's history is shown instead.
                    mAdapter.clearData();
                    currentPage = 0;
                    mPresenter.onSearchEvent(content, currentPage, 20, mSearchType);

                    mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, content);
                } else {
                    search_history_view.setVisibility(View.VISIBLE);
                    mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag, userUniqueFlag);
                }

            }
        });
    }

    /**
     * Sets both the label and the history flag for a type. Values outside 0 to 3 leave both
     * unchanged.
     */
    private void setTvSearchTextViewText(int searchType) {
        if (searchType == 0) {
            tvSearchType.setText(getString(R.string.string_tobe_approval));
            functionNameFlag = "00000003.00000001";
        } else if (searchType == 1) {
            tvSearchType.setText(getString(R.string.string_have_been_approval));
            functionNameFlag = "00000003.00000002";
        } else if (searchType == 2) {
            tvSearchType.setText(getString(R.string.string_my_start_approval));
            functionNameFlag = "00000003.00000003";
        } else if (searchType == 3) {
            tvSearchType.setText(getString(R.string.string_cc_me));
            functionNameFlag = "00000003.00000004";
        }
    }

    /**
     * Saves the raw screen position of every touch-down, then passes the event on so normal
     * dispatch continues.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
            LogUtils.d("zuobiao", "位置是：" + (int) ev.getRawX() + "Y坐标：" + (int) ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void showChangeMarkStatusResult(ResponseObject response, String id, int key) {

    }

    @Override
    public void showSearchResult(SearchApprovalVo approvalVo) {
        search_history_view.setVisibility(View.GONE);
        mRecyclerView.scrollToPosition(0);
        // Replaces the rows, passing the current box text along with them.
        mAdapter.setData(approvalVo.getList(), mEtSearch.getText().toString());
    }

    @Override
    public void onSearchItemClick(ApprovalForm bean) {
        Intent intent = new Intent(this, ApprovalDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("status", bean.getStatus());
        intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
        intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
        intent.putExtra("name", bean.getWorkflowName());

        // With a module, ionicUrl is chosen by channel: "release" gives the release URL, and any
        // other value gives the test one. ionicKey is the intent's key if it is non-empty, else
        // the module's key if that is non-empty, else the key from the module's jump info.
        if (localModule != null){
            intent.putExtra("url", localModule.getUrl());
            if (ApiUtils.getInstance().getChannel().equals("release")) {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
            } else {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
            }
            intent.putExtra("appId", localModule.getId());
            intent.putExtra("ionicKey", TextUtils.isEmpty(ionicKey) ? TextUtils.isEmpty(localModule.getIonicKey())?localModule.getAppJumpInfoBean().getIonicKey():localModule.getIonicKey(): ionicKey);
        }else{
            // Without a module, the intent extras are passed through unchanged and no "url" extra
            // is set; appId may be "" here after the null check in initData.
            intent.putExtra("icon", icon);
            intent.putExtra("appId", appId);
            intent.putExtra("ionicKey", ionicKey);
            intent.putExtra("ionicUrl", ionicUrl);
        }

        // Request code 77 identifies this detail launch.
        startActivityForResult(intent, 77);
    }

    @Override
    public void authorizationAction(String type, boolean result, String msg) {

    }

    @Override
    public void showAuthorizationActionLoading() {

    }

    @Override
    public void showValidatePasswordResult(ResponseObject response) {

    }

    @Override
    public void onShowApprovalProgress() {

    }

    /**
     * Page index shared by every search path. 0 means the next reply replaces the list, and
     * anything higher means it is appended.
     */
    int currentPage;

    @Override
    public void showApprovalFormList(boolean isFirstPage, int totalPages, ApprovalFormVo approvalFormVo, boolean hasData) {
        search_history_view.setVisibility(View.GONE);
        // Both animations are stopped whichever action started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Replace or append is decided by currentPage, not by the isFirstPage argument. A first
        // page also scrolls back to the top.
        if (currentPage == 0) {
            mRecyclerView.scrollToPosition(0);
            mAdapter.setData(approvalFormVo.getRows(), mEtSearch.getText().toString());
        } else {
            mAdapter.addData(approvalFormVo.getRows());
        }

    }

    @Override
    public void onLoadApprovalCompalete() {

    }

    @Override
    public void onShowOrHide(boolean isVisable) {

    }

    @Override
    public void onSelected(int position) {

    }

    @Override
    public void onSearchHistoryList(List<String> list) {
        // A null reply leaves the chips already shown in place.
        if (list != null) {
            search_history_view.setData(list);
        }
    }

    @Override
    public void onDeleteSearchHistorySuccess() {
        ToastUtils.showToast(getApplicationContext(),getString(R.string.a000005));
        search_history_view.clearData();
    }

    @Override
    public void showBatchApprovalResult(ResponseObject<ErrorFormBean> baseBeanResponseObject) {

    }

    @Override
    public void showChangeUnreadStatusResult(ResponseObject response, String formInstanceId) {

    }

    @Override
    public void showChangeFocusStatusResult(ResponseObject baseObjectResponseObject, String formInstanceId) {

    }

    @Override
    public void showSaveSealDataResult(List<SealDataBean> sealDataBeanList) {

    }

    @Override
    public void showApprovalUnreadCount(ApprovalReadCountBean approvalReadCountBean) {

    }
}
