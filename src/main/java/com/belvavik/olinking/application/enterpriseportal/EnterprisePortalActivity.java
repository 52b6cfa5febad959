/*
 * Drives an enterprise feed screen: a paged list of dynamic entries loaded through
 * EnterprisePlazaPresenter, a local two-image banner, three filter tabs and three entry tiles that
 * open other activities. Each fetch passes a page number and a type code (3, 1 or 2, one per tab).
 * Results come back through showEnterprisePlazaConcernList, which stores the server's current page
 * and derives the page count that the load-more listener checks. isRefresh records whether the
 * user left for a screen that should trigger a page-1 reload of the current type when this
 * activity resumes.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.impl.CompanyNewsFragment;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterprisePlazaListBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.EnterprisePlazaListAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.EnterprisePlazaPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.EnterprisePlazaView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.utils.BannerImageLoaderForRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the list adapter's item-click listener, so both fetched
 * data and row taps come back into this activity.
 */
public class EnterprisePortalActivity extends AbstractBaseActivity implements EnterprisePlazaListAdapter.OnItemClickListener, EnterprisePlazaView{

    @BindView(R.id.ll_find_enterprise)
    LinearLayout ll_find_enterprise;
    @BindView(R.id.ll_find_service)
    LinearLayout ll_find_service;
    @BindView(R.id.ll_find_partner)
    LinearLayout ll_find_partner;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.tv_my_concen)
    TextView tv_my_concen;
    @BindView(R.id.tv_partner_dynamic)
    TextView tv_partner_dynamic;
    @BindView(R.id.tv_all_dynamic)
    TextView tv_all_dynamic;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    private EnterprisePlazaListAdapter mAdapter;
    private Context context;
    private EnterprisePlazaPresenter enterprisePlazaPresenter;
    /**
     * Page of the active list. It starts at 1, is reset to 1 on each tab switch, and is
     * overwritten by the server's value on each non-empty response.
     */
    private int currentPage = 1;
    /**
     * Page count derived from the last non-empty response. It stays 0.0 until one arrives, so a
     * load-more before then only stops the footer.
     */
    private double totalPage;
    /**
     * Set when leaving for the concerned-list or find screens and cleared when opening a detail;
     * onResume reloads only while it is true.
     */
    private boolean isRefresh;
    /**
     * Type code sent with paged and resume fetches. 3 is the default and matches the all-dynamics
     * tab; 1 and 2 match the other two tabs.
     */
    private int currentDynamicType = 3;

    @Override
    public void initView() {
        setContentView(R.layout.activity_enterprise_portal);
    }

    @Override
    public void initData() {
        addActionEvent("企业广场", 0);
        enterprisePlazaPresenter = new EnterprisePlazaPresenter(this);

        // The listener reads context only when the icon is clicked, after the assignment below has
        // run.
        titleView.setIVRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyConcernEnterPeriseActivity.start(context);
                isRefresh = true;
                addActionEvent("我关注的企业", 1);
            }
        });


        // Assigned here because the adapter, layout manager and divider built next all take it.
        context = this;
        mAdapter = new EnterprisePlazaListAdapter(context, true);
        mAdapter.setOnItemClickListener(this);

        CompanyNewsFragment.MyLinearLayoutManager mLayoutManager = new CompanyNewsFragment.MyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        //获取默认全部
        enterprisePlazaPresenter.getEnterprisePlazaList(currentPage,3);

        // The banner shows two bundled drawables, passed as resource ids rather than URLs, and
        // cycles through them automatically.
        List<Integer> list_path = new ArrayList<>();
        //本地
        list_path.add(R.mipmap.enterprise_banner_default_pic_1);
        list_path.add(R.mipmap.enterprise_banner_default_pic_2);
        banner.setImageLoader(new BannerImageLoaderForRes()).setImages(list_path).start();
        banner.isAutoPlay(true);
        banner.startAutoPlay();

        // Pure scroll mode is off and a Material header is installed, but no refresh listener is
        // set here, so only the load-more listener below starts a fetch.
        smart_refresh_layout.setEnablePureScrollMode(false);

        smart_refresh_layout.setRefreshHeader(new MaterialHeader(context));

        // Load-more waits one second, then requests the next page only while currentPage is below
        // totalPage. For example, a total of 45 gives totalPage = ceil(45 / 20.0) = 3. From page 2
        // it requests page 3; on page 3 it only calls dismissLoading to stop the footer.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPage != totalPage && currentPage < totalPage) {
                            currentPage = currentPage + 1;
                            enterprisePlazaPresenter.getEnterprisePlazaList(currentPage,currentDynamicType);
                        } else {
                            dismissLoading();
                        }
                    }
                }, 1000);
            }
        });
    }


    /**
     * Stops both the header and footer animations and sets the no-more-data flag back to false, so
     * a later pull can start load-more again. It runs before every response is handled and when no
     * further page exists.
     */
    @Override
    public void dismissLoading() {
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.setNoMoreData(false);
        smart_refresh_layout.finishLoadMore();
    }


    /**
     * One handler serves the three tabs and three tiles. A tab highlights itself, stores its type
     * code, resets the page to 1 and fetches page 1 of that type. A tile opens its screen and sets
     * isRefresh so the list reloads on return.
     */
    @OnClick({R.id.tv_my_concen, R.id.tv_all_dynamic, R.id.ll_find_enterprise, R.id.ll_find_partner, R.id.ll_find_service, R.id.tv_partner_dynamic})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_dynamic:
                //切换选中全部高亮
                setTextView(tv_all_dynamic);
                //获取全部企业动态数据
                currentDynamicType = 3;
                currentPage = 1;
                enterprisePlazaPresenter.getEnterprisePlazaList(currentPage,3);
                addActionEvent("全部动态", 1);
                break;

            case R.id.tv_my_concen:

                setTextView(tv_my_concen);

                List<EnterprisePlazaListBean> mDatas=new ArrayList<>();
                for (int i=0;i<2;i++){
                    EnterprisePlazaListBean bean=new EnterprisePlazaListBean();
                    bean.setTitle("megn");
                    bean.setTime("2011-3-8");
                    bean.setSummary("这是一个公告");
                    bean.setImage("00_20190719_jpg_002019071910325199004621816580");
                    mDatas.add(bean);
                }

                //获取关注的数据

                currentDynamicType = 1;
                currentPage = 1;
                enterprisePlazaPresenter.getEnterprisePlazaList(currentPage,1);
                addActionEvent("我关注的动态", 1);
                break;

            case R.id.tv_partner_dynamic:
                //切换合作伙伴动态高亮
                setTextView(tv_partner_dynamic);

                currentDynamicType = 2;
                currentPage = 1;
                enterprisePlazaPresenter.getEnterprisePlazaList(currentPage,2);
                addActionEvent("合作伙伴动态", 1);
                break;

            case R.id.ll_find_enterprise:
                // The enterprise and service tiles both open FindEnterpriseActivity and differ
                // only in the second argument: 0 here and 1 for the service tile.
                FindEnterpriseActivity.start(context, 0);
                addActionEvent("找企业", 1);
                isRefresh = true;

                break;
            case R.id.ll_find_partner:
                FindCooprationPartnerActivity.start(context);
                isRefresh = true;
                addActionEvent("找合作伙伴", 1);
                break;
            case R.id.ll_find_service:
                FindEnterpriseActivity.start(context, 1);
                isRefresh = true;
                addActionEvent("找服务", 1);
                break;
        }
    }

    //让某个tab高亮的方法
    private void setTextView(TextView textView) {
        // Resets all three tabs to grey at 14sp before styling the chosen one black at 16sp. The
        // reset must come first, or the chosen tab would be turned grey again.
        tv_my_concen.setTextColor(getResources().getColor(R.color.textColor_grey_999999));
        tv_partner_dynamic.setTextColor(getResources().getColor(R.color.textColor_grey_999999));
        tv_all_dynamic.setTextColor(getResources().getColor(R.color.textColor_grey_999999));

        tv_my_concen.setTextSize(14);
        tv_partner_dynamic.setTextSize(14);
        tv_all_dynamic.setTextSize(14);

        textView.setTextColor(getResources().getColor(R.color.textColor_black_333333));
        textView.setTextSize(16);
    }


    @Override
    public void showErrorMsg(String err) {

    }

    /**
     * Opens the detail screen with the entry id, its company's id and the employee id held by
     * GlobalInfoOA. Clearing isRefresh means returning from a detail does not reload the list.
     */
    @Override
    public void onItemClick(EnterprisePlazaListBean item) {
        PlazaDynamicDetailActivity.start(context, item.getId(), item.getCompany().getIdX(), GlobalInfoOA.getInstance().getEmpId());
        isRefresh = false;
        addActionEvent("查看企业动态", 1);
    }


    /**
     * Switches the adapter into its no-data state.
     */
    public void setRecyclerViewNoData() {
        List<EnterprisePlazaListBean> mDatas = new ArrayList<>();
        mDatas.add(new EnterprisePlazaListBean());
        mAdapter.setNoData();
    }


    /**
     * 显示企业动态列表
     *
     * @param data
     * @param isLoadMore
     */
    @Override
    public void showEnterprisePlazaConcernList(ResponseObjectOfSecondOneData.DataMapBean data, boolean isLoadMore) {
        // Loading indicators are stopped first so they end even when the response is null or
        // empty.
        dismissLoading();
        // A null response, a null list or an empty list shows the no-data state and leaves
        // currentPage and totalPage unchanged.
        if (data == null||data.getData() == null||data.getData().isEmpty()) {
            setRecyclerViewNoData();
            return;
        }

        currentPage = data.getCurrentPage();
        // The page size is taken as 20, and the 20.0 literal forces floating-point division so the
        // ceiling counts a partial last page. For example, a total of 41 gives ceil(2.05) = 3
        // pages.
        totalPage = Math.ceil(data.getTotal() / 20.0);

        // The adapter receives the fetched list, an empty string and the server's page number.
        mAdapter.setDatas(data.getData(),"",currentPage);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before initData has created the presenter. isRefresh
        // starts false, so nothing reloads until the user has opened one of the flagged screens.
        if (enterprisePlazaPresenter != null && isRefresh) {
            enterprisePlazaPresenter.getEnterprisePlazaList(1,currentDynamicType);
        }
    }
}
