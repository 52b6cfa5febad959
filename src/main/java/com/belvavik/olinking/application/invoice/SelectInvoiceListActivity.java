/*
 * Lets the user pick invoices from a paged list grouped into month sections, and returns them as a
 * JSON array string under select_invoice_result_key. Callers start it with startForResult.
 * initData reads the extras, builds the adapters and listeners, and makes two presenter requests
 * whose replies fill the filter lists, while the first invoice page comes from an autoRefresh in
 * onResume. Each pull, search or filter change reloads page 1 after parking the adapter's picks in
 * checkedList, and showInvoiceListOfSelector rebuilds the sections and re-checks parked invoices
 * that come back. On confirm, the picks passed in, the adapter's picks and the still-parked ones
 * are returned together.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.InvoiceFilterAdapter;
import com.belvavik.olinking.application.invoice.adapter.InvoiceListSelectAdapter;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.application.invoice.bean.DateHeaderBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceListView;
import com.belvavik.olinking.application.invoice.presenter.GetInvoiceListPresenter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.InvoiceFloating;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.utils.IntentUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * 描述：选择发票界面
 * </p>
 */
public class SelectInvoiceListActivity extends AbstractBaseActivity implements IGetInvoiceListView, TextView.OnEditorActionListener {

    /**
     * Sends the invoice list, title list and billing-party requests; the replies come back through
     * the IGetInvoiceListView methods below.
     */
    private GetInvoiceListPresenter presenter;
    private Context context;
    /**
     * Read once from GlobalInfoOA in initData and sent with every invoice list request.
     */
    private String companyId;
    private String userId;
    /**
     * Sectioned adapter holding the month sections; its getHadChoiceList and getHadChoiceCount
     * give the picks that are currently on screen.
     */
    private InvoiceListSelectAdapter adapter;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.srl_no_data)
    SwipeRefreshLayout mRefreshLayoutOfNoData;
    @BindView(R.id.srl_approval_form)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rl_sure_choice;
    /**
     * Taken from the caller's extras. It is written into each returned invoice's JSON, and passed
     * to the detail screen only for invoices owned by the current user.
     */
    private int isEdit;
    @BindView(R.id.cb_selected_invoice_count)
    CheckBox cb_selected_invoice_count;
    /**
     * Passed unchanged to every invoice list request.
     */
    private String invoiceIds = "";
    /**
     * Month sections built by showInvoiceListOfSelector. Page 1 replaces it, and later pages
     * append to it or extend its last section.
     */
    ArrayList<QMUISection<DateHeaderBean, InvoiceListChooseBean>> displayList;
    /**
     * Adapter position of the row whose detail screen was opened last. onActivityResult writes the
     * returned deduction data back to that row.
     */
    int jumpPosition;
    public static String FORM_ID_KEY = "formId";
    public static String COMPONENT_ID_KEY = "componentId";
    private String formId;
    private String componentId;
    /**
     * Toast text for a tap on the billing filter when it has no parties; showIssuingPartyList sets
     * it from the reply type.
     */
    private String errorMsg = "";

    /**
     * 选择框形状
     */
    private Drawable uncheckedDrawable, checkedDrawable;
    /**
     * 发票筛选标签
     */
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.time_ll)
    LinearLayout time_ll;
    @BindView(R.id.all_of_invoice_time)
    HorizontalItemsView all_of_invoice_time;
    @BindView(R.id.this_week)
    HorizontalItemsView this_week;
    @BindView(R.id.this_month)
    HorizontalItemsView this_month;
    @BindView(R.id.last_month)
    HorizontalItemsView last_month;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;


    /**
     * Committed filter values. mInvoiceTime is 0 for all time, 1 for this_week, 2 for this_month
     * and 3 for last_month. mInvoiceType is 0 for none, 1 when increase_ticket is lit and 2 when
     * other_ticket is. mInvoiceStatus is 0 for none, 1 for unused and 2 for used. Type and time go
     * out with each list request; type and status change only in otherFilter.
     */
    private int mInvoiceTime, mInvoiceType, mInvoiceStatus;


    /**
     * 1-based page of the latest list request. Load-more raises it before asking, and an empty or
     * null reply for a later page steps it back, so the same page is asked for again next time.
     */
    int pageIndex = 1;
    /**
     * Committed billing-party choice, sent as a string with each list request. otherFilter
     * replaces it with the filter adapter's choice, and showFilterWindow(1) resets the adapter to
     * it.
     */
    private StringBuilder invoiceBilling = new StringBuilder();
    /**
     * Raw invoices of every loaded page; a page-1 reply clears it first.
     */
    List<InvoiceListChooseBean> dataList = new ArrayList<>();
    /**
     * Picks parked before a page-1 reload that have not come back in a reply yet. They count
     * toward the selected total and are returned on confirm, together with the adapter's picks.
     */
    List<InvoiceListChooseBean> checkedList = new ArrayList<>();
    /**
     * Items of the section being built. On a later page it still holds the last section's items,
     * so more invoices of that month are added to it.
     */
    ArrayList<InvoiceListChooseBean> contents;
    @BindView(R.id.other_ll)
    LinearLayout other_ll;
    @BindView(R.id.billing_list)
    RecyclerView billing_list;
    @BindView(R.id.filter_line)
    View line;
    @BindView(R.id.iv_filter_invoice)
    ImageView iv_filter_invoice;
    @BindView(R.id.status_ll)
    LinearLayout status_ll;
    //已用
    @BindView(R.id.used)
    TextView used;
    //未用
    @BindView(R.id.unused)
    TextView unused;
    //增票
    @BindView(R.id.increase_ticket)
    TextView increase_ticket;
    //普票
    @BindView(R.id.other_ticket)
    TextView other_ticket;
    @BindView(R.id.filter_time)
    TextView filter_time;
    @BindView(R.id.filter_billing)
    TextView filter_billing;
    @BindView(R.id.filter_billing_rl)
    RelativeLayout filter_billing_rl;
    /**
     * Billing-party chooser in the filter panel, filled by showIssuingPartyList.
     */
    private InvoiceFilterAdapter invoiceFilterAdapter;
    /**
     * Titles with limit 1, listed in the dialog opened from iv_tips.
     */
    private InvoiceFilterAdapter tipsInvoiceFilterAdapter;
    @BindView(R.id.iv_tips)
    TextView iv_tips;
    @BindView(R.id.iv_new_invoice)
    ImageView iv_new_invoice;

    /**
     * From the extras; handed on to the detail screen.
     */
    private boolean isLimitUploadFile;
    /**
     * From the extras; sent with every list request and handed to the detail screen.
     */
    String ruleDetail;

    /**
     * The context is cast to Activity, so it has to be one, and the result returns to it under
     * request code 456. selectInvoiceList is the JSON array of earlier picks; the confirm button
     * keeps those and appends the new ones.
     */
    public static void startForResult(Context context, String formId, String componentId, String selectInvoiceList, String invoiceIds, boolean isLimitUploadFile, String ruleDetail, int isEdit) {
        Intent intent = new Intent(context, SelectInvoiceListActivity.class);
        intent.putExtra(FORM_ID_KEY, formId);
        intent.putExtra(COMPONENT_ID_KEY, componentId);
        intent.putExtra("select_invoice_result_key", selectInvoiceList);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("invoiceIds", invoiceIds);
        intent.putExtra("isLimitUploadFile", isLimitUploadFile);
        intent.putExtra("ruleDetail", ruleDetail);
        ((Activity) context).startActivityForResult(intent, 456);
    }

    /**
     * Starts as the picks passed in, and new picks are appended to it on confirm.
     */
    JSONArray chooseJson = new JSONArray();

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_invoice_list);
    }

    @Override
    public void initData() {

        this.context = this;
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        userId = GlobalInfoOA.getInstance().getUserId();
        isLimitUploadFile = getIntent().getBooleanExtra("isLimitUploadFile", false);
        formId = getIntent().getStringExtra(FORM_ID_KEY);
        componentId = getIntent().getStringExtra(COMPONENT_ID_KEY);
        isEdit = getIntent().getIntExtra("isEdit", 0);
        invoiceIds = getIntent().getStringExtra("invoiceIds");
        ruleDetail = getIntent().getStringExtra("ruleDetail");
        String selectInvoiceList = getIntent().getStringExtra("select_invoice_result_key");
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        // iv_tips is a TextView drawn with the iconfont.ttf asset as its typeface.
        iv_tips.setTypeface(typeface);
        iv_tips.setText(getResources().getString(R.string.xE67D));
        iv_tips.setTextColor(getColor(R.color.orange));
        Glide.with(this).asGif().load(R.mipmap.add_gif).into(iv_new_invoice);
        // Parsing is skipped for an empty extra or "[]". A JSONException is only printed, which
        // leaves chooseJson as the empty array.
        if (!TextUtils.isEmpty(selectInvoiceList) && !"[]".equals(selectInvoiceList)) {
            try {
                chooseJson = new JSONArray(selectInvoiceList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        presenter = new GetInvoiceListPresenter(this, this);
        adapter = new InvoiceListSelectAdapter(this);
        adapter.setEditMode(true);


        mEtSearch.setOnEditorActionListener(this);
        // Row callbacks. A checkbox change recounts the picks and sets select-all from the flag
        // the adapter passes. A tap on an alarm tip opens a floating panel.
        adapter.setOnInvoiceItemClickListener(new InvoiceListSelectAdapter.IInvoiceItemClickListener() {
            @Override
            public void updateCheckDat(InvoiceListChooseBean invoiceListBean, int position, boolean b) {
                checkCount();
                cb_selected_invoice_count.setChecked(b);
            }

            @Override
            public void tipClick(InvoiceListChooseBean invoiceListBean, int position, int type, int[] clickedPosition, AlarmBean alarmBean) {
                InvoiceFloating invoiceFloating = null;
                // Types 2, 3 and 4 each use their own arrow and background drawables, and any
                // other type gets grey text with no drawables. Every case shows the alarm bean's
                // serious, warning and info values.
                if (type == 2) {
                    invoiceFloating = new InvoiceFloating(SelectInvoiceListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_tip), ContextCompat.getDrawable(context, R.drawable.selector_item_tip), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 3) {
                    invoiceFloating = new InvoiceFloating(SelectInvoiceListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_warning), ContextCompat.getDrawable(context, R.drawable.selector_item_warning), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 4) {
                    invoiceFloating = new InvoiceFloating(SelectInvoiceListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_serious), ContextCompat.getDrawable(context, R.drawable.selector_item_serious), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else {
                    invoiceFloating = new InvoiceFloating(SelectInvoiceListActivity.this, getColor(R.color.textColor_grey_666666), Gravity.START | Gravity.CENTER_VERTICAL, null, null, alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                }
                // The panel is anchored 30 pixels below the tapped point, so it opens just under
                // the touch.
                Point point = new Point();
                point.x = clickedPosition[0];
                point.y = clickedPosition[1] + 30;
                invoiceFloating.show(point);
                // Item clicks inside the panel do nothing.
                invoiceFloating.setOnItemClickListener((view, itemIndex) -> {
                });
            }
        });


        cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, 0));
        rl_sure_choice.setVisibility(View.VISIBLE);
        title.setTitleText(getString(R.string.choice_invoice));
        invoiceFilterAdapter = new InvoiceFilterAdapter(this, true);
        billing_list.setAdapter(invoiceFilterAdapter);
        billing_list.setLayoutManager(new LinearLayoutManager(context) {
            // onMeasure sets the list's height itself; measuring from all the rows would replace it.
            @Override
            public boolean isAutoMeasureEnabled() {
                return false;
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // The list is one row's height times the count, at most five rows, so the panel's
                // buttons stay below it.
                int rowHeight = 0;
                if (invoiceFilterAdapter.getItemCount() > 0) {
                    View row = recycler.getViewForPosition(0);
                    row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    rowHeight = row.getMeasuredHeight();
                    recycler.recycleView(row);
                }
                // For example, a 48-pixel row with seven parties gives 240 pixels, and with three
                // parties gives 144. With no rows the default measuring runs.
                if (invoiceFilterAdapter.getItemCount() > 5) {
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), rowHeight * 5);
                } else if (invoiceFilterAdapter.getItemCount() > 0) {
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), rowHeight * invoiceFilterAdapter.getItemCount());
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

            }
        });
        tipsInvoiceFilterAdapter = new InvoiceFilterAdapter(this, false);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter.setCallback(new QMUIStickySectionAdapter.Callback<DateHeaderBean, InvoiceListChooseBean>() {
            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // getSectionItem returns null for header positions, which is how item rows and
                // month headers are told apart here.
                if (adapter.getSectionItem(position) != null) {
                    //发票详情
                    jumpPosition = position;
                    // The detail screen gets the row's deduction and money fields, fromType 3,
                    // ruleDetail and isLimitUploadFile. Its result returns under request code
                    // 33445 and is handled in onActivityResult.
                    Bundle bd = new Bundle();
                    bd.putString("invoiceType", adapter.getSectionItem(position).getInvoiceType());
                    bd.putString("id", adapter.getSectionItem(position).getId());
                    bd.putInt("fromType", 3);
                    bd.putString("inputDeductionType", adapter.getSectionItem(position).getInputDeductionType());
                    bd.putInt("inputDeductionState", adapter.getSectionItem(position).getInputDeductionState());
                    bd.putString("inputDeductionTax", adapter.getSectionItem(position).getInputDeductionTax());
                    bd.putString("inputDeductionNoTax", adapter.getSectionItem(position).getInputDeductionNoTax());
                    bd.putString("inputDeductionTaxRate", adapter.getSectionItem(position).getInputDeductionTaxRate());
                    bd.putString("strategyType", adapter.getSectionItem(position).getStrategyType());
                    bd.putString("useMoney", adapter.getSectionItem(position).getUseMoney());
                    bd.putString("noUseMoney", adapter.getSectionItem(position).getNoUseMoney());
                    // isEdit is added only when the invoice's userId is non-empty and equals the
                    // signed-in user's id, so other people's invoices open without it.
                    if (!TextUtils.isEmpty(adapter.getSectionItem(position).getUserId()) && GlobalInfoOA.getInstance().getUserId().equals(adapter.getSectionItem(position).getUserId())) {
                        bd.putInt("isEdit", isEdit);
                    }
                    bd.putString("ruleDetail", ruleDetail);
                    bd.putBoolean("isLimitUploadFile", isLimitUploadFile);
                    IntentUtils.startActivityForResult((Activity) context, InvoiceDetailActivity.class, 33445, bd);
                } else {
                    // Header taps pass through SystemUtils.isFastAction(800); when it returns
                    // false, the tap is dropped.
                    if (!SystemUtils.isFastAction(800)) {
                        return;
                    }
                    //点击分组头时滚动至该位置
                    mRecyclerView.getRecyclerView().scrollToPosition(position);
                }


            }

            // Section-level load-more is unused; paging runs through mRefreshLayout's load-more
            // instead.
            @Override
            public void loadMore(QMUISection<DateHeaderBean, InvoiceListChooseBean> section, boolean isEnd) {

            }
        });


        mRecyclerView.setAdapter(adapter);


        // Shown in place of the list after an empty page-1 reply or an error, so pulling here
        // repeats the same query.
        mRefreshLayoutOfNoData.setColorSchemeColors(getColor(R.color.main_color));
        mRefreshLayoutOfNoData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Before reloading from page 1, the current selections are parked in checkedList.
                // The reload rebuilds the adapter data, and without this the choices would be
                // lost. Those parked by a reload that failed or has not returned yet are taken out
                // first, so each is parked once.
                checkedList.removeAll(adapter.getHadChoiceList());
                if (!adapter.getHadChoiceList().isEmpty())
                    checkedList.addAll(adapter.getHadChoiceList());
                presenter.getInvoiceListOfSelector(companyId, userId, mEtSearch.getText().toString(), mInvoiceType + "", mInvoiceTime + "", formId, componentId, invoiceBilling.toString(), invoiceIds, ruleDetail, pageIndex);
            }
        });

        // The main list: a pull reloads page 1 and load-more asks for the next page.
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;

                // Same parking as the no-data layout's pull, so picks survive the page-1 rebuild.
                checkedList.removeAll(adapter.getHadChoiceList());
                if (!adapter.getHadChoiceList().isEmpty())
                    checkedList.addAll(adapter.getHadChoiceList());
                presenter.getInvoiceListOfSelector(companyId, userId, mEtSearch.getText().toString(), mInvoiceType + "", mInvoiceTime + "", formId, componentId, invoiceBilling.toString(), invoiceIds, ruleDetail, pageIndex);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more parks nothing, because later pages keep the bean objects already
                // loaded and their checks stay on them.
                pageIndex++;
                presenter.getInvoiceListOfSelector(companyId, userId, mEtSearch.getText().toString(), mInvoiceType + "", mInvoiceTime + "", formId, componentId, invoiceBilling.toString(), invoiceIds, ruleDetail, pageIndex);
            }
        });

        // Typing does not search; the IME search action does. Clearing the box reloads through
        // autoRefresh, so the list drops the keyword.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mRefreshLayout.autoRefresh();
                }
            }
        });


        // setOtherChecked assigns exactly these two instances. The filter code reads a chip's
        // state by comparing its background by reference with uncheckedDrawable.
        uncheckedDrawable = getDrawable(R.drawable.bg_light_gray);
        checkedDrawable = getDrawable(R.drawable.bg_blue);
        // Paints the time options with all time selected and sets mInvoiceTime to 0.
        setSelectedState(0);


        presenter.getTaiTouList(companyId, formId, componentId);
        // initData requests no invoice page itself. This flag makes the next onResume call
        // autoRefresh, whose refresh listener loads page 1.
        GlobalInfoOA.getInstance().setRefreshListData(true);
        presenter.getSelectIssuingParty(companyId, "0", "0", formId, componentId);
    }

    @OnClick({R.id.btn_sure, R.id.cb_selected_invoice_count, R.id.click, R.id.filter_billing_rl,
            R.id.filter_time_rl, R.id.iv_filter_invoice, R.id.iv_tips, R.id.iv_new_invoice})
    public void buttonOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_invoice:
                NewlyAddInvoiceActivity.start(context, 3);
                break;
            case R.id.iv_tips:
                // Passes through SystemUtils.isFastAction(600). The dialog opens only when the
                // tips adapter has titles; otherwise a toast shows invoice_billing_none.
                if (SystemUtils.isFastAction(600)) {

                    if (tipsInvoiceFilterAdapter.getItemCount() > 0) {

                        showBillingList();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.invoice_billing_none));
                    }
                }

                break;
            case R.id.btn_sure:
                // The result combines the picks passed in, already in chooseJson, the adapter's
                // current picks and the picks still parked in checkedList. Each invoice's JSON
                // object first gets an isEdit field.
                List<InvoiceListChooseBean> list = new ArrayList<>(adapter.getHadChoiceList());
                if (!checkedList.isEmpty()) {
                    list.addAll(checkedList);
                }
                for (InvoiceListChooseBean dataBean : list) {
                    try {
                        dataBean.getJsonObject().put("isEdit", isEdit);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    chooseJson.put(dataBean.getJsonObject());
                }
                Intent intent = new Intent();
                intent.putExtra("select_invoice_result_key", chooseJson.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cb_selected_invoice_count:
                // The CheckBox has already toggled itself when this click arrives, so isChecked is
                // the new state, which is passed to the adapter's select-all before recounting.
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                checkCount();
                break;
            case R.id.click:
                // The wider click area toggles the CheckBox by hand, then does what a tap on the
                // CheckBox does.
                cb_selected_invoice_count.setChecked(!cb_selected_invoice_count.isChecked());
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                checkCount();
                break;
            case R.id.filter_time_rl:
                // The time panel has no confirm step; a time choice applies at once through
                // setSelectedState.
                closeSoftInput();
                showFilterWindow(0);
                break;
            case R.id.filter_billing_rl:
                if (SystemUtils.isFastAction(600)) {

                    closeSoftInput();
                    // resetFilter repaints the type and status chips from the committed values,
                    // which drops toggles that were never confirmed.
                    resetFilter();
                    if (invoiceFilterAdapter.getItemCount() > 0) {
                        showFilterWindow(1);
                    } else {
                        // With no billing parties, the toast shows errorMsg as set by
                        // showIssuingPartyList.
                        ToastUtils.showToast(getApplicationContext(), errorMsg);
                    }
                }

                break;
            case R.id.iv_filter_invoice:
                //重置筛选条件
                closeSoftInput();
                resetFilter();
                showFilterWindow(2);
                break;
            default:
                break;
        }
    }


    /**
     * Fades the view in and moves it back to its resting position over 500 ms; hideFABAnimation
     * does the reverse.
     */
    public void showFABAnimation(View view) {
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("translationY", 0));
        a1.setDuration(500).start();
    }

    /**
     * FloatingActionButton的隐藏动画（透明度,平移）
     *
     * @param view FloatingActionButton控件
     */
    public void hideFABAnimation(View view) {
        // Fades the view out while moving it 500 pixels down.
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("translationY", 500));
        a1.setDuration(500).start();
    }


    @Override
    public void showErrorMsg(String errorMsg) {
        // Any error switches to the no-data layout, where a pull retries.
        ToastUtils.showToast(context, errorMsg);
        mRefreshLayout.setVisibility(View.GONE);
        mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
    }


    /**
     * 显示筛选框
     */
    protected void showFilterWindow(int choose) {
        // -1 closes the panel. 0, 1 and 2 open the time, billing or type panel, and asking again
        // for the panel that is already open closes it instead.
        if (choose == -1) {
            filter_layout.setVisibility(View.GONE);
            return;
        }
        switch (choose) {
            case 0:
                if (filter_layout.getVisibility() == View.VISIBLE && time_ll.getVisibility() == View.VISIBLE) {
                    filter_layout.setVisibility(View.GONE);
                } else {
                    time_ll.setVisibility(View.VISIBLE);
                    // Time choices apply at once, so the divider and the button row are hidden
                    // here.
                    line.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.GONE);
                    billing_list.setVisibility(View.GONE);
                    filter_layout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (filter_layout.getVisibility() == View.VISIBLE && billing_list.getVisibility() == View.VISIBLE) {
                    filter_layout.setVisibility(View.GONE);
                } else {
                    // The billing list is reset to the committed invoiceBilling each time it
                    // opens, so choices left unconfirmed last time are gone.
                    invoiceFilterAdapter.reset(invoiceBilling);
                    billing_list.setVisibility(View.VISIBLE);
                    time_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    button_ll.setVisibility(View.VISIBLE);
                    filter_layout.setVisibility(View.VISIBLE);
                }


                break;
            case 2:
                if (filter_layout.getVisibility() == View.VISIBLE && other_ll.getVisibility() == View.VISIBLE) {
                    filter_layout.setVisibility(View.GONE);
                } else {
                    // status_ll is kept hidden in this panel.
                    status_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.VISIBLE);
                    time_ll.setVisibility(View.GONE);
                    billing_list.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    button_ll.setVisibility(View.VISIBLE);
                    filter_layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }


    }

    @OnClick({R.id.all_of_invoice_time, R.id.this_week, R.id.this_month, R.id.last_month,
            R.id.unused, R.id.used, R.id.increase_ticket, R.id.other_ticket, R.id.cancel_filter, R.id.confirm
    })
    void filterClick(View view) {
        switch (view.getId()) {
            case R.id.all_of_invoice_time:
                // Time options apply at once: setSelectedState stores the value and, while the
                // panel is open, refreshes and closes it.
                setSelectedState(0);
                break;
            case R.id.this_week:
                setSelectedState(1);
                break;
            case R.id.this_month:
                setSelectedState(2);
                break;
            case R.id.last_month:
                setSelectedState(3);
                break;
            case R.id.unused:
                // Whether a chip can toggle depends on the committed mInvoiceStatus, not on the
                // other chip on screen. With 0 or 2 committed, unused flips and used is cleared,
                // so at most one status chip is lit. With 1 committed, the tap only clears unused.
                if (mInvoiceStatus == 0 || mInvoiceStatus == 2) {
                    setOtherChecked(unused, unused.getBackground() == uncheckedDrawable);
                    setOtherChecked(used, false);
                } else {
                    setOtherChecked(unused, false);
                }

                break;
            case R.id.used:
                if (mInvoiceStatus == 0 || mInvoiceStatus == 1) {
                    setOtherChecked(used, used.getBackground() == uncheckedDrawable);
                    setOtherChecked(unused, false);
                } else {
                    setOtherChecked(used, false);
                }
                break;
            case R.id.increase_ticket:
                // Same rule for the type chips, keyed on the committed mInvoiceType. With 0 or 2,
                // increase_ticket flips and other_ticket is cleared; with 1, the tap only clears
                // increase_ticket.
                if (mInvoiceType == 0 || mInvoiceType == 2) {
                    setOtherChecked(increase_ticket, increase_ticket.getBackground() == uncheckedDrawable);
                    setOtherChecked(other_ticket, false);
                } else {
                    setOtherChecked(increase_ticket, false);
                }

                break;
            case R.id.other_ticket:
                if (mInvoiceType == 0 || mInvoiceType == 1) {
                    setOtherChecked(other_ticket, other_ticket.getBackground() == uncheckedDrawable);
                    setOtherChecked(increase_ticket, false);
                } else {
                    setOtherChecked(other_ticket, false);
                }
                break;
            case R.id.cancel_filter:
                // Cancel leaves the committed values alone; the chips are repainted from them the
                // next time the panel opens.
                showFilterWindow(-1);
                break;
            case R.id.confirm:
                // otherFilter commits the chips and the billing choice before autoRefresh, so the
                // refresh listener sends the new values.
                otherFilter();
                showFilterWindow(-1);
                if (null != mRefreshLayout) {
                    mRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Repaints the four chips from the committed type and status. Any value other than 0 or 1
     * takes the last branch; for example, mInvoiceType 2 lights other_ticket.
     */
    void resetFilter() {
    //其他类型
        if (mInvoiceType == 0) {
            setOtherChecked(increase_ticket, false);
            setOtherChecked(other_ticket, false);
        } else if (mInvoiceType == 1) {

            setOtherChecked(increase_ticket, true);
            setOtherChecked(other_ticket, false);

        } else {

            setOtherChecked(increase_ticket, false);
            setOtherChecked(other_ticket, true);

        }
        if (mInvoiceStatus == 0) {
            setOtherChecked(unused, false);
            setOtherChecked(used, false);
        } else if (mInvoiceStatus == 1) {

            setOtherChecked(unused, true);
            setOtherChecked(used, false);

        } else {

            setOtherChecked(unused, false);
            setOtherChecked(used, true);

        }
    }


    /**
     * 设置其他选项的状态
     *
     * @param tv
     */
    void setOtherChecked(TextView tv, boolean isChecked) {
        if (isChecked) {
            tv.setTextColor(getColor(R.color.white));
            tv.setBackground(checkedDrawable);
        } else {
            tv.setTextColor(getColor(R.color.textColor_black_333333));
            tv.setBackground(uncheckedDrawable);
        }
    }

    /**
     * Reads chip state back by reference comparison and commits it. If increase_ticket is
     * unchecked and other_ticket is checked, mInvoiceType becomes 2; if both are unchecked, 0; if
     * increase_ticket is checked, 1, whatever other_ticket shows. Status works the same way, with
     * unused giving 1 and used giving 2.
     */
    void otherFilter() {
        if (increase_ticket.getBackground() == uncheckedDrawable && other_ticket.getBackground() == uncheckedDrawable) {
            mInvoiceType = 0;
        } else if (increase_ticket.getBackground() == uncheckedDrawable) {

            mInvoiceType = 2;
        } else {
            mInvoiceType = 1;
        }
        if (unused.getBackground() == uncheckedDrawable && used.getBackground() == uncheckedDrawable) {
            mInvoiceStatus = 0;
        } else if (unused.getBackground() == uncheckedDrawable) {

            mInvoiceStatus = 2;
        } else {
            mInvoiceStatus = 1;
        }

        // The filter icon turns blue when either the type or the status is set.
        if (mInvoiceStatus == 0 && mInvoiceType == 0) {
            iv_filter_invoice.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.filter_gray));
        } else {
            iv_filter_invoice.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.filter_blue));
        }
        // The assignment commits the billing adapter's choice into invoiceBilling; the billing
        // label turns blue when that choice is non-empty.
        if (TextUtils.isEmpty(invoiceBilling = invoiceFilterAdapter.getHadChoiceList())) {
            filter_billing.setTextColor(getColor(R.color.textColor_black_333333));
        } else {
            filter_billing.setTextColor(getColor(R.color.textColor_blue_0190de));
        }
    }

    /**
     * Stores the time filter at once and lights only the matching option. Any value outside 1 to 3
     * falls into the all-time branch. filter_time turns blue for 1, 2 or 3 and dark grey
     * otherwise.
     */
    void setSelectedState(int choose) {

        mInvoiceTime = choose;


        switch (choose) {
            case 1:

                this_week.setCbChecked(true);
                all_of_invoice_time.setCbChecked(false);
                this_month.setCbChecked(false);
                last_month.setCbChecked(false);

                this_week.setLeftTextColor(getColor(R.color.textColor_blue_0190de));
                all_of_invoice_time.setLeftTextColor(getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                filter_time.setTextColor(getColor(R.color.textColor_blue_0190de));
                break;
            case 2:
                this_month.setCbChecked(true);

                this_week.setCbChecked(false);
                all_of_invoice_time.setCbChecked(false);
                last_month.setCbChecked(false);
                this_month.setLeftTextColor(getColor(R.color.textColor_blue_0190de));

                this_week.setLeftTextColor(getColor(R.color.textColor_black_333333));
                all_of_invoice_time.setLeftTextColor(getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                filter_time.setTextColor(getColor(R.color.textColor_blue_0190de));
                break;
            case 3:
                last_month.setCbChecked(true);
                this_week.setCbChecked(false);
                this_month.setCbChecked(false);
                all_of_invoice_time.setCbChecked(false);
                last_month.setLeftTextColor(getColor(R.color.textColor_blue_0190de));
                this_week.setLeftTextColor(getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                all_of_invoice_time.setLeftTextColor(getColor(R.color.textColor_black_333333));
                filter_time.setTextColor(getColor(R.color.textColor_blue_0190de));
                break;
            case 0:
            default:
                all_of_invoice_time.setCbChecked(true);
                this_week.setCbChecked(false);
                this_month.setCbChecked(false);
                last_month.setCbChecked(false);
                all_of_invoice_time.setLeftTextColor(getColor(R.color.textColor_blue_0190de));
                this_week.setLeftTextColor(getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getColor(R.color.textColor_black_333333));
                filter_time.setTextColor(getColor(R.color.textColor_black_333333));
                break;
        }

        // Reloads and closes the panel only while filter_layout is visible; otherwise the options
        // are just repainted.
        if (mRefreshLayout != null && filter_layout.getVisibility() == View.VISIBLE) {
            mRefreshLayout.autoRefresh();
            showFilterWindow(-1);
        }

    }

    @Override
    public void showInvoiceList(InvoiceListOuterDataBean<InvoiceListBean> invoiceListBeanInvoiceListOuterDataBean, boolean isBack) {

    }

    /**
     * Ends every loading indicator: both pull indicators, the load-more footer and the loading
     * dialog. setNoMoreData(false) keeps load-more available after each reply.
     */
    @Override
    public void dismissLoading() {
        mRefreshLayoutOfNoData.setRefreshing(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showTaiTouList(List<TaiTouListBean> list) {
        // Only titles whose getLimit() is 1 go into the iv_tips dialog; a null or empty list
        // clears it.
        if (list != null && list.size() > 0) {
            List<TaiTouListBean> taiTouListBeanList = new ArrayList<>();
            for (TaiTouListBean taiTouListBean : list) {
                if (taiTouListBean.getLimit() == 1) {
                    taiTouListBeanList.add(taiTouListBean);
                }
            }
            tipsInvoiceFilterAdapter.setData(taiTouListBeanList);

        } else {
            tipsInvoiceFilterAdapter.clear();
        }
    }

    @Override
    public void showIssuingPartyList(List<String> list, int type) {
        // Types 0, -2 and -1 leave the adapter untouched, show the billing filter and set its
        // toast text. Any other type loads the party names. An empty list hides the filter with
        // INVISIBLE, which keeps its space in the bar.
        if (type == 0 || type == -2) {
            errorMsg = getString(R.string.data_load_error3);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else if (type == -1) {
            errorMsg = getString(R.string.data_load_error4);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else {
            if (list != null && list.size() > 0) {
                // Each name is wrapped in a TaiTouListBean, the bean type InvoiceFilterAdapter
                // takes in setData.
                List<TaiTouListBean> taiTouListBeanList = new ArrayList<>(list.size());
                for (String string : list) {
                    TaiTouListBean taiTouListBean = new TaiTouListBean();
                    taiTouListBean.setName(string);
                    taiTouListBeanList.add(taiTouListBean);
                }
                invoiceFilterAdapter.setData(taiTouListBeanList);
                filter_billing_rl.setVisibility(View.VISIBLE);
            } else {
                invoiceFilterAdapter.clear();
                filter_billing_rl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Turns a reply into month sections. Page 1 rebuilds displayList from scratch, and a later
     * page continues the last section when its first invoice falls in that month. Each invoice
     * gets its useMoney filled in, its alarms parsed and its JSON row attached from getDataList at
     * the same index, so the two lists must line up index by index.
     */
    @Override
    public void showInvoiceListOfSelector(RuleInvoiceListBean ruleInvoiceListBean) {
        if (ruleInvoiceListBean != null) {
            DateHeaderBean headerBean;
            // An empty reply on page 1 shows the no-data layout. On a later page, pageIndex steps
            // back so the next load-more asks for the same page again.
            if (ruleInvoiceListBean.getInvoiceList().isEmpty()) {
                if (pageIndex == 1) {
                    dataList.clear();
                    adapter.setData(new ArrayList<>());
                    mRefreshLayout.setVisibility(View.GONE);
                    mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);

                } else {
                    pageIndex--;
                }
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayoutOfNoData.setVisibility(View.GONE);
                StringBuilder ids = new StringBuilder();
                // Selections carried over from before a refresh are joined into one
                // comma-separated id string, for example "a,b". Any incoming item whose id is one
                // of that string's entries is shown as checked again.
                if (!checkedList.isEmpty()) {
                    for (InvoiceListChooseBean bean : checkedList) {
                        if (!TextUtils.isEmpty(ids)) {
                            ids.append(',');
                        }
                        ids.append(bean.getId());
                    }
                }
                if (pageIndex == 1) {
                    adapter.setData(new ArrayList<>());
                    dataList.clear();
                    dataList.addAll(ruleInvoiceListBean.getInvoiceList());
                    displayList = new ArrayList<>();
                    // The header text is the first seven characters of invoiceTime, the year and
                    // month of a yyyy-MM-dd date.
                    headerBean = new DateHeaderBean(ruleInvoiceListBean.getInvoiceList().get(0).getInvoiceTime().substring(0, 7));
                    contents = new ArrayList<>();
                    // Wrapping both sides in commas makes the match whole-id only. With ids
                    // "a,bc", the id "b" looks for ",b," in ",a,bc," and is not found.
                    if (("," + ids + ",").contains("," + ruleInvoiceListBean.getInvoiceList().get(0).getId() + ",")) {
                        ruleInvoiceListBean.getInvoiceList().get(0).setCheck(true);
                        // One matching parked entry is removed, so checkedList keeps only picks
                        // that have not come back, and checkCount does not count this invoice
                        // twice. The break right after remove stops iterating a list that has just
                        // changed.
                        if (!checkedList.isEmpty()) {
                            for (InvoiceListChooseBean checkedBean : checkedList) {
                                if (checkedBean.getId().equals(ruleInvoiceListBean.getInvoiceList().get(0).getId())) {
                                    checkedList.remove(checkedBean);
                                    break;
                                }
                            }
                        }

                    }
                    try {
                        // When strategyType is "1", or useMoney is empty or the text "null",
                        // useMoney is set to noUseMoney in both the bean and its JSON row, so the
                        // two agree in what confirm returns.
                        if ("1".equals(ruleInvoiceListBean.getInvoiceList().get(0).getStrategyType())) {
                            ruleInvoiceListBean.getInvoiceList().get(0).setUseMoney(ruleInvoiceListBean.getInvoiceList().get(0).getNoUseMoney());
                            ruleInvoiceListBean.getDataList().getJSONObject(0).put("useMoney", ruleInvoiceListBean.getInvoiceList().get(0).getNoUseMoney());
                        } else if (TextUtils.isEmpty(ruleInvoiceListBean.getInvoiceList().get(0).getUseMoney()) || "null".equals(ruleInvoiceListBean.getInvoiceList().get(0).getUseMoney())) {
                            ruleInvoiceListBean.getInvoiceList().get(0).setUseMoney(ruleInvoiceListBean.getInvoiceList().get(0).getNoUseMoney());
                            ruleInvoiceListBean.getDataList().getJSONObject(0).put("useMoney", ruleInvoiceListBean.getInvoiceList().get(0).getNoUseMoney());
                        }
                        ruleInvoiceListBean.getInvoiceList().get(0).parseAlarm();
                        ruleInvoiceListBean.getInvoiceList().get(0).setJsonObject(ruleInvoiceListBean.getDataList().getJSONObject(0));
                    } catch (JSONException e) {
                        ruleInvoiceListBean.getInvoiceList().get(0).parseAlarm();
                    }
                    contents.add(ruleInvoiceListBean.getInvoiceList().get(0));

                } else {
                    // A later page adds its invoices to dataList and starts from the last
                    // section's header, so its first invoice can join that month.
                    dataList.addAll(ruleInvoiceListBean.getInvoiceList());
                    headerBean = displayList.get(displayList.size() - 1).getHeader();
                }
                // A page 1 with a single invoice is finished here as one section.
                if (pageIndex == 1 && ruleInvoiceListBean.getInvoiceList().size() == 1) {
                    displayList.add(new QMUISection<>(headerBean, contents, false));
                } else {
                    // Page 1 starts at index 1 because invoice 0 was handled above; later pages
                    // start at 0.
                    int index = pageIndex == 1 ? 1 : 0;
                    for (; index < ruleInvoiceListBean.getInvoiceList().size(); index++) {

                        try {
                            if ("1".equals(ruleInvoiceListBean.getInvoiceList().get(index).getStrategyType())) {
                                ruleInvoiceListBean.getInvoiceList().get(index).setUseMoney(ruleInvoiceListBean.getInvoiceList().get(index).getNoUseMoney());
                                ruleInvoiceListBean.getDataList().getJSONObject(index).put("useMoney", ruleInvoiceListBean.getInvoiceList().get(index).getNoUseMoney());
                            } else if (TextUtils.isEmpty(ruleInvoiceListBean.getInvoiceList().get(index).getUseMoney()) || "null".equals(ruleInvoiceListBean.getInvoiceList().get(index).getUseMoney())) {
                                ruleInvoiceListBean.getInvoiceList().get(index).setUseMoney(ruleInvoiceListBean.getInvoiceList().get(index).getNoUseMoney());
                                ruleInvoiceListBean.getDataList().getJSONObject(index).put("useMoney", ruleInvoiceListBean.getInvoiceList().get(index).getNoUseMoney());
                            }
                            ruleInvoiceListBean.getInvoiceList().get(index).parseAlarm();
                            // Months are compared by parsing the header text with "-10" appended,
                            // which gives a day inside that month. Example: page 1 with months A,
                            // A, B yields section A with two invoices and B with one. A page 2 of
                            // B, C then takes B out, adds its first invoice to contents, closes B
                            // with two invoices and opens C.
                            if (!TimeUtils.isSameMonth(DateUtils.parse(ruleInvoiceListBean.getInvoiceList().get(index).getInvoiceTime(), "yyyy-MM-dd"), DateUtils.parse(headerBean.getText() + "-10", "yyyy-MM-dd"))) {
                                // A month change closes the section built so far, except at index
                                // 0 of a later page, whose last section is already in displayList.
                                if (index != 0) {
                                    displayList.add(new QMUISection<>(headerBean, contents, false));
                                }
                                headerBean = new DateHeaderBean(ruleInvoiceListBean.getInvoiceList().get(index).getInvoiceTime().substring(0, 7));
                                contents = new ArrayList<>();
                            } else if (index == 0) {
                                // When a later page starts in the same month, the last section is
                                // taken out. It is added again below with the same header, built
                                // from contents after this page's invoices of that month have been
                                // added.
                                displayList.remove(displayList.size() - 1);
                            }
                            if (("," + ids + ",").contains("," + ruleInvoiceListBean.getInvoiceList().get(index).getId() + ",")) {
                                ruleInvoiceListBean.getInvoiceList().get(index).setCheck(true);
                                if (!checkedList.isEmpty()) {
                                    for (InvoiceListChooseBean checkedBean : checkedList) {
                                        if (checkedBean.getId().equals(ruleInvoiceListBean.getInvoiceList().get(index).getId())) {
                                            checkedList.remove(checkedBean);
                                            break;
                                        }
                                    }
                                }

                            }
                            ruleInvoiceListBean.getInvoiceList().get(index).setJsonObject(ruleInvoiceListBean.getDataList().getJSONObject(index));
                            contents.add(ruleInvoiceListBean.getInvoiceList().get(index));
                            //最后一条时加入当前分组
                            if (index == ruleInvoiceListBean.getInvoiceList().size() - 1) {
                                displayList.add(new QMUISection<>(headerBean, contents, false));
                            }


                        } catch (JSONException e) {
                            ruleInvoiceListBean.getInvoiceList().get(0).parseAlarm();
                        }

                    }
                }
                // The whole section list is handed to the adapter after each reply, on page 1 and
                // later pages alike.
                adapter.setData(displayList);

            }
        } else {
            // A null reply is handled like an empty one, except that dataList is left as it was.
            if (pageIndex == 1) {
                adapter.setData(new ArrayList<>());
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);

            } else {
                pageIndex--;
            }
        }
        // Recounted after every reply, and the select-all box is set from
        // adapter.checkIsSelectAll().
        checkCount();
        cb_selected_invoice_count.setChecked(adapter.checkIsSelectAll());
    }


    @Override
    public void onDeleteSuccess(int pos) {

    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.showToast(context, getString(R.string.E00009));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshLayout != null && presenter != null && GlobalInfoOA.getInstance().isRefreshListData()) {
            mRefreshLayout.autoRefresh();
        }
        // The flag is cleared after each check, so a later return to this screen reloads only if
        // the flag has been set again.
        GlobalInfoOA.getInstance().setRefreshListData(false);
    }

    /**
     * Opens a dialog listing tipsInvoiceFilterAdapter's titles; back presses and outside taps do
     * not close it, only the ok button does. The list's layout height is treated as one row and
     * multiplied by the count, at most three, so a 120-pixel height with five titles gives 360.
     * The view is inflated anew on each call, so the multiplication always starts from the layout
     * value.
     */
    public void showBillingList() {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        RecyclerView listRl = inflate.findViewById(R.id.list);
        TextView okButton = inflate.findViewById(R.id.ok);
        listRl.setAdapter(tipsInvoiceFilterAdapter);
        ViewGroup.LayoutParams layoutParams = listRl.getLayoutParams();
        if (tipsInvoiceFilterAdapter.getItemCount() > 3) {
            layoutParams.height *= 3;
            listRl.setLayoutParams(layoutParams);

        } else if (tipsInvoiceFilterAdapter.getItemCount() > 0) {
            layoutParams.height *= tipsInvoiceFilterAdapter.getItemCount();
            listRl.setLayoutParams(layoutParams);

        }
        listRl.setLayoutManager(new LinearLayoutManager(context));
        okButton.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
        // 100-pixel side padding keeps the full-width dialog away from the screen edges.
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialog1 -> dialog1.cancel());
        dialog.show();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String searchKey = mEtSearch.getText().toString();
            pageIndex = 1;
            checkedList.removeAll(adapter.getHadChoiceList());
            if (!adapter.getHadChoiceList().isEmpty())
                checkedList.addAll(adapter.getHadChoiceList());
            presenter.getInvoiceListOfSelector(companyId, userId, searchKey, mInvoiceType + "", mInvoiceTime + "", formId, componentId, invoiceBilling.toString(), invoiceIds, ruleDetail, pageIndex);
        }
        return false;
    }

    /**
     * The detail screen, opened with request code 33445, returns its deduction data as JSON in
     * inputDeduction. The data is copied onto the row at jumpPosition, into the bean and, when
     * present, into its JSON object, so the edits go out with the result on confirm. A row without
     * a JSON object keeps only the bean updates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 33445 && resultCode == RESULT_OK) {
            InvoiceDetailBean invoiceDetailBean = GsonUtils.Json2Java(result.getStringExtra("inputDeduction"), InvoiceDetailBean.class);
            if (adapter.getSectionItem(jumpPosition) != null) {
                adapter.getSectionItem(jumpPosition).setInputDeductionType(invoiceDetailBean.getInputDeductionType());
                adapter.getSectionItem(jumpPosition).setInputDeductionState(invoiceDetailBean.getInputDeductionState());
                adapter.getSectionItem(jumpPosition).setInputDeductionTax(invoiceDetailBean.getInputDeductionTax());
                adapter.getSectionItem(jumpPosition).setInputDeductionNoTax(invoiceDetailBean.getInputDeductionNoTax());
                adapter.getSectionItem(jumpPosition).setInputDeductionTaxRate(invoiceDetailBean.getInputDeductionTaxRate());
                adapter.getSectionItem(jumpPosition).setStrategyType(invoiceDetailBean.getStrategyType());
                adapter.getSectionItem(jumpPosition).setUseMoney(invoiceDetailBean.getUseMoney());
                try {
                    if (adapter.getSectionItem(jumpPosition).getJsonObject() == null) {
                        return;
                    }
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionType", invoiceDetailBean.getInputDeductionType());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionState", invoiceDetailBean.getInputDeductionState());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionTax", invoiceDetailBean.getInputDeductionTax());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionNoTax", invoiceDetailBean.getInputDeductionNoTax());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionTaxRate", invoiceDetailBean.getInputDeductionTaxRate());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("strategyType", invoiceDetailBean.getStrategyType());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("useMoney", invoiceDetailBean.getUseMoney());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The shown total is the adapter's picks plus the parked ones; for example, 2 checked rows and
     * 3 parked picks give 5.
     */
    void checkCount() {
        if (!checkedList.isEmpty()) {
            cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount() + checkedList.size()));
        } else {
            cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
        }
    }
}
