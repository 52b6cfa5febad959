/*
 * Lists invoice titles by name and, when showCheck is set, lets the user tick them. The checked
 * state lives on the TaiTouListBean objects themselves, so it survives row recycling.
 * getHadChoiceCount and getHadChoiceList read that state back. getHadChoiceList joins the checked
 * names with commas, and reset takes such a string and re-applies it to the beans.
 */
package com.belvavik.olinking.application.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction, so every row in this adapter either has a check box or does not.
     */
    private final boolean showCheck;
    private final Context mContext;
    /**
     * setData copies the elements into this list, but the beans are shared, so checking a row
     * writes into the caller's objects.
     */
    private final List<TaiTouListBean> showData = new ArrayList<>();
    private IInvoiceItemClickListener invoiceItemClickListener;

    public InvoiceFilterAdapter(Context context, boolean showCheck) {
        this.mContext = context;
        this.showCheck = showCheck;
    }

    public void setData(List<TaiTouListBean> newData) {
        this.showData.clear();
        // A null list is treated as empty.
        if (newData != null) {
            this.showData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.invoice_filter_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder billingViewHolder = (ListViewHolder) holder;
        TaiTouListBean bean = showData.get(position);
        billingViewHolder.billing_tv.setText(bean.getName());
        if (showCheck) {
            billingViewHolder.billing_checked.setVisibility(View.VISIBLE);
            // a recycled holder still carries the listener of its previous item
            billingViewHolder.billing_checked.setOnCheckedChangeListener(null);
            // The state is set while no listener is attached, so binding does not write back into
            // the bean.
            billingViewHolder.billing_checked.setChecked(bean.isChecked());
            billingViewHolder.billing_checked.setOnCheckedChangeListener((buttonView, isChecked) -> {
                bean.setChecked(isChecked);
            });

            // a click on the row toggles the check box
            billingViewHolder.itemView.setOnClickListener(v -> {
                // Toggling the box fires the checked listener above, which updates the bean before
                // the item click is reported.
                billingViewHolder.billing_checked.setChecked(!billingViewHolder.billing_checked.isChecked());
                if (invoiceItemClickListener != null) {
                    invoiceItemClickListener.onItemClick(bean, position);
                }
            });
        } else {

            // Here the row keeps the holder's own click listener set in its constructor, whose
            // onClick does nothing.
            billingViewHolder.billing_checked.setVisibility(View.GONE);
        }

    }

    /**
     * Counts the beans whose checked flag is set; an empty list gives 0.
     */
    public int getHadChoiceCount() {
        int listSize = showData.size();
        int hadChoice = 0;
        if (listSize != 0) {
            for (TaiTouListBean data : showData) {
                if (data.isChecked()) hadChoice++;
            }
        }
        return hadChoice;
    }

    public StringBuilder getHadChoiceList() {
        StringBuilder builder = new StringBuilder();
        if (showData.size() == 0) return builder;
        for (TaiTouListBean bean : showData) {
            if (bean.isChecked()) {
                // A comma is added before every name except the first; for checked names A and C
                // the result is "A,C".
                if (!TextUtils.isEmpty(builder)) builder.append(',');
                builder.append(bean.getName());
            }
        }
        return builder;
    }

    /**
     * A bean ends up checked when its name equals one of the comma-separated entries, and
     * unchecked otherwise. For "A,C", bean B is set false after A and again after C, while bean C
     * is set false after A and then true, which stops the loop. An empty or null builder unchecks
     * every bean.
     */
    public void reset(StringBuilder builder) {
        if (!TextUtils.isEmpty(builder)) {
            for (TaiTouListBean bean : showData) {
                // The split is repeated for each bean but always gives the same entries.
                String[] split = builder.toString().split(",");
                for (String taitou : split) {
                    if (taitou.equals(bean.getName())) {
                        bean.setChecked(true);
                        break;
                    } else {
                        bean.setChecked(false);
                    }
                }
            }
        } else {
            for (TaiTouListBean bean : showData) {
                bean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    public void clear() {
        showData.clear();
        notifyDataSetChanged();
    }

    public void setOnInvoiceItemClickListener(IInvoiceItemClickListener invoiceItemClickListener) {
        this.invoiceItemClickListener = invoiceItemClickListener;
    }

    public interface IInvoiceItemClickListener {
        void onItemClick(TaiTouListBean taiTouListBean, int position);

        void updateCheckDat(TaiTouListBean taiTouListBean, int position, boolean isChecked);
    }

    /**
     * Clicks on the row go to this holder's no-op onClick unless onBindViewHolder replaces the
     * listener, which it does only when showCheck is set.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.billing_tv)
        TextView billing_tv;
        @BindView(R.id.billing_checked)
        CheckBox billing_checked;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
