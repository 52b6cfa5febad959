/*
 * Shows picked organizations and employees as one list split into sections and deletes entries on
 * request. Rows run: a title at position 0, then every organization, then a second title only when
 * both lists are non-empty, then every employee. getItemCount, getItemViewType and the index
 * arithmetic in onBindViewHolder all depend on that order. A delete click removes the entry from
 * the adapter's list and from PersonPicker, lowers the selected count on PersonSelectorActivity,
 * notifies the listener, and rebinds every row.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.List;

public class EditSelectorAdapter extends RecyclerView.Adapter {
    /**
     * Set only through setData; both lists must be non-null before the RecyclerView first asks for
     * the item count.
     */
    private List<PickBean> mOrgsList;
    private List<PickBean> mWorkmateList;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_EMPLOYEE = 1;
    private static final int TYPE_ORGANIZATION = 2;
    private IOnDeleteListener onDeleteListener;

    private Context mContext;

    public EditSelectorAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the references as given, so the delete handlers below remove from the same list
     * objects the caller passed in.
     */
    public void setData(List<PickBean> orgsList, List<PickBean> workmateList) {
        mOrgsList = orgsList;
        mWorkmateList = workmateList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Employee and organization rows inflate the same layout and differ only in holder type;
        // any view type other than the two checked falls through to an organization holder.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_block_division, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_EMPLOYEE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_remove_seleted_persion, parent, false);
            return new EmployeeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_remove_seleted_persion, parent, false);
            return new OrgViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The title at position 0 hides its text when employees exist, while the second title,
            // placed before the employees when organizations also exist, keeps its text; the
            // select-all container is hidden in every case.
            if (position == 0 && mWorkmateList.size()!=0){
                titleViewHolder.tvTitle.setVisibility(View.GONE);
                titleViewHolder.llChoiceAll.setVisibility(View.GONE);
            }else {
                titleViewHolder.tvTitle.setVisibility(View.VISIBLE);
                titleViewHolder.llChoiceAll.setVisibility(View.GONE);
            }
            titleViewHolder.llChoiceAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (holder instanceof  OrgViewHolder) {
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            // Organizations start at position 1, right after the first title, so position 1 maps
            // to index 0.
            int pos = position - 1;
            final PickBean pickBean = mOrgsList.get(pos);
            orgViewHolder.tvName.setText(pickBean.getName());

            orgViewHolder.pvAvatar.setImageResource(R.mipmap.org_defaule_icon);
            orgViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos was fixed when the row was bound; the range check keeps a stale index
                    // from throwing if the list changed before the click.
                    if (mOrgsList!=null && mOrgsList.size()!=0 && pos < mOrgsList.size()){
                        mOrgsList.remove(pos);
                    }
                    PersonPicker.getInstance().removeData(pickBean.getEmpId(),pickBean.getCompanyId());
                    // An organization lowers the selected count by its own size, whereas an
                    // employee always lowers it by 1.
                    PersonSelectorActivity.removeSelectedCount(pickBean.getSize());

                    if (onDeleteListener != null){
                        onDeleteListener.onDelete();
                    }
                    // Each row's index is captured at bind time, so all rows are rebound after a
                    // removal to refresh those indices.
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof EmployeeViewHolder) {
            final EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
            // Skips the first title, every organization and, when organizations exist, the second
            // title. With 2 organizations and 3 employees, positions 4 to 6 give 4-2-1-1 = 0 up to
            // 2; with no organizations, positions 1 to 3 give 0 to 2.
            int pos = position - mOrgsList.size() - 1 - (mOrgsList.size()>0?1:0);
            final PickBean pickBean = mWorkmateList.get(pos);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            employeeViewHolder.pvAvatar.loadImage(pickBean.getAvatar(),pickBean.getName());
            employeeViewHolder.tvName.setText(pickBean.getName());
            employeeViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mWorkmateList!=null && mWorkmateList.size()!=0 && pos < mWorkmateList.size()){
                        mWorkmateList.remove(pos);
                    }
                    PersonPicker.getInstance().removeData(pickBean.getEmpId(),pickBean.getCompanyId());
                    PersonSelectorActivity.removeSelectedCount(1);
                    if (onDeleteListener != null){
                        onDeleteListener.onDelete();
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each list adds its rows plus one title when non-empty: 2 organizations and 3 employees
        // give 3+2+1+1 = 7 rows, and two empty lists give 0.
        return mWorkmateList.size() + mOrgsList.size() + (mWorkmateList.size()>0?1:0) + (mOrgsList.size()>0?1:0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a title whenever anything is shown; with both lists empty the count is 0,
        // so no position is requested.
        if (position == 0 && (mWorkmateList.size()>0 || mOrgsList.size() >0)) {
            return TYPE_TITLE;
        } else if (position > 0 && position <= mOrgsList.size()) {
            return TYPE_ORGANIZATION;
        } else if (position == mOrgsList.size()+1  && mWorkmateList.size() !=0 && mOrgsList.size()!=0) {
            return TYPE_TITLE;
        }
        return TYPE_EMPLOYEE;
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        public OrgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        public EmployeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_choice_all)
        LinearLayout llChoiceAll;
        @BindView(R.id.cb_check_all)
        CheckBox cbSelectAll;
        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener is called after each removal, before the rows are refreshed.
     */
    public void setOnDeleteListener(IOnDeleteListener listener){
        onDeleteListener = listener;
    }
}
