/*
 * Shows the user's invoices as a paged list grouped under month headers, with keyword search, a
 * filter panel for time range, invoice type, usage status and seller, and a long-press
 * multi-select mode for deleting invoices. initData wires every listener. Each refresh path sets
 * the page back to 1 and calls presenter.getInvoiceList with the search text and the applied
 * filter fields, while load-more asks for the next page with the append flag set. The presenter
 * answers through the IGetInvoiceListView callbacks: showInvoiceList rebuilds the sections,
 * showIssuingPartyList fills the seller filter, and dismissLoading stops the spinners. Filter
 * chips keep their pending state in their background drawables until otherFilter copies it into
 * the applied fields.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.InvoiceFilterAdapter;
import com.belvavik.olinking.application.invoice.adapter.InvoiceListAdapter;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.application.invoice.bean.DateHeaderBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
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
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends AbstractBaseActivity implements IGetInvoiceListView, TextView.OnEditorActionListener {

    /**
     * Intent extra key read once in initData; when the extra is true the selected-count label is
     * filled in at startup.
     */
    public static String IS_CHOICE_MODE_KEY = "isChoiceMode";
    private boolean visible = true;
    private Context context;

    /**
     * Set back to 0 by showAddBtn, together with visible.
     */
    private int distance;
    /**
     * One-based index of the last page received. showInvoiceList overwrites it from each response,
     * and every refresh path sets it back to 1 before requesting.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last response. Load-more stops once currentPage reaches it.
     */
    private int totalPage;
    private String companyId;
    private String userId;

    private int mInvoiceTime;//HorizontalItemsView Value 0是全部 1是本周 2是本月 3是上月
    private int mInvoiceType;//0是全部 1是增值税发票 2是其他发票
    private int mInvoiceStatus;// 0是全部 1是未使用 2是已使用

    /**
     * Rows gathered across all pages loaded so far. A non-append response clears it first, and
     * showInvoiceList regroups the whole list into month sections on every response.
     */
    private List<InvoiceListBean> displayInvoiceList = new ArrayList<>();

    private GetInvoiceListPresenter presenter;

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.iv_new_invoice)
    ImageView iv_new_invoice;
    @BindView(R.id.srl_no_data)
    SwipeRefreshLayout mRefreshLayoutOfNoData;
    @BindView(R.id.srl_approval_form)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout mRecyclerView;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rl_sure_choice;
    @BindView(R.id.cb_selected_invoice_count)
    CheckBox cb_selected_invoice_count;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;//筛选vg
    @BindView(R.id.time_ll)
    LinearLayout time_ll;//时间vg
    @BindView(R.id.status_ll)
    LinearLayout status_ll;//发票状态vg
    @BindView(R.id.button_ll)
    LinearLayout button_ll;//底部按钮
    @BindView(R.id.other_ll)
    LinearLayout other_ll;//其他筛选vg
    @BindView(R.id.filter_time)
    TextView filter_time;//时间筛选的标题
    @BindView(R.id.filter_billing_rl)
    RelativeLayout filter_billing_rl;//发票销售方容器
    @BindView(R.id.filter_billing)
    TextView filter_billing;//发票销售方标题
    @BindView(R.id.iv_filter_invoice)
    ImageView iv_filter_invoice;//筛选图标
    @BindView(R.id.all_of_invoice_time)
    HorizontalItemsView all_of_invoice_time;//全部
    @BindView(R.id.this_week)
    HorizontalItemsView this_week;//本周
    @BindView(R.id.this_month)
    HorizontalItemsView this_month;//本月
    @BindView(R.id.last_month)
    HorizontalItemsView last_month;//上月
    @BindView(R.id.unused)
    TextView unused;//未用
    @BindView(R.id.used)
    TextView used;//已用
    @BindView(R.id.increase_ticket)
    TextView increase_ticket;//增值税发票
    @BindView(R.id.other_ticket)
    TextView other_ticket;//其他发票
    @BindView(R.id.filter_line)
    View line;//分割线
    @BindView(R.id.billing_list)
    RecyclerView billing_list;//发票销售方列表

    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice_list);
    }

    /**
     * Reads the company and user ids used by every request, then builds the presenter and both
     * adapters and attaches all listeners. It ends by marking the list for refresh and requesting
     * the seller list for the seller filter.
     */
    @Override
    public void initData() {
        addActionEvent("发票列表", 1);
        context = this;
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        userId = GlobalInfoOA.getInstance().getUserId();
        // Decides whether the selected-count label is set up front. It does not decide whether
        // edit mode can be entered, which happens on long press.
        isChoiceMode = getIntent().getBooleanExtra(IS_CHOICE_MODE_KEY, false);
        presenter = new GetInvoiceListPresenter(this, context);
        adapter = new InvoiceListAdapter(this);
        mEtSearch.setOnEditorActionListener(this);

        adapter.setOnInvoiceItemClickListener(new InvoiceListAdapter.IInvoiceItemClickListener() {
            @Override
            public void updateCheckDat(InvoiceListBean bean, int pos, boolean isChecked) {
                cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
                cb_selected_invoice_count.setChecked(isChecked);
            }

            @Override
            public void tipClick(InvoiceListBean bean, int pos, int viewType, int[] location, AlarmBean tipAlarm) {
                InvoiceFloating mInvoiceFloating;
                if (viewType == 2) {
                    mInvoiceFloating = new InvoiceFloating(InvoiceListActivity.this, -1
                            , Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_tip),
                            ContextCompat.getDrawable(context, R.drawable.selector_item_tip), tipAlarm.getSerious(), tipAlarm.getWarning(), tipAlarm.getInfo());
                } else if (viewType == 3) {
                    mInvoiceFloating = new InvoiceFloating(InvoiceListActivity.this, -1
                            , Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_warning),
                            ContextCompat.getDrawable(context, R.drawable.selector_item_warning), tipAlarm.getSerious(), tipAlarm.getWarning(), tipAlarm.getInfo());
                } else if (viewType == 4) {
                    mInvoiceFloating = new InvoiceFloating(InvoiceListActivity.this, -1
                            , Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_serious),
                            ContextCompat.getDrawable(context, R.drawable.selector_item_serious), tipAlarm.getSerious(), tipAlarm.getWarning(), tipAlarm.getInfo());
                } else {
                    mInvoiceFloating = new InvoiceFloating(InvoiceListActivity.this, getColor(R.color.textColor_grey_666666), Gravity.START | Gravity.CENTER_VERTICAL,
                            null, null, tipAlarm.getSerious(), tipAlarm.getWarning(), tipAlarm.getInfo());
                }
                Point clickPoint = new Point();
                clickPoint.x = location[0];
                // Moves the anchor 30 px below the tapped point. For example, a tap reported at
                // (100, 400) shows the popup at (100, 430).
                clickPoint.y = location[1] + 30;
                mInvoiceFloating.show(clickPoint);
                // The popup's item taps are given an empty listener, so choosing an entry does
                // nothing on this screen.
                mInvoiceFloating.setOnItemClickListener((item, position) -> {
                });
            }
        });

        if (isChoiceMode) {
            // Sets the label's initial text with the adapter's count, before any data has been
            // loaded.
            cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
        }

        title.setTitleText(getString(R.string.invoice_holder));

        //初始化发票销售方的adapter和列表布局管理器
        invoiceFilterAdapter = new InvoiceFilterAdapter(this, true);
        billing_list.setAdapter(invoiceFilterAdapter);
        //限定布局管理器的高度范围，最多按5条计算
        billing_list.setLayoutManager(new LinearLayoutManager(context) {
            // onMeasure sets the list's height itself; measuring from all the rows would replace it.
            @Override
            public boolean isAutoMeasureEnabled() {
                return false;
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // Example: 8 sellers use five times one row's height, 3 sellers use three times.
                int rowHeight = 0;
                // Measures only the first row and takes its height for every row, so rows are
                // assumed to share one height. The row is measured with an unbounded height so
                // that it reports its natural size.
                if (invoiceFilterAdapter.getItemCount() > 0) {
                    View row = recycler.getViewForPosition(0);
                    row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    rowHeight = row.getMeasuredHeight();
                    // Hands the measured row back to the recycler so the layout pass can reuse it
                    // and does not leave a detached view behind.
                    recycler.recycleView(row);
                }
                if (invoiceFilterAdapter.getItemCount() > 5) {
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), rowHeight * 5);
                } else if (invoiceFilterAdapter.getItemCount() > 0) {
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), rowHeight * invoiceFilterAdapter.getItemCount());
                } else {
                    // With no sellers, the default measuring is kept, so an empty list takes the
                    // size the parent allows.
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Taps on rows and on section headers both arrive here. getSectionItem returns null for a
        // header, which is how the two cases are told apart.
        adapter.setCallback(new QMUIStickySectionAdapter.Callback<DateHeaderBean, InvoiceListBean>() {
            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                if (adapter.getSectionItem(position) != null) {
                    // In edit mode a row tap acts like tapping its checkbox. performClick runs the
                    // checkbox's own listener, so the count label updates through updateCheckDat.
                    // Disabled checkboxes are skipped.
                    if (adapter.isEditMode()) {
                        InvoiceListAdapter.ListViewHolder mHolder = (InvoiceListAdapter.ListViewHolder) holder;
                        if (mHolder.cb_select_invoice.isEnabled()) {
                            mHolder.cb_select_invoice.performClick();
                        }
                    } else {
                        //进入详情界面
                        InvoiceDetailActivity.start(context, adapter.getSectionItem(position).getInvoiceType()
                                , adapter.getSectionItem(position).getId(), "", 0, adapter.getSectionItem(position).getLocked() != 0);
                    }
                } else {
                    // A header tap scrolls to that position, but only when
                    // SystemUtils.isFastAction(800) returns true.
                    if (SystemUtils.isFastAction(800)) {
                        mRecyclerView.getRecyclerView().scrollToPosition(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // Long press enters edit mode only while the bottom action bar is hidden, so a
                // second long press does not reset the selection. The pressed position is passed
                // to setEditMode.
                if (rl_sure_choice.getVisibility() == View.GONE) {
                    adapter.setEditMode(true, position);
                    cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
                    rl_sure_choice.setVisibility(View.VISIBLE);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }

            @Override
            public void loadMore(QMUISection<DateHeaderBean, InvoiceListBean> section, boolean isLoadMoreHeader) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRefreshLayoutOfNoData.setColorSchemeColors(getColor(R.color.main_color));
        // Pull-to-refresh on the empty-state layout. It requests page 1 directly because the main
        // refresh layout is hidden at that point, so its autoRefresh path is not used.
        mRefreshLayoutOfNoData.setOnRefreshListener(() -> {
            currentPage = 1;
            totalPage = 1;
            presenter.getInvoiceList(companyId, userId, mEtSearch.getText().toString(), "" + mInvoiceType, "" + mInvoiceTime,
                    "" + mInvoiceStatus, invoiceBilling.toString(), currentPage, false);
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A zero delay still defers the request to a later pass of the main thread's
                // message queue, after onRefresh has returned.
                refreshLayout.getLayout().postDelayed(() -> {
                    currentPage = 1;
                    totalPage = 1;
                    presenter.getInvoiceList(companyId, userId, mEtSearch.getText().toString(), "" + mInvoiceType, "" + mInvoiceTime,
                            "" + mInvoiceStatus, invoiceBilling.toString(), currentPage, false);
                }, 0);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The second test already covers equality. For example, with currentPage 3 and
                // totalPage 3 no request is sent and the spinners are stopped.
                if (currentPage == totalPage || currentPage >= totalPage) {
                    dismissLoading();
                } else {
                    // The final true makes showInvoiceList append the page instead of replacing
                    // the list. currentPage is only advanced when the response comes back.
                    presenter.getInvoiceList(companyId, userId, mEtSearch.getText().toString(), "" + mInvoiceType, "" + mInvoiceTime,
                            "" + mInvoiceStatus, invoiceBilling.toString(), currentPage + 1, true);
                }
            }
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
                // Clearing the search box reloads at once, so the list returns to results without
                // a keyword. A non-empty box is only searched when the IME search action fires.
                if (TextUtils.isEmpty(s)) {
                    mRefreshLayout.autoRefresh();
                }
            }
        });

        // These two instances are the chips' state. The filter code compares getBackground()
        // against them by identity, so chip backgrounds must only be set through setOtherChecked.
        uncheckedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_light_gray);
        checkedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_blue);

        // Selects "all time". The refresh inside setSelectedState fires only if the filter panel
        // is already visible.
        setSelectedState(0);
        // Raises the shared flag so that onResume runs autoRefresh for the first load and then
        // clears the flag.
        GlobalInfoOA.getInstance().setRefreshListData(true);
        // Fetches the seller names for the seller filter. The reply arrives in
        // showIssuingPartyList.
        presenter.getIssuingParty(companyId, "", "0", "0", "0");
    }

    @OnClick({R.id.click, R.id.cb_selected_invoice_count, R.id.btn_sure, R.id.cancel, R.id.filter_billing_rl,
            R.id.filter_time_rl, R.id.iv_filter_invoice, R.id.iv_new_invoice})
    public void buttonOnClick(View view) {
        // btn_sure deletes the selection, cancel leaves edit mode, the checkbox and the click view
        // toggle select-all, and the three filter entries open their panel sections.
        switch (view.getId()) {
            case R.id.btn_sure:
                ArrayList<InvoiceListBean> choiceList = adapter.getHadChoiceList();
                if (choiceList.size() == 0) {
                    ToastUtils.showToast(context, getString(R.string.at_least_choice_one_invoice));
                } else {
                    // Joins the chosen ids with commas and no comma before the first id. For
                    // example, ids 12 and 15 give "12,15".
                    StringBuilder id = new StringBuilder();
                    for (InvoiceListBean bean : choiceList) {
                        if (!TextUtils.isEmpty(id)) {
                            id.append(',');
                        }
                        id.append(bean.getId());
                    }
                    showLoading("");
                    // The loading indicator stays up until onDeleteSuccess triggers a refresh or
                    // onDeleteFailed calls dismissLoading.
                    presenter.onDeleteInvoice(companyId, userId, id.toString(), 0);
                }

                break;
            case R.id.cancel:
                // Clears select-all before leaving edit mode, then hides the action bar. Hiding
                // the bar is what lets a later long press enter edit mode again.
                if (rl_sure_choice.getVisibility() == View.VISIBLE) {
                    adapter.setIsSelectAll(false);
                    adapter.setEditMode(false, 0);
                    rl_sure_choice.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_selected_invoice_count:
                // The checkbox has already toggled itself by the time this runs, so its new state
                // is simply pushed to the adapter.
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
                break;
            case R.id.click:
                // Taps on the surrounding view do not toggle the checkbox, so it is flipped here
                // by hand before the same steps as above.
                cb_selected_invoice_count.setChecked(!cb_selected_invoice_count.isChecked());
                adapter.setIsSelectAll(cb_selected_invoice_count.isChecked());
                cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
                break;
            case R.id.filter_billing_rl:
                // Throttled by isFastAction(600). Chips are first reset to the applied values.
                // With no sellers loaded, errorMsg is shown instead; it stays empty unless
                // showIssuingPartyList saw an error status.
                if (SystemUtils.isFastAction(600)) {
                    closeSoftInput();
                    resetFilter();
                    if (invoiceFilterAdapter.getItemCount() > 0) {
                        showFilterWindow(1);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), errorMsg);
                    }
                    addActionEvent("筛选", 1);
                }
                break;
            case R.id.filter_time_rl:
                // No resetFilter here, because time choices take effect as soon as they are tapped
                // and leave nothing pending.
                closeSoftInput();
                showFilterWindow(0);
                addActionEvent("筛选", 1);
                break;
            case R.id.iv_filter_invoice:
                closeSoftInput();
                // Discards chip toggles that were never confirmed, so the panel reopens showing
                // the applied type and status.
                resetFilter();
                showFilterWindow(2);
                addActionEvent("筛选", 1);
                break;
            case R.id.iv_new_invoice:
                NewlyAddInvoiceActivity.start(context, 0);
                break;
        }
    }

    /**
     * Brings the add button back into view and resets the scroll state kept in distance and
     * visible.
     */
    public void showAddBtn() {
        showFABAnimation(iv_new_invoice);
        distance = 0;
        visible = true;
    }

    /**
     * Animates back to the resting position and full opacity over 500 ms.
     */
    public void showFABAnimation(View fab) {
        PropertyValuesHolder pvhY =
                PropertyValuesHolder.ofFloat("translationY", 0f);
        PropertyValuesHolder pvhA =
                PropertyValuesHolder.ofFloat("alpha", 1f);
        ObjectAnimator.ofPropertyValuesHolder(fab, pvhA, pvhY).setDuration(500).start();
    }

    /**
     * Slides the view 500 px down while fading it out, over 500 ms.
     */
    public void hideFABAnimation(View fab) {
        PropertyValuesHolder pvhY =
                PropertyValuesHolder.ofFloat("translationY", 500f);
        PropertyValuesHolder pvhA =
                PropertyValuesHolder.ofFloat("alpha", 0f);
        ObjectAnimator.ofPropertyValuesHolder(fab, pvhA, pvhY).setDuration(500).start();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
        mRefreshLayout.setVisibility(View.GONE);
        mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
    }

    private Drawable checkedDrawable, uncheckedDrawable;

    /**
     * toWhat 0 shows time, 1 seller and 2 type/status; -1 hides the panel, and other values do
     * nothing. Opening the section that is already open closes the panel instead. Only sections 1
     * and 2 show the divider and the confirm/cancel buttons.
     */
    protected void showFilterWindow(int toWhat) {
        switch (toWhat) {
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
                    // Restores the seller checks to the applied selection in invoiceBilling,
                    // dropping choices that were never confirmed.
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
                    // status_ll is only ever set visible, and only here.
                    status_ll.setVisibility(View.VISIBLE);
                    other_ll.setVisibility(View.VISIBLE);
                    time_ll.setVisibility(View.GONE);
                    billing_list.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    button_ll.setVisibility(View.VISIBLE);
                    filter_layout.setVisibility(View.VISIBLE);
                }
                break;
            case -1:
                filter_layout.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick({R.id.all_of_invoice_time, R.id.this_week, R.id.this_month, R.id.last_month, R.id.unused, R.id.used,
            R.id.increase_ticket, R.id.other_ticket, R.id.confirm, R.id.cancel_filter, 2131296839})
    void filterClick(View view) {
        // Time items take effect at once through setSelectedState. Type and status chips only
        // change their look until confirm runs otherFilter. Each pair of chips acts like a radio
        // pair that can also be left empty.
        switch (view.getId()) {
            case R.id.all_of_invoice_time:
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
                // The branch depends on the applied mInvoiceStatus, not on what the chips show.
                // With status 0 or 2 applied, a tap toggles unused and clears used. With status 1
                // applied, every tap sets unused unchecked until the filter is confirmed again.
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
                // Same pattern as the status chips, keyed on the applied mInvoiceType: with 0 or 2
                // a tap toggles increase_ticket and clears other_ticket, and with 1 each tap
                // unchecks it.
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
                // Hides the panel without applying anything. Chip changes stay visible until the
                // next resetFilter.
                showFilterWindow(-1);
                break;
            case R.id.confirm:
                // Copies the chip states and seller choice into the applied fields, closes the
                // panel and reloads with them.
                otherFilter();
                showFilterWindow(-1);
                if (mRefreshLayout != null) {
                    mRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * Redraws both chip pairs from the applied values. For either field, any value other than 0 or
     * 1 is drawn as its second chip checked.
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
     * Sets the text color and the background together. The background instance decides how
     * otherFilter and filterClick read the chip.
     */
    void setOtherChecked(TextView tv, boolean flag) {
        if (flag) {
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackground(checkedDrawable);
        } else {
            tv.setTextColor(getResources().getColor(R.color.textColor_black_333333));
            tv.setBackground(uncheckedDrawable);
        }
    }

    /**
     * Reads the chips back into the applied fields. For example, increase_ticket unchecked and
     * other_ticket checked gives type 2. If both were checked, type would be 1, because only
     * increase_ticket is tested.
     */
    void otherFilter() {
        if (increase_ticket.getBackground() == uncheckedDrawable && other_ticket.getBackground() == uncheckedDrawable) {
            mInvoiceType = 0;
        } else {
            if (increase_ticket.getBackground() == uncheckedDrawable) {
                mInvoiceType = 2;
            } else {
                mInvoiceType = 1;
            }
        }
        if (unused.getBackground() == uncheckedDrawable && used.getBackground() == uncheckedDrawable) {
            mInvoiceStatus = 0;
        } else {
            if (unused.getBackground() == uncheckedDrawable) {
                mInvoiceStatus = 2;
            } else {
                mInvoiceStatus = 1;
            }
        }

        // The filter icon reflects type and status only. Seller and time choices are shown by the
        // colors of their own titles.
        if (mInvoiceStatus == 0 && mInvoiceType == 0) {
            //非筛选状态
            iv_filter_invoice.setImageDrawable(getDrawable(R.mipmap.filter_gray));
        } else {
            //已选筛选
            iv_filter_invoice.setImageDrawable(getDrawable(R.mipmap.filter_blue));
        }

        // Replaces the applied seller selection with the adapter's current choices. Each request
        // sends it as a string.
        invoiceBilling = invoiceFilterAdapter.getHadChoiceList();
        if (TextUtils.isEmpty(invoiceBilling)) {
            //没有选中销售方
            filter_billing.setTextColor(getResources().getColor(R.color.textColor_black_333333));
        } else {
            //有被选中的销售方
            filter_billing.setTextColor(getResources().getColor(R.color.textColor_blue_0190de));
        }
    }

    /**
     * Stores the range and highlights only the matching item. The time title turns blue for ranges
     * 1 to 3. default handles 0 and also any value outside 1 to 3, which get the "all" look while
     * mInvoiceTime keeps the value as passed.
     */
    void setSelectedState(int time) {
        mInvoiceTime = time;
        switch (time) {
            default:
                all_of_invoice_time.setCbChecked(true);
                this_week.setCbChecked(false);
                this_month.setCbChecked(false);
                last_month.setCbChecked(false);

                all_of_invoice_time.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                this_week.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));

                filter_time.setTextColor(getResources().getColor(R.color.textColor_black_333333));
                break;
            case 1:
                this_week.setCbChecked(true);
                all_of_invoice_time.setCbChecked(false);
                this_month.setCbChecked(false);
                last_month.setCbChecked(false);


                this_week.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                all_of_invoice_time.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));

                filter_time.setTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                break;
            case 2:
                this_month.setCbChecked(true);
                this_week.setCbChecked(false);
                all_of_invoice_time.setCbChecked(false);
                last_month.setCbChecked(false);

                this_month.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                this_week.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                all_of_invoice_time.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                last_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));

                filter_time.setTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                break;
            case 3:
                last_month.setCbChecked(true);
                this_week.setCbChecked(false);
                this_month.setCbChecked(false);
                all_of_invoice_time.setCbChecked(false);

                last_month.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                this_week.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                this_month.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
                all_of_invoice_time.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));

                filter_time.setTextColor(getResources().getColor(R.color.textColor_blue_0190de));
                break;
        }
        // Reloads and closes the panel only when the panel is open, so the setSelectedState(0)
        // call in initData does not start a request while the panel is hidden.
        if (mRefreshLayout != null && filter_layout.getVisibility() == View.VISIBLE) {
            mRefreshLayout.autoRefresh();
            showFilterWindow(-1);
        }
    }

    @Override
    public void showInvoiceList(InvoiceListOuterDataBean<InvoiceListBean> result, boolean loadMore) {
        if (result != null) {
            // Page numbers come from the server rather than being counted here, so a load-more
            // that fails leaves currentPage unchanged.
            currentPage = result.getCurrentPage();
            totalPage = result.getTotalPage();
            // A refresh clears the rows already held, while load-more keeps them and appends the
            // new page.
            if (!loadMore) {
                displayInvoiceList.clear();
            }
            List<InvoiceListBean> dataBeans = result.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                displayInvoiceList.addAll(dataBeans);
            }

            if (displayInvoiceList != null && displayInvoiceList.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayoutOfNoData.setVisibility(View.GONE);
                // Joins the ids of the items checked before this reload with commas. Items whose
                // id is one of this string's entries are marked checked again below, so a
                // selection survives a refresh or a page append.
                StringBuilder id = new StringBuilder();
                if (adapter.getHadChoiceCount() != 0) {
                    ArrayList<InvoiceListBean> tempList = adapter.getHadChoiceList();
                    for (InvoiceListBean bean : tempList) {
                        if (!TextUtils.isEmpty(id)) {
                            id.append(',');
                        }
                        id.append(bean.getId());
                    }
                }

                List<QMUISection<DateHeaderBean, InvoiceListBean>> sectionList = new ArrayList<>();
                List<InvoiceListBean> itemList = new ArrayList<>();

                //获取本次刷新的第一年月
                DateHeaderBean dateHeaderBean = new DateHeaderBean(displayInvoiceList.get(0).getInvoiceTime().substring(0, 7));
                // Wrapping both sides in commas matches whole ids only. For example, ids "12,15"
                // become ",12,15,", so id 5 looks for ",5," and is not matched even though "15"
                // contains "5".
                if (("," + id + ",").contains("," + displayInvoiceList.get(0).getId() + ",")) {
                    displayInvoiceList.get(0).setCheck(true);
                }
                itemList.add(displayInvoiceList.get(0));
                //大于一条数据的情况，首先判断与上个条目之间有没有相隔月
                if (displayInvoiceList.size() > 1) {
                    for (int i = 1; i < displayInvoiceList.size(); i++) {
                        // Compares each row's month with the previous row's month and starts a new
                        // section on every change. Months A, A, B give the sections [A: 2 rows]
                        // and [B: 1 row]. If months are interleaved, one month is split across
                        // several sections.
                        if (!TimeUtils.isSameMonth(DateUtils.parse(displayInvoiceList.get(i).getInvoiceTime(), "yyyy-MM-dd")
                                , DateUtils.parse(displayInvoiceList.get(i - 1).getInvoiceTime(), "yyyy-MM-dd"))) {
                            sectionList.add(new QMUISection<>(dateHeaderBean, itemList, false));
                            //当条数据归属月份不一样时，创建区域头的实体数据
                            dateHeaderBean = new DateHeaderBean(displayInvoiceList.get(i).getInvoiceTime().substring(0, 7));
                            //创建新的子类型列表，用于存放新月份的数据实体
                            itemList = new ArrayList<>();
                        }
                        if (("," + id + ",").contains("," + displayInvoiceList.get(i).getId() + ",")) {
                            displayInvoiceList.get(i).setCheck(true);
                        }
                        itemList.add(displayInvoiceList.get(i));
                        //将最后一条数据的实体子类型加入进列表,最后一条没有追加到结果中,所以要append
                        if (i == displayInvoiceList.size() - 1) {
                            sectionList.add(new QMUISection<>(dateHeaderBean, itemList, false));
                        }
                    }
                } else {
                    //只有一条数据
                    sectionList.add(new QMUISection<>(dateHeaderBean, itemList, false));
                }

                // The rebuilt sections replace the adapter's data and the whole list is redrawn.
                adapter.setData(sectionList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setData(new ArrayList<>());
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.setData(new ArrayList<>());
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayoutOfNoData.setVisibility(View.VISIBLE);
        }
        // After every response the count label and select-all box are recomputed from the
        // adapter's data.
        cb_selected_invoice_count.setText(getString(R.string.selected_invoice_count, adapter.getHadChoiceCount()));
        cb_selected_invoice_count.setChecked(adapter.checkIsSelectAll());
    }

    private InvoiceListAdapter adapter;
    private boolean isChoiceMode;

    @Override
    public void showInvoiceListOfSelector(RuleInvoiceListBean e) {

    }

    @Override
    public void showTaiTouList(List<TaiTouListBean> taitouList) {
    }

    /**
     * Status 0 or -2 and status -1 each store their own error message and keep the seller entry
     * visible, so tapping it shows that message. Any other status is treated as a result. Each
     * name is wrapped in a TaiTouListBean; an empty or null list clears the adapter and makes the
     * entry INVISIBLE, which keeps its space in the layout.
     */
    @Override
    public void showIssuingPartyList(List<String> invoiceSellerList, int status) {
        if (status == 0 || status == -2) {
            errorMsg = getString(R.string.data_load_error3);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else if (status == -1) {
            errorMsg = getString(R.string.data_load_error4);
            filter_billing_rl.setVisibility(View.VISIBLE);
        } else {
            if (invoiceSellerList != null && invoiceSellerList.size() > 0) {
                List<TaiTouListBean> billingList = new ArrayList<>(invoiceSellerList.size());
                for (String bean : invoiceSellerList) {
                    TaiTouListBean tempBean = new TaiTouListBean();
                    tempBean.setName(bean);
                    billingList.add(tempBean);
                }
                invoiceFilterAdapter.setData(billingList);
                filter_billing_rl.setVisibility(View.VISIBLE);
            } else {
                invoiceFilterAdapter.clear();
                filter_billing_rl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shown when the seller filter is tapped with no sellers loaded. It stays empty until
     * showIssuingPartyList reports an error status.
     */
    private String errorMsg = "";
    private InvoiceFilterAdapter invoiceFilterAdapter;
    /**
     * The applied seller selection. It starts empty and is replaced only by otherFilter.
     */
    private StringBuilder invoiceBilling = new StringBuilder();

    @Override
    public void dismissLoading() {
        mRefreshLayoutOfNoData.setRefreshing(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccess(int i) {
        ToastUtils.showToast(getApplicationContext(), getString(R.string.a000005));
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDeleteFailed() {
        dismissLoading();
        ToastUtils.showToast(getApplicationContext(), getString(R.string.E00009));
    }


    @Override
    protected void onResume() {
        super.onResume();
        if ( mRefreshLayout != null && presenter != null) {
            if (GlobalInfoOA.getInstance().isRefreshListData()) {
                mRefreshLayoutOfNoData.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.autoRefresh();
            }
        }
        GlobalInfoOA.getInstance().setRefreshListData(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mEtSearch.getText().toString();
            currentPage = 1;
            totalPage = 1;
            mRefreshLayoutOfNoData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.autoRefresh();
        }
        return false;
    }

}
