/*
 * Drives a RecyclerView list for picking people and organizations. The rows are a header, the
 * organization rows, a second header when both lists are non-empty, and then the employee rows.
 * Selection is kept in step across the PersonPicker singleton, each bean's check flag and the
 * running count on PersonSelectorActivity. Row clicks update all three, and select-all updates the
 * picker and the flags. Binding reads checked state back from PersonPicker, and getIsSelectAll
 * recomputes the header state and refreshes every row. The host hears about clicks through
 * OnOrgPersonClickListener.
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
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PersionAndOrgBean;
import com.belvavik.olinking.bean.PersionAndOrgBean.DepListBean;
import com.belvavik.olinking.bean.PersionAndOrgBean.EmpListBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions are derived from the two list sizes on every call. The lists are only changed in
 * setData, which ends by refreshing the list through getIsSelectAll.
 */
public class PersonSelectorAdapter extends RecyclerView.Adapter{

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_EMPLOYEE = 1;
    private static final int TYPE_ORGANIZATION = 2;
    private final Context mContext;
    private final List<EmpListBean> mWorkmateList;
    private final List<DepListBean> mOrgsList;

    /**
     * Mirrors the header checkbox. It is recomputed by getIsSelectAll and read when the first
     * header is bound.
     */
    private boolean isChoiceAll;
    /**
     * When true, employee checkboxes are hidden and each new employee pick clears earlier picks;
     * organization rows also depend on the selector mode below.
     */
    private boolean isSingleElection;
    private int isEmpOrOrgSelector;//0  人员选择  1  组织选择

    private OnOrgPersonClickListener mOnOrgPersonClickListener;

    public PersonSelectorAdapter(Context context, int isEmpOrOrgSelector) {
        mContext = context;
        mOrgsList = new ArrayList<>();
        mWorkmateList = new ArrayList<>();
    }

    public void setIsSingleElection(boolean isSingleElection) {
        this.isSingleElection = isSingleElection;
    }

    public void setIsEmpOrOrgSelector(int isEmpOrOrgSelector){
        this.isEmpOrOrgSelector = isEmpOrOrgSelector;
    }

    /**
     * Redraws all rows so the first header's checkbox picks up the new value.
     */
    public void setIsChoiceAll(boolean isChoiceAll) {
        this.isChoiceAll = isChoiceAll;
        notifyDataSetChanged();
    }

