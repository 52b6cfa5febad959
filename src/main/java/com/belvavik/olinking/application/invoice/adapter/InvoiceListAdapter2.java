/*
 * Adapts a list of invoice beans for a RecyclerView with month headers and an edit mode for
 * multi-selection. setData copies the beans into listData and rebuilds showData, inserting a
 * header bean before each run of invoices from the same month; every position-based method reads
 * showData. Header rows are told apart from invoices by an empty id, which drives the view type,
 * the pinned check and the selection loops. Selection lives in each bean's check flag and is
 * changed by row clicks, long presses, the check box and setIsSelectAll. Each change is reported
 * to the registered listener along with whether all unlocked invoices are checked.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.pinnedheader.PinnedHeaderAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter2 extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Header rows, which have an empty id, use VIEW_TYPE_ITEM_TIME; every other row is an invoice.
     */
    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;
    private final Context mContext;
    /**
     * Rows as displayed, meaning listData beans with header beans inserted between them;
     * RecyclerView positions index into this list.
     */
    private final List<InvoiceListBean> showData = new ArrayList<>();
    /**
     * Invoices as received, kept across append calls and rebuilt into showData on each setData.
     */
    private final List<InvoiceListBean> listData = new ArrayList<>();


    public InvoiceListAdapter2(Context context) {
        mContext = context;
    }

    /**
     * With append true, the new beans go after the held ones and the whole display list is rebuilt
     * from the start. A null list clears everything regardless of append. Headers are placed only
     * by comparing neighbours, so each month's invoices must be adjacent in listData or that month
     * gets more than one header.
     */
    public void setData(List<InvoiceListBean> data, boolean append) {
        showData.clear();
        if (null == data) {
            listData.clear();
        } else {
            if (append) {
                listData.addAll(data);
            } else {
                listData.clear();
                listData.addAll(data);
            }
            for (int i = 0; i < listData.size(); i++) {
                if (i == 0) {
                    InvoiceListBean headerBean = new InvoiceListBean();
                    // The header text is the first seven characters of the invoice time, the
                    // yyyy-MM part of a yyyy-MM-dd string; a shorter time string throws.
                    headerBean.setInvoiceTime(listData.get(i).getInvoiceTime().substring(0, 7));
                    showData.add(headerBean);
                    showData.add(listData.get(i));
                } else {
                    // A header is added only when this invoice's month differs from the previous
                    // one. Three invoices in months A, A, B therefore give header A, two rows,
                    // header B, one row: five display rows.
                    if (!(TimeUtils.isSameMonth(DateUtils.parse(listData.get(i).getInvoiceTime(), "yyyy-MM-dd"),
                            DateUtils.parse(listData.get(i - 1).getInvoiceTime(), "yyyy-MM-dd")))) {
                        InvoiceListBean headerBean = new InvoiceListBean();
                        headerBean.setInvoiceTime(listData.get(i).getInvoiceTime().substring(0, 7));
                        showData.add(headerBean);
                        showData.add(listData.get(i));
                    } else {
                        showData.add(listData.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean isEditMode;

    /**
     * Toggles rather than sets, so each call flips between browse and select mode and rebinds
     * every row to show or hide the check boxes.
     */
    public void setEditMode() {
        isEditMode = !isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Header beans are created without an id, and that is what marks them here.
        if (TextUtils.isEmpty(showData.get(position).getId())) {
            return VIEW_TYPE_ITEM_TIME;
        } else {
            return VIEW_TYPE_ITEM_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_TIME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invoice_list_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_list_content, parent, false);
            return new ListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder holder1 = (HeaderHolder) holder;
            InvoiceListBean dataBean = showData.get(position);
            holder1.date_tv.setText(dataBean.getInvoiceTime());
        } else if (holder instanceof ListViewHolder) {
            ListViewHolder holder1 = (ListViewHolder) holder;
            InvoiceListBean item = showData.get(position);

            // An invoice type of exactly two characters shows seller, payer and the payee title.
            // Any other type shows its type name and, if present, its content, and hides the
            // detail block when the content is empty.
            if (item.getInvoiceType().length() == 2) {
                holder1.tv_company_name.setText(item.getSalerName());//公司名称
                holder1.tv_name_of_the_buyer.setText(item.getPayerName());//购买方名称
                holder1.title_name_of_the_buyer.setText(mContext.getString(R.string.invoice_payee));
                holder1.invoice_ll.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(item.getContent())) {
                    holder1.invoice_ll.setVisibility(View.GONE);
                } else {
                    holder1.tv_name_of_the_buyer.setText(item.getContent());//内容
                    holder1.title_name_of_the_buyer.setText(mContext.getString(R.string.invoice_content));
                    holder1.invoice_ll.setVisibility(View.VISIBLE);
                }
                holder1.tv_company_name.setText(item.getInvoiceTypeName());//发票类型名称
            }
            if (TextUtils.isEmpty(item.getTotal())) {
                holder1.tv_price.setText("¥0.00");
            } else {
                // Groups thousands and keeps two decimals, cutting off extra digits with FLOOR. A
                // total of "1234.567" is therefore shown as ¥1,234.56, and a total that is not a
                // number makes the BigDecimal constructor throw.
                DecimalFormat df = new DecimalFormat(",###,##0.00");
                df.setRoundingMode(RoundingMode.FLOOR);
                holder1.tv_price.setText("¥" + df.format(new BigDecimal(item.getTotal())));
            }
            holder1.tv_type.setText("" + item.getInvoiceType());//发票类型
            holder1.tv_time.setText(item.getInvoiceTime());//发票时间

            // A locked invoice shows the lock icon and gets a disabled check box. The click,
            // long-press and select-all paths also skip locked invoices.
            if (item.getLocked() != 0) {
                holder1.lock_img.setVisibility(View.VISIBLE);
                holder1.cb_select_invoice.setEnabled(false);
            } else {
                holder1.cb_select_invoice.setEnabled(true);
                holder1.lock_img.setVisibility(View.GONE);
            }

            // Listeners are set anew on every bind so they capture this row's bean and position. A
            // click does nothing until an item click listener is registered.
            holder1.itemView.setOnClickListener(v -> {
                if (null != invoiceItemClickListener) {
                    // In edit mode a click toggles the selection instead of opening the invoice,
                    // and then reports the new select-all state.
                    if (isEditMode) {
                        if (item.getLocked() == 0) {
                            if (holder1.cb_select_invoice.isChecked()) {
                                holder1.cb_select_invoice.setChecked(false);
                                item.setCheck(false);
                            } else {
                                holder1.cb_select_invoice.setChecked(true);
                                item.setCheck(true);
                            }
                            if (invoiceItemClickListener != null) {
                                invoiceItemClickListener.updateCheckDat(item, position, checkIsSelectAll());
                            }
                        }
                    } else {
                        invoiceItemClickListener.onInvoiceItemClick(item, position);
                    }
                }
            });
            // A long press checks the invoice if it is unlocked and then reports it to both
            // listeners.
            holder1.itemView.setOnLongClickListener(v -> {
                if (iOnLongClickListener != null) {
                    if (item.getLocked() == 0) {
                        item.setCheck(true);
                    }
                    iOnLongClickListener.onLongClick(item, position);
                    if (invoiceItemClickListener != null) {
                        invoiceItemClickListener.updateCheckDat(item, position, checkIsSelectAll());
                    }
                    return true;
                }

                // Without a long-press listener the press is left unconsumed, so the click
                // listener above also runs when the finger lifts.
                return false;
            });
            // Holders are reused across rows, so the check box state is reset from the bean's flag
            // rather than left over from the previous row.
            if (isEditMode) {
                holder1.cb_select_invoice.setVisibility(View.VISIBLE);
                holder1.bg_check_box.setVisibility(View.INVISIBLE);
                holder1.cb_select_invoice.setChecked(item.isCheck());
            } else {
                holder1.cb_select_invoice.setVisibility(View.GONE);
                holder1.bg_check_box.setVisibility(View.GONE);
            }
            // The check box has already toggled itself when this runs, so its current state is the
            // new choice, and it is copied into the bean.
            holder1.cb_select_invoice.setOnClickListener(v -> {
                if (holder1.cb_select_invoice.isChecked()) {
                    holder1.cb_select_invoice.setChecked(true);
                    item.setCheck(true);
                } else {
                    holder1.cb_select_invoice.setChecked(false);
                    item.setCheck(false);
                }
                if (invoiceItemClickListener != null) {
                    invoiceItemClickListener.updateCheckDat(item, position, checkIsSelectAll());
                }
            });
        }
    }

    /**
     * Reports header rows as pinned positions, using the same empty-id test as getItemViewType.
     */
    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }


    /**
     * Counts checked beans across all of showData, with headers included in the scan; returns 0
     * for an empty list.
     */
    public int getHadChoiceCount() {
        int index = 0;
        if (showData.size() != 0) {
            for (InvoiceListBean bean : showData) {
                if (bean.isCheck()) {
                    index++;
                }
            }
        }
        return index;
    }

    /**
     * Returns a new list of the checked beans in display order; adding to or removing from it
     * leaves the adapter's rows as they are.
     */
    public ArrayList<InvoiceListBean> getHadChoiceList() {
        ArrayList<InvoiceListBean> reByData = new ArrayList<>();
        if (showData.size() != 0) {
            for (InvoiceListBean bean : showData) {
                if (bean.isCheck()) {
                    reByData.add(bean);
                }
            }
        }
        return reByData;
    }

    /**
     * Changes only invoices that have an id and are unlocked, so headers and locked invoices keep
     * their flag.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        for (InvoiceListBean data : showData) {
            if (!TextUtils.isEmpty(data.getId()) && data.getLocked() == 0) {
                data.setCheck(isSelectAll);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when every unlocked invoice is checked, and also when there are none, since the
     * loop then finds nothing unchecked.
     */
    public boolean checkIsSelectAll() {
        boolean isSelectAll = true;
        for (InvoiceListBean data : showData) {
            if (!TextUtils.isEmpty(data.getId()) && data.getLocked() == 0) {
                if (!data.isCheck()) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        return isSelectAll;
    }

    /**
     * Its own click handler does nothing, because onBindViewHolder replaces the item view's click
     * listener with the adapter's.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name_of_the_buyer)
        TextView tv_name_of_the_buyer;
        @BindView(R.id.title_name_of_the_buyer)
        TextView title_name_of_the_buyer;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.invoice_ll)
        LinearLayout invoice_ll;
        @BindView(R.id.lock_img)
        ImageView lock_img;
        @BindView(R.id.cb_select_invoice)
        CheckBox cb_select_invoice;
        @BindView(R.id.bg_check_box)
        CheckBox bg_check_box;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView date_tv;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removes the row from showData only, so listData keeps the bean and the next setData rebuilds
     * it. A header left with no rows stays in place. Positions at or past the end are ignored.
     */
    public void onRemoveData(int position) {
        if (position < showData.size()) {
            showData.remove(position);
            notifyDataSetChanged();
        }
    }


    private IInvoiceItemClickListener invoiceItemClickListener;


    /**
     * Callbacks for a row click outside edit mode and for each change to an invoice's check flag,
     * passing whether all unlocked invoices are now checked.
     */
    public interface IInvoiceItemClickListener {

        void onInvoiceItemClick(InvoiceListBean bean, int position);

        void updateCheckDat(InvoiceListBean bean, int position, boolean isSelectAll);
    }

    public void setOnInvoiceItemClickListener(IInvoiceItemClickListener listener) {
        invoiceItemClickListener = listener;
    }

    private IOnLongClickListener iOnLongClickListener;

    /**
     * Called on a long press after the bean has been checked, if it is unlocked.
     */
    public interface IOnLongClickListener {
        void onLongClick(InvoiceListBean bean, int position);
    }

    public void setIOnLongClickListener(IOnLongClickListener listener) {
        iOnLongClickListener = listener;
    }
}
