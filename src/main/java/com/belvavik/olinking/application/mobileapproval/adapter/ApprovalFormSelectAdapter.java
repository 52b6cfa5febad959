/*
 * Shows ApprovalForm rows, each with a checkbox, and keeps the forms the user has checked in
 * mSelectedForm. setData fills or extends the row list, skipping excluded ids, and
 * onBindViewHolder fills each row and wires its checkbox both to update mSelectedForm and to
 * report to the OnItemCheckedListener. Checks are only recorded once a listener is set through
 * setOnItemCheckedListener, and getSelectedList hands out the selection list itself.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApprovalFormSelectAdapter extends RecyclerView.Adapter<ApprovalFormSelectAdapter.ApprovalFormSelectViewHolder> {

    private List<ApprovalForm> mList;
    /**
     * Public and returned by getSelectedList, so callers share and may change this same list;
     * setData does not touch it, so selections survive a refresh.
     */
    public ArrayList<ApprovalForm> mSelectedForm;
    private Context mContext;
    private OnItemCheckedListener mOnItemCheckedListener;

    public ApprovalFormSelectAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        if (mSelectedForm == null) {
            mSelectedForm = new ArrayList<>();
        }
    }

    @Override
    public ApprovalFormSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_form_select, parent, false);
        return new ApprovalFormSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalFormSelectViewHolder holder, int position) {
        ApprovalForm form = mList.get(position);
        // The listener is replaced before setChecked below, so a recycled holder no longer updates
        // the selection for the form it showed before; setChecked may fire this new listener, but
        // with checked equal to contains(form) it adds or removes nothing, though onItemChecked is
        // still called.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Without a listener the box still toggles on screen, but mSelectedForm does not
                // change.
                if (mOnItemCheckedListener != null) {
                    mOnItemCheckedListener.onItemChecked(checked, form);
                    // contains and remove rely on ApprovalForm equality, and these checks keep
                    // each form in the list at most once.
                    if (checked && !mSelectedForm.contains(form)) {
                        mSelectedForm.add(form);
                    } else if (!checked && mSelectedForm.contains(form)) {
                        mSelectedForm.remove(form);
                    }
                }
            }
        });
        holder.checkBox.setChecked(mSelectedForm.contains(form));
        //设置审批标签
        holder.ivStatus.setImageLevel(form.getType());
        // Falls back to the full workflow name when the simple name is null or empty.
        String simpleName = TextUtils.isEmpty(form.getWorkflowSimpleName()) ? form.getWorkflowName() :
                form.getWorkflowSimpleName();
        holder.ivLogo.loadImage(form.getWorkflowIcon(), simpleName);
        holder.tvApprovalName.setText(form.getWorkflowName());
        holder.tvUserName.setText(form.getCreatorName());
        holder.tvTitle.setText(mContext.getString(R.string.string_title_append, form.getApplName()));
        // For status 2 and task name X this reads the pass label, a dash, then X; an unknown
        // status leaves just -X.
        holder.tvStatus.setText(getTextByStatus(form.getStatus()) + "-" + form.getActivityTaskName());
        // getApplTime is taken as epoch milliseconds.
        holder.tvDate.setText(DateUtils.format(new Date(form.getApplTime())));
    }

    /**
     * loadMore true appends to the current rows, while false clears them first, so null or empty
     * data with loadMore false leaves no rows. With excluded [b] and data with ids a, b, c, only a
     * and c are added. The whole list is redrawn either way.
     */
    public void setData(List<ApprovalForm> data, ArrayList<String> excluded, boolean loadMore) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (loadMore) {
            if (data != null && data.size() > 0) {
                if (excluded == null) {
                    mList.addAll(data);
                } else {
                    for (ApprovalForm form : data) {
                        if (!excluded.contains(form.getId())) {
                            mList.add(form);
                        }
                    }
                }
            }
        } else {
            mList.clear();
            if (data != null && data.size() > 0) {
                if (excluded == null) {
                    mList.addAll(data);
                } else {
                    for (ApprovalForm form : data) {
                        if (!excluded.contains(form.getId())) {
                            mList.add(form);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps status codes -1 to 4 to labels, with -1 and 4 both giving the fail label; any other
     * code gives an empty string.
     */
    private String getTextByStatus(int type) {
        switch (type) {
            case -1:
                return mContext.getString(R.string.string_approve_fail);
            case 0:
                return mContext.getString(R.string.string_draft);
            case 1:
                return mContext.getString(R.string.string_approving);
            case 2:
                return mContext.getString(R.string.string_approve_pass);
            case 3:
                return mContext.getString(R.string.string_close_file);
            case 4:
                return mContext.getString(R.string.string_approve_fail);
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        mOnItemCheckedListener = onItemCheckedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(boolean isChecked, ApprovalForm approvalForm);
    }

    public ArrayList<ApprovalForm> getSelectedList() {
        return mSelectedForm;
    }

    static class ApprovalFormSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.cb_check)
        CheckBox checkBox;
        @BindView(R.id.iv_logo)
        PortraitView ivLogo;
        @BindView(R.id.tv_approval_name)
        TextView tvApprovalName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_approval_status)
        TextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_approval_date)
        TextView tvDate;


        public ApprovalFormSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
