/*
 * Shows schedule participants in a RecyclerView backed by the adapter's own list. setData replaces
 * that list, addData merges it with a picker result, and removeData shrinks it. The current user
 * is found by comparing each person's getScheduleUser with the global employee id. That row never
 * shows a delete icon and is the only old entry that addData keeps. Delete and avatar taps are
 * only forwarded to listeners, and a row leaves the list only when removeData is called.
 */
package com.belvavik.olinking.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.bean.SchedulePerson;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.ItemScheduleParticipantBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程参与者：头像和名字，编辑模式下可以删除（不能删除自己）
 */
public class ScheduleParticipantAdapter extends RecyclerView.Adapter<ScheduleParticipantAdapter.ViewHolder> {

    private final Context context;
    /**
     * When false, no row shows a delete icon, including the current user's.
     */
    private final boolean isModifyModel;
    /**
     * Holds its own list: incoming lists are copied in, so later changes to the caller's list do
     * not show up here.
     */
    private final List<SchedulePerson> datas = new ArrayList<>();
    private OnParticipantRemoveListener onParticipantRemoveListener;
    private OnPortraitClickListener onPortraitClickListener;

    public ScheduleParticipantAdapter(Context context, boolean isModifyModel) {
        this.context = context;
        this.isModifyModel = isModifyModel;
    }

    public void setOnParticipantRemoveListener(OnParticipantRemoveListener listener) {
        this.onParticipantRemoveListener = listener;
    }

    public void setOnPortraitClickListener(OnPortraitClickListener listener) {
        this.onPortraitClickListener = listener;
    }

    public void setData(List<SchedulePerson> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changing it without a notify call leaves the view out
     * of step.
     */
    public List<SchedulePerson> getDatas() {
        return datas;
    }

    /**
     * 人员选择的结果：选择器不含自己，所以保留自己，其余参与者换成选中的人
     */
    public void addData(List<SchedulePerson> list) {
        // Example: datas [me, A, B] with list [B, C] gives [me, B, C], because A is dropped and
        // only the current user survives from the old list. If the global id is null, nothing old
        // is kept.
        String myEmpId = GlobalInfoOA.getInstance().getEmpId();
        List<SchedulePerson> result = new ArrayList<>();
        for (SchedulePerson person : datas) {
            if (myEmpId != null && myEmpId.equals(person.getScheduleUser())) {
                result.add(person);
            }
        }
        if (list != null) {
            for (SchedulePerson person : list) {
                // contains uses SchedulePerson.equals, so a person repeated in list, or equal to
                // the kept self entry, appears once.
                if (!result.contains(person)) {
                    result.add(person);
                }
            }
        }
        datas.clear();
        datas.addAll(result);
        notifyDataSetChanged();
    }

    public void removeData(SchedulePerson person) {
        // indexOf matches by equals, so only the first equal entry is removed and an unknown
        // person is ignored. notifyItemRemoved updates just that row.
        int index = datas.indexOf(person);
        if (index >= 0) {
            datas.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * 参与者名字，以逗号分隔
     */
    public String getScheduleNames() {
        StringBuilder sb = new StringBuilder();
        for (SchedulePerson person : datas) {
            // A comma goes before every name but the first, so [A, B, C] gives "A,B,C", and an
            // empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(person.getsName());
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemScheduleParticipantBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SchedulePerson person = datas.get(position);
        holder.binding.tvName.setText(person.getsName());
        holder.binding.pvAvatar.loadImage(person.getPersonIcon(), person.getsName());
        // A person with a null schedule user is never treated as the current user.
        boolean isMe = person.getScheduleUser() != null
                && person.getScheduleUser().equals(GlobalInfoOA.getInstance().getEmpId());
        holder.binding.ivDelete.setVisibility(isModifyModel && !isMe ? View.VISIBLE : View.GONE);
        // The listeners are read when the click happens, so a listener set after binding still
        // gets the event.
        holder.binding.ivDelete.setOnClickListener(v -> {
            if (onParticipantRemoveListener != null) {
                onParticipantRemoveListener.onParticipantRemove(person);
            }
        });
        holder.binding.pvAvatar.setOnClickListener(v -> {
            if (onPortraitClickListener != null) {
                onPortraitClickListener.onPortraitClick(v, person);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemScheduleParticipantBinding binding;

        ViewHolder(ItemScheduleParticipantBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnParticipantRemoveListener {
        void onParticipantRemove(SchedulePerson participant);
    }

    public interface OnPortraitClickListener {
        void onPortraitClick(View view, SchedulePerson participant);
    }
}
