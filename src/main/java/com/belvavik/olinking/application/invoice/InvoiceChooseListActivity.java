/*
 * Shows the invoices picked for a form component as a list grouped into month sections, and lets
 * the user view, delete or add to them. The static start method packs the form, component,
 * selected-invoice JSON, occupied ids, rule detail and edit flag into extras, and initData reads
 * them back. initData parses the JSON into the shared list and attaches each raw JSON object by
 * index. load rebuilds the sticky sections from that list at startup, after a delete and after
 * picks are merged from a selection screen. Edits returned from the detail screen are written into
 * both the beans and their JSON objects, and in edit mode the back press returns the chosen items'
 * JSON as the result.
 */
package com.belvavik.olinking.application.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.InvoiceListChooseAdapter;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.application.invoice.bean.DateHeaderBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InvoiceFloating;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class InvoiceChooseListActivity extends AbstractBaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.section_layout)
    QMUIStickySectionLayout section_layout;
    @BindView(R.id.null_data)
    TextView nullData;

    InvoiceListChooseAdapter adapter;
    /**
     * Adapter position of the item last opened in the detail screen; read back when request 33445
     * returns, to find which item to update.
     */
    int jumpPosition;
    /**
     * Selected invoices. Every delete, merge and detail edit changes this list, and load sorts and
     * regroups it into sections.
     */
    List<InvoiceListChooseBean> list;
    /**
     * Comma-separated ids passed in as occupied; the right title action combines them with the
     * listed ids, and a delete removes the deleted id from this text.
     */
    private String occupyInvoice;
    private Context context;
    private String formId;
    private String componentId;
    String ruleDetail;
    /**
     * Edit flag; only the value 1 shows the right title action and makes the back press return a
     * result.
     */
    private int isEdit;

    /**
     * The context must be an Activity because of the cast; the caller receives the result under
     * request code 458, with the list JSON under select_invoice_result_key when the edit flag was
     * 1.
     */
    public static void start(Context context, String formId, String componentId, String select_invoice_list, String occupyInvoice, String ruleDetail, int isEdit) {
        Intent intent = new Intent(context, InvoiceChooseListActivity.class);
        intent.putExtra("formId", formId);
        intent.putExtra("componentId", componentId);
        intent.putExtra("select_invoice_result_key", select_invoice_list);
        intent.putExtra("invoiceIds", occupyInvoice);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("ruleDetail", ruleDetail);
        ((Activity) context).startActivityForResult(intent, 458);
    }

    /**
     * 此方法用于初始化view
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice_choose_list);
    }

    /**
     * 处理数据
     */
    @Override
    public void initData() {
        AbstractBaseActivity.addActionEvent("已选发票列表", 1);
        context = this;
        formId = getIntent().getStringExtra("formId");
        componentId = getIntent().getStringExtra("componentId");
        occupyInvoice = getIntent().getStringExtra("invoiceIds");
        isEdit = getIntent().getIntExtra("isEdit", 0);
        ruleDetail = getIntent().getStringExtra("ruleDetail");

        String select_invoice_result = getIntent().getStringExtra("select_invoice_result_key");

        //转化数组
        list = GsonUtils.jsonArray2JavaList(select_invoice_result, InvoiceListChooseBean.class);
        // An empty or unparsable selection shows a toast and closes the screen; finish only
        // schedules the close, so the rest of initData still runs.
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), "没有已选发票");
            finish();
        }
        try {
            // The beans come from Gson, and each also keeps the raw JSONObject at the same index;
            // these objects are what onBackPressed sends back. A parse failure is only logged,
            // which leaves the beans without JSON.
            JSONArray jsonArray = new JSONArray(select_invoice_result);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setJsonObject(jsonArray.getJSONObject(i));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (isEdit == 1) {
            title.setRightTextVisibility(View.VISIBLE);
            // In edit mode the right title action opens the selection screen with a
            // comma-separated string of the occupied ids plus every listed id, each id appearing
            // once.
            title.setTvRightClickListener(view -> {
                StringBuilder ids = new StringBuilder();
                if (!TextUtils.isEmpty(occupyInvoice)) {
                    ids.append(occupyInvoice);
                }
                for (InvoiceListChooseBean bean : list) {
                    // Wrapping the id string in commas makes the check match whole ids only. With
                    // ids "a,b", the text ",a,b," contains ",b," but not ",ab,". If occupied is
                    // "a,b" and the list holds b and c, the result is "a,b,c". While ids is still
                    // empty, the first bean's id starts it without a comma.
                    if (ids.length() == 0 || ("," + ids + ",").contains("," + bean.getId() + ",")) {
                        if (ids.length() == 0) {
                            ids.append(bean.getId());
                        }
                        continue;
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        ids.append(',');
                    }
                    ids.append(bean.getId());
                }
                SelectInvoiceListActivity.startForResult(this, formId, componentId,
                        "", ids.toString(), false, ruleDetail, isEdit);
            });
        } else {
            title.setRightTextVisibility(View.GONE);
        }
        // The title's back button goes through onBackPressed, so edit mode still returns the
        // result.
        title.setBackClickListener(view -> onBackPressed());

        //4、初始化adapter
        adapter = new InvoiceListChooseAdapter(this,isEdit);
        //5、设置布局管理器
        section_layout.setLayoutManager(new LinearLayoutManager(context));
        //6、给RecyclerView设置adapter
        section_layout.setAdapter(adapter);
        adapter.setItemClickListener(new InvoiceListChooseAdapter.ItemClickListener() {
            @Override
            public void deleteClick(InvoiceListChooseBean bean, int state) {
                InvoiceListChooseBean tmpBean = null;
                // Removes the first list entry with the tapped id. The break right after remove is
                // required: continuing the for-each over a modified ArrayList would throw
                // ConcurrentModificationException.
                for (InvoiceListChooseBean invoiceListChooseBean : list) {
                    if (bean.getId().equals(invoiceListChooseBean.getId())) {
                        tmpBean = invoiceListChooseBean;
                        list.remove(tmpBean);
                        // The id is also taken out of the occupied-id string by plain text
                        // replacement.
                        if (!TextUtils.isEmpty(occupyInvoice) && occupyInvoice.contains(tmpBean.getId())) {
                            occupyInvoice = occupyInvoice.replace(tmpBean.getId(), "");
                        }
                        break;
                    }
                }
                // Regroups the sections; if the list became empty, the empty-data view is shown.
                load();
            }

            @Override
            public void tipClick(InvoiceListChooseBean bean, int position, int type, int location[], AlarmBean alarmBean) {
                InvoiceFloating popup = null;
                // The type picks the arrow and item background. Types 2, 3 and 4 each get their
                // own drawable pair with color -1, and any other type gets a grey text color and
                // no drawables. All types show the same three alarm texts.
                if (type == 2) {
                    popup = new InvoiceFloating(InvoiceChooseListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_tip), ContextCompat.getDrawable(context, R.drawable.selector_item_tip), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 3) {
                    popup = new InvoiceFloating(InvoiceChooseListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_warning), ContextCompat.getDrawable(context, R.drawable.selector_item_warning), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else if (type == 4) {
                    popup = new InvoiceFloating(InvoiceChooseListActivity.this, -1, Gravity.START | Gravity.CENTER_VERTICAL, ContextCompat.getDrawable(context, R.mipmap.up_direction_serious), ContextCompat.getDrawable(context, R.drawable.selector_item_serious), alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                } else {
                    popup = new InvoiceFloating(InvoiceChooseListActivity.this, getColor(R.color.textColor_grey_666666), Gravity.START | Gravity.CENTER_VERTICAL, null, null, alarmBean.getSerious(), alarmBean.getWarning(), alarmBean.getInfo());
                }
                // Anchors the popup at the location the adapter reported, shifted 30 units down.
                Point p = new Point();
                p.x = location[0];
                p.y = location[1] + 30;
                popup.show(p);
                popup.setOnItemClickListener((view, itemPosition) -> {
                });
            }
        });

        adapter.setCallback(new QMUIStickySectionAdapter.Callback<DateHeaderBean, InvoiceListChooseBean>() {
            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // Positions for which the adapter gives no item are ignored. For an item, the
                // position is kept in jumpPosition, and the item's deduction fields, amounts, rule
                // detail and type go to the detail screen under request 33445.
                if (adapter.getSectionItem(position) != null) {
                    jumpPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("invoiceType", adapter.getSectionItem(position).getInvoiceType());
                    bundle.putString("id", adapter.getSectionItem(position).getId());
                    bundle.putInt("fromType", 2);
                    bundle.putString("inputDeductionType", adapter.getSectionItem(position).getInputDeductionType());
                    bundle.putInt("inputDeductionState", adapter.getSectionItem(position).getInputDeductionState());
                    bundle.putString("inputDeductionTax", adapter.getSectionItem(position).getInputDeductionTax());
                    bundle.putString("inputDeductionNoTax", adapter.getSectionItem(position).getInputDeductionNoTax());
                    bundle.putString("inputDeductionTaxRate", adapter.getSectionItem(position).getInputDeductionTaxRate());
                    bundle.putString("strategyType", adapter.getSectionItem(position).getStrategyType());
                    // The detail screen gets the edit flag only when the invoice has a user id
                    // equal to the logged-in user's and its own isEdit is not 0; otherwise no
                    // isEdit extra is put.
                    boolean isEditable = !TextUtils.isEmpty(adapter.getSectionItem(position).getUserId()) && GlobalInfoOA.getInstance().getUserId().equals(adapter.getSectionItem(position).getUserId()) && adapter.getSectionItem(position).getIsEdit() != 0;
                    if (isEditable) {
                        bundle.putInt("isEdit", isEdit);
                    }
                    bundle.putString("useMoney", adapter.getSectionItem(position).getUseMoney());
                    bundle.putString("noUseMoney", adapter.getSectionItem(position).getNoUseMoney());
                    bundle.putString("ruleDetail", ruleDetail);
                    bundle.putBoolean("isLimitUploadFile", true);
                    IntentUtils.startActivityForResult((Activity) context, InvoiceDetailActivity.class,
                            33445, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }

            @Override
            public void loadMore(QMUISection<DateHeaderBean, InvoiceListChooseBean> section, boolean isStart) {
            }
        });

        //7、加载数据
        load();
    }

    /**
     * Rebuilds the adapter's sections from list, which must not be null. After sorting,
     * consecutive invoices whose dates fall in the same month share one section, headed by the
     * first seven characters of the invoice time (the yyyy-MM part of yyyy-MM-dd). For months A,
     * A, B, the loop adds section A with two items when i reaches B, and section B with one item
     * at the last index. A single-item list takes the else branch. Each item's alarm data is
     * parsed as it is added.
     */
    private void load() {
        if (list.isEmpty()) {
            adapter.setData(new ArrayList<>());
            nullData.setVisibility(View.VISIBLE);
        } else {
            // Grouping only compares neighbours, so it relies on this sort putting same-month
            // invoices next to each other.
            Collections.sort(list);
            nullData.setVisibility(View.GONE);
            // 按发票月份分组
            List<QMUISection<DateHeaderBean, InvoiceListChooseBean>> sectionList = new ArrayList<>();
            DateHeaderBean dateHeaderBean = new DateHeaderBean(list.get(0).getInvoiceTime().substring(0, 7));
            List<InvoiceListChooseBean> invoiceDetailBeans = new ArrayList<>();
            list.get(0).parseAlarm();
            invoiceDetailBeans.add(list.get(0));
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    // Both dates are parsed as yyyy-MM-dd; a month change closes the current
                    // section and starts a new header.
                    if (!TimeUtils.isSameMonth(DateUtils.parse(list.get(i).getInvoiceTime(), "yyyy-MM-dd"), DateUtils.parse(list.get(i - 1).getInvoiceTime(), "yyyy-MM-dd"))) {
                        sectionList.add(new QMUISection<>(dateHeaderBean, invoiceDetailBeans, false));
                        dateHeaderBean = new DateHeaderBean(list.get(i).getInvoiceTime().substring(0, 7));
                        invoiceDetailBeans = new ArrayList<>();
                    }
                    list.get(i).parseAlarm();
                    invoiceDetailBeans.add(list.get(i));

                    // The last item closes the final section, because no later month change would
                    // add it.
                    if (i == list.size() - 1) {
                        sectionList.add(new QMUISection<>(dateHeaderBean, invoiceDetailBeans, false));
                    }
                }
            } else {
                sectionList.add(new QMUISection<>(dateHeaderBean, invoiceDetailBeans, false));
            }
            adapter.setData(sectionList);
        }
    }

    /**
     * 处理页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33445 returns the edited deduction data as JSON. It is copied to the item at
        // jumpPosition, to the list bean with the same id, and to their JSON objects, so the
        // back-press result carries it.
        if (requestCode == 33445 && resultCode == RESULT_OK) {
            String inputDeduction = data.getStringExtra("inputDeduction");
            InvoiceDetailBean inputDeductionBean = GsonUtils.Json2Java(inputDeduction, InvoiceDetailBean.class);

            if (adapter.getSectionItem(jumpPosition) != null) {
                adapter.getSectionItem(jumpPosition).setInputDeductionType(inputDeductionBean.getInputDeductionType());
                adapter.getSectionItem(jumpPosition).setInputDeductionState(inputDeductionBean.getInputDeductionState());
                adapter.getSectionItem(jumpPosition).setInputDeductionTax(inputDeductionBean.getInputDeductionTax());
                adapter.getSectionItem(jumpPosition).setInputDeductionNoTax(inputDeductionBean.getInputDeductionNoTax());
                adapter.getSectionItem(jumpPosition).setInputDeductionTaxRate(inputDeductionBean.getInputDeductionTaxRate());
                adapter.getSectionItem(jumpPosition).setStrategyType(inputDeductionBean.getStrategyType());
                adapter.getSectionItem(jumpPosition).setUseMoney(inputDeductionBean.getUseMoney());
                try {
                    for (InvoiceListChooseBean bean : list) {
                        if (inputDeductionBean.getId().equals(bean.getId())) {
                            bean.setInputDeductionType(inputDeductionBean.getInputDeductionType());
                            bean.setInputDeductionState(inputDeductionBean.getInputDeductionState());
                            bean.setInputDeductionTax(inputDeductionBean.getInputDeductionTax());
                            bean.setInputDeductionNoTax(inputDeductionBean.getInputDeductionNoTax());
                            bean.setInputDeductionTaxRate(inputDeductionBean.getInputDeductionTaxRate());
                            bean.setStrategyType(inputDeductionBean.getStrategyType());
                            bean.setUseMoney(inputDeductionBean.getUseMoney());
                            // A bean without a JSON object ends the whole update here, so the JSON
                            // of the item at jumpPosition is not updated either.
                            if (bean.getJsonObject() == null) {
                                return;
                            }
                            bean.getJsonObject().put("inputDeductionType", inputDeductionBean.getInputDeductionType());
                            bean.getJsonObject().put("inputDeductionState", inputDeductionBean.getInputDeductionState());
                            bean.getJsonObject().put("inputDeductionTax", inputDeductionBean.getInputDeductionTax());
                            bean.getJsonObject().put("inputDeductionNoTax", inputDeductionBean.getInputDeductionNoTax());
                            bean.getJsonObject().put("inputDeductionTaxRate", inputDeductionBean.getInputDeductionTaxRate());
                            bean.getJsonObject().put("strategyType", inputDeductionBean.getStrategyType());
                            bean.getJsonObject().put("useMoney", inputDeductionBean.getUseMoney());
                        }
                    }
                    if (adapter.getSectionItem(jumpPosition).getJsonObject() == null) {
                        return;
                    }
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionType", inputDeductionBean.getInputDeductionType());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionState", inputDeductionBean.getInputDeductionState());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionTax", inputDeductionBean.getInputDeductionTax());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionNoTax", inputDeductionBean.getInputDeductionNoTax());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("inputDeductionTaxRate", inputDeductionBean.getInputDeductionTaxRate());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("strategyType", inputDeductionBean.getStrategyType());
                    adapter.getSectionItem(jumpPosition).getJsonObject().put("useMoney", inputDeductionBean.getUseMoney());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == 456 && resultCode == RESULT_OK) {
            String select_invoice_result = data.getStringExtra("select_invoice_result_key");
            if (!TextUtils.isEmpty(select_invoice_result)) {
                // Entries returned under request 456 are parsed, given their raw JSON by index,
                // and those whose id list does not hold yet are appended; then the sections are
                // rebuilt.
                List<InvoiceListChooseBean> list1 = new ArrayList<>(GsonUtils.jsonArray2JavaList(select_invoice_result, InvoiceListChooseBean.class));
                try {
                    JSONArray jsonArray = new JSONArray(select_invoice_result);
                    for (int i = 0; i < list1.size(); i++) {
                        list1.get(i).setJsonObject(jsonArray.getJSONObject(i));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                for (InvoiceListChooseBean pick : list1) {
                    boolean held = false;
                    for (InvoiceListChooseBean bean : list) {
                        // held stays true once any existing id equals the pick's id;
                        // TextUtils.equals also treats two null ids as equal.
                        held |= TextUtils.equals(bean.getId(), pick.getId());
                    }
                    if (!held) {
                        list.add(pick);
                    }
                }
                load();
            }
        }
    }

    /**
     * 拦截返回
     */
    @Override
    public void onBackPressed() {
        // Only edit mode returns a result: a JSON array of the adapter's chosen items' objects
        // under select_invoice_result_key, with RESULT_OK. Otherwise the default back behaviour
        // applies and no result is set.
        if (isEdit == 1) {
            JSONArray jsonArray = new JSONArray();
            for (InvoiceListChooseBean bean : adapter.getHadChoiceList()) {
                jsonArray.put(bean.getJsonObject());
            }
            Intent intent = new Intent();
            intent.putExtra("select_invoice_result_key", jsonArray.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(this.getApplicationContext(), msg);
    }

    /**
     * 关闭加载动画
     */
    @Override
    public void dismissLoading() {

    }
}
