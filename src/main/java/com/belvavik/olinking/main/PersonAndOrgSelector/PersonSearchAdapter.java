/*
 * Shows search results for a person selector as one list: an optional header followed by inner
 * people, then an optional header followed by outer people. getItemCount, getItemViewType and
 * onBindViewHolder each derive this layout from the two list sizes, so they must change together.
 * Tapping a person flips its checkbox, records the change in the shared PersonPicker singleton,
 * adjusts the selector activity's count and notifies the listener. Every bound row then reads its
 * checked state back from PersonPicker.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SelectorSearchEmpBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

public class PersonSearchAdapter extends RecyclerView.Adapter {
    /**
     * These view type codes come from getItemViewType. TYPE_ORGANIZATION is the fallback case and
     * is used for outer people.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_EMPLOYEE = 1;
    private static final int TYPE_ORGANIZATION = 2;
    private Context mContext;
    /**
     * Both lists are created once in the constructor. setData appends to them and clearData
     * empties them; neither replaces the references.
     */
    private List<SelectorSearchEmpBean.InnerBean> mInnerList;
    private List<SelectorSearchEmpBean.InnerBean> mOuterList;


    private OnOrgPersonClickListener mOnOrgPersonClickListener;
    private boolean isSingleElection;
    private boolean isChoiceAll;
    private int isEmpOrOrgSelector;

    public PersonSearchAdapter(Context mContext) {
        this.mContext = mContext;
        mInnerList = new ArrayList<>();
        mOuterList = new ArrayList<>();
    }

    /**
     * Neither this setter nor setIsEmpOrOrgSelector redraws the list, so a new value shows only on
     * rows bound afterwards.
     */
    public void setIsSingleElection(boolean isSingleElection) {
        this.isSingleElection = isSingleElection;
    }

    public void setIsEmpOrOrgSelector(int isEmpOrOrgSelector) {
        this.isEmpOrOrgSelector = isEmpOrOrgSelector;
    }

    public void setIsChoiceAll(boolean isChoiceAll) {
        this.isChoiceAll = isChoiceAll;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mInnerList != null) {
            mInnerList.clear();
        }

        if (mOuterList != null) {
            mOuterList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Both person kinds share one item layout and differ only in holder class. onBindViewHolder
     * dispatches on that class, not on viewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_type_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_EMPLOYEE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_employee_of_selector, parent, false);
            return new InnerViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_employee_of_selector, parent, false);
            return new OuterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Position 0 reads as the inner header only when inner people exist. Any other header,
            // and position 0 when there are no inner people, reads as the outer header.
            if (position == 0 && mInnerList.size() > 0) {
                titleHolder.tvTitle.setText(R.string.inner_emp);
            } else {
                titleHolder.tvTitle.setText(R.string.outer_emp);
            }
        } else if (holder instanceof OuterViewHolder) {
            // When the outer list is empty, the row is left unbound instead of indexing into the
            // list.
            if (mOuterList.isEmpty() || mOuterList.size() == 0) {
                return;
            }
            OuterViewHolder outerHolder = (OuterViewHolder) holder;
            // skip the inner title, the inner items and the outer title
            int outerIndex = position - mInnerList.size() - 1 - (mInnerList.size() > 0 ? 1 : 0);
            // With 2 inner and 3 outer people, the rows are 0 header, 1-2 inner, 3 header and 4-6
            // outer, so position 4 gives 4-2-1-1 = 0. With no inner people, position 1 gives
            // 1-0-1-0 = 0.
            SelectorSearchEmpBean.InnerBean bean = mOuterList.get(outerIndex);
            outerHolder.tvOrgName.setVisibility(View.GONE);
            outerHolder.tvOrgName.setText(bean.getOrgName());
            // The tap flips the checkbox first, then mirrors the change into PersonPicker and the
            // activity's count; removal passes the bean's id as both arguments. The full redraw at
            // the end makes every visible row re-read its state.
            holder.itemView.setOnClickListener(view -> {
                if (outerHolder.cbCheck.isChecked()) {
                    outerHolder.cbCheck.setChecked(false);
                    PersonPicker.getInstance().removeData(bean.getId(), bean.getId());
                    PersonSelectorActivity.removeSelectedCount(1);
                } else {
                    outerHolder.cbCheck.setChecked(true);
                    PersonPicker.getInstance().addData(
                            bean.switchToPickBean()
                    );
                    PersonSelectorActivity.addSelectedCount(1);
                }
                if (mOnOrgPersonClickListener != null) {
                    mOnOrgPersonClickListener.onPersonClick(bean);
                }
                notifyDataSetChanged();
            });

            outerHolder.pvAvatar.loadImage(bean.getIcon(), bean.getName());
            outerHolder.tvName.setText(bean.getName());
            // The checkbox is hidden only for single selection with selector value 0. Taps still
            // toggle it and update PersonPicker.
            if (isSingleElection && isEmpOrOrgSelector == 0) {
                outerHolder.cbCheck.setVisibility(View.GONE);
            } else {
                outerHolder.cbCheck.setVisibility(View.VISIBLE);
            }
            // Checked state comes from PersonPicker, not from the recycled view, so a reused
            // holder does not keep the previous person's tick.
            if (PersonPicker.getInstance().isUserChecked(bean.switchToPickBean())) {
                outerHolder.cbCheck.setChecked(true);
            } else {
                outerHolder.cbCheck.setChecked(false);
            }

        } else if (holder instanceof InnerViewHolder) {
            InnerViewHolder innerHolder = (InnerViewHolder) holder;
            // Inner people follow the header at position 0, so position 1 maps to index 0.
            SelectorSearchEmpBean.InnerBean bean = mInnerList.get(position - 1);

            // This toggle matches the one for outer rows. Keep the two in step when changing
            // selection behaviour.
            holder.itemView.setOnClickListener(view -> {
                if (innerHolder.cbCheck.isChecked()) {
                    innerHolder.cbCheck.setChecked(false);
                    PersonPicker.getInstance().removeData(bean.getId(), bean.getId());
                    PersonSelectorActivity.removeSelectedCount(1);
                } else {
                    innerHolder.cbCheck.setChecked(true);
                    PersonPicker.getInstance().addData(
                            bean.switchToPickBean()
                    );
                    PersonSelectorActivity.addSelectedCount(1);
                }
                if (mOnOrgPersonClickListener != null) {
                    mOnOrgPersonClickListener.onPersonClick(bean);
                }
                notifyDataSetChanged();
            });

            // Unlike outer rows, inner rows show the organization name and leave its visibility
            // unchanged.
            innerHolder.tvOrgName.setText(bean.getOrgName());
            innerHolder.pvAvatar.loadImage(bean.getIcon(), bean.getName());
            innerHolder.tvName.setText(bean.getName());

            if (isSingleElection && isEmpOrOrgSelector == 0) {
                innerHolder.cbCheck.setVisibility(View.GONE);
            } else {
                innerHolder.cbCheck.setVisibility(View.VISIBLE);
            }
            if (PersonPicker.getInstance().isUserChecked(bean.switchToPickBean())) {
                innerHolder.cbCheck.setChecked(true);
            } else {
                innerHolder.cbCheck.setChecked(false);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Each nonempty list adds one header row. For example, 2 inner and 3 outer people give
        // 3+2+1+1 = 7 rows, 0 inner and 3 outer give 4, and two empty lists give 0.
        return mOuterList.size() + mInnerList.size() + (mOuterList.size() > 0 ? 1 : 0) + (mInnerList.size() <= 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if ((position == 0) && (mOuterList.size() > 0 || mInnerList.size() > 0)) {
            return TYPE_TITLE;
        } else if (position > 0 && position <= mInnerList.size()) {
            return TYPE_EMPLOYEE;
        } else if (position == mInnerList.size() + 1 && mOuterList.size() != 0 && mInnerList.size() != 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_ORGANIZATION;
        }
    }

    /**
     * A null bean is ignored, and null sublists are skipped. Otherwise results are appended, so
     * they accumulate across calls unless clearData runs in between.
     */
    public void setData(SelectorSearchEmpBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getOuter() != null)
            mOuterList.addAll(bean.getOuter());
        if (bean.getInner() != null)
            mInnerList.addAll(bean.getInner());
        PersonPicker.getInstance().getPickedList().containsAll(mOuterList);
        PersonPicker.getInstance().getPickedList().containsAll(mInnerList);

        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null stops the
     * notifications from taps.
     */
    public void setOnPersonClickListener(OnOrgPersonClickListener listener) {
        this.mOnOrgPersonClickListener = listener;
    }

    public interface OnOrgPersonClickListener {
        void onPersonClick(SelectorSearchEmpBean.InnerBean item);
    }

    /**
     * The binding class in this package assigns these fields directly, so they must not be
     * private.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_choice_all)
        LinearLayout llChoiceAll;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OuterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;

        public OuterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
