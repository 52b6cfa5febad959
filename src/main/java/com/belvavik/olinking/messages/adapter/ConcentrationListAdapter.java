/*
 * Shows the approvals the user follows. addData appends ConcentrationInfo items, onBindViewHolder
 * copies each item's ApprovalForm into a row, and a row click hands the item to the registered
 * listener.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.ConcentrationInfo;
import com.belvavik.olinking.databinding.ItemConcentrationListBinding;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：关注的审批列表
 */
public class ConcentrationListAdapter extends RecyclerView.Adapter<ConcentrationListAdapter.ViewHolder> {

    private final Context context;
    private final List<ConcentrationInfo> datas = new ArrayList<>();
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    private OnConcentrationItemClickListener listener;

    public ConcentrationListAdapter(Context context) {
        this.context = context;
    }

    public void setOnConcentrationClickListener(OnConcentrationItemClickListener listener) {
        this.listener = listener;
    }

    public void addData(List<ConcentrationInfo> list) {
        // Null or empty lists are ignored, and no change is notified.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: with 10 rows and 5 new items, rows 10 to 14 are announced as inserted, so
        // existing rows are not rebound.
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemConcentrationListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConcentrationInfo info = datas.get(position);
        ApprovalForm form = info.getApplicationForm();
        ItemConcentrationListBinding binding = holder.binding;
        // The divider sits above a row, so the first row has none.
        binding.viewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.layoutTop.setVisibility(View.GONE);
        // Holders are recycled, so a row without a form must blank every field and drop its click
        // handler; otherwise it would show and open the previous item.
        if (form == null) {
            binding.pvIcon.setVisibility(View.INVISIBLE);
            binding.tvTypeTitle.setText("");
            binding.tvDetailTitle.setText("");
            binding.tvPersonName.setText("");
            binding.tvContent.setText("");
            binding.tvStatus.setText("");
            binding.tvApplProcess.setText("");
            binding.tvApplTime.setText("");
            binding.tvTime.setText("");
            binding.getRoot().setOnClickListener(null);
            return;
        }
        // The short workflow name, when present, is passed to the icon loader; otherwise the full
        // workflow name is used.
        String name = TextUtils.isEmpty(form.getWorkflowSimpleName()) ? form.getWorkflowName() : form.getWorkflowSimpleName();
        binding.pvIcon.setVisibility(View.VISIBLE);
        binding.pvIcon.loadImage(form.getWorkflowIcon(), name);
        binding.tvTypeTitle.setText(form.getWorkflowName());
        binding.tvDetailTitle.setText(form.getApplName());
        binding.tvPersonName.setText(form.getCreatorName());
        binding.tvContent.setText(form.getApplNo());
        // Example: status "Pending" with task "Review" shows "Pending-Review"; without a task only
        // the status appears.
        if (TextUtils.isEmpty(form.getActivityTaskName())) {
            binding.tvStatus.setText(form.getStatusString());
        } else {
            binding.tvStatus.setText(form.getStatusString() + "-" + form.getActivityTaskName());
        }
        binding.tvApplProcess.setText(form.getActivityTaskName());
        // A zero or negative application time shows no time; otherwise the same formatted text
        // fills both time views.
        String time = form.getApplTime() > 0 ? TimeUtils.getChatTimeString(new Timestamp(form.getApplTime())) : "";
        binding.tvApplTime.setText(time);
        binding.tvTime.setText(time);
        // The lambda captures this row's info, so a click reports the item bound at this position.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConcentrationItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemConcentrationListBinding binding;

        ViewHolder(ItemConcentrationListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnConcentrationItemClickListener {
        void onConcentrationItemClick(ConcentrationInfo data);
    }
}
