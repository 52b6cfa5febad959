/*
 * Shows invoices grouped under date headers in a QMUI sticky-section list and lets the user tick
 * invoices for a batch action. Each header shows a DateHeaderBean's text. Each item row is bound
 * from an InvoiceListBean, and display chooses the date and amount titles by invoice type.
 * Selection lives in each bean's check flag: setEditMode, the row checkboxes and setIsSelectAll
 * write it, and getHadChoiceCount, getHadChoiceList and checkIsSelectAll read it back by scanning
 * every adapter position. The adapter never ticks a locked invoice, and callers learn of ticks and
 * alarm taps through IInvoiceItemClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.application.invoice.bean.DateHeaderBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceListAdapter extends QMUIDefaultStickySectionAdapter<DateHeaderBean, InvoiceListBean> {

    /**
     * When true, every item row shows its checkbox area; setEditMode calls notifyDataSetChanged
     * after changing it so existing rows pick it up.
     */
    private boolean isEditMode;

    /**
     * Used to inflate item rows and to resolve title strings and discard icons while binding.
     */
    private final Context mContext;

    /**
     * May stay null; every callback site checks it before calling.
     */
    private IInvoiceItemClickListener invoiceItemClickListener;

    public InvoiceListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * When entering edit mode, this pre-ticks the invoice at the given adapter position, but only
     * if that row holds an item and the item is unlocked. Leaving edit mode clears no ticks.
     */
    public void setEditMode(boolean isEditMode, int position) {
        this.isEditMode = isEditMode;
        if (isEditMode && getSectionItem(position) != null && getSectionItem(position).getLocked() == 0) {
            getSectionItem(position).setCheck(true);
        }
        // Rebinds all rows so checkbox visibility and checked state follow the new mode.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return this.isEditMode;
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // Header rows inflate with the parent's context while item rows use mContext; attachToRoot
        // is false because the list attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invoice_list_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_invoice_list_content, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder viewHolder, int position, QMUISection<DateHeaderBean, InvoiceListBean> section) {
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        headerHolder.date_tv.setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<DateHeaderBean, InvoiceListBean> section, int itemIndex) {
        // holder comes from onCreateSectionItemViewHolder, the only item holder this adapter
        // creates.
        final ListViewHolder listViewHolder = (ListViewHolder) holder;
        final InvoiceListBean itemBean = section.getItemAt(itemIndex);
        String invoiceType = itemBean.getInvoiceType();
        // A two-character type shows the check-status hint and either seller and payer names or
        // the invoice code and number. Any other length shows the type name and the content
        // instead. Each branch sets the visibility of the views it uses, because a recycled holder
        // keeps state from the previous invoice.
        if (invoiceType.length() == 2) {
            // 核对状态不为2时显示核对提示
            if (itemBean.getCheckStatus() != 2) {
                listViewHolder.tvCheckStatus.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.tvCheckStatus.setVisibility(View.GONE);
            }

            // With no seller name, types "61" and "62" show the type name as the title and other
            // types hide it. The code row appears only when a code exists, while the number row
            // always appears.
            if (TextUtils.isEmpty(itemBean.getSalerName())) {
                //无销售方信息，显示发票代码发票号码
                if ("61".equals(invoiceType)
                        || "62".equals(invoiceType)) {
                    listViewHolder.tv_company_name.setText(itemBean.getInvoiceTypeName());
                    listViewHolder.tv_company_name.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.tv_company_name.setVisibility(View.GONE);
                }
                listViewHolder.invoice_ll.setVisibility(View.GONE);
                if (TextUtils.isEmpty(itemBean.getInvoiceCode())) {
                    listViewHolder.invoiceCodeView.setVisibility(View.GONE);
                } else {
                    listViewHolder.tvInvoiceCode.setText(itemBean.getInvoiceCode());
                    listViewHolder.invoiceCodeView.setVisibility(View.VISIBLE);
                }

                listViewHolder.tvInvoiceNumber.setText(itemBean.getInvoiceNo());

                listViewHolder.invoiceNumberView.setVisibility(View.VISIBLE);
            } else {
                // With a seller name, the seller becomes the title and the payer fills the detail
                // row under the invoice_payee label.
                listViewHolder.invoiceNumberView.setVisibility(View.GONE);
                listViewHolder.invoiceCodeView.setVisibility(View.GONE);
                listViewHolder.tv_company_name.setText(itemBean.getSalerName());
                listViewHolder.tv_company_name.setVisibility(View.VISIBLE);
                listViewHolder.tv_name_of_the_buyer.setText(itemBean.getPayerName());
                listViewHolder.title_name_of_the_buyer.setText(mContext.getString(R.string.invoice_payee));
                listViewHolder.invoice_ll.setVisibility(View.VISIBLE);
            }
        } else {
            //不显示代码与号码，显示发票内容
            listViewHolder.tvCheckStatus.setVisibility(View.GONE);
            listViewHolder.invoiceNumberView.setVisibility(View.GONE);
            listViewHolder.invoiceCodeView.setVisibility(View.GONE);
            // The detail row is hidden when there is no content; otherwise it reuses the buyer row
            // under the invoice_content label.
            if (TextUtils.isEmpty(itemBean.getContent())) {
                listViewHolder.invoice_ll.setVisibility(View.GONE);
            } else {
                listViewHolder.tv_name_of_the_buyer.setText(itemBean.getContent());
                listViewHolder.title_name_of_the_buyer.setText(mContext.getString(R.string.invoice_content));
                listViewHolder.invoice_ll.setVisibility(View.VISIBLE);
            }
            listViewHolder.tv_company_name.setVisibility(View.VISIBLE);
            listViewHolder.tv_company_name.setText(itemBean.getInvoiceTypeName());

        }

        // 标记是否为代办
        if ("1".equals(itemBean.getIsAgent())) {
            listViewHolder.agentImg.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.agentImg.setVisibility(View.GONE);
        }
        // Sets the date and amount titles and the formatted total for this type.
        display(itemBean, listViewHolder.title_time, listViewHolder.title_price, listViewHolder.tv_price);

        listViewHolder.tv_type.setText(itemBean.getInvoiceType());
        listViewHolder.tv_time.setText(itemBean.getInvoiceTime());

        //是否锁定报销：显示锁图片
        if (itemBean.getLocked() != 0) {
            listViewHolder.discard_img.setVisibility(View.GONE);
            listViewHolder.lock_img.setVisibility(View.VISIBLE);
            listViewHolder.cb_select_invoice.setEnabled(false);
        } else {
            listViewHolder.cb_select_invoice.setEnabled(true);
            listViewHolder.lock_img.setVisibility(View.GONE);

            //是否作废
            if (itemBean.getDiscard() != 0) {
                if (itemBean.getDiscard() == 1) {
                    listViewHolder.discard_img.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_discard));
                } else {
                    listViewHolder.discard_img.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_discard2));
                }
                listViewHolder.discard_img.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.discard_img.setVisibility(View.GONE);
            }

        }
        // In edit mode bg_check_box is INVISIBLE rather than GONE, so it keeps its layout space.
        // The box state is restored from the bean because the view may have been recycled from
        // another row.
        if (isEditMode) {
            //在编辑模式
            listViewHolder.cb_rl.setVisibility(View.VISIBLE);
            listViewHolder.cb_select_invoice.setVisibility(View.VISIBLE);
            listViewHolder.bg_check_box.setVisibility(View.INVISIBLE);
            listViewHolder.cb_select_invoice.setChecked(itemBean.isCheck());
        } else {
            listViewHolder.cb_rl.setVisibility(View.GONE);
            listViewHolder.cb_select_invoice.setVisibility(View.GONE);
            listViewHolder.bg_check_box.setVisibility(View.GONE);
        }

        // The alarm icon shows only if all three alarm groups are present and at least one has a
        // message. For example, serious with 0 messages, warning with 2 and info with 0 shows it,
        // while a missing info group hides it whatever the others hold.
        if (itemBean.getAlarmList() != null && itemBean.getAlarmList().getSerious() != null
                && itemBean.getAlarmList().getWarning() != null && itemBean.getAlarmList().getInfo() != null
                && (itemBean.getAlarmList().getSerious().getMessage().size() != 0
                || itemBean.getAlarmList().getWarning().getMessage().size() != 0
                || itemBean.getAlarmList().getInfo().getMessage().size() != 0)) {
            listViewHolder.seriousImg.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.seriousImg.setVisibility(View.GONE);
        }

        //核对状态点击
        listViewHolder.seriousImg.setOnClickListener(v -> {
            if (null != invoiceItemClickListener) {
                int location[] = new int[2];
                listViewHolder.seriousImg.getLocationOnScreen(location);
                invoiceItemClickListener.tipClick(itemBean, position, 1, location, itemBean.getAlarmList());
            }
        });

        //复选框点击
        listViewHolder.cb_select_invoice.setOnClickListener(v -> {
            // A CheckBox has already toggled itself when onClick runs, so isChecked is the new
            // state and the bean copies it. checkIsSelectAll runs after the bean changes, so the
            // listener gets the updated select-all result.
            if (itemBean.getLocked() == 0) {
                if (listViewHolder.cb_select_invoice.isChecked()) {
                    listViewHolder.cb_select_invoice.setChecked(true);
                    itemBean.setCheck(true);
                } else {
                    listViewHolder.cb_select_invoice.setChecked(false);
                    itemBean.setCheck(false);
                }
                if (null != invoiceItemClickListener) {
                    invoiceItemClickListener.updateCheckDat(itemBean, position, checkIsSelectAll());
                }
            }
        });

        //多选复选框点击
        listViewHolder.cb_rl.setOnClickListener(v -> {
            // The surrounding RelativeLayout does not toggle the box, so this flips it by hand.
            // The locked check matters here because cb_rl stays clickable even while the box is
            // disabled.
            if (itemBean.getLocked() == 0) {
                if (!listViewHolder.cb_select_invoice.isChecked()) {
                    listViewHolder.cb_select_invoice.setChecked(true);
                    itemBean.setCheck(true);

                } else {
                    listViewHolder.cb_select_invoice.setChecked(false);
                    itemBean.setCheck(false);
                }
                if (null != invoiceItemClickListener) {
                    invoiceItemClickListener.updateCheckDat(itemBean, position, checkIsSelectAll());
                }
            }
        });
    }

    /**
     * Counts ticked items across all adapter positions and skips rows without an item. A locked
     * item counts too if its flag is set.
     */
    public int getHadChoiceCount() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) == null) {
                continue;
            }
            if (getSectionItem(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Uses the same scan as getHadChoiceCount and returns the ticked beans in adapter order.
     */
    public ArrayList<InvoiceListBean> getHadChoiceList() {
        ArrayList<InvoiceListBean> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) == null) {
                continue;
            }
            if (getSectionItem(i).isCheck()) {
                list.add(getSectionItem(i));
            }
        }
        return list;
    }

    /**
     * Ticks or unticks every unlocked item, leaves locked items as they are, then rebinds all
     * rows.
     */
    public void setIsSelectAll(boolean isAll) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) == null) {
                continue;
            }
            if (getSectionItem(i).getLocked() == 0) {
                getSectionItem(i).setCheck(isAll);
            }
        }
        notifyDataSetChanged();
    }

    public boolean checkIsSelectAll() {
        // count starts at adapter rows minus sections and loses one per locked item. For example,
        // 2 sections with 5 items give 7 rows and a count of 5; with 2 of them locked it ends at
        // 3, so the result is whether those 3 are all ticked.
        int count = getItemCount() - this.getSectionCount();
        boolean isAll = true;
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) == null) {
                continue;
            }
            if (getSectionItem(i).getLocked() != 0) {
                count--;
            } else {
                if (!getSectionItem(i).isCheck()) {
                    isAll = false;
                }
            }
        }
        // If every item is locked, count reaches 0 and the result is false even though isAll
        // stayed true; this also covers an empty list.
        if (count == 0) {
            return false;
        }
        return isAll;

    }

    /**
     * 根据发票类型设置日期与金额标题
     */
    void display(InvoiceListBean data, TextView title_time, TextView title_price, TextView tv_price) {
        // Three-character types pick their titles from the table below, and unlisted codes fall
        // back to invoicing date and invoice amount. Any other length uses invoice_date and
        // chooses the amount title by whether a seller name exists.
        if (data.getInvoiceType().length() == 3) {

            switch (data.getInvoiceType()) {
                case "003":
                    title_time.setText(mContext.getString(R.string.ride_date));
                    title_price.setText(mContext.getString(R.string.amounts));
                    break;
                case "004":
                    title_time.setText(mContext.getString(R.string.boarding_date));
                    title_price.setText(mContext.getString(R.string.total_amounts));
                    break;
                case "005":
                case "007":
                    title_time.setText(mContext.getString(R.string.ride_date));
                    title_price.setText(mContext.getString(R.string.fare));
                    break;
                case "011":
                case "012":
                    title_time.setText(mContext.getString(R.string.invoicing_date));
                    title_price.setText(mContext.getString(R.string.value_tax_total));
                    break;
                case "015":
                    title_time.setText(mContext.getString(R.string.invoicing_date));
                    title_price.setText(mContext.getString(R.string.amounts_total));
                    break;
                case "016":
                    title_time.setText(mContext.getString(R.string.fill_out_date));
                    title_price.setText(mContext.getString(R.string.amounts_total));
                    break;
                case "017":
                    title_time.setText(mContext.getString(R.string.fill_out_date));
                    title_price.setText(mContext.getString(R.string.total_amounts));
                    break;
                default:
                    title_time.setText(mContext.getString(R.string.invoicing_date));
                    title_price.setText(mContext.getString(R.string.invoice_amounts));
                    break;
            }
        } else {
            title_time.setText(mContext.getString(R.string.invoice_date));
            if (TextUtils.isEmpty(data.getSalerName())) {
                title_price.setText(mContext.getString(R.string.invoice_total));
            } else {
                title_price.setText(mContext.getString(R.string.value_tax_total));
            }
        }

        // The total is parsed as a BigDecimal and floored to two places with grouping. For
        // example, "1234.567" gives ¥1,234.56 and "0.5" gives ¥0.50. FLOOR moves negatives away
        // from zero, so "-1.005" gives ¥-1.01. An empty or null total shows ¥0.00, and a
        // non-numeric one makes the BigDecimal constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getTotal())) {
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            // 金额向下取整到两位小数
            df.setRoundingMode(RoundingMode.FLOOR);
            tv_price.setText("\u00a5" + df.format(new BigDecimal(data.getTotal())));
        } else {
            tv_price.setText("\u00a50.00");
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnInvoiceItemClickListener(IInvoiceItemClickListener listener) {
        invoiceItemClickListener = listener;
    }

    /**
     * updateCheckDat fires after a user tick with the row's position and a freshly computed
     * checkIsSelectAll. tipClick fires when the alarm icon is tapped.
     */
    public interface IInvoiceItemClickListener {
        void updateCheckDat(final InvoiceListBean bean, final int position, final boolean isCheckAll);

        void tipClick(InvoiceListBean bean, int childpos, int type, int[] location, AlarmBean alarmBean);
    }

    /**
     * ButterKnife.bind fills date_tv through InvoiceListAdapter$HeaderHolder_ViewBinding.
     */
    static class HeaderHolder extends QMUIStickySectionAdapter.ViewHolder {

        @BindView(R.id.date_tv)
        TextView date_tv;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are package-visible so that InvoiceListAdapter$ListViewHolder_ViewBinding can
     * assign them; cb_select_invoice is public as well.
     */
    public static class ListViewHolder extends QMUIStickySectionAdapter.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.title_price)
        TextView title_price;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name_of_the_buyer)
        TextView tv_name_of_the_buyer;
        @BindView(R.id.title_name_of_the_buyer)
        TextView title_name_of_the_buyer;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.title_time)
        TextView title_time;
        @BindView(R.id.invoice_ll)
        LinearLayout invoice_ll;
        @BindView(R.id.invoice_code_view)
        LinearLayout invoiceCodeView;
        @BindView(R.id.invoice_number_view)
        LinearLayout invoiceNumberView;
        @BindView(R.id.tv_invoice_code)
        TextView tvInvoiceCode;
        @BindView(R.id.tv_invoice_number)
        TextView tvInvoiceNumber;
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;
        @BindView(R.id.lock_img)
        ImageView lock_img;
        @BindView(R.id.discard_img)
        ImageView discard_img;
        @BindView(R.id.cb_select_invoice)
        public
        CheckBox cb_select_invoice;
        @BindView(R.id.cb_rl)
        RelativeLayout cb_rl;
        @BindView(R.id.bg_check_box)
        CheckBox bg_check_box;
        @BindView(R.id.agent_img)
        ImageView agentImg;
        @BindView(R.id.serious_img)
        ImageView seriousImg;

        /**
         * The Unbinder returned by ButterKnife.bind is not kept, so the views stay bound for the
         * holder's whole life.
         */
        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
