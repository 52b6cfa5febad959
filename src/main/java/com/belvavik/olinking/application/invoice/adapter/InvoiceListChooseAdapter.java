/*
 * Shows invoices in a QMUI sticky-section list, with a date header over each section and one row
 * per invoice. The section adapter creates header and item holders, then binds them. Item binding
 * fills the row text, shows or hides the delete button and the alarm icon, and calls display for
 * the date and amount captions. Taps on delete or on the alarm icon go to the listener given to
 * setItemClickListener. getHadChoiceList reads back, in list order, every item that has an id.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.application.invoice.bean.DateHeaderBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.LayoutInvoiceListContentBinding;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceListChooseAdapter extends QMUIDefaultStickySectionAdapter<DateHeaderBean, InvoiceListChooseBean> {

    private final Context mContext;
    /**
     * Only the value 1 lets rows show the delete button, and then only for invoices owned by the
     * current user.
     */
    int isEdit;

    public InvoiceListChooseAdapter(Context context, int isEdit) {
        mContext = context;
        this.isEdit = isEdit;
    }

    /**
     * The position passed to both methods is the one captured when the row was bound, not one
     * looked up at tap time.
     */
    public interface ItemClickListener {
        void deleteClick(InvoiceListChooseBean invoiceListChooseBean, int positionList);

        /**
         * type is the icon kind; 1 is sent by the serious icon, the only icon wired here. location
         * holds the icon's x and y on screen.
         */
        void tipClick(InvoiceListChooseBean invoiceListChooseBean, int Position, int type, int[] location,AlarmBean alarmBean);
    }

    /**
     * Null until set; both click handlers check for null, so taps do nothing while no listener is
     * set.
     */
    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invoice_list_header, parent, false));
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        // Item rows are built from view binding, while header rows use a plain layout bound by
        // ButterKnife.
        return new ListViewHolder(LayoutInvoiceListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<DateHeaderBean, InvoiceListChooseBean> section) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        headerHolder.date_tv.setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, final int position, QMUISection<DateHeaderBean, InvoiceListChooseBean> section, int itemIndex) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        final InvoiceListChooseBean invoiceListChooseBean = section.getItemAt(itemIndex);
        // A two-character type code gives the seller/payer layout: seller name on the first line
        // and payer name under the payee caption. Any other code puts the type name on the first
        // line and shows the second line only when content is non-empty, under the content
        // caption.
        if (invoiceListChooseBean.getInvoiceType().length() == 2) {
            listViewHolder.tvCompanyName.setText(invoiceListChooseBean.getSalerName());
            listViewHolder.tvNameOfTheBuyer.setText(invoiceListChooseBean.getPayerName());
            listViewHolder.titleNameOfTheBuyer.setText(mContext.getString(R.string.invoice_payee));
            listViewHolder.invoiceLl.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(invoiceListChooseBean.getContent())) {
                listViewHolder.invoiceLl.setVisibility(View.GONE);
            } else {
                listViewHolder.tvNameOfTheBuyer.setText(invoiceListChooseBean.getContent());
                listViewHolder.titleNameOfTheBuyer.setText(mContext.getString(R.string.invoice_content));
                listViewHolder.invoiceLl.setVisibility(View.VISIBLE);
            }
            listViewHolder.tvCompanyName.setText(invoiceListChooseBean.getInvoiceTypeName());
        }
        // The selection checkboxes are hidden on every bind, whatever a recycled holder showed
        // before.
        listViewHolder.cbSelectInvoice.setVisibility(View.GONE);
        listViewHolder.bgCheckBox.setVisibility(View.GONE);
        // The listener is replaced on every bind so that a recycled row reports the invoice it
        // shows now.
        listViewHolder.tvDelete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.deleteClick(invoiceListChooseBean, position);
            }
        });
        // Delete needs all three conditions: isEdit equal to 1, a non-empty owner id on the
        // invoice, and that id equal to the user id held by GlobalInfoOA.
        if (isEdit == 1 && !TextUtils.isEmpty(invoiceListChooseBean.getUserId()) && (GlobalInfoOA.getInstance().getUserId().equals(invoiceListChooseBean.getUserId()))) {
            listViewHolder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.tvDelete.setVisibility(View.GONE);
        }
        display(invoiceListChooseBean, listViewHolder.titleTime, listViewHolder.titlePrice, listViewHolder.tvPrice);
        listViewHolder.tvTime.setText(invoiceListChooseBean.getInvoiceTime());
        // The serious icon shows when all three alarm groups exist and at least one of them has
        // messages; for example, serious 0, warning 2 and info 0 still shows it. The warning and
        // tip icons stay hidden in both branches.
        if (invoiceListChooseBean.getAlarmList() != null && invoiceListChooseBean.getAlarmList().getSerious() != null
                && invoiceListChooseBean.getAlarmList().getWarning() != null && invoiceListChooseBean.getAlarmList().getInfo() != null
                && (invoiceListChooseBean.getAlarmList().getSerious().getMessage().size() != 0
                || invoiceListChooseBean.getAlarmList().getWarning().getMessage().size() != 0
                || invoiceListChooseBean.getAlarmList().getInfo().getMessage().size() != 0)) {
            listViewHolder.tipImg.setVisibility(View.GONE);
            listViewHolder.warmingImg.setVisibility(View.GONE);
            listViewHolder.seriousImg.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.seriousImg.setVisibility(View.GONE);
            listViewHolder.warmingImg.setVisibility(View.GONE);
            listViewHolder.tipImg.setVisibility(View.GONE);
        }
        listViewHolder.seriousImg.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The location is read at tap time, so it matches where the icon sits on screen
                // after scrolling.
                int[] location = new int[2];
                listViewHolder.seriousImg.getLocationOnScreen(location);
                itemClickListener.tipClick(invoiceListChooseBean,position,1,location,invoiceListChooseBean.getAlarmList());
            }
        });
    }

    /**
     * Sets the date and amount captions from the type code and writes the total with a ¥ prefix.
     * Three-character codes pick a caption pair in the switch; for example, "017" gives fill-out
     * date and total amounts. Codes of any other length get invoicing date and value-tax total,
     * the same pair as "011".
     */
    void display(InvoiceListChooseBean invoiceListChooseBean, TextView titleTime, TextView titlePrice, TextView tvPrice) {
        if (invoiceListChooseBean.getInvoiceType().length() == 3) {
            switch (invoiceListChooseBean.getInvoiceType()) {
                case "012":
                case "011":
                    titleTime.setText(mContext.getString(R.string.invoicing_date));
                    titlePrice.setText(mContext.getString(R.string.value_tax_total));
                    break;
                case "013":
                case "001":
                case "014":
                    titleTime.setText(mContext.getString(R.string.invoicing_date));
                    titlePrice.setText(mContext.getString(R.string.invoice_amounts));
                    break;
                case "017":
                    titleTime.setText(mContext.getString(R.string.fill_out_date));
                    titlePrice.setText(mContext.getString(R.string.total_amounts));
                    break;
                case "003":
                    titleTime.setText(mContext.getString(R.string.ride_date));
                    titlePrice.setText(mContext.getString(R.string.amounts));
                    break;
                case "004":
                    titleTime.setText(mContext.getString(R.string.boarding_date));
                    titlePrice.setText(mContext.getString(R.string.total_amounts));
                    break;
                case "005":
                case "007":
                    titleTime.setText(mContext.getString(R.string.ride_date));
                    titlePrice.setText(mContext.getString(R.string.fare));
                    break;
                case "016":
                    titleTime.setText(mContext.getString(R.string.fill_out_date));
                    titlePrice.setText(mContext.getString(R.string.amounts_total));
                    break;
                case "015":
                    titleTime.setText(mContext.getString(R.string.invoicing_date));
                    titlePrice.setText(mContext.getString(R.string.amounts_total));
                    break;
                // Three-character codes not listed above, such as "002", get invoicing date and
                // invoice amounts.
                default:
                    titleTime.setText(mContext.getString(R.string.invoicing_date));
                    titlePrice.setText(mContext.getString(R.string.invoice_amounts));
                    break;
            }

        } else {
            titleTime.setText(mContext.getString(R.string.invoicing_date));
            titlePrice.setText(mContext.getString(R.string.value_tax_total));
        }
        if (!TextUtils.isEmpty(invoiceListChooseBean.getTotal())) {
            // The pattern groups digits by thousands and always shows two decimals. FLOOR rounds
            // toward negative infinity, so "1234.567" becomes ¥1,234.56 and "-0.005" becomes
            // ¥-0.01.
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            df.setRoundingMode(RoundingMode.FLOOR);
            // A total that is not a plain decimal number makes BigDecimal throw
            // NumberFormatException.
            tvPrice.setText("¥" + df.format(new BigDecimal(invoiceListChooseBean.getTotal())));
        } else {
            // A null or empty total shows zero without being parsed.
            tvPrice.setText("¥0.00");
        }
    }

    /**
     * ButterKnife.bind fills date_tv through the matching _ViewBinding class, which fails if the
     * header layout has no date_tv.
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
     * Walks every adapter position, headers included. The null check skips positions that yield no
     * item, and items with an empty id are left out. Nothing here depends on a checked state,
     * because the checkboxes are always hidden.
     */
    public ArrayList<InvoiceListChooseBean> getHadChoiceList() {
        ArrayList<InvoiceListChooseBean> invoiceListChooseBeans = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) != null && !TextUtils.isEmpty(getSectionItem(i).getId())) {
                invoiceListChooseBeans.add(getSectionItem(i));
            }
        }
        return invoiceListChooseBeans;
    }


    /**
     * Copies the view references out of the binding once, so each bind reuses them without looking
     * views up again.
     */
    public static class ListViewHolder extends QMUIStickySectionAdapter.ViewHolder {
        TextView tvDelete;
        TextView tvCompanyName;
        TextView tvPrice;
        TextView titlePrice;
        TextView tvNameOfTheBuyer;
        TextView titleNameOfTheBuyer;
        TextView tvTime;
        TextView titleTime;
        CheckBox cbSelectInvoice;
        CheckBox bgCheckBox;
        LinearLayout invoiceLl;
        ImageView seriousImg, warmingImg, tipImg;

        public ListViewHolder(LayoutInvoiceListContentBinding layoutInvoiceListContentBinding) {
            // The root was inflated without attaching it to the parent, so getRootView returns
            // that root itself and the holder wraps the row layout.
            super(layoutInvoiceListContentBinding.getRoot().getRootView());
            tvDelete = layoutInvoiceListContentBinding.tvDelete;
            tvCompanyName = layoutInvoiceListContentBinding.tvCompanyName;
            tvPrice = layoutInvoiceListContentBinding.tvPrice;
            titlePrice = layoutInvoiceListContentBinding.titlePrice;
            tvNameOfTheBuyer = layoutInvoiceListContentBinding.tvNameOfTheBuyer;
            titleNameOfTheBuyer = layoutInvoiceListContentBinding.titleNameOfTheBuyer;
            tvTime = layoutInvoiceListContentBinding.tvTime;
            titleTime = layoutInvoiceListContentBinding.titleTime;
            cbSelectInvoice = layoutInvoiceListContentBinding.cbSelectInvoice;
            bgCheckBox = layoutInvoiceListContentBinding.bgCheckBox;
            invoiceLl = layoutInvoiceListContentBinding.invoiceLl;
            seriousImg = layoutInvoiceListContentBinding.seriousImg;
            warmingImg = layoutInvoiceListContentBinding.warmingImg;
            tipImg = layoutInvoiceListContentBinding.tipImg;
        }
    }

}
