/*
 * Shows a paged, month-grouped list of invoices that the user ticks, then returns the chosen ones
 * as a JSON array string to the screen that started it. Earlier choices arrive as JSON in the
 * intent and wait in checkedList until their invoices appear in a loaded page. At that point they
 * are ticked in the adapter instead. Before any reload from page 1, the adapter's ticks are copied
 * back into checkedList so no choice is lost. Search text, a time range and a type filter go to
 * presenter.getSelectorInvoiceList, whose answers come back through the view callbacks, mainly
 * showInvoiceListOfSelector, which builds or extends the month sections. Type and status chips
 * change only their looks until the panel's confirm button commits them through otherFilter.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceListView;
import com.belvavik.olinking.application.invoice.presenter.CommonInvoicePresenter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.InvoiceFloating;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.databinding.DialogListBinding;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the presenter's view and as the search box's editor-action listener, so results, errors
 * and keyboard searches all arrive as calls on this activity.
 */
public class CommonSelectInvoiceActivity extends AbstractBaseActivity implements IGetInvoiceListView, TextView.OnEditorActionListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.cb_selected_invoice_count)
    CheckBox cb_selected_invoice_count;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout mRecyclerView;
    @BindView(R.id.srl_approval_form)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.srl_no_data)
    SwipeRefreshLayout mRefreshLayoutOfNoData;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.increase_ticket)
    TextView increase_ticket;
    @BindView(R.id.other_ticket)
    TextView other_ticket;
    @BindView(R.id.unused)
    TextView unused;
    @BindView(R.id.used)
    TextView used;
    @BindView(R.id.last_month)
    HorizontalItemsView last_month;
    @BindView(R.id.this_month)
    HorizontalItemsView this_month;
    @BindView(R.id.this_week)
    HorizontalItemsView this_week;
    @BindView(R.id.all_of_invoice_time)
    HorizontalItemsView all_of_invoice_time;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.other_ll)
    LinearLayout other_ll;
    @BindView(R.id.status_ll)
    LinearLayout status_ll;
    @BindView(R.id.time_ll)
    LinearLayout time_ll;
    @BindView(R.id.filter_line)
    View line;
    @BindView(R.id.filter_billing)
    TextView filter_billing;
    @BindView(R.id.filter_time)
    TextView filter_time;
    @BindView(R.id.filter_billing_rl)
    RelativeLayout filter_billing_rl;
    @BindView(R.id.billing_list)
    RecyclerView billing_list;
    @BindView(R.id.iv_filter_invoice)
    ImageView iv_filter_invoice;
    @BindView(R.id.iv_tips)
    TextView iv_tips;
    @BindView(R.id.iv_new_invoice)
    ImageView iv_new_invoice;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rl_sure_choice;
    private String occupyInvoice = "";
    private InvoiceListSelectAdapter adapter;
    private CommonInvoicePresenter presenter;
    String ruleDetail;
    /**
     * Item list of the month section being filled; it is kept between pages so the next page can
     * go on appending to the last month.
     */
    ArrayList<InvoiceListChooseBean> contents;
    ScanCodeResultBean scanInvoice;
    /**
     * Month sections handed to the adapter; rebuilt on page 1 and extended on later pages.
     */
    ArrayList<QMUISection<DateHeaderBean, InvoiceListChooseBean>> displayList;
    /**
     * Committed filters: mInvoiceType is 0 for none, 1 for the increase_ticket chip and 2 for the
     * other_ticket chip, and mInvoiceStatus follows the same pattern for unused and used.
     * mInvoiceTime holds 0 to 3 from setSelectedState, and these three are written only by
     * otherFilter and setSelectedState.
     */
    private int mInvoiceType, mInvoiceStatus, mInvoiceTime;
    /**
     * invoiceFilterAdapter backs the inline issuing-party list in the filter panel;
     * tipsInvoiceFilterAdapter backs the dialog built in showBillingList.
     */
    private InvoiceFilterAdapter invoiceFilterAdapter, tipsInvoiceFilterAdapter;
    /**
     * Shared Drawable instances; chip state is read back by comparing a view's background to
     * uncheckedDrawable by reference, so chips must get their backgrounds only through
     * setOtherChecked.
     */
    private Drawable checkedDrawable, uncheckedDrawable;
    private Context context;
    private boolean isLimitUploadFile;
    /**
     * Message toasted when the issuing-party header is tapped while its list is empty; set by
     * showIssuingPartyList.
     */
    private String errorMsg = "";
    /**
     * All invoices loaded so far across pages, cleared whenever page 1 arrives.
     */
    List<InvoiceListChooseBean> dataList = new ArrayList<>();
    /**
     * 1-based page sent to the presenter; moved back by one when a later page comes back empty, so
     * the next load more asks for it again.
     */
    int pageIndex = 1;
    /**
     * Committed issuing-party choice, taken from invoiceFilterAdapter in otherFilter and pushed
     * back into it each time the list opens.
     */
    private StringBuilder invoiceBilling = new StringBuilder();
    private String key;
    /**
     * Choices not yet shown in the adapter: it starts as the caller's earlier choices, gains the
     * adapter's ticks before each page-1 reload, and loses an entry when its id appears in a
     * loaded page.
     */
    List<InvoiceListChooseBean> checkedList = new ArrayList<>();
    private String companyId;
    private String userId;
    /**
     * Raw JSON of the caller's earlier choices; rebuilt from the final selection on confirm.
     */
    JSONArray chooseJson = new JSONArray();

    /**
     * Starts the picker with request code 456; context must be an Activity or the cast throws.
     * selectedInvoiceListJson is a JSON array of earlier choices, and the result comes back under
     * the same extra key.
     */
    public static void startForResult(Context context, String selectedInvoiceListJson, String occupyInvoiceId, boolean isLimitUploadFile,String key,String companyId,String userId) {
        Intent intent = new Intent(context, CommonSelectInvoiceActivity.class);
        intent.putExtra("select_invoice_result_key", selectedInvoiceListJson);
        intent.putExtra("occupyInvoice", occupyInvoiceId);
        intent.putExtra("key", key);
        intent.putExtra("companyId", companyId);
        intent.putExtra("userId", userId);
        intent.putExtra("isLimitUploadFile", isLimitUploadFile);
        ((Activity) context).startActivityForResult(intent, 456);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_common_select_invoice);
    }

    @Override
    public void initData() {
        context = this;
        isLimitUploadFile = getIntent().getBooleanExtra("isLimitUploadFile", false);
        key = getIntent().getStringExtra("key");
        companyId = getIntent().getStringExtra("companyId");
        userId = getIntent().getStringExtra("userId");
        occupyInvoice = getIntent().getStringExtra("occupyInvoice");
        String selected = getIntent().getStringExtra("select_invoice_result_key");
        // Loads the icon font from assets so the string resource set next renders as a glyph in
        // iv_tips.
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        iv_tips.setTypeface(iconFont);
        iv_tips.setText(getResources().getString(R.string.xE67D));
        iv_tips.setTextColor(getColor(R.color.orange));

        Glide.with(this).asGif().load(R.mipmap.add_gif).into(iv_new_invoice);
        // A prefilled key is put into the search box before the first request, which reads its
        // text from the box.
        if (!TextUtils.isEmpty(key)) {
            mEtSearch.setText(key);
        }
        // Null, empty or "[]" input leaves checkedList empty.
        if (!TextUtils.isEmpty(selected) && !"[]".equals(selected)){
            try {
                chooseJson=new JSONArray(selected);
                // Gson gives typed beans while chooseJson keeps the raw objects; both parse the
                // same string, so index i in each is the same invoice. Each bean keeps its raw
                // object so confirm can return it unchanged.
                checkedList.addAll(GsonUtils.jsonArray2JavaList(selected, InvoiceListChooseBean.class));
                for (int i=0;i<chooseJson.length();i++){
                    checkedList.get(i).setJsonObject(chooseJson.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        presenter = new CommonInvoicePresenter(this, this);


        adapter = new InvoiceListSelectAdapter(this);
        adapter.setEditMode(true);
        mEtSearch.setOnEditorActionListener(this);
        adapter.setOnInvoiceItemClickListener(new InvoiceListSelectAdapter.IInvoiceItemClickListener() {
            @Override
            public void updateCheckDat(InvoiceListChooseBean invoiceListBean, int position, boolean checked) {
                // checkCount adds the carried-over choices to the adapter's count before the label
                // is updated.
                checkCount();
                cb_selected_invoice_count.setChecked(checked);
            }

            @Override
            public void tipClick(InvoiceListChooseBean invoiceListBean, int position, int type, int[] view_arr, AlarmBean alarmBean) {
                InvoiceFloating invoiceFloating;
                // Types 2, 3 and 4 each pick their own arrow and background drawables; any other
                // type shows a popup with grey text and no drawables.
                if (type == 2) {
                    invoiceFloating = new InvoiceFloating(CommonSelectInvoiceActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_tip), ContextCompat.getDrawable(context, R.drawable.selector_item_tip), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 3) {
                    invoiceFloating = new InvoiceFloating(CommonSelectInvoiceActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_warning), ContextCompat.getDrawable(context, R.drawable.selector_item_warning), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 4) {
                    invoiceFloating = new InvoiceFloating(CommonSelectInvoiceActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_serious), ContextCompat.getDrawable(context, R.drawable.selector_item_serious), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else {
                    invoiceFloating = new InvoiceFloating(CommonSelectInvoiceActivity.this, getColor(R.color.textColor_grey_666666), Gravity.START | Gravity.CENTER_VERTICAL, null, null, alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                }
                Point point = new Point();
                point.x = view_arr[0];
                // The popup is anchored 30 px below the coordinates reported by the adapter.
                point.y = view_arr[1] + 30;
                invoiceFloating.show(point);
                invoiceFloating.setOnItemClickListener((adapterView, i) -> {

                });
            }
        });

        // The label starts at zero; checkCount replaces it after every response.
        cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, 0));
        rl_sure_choice.setVisibility(View.VISIBLE);
        title.setTitleText(getString(R.string.choice_invoice));

        invoiceFilterAdapter = new InvoiceFilterAdapter(this, true);
        billing_list.setAdapter(invoiceFilterAdapter);

        // The issuing-party list sizes itself to its item count, up to five. The width spec passes
        // through unchanged and the height spec is multiplied by min(count, 5), so three items
        // give heightSpec * 3. With no items the default measure runs.
        billing_list.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                if (invoiceFilterAdapter.getItemCount() > 5) {
                    int measuredWidth = widthSpec;
                    int measuredHeight = heightSpec * 5;
                    setMeasuredDimension(measuredWidth, measuredHeight);
                    return;
                } else if (invoiceFilterAdapter.getItemCount() > 0) {
                    int measuredWidth = widthSpec;
                    int measuredHeight = heightSpec * invoiceFilterAdapter.getItemCount();
                    setMeasuredDimension(measuredWidth, measuredHeight);
                    return;
                }
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        });

        // Not attached to any view here; showBillingList places it in a dialog.
        tipsInvoiceFilterAdapter = new InvoiceFilterAdapter(this, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setCallback(new QMUIStickySectionAdapter.Callback<DateHeaderBean, InvoiceListChooseBean>() {

            @Override
            public void loadMore(QMUISection<DateHeaderBean, InvoiceListChooseBean> section, boolean isNext) {

            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {

                // getSectionItem is null for a header row. Tapping an item opens its detail
                // screen, while tapping a header scrolls to it only when
                // SystemUtils.isFastAction(800) returns true.
                if (adapter.getSectionItem(position) != null) {
                    InvoiceDetailActivity.start(context, adapter.getSectionItem(position).getInvoiceType(), adapter.getSectionItem(position).getId(), "", 1, isLimitUploadFile);
                } else {
                    if (SystemUtils.isFastAction(800)) {
                        mRecyclerView.getRecyclerView().scrollToPosition(position);
                    }
                }
            }


            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRefreshLayoutOfNoData.setColorSchemeColors(getColor(R.color.main_color));
        // Retry from the empty-state layout goes back to page 1. keepChecked runs first because a
        // page-1 result replaces the adapter data and would drop ticks made on screen.
        mRefreshLayoutOfNoData.setOnRefreshListener(() -> {
            pageIndex = 1;
            keepChecked();
            presenter.getSelectorInvoiceList(companyId, userId,
                    mEtSearch.getText().toString(),
                    mInvoiceType + "",
                    mInvoiceTime + "",
                    pageIndex);
        });


        //设置刷新监听
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        // Pull to refresh does the same as the empty-state retry, queued through postDelayed with
        // zero delay rather than run inside the listener call.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            pageIndex = 1;
            keepChecked();
            presenter.getSelectorInvoiceList(companyId, userId,
                    mEtSearch.getText().toString(),
                    mInvoiceType + "",
                    mInvoiceTime + "",
                    pageIndex);
        }, 0));
        // Load more asks for the next page without keepChecked, because later pages append to the
        // adapter data instead of replacing it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex += 1;
            presenter.getSelectorInvoiceList(companyId, userId,
                    mEtSearch.getText().toString(),
                    mInvoiceType + "",
                    mInvoiceTime + "",
                    pageIndex);
        });


        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box calls autoRefresh on mRefreshLayout, so the list reloads
                // without a search key.
                if (TextUtils.isEmpty(s)) {
                    mRefreshLayout.autoRefresh();
                }
            }
        });
        // Both drawables must exist before any setOtherChecked call, since chips are painted with
        // these exact instances.
        uncheckedDrawable = getDrawable(R.drawable.bg_light_gray);
        checkedDrawable = getDrawable(R.drawable.bg_blue);
        // The time filter starts at 0, the all-time option.
        setSelectedState(0);


        // The empty-state prompt is plain text, then this two-character span in opaque blue (ARGB
        // 0xff0000ff), then more plain text. Tapping anywhere on the view opens the new-invoice
        // screen.
        SpannableString tip_span = new SpannableString("新增");
        tip_span.setSpan(new ForegroundColorSpan(0xff0000ff),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_empty_text.setOnClickListener(view -> {
            Intent intent = new Intent(CommonSelectInvoiceActivity.this, NewlyAddInvoiceActivity.class);
            intent.putExtra("fromType", 1);
            startActivityForResult(intent, 11234);
        });
        tv_empty_text.setText("未查询到发票信息，点击");
        tv_empty_text.append(tip_span);
        tv_empty_text.append("进行添加发票");
        // The first load uses page 1, the default filters and any prefilled search text.
        if (mRefreshLayout != null && presenter != null) {
            presenter.getSelectorInvoiceList(companyId, userId,
                    mEtSearch.getText().toString(),
                    mInvoiceType + "",
                    mInvoiceTime + "",
                    pageIndex);
        }
    }

    /**
     * Handles the bottom bar, the filter headers, the tips icon and the add-invoice button.
     */
    @OnClick({R.id.click, R.id.cb_selected_invoice_count, R.id.btn_sure, R.id.filter_time_rl, R.id.iv_tips, R.id.filter_billing_rl, R.id.iv_filter_invoice, R.id.iv_new_invoice})
    public void buttonOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The result is the adapter's ticked items plus the carried-over checkedList
                // entries whose invoices were never shown. Each is written back as its stored raw
                // JSON object.
                ArrayList<InvoiceListChooseBean> hadChoiceList = adapter.getHadChoiceList();
                if (!checkedList.isEmpty()){
                    hadChoiceList.addAll(checkedList);
                }
                chooseJson=new JSONArray();
                for (InvoiceListChooseBean b:hadChoiceList){
                    chooseJson.put(b.getJsonObject());
                }
                Intent data = new Intent();
                data.putExtra("select_invoice_result_key", chooseJson.toString());
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            // R.id.click toggles the checkbox itself. A tap on the checkbox has already toggled
            // it, so the next case only applies its state.
            case R.id.click:
                cb_selected_invoice_count.setChecked(!cb_selected_invoice_count.isChecked());
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                checkCount();
                break;
            case R.id.cb_selected_invoice_count:
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                checkCount();
                break;
            case R.id.filter_time_rl:
                closeSoftInput();
                showFilterWindow(0);
                break;
            case R.id.filter_billing_rl:
                if (SystemUtils.isFastAction(600)) {
                    closeSoftInput();
                    // resetFilter runs first so the chips show the committed values. With no
                    // issuing parties, the errorMsg stored by showIssuingPartyList is toasted
                    // instead of opening the list.
                    resetFilter();
                    if (invoiceFilterAdapter.getItemCount() > 0) {
                        showFilterWindow(1);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), errorMsg);
                    }
                }
                break;
            case R.id.iv_filter_invoice: {
                closeSoftInput();
                resetFilter();
                showFilterWindow(2);
                break;
            }
            case R.id.iv_tips: {
                if (SystemUtils.isFastAction(600)) {
                    // The tips dialog opens only when showTaiTouList has kept at least one entry.
                    if (tipsInvoiceFilterAdapter.getItemCount() > 0) {
                        showBillingList();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.invoice_billing_none));
                    }
                }
                break;
            }
            case R.id.iv_new_invoice:
                // The new invoice comes back in onActivityResult under request code 11234.
                Intent intent = new Intent(CommonSelectInvoiceActivity.this, NewlyAddInvoiceActivity.class);//进入新增发票页面
                intent.putExtra("fromType", 1);
                startActivityForResult(intent, 11234);
                break;
            default:
                break;
        }
    }


    /**
     * alpha 0 ->1
     * translationY 500  -> 0
     */
    public void showFABAnimation(View fab) {

        // With one target value, the animator starts from the view's current alpha and translation
        // and runs for 500 ms.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1);

        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0);
        ObjectAnimator.ofPropertyValuesHolder(fab, alpha, translationY).setDuration(500).start();
    }

    /**
     * alpha 1->0
     * translationY 0 -> 500
     */
    public void hideFABAnimation(View fab) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 500);
        ObjectAnimator.ofPropertyValuesHolder(fab, alpha, translationY).setDuration(500).start();
    }

    /**
     * Any load error switches to the empty-state layout, whose own swipe-to-refresh retries the
     * query.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
        mRefreshLayout.setVisibility(View.GONE);
        mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
    }

    /**
     * type -1 hides the panel, while 0, 1 and 2 show the time, issuing-party and type/status
     * sections. Choosing the section that is already showing hides the panel, so each header works
     * as a toggle.
     */
    protected void showFilterWindow(int type) {
        switch (type) {
            case -1:
                filter_layout.setVisibility(View.GONE);
                break;
            case 0:
                if (filter_layout.getVisibility() == View.VISIBLE && time_ll.getVisibility() == View.VISIBLE) {
                    filter_layout.setVisibility(View.GONE);
                } else {
                    time_ll.setVisibility(View.VISIBLE);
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
                    // Restores the committed issuing-party choice, discarding edits left
                    // unconfirmed by an earlier cancel.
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
                    // status_ll stays hidden inside the other-filters section.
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

    /**
     * Time rows apply at once through setSelectedState. Chip taps change only the chip looks until
     * confirm commits them with otherFilter and reloads the list.
     */
    @OnClick({R.id.all_of_invoice_time, R.id.this_week, R.id.this_month, R.id.last_month, R.id.unused, R.id.used, R.id.increase_ticket, R.id.other_ticket, R.id.confirm, R.id.cancel_filter})
    void filterClick(View view) {
        switch (view.getId()) {
            case R.id.all_of_invoice_time:
                setSelectedState(0);
                break;

            case R.id.cancel_filter:
                showFilterWindow(-1);
                break;
            case R.id.confirm:
                otherFilter();
                showFilterWindow(-1);
                if (mRefreshLayout != null)
                    mRefreshLayout.autoRefresh();
                break;
            case R.id.increase_ticket:
                // increase_ticket and other_ticket exclude each other. When the committed type is
                // 0 or 2, the tap flips increase_ticket and clears other_ticket. When the
                // committed type is 1, the tap unchecks it, so a chip shown checked becomes
                // unchecked.
                if (mInvoiceType == 0 || mInvoiceType == 2) {
                    setOtherChecked(increase_ticket, increase_ticket.getBackground() == uncheckedDrawable);
                    setOtherChecked(other_ticket, false);
                } else {
                    setOtherChecked(increase_ticket, false);
                }
                break;
            case R.id.last_month:
                setSelectedState(3);
                break;
            case R.id.other_ticket:
                // Mirror of the case above, allowed while the committed type is 0 or 1.
                if (mInvoiceType == 0 || mInvoiceType == 1) {
                    setOtherChecked(other_ticket, other_ticket.getBackground() == uncheckedDrawable);
                    setOtherChecked(increase_ticket, false);
                } else {
                    setOtherChecked(other_ticket, false);
                }
                break;
            case R.id.this_month:
                setSelectedState(2);
                break;
            case R.id.this_week:
                setSelectedState(1);
                break;
            case R.id.unused:
                // Same scheme for the status chips, checked against mInvoiceStatus.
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
            default:
                break;
        }
    }

    /**
     * Repaints the type and status chips from the committed ints, so chip taps left unconfirmed
     * are undone when a panel opens. Any value other than 0 or 1 is treated as 2.
     */
    void resetFilter() {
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
     * Sets the text colour and one of the shared drawables; filterClick and otherFilter test that
     * background reference to read the state back.
     */
    void setOtherChecked(TextView item, boolean checked) {
        if (checked) {
            item.setTextColor(getColor(R.color.white));
            item.setBackground(checkedDrawable);
        } else {
            item.setTextColor(getColor(R.color.textColor_black_333333));
            item.setBackground(uncheckedDrawable);
        }
    }

    /**
     * Reads the chips back into the ints: both unchecked gives 0, only other_ticket checked gives
     * 2, and otherwise 1. For example, increase_ticket checked gives mInvoiceType 1. Status
     * follows the same rule, with unused as 1 and used as 2.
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
            iv_filter_invoice.setImageDrawable(ContextCompat.getDrawable(CommonSelectInvoiceActivity.this, R.mipmap.filter_gray));
        } else {
            iv_filter_invoice.setImageDrawable(ContextCompat.getDrawable(CommonSelectInvoiceActivity.this, R.mipmap.filter_blue));
        }
        // An empty issuing-party choice keeps its header black; any choice turns it blue.
        invoiceBilling = invoiceFilterAdapter.getHadChoiceList();
        if (TextUtils.isEmpty(invoiceBilling)) {
            filter_billing.setTextColor(getColor(R.color.textColor_black_333333));
        } else {
            filter_billing.setTextColor(getColor(R.color.textColor_blue_0190de));
        }
    }

    /**
     * Records the time filter: 1, 2 and 3 stand for the this_week, this_month and last_month rows,
     * and any other value means all time. It ticks only the matching row and colours the time
     * header blue unless all time is chosen.
     */
    void setSelectedState(int state) {
        mInvoiceTime = state;
        switch (state) {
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

        // When the panel is open, as after a row tap, the change reloads the list and closes the
        // panel. Otherwise only the state and the looks change.
        if (mRefreshLayout != null && filter_layout.getVisibility() == View.VISIBLE) {
            mRefreshLayout.autoRefresh();
            showFilterWindow(-1);
        }
    }

    /**
     * Called when a request ends; stops both spinners and clears the no-more-data flag so load
     * more stays available.
     */
    @Override
    public void dismissLoading() {
        mRefreshLayoutOfNoData.setRefreshing(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * This screen is filled by showInvoiceListOfSelector, so this callback ignores its arguments.
     */
    @Override
    public void showInvoiceList(InvoiceListOuterDataBean<InvoiceListBean> bean, boolean isSilentLoading) {
        return;
    }

    /**
     * Only entries whose getLimit() is 1 reach the tips dialog; null or empty input clears it.
     */
    @Override
    public void showTaiTouList(List<TaiTouListBean> str) {
        if (str == null || str.size() <= 0) {
            tipsInvoiceFilterAdapter.clear();
        } else {
            List<TaiTouListBean> list = new ArrayList<>();
            for (TaiTouListBean bean : str) {
                if (bean.getLimit() == 1) {
                    list.add(bean);
                }
            }
            tipsInvoiceFilterAdapter.setData(list);
        }
    }

    /**
     * Results 0 or -2 and result -1 store different error messages but keep the header visible, so
     * a tap toasts the message. An empty list hides the header while keeping its space. Otherwise
     * each name is wrapped in a TaiTouListBean for the filter adapter.
     */
    @Override
    public void showIssuingPartyList(List<String> str, int result) {
        if (result == 0 || result == -2) {
            errorMsg = getString(R.string.data_load_error3);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else if (result == -1) {
            errorMsg = getString(R.string.data_load_error4);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else if (str == null || str.size() <= 0) {
            invoiceFilterAdapter.clear();
            filter_billing_rl.setVisibility(View.INVISIBLE);
        } else {
            List<TaiTouListBean> list = new ArrayList<>(str.size());
            for (String s : str) {
                TaiTouListBean bean = new TaiTouListBean();
                bean.setName(s);
                list.add(bean);
            }
            invoiceFilterAdapter.setData(list);
            filter_billing_rl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Turns one page of results into month sections. A null bean, or an empty page on page 1,
     * clears the list and shows the empty state. On a later page it moves pageIndex back instead.
     */
    @Override
    public void showInvoiceListOfSelector(RuleInvoiceListBean bean) {
        if (bean != null) {
            if (bean.getInvoiceList().isEmpty()) {
                if (pageIndex == 1) {
                    dataList.clear();
                    adapter.setData(new ArrayList<>());
                    mRefreshLayout.setVisibility(View.GONE);
                    mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
                } else {
                    pageIndex = pageIndex - 1;
                }
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayoutOfNoData.setVisibility(View.GONE);
                // Comma-joined ids of carried-over choices. Both sides are wrapped in commas
                // before contains, so id 12 matches ",5,12," but not ",112,".
                StringBuilder hadChoice = new StringBuilder();
                if (!checkedList.isEmpty()){
                    for (InvoiceListChooseBean b:checkedList){
                        if (!TextUtils.isEmpty(hadChoice))
                            hadChoice.append(',');

                        hadChoice.append(b.getId());
                    }
                }
                DateHeaderBean dateH;
                // Page 1 seeds the first section from item 0. Its header is the first seven
                // characters of the invoice time, the year-month part of a yyyy-MM-dd string.
                if (pageIndex == 1) {
                    adapter.setData(new ArrayList<>());
                    dataList.clear();
                    dataList.addAll(bean.getInvoiceList());
                    displayList = new ArrayList<>();
                    dateH = new DateHeaderBean(bean.getInvoiceList().get(0).getInvoiceTime().substring(0, 7));

                    contents = new ArrayList<>();
                    // A carried-over choice that is now on screen is ticked in the list and
                    // dropped from checkedList, so it is counted only once. The break ends the
                    // loop right after remove.
                    if (("," + hadChoice + ",").contains("," + bean.getInvoiceList().get(0).getId() + ",")){
                        bean.getInvoiceList().get(0).setCheck(true);
                        if (!checkedList.isEmpty()){
                            for (InvoiceListChooseBean b:checkedList){
                                if (b.getId().equals(bean.getInvoiceList().get(0).getId())){
                                    checkedList.remove(b);
                                    break;
                                }
                            }
                        }
                    }
                    bean.getInvoiceList().get(0).parseAlarm();
                    try {
                        // The raw JSON at the same index in getDataList is stored on the bean so
                        // confirm can return it.
                        bean.getInvoiceList().get(0).setJsonObject(bean.getDataList().getJSONObject(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    contents.add(bean.getInvoiceList().get(0));
                } else {
                    dataList.addAll(bean.getInvoiceList());
                    // Later pages continue the last section: dateH is its header, and contents is
                    // still the item list it was built from.
                    dateH = displayList.get(displayList.size() - 1).getHeader();

                }
                // The loop starts at 1 on page 1 because item 0 is already in contents, and at 0
                // on later pages.
                int index = 1;
                // A one-item first page is just the seeded section.
                if (pageIndex == 1 && bean.getInvoiceList().size() == 1) {
                    displayList.add(new QMUISection<>(dateH, contents, false));
                } else {
                    if (pageIndex != 1) {
                        index = 0;
                    }
                    for (int i = index; i < bean.getInvoiceList().size(); i++) {
                        bean.getInvoiceList().get(i).parseAlarm();
                        // The month test parses the header plus "-10" as a date inside that month
                        // and compares it with the item's date.
                        if (!TimeUtils.isSameMonth(DateUtils.parse(bean.getInvoiceList().get(i).getInvoiceTime(), "yyyy-MM-dd"),
                                DateUtils.parse(dateH.getText() + "-10", "yyyy-MM-dd"))) {
                            // On a month change the running section is pushed, except at i 0 of a
                            // later page, where it is already in displayList. A new header and
                            // item list then start.
                            if (i != 0) {
                                displayList.add(new QMUISection<>(dateH, contents, false));
                            }
                            dateH = new DateHeaderBean(bean.getInvoiceList().get(i).getInvoiceTime().substring(0, 7));
                            contents = new ArrayList<>();
                        } else {
                            if (i == 0) {
                                // At i 0 of a later page in the same month, the last section is
                                // removed so it can be pushed again below with its grown list
                                // instead of appearing twice.
                                displayList.remove(displayList.size() - 1);
                            }
                        }
                        if (("," + hadChoice + ",").contains("," + bean.getInvoiceList().get(i).getId() + ",")){
                            bean.getInvoiceList().get(i).setCheck(true);
                            if (!checkedList.isEmpty()){
                                for (InvoiceListChooseBean b:checkedList){
                                    if (b.getId().equals(bean.getInvoiceList().get(i).getId())){
                                        checkedList.remove(b);
                                        break;
                                    }
                                }
                            }
                        }
                        try {
                            bean.getInvoiceList().get(i).setJsonObject(bean.getDataList().getJSONObject(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        contents.add(bean.getInvoiceList().get(i));
                        // The last item pushes the running section. For example, page 1 with
                        // months A, A, B gives sections A [0, 1] and B [2]. A page 2 starting in
                        // month B removes B, appends to its list and pushes it again.
                        if (i == bean.getInvoiceList().size() - 1) {
                            displayList.add(new QMUISection<>(dateH, contents, false));
                        }
                    }

                }
                // The full section list is handed to the adapter each time, on later pages as
                // well.
                adapter.setData(displayList);
            }
        } else {
            if (pageIndex == 1) {
                adapter.setData(new ArrayList<>());
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
            } else {
                pageIndex = pageIndex - 1;
            }
        }
        // The count label and the select-all box are refreshed after every response, empty ones
        // included.
        checkCount();
        cb_selected_invoice_count.setChecked(adapter.checkIsSelectAll());
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.showToast(context, getString(R.string.E00009));
    }

    @Override
    public void onDeleteSuccess(int editStatus) {


    }

    /**
     * Opens a centred dialog listing tipsInvoiceFilterAdapter that only its OK button closes. The
     * list's layout height is multiplied by the row count, up to three, so two rows give twice
     * that height.
     */
    public void showBillingList() {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        DialogListBinding binding = DialogListBinding.inflate(getLayoutInflater());
        binding.list.setAdapter(tipsInvoiceFilterAdapter);
        ViewGroup.LayoutParams l = binding.list.getLayoutParams();
        if (tipsInvoiceFilterAdapter.getItemCount() > 3) {
            l.height = l.height * 3;
            binding.list.setLayoutParams(l);
        } else if (tipsInvoiceFilterAdapter.getItemCount() > 0) {
            l.height = l.height * tipsInvoiceFilterAdapter.getItemCount();
            binding.list.setLayoutParams(l);
        }
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.ok.setOnClickListener(view -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
        // 100 px of side padding on the decor view keeps the match-parent width away from the
        // screen edges.
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot().getRootView());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(DialogInterface::cancel);
        dialog.show();
    }


    /**
     * A keyboard search hides the keyboard and starts a page-1 query with the typed text, keeping
     * on-screen ticks first. Returning false leaves the event to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        //点击搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String kw = mEtSearch.getText().toString();
            pageIndex = 1;
            keepChecked();
            presenter.getSelectorInvoiceList(companyId, userId,
                    kw,
                    mInvoiceType + "",
                    mInvoiceTime + "",
                    pageIndex);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A new invoice returned for request code 11234 is ticked in the adapter by its id.
        if (requestCode == 11234 && resultCode == Activity.RESULT_OK && intent != null) {
            scanInvoice = (ScanCodeResultBean) intent.getSerializableExtra("invoice");
            adapter.setSelect(scanInvoice.getId());
        }

    }

    /**
     * Adds each adapter tick whose id is not already in checkedList, so repeated reloads add no
     * second entry for the same id.
     */
    private void keepChecked() {
        for (InvoiceListChooseBean b : adapter.getHadChoiceList()) {
            boolean kept = false;
            for (InvoiceListChooseBean c : checkedList) {
                if (c.getId().equals(b.getId())) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                checkedList.add(b);
            }
        }
    }

    /**
     * The shown count is the adapter's ticks plus the carried-over choices not yet loaded. For
     * example, 2 ticked on screen and 3 still in checkedList shows 5.
     */
    void checkCount(){
        if (!checkedList.isEmpty()){
            cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()+checkedList.size()));
        }else {
            cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
        }
    }

}
