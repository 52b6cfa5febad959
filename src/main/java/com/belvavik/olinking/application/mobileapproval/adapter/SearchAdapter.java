/*
 * Lists ApprovalForm search results, one row each. A row shows the workflow name with the search
 * term coloured, the creator, the application name, a status label joined to the current task
 * name, the application time and a workflow logo. setData replaces the rows and stores the term
 * used for colouring, addData appends further results under the same term, and clearData empties
 * the list. Tapping a row hands its form to the listener registered through
 * setOnSearchItemClickListener.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchAdapter extends RecyclerView.Adapter {
    private List<ApprovalForm> mList;
    private Context mContext;
    private OnSearchItemClickListener mOnSearchItemClickListener;
    /**
     * Search term coloured inside each workflow name; set only by setData and kept for rows added
     * later by addData.
     */
    private String hightLightText;

    public SearchAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_search, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        final ApprovalForm form = mList.get(i);
        // The lambda captures this row's form and reads the listener field at tap time, so a
        // recycled holder reports the form it currently shows.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnSearchItemClickListener != null) {
                mOnSearchItemClickListener.onSearchItemClick(form);
            }
        });
        String allStr = form.getWorkflowName();
        // Only the first occurrence is coloured. For the name "Leave request" and the term "req",
        // index is 6 and end is 9, so characters 6 to 8 take the highlight colour; when the term
        // is absent, the plain name is shown.
        int index = allStr.indexOf(hightLightText);
        if (index == -1) {
            holder.tvApprovalName.setText(form.getWorkflowName());
        } else {
            int end = index + hightLightText.length();
            SpannableStringBuilder highlightedName = new SpannableStringBuilder(allStr);
            ForegroundColorSpan spanblue = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light));
            // The span covers index up to, but not including, end; with SPAN_EXCLUSIVE_INCLUSIVE,
            // text later inserted at end would also take the colour.
            highlightedName.setSpan(spanblue, index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvApprovalName.setText(highlightedName);
        }
        holder.tvUserName.setText(form.getCreatorName());
        holder.tvTitle.setText(form.getApplName());
        // Gives, for example, the approving label, a hyphen, then the task name; an unknown status
        // yields an empty label, so the text starts with the hyphen.
        holder.tvStatus.setText(getTextByStatus(form.getStatus()) + "-" + form.getActivityTaskName());
        // getApplTime is read as milliseconds since the epoch, the unit the Date constructor
        // expects.
        holder.tvDate.setText(DateUtils.format(new Date(form.getApplTime())));
        // The logo falls back to the full workflow name when the short name is null or empty.
        String logoName = TextUtils.isEmpty(form.getWorkflowSimpleName()) ? form.getWorkflowName() : form.getWorkflowSimpleName();
        holder.ivLogo.loadImage(form.getWorkflowIcon(), logoName);
    }

    /**
     * Maps status codes to labels: -1 and 4 both give the approve-fail label, 0 draft, 1
     * approving, 2 approve-pass and 3 close-file. Any other value returns an empty string.
     */
    private String getTextByStatus(int status) {
        switch (status) {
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
                break;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private String highLightString(String wholeString, String keyWord, String hightLightColor) {
        if (TextUtils.isEmpty(wholeString)) {
            return wholeString;
        }
        if (TextUtils.isEmpty(keyWord)) {
            return wholeString;
        }
        if (wholeString.contains(keyWord)) {
            String str = "<font color=\"" + hightLightColor + "\">";
            StringBuilder builder = new StringBuilder();
            builder.append(str);
            builder.append(keyWord);
            builder.append("</font>");
            return wholeString.replaceAll(keyWord, builder.toString());
        }
        return wholeString;
    }

    public void setData(List<ApprovalForm> list, String hightLightText) {
        this.hightLightText = hightLightText;
        // The list is cleared before the null check, so passing null empties the results and still
        // refreshes.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Appends without changing the stored term; a null list adds nothing but still triggers a
     * refresh.
     */
    public void addData(List<ApprovalForm> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Refreshes only when there was something to remove, so clearing an already empty list
        // causes no redraw.
        if (mList != null && mList.size() != 0) {
            mList.clear();
            notifyDataSetChanged();
        }

    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.mOnSearchItemClickListener = onSearchItemClickListener;
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo) PortraitView ivLogo;
        @BindView(R.id.tv_approval_name) TextView tvApprovalName;
        @BindView(R.id.tv_user_name) TextView tvUserName;
        @BindView(R.id.tv_approval_status) TextView tvStatus;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_approval_date) TextView tvDate;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSearchItemClickListener {
        void onSearchItemClick(ApprovalForm form);
    }
}