    /**
     * Checks every employee and organization in the current lists, adds each one to PersonPicker,
     * then redraws.
     */
    public void setSelectAll() {
        for (EmpListBean workmate : mWorkmateList) {
            PersonPicker.getInstance().addData(workmate.switchToPickBean());
            workmate.setCheck(true);
        }
        for (DepListBean org : mOrgsList) {
            PersonPicker.getInstance().addData(org.switchToPickBean());
            org.setCheck(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Reverses setSelectAll. Removal is keyed by id plus user id for employees and by id plus
     * company id for organizations, the same keys the row clicks use.
     */
    public void cancelSelectAll() {
        for (EmpListBean workmate : mWorkmateList) {
            PersonPicker.getInstance().removeData(workmate.getId(),workmate.getUserId());
            workmate.setCheck(false);
        }
        for (DepListBean org : mOrgsList) {
            PersonPicker.getInstance().removeData(org.getId(), org.getCompanyId());
            org.setCheck(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_block_division, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else if (viewType == TYPE_EMPLOYEE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_employee, parent, false);
            viewHolder = new EmployeeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_organization_with_chekbox, parent,
                    false);
            viewHolder = new OrgViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, chooses the branch; the position is then mapped into
        // the matching list.
        if (holder instanceof TitleViewHolder) {
            final TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Only the top header carries the select-all control; the second header, shown before
            // the employees, shows just its title.
            if (position == 0) {
                titleHolder.tvTitle.setVisibility(View.VISIBLE);
                titleHolder.llChoiceAll.setVisibility(View.VISIBLE);
                titleHolder.cbSelectAll.setChecked(isChoiceAll);
            }else {
                titleHolder.tvTitle.setVisibility(View.VISIBLE);
                titleHolder.llChoiceAll.setVisibility(View.GONE);
            }

            // Single election, or two empty lists, hides the select-all control at every position.
            if (isSingleElection || (mOrgsList.size() == 0 && mWorkmateList.size() == 0)) {
                titleHolder.llChoiceAll.setVisibility(View.GONE);
            }
            // Toggles from the checkbox's current state. isChoiceAll is set after the bulk method
            // so that the rebind scheduled by notifyDataSetChanged reads the new value.
            titleHolder.llChoiceAll.setOnClickListener((v) -> {
                if (titleHolder.cbSelectAll.isChecked()) {
                    cancelSelectAll();
                    titleHolder.cbSelectAll.setChecked(false);
                    isChoiceAll = false;
                    AbstractBaseActivity.sendActionEvent("取消全选","取消全选");
                } else {
                    setSelectAll();
                    titleHolder.cbSelectAll.setChecked(true);
                    isChoiceAll = true;
                    AbstractBaseActivity.sendActionEvent("全选","全选");
                }
                if (mOnOrgPersonClickListener != null) {
                    mOnOrgPersonClickListener.onCheckAllItemClick(titleHolder.cbSelectAll.isChecked());
                }
            });
        } else if (holder instanceof OrgViewHolder) {
            final OrgViewHolder orgHolder = (OrgViewHolder) holder;
            // Organizations occupy positions 1 to mOrgsList.size(), so position 1 maps to index 0.
            final DepListBean orgBean = mOrgsList.get(position - 1);
            orgHolder.tvOrgName.setText(orgBean.getName());
            // PersonPicker is the source of truth here, and the bean flag is overwritten from it
            // on every bind.
            if (PersonPicker.getInstance().isUserChecked(orgBean.switchToPickBean())) {
                orgHolder.cbOrg.setChecked(true);
                orgBean.setCheck(true);
            } else {
                orgHolder.cbOrg.setChecked(false);
                orgBean.setCheck(false);
            }
            // In single-election mode with selector value 0, the org checkbox is hidden, and the
            // next step then removes the org from PersonPicker.
            if (isSingleElection  && isEmpOrOrgSelector == 0){
                orgHolder.cbOrg.setVisibility(View.GONE);
            }else {
                orgHolder.cbOrg.setVisibility(View.VISIBLE);
            }
            // Binding also writes back to PersonPicker. A visible, checked org is added again and
            // highlighted; any other org is removed and shown on white.
            if (orgHolder.cbOrg.getVisibility() == View.VISIBLE && orgHolder.cbOrg.isChecked()){
                PersonPicker.getInstance().addData(orgBean.switchToPickBean());
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_persion_select_item));
            }else {
               PersonPicker.getInstance().removeData(orgBean.getId(),orgBean.getCompanyId());
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            orgHolder.pvAvatar.setImageResource(R.mipmap.org_defaule_icon);
            // Tapping the checkbox area toggles the org. The activity count moves by the org's
            // employee number, so an org with 12 employees adds 12 when checked and subtracts 12
            // when unchecked.
            orgHolder.llSelectOrg.setOnClickListener((v)->{
                if (orgHolder.cbOrg.isChecked()) {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    orgHolder.cbOrg.setChecked(false);
                    mOrgsList.get(position-1).setCheck(false);
                    PersonPicker.getInstance().removeData(orgBean.getId(),orgBean.getCompanyId());
                    PersonSelectorActivity.removeSelectedCount(orgBean.getEmpNum());


                }else {
                     mOrgsList.get(position-1).setCheck(true);
                    // With single election and selector value 1, earlier picks are cleared, so
                    // PersonPicker holds only this org afterwards.
                    if( isSingleElection  && isEmpOrOrgSelector == 1 ){
                        PersonPicker.getInstance().clearData();
                    }
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_persion_select_item));
                    orgHolder.cbOrg.setChecked(true);
                    PersonPicker.getInstance().addData(orgBean.switchToPickBean());
                    PersonSelectorActivity.addSelectedCount(orgBean.getEmpNum());

                }
                orgBean.setCheck(orgHolder.cbOrg.isChecked());
                // Recomputes the header flag and refreshes every row, which also rebinds this row
                // from PersonPicker.
                getIsSelectAll();
                if (mOnOrgPersonClickListener != null) {
                    // In single-election mode with selector value 0, the tap goes to onOrgClick;
                    // otherwise it goes to onSelectOrg.
                    if (isEmpOrOrgSelector == 0 && isSingleElection){
                        mOnOrgPersonClickListener.onOrgClick(orgBean);
                    }else {
                        mOnOrgPersonClickListener.onSelectOrg();
                    }
                }
            });
            // A tap elsewhere on the row reaches the listener only for an unchecked org, and it
            // clears isChoiceAll without redrawing the header.
            holder.itemView.setOnClickListener((v)->{
                if (mOnOrgPersonClickListener != null) {
                    if (!orgHolder.cbOrg.isChecked()) {
                        mOnOrgPersonClickListener.onOrgClick(orgBean);
                        isChoiceAll = false;
                    }
                }
            });
        } else if (holder instanceof EmployeeViewHolder) {
            final EmployeeViewHolder employeeHoler = (EmployeeViewHolder) holder;
            // Employees come after the first header, the orgs and, when orgs exist, the second
            // header. With 2 orgs, position 4 gives 4 - 2 - 1 - 1 = index 0; with no orgs,
            // position 1 gives index 0.
            int orgPosition = position - mOrgsList.size() - 1 - (mOrgsList.size() > 0 ? 1 : 0);
            final EmpListBean beanWorkmate = mWorkmateList.get(orgPosition);
            holder.itemView.setOnClickListener((v)->{
                if (employeeHoler.cbCheck.isChecked()) {
                    employeeHoler.cbCheck.setChecked(false);
                    mWorkmateList.get(orgPosition).setCheck(false);
                    beanWorkmate.setCheck(false);
                    PersonPicker.getInstance().removeData(beanWorkmate.getId(), beanWorkmate.getUserId());
                    PersonSelectorActivity.removeSelectedCount(1);
                }else {
                    // Single election keeps one pick, so PersonPicker is cleared before this
                    // employee is added.
                    if (isSingleElection){
                        PersonPicker.getInstance().clearData();
                    }
                    employeeHoler.cbCheck.setChecked(true);
                    mWorkmateList.get(orgPosition).setCheck(true);
                    beanWorkmate.setCheck(true);
                    PersonPicker.getInstance().addData(beanWorkmate.switchToPickBean());
                    PersonSelectorActivity.addSelectedCount(1);
                }

                if (mOnOrgPersonClickListener != null){
                    mOnOrgPersonClickListener.onPersonClick(beanWorkmate);
                }
                // Runs after the listener, so the full refresh happens once the host has handled
                // the click.
                getIsSelectAll();
            });
            employeeHoler.tvPosition.setVisibility(View.GONE);
            employeeHoler.pvAvatar.loadImage(beanWorkmate.getIcon(), beanWorkmate.getName());
            employeeHoler.tvName.setText(beanWorkmate.getName());
            if (isSingleElection) {
                employeeHoler.cbCheck.setVisibility(View.GONE);
            } else {
                employeeHoler.cbCheck.setVisibility(View.VISIBLE);
            }
            // Checked state is restored from PersonPicker on each bind, which stops a recycled
            // holder from showing a previous row's state.
            if (PersonPicker.getInstance().isUserChecked(beanWorkmate.switchToPickBean())){
                employeeHoler.cbCheck.setChecked(true);
                beanWorkmate.setCheck(true);
            }else {
                employeeHoler.cbCheck.setChecked(false);
                beanWorkmate.setCheck(false);
            }
        }
    }

    /**
     * Returns true only when every employee and every organization is flagged checked, and empty
     * lists count as all checked. For example, 3 checked employees and 1 of 2 orgs checked give
     * false. It always stores the result in isChoiceAll and redraws all rows, so calling it from a
     * click listener triggers a full rebind.
     */
    public boolean getIsSelectAll() {
        boolean isChoiceAllTemp = true;
        boolean isChoiceOrgTemp = true;
        for (EmpListBean workmateBean : mWorkmateList) {
            if (!workmateBean.isCheck()) {
                isChoiceAllTemp = false;
                break;
            }
        }
        // Org flags are inspected only when every employee is checked; otherwise the result is
        // already false.
        if (isChoiceAllTemp) {
            for (DepListBean orgBean : mOrgsList) {
                if (!orgBean.isCheck()) {
                    isChoiceOrgTemp = false;
                    break;
                }
            }
            if (isChoiceOrgTemp) {
                isChoiceAllTemp = true;
            } else {
                isChoiceAllTemp = false;
            }
        }
        isChoiceAll = isChoiceAllTemp;
        notifyDataSetChanged();
        return isChoiceAllTemp;
    }

    @Override
    public int getItemCount() {
        // Adds one header per non-empty list. For example, 3 employees and 2 orgs give 3 + 2 + 1 +
        // 1 = 7 rows, and no data gives 0.
        return mWorkmateList.size() + mOrgsList.size() + (mWorkmateList.size() > 0 ? 1 : 0)
                + (mOrgsList.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        // With 2 orgs and 3 employees, the rows are: 0 title, 1-2 organization, 3 title, 4-6
        // employee. Without orgs, every position after 0 is an employee; without employees, only
        // the header and the orgs remain.
        if (position == 0 && (mWorkmateList.size() > 0 || mOrgsList.size() > 0)) {
            itemViewType = TYPE_TITLE;
        } else if (position > 0 && position <= mOrgsList.size()) {
            itemViewType = TYPE_ORGANIZATION;
        } else if (position == (mOrgsList.size() + 1) && mWorkmateList.size() > 0 && mOrgsList.size() > 0) {
            itemViewType = TYPE_TITLE;
        } else {
            itemViewType = TYPE_EMPLOYEE;
        }
        return itemViewType;
    }

    /**
     * Resyncs the bean flags from PersonPicker and then recomputes select-all; with no data there
     * is nothing to sync or redraw.
     */
    public void upDateData(){
        if (mWorkmateList.size() == 0 && mOrgsList.size() == 0){return;}
        for (EmpListBean employee : mWorkmateList) {
            employee.setCheck(PersonPicker.getInstance().contains(employee.switchToPickBean()));
        }
        for (DepListBean depBean : mOrgsList) {
            depBean.setCheck(PersonPicker.getInstance().contains(depBean.switchToPickBean()));
        }
        getIsSelectAll();
    }

    /**
     * Employees are appended to any already held, while a non-null org list replaces the current
     * one; a null bean leaves everything unchanged.
     */
    public void setData(PersionAndOrgBean personAndOrgBean) {
        if (personAndOrgBean == null){return;}
        if (null != personAndOrgBean.getEmpList()){
            mWorkmateList.addAll(personAndOrgBean.getEmpList());
        }
        if (null != personAndOrgBean.getDepList()){
            mOrgsList.clear();
            mOrgsList.addAll(personAndOrgBean.getDepList());
        }
        // Matching compares the bean id with the pick's emp id for both lists, and it only ever
        // sets flags to true, so flags that are already true stay true.
        for (EmpListBean workmate : mWorkmateList) {
            for (PickBean bean : PersonPicker.getInstance().getPickedList()){
                if (workmate.getId().equals(bean.getEmpId())){
                    workmate.setCheck(true);
                }
            }
        }
        for (DepListBean bean : mOrgsList) {
            for (PickBean bean1 : PersonPicker.getInstance().getPickedList()){
                if (bean.getId().equals(bean1.getEmpId())){
                    bean.setCheck(true);
                }
            }
        }
        // Recomputes select-all and triggers the refresh that shows the new rows.
        getIsSelectAll();
    }

    public void setOnOrgPersonClickListener(OnOrgPersonClickListener l) {
        mOnOrgPersonClickListener = l;
    }

    /**
     * Header row; its select-all parts are shown only at position 0.
     */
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
     * llSelectOrg is the checkbox tap target, separate from the whole-row click.
     */
    class OrgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.cb_check_org)
        CheckBox cbOrg;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.ll_select_org)
        LinearLayout llSelectOrg;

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
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        public EmployeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callbacks to the host; each one is invoked only when a listener has been set.
     */
    public interface OnOrgPersonClickListener {
        void onOrgClick(DepListBean orgBean);

        void onPersonClick(EmpListBean workmateBean);

        void onCheckAllItemClick(boolean isChoiceAll);

        void onSelectOrg();
    }
}
