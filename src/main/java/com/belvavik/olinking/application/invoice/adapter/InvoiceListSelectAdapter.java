/*
 * Shows invoices grouped under date headers in a QMUI sticky-section list and lets the user tick
 * invoices in edit mode. onBindSectionItem fills each row from an InvoiceListChooseBean: the
 * length of the invoice type code decides which text blocks show, and display picks the date and
 * amount labels and formats the total. Check state lives on the beans themselves, so the row
 * checkbox, setIsSelectAll, setSelect, getHadChoiceList and checkIsSelectAll all read or write
 * isCheck. Each tap reports the new state through the registered IInvoiceItemClickListener.
 * setEditMode only affects rows bound afterwards.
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
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.databinding.LayoutInvoiceListContentBinding;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 发票列表
 */
public class InvoiceListSelectAdapter extends QMUIDefaultStickySectionAdapter<DateHeaderBean, InvoiceListChooseBean> {


    /**
     * Optional; every callback site checks it for null, so rows still work when no listener is
     * set.
     */
    private IInvoiceItemClickListener invoiceItemClickListener;
    /**
     * Read only while binding: when true each row shows its checkbox area and restores the tick
     * from its bean.
     */
    private boolean isEditMode;

    /**
     * Used to resolve label strings and the discard drawables during binding.
     */
    private final Context mContext;

