/*
 * Shows one company's home page: a profile header with a follow button, an optional
 * partner-application section, a four-column window grid, an image banner, and a tabbed area
 * listing at most three news or service entries. initData shows any cached profile for companyId
 * and loads the news tab, and each onResume asks the profile presenter to reload.
 * showProfileDetail fills the header, enables the buttons and stores the profile in SPUtils; the
 * tab lists are cached the same way under their own keys. The current tab lives in
 * lookMoreDynamicFlag, and the follow state lives in the follow button's label, which onBtnClick
 * and onBackPressed both read.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.TitleWebActivity;
import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.EnterpriseWindowAdapter;
import com.belvavik.olinking.application.enterpriseportal.presenter.ConcernListPresenter;
import com.belvavik.olinking.application.enterpriseportal.presenter.DynamicsServicePresenter;
import com.belvavik.olinking.application.enterpriseportal.presenter.EnterpriseProfilePresenter;
import com.belvavik.olinking.application.enterpriseportal.view.ConcernListView;
import com.belvavik.olinking.application.enterpriseportal.view.DynamicListView;
import com.belvavik.olinking.application.enterpriseportal.view.ProfileDetailView;
import com.belvavik.olinking.application.enterpriseportal.view.ServiceListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayoutOfEnterprise;
import com.belvavik.olinking.utils.BannerImageLoader;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 企业主页
 */
