/*
 * Supplies button labels for an alert view's list, optionally with a checkbox on each row. Choice
 * state is kept in a Boolean list parallel to the labels. It is toggled by itemClicked or by
 * tapping a row's checkbox, and read back through isChoosen. The style decides the layout when a
 * row view is created, and labels found in the destructive list get the destructive text colour.
 */
package com.belvavik.olinking.customerview.iosstyledialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

public class ApprovalAlertViewAdapter extends BaseAdapter {

    private List<String> mDatas;
    /**
     * Parallel to mDatas: index i holds whether row i is checked, and every entry starts as false.
     */
    private List<Boolean> mChoices;
    private List<String> mDestructive;

    public ApprovalAlertViewAdapter(List<String> mDatas, List<String> mDestructive) {
        this.mDatas = mDatas;
        this.mDestructive = mDestructive;
        mChoices = new ArrayList<>();
        if (mDatas != null) {
            for (String message : mDatas) {
                mChoices.add(false);
            }
        }
    }

    /**
     * When true, the row at position 0 hides its divider; every other row shows it.
     */
    private boolean mNoTitle = true;
    private ApprovalAlertView.Style style = ApprovalAlertView.Style.Alert;

    public void setNoTitle(boolean noTitle) {
        mNoTitle = noTitle;
    }

    public void setStyle(ApprovalAlertView.Style style) {
        this.style = style;
    }

    /**
     * Null or empty input is ignored; otherwise the given list itself becomes the choice state, so
     * later toggles write into it.
     */
    public void setChoices(List<Boolean> choices) {
        if (choices == null || choices.isEmpty()) {
            return;
        }
        mChoices = choices;
        notifyDataSetChanged();
    }

    /**
     * Indexes at or beyond the end of the choice list are ignored; otherwise the choice flips and
     * the rows are redrawn.
     */
    public void itemClicked(int position) {
        if (position + 1 > mChoices.size()) {
            return;
        }
        mChoices.set(position, !mChoices.get(position));
        notifyDataSetChanged();
    }

    /**
     * Returns false for an empty choice list or an index past its end instead of throwing.
     */
    public Boolean isChoosen(int position) {
        if (mChoices == null || mChoices.isEmpty()) {
            return false;
        }
        if (position + 1 > mChoices.size()) {
            return false;
        }
        return mChoices.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String message = mDatas.get(position);
        Holder holder;
        // New rows pick their layout from the current style, and recycled rows reuse the Holder
        // stored in their tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (style == ApprovalAlertView.Style.WithCheckbox) {
                convertView = inflater.inflate(R.layout.item_alertbutton_checkbox, null);
            } else {
                convertView = inflater.inflate(R.layout.item_alertbutton, null);
            }
            holder = creatHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (mNoTitle && position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (style == ApprovalAlertView.Style.WithCheckbox) {
            holder.cbChoose.setChecked(mChoices.get(position));
            // The listener is replaced on every bind, so it always toggles the choice for the
            // position this row currently shows.
            holder.cbChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChoices.set(position, !mChoices.get(position));
                    notifyDataSetChanged();
                }
            });
        }
        holder.UpdateUI(parent.getContext(), message, position);
        return convertView;
    }

    public Holder creatHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * Caches a row's views; cbChoose is looked up only in checkbox style and stays null otherwise,
     * so getView touches it only in that style.
     */
    class Holder {
        private TextView tvAlert;
        private CheckBox cbChoose;
        private View divider;

        public Holder(View parent) {
            tvAlert = (TextView) parent.findViewById(R.id.tvAlert);
            divider = parent.findViewById(R.id.tvAlert_divider);
            if (style == ApprovalAlertView.Style.WithCheckbox) {
                cbChoose = (CheckBox) parent.findViewById(R.id.cbChoose);
            }
        }

        public void UpdateUI(Context context, String message, int position) {
            tvAlert.setText(message);
            // A label present in mDestructive gets the destructive colour; every other label gets
            // the normal button colour.
            if (mDestructive != null && mDestructive.contains(message))
                tvAlert.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
            else
                tvAlert.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_others));
        }
    }

}
