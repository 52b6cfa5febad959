/*
 * Binds ApprovalForm rows for one list, where the type value selects per-list behaviour, and
 * ListAdapter diffs each submitted list against getCurrentList. Every bind wires fresh handlers on
 * the row. A tap either toggles selection in batch mode or is forwarded, and the swipe buttons
 * flip the focus or mark flag and refresh the row. selectedList holds the ids of checked forms and
 * is shared by those handlers, setSelectAll, getSelectedList and clearSelected. Because it
 * persists across rebinds, recycled rows show the right checkbox. Changes to batchMode are
 * reported through onChangeEditModel and redraw every row.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.impl.MobileApprovalActivity;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.databinding.ItemApprovalListBinding;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批列表适配器
 */
public class ApprovalListAdapter extends ListAdapter<ApprovalForm, ApprovalListAdapter.ApprovalListViewHolder> {

    /**
     * Optional, and checked for null before each use. Without it, taps outside batch mode neither
     * mark a form read nor reach anyone.
     */
    OnApprovalItemClickListener clickListener;

    /**
     * Must be a MobileApprovalActivity when type is 0 or 3, since marking a form read casts it.
     */
    FragmentActivity activity;

    boolean batchMode;

    /**
     * Types 0 and 3 clear the unread flag on tap, and types 1 and 2 never show the unread dot.
     */
    int type;

    /**
     * Holds form ids, not positions, so a selection stays with its form when a new list arrives in
     * a different order.
     */
    List<String> selectedList;

