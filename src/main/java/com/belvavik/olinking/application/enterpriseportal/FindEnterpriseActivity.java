/*
 * Drives a search screen that lists either services or enterprises, chosen by the searchType extra
 * (1 selects services; any other value selects enterprises). Typed terms are kept as a per-user
 * history list in SPUtils. That history is shown newest-first in the flow layout and reloaded each
 * time the search box is tapped. Industry and two-level area panels set the industry, province and
 * city filters. Every typed search, history tap, filter pick, refresh or page load goes through
 * getSearchList to the presenter. The presenter answers through the FindListView callbacks, which
 * fill the filter lists and the result adapter and update the paging counters.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.IndustryBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.AreaAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.CityAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.FindServiceAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.IndustryAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.FindCooprationPartnerListPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.FindListView;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 功能描述：搜一搜
 *
 */
public class FindEnterpriseActivity extends AbstractBaseActivity implements
    TextView.OnEditorActionListener, FindListView,
    FindListView.FindIndustryView, IndustryAdapter.OnIndustryItemClickListener,
    CityAdapter.OnCityItemClickListener, AreaAdapter.OnAreaItemClickListener,
    FindServiceAdapter.OnFineItemClickListener {

  @BindView(R.id.title_view)
  TitleView title_view;
  /**
   * Tracks whether the area panel is toggled open; AreaLayoutGone always resets it, so every close
   * path keeps it in step with the panel.
   */
  private boolean isAreaWindowOpen;
  @BindView(R.id.ll_his_search_content)
  LinearLayout ll_his_search_content;
  @BindView(R.id.flow_layout)
  Flowlayout flow_layout;
  @BindView(R.id.iv_jiantou1)
  ImageView iv_jiantou1;
  @BindView(R.id.iv_jiantou2)
  ImageView iv_jiantou2;
  @BindView(R.id.recyclerView_industry)
  RecyclerView recyclerView_industry;
  @BindView(R.id.ll_list_popupwindow)
  LinearLayout ll_list_popupwindow;
  @BindView(R.id.recyclerView_one)
  RecyclerView recyclerView_one;
  @BindView(R.id.recyclerView_two)
  RecyclerView recyclerView_two;
  @BindView(R.id.ll_window_parent)
  LinearLayout ll_window_parent;
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.tv_no_result_font)
  TextView tv_no_result_font;
  @BindView(R.id.rv_recyclerview_search_result)
  RecyclerView rv_recyclerview_search_result;
  /**
   * Names for the industry panel, filled by showIndustryList with "全部行业" first; it is appended to,
   * never cleared, in this class.
   */
  private List<String> mListOfIndustry = new ArrayList<>();
  /**
   * Gets province names in showAreaList, and is cleared and refilled with twenty generated entries
   * on each area-button click.
   */
  private List<String> mListOfArea = new ArrayList<>();
  private List<String> mListOfProvins;
  @BindView(R.id.rl_no_data)
  RelativeLayout rl_no_data;
  private Context context;
  /**
   * Search history as stored, oldest-first; SPUtils may return null, which every reader here
   * checks before use.
   */
  private List<String> flowlayoutDataList = new ArrayList<>();
  /**
   * 1 means service search, anything else enterprise search; it picks the title, the history key
   * and the detail screen, and is passed to the presenter and the result adapter.
   */
  private int searchType;
  /**
   * Province filter; null means no filter, and getSearchList turns the "全部" label into null, while
   * position-0 clicks set it to an empty string instead.
   */
  private String mSearchArea;
  private String mSearchCity;
  private IndustryAdapter industryAdapter;
  private CityAdapter cityAdapter;
  private AreaAdapter areaAdapter;
  private FindCooprationPartnerListPresenter mFindPresenter;
  private FindServiceAdapter findServiceAdapter;
  private String mSearchIndustry;
  private int currentPage = 1;//页码
  /**
   * Taken from each server response; load-more only requests another page while currentPage is
   * below it.
   */
  private int totalPage = 1;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smart_refresh_layout;
  /**
   * Remembers whether the pending request appends a page, so showConcernList knows to append
   * rather than replace.
   */
  private boolean isLoadMore;

  /**
   * Intent extra key written by start and read back in initData.
   */
  public static String searchTypeKey = "searchType";

  public static void start(Context context,int searchType) {
    Intent intent = new Intent(context, FindEnterpriseActivity.class);
    intent.putExtra(searchTypeKey,searchType);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_find_enterprise);
  }

  @Override
  public void initData() {
    context = this;
    Intent intent = getIntent();
    searchType = intent.getIntExtra(searchTypeKey, 0);//默认为搜索企业

    findServiceAdapter = new FindServiceAdapter(this);
    findServiceAdapter.setOnFindItemClickListener(this);
    rv_recyclerview_search_result.setLayoutManager(new LinearLayoutManager(context));
    rv_recyclerview_search_result.scrollToPosition(0);
    rv_recyclerview_search_result.addItemDecoration(
        new DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL));
    rv_recyclerview_search_result.setAdapter(findServiceAdapter);

    //初始化adapter
    industryAdapter = new IndustryAdapter(this, IndustryAdapter.AreaAdapterType.INDUSTRY);
    cityAdapter = new CityAdapter(this, CityAdapter.AreaAdapterType.AREA);
    areaAdapter = new AreaAdapter(this, AreaAdapter.AreaAdapterType.PROVINS);
    //设置adapter的点击事件
    industryAdapter.setOnItemClickListener(this);
    cityAdapter.setOnItemClickListener(this);
    areaAdapter.setOnItemClickListener(this);
    //设置recyclerview
    //全部行业
    recyclerView_industry.setLayoutManager(new LinearLayoutManager(this));
    //地区筛选
    recyclerView_one.setLayoutManager(new LinearLayoutManager(this));
    recyclerView_two.setLayoutManager(new LinearLayoutManager(this));

    // The history key is a type prefix plus the current user id, so each user and each search type
    // has its own list.
    if (searchType == 1) {
      title_view.setTitleText(context.getString(R.string.find_service));
      flowlayoutDataList = SPUtils.getDataListWithClass(context,
          "findServiceDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
    } else {
      title_view.setTitleText(context.getString(R.string.find_enterprise));
      flowlayoutDataList = SPUtils.getDataListWithClass(context,
          "findEnterpriseDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
    }
    if (flowlayoutDataList != null) {
      // History is stored oldest-first, so reversing in place puts the latest term first; the
      // reversed copy is only displayed, never saved back.
      Collections.reverse(flowlayoutDataList);
      flow_layout.setData(flowlayoutDataList);
    }

    // The no-result view draws its text resource as a glyph from this asset font.
    Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
    tv_no_result_font.setTypeface(typeface);
    tv_no_result_font.setText(getResources().getString(R.string.xE62B));
    //     进去展示历史搜索框
    ll_his_search_content.setVisibility(View.VISIBLE);
    et_search.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
    et_search.setOnEditorActionListener(this);
    // Tapping the box reloads history from storage so terms saved since the last display appear.
    // Old chips are removed before setData so none are shown twice. It also hides the results and
    // both filter panels.
    et_search.setOnClickListener(v -> {
      if (searchType == 1) {
        flowlayoutDataList = SPUtils.getDataListWithClass(context,
            "findServiceDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
      } else {
        flowlayoutDataList = SPUtils.getDataListWithClass(context,
            "findEnterpriseDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
      }
      if (flowlayoutDataList != null) {
        flow_layout.removeAllViews();
        Collections.reverse(flowlayoutDataList);
        flow_layout.setData(flowlayoutDataList);
      }
      ll_his_search_content.setVisibility(View.VISIBLE);
      smart_refresh_layout.setVisibility(View.GONE);
      AreaLayoutGone();
      industryLayoutGone();
    });


    // A history chip runs a fresh, non-appending search with its term; stored history order is
    // only rewritten by onEditorAction.
    flow_layout.setOnFlowLayoutItemClick(new Flowlayout.IOnFlowLayoutItemClick() {
      @Override
      public void onFlowLayoutItemClick(String name) {
        hideSoftInput();
        et_search.setText(name);
        // Puts the cursor after the inserted term.
        et_search.setSelection(name.length());
        getSearchList(name, false);
        FindEnterpriseActivity.this.addActionEvent("搜索记录", 2);
      }
    });

    smart_refresh_layout.setEnablePureScrollMode(false);
    smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));
    smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {

        // Pull-to-refresh clears the shown rows and restarts from page 1 with the current box text
        // and filters.
        refreshLayout.getLayout().postDelayed(() -> {
          currentPage = 1;
          findServiceAdapter.clearData();
          getSearchList(et_search.getText().toString(),false);
        }, 0);

      }
    });

    smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // After a one-second delay the next page is requested only if one exists. Example: page 2
        // of 3 requests page 3 in append mode. At page 3 of 3, dismissLoading just stops the
        // spinner.
        refreshLayout.getLayout().postDelayed(() -> {
          if (currentPage < totalPage) {
            currentPage++;
            getSearchList(et_search.getText().toString(),true);
          } else {
            dismissLoading();
          }
        }, 1000);
      }
    });

    // The activity is both context and view for the presenter. Three requests start at once:
    // industries, areas, and an empty-keyword service list for page 1. Their results arrive via
    // the show callbacks.
    mFindPresenter = new FindCooprationPartnerListPresenter(this, this);
    mFindPresenter.getIndustryList();
    mFindPresenter.getAreaList();
    mFindPresenter.getServiceList("", 1, false);
  }

  /**
   * Stops both refresh and load-more animations; setNoMoreData(false) keeps load-more able to fire
   * again, so the last page is detected by the currentPage check instead.
   */
  @Override
  public void dismissLoading() {
    smart_refresh_layout.finishRefresh();
    smart_refresh_layout.setNoMoreData(false);
    smart_refresh_layout.finishLoadMore();
  }


  /**
   * Each button first closes the other panel, so at most one filter panel is open at a time.
   */
  @OnClick({R.id.ll_all_industry, R.id.ll_area})
  public void onBtnClick(View v) {
    switch (v.getId()) {
      case R.id.ll_all_industry:
        hideSoftInput();
        isAreaWindowOpen = false;
        AreaLayoutGone();
        // The industry panel toggles on its RecyclerView's visibility, while the area panel
        // toggles on isAreaWindowOpen.
        if (recyclerView_industry.getVisibility() == View.VISIBLE) {
          industryLayoutGone();//收起关闭
        } else {
          industryLayoutVisible(mListOfIndustry);
        }
        this.addActionEvent("全部行业", 2);
        break;
      case R.id.ll_area:
        hideSoftInput();
        //先隐藏全部行业面板
        industryLayoutGone();
        if (isAreaWindowOpen) {
          isAreaWindowOpen = false;
          AreaLayoutGone();//收起关闭
        } else {
          isAreaWindowOpen = true;
          AreaLayoutVisible();
        }
        // Both area adapters are reattached on every click, whether the panel is opening or
        // closing.
        recyclerView_one.setAdapter(areaAdapter);
        recyclerView_two.setAdapter(cityAdapter);
        // These generated lists are rebuilt on every click but never handed to an adapter here;
        // the panels get their data from showAreaList and onAreaItemClick.
        mListOfProvins = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
          mListOfProvins.add("广州市广州市" + i);
        }
        mListOfArea.clear();
        for (int i = 0; i < 20; i++) {
          mListOfArea.add("天河区天河区" + i);
        }
        this.addActionEvent("所在地区", 2);

    }

  }

  /*
   * 选择行业布局隐藏
   * */
  public void industryLayoutGone() {
    // The arrow is only rotated back when the panel is actually visible, so its rotation stays
    // matched to the panel state.
    if (recyclerView_industry.getVisibility() == View.VISIBLE) {
      ObjectAnimator.ofFloat(iv_jiantou1, "rotation", 180f, 0f)
          .setDuration(100)
          .start();
      recyclerView_industry.setVisibility(View.GONE);
    }
  }

  /*
   * 选择行业布局显示
   * */
  public void industryLayoutVisible(List<String> list) {
    // Always animates and resets the adapter data; onBtnClick checks visibility before calling it.
    ObjectAnimator.ofFloat(iv_jiantou1, "rotation", 0f, 180f)
        .setDuration(100)
        .start();
    recyclerView_industry.setVisibility(View.VISIBLE);
    recyclerView_industry.setAdapter(industryAdapter);
    industryAdapter.setData(list);
  }

  /*
   * 选择所在地区布局隐藏
   * */
  public void AreaLayoutGone() {
    if (ll_list_popupwindow.getVisibility() == View.VISIBLE) {
      ObjectAnimator.ofFloat(iv_jiantou2, "rotation", 180f, 0f)
          .setDuration(100)
          .start();
      ll_list_popupwindow.setVisibility(View.GONE);
    }
    // Reset even when the panel was already hidden, since several handlers call this just to be
    // sure it is closed.
    isAreaWindowOpen = false;
  }

  /*
   * 选择所在地区布局显示
   * */
  public void AreaLayoutVisible() {
    // Opening only animates from GONE, so a second call on an open panel does nothing.
    if (ll_list_popupwindow.getVisibility() == View.GONE) {
      ObjectAnimator.ofFloat(iv_jiantou2, "rotation", 0f, 180f)
          .setDuration(100)
          .start();
      ll_list_popupwindow.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is handled; returning false leaves the event to default handling
    // as well.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(
          getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
      String searchContent = et_search.getText().toString();
      // An empty term searches with no keyword under the current filters and leaves history
      // untouched.
      if (TextUtils.isEmpty(searchContent)) {
        getSearchList(searchContent, false);
        hideSoftInput();
      } else {
        // A non-empty term reloads history from storage, updates it, and saves it before the
        // search is sent.
        ll_his_search_content.setVisibility(View.GONE);
        if (searchType == 1) {
          flowlayoutDataList = SPUtils.getDataListWithClass(context,
              "findServiceDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
        } else {
          flowlayoutDataList = SPUtils.getDataListWithClass(context,
              "findEnterpriseDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class);
        }
        if (flowlayoutDataList == null) {
          flowlayoutDataList = new ArrayList<>();
        }
        // History is stored oldest-first and capped at five: when full and the term is new, the
        // oldest entry at index 0 is dropped before the new term is appended. Example: [a,b,c,d,e]
        // searching f gives [b,c,d,e,f].
        if (flowlayoutDataList.size() == 5 && !flowlayoutDataList.contains(searchContent)) {
          flowlayoutDataList.remove(0);
        }
        // A repeated term is moved to the end. Example: [a,b,c] searching b gives [a,c,b]. Since
        // the size check above skips removal for a contained term, the list stays at five or
        // fewer.
        if (flowlayoutDataList.contains(searchContent)) {
          flowlayoutDataList.remove(searchContent);
        }
        flowlayoutDataList.add(searchContent);
        if (searchType == 1) {
          SPUtils.setDataList(context,
              "findServiceDataKey" + GlobalInfoOA.getInstance().getUserId(), flowlayoutDataList);
        } else {
          SPUtils.setDataList(context,
              "findEnterpriseDataKey" + GlobalInfoOA.getInstance().getUserId(), flowlayoutDataList);
        }
        getSearchList(searchContent, false);
        hideSoftInput();
        this.addActionEvent("搜索", 2);
      }
    }
    return false;
  }

  /**
   * 功能描述：隐藏输入法
   */
  private void hideSoftInput() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Does nothing when no view has focus, since there is no window token to pass.
    if (imm == null || getCurrentFocus() == null) {
      return;
    }
    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
  }


  /**
   * 功能描述：查询数据
   */
  public void getSearchList(String searchContent,boolean isLoadMore) {
    // Kept for showConcernList, which runs later when the presenter replies.
    this.isLoadMore = isLoadMore;
    // A fresh search restarts at page 1, while load-more keeps the page already advanced by the
    // listener.
    if (!isLoadMore) {
      currentPage = 1;
    }

    // Select-all labels are overwritten with null in the fields themselves. Example: picking
    // "全部行业" stores that label, and here it becomes null, so no industry filter is sent.
    if ("全部行业".equals(mSearchIndustry)) {
      mSearchIndustry = null;
    }
    if ("全部".equals(mSearchArea)) {
      mSearchArea = null;
    }
    if ("全部地区".equals(mSearchCity)) {
      mSearchCity = null;
    }

    mFindPresenter.getFindList(searchContent, currentPage, mSearchIndustry, mSearchArea, mSearchCity,"", searchType);
  }

  @Override
  public void onAreaItemClick(AreaBean areaBean, int position) {
    // Position 0 is the "全部" entry prepended by showAreaList. It clears province and city to empty
    // strings, closes the panels, empties the city list and searches at once.
    if (position == 0) {
      //全部地区
      mSearchArea = "";
      mSearchCity = "";
      AreaLayoutGone();
      industryLayoutGone();
      isAreaWindowOpen = false;
      cityAdapter.setData(new ArrayList<>());
      getSearchList(et_search.getText().toString(), false);
    } else {
      // Any other province only fills the city list and sets the province; the search waits for a
      // city pick. A province with no cities changes nothing.
      AreaBean.CityBean cityBean = new AreaBean.CityBean();
      cityBean.setName("全部地区");
      // Copied so that prepending "全部地区" does not alter the province's own city list.
      List<AreaBean.CityBean> cityBeans = new ArrayList<>(areaBean.getItems());
      if (!cityBeans.isEmpty()) {
        cityBeans.add(0, cityBean);
        cityAdapter.setData(cityBeans);
        mSearchArea = areaBean.getName();
      }
    }
  }

  @Override
  public void showConcernList(InvoiceListOuterDataBean<FindEnterpriseBean> listOuterDataBean) {
    // Server page numbers overwrite the local counters, so a later load-more continues from what
    // the server reports.
    totalPage = listOuterDataBean.getTotalPage();
    currentPage = listOuterDataBean.getCurrentPage();
    ll_his_search_content.setVisibility(View.GONE);
    List<FindEnterpriseBean> listDatas = listOuterDataBean.getData();
    // Since && binds first, rows are shown when appending (even an empty page keeps the earlier
    // rows) or when the page has data; otherwise the no-data view replaces the list.
    if (isLoadMore || listDatas != null && listDatas.size() != 0) {
      rl_no_data.setVisibility(View.GONE);
      smart_refresh_layout.setVisibility(View.VISIBLE);
      findServiceAdapter.setDatas(listOuterDataBean.getData(),
              et_search.getText().toString(), isLoadMore, searchType);
    } else {
      rl_no_data.setVisibility(View.VISIBLE);
      smart_refresh_layout.setVisibility(View.GONE);
    }

  }

  @Override
  public void showPartnerList(InvoiceListOuterDataBean<FindEnterpriseBean> listOuterDataBean,
      boolean b) {
  }

  @Override
  public void showIndustryList(List<IndustryBean> industryBeans) {
    // A null list is ignored. "全部行业" is prepended so the first panel row selects all industries,
    // which getSearchList then sends as null.
    if (industryBeans == null) {
      return;
    }
    IndustryBean bean = new IndustryBean();
    bean.setName("全部行业");
    industryBeans.add(0, bean);
    for (IndustryBean industryBean : industryBeans) {
      mListOfIndustry.add(industryBean.getName());
    }
  }

  @Override
  public void showAreaList(List<AreaBean> areaBeans) {
    // Names are collected before "全部" is prepended, so mListOfArea holds real provinces only.
    if (areaBeans.isEmpty()) {
      return;
    }
    for (AreaBean areaBean : areaBeans) {
      mListOfArea.add(areaBean.getName());
    }
    // The prepended "全部" entry is what onAreaItemClick treats as position 0. The city list starts
    // as its item list with "全部地区" added in front.
    AreaBean quanbu = new AreaBean();
    quanbu.setName("全部");
    areaBeans.add(0, quanbu);
    areaAdapter.setData(areaBeans);
    AreaBean.CityBean cityBean = new AreaBean.CityBean();
    cityBean.setName("全部地区");
    List<AreaBean.CityBean> cityBeans = areaBeans.get(0).getItems();
    cityBeans.add(0, cityBean);
    cityAdapter.setData(cityBeans);
  }

  @Override
  public void onCityItemClick(AreaBean.CityBean cityBean, int position) {
    // Position 0 is the "全部地区" row, which clears the city filter to an empty string. Either way
    // the panels close and a fresh search runs.
    if (position == 0) {
      //全部地区
      mSearchCity = "";
    } else {
      mSearchCity = cityBean.getName();
    }
    AreaLayoutGone();
    industryLayoutGone();
    isAreaWindowOpen = false;
    getSearchList(et_search.getText().toString(), false);
  }

  @Override
  public void onIndustryItemClick(String itemData, IndustryAdapter.AreaAdapterType type) {
    //此处为全部行业的点击
    AreaLayoutGone();
    industryLayoutGone();
    // The picked name becomes the filter; the select-all row is turned into null by getSearchList.
    mSearchIndustry = itemData;
    getSearchList(et_search.getText().toString(), false);
  }

  @Override
  public void onFindItemClick(FindEnterpriseBean data) {
    // Services open their detail screen with the company id and the item id, while enterprises
    // open their home page with the item id alone.
    if (searchType == 1) {
      ServiceDetailActivity.start(context, data.getCompany().getId(), data.getId());
      this.addActionEvent("服务列表", 2);
    } else {
      EnterpriseHomePageActivity.start(context, data.getId());
      this.addActionEvent("企业列表", 2);
    }
  }


}