public class EnterpriseHomePageActivity extends AbstractBaseActivity implements ProfileDetailView, ConcernListView, EnterpriseWindowAdapter.IOnWindowItemClickListener {
    /**
     * Request code used only by start(Activity, String), so the caller can spot this page's result
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_HOME_PAGE = 33;

    /**
     * The three SPUtils key prefixes are always joined with companyId, so each company gets its
     * own cached profile, news list and service list.
     */
    private static final String SP_COM_PRFOFILE_KEY = "SP_COM_PRFOFILE_KEY";
    private static final String SP_HOME_DYNAMIC_LIST_KEY = "SP_HOME_DYNAMIC_LIST_KEY";
    private static final String SP_HOME_SERVICE_LIST_KEY = "SP_HOME_SERVICE_LIST_KEY";
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_dong_tai)
    TextView tv_dong_tai;
    @BindView(R.id.tv_fu_wu)
    TextView tv_fu_wu;
    @BindView(R.id.tv_look_more_dongtai)
    TextView tv_look_more_dongtai;
    @BindView(R.id.layout_dong_tai_fu_wu)
    LinearLayout layout_dong_tai_fu_wu;
    @BindView(R.id.pv_logo)
    PortraitView pv_logo;

    @BindView(R.id.iv_authentication)
    ImageView iv_authentication;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_discribe)
    TextView tv_discribe;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_look_more_discribe)
    TextView tv_look_more_discribe;
    @BindView(R.id.btn_concern)
    Button btn_concern;
    @BindView(R.id.btn_intent_to_apply)
    Button btn_intent_to_apply;
    @BindView(R.id.ll_apply_content)
    LinearLayout ll_apply_content;
    @BindView(R.id.recycle_view_window)
    RecyclerView recycle_view_window;
    @BindView(R.id.tag_layout)
    TagLayoutOfEnterprise tag_layout;
    @BindView(R.id.ll_home_content)
    LinearLayout ll_home_content;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_enterprise_window_content)
    LinearLayout ll_enterprise_window_content;

    private ProfileDetailBean profileDetailBean;
    private EnterpriseProfilePresenter profilePresenter;
    private ConcernListPresenter concernListPresenter;
    private EnterpriseWindowAdapter enterpriseWindowAdapter;
    private String companyId = "";
    /**
     * Also decides which full list "look more" opens and which row clicks react: news rows only
     * while 0, service rows only while 1.
     */
    private int lookMoreDynamicFlag;//0,代表点击了动态。1代表点击了服务

    private Context context;
    String kkl = "http://pic43.nipic.com/20140712/9159693_193322185000_2.jpg";

    /**
     * Set from the profile's partner field in showProfileDetail; showAdminInfo reads it to decide
     * whether the apply section may show.
     */
    private boolean isPartner;

    /**
     * Fire-and-forget launch; no result is delivered. Java picks the overload by the argument's
     * static type, so a plain Context reference lands here.
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, EnterpriseHomePageActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    /**
     * Same launch as the Context overload, but through startActivityForResult, so onBackPressed's
     * RESULT_OK reaches the caller.
     */
    public static void start(Activity context, String companyId) {
        Intent intent = new Intent(context, EnterpriseHomePageActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivityForResult(intent, REQUEST_CODE_HOME_PAGE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_enterprise_home_page);
    }

    @Override
    public void initData() {
        // Records an analytics event for the page view; every user action below logs its own label
        // pair in the same way.
        sendActionEvent("查看企业主页", "查看企业主页");
        context = this;
        tv_company_name.setText("");
        // An empty extra keeps companyId at its default "", which then also becomes the suffix of
        // every cache key.
        String intentId = getIntent().getStringExtra("companyId");
        if (!intentId.isEmpty()) {
            companyId = intentId;
        }
        concernListPresenter = new ConcernListPresenter(this);
        profilePresenter = new EnterpriseProfilePresenter(this);
        enterpriseWindowAdapter = new EnterpriseWindowAdapter();

        enterpriseWindowAdapter.setOnWindowItemClickListener(this);
        // Four columns, so for example eight windows fill two rows. Nested scrolling is turned off
        // so the grid scrolls with the outer ScrollView.
        GridLayoutManager manager = new GridLayoutManager(context, 4);

        recycle_view_window.setLayoutManager(manager);
        recycle_view_window.setAdapter(enterpriseWindowAdapter);
        recycle_view_window.setHasFixedSize(true);
        recycle_view_window.setNestedScrollingEnabled(false);

        // The follow, apply and "more description" controls stay inert until showProfileDetail has
        // a non-null profile. This keeps btn_intent_to_apply from passing a null
        // profileDetailBean.
        btn_concern.setClickable(false);
        btn_intent_to_apply.setClickable(false);
        tv_look_more_discribe.setClickable(false);

        // A cached profile for this company is drawn at once, before the network reply triggered
        // from onResume replaces it.
        ProfileDetailBean profileDetailBean = (ProfileDetailBean) SPUtils.getObject(context, SP_COM_PRFOFILE_KEY + companyId);
        if (profileDetailBean != null) {
            showProfileDetail(profileDetailBean);
        }
        // false means the initial load does not scroll to the bottom; tab taps pass true.
        getDynamicList(false);
    }


    /**
     * Loads page 1 of the company's news into the shared container through a one-off presenter.
     * isHadLoaded only controls whether the ScrollView jumps to the bottom once the reply arrives.
     */
    public void getDynamicList(boolean isHadLoaded) {
        DynamicsServicePresenter dynamicsServicePresenter = new DynamicsServicePresenter(new DynamicListView() {
            @Override
            public void showDynamicList(ResponseObjectOfSecondOneData.DataMapBean dataMapBean) {
                if (dataMapBean != null) {
                    // The link depends on the server total, not the page size. Total 5 shows it;
                    // total 3 hides it, since all three rows already fit.
                    if (3 < dataMapBean.getTotal()) {
                        tv_look_more_dongtai.setVisibility(View.VISIBLE);
                    } else {
                        tv_look_more_dongtai.setVisibility(View.GONE);
                    }
                    List<EnterpriseDynamicListBean> dataList = dataMapBean.getData();
                    if (dataList != null && dataList.size() != 0) {
                        // Only the first three rows are cached and drawn. With 7 items, subList(0,
                        // 3) keeps indexes 0–2.
                        if (3 < dataList.size()) {
                            dataList = dataList.subList(0, 3);
                        }
                        SPUtils.setDataList(context, SP_HOME_DYNAMIC_LIST_KEY + companyId, dataList);
                        layout_dong_tai_fu_wu.removeAllViews();
                        for (EnterpriseDynamicListBean bean : dataList) {
                            addDongTaiView(bean);

                        }
                    } else {
                        // addNoDataView hides the link, clears the container and shows the tip.
                        // The stale cache is then dropped so offline mode will not revive it.
                        addNoDataView(context.getString(R.string.no_enterprise_dynamic));
                        SPUtils.remove(context, SP_HOME_DYNAMIC_LIST_KEY + companyId);
                    }
                    if (isHadLoaded) {
                        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                } else {
                    SPUtils.remove(context, SP_HOME_DYNAMIC_LIST_KEY + companyId);
                }
            }

            @Override
            public void hasNoDynamicList() {
                if (isHadLoaded) {
                    scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                }
                if (NetWorkTypeUtils.isNetworkAvailable(context)) {
                    addNoDataView(context.getString(R.string.no_enterprise_dynamic));
                } else {
                    // No removeAllViews here; the tab-switch path has already cleared the
                    // container before calling getDynamicList.
                    List<EnterpriseDynamicListBean> dataList = SPUtils.getDataListWithClass(context, SP_HOME_DYNAMIC_LIST_KEY + companyId, EnterpriseDynamicListBean.class);
                    if (dataList != null && dataList.size() > 0) {
                        tv_look_more_dongtai.setVisibility(View.VISIBLE);
                        for (EnterpriseDynamicListBean bean : dataList) {
                            addDongTaiView(bean);
                        }
                    }
                }
            }
        });
        dynamicsServicePresenter.getDynamicList(companyId, 1);
    }

    /**
     * Same flow as getDynamicList for the service tab, but it scrolls to the bottom in every
     * branch because it is only reached from a tab tap. It has no offline cache fallback.
     */
    public void getServiceList() {
        DynamicsServicePresenter servicePresenter = new DynamicsServicePresenter(new ServiceListView() {
            @Override
            public void showServiceList(ResponseObjectOfSecondOneData.DataMapBean dataMap) {
                if (dataMap != null) {
                    // Same rule as for news: a server total above 3 shows the link, which then
                    // opens ServiceListActivity because lookMoreDynamicFlag is 1.
                    if (3 < dataMap.getTotal()) {
                        tv_look_more_dongtai.setVisibility(View.VISIBLE);
                    } else {
                        tv_look_more_dongtai.setVisibility(View.GONE);
                    }
                    List<ServiceListBean> dataList = dataMap.getData();
                    // As in the dynamic list, the container is cleared before the rows are added.
                    if (dataMap.getData() != null && dataMap.getData().size() != 0) {
                        if (3 < dataList.size()) {
                            dataList = dataList.subList(0, 3);
                        }
                        SPUtils.setDataList(context, SP_HOME_SERVICE_LIST_KEY + companyId, dataList);
                        layout_dong_tai_fu_wu.removeAllViews();
                        for (ServiceListBean bean : dataList) {
                            addServiceView(bean);
                        }
                    } else {
                        SPUtils.remove(context, SP_HOME_SERVICE_LIST_KEY + companyId);
                        addNoDataView(context.getString(R.string.no_enterprise_service));
                    }
                } else {
                    SPUtils.remove(context, SP_HOME_SERVICE_LIST_KEY + companyId);
                }
                scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void hasNoServiceList() {
                scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                addNoDataView(context.getString(R.string.no_enterprise_service));
            }
        });
        servicePresenter.getServiceList(companyId, 1);
    }


    @OnClick({R.id.tv_dong_tai, R.id.tv_fu_wu, R.id.tv_look_more_dongtai, R.id.btn_concern, R.id.btn_intent_to_apply, 2131297620, R.id.tv_look_more_discribe})
    public void onBtnClick(View view) {
        // The tab cases clear the shared container before loading, so rows from the other tab
        // never mix in. The dark/grey text colors mark which tab is active.
        switch (view.getId()) {
            case R.id.tv_dong_tai://切换到动态
                lookMoreDynamicFlag = 0;
                layout_dong_tai_fu_wu.removeAllViews();
                tv_dong_tai.setTextColor(Color.parseColor("#333333"));
                tv_fu_wu.setTextColor(Color.parseColor("#999999"));
                getDynamicList(true);
                break;
            case R.id.tv_fu_wu://切换到服务
                lookMoreDynamicFlag = 1;
                layout_dong_tai_fu_wu.removeAllViews();
                tv_dong_tai.setTextColor(Color.parseColor("#999999"));
                tv_fu_wu.setTextColor(Color.parseColor("#333333"));
                getServiceList();
                break;
            case R.id.tv_look_more_discribe://点击查看更多简介
                CompanyProfilectivity.start(context, companyId);
                sendActionEvent("查看企业主页-简介详情", "简介详情");
                break;
            case R.id.tv_look_more_dongtai://点击查看更多动态
                if (lookMoreDynamicFlag == 0) {
                    EnterpriseDynamicsListActivity.start(context, companyId);
                } else {
                    ServiceListActivity.start(context, companyId);
                }
                sendActionEvent("查看企业主页-查看更多动态", "查看更多动态");
                break;
            case R.id.btn_concern:
                // The button label is the only record of follow state. Showing "add attention"
                // means not followed, so the tap follows; any other label cancels. The result
                // callbacks flip the label only when the call succeeds.
                if (btn_concern.getText().equals(getResources().getString(R.string.add_attention))) {
                    concernListPresenter.addConcern(companyId);
                    sendActionEvent("查看企业主页-关注", "关注");
                } else {
                    concernListPresenter.cancelConcern(companyId);
                    sendActionEvent("查看企业主页-取消关注", "取消关注");
                }
                break;
            case R.id.btn_intent_to_apply:
                // profileDetailBean is the field set by showProfileDetail. The button becomes
                // clickable only after that, so the field is non-null here.
                AddCooperativePartnerActivity.start(context, profileDetailBean);
                sendActionEvent("查看企业主页-发起合作伙伴申请", "发起合作伙伴申请");
                break;
            default:
                break;
        }
    }

    @Override
    public void showConcernList(ResponseObjectOfSecondOneData.DataMapBean dataMap) {
    }

    /**
     * 添加动态页面的子View
     */
    private void addDongTaiView(EnterpriseDynamicListBean bean) {
        // Builds one news row and appends it to the shared container. The click handler captures
        // bean and its own count view, so each row stays independent.
        View childView = LayoutInflater.from(this).inflate(R.layout.dong_tai_item_layout, null);
        ImageView iv_logo = childView.findViewById(R.id.iv_logo);
        // News images go through genNewsUrlByKey, while services and banners use genUrlById. While
        // loading the placeholder shows; on failure the error image does.
        Glide.with(context).load(UrlConstants.genNewsUrlByKey(bean.getImage())).
                placeholder(R.mipmap.icon_image).error(R.mipmap.no_img_3x).into(iv_logo);

        TextView tv_title = childView.findViewById(R.id.tv_title);
        TextView tv_view_count = childView.findViewById(R.id.tv_view_count);
        TextView tv_time = childView.findViewById(R.id.tv_time);
        tv_title.setText(bean.getTitle());

        tv_view_count.setText(bean.getViewTotal());
        // A null time leaves the layout's default text in place rather than formatting nothing.
        if (bean.getTime() != null) {
            tv_time.setText(TimeUtils.getInternationnalTime(bean.getTime()));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 0);
        params.rightMargin = ScreenUtils.dp2px(this, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout_dong_tai_fu_wu.addView(childView, params);
        childView.setOnClickListener(v -> {
            if (lookMoreDynamicFlag == 0) {
                if (bean != null) {
                    // Bumps the shown count on the row right away, for example "12" becomes "13".
                    // This needs viewTotal to be a decimal integer string; the server copy is
                    // untouched here.
                    tv_view_count.setText(Integer.parseInt(bean.getViewTotal()) + 1 + "");
                    PlazaDynamicDetailActivity.start(context, bean.getId(), companyId, GlobalInfoOA.getInstance().getEmpId());
                    sendActionEvent("查看企业动态-查看企业动态", "查看企业动态");
                }
            }
        });
    }

    /**
     * 添加服务页面的子View
     */
    private void addServiceView(ServiceListBean bean) {
        // Service counterpart of addDongTaiView: it shows name and summary, and its click opens
        // the service detail only while the service tab is active.
        View childView = LayoutInflater.from(this).inflate(R.layout.fu_wu_item_layout, null);
        ImageView iv_logo = childView.findViewById(R.id.iv_logo);
        Glide.with(context).load(UrlConstants.genUrlById(bean.getImage())).
                placeholder(R.mipmap.icon_image).error(R.mipmap.no_img_3x).into(iv_logo);
        TextView tv_name = childView.findViewById(R.id.tv_name);
        TextView tv_detail = childView.findViewById(R.id.tv_detail);

        tv_name.setText(bean.getName());
        tv_detail.setText(bean.getSummary());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 0);
        params.rightMargin = ScreenUtils.dp2px(this, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout_dong_tai_fu_wu.addView(childView, params);
        childView.setOnClickListener(v -> {
            if (lookMoreDynamicFlag == 1) {
                ServiceDetailActivity.start(context, companyId, bean.getId());
                sendActionEvent("查看企业主页-查看服务详情", "查看服务详情");
            }
        });
    }

    /**
     * 创建企业窗口按钮
     */
    private void addEnterpriseWindowView(ProfileDetailBean.WindowsBean bean) {
        // Inflates a button labeled with the window name; its click shows a toast with the name
        // while the news tab is active.
        View childView = LayoutInflater.from(this).inflate(R.layout.enterprise_window_layout, null);
        Button btn_window = childView.findViewById(R.id.btn_window);
        btn_window.setText(bean.getName());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 0);
        params.rightMargin = ScreenUtils.dp2px(this, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        btn_window.setOnClickListener(v -> {
            if (lookMoreDynamicFlag == 0) {
                if (bean != null) {
                    ToastUtils.showToast(context, "动态" + bean.getName());
                }
            }
        });
    }


    /**
     * 添加没有数据的时候显示的View
     */
    private void addNoDataView(String tip) {
        tv_look_more_dongtai.setVisibility(View.GONE);
        layout_dong_tai_fu_wu.removeAllViews();
        TextView tv_no_data_tip = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300);
        tv_no_data_tip.setLayoutParams(params);
        tv_no_data_tip.setText(tip);
        tv_no_data_tip.setGravity(Gravity.CENTER);
        tv_no_data_tip.setBackgroundColor(getColor(R.color.white));
        layout_dong_tai_fu_wu.addView(tv_no_data_tip, params);


    }

    /**
     * 显示获取的企业详情数据
     */
    @Override
    public void showProfileDetail(ProfileDetailBean profileDetailBean) {
        // Admin info is requested for the signed-in user's own company and employee id, not the
        // viewed company, and is asked for before the null check, on every call, including the
        // cached-profile call from initData.
        profilePresenter.getAdminInfo(GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
        // A null profile hides the whole page body and the follow button and drops the cache. This
        // keeps a later visit from drawing stale data.
        if (profileDetailBean == null) {
            btn_concern.setVisibility(View.GONE);
            ll_home_content.setVisibility(View.GONE);
            ToastUtils.showToast(context, "获取企业信息失败");
            SPUtils.remove(context, SP_COM_PRFOFILE_KEY + companyId);
            return;
        } else {
            ll_home_content.setVisibility(View.VISIBLE);
            btn_concern.setVisibility(View.VISIBLE);
            btn_intent_to_apply.setVisibility(View.VISIBLE);
            tv_look_more_discribe.setVisibility(View.VISIBLE);
            btn_concern.setClickable(true);
            btn_intent_to_apply.setClickable(true);
            tv_look_more_discribe.setClickable(true);
        }
        // Kept for the apply button, which hands the whole profile to
        // AddCooperativePartnerActivity.
        this.profileDetailBean = profileDetailBean;
        pv_logo.loadCompanyIcon(profileDetailBean.getIcon(), profileDetailBean.getName());
        tv_company_name.setText(profileDetailBean.getName());
        if (profileDetailBean.getIntroduce() != null) {
            tv_discribe.setText(profileDetailBean.getIntroduce().getContent());
        }
        tv_industry.setText(profileDetailBean.getIndustry().getName());
        // Only the value 1 shows the verified badge; every other value hides it.
        if (profileDetailBean.getAuthentication() == 1) {
            iv_authentication.setVisibility(View.VISIBLE);
        } else {
            iv_authentication.setVisibility(View.GONE);
        }
        ProfileDetailBean.RegionBean regionBean = profileDetailBean.getRegion();
        if (regionBean != null) {
            // Null parts become "" and the rest are joined without separators. Province "A", city
            // null, region "C" gives "AC".
            tv_address.setText((regionBean.getProvince() != null ? regionBean.getProvince() : "")
                    + (regionBean.getCity() != null ? regionBean.getCity() : "")
                    + (regionBean.getRegion() != null ? regionBean.getRegion() : ""));
        }

        // Values other than 0 or 1 leave the button's current label and style, and so the follow
        // state read in onBtnClick, unchanged.
        if (profileDetailBean.getAttention() == 0) {//类型( 0代表未关注，1代表关注)
            btn_concern.setText(getResources().getString(R.string.add_attention));
            btn_concern.setTextColor(Color.WHITE);
            btn_concern.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_rounded_blue_bg));
        } else if (profileDetailBean.getAttention() == 1) {
            btn_concern.setText(getResources().getString(R.string.string_cancel_focus));
            btn_concern.setTextColor(Color.parseColor("#009DD9"));
            btn_concern.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_blue_corners_boarder));
        }
        List<ProfileDetailBean.WindowsBean> windowsBeanList = profileDetailBean.getWindows();
        // A null or empty window list leaves the adapter's earlier data in place instead of
        // clearing it.
        if (windowsBeanList != null && !windowsBeanList.isEmpty()) {
            enterpriseWindowAdapter.setData(windowsBeanList);
        }
        // Only 0 counts as not being a partner; any other value counts as a partner and hides the
        // apply section in showAdminInfo.
        if (profileDetailBean.getPartner() == 0) {
            isPartner = false;
        } else {
            isPartner = true;
        }
        // labels holds a JSON array of strings; for example ["a","b"] gives two tags. The old tags
        // are removed first, so repeated calls, such as from the cache and then the network, do
        // not stack duplicates.
        String labels = profileDetailBean.getLabels();
        if (labels != null && !labels.isEmpty()) {
            tag_layout.removeAllViews();
            List<String> stringList = GsonUtils.jsonArray2JavaList(labels, String.class);
            if (stringList != null && !stringList.isEmpty()) {
                for (String label : stringList) {
                    tag_layout.addChild(label);
                }
            }
        }

        if (profileDetailBean.getIntroduce() != null) {
            if (profileDetailBean.getIntroduce().getHashImages() != null) {
                Set<String> iconIds = profileDetailBean.getIntroduce().getHashImages().keySet();
                // Each key of hashImages is an image id, turned into a URL by genUrlById. toList
                // gathers every URL into one list so the banner is set up once. The empty error
                // handler just drops any failure in that step.
                Observable.from(new ArrayList<String>(iconIds)).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return UrlConstants.genUrlById(s);
                    }
                }).toList().subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        banner.setImageLoader(new BannerImageLoader()).setImages(strings).start();
                        banner.isAutoPlay(true);
                        banner.startAutoPlay();
                    }
                }, e -> {
                });
            }
        }
        // Caching last means only fully drawn, non-null profiles are stored. initData reads this
        // entry on the next visit.
        SPUtils.setObject(context, SP_COM_PRFOFILE_KEY + companyId, profileDetailBean);
    }

    @Override
    public void showAdminInfo(AdminInfoBean adminInfoBean) {
        // The apply section shows only when the admin info exists, the company is not a partner,
        // and the user is a homepage admin or a super admin. Every other combination hides it.
        if (adminInfoBean != null) {
            if (!isPartner) {
                if (adminInfoBean.isIfMainPageAdmin() || adminInfoBean.isIfsuperAdmin()) {
                    ll_apply_content.setVisibility(View.VISIBLE);
                } else {
                    ll_apply_content.setVisibility(View.GONE);
                }
            } else {
                ll_apply_content.setVisibility(View.GONE);
            }

        } else {
            ll_apply_content.setVisibility(View.GONE);
        }
    }

    /**
     * 显示关注企业的结果
     */
    @Override
    public void showAddConcernResult(String msg, int code) {
        // The server message is always shown. Only code 1 switches the button to the "cancel
        // focus" style that showAdminInfo's neighbor showProfileDetail uses for attention 1, so
        // the next tap cancels.
        ToastUtils.showToast(context, msg);
        if (code == 1) {
            btn_concern.setText(getResources().getString(R.string.string_cancel_focus));
            btn_concern.setTextColor(Color.parseColor("#009DD9"));
            btn_concern.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_blue_corners_boarder));
        }

    }

    @Override
    public void showCancelConcernResult(String msg, int code) {
        ToastUtils.showToast(context, msg);
        // Mirror of the add result: code 1 restores the "add attention" label and style. Because
        // onBtnClick and onBackPressed compare against that label, this text change is what
        // records the unfollow.
        if (code == 1) {
            btn_concern.setText(getResources().getString(R.string.add_attention));
            btn_concern.setTextColor(Color.WHITE);
            btn_concern.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_rounded_blue_bg));
        }
    }


    @Override
    public void onWindowItemClick(ProfileDetailBean.WindowsBean window) {
        // The window's entrance is used both as the page URL and as the app entrance. The viewed
        // companyId is passed as the team id, and the web page is opened with an empty third
        // argument.
        Module module = new Module();
        module.setUrl(window.getEntrance());
        module.setAppEntrance(window.getEntrance());
        module.setTeamId(companyId);
        TitleWebActivity.start(context, module, "");
        sendActionEvent("查看企业主页-企业窗口（" + window.getName() + ")", "企业窗口（" + window.getName() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile for companyId on every resume, so follow state and details refresh
        // after coming back from a pushed screen. The null check skips the request while the
        // presenter has not yet been created.
        if (profilePresenter != null) {
            profilePresenter.getProfileDetail(companyId);
        }
    }

    @Override
    public void onBackPressed() {
        // The follow state is read back from the button label. The result RESULT_OK is set only
        // when the label shows "add attention", meaning the company is not followed on
        // exit. A caller that used start(Activity, ...) receives it under REQUEST_CODE_HOME_PAGE.
        if (getString(R.string.add_attention).contentEquals(btn_concern.getText())) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