    public ApprovalListAdapter(FragmentActivity activity, int type, @NonNull DiffUtil.ItemCallback<ApprovalForm> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.type = type;
        selectedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ApprovalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApprovalListViewHolder(ItemApprovalListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull ApprovalListViewHolder holder, int position) {
        ApprovalForm item = getItem(position);
        // The long press is consumed only for forms whose getType is 0 and only when a listener is
        // set. Returning false otherwise lets the press pass on.
        holder.itemView.setOnLongClickListener(v -> {
            if (item.getType() == 0) {
                if (clickListener != null) {
                    clickListener.onLongClickListener(item);
                    return true;
                }
            }
            return false;
        });
        holder.itemView.setOnClickListener(v -> {
            if (batchMode) {
                // The checkbox state decides the direction of the toggle, and the contains check
                // keeps an id from being added twice.
                if (!holder.checkBox.isChecked()) {
                    if (!selectedList.contains(item.getId())) {
                        selectedList.add(item.getId());
                        holder.checkBox.setChecked(true);
                    }
                } else {
                    holder.checkBox.setChecked(false);
                    selectedList.remove(item.getId());
                }
                if (clickListener != null) {
                    boolean isSelectAll = false;
                    // Select-all is judged by count alone. For example, 5 rows with 5 ids selected
                    // reports true, while 4 of 5 reports false.
                    if (selectedList.size() == getItemCount()) {
                        isSelectAll = true;
                    }
                    clickListener.onApprovalItemIsSelectAll(isSelectAll);
                }
            } else {
                if (clickListener != null) {
                    // The form is marked read in memory before the listener runs, and its dot is
                    // updated in place rather than through a rebind.
                    if (item.getIsRead() == 0 && (type == 0 || type == 3)) {
                        item.setIsRead(1);
                        holder.ivUnread.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
                        ((MobileApprovalActivity)(activity)).setUnreadCount(type, -99);
                    }
                    // position is the value captured at bind time, whereas the focus and mark
                    // handlers read getAdapterPosition.
                    clickListener.onShortClickListener(item, position);
                }
            }
        });
        String text;
        // The logo's fallback text prefers the short workflow name and uses the full name when the
        // short one is null or empty.
        if (TextUtils.isEmpty(item.getWorkflowSimpleName())) {
            text = item.getWorkflowName();
        } else {
            text = item.getWorkflowSimpleName();
        }
        holder.ivLogo.loadImage(item.getWorkflowIcon(), text);
        holder.tvApprovalName.setText(item.getWorkflowName());
        holder.tvUserName.setText(item.getCreatorName());
        holder.tvTitle.setText(item.getApplName());
        if (TextUtils.isEmpty(item.getActivityTaskName())) {
            holder.tvStatus.setText(item.getStatusString());
        } else {
            // With a task name, the status reads as the status string, a hyphen, then the task
            // name.
            holder.tvStatus.setText(item.getStatusString() + "-" + item.getActivityTaskName());
        }
        // getApplTime is read as epoch milliseconds for the Timestamp.
        holder.tvDate.setText(TimeUtils.getChatTimeString(new Timestamp(item.getApplTime())));
        if (item.getEntrust() == 1) {
            holder.ivEntrust.setVisibility(View.VISIBLE);
        } else {
            holder.ivEntrust.setVisibility(View.GONE);
        }
        if (item.getIsFocus() == 1)
            holder.ivFocus.setVisibility(View.VISIBLE);
        else
            holder.ivFocus.setVisibility(View.GONE);
        if (item.getIsMark() == 1) {
            holder.ivMark.setVisibility(View.VISIBLE);
            // The swipe menu label follows the mark flag, offering to cancel when marked and to
            // add when not.
            holder.addRemark.setText(activity.getString(R.string.string_cancel_mark));
        } else {
            holder.ivMark.setVisibility(View.GONE);
            holder.addRemark.setText(activity.getString(R.string.string_add_mark));
        }
        if (item.getInterviewMark() == 1) {
            holder.ivInterviewMark.setVisibility(View.VISIBLE);
        } else {
            holder.ivInterviewMark.setVisibility(View.GONE);
        }
        holder.addFocus.setOnClickListener(v -> {
            if (clickListener != null) {
                // The listener gets the new value, computed before the flag is flipped below, so 0
                // sends 1 and 1 sends 0.
                clickListener.onFocusStatusChange(item.getId(), item.getIsFocus() == 0 ? 1 : 0);
            }
            int flag = item.getIsFocus() == 0 ? 1 : 0;
            item.setIsFocus(flag);
            // The flipped focus flag is written back to the local GreenDao table as well as to the
            // in-memory form.
            GreenDaoHelper.getDaoSession().getApprovalFormDao().update(item);
            // Reading the holder's current position keeps the refresh on the right row if items
            // moved since binding. NO_POSITION means the row is gone.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos);
            }
        });
        holder.addRemark.setOnClickListener(v -> {
            if (clickListener != null) {
                int flag = item.getIsMark() == 0 ? 1 : 0;
                clickListener.onMarkStatusChange(item.getId(), flag);
            }
            int flag = item.getIsMark() == 0 ? 1 : 0;
            // Only the in-memory form changes here; unlike focus, nothing is written to the
            // database.
            item.setIsMark(flag);
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos);
            }
        });
        holder.ivTimeOut.setVisibility((item.getIsTimeout() == 1) ? View.VISIBLE : View.GONE);
        // The dot needs read flag 0, and the check below also hides it for types 1 and 2, so among
        // the known types only 0 and 3 can show it.
        holder.ivUnread.setVisibility((item.getIsRead() == 0 && type != 2) ? View.VISIBLE : View.GONE);
        if (type == 1 || type == 2) {
            holder.ivUnread.setVisibility(View.GONE);
        }
        holder.checkBox.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        // Restored from selectedList on every bind, because holders are reused across forms.
        holder.checkBox.setChecked(selectedList.contains(item.getId()));
    }

    /**
     * 全选
     */
    public void setSelectAll() {
        // Adds each current id once, skipping ones already present, then redraws all rows so their
        // checkboxes tick. It does not call onApprovalItemIsSelectAll.
        List<ApprovalForm> list = getCurrentList();
        for (ApprovalForm item : list) {
            if (!selectedList.contains(item.getId())) {
                selectedList.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return false表示不是批量修改模式，true表示是批量修改
     */
    public boolean exitBatchMode() {
        // Outside batch mode nothing changes and false is returned. Otherwise the selection is
        // cleared, the listener is told and every row is redrawn.
        if (!batchMode)
            return false;
        batchMode = false;
        clearSelected();
        if (clickListener != null) {
            clickListener.onChangeEditModel(false);
        }
        notifyDataSetChanged();
        return true;
    }

    public List<String> getSelectedList() {
        // Returns the adapter's own list, so the caller sees later toggles and clearSelected
        // empties it for the caller too.
        return selectedList;
    }

    /**
     * Clears without redrawing, so visible checkboxes keep their ticks until the next bind.
     */
    public void clearSelected() {
        selectedList.clear();
    }

    public void setBatchMode(boolean batchMode) {
        // Unlike exitBatchMode, this keeps selectedList as it is, whichever mode is set.
        this.batchMode = batchMode;
        if (clickListener != null) {
            clickListener.onChangeEditModel(batchMode);
        }
        notifyDataSetChanged();
    }

    public void setOnApprovalItemClickListener(OnApprovalItemClickListener listener) {
        clickListener = listener;
    }

    static class ApprovalListViewHolder extends RecyclerView.ViewHolder {
        PortraitView ivLogo;
        TextView tvApprovalName;
        TextView tvUserName;
        TextView tvStatus;
        TextView tvTitle;
        TextView tvDate;
        Button addFocus;
        Button addRemark;
        ImageView ivFocus;
        ImageView ivMark;
        ImageView ivInterviewMark;
        ImageView ivTimeOut;
        ImageView ivUnread;
        ImageView ivEntrust;
        CheckBox checkBox;

        public ApprovalListViewHolder(@NonNull ItemApprovalListBinding view) {
            // The inflated root has no parent yet, so getRootView returns that root itself.
            super(view.getRoot().getRootView());
            ivLogo = view.ivLogo;
            tvApprovalName = view.tvApprovalName;
            tvUserName = view.tvUserName;
            tvStatus = view.tvApprovalStatus;
            tvTitle = view.tvTitle;
            tvDate = view.tvApprovalDate;
            // The focus and mark buttons live in the nested right-hand swipe menu binding.
            addFocus = view.smMenuViewRight.addFocus;
            addRemark = view.smMenuViewRight.addRemark;
            ivFocus = view.ivFocus;
            ivMark = view.ivMark;
            ivInterviewMark = view.ivInterviewMark;
            ivTimeOut = view.ivTimeOut;
            ivUnread = view.ivUnread;
            ivEntrust = view.ivEntrust;
            checkBox = view.cbApprovalItem;
        }
    }

    /**
     * In the focus and mark callbacks, the int is the new flag value, 1 to set and 0 to clear.
     */
    public interface OnApprovalItemClickListener {
        void onShortClickListener(ApprovalForm item, int position);

        void onLongClickListener(ApprovalForm item);

        void onFocusStatusChange(String approvalId, int type);

        void onMarkStatusChange(String approvalId, int type);

        void onChangeEditModel(boolean isEdit);

        void onApprovalItemIsSelectAll(boolean isSelectAll);

    }

}