    public InvoiceListSelectAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Does not refresh any row; the caller must notify the adapter so rows already on screen pick
     * up the new mode.
     */
    public void setEditMode(boolean value) {
        this.isEditMode = value;
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invoice_list_header, parent, false));
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        return new ListViewHolder(LayoutInvoiceListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<DateHeaderBean, InvoiceListChooseBean> section) {
        DateHeaderBean header = section.getHeader();

        HeaderHolder headerHolder = (HeaderHolder) holder;

        headerHolder.date_tv.setText(header.getText());


    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<DateHeaderBean, InvoiceListChooseBean> section, int itemIndex) {
        // The cast holds because onCreateSectionItemViewHolder returns a ListViewHolder for every
        // item row.
        ListViewHolder listViewHolder = (ListViewHolder) holder;

        InvoiceListChooseBean contentBean = section.getItemAt(itemIndex);


        // invoiceType must not be null. A two-character code takes the first branch below; any
        // other length, including the three-character codes handled in display, takes the second.
        String invoiceType = contentBean.getInvoiceType();


        if (invoiceType.length() == 2) {
            // In the two-character branch the check status tag is shown for every status except 2.
            if (contentBean.getCheckStatus() != 2) {
                listViewHolder.tvCheckStatus.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.tvCheckStatus.setVisibility(View.GONE);
            }

            // With no seller name the row shows invoice code and number instead of seller and
            // buyer; types 61 and 62 put their type name in the company line, other types hide
            // that line.
            if (TextUtils.isEmpty(contentBean.getSalerName())) {
                if ("61".equals(invoiceType) || "62".equals(invoiceType)) {
                    listViewHolder.tvCompanyName.setText(contentBean.getInvoiceTypeName());
                    listViewHolder.tvCompanyName.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.tvCompanyName.setVisibility(View.GONE);
                }
                listViewHolder.invoiceLl.setVisibility(View.GONE);
                // The code block appears only when an invoice code exists, while the number block
                // is always shown in this case.
                if (TextUtils.isEmpty(contentBean.getInvoiceCode())) {
                    listViewHolder.invoiceCodeView.setVisibility(View.GONE);
                } else {
                    listViewHolder.tvInvoiceCode.setText(contentBean.getInvoiceCode());
                    listViewHolder.invoiceCodeView.setVisibility(View.VISIBLE);
                }

                listViewHolder.tvInvoiceNumber.setText(contentBean.getInvoiceNo());
                // display, called below, sets titlePrice again; for a two-character type with no
                // seller name it chooses this same invoice_total string.
                listViewHolder.titlePrice.setText(mContext.getString(R.string.invoice_total));
                listViewHolder.invoiceNumberView.setVisibility(View.VISIBLE);
            } else {
                // With a seller name the code and number blocks are hidden, the seller fills the
                // company line and the payer fills the buyer line under the payee label.
                listViewHolder.invoiceNumberView.setVisibility(View.GONE);
                listViewHolder.invoiceCodeView.setVisibility(View.GONE);
                listViewHolder.tvCompanyName.setText(contentBean.getSalerName());
                listViewHolder.tvCompanyName.setVisibility(View.VISIBLE);
                listViewHolder.tvNameOfTheBuyer.setText(contentBean.getPayerName());
                listViewHolder.titleNameOfTheBuyer.setText(mContext.getString(R.string.invoice_payee));
                listViewHolder.invoiceLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Codes of any other length never show code or number; the content text, if any, goes
            // in the buyer line under the content label, and the type name fills the company line.
            listViewHolder.invoiceNumberView.setVisibility(View.GONE);
            listViewHolder.invoiceCodeView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(contentBean.getContent())) {
                listViewHolder.invoiceLl.setVisibility(View.GONE);
            } else {
                listViewHolder.tvNameOfTheBuyer.setText(contentBean.getContent());
                listViewHolder.titleNameOfTheBuyer.setText(mContext.getString(R.string.invoice_content));
                listViewHolder.invoiceLl.setVisibility(View.VISIBLE);
            }

            listViewHolder.tvCompanyName.setVisibility(View.VISIBLE);
            listViewHolder.tvCompanyName.setText(contentBean.getInvoiceTypeName());
        }

        /*发票代开标示*/
        if ("1".equals(contentBean.getIsAgent())) {
            // The agent icon shows only when isAgent is exactly "1"; null or any other value hides
            // it.
            listViewHolder.agentImg.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.agentImg.setVisibility(View.GONE);
        }

        // Sets the date label, the amount label and the formatted total for this invoice type.
        display(contentBean, listViewHolder.titleTime, listViewHolder.titlePrice, listViewHolder.tvPrice);//页面文字根据类型显示
        listViewHolder.tvTime.setText(contentBean.getInvoiceTime());
        /*设置警告*/
        if (contentBean.getAlarmList() != null &&
                contentBean.getAlarmList().getSerious() != null &&
                contentBean.getAlarmList().getWarning() != null &&
                contentBean.getAlarmList().getInfo() != null &&
                (contentBean.getAlarmList().getSerious().getMessage().size() != 0 ||
                        contentBean.getAlarmList().getWarning().getMessage().size() != 0 ||
                        contentBean.getAlarmList().getInfo().getMessage().size() != 0)) {
            // A non-empty message list at any of the three levels shows the serious icon alone;
            // warning and tip icons are hidden in both branches. All three levels must be non-null
            // to reach the size checks, and each getMessage() that is reached must return a list.
            listViewHolder.warmingImg.setVisibility(View.GONE);
            listViewHolder.tipImg.setVisibility(View.GONE);
            listViewHolder.seriousImg.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.seriousImg.setVisibility(View.GONE);
            listViewHolder.warmingImg.setVisibility(View.GONE);
            listViewHolder.tipImg.setVisibility(View.GONE);
        }

        //checkbox可选择性
        if (contentBean.getInvoiceState() == 0) {
            // The checkbox is enabled only for invoice state 0, a check status other than 1, and
            // canSelect 0 at all three alarm levels. This path reads getAlarmList() and its three
            // levels directly, so they must be non-null for any state-0 item whose check status is
            // not 1.
            if (contentBean.getCheckStatus() == 1) {
                listViewHolder.cbSelectInvoice.setEnabled(false);
            } else {
                listViewHolder.cbSelectInvoice.setEnabled(contentBean.getAlarmList().getSerious().getCanSelect() == 0 &&
                        contentBean.getAlarmList().getWarning().getCanSelect() == 0 &&
                        contentBean.getAlarmList().getInfo().getCanSelect() == 0);
            }
        } else {
            // Any non-zero invoice state disables the checkbox whatever the alarms say.
            listViewHolder.cbSelectInvoice.setEnabled(false);
        }

        // Lock and discard are exclusive: a locked item shows the lock icon and hides the discard
        // icon, and only unlocked items may show the discard icon.
        if ("0".equals(contentBean.getLocked())) {
            // Locked "0" means unlocked; any other value, null included, shows the lock icon and
            // hides discard. For discard, "0" hides the icon, "1" uses icon_discard, and any other
            // value, null included, uses icon_discard2.
            listViewHolder.lockImg.setVisibility(View.GONE);
            /*废*/
            if ("0".equals(contentBean.getDiscard())) {
                listViewHolder.discardImg.setVisibility(View.GONE);
            } else {
                if ("1".equals(contentBean.getDiscard())) {
                    listViewHolder.discardImg.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_discard));
                } else {
                    listViewHolder.discardImg.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_discard2));
                }
                listViewHolder.discardImg.setVisibility(View.VISIBLE);
            }
            /*废*/
        } else {
            listViewHolder.discardImg.setVisibility(View.GONE);
            listViewHolder.lockImg.setVisibility(View.VISIBLE);
        }


        // Listeners are set on every bind so they capture this row's bean and position; tipClick
        // gets type 1 and the icon's x and y on screen.
        listViewHolder.seriousImg.setOnClickListener(view -> {
            if (invoiceItemClickListener != null) {
                int[] location = new int[2];
                listViewHolder.seriousImg.getLocationOnScreen(location);
                invoiceItemClickListener.tipClick(contentBean, position, 1, location, contentBean.getAlarmList());
            }
        });

        // By the time this runs the CheckBox has already toggled itself, so its new state is
        // copied to the captured bean and to the bean at itemIndex in the section. The listener
        // then learns whether every countable item is ticked.
        listViewHolder.cbSelectInvoice.setOnClickListener(view -> {
            contentBean.setCheck(listViewHolder.cbSelectInvoice.isChecked());
            section.getItemAt(itemIndex).setCheck(listViewHolder.cbSelectInvoice.isChecked());
            if (invoiceItemClickListener != null) {
                invoiceItemClickListener.updateCheckDat(contentBean, position, checkIsSelectAll());
            }
        });

        // A tap on the surrounding area toggles the box by hand and then follows the same update
        // path; the isEnabled check makes disabled rows ignore it.
        listViewHolder.cbRl.setOnClickListener(view -> {
            if (listViewHolder.cbSelectInvoice.isEnabled()) {
                listViewHolder.cbSelectInvoice.setChecked(!listViewHolder.cbSelectInvoice.isChecked());
                contentBean.setCheck(listViewHolder.cbSelectInvoice.isChecked());
                section.getItemAt(itemIndex).setCheck(listViewHolder.cbSelectInvoice.isChecked());
                if (invoiceItemClickListener != null) {
                    invoiceItemClickListener.updateCheckDat(contentBean, position, checkIsSelectAll());
                }
            }

        });

        // Setting the tick from the bean on each bind keeps a recycled row from showing another
        // invoice's state. setChecked does not fire the click listener, so binding reports
        // nothing. bgCheckBox is hidden in both modes.
        if (isEditMode) {

            listViewHolder.cbRl.setVisibility(View.VISIBLE);
            listViewHolder.cbSelectInvoice.setVisibility(View.VISIBLE);
            listViewHolder.bgCheckBox.setVisibility(View.GONE);

            listViewHolder.cbSelectInvoice.setChecked(contentBean.isCheck());

        } else {
            listViewHolder.cbRl.setVisibility(View.GONE);
            listViewHolder.cbSelectInvoice.setVisibility(View.GONE);
            listViewHolder.bgCheckBox.setVisibility(View.GONE);
        }

    }


    /**
     * The date_tv field is filled by ButterKnife.bind in the constructor and read in
     * onBindSectionHeader.
     */
    public static class HeaderHolder extends QMUIStickySectionAdapter.ViewHolder {
        @BindView(R.id.date_tv)
        TextView date_tv;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps direct references to the row's views, copied from the view binding, so
     * onBindSectionItem can reach them on every bind.
     */
    public static class ListViewHolder extends QMUIStickySectionAdapter.ViewHolder {
        TextView tvCompanyName, tvPrice, titlePrice, tvNameOfTheBuyer, titleNameOfTheBuyer, tvTime, titleTime;
        LinearLayout invoiceLl, invoiceCodeView, invoiceNumberView;

        TextView tvInvoiceCode, tvInvoiceNumber, tvCheckStatus;
        CheckBox cbSelectInvoice;
        RelativeLayout cbRl;
        CheckBox bgCheckBox;
        ImageView agentImg, seriousImg, warmingImg, tipImg, lockImg, discardImg;

        public ListViewHolder(LayoutInvoiceListContentBinding binding) {
            // The binding was inflated with attachToRoot false, so the root has no parent and
            // getRootView gives the root itself.
            super(binding.getRoot().getRootView());
            tvCompanyName = binding.tvCompanyName;
            tvPrice = binding.tvPrice;
            titlePrice = binding.titlePrice;
            tvNameOfTheBuyer = binding.tvNameOfTheBuyer;
            titleNameOfTheBuyer = binding.titleNameOfTheBuyer;
            tvTime = binding.tvTime;
            titleTime = binding.titleTime;
            invoiceLl = binding.invoiceLl;
            cbSelectInvoice = binding.cbSelectInvoice;
            cbRl = binding.cbRl;
            bgCheckBox = binding.bgCheckBox;
            agentImg = binding.agentImg;
            seriousImg = binding.seriousImg;
            warmingImg = binding.warmingImg;
            tipImg = binding.tipImg;
            lockImg = binding.lockImg;
            discardImg = binding.discardImg;

            invoiceCodeView = binding.invoiceCodeView;
            invoiceNumberView = binding.invoiceNumberView;
            tvInvoiceCode = binding.tvInvoiceCode;
            tvInvoiceNumber = binding.tvInvoiceNumber;
            tvCheckStatus = binding.tvCheckStatus;
        }
    }


    /**
     * Scans every adapter position; positions for which getSectionItem returns null are skipped,
     * so only ticked invoice beans are counted.
     */
    public int getHadChoiceCount() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) != null && getSectionItem(i).isCheck()) {
                count++;
            }

        }
        return count;
    }

    /**
     * Same scan as getHadChoiceCount, but each ticked bean is marked with setIsEdit(1) before it
     * is added, so calling this changes the beans.
     */
    public ArrayList<InvoiceListChooseBean> getHadChoiceList() {
        ArrayList<InvoiceListChooseBean> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) != null && getSectionItem(i).isCheck()) {
                //设修改
                getSectionItem(i).setIsEdit(1);
                list.add(getSectionItem(i));
            }

        }
        return list;
    }

    /**
     * Ticks or unticks only items that pass the same rule that enables their checkbox in
     * onBindSectionItem, and whose abnormal message is empty or mentions neither locked nor
     * noOriginalAttachments; all other items keep their state. Every row is then redrawn.
     */
    public void setIsSelectAll(boolean isSelectAll) {

        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) != null &&
                    getSectionItem(i).getInvoiceState() == 0 &&
                    getSectionItem(i).getCheckStatus() != 1 &&
                    getSectionItem(i).getAlarmList().getSerious().getCanSelect() == 0 &&
                    getSectionItem(i).getAlarmList().getWarning().getCanSelect() == 0 &&
                    getSectionItem(i).getAlarmList().getInfo().getCanSelect() == 0
                    && (TextUtils.isEmpty(getSectionItem(i).getAbnormalMessage()) ||
                    !(getSectionItem(i).getAbnormalMessage().contains("locked") || getSectionItem(i).getAbnormalMessage().contains("noOriginalAttachments")))
            ) {
                getSectionItem(i).setCheck(isSelectAll);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelect(String id) {
        // A null or empty id does nothing.
        if (TextUtils.isEmpty(id))
            return;
        for (int i = 0; i < getItemCount(); i++) {
            // Unlike setIsSelectAll, the canSelect flags are not checked here, so an item whose
            // checkbox is disabled by an alarm can still be ticked by id. getId() must be non-null
            // for each eligible item reached before a match.
            if (getSectionItem(i) != null &&
                    getSectionItem(i).getInvoiceState() == 0 &&
                    getSectionItem(i).getCheckStatus() != 1 &&
                    (TextUtils.isEmpty(getSectionItem(i).getAbnormalMessage()) ||
                            !(getSectionItem(i).getAbnormalMessage().contains("locked") || getSectionItem(i).getAbnormalMessage().contains("noOriginalAttachments")))
            ) {
                // Only the first matching item is ticked and only that position is redrawn.
                if ((getSectionItem(i).getId().equals(id))) {
                    getSectionItem(i).setCheck(true);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns true only when at least one countable item exists and every countable item is
     * ticked. Items whose abnormal message contains locked or noOriginalAttachments are left out
     * of both. Example: 2 sections holding 5 items, one locked, gives itemCount 7 − 2 = 5, then 4;
     * if those four are ticked the result is true.
     */
    public boolean checkIsSelectAll() {
        boolean result = true;
        int itemCount = getItemCount() - getSectionCount();
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionItem(i) != null) {
                if (!TextUtils.isEmpty(getSectionItem(i).getAbnormalMessage()) &&
                        (getSectionItem(i).getAbnormalMessage().contains("locked") || getSectionItem(i).getAbnormalMessage().contains("noOriginalAttachments"))) {
                    itemCount--;
                    continue;
                }

                // Items disabled only by state, check status or canSelect still count here, so one
                // of them left unticked keeps the result false.
                if (!getSectionItem(i).isCheck()) {
                    result = false;
                }

            }

        }
        // With no countable item the answer is false, so an empty or fully excluded list never
        // reads as all selected.
        return itemCount == 0 ? false : result;
    }

    /**
     * Sets the date label on time, the amount label on price and the formatted total on money.
     * Three-character codes choose labels from the switch, with unknown codes falling to invoicing
     * date and invoice amounts; any other length uses the invoice date label and picks the amount
     * label by whether a seller name exists.
     */
    void display(InvoiceListChooseBean contentBean, TextView time, TextView price, TextView money) {
        String txt = "";

        if (contentBean.getInvoiceType().length() == 3) {
            switch (contentBean.getInvoiceType()) {
                case "003":
                    time.setText(mContext.getString(R.string.ride_date));
                    txt = mContext.getString(R.string.amounts);
                    break;
                case "004":
                    txt = mContext.getString(R.string.total_amounts);
                    time.setText(mContext.getString(R.string.boarding_date));
                    break;
                case "005":
                case "007":
                    time.setText(mContext.getString(R.string.ride_date));
                    txt = mContext.getString(R.string.fare);
                    break;
                case "011":
                case "012":
                    txt = mContext.getString(R.string.value_tax_total);
                    time.setText(mContext.getString(R.string.invoicing_date));
                    break;
                case "015":
                    time.setText(mContext.getString(R.string.invoicing_date));
                    txt = mContext.getString(R.string.amounts_total);
                    break;
                case "016":
                    txt = mContext.getString(R.string.amounts_total);
                    time.setText(mContext.getString(R.string.fill_out_date));
                    break;
                case "017":
                    time.setText(mContext.getString(R.string.fill_out_date));
                    txt = mContext.getString(R.string.total_amounts);
                    break;
                default:
                    time.setText(mContext.getString(R.string.invoicing_date));
                    txt = mContext.getString(R.string.invoice_amounts);
                    break;
            }
        } else {
            time.setText(mContext.getString(R.string.invoice_date));
            if (TextUtils.isEmpty(contentBean.getSalerName())) {
                txt = mContext.getString(R.string.invoice_total);
            } else {
                txt = mContext.getString(R.string.value_tax_total);
            }
        }


        price.setText(txt);

        if (!TextUtils.isEmpty(contentBean.getTotal())) {
            // FLOOR rounding cuts off extra digits, so a total of "1234.567" shows as ¥1,234.56.
            // The total must parse as a BigDecimal, otherwise NumberFormatException is thrown.
            DecimalFormat decimalFormat2 = new DecimalFormat(",###,##0.00");
            decimalFormat2.setRoundingMode(RoundingMode.FLOOR);
            money.setText("¥" + decimalFormat2.format(new BigDecimal(contentBean.getTotal())));
        } else {
            // A null or empty total shows as zero.
            money.setText("¥0.00");
        }

    }

    public void setOnInvoiceItemClickListener(IInvoiceItemClickListener invoiceItemClickListener) {
        this.invoiceItemClickListener = invoiceItemClickListener;
    }

    public interface IInvoiceItemClickListener {
        /**
         * Called after each tick change with the bean, its adapter position and the result of
         * checkIsSelectAll.
         */
        void updateCheckDat(InvoiceListChooseBean bean, int p, boolean isCheck);

        /**
         * Called when the serious-alarm icon is tapped; this adapter always passes type 1, and
         * location holds the icon's screen x and y.
         */
        void tipClick(InvoiceListChooseBean bean, int p, int type, int[] location, AlarmBean alarmBean);
    }
}
