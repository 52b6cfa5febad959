/*
 * Shows one level of an organization as a flat RecyclerView list: a heading, the employees, a
 * second heading, then the child organizations, with one heading for each non-empty list.
 * getItemCount and getItemViewType derive row positions from the two list sizes, and
 * onBindViewHolder maps a position back into mWorkmateList or mOrgsList with the same offsets, so
 * all three must change together. setData appends the incoming lists, drops duplicate and excluded
 * ids, then refreshes once. Row taps go to the registered OnOrgPersonClickListener, and in mode 1
 * the employee checkboxes add or remove people in the shared PersonPicker.
 */
package com.belvavik.olinking.contact.adapter;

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
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OrgPersonLevelAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SimpleOrg> mOrgsList;
    private List<SimpleWorkmate> mWorkmateList;
    private OnOrgPersonClickListener mOnOrgPersonClickListener;

    /**
     * <p>list types</p>
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_EMPLOYEE = 1;
    private static final int TYPE_ORGANIZATION = 2;

    /**
     * In mode 1, employee checkboxes are shown, their state mirrors PersonPicker, and setData
     * leaves out the employee whose id equals GlobalInfoOA's getEmpId().
     */
    private int mode;

    public OrgPersonLevelAdapter(Context context, int mode) {
        this.mContext = context;
        this.mode = mode;
        mOrgsList = new ArrayList<>();
        mWorkmateList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_op_title, viewGroup,
                    false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_EMPLOYEE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_op_employee, viewGroup,
                    false);
            return new EmployeeViewHolder(view);
        } else {
            // Any view type other than TYPE_TITLE and TYPE_EMPLOYEE inflates an organization row.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_op_organization,
                    viewGroup, false);
            return new OrgViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Position 0 is titled as leaders only when employees exist. Otherwise it heads the
            // organizations, as does the second heading at mWorkmateList.size() + 1.
            if (position == 0 && mWorkmateList.size() != 0) {
                titleHolder.tvTitle.setText(mContext.getString(R.string
                        .string_organization_leader));
            } else {
                titleHolder.tvTitle.setText(mContext.getString(R.string
                        .string_child_organization));
            }
        } else if (holder instanceof EmployeeViewHolder) {
            EmployeeViewHolder employeeHolder = (EmployeeViewHolder) holder;
            // Employees occupy positions 1 to mWorkmateList.size() after the heading at 0, so
            // position 3 reads index 2.
            final SimpleWorkmate workmate = mWorkmateList.get(position - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrgPersonClickListener != null) {
                        mOnOrgPersonClickListener.onPersonClick(workmate);
                    }
                }
            });
            employeeHolder.tvPosition.setText(workmate.getPositionName());
            if (workmate.getPositionName() == null || TextUtils.isEmpty(workmate.getPositionName
                    ())) {
                employeeHolder.tvPosition.setVisibility(View.GONE);
            } else {
                employeeHolder.tvPosition.setVisibility(View.VISIBLE);
            }
            employeeHolder.pvAvatar.loadImageOfSuoLueTu(workmate.getIcon(), workmate.getName());
            employeeHolder.tvName.setText(workmate.getName());
            employeeHolder.cbCheck.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            // Each tap writes straight to the PersonPicker singleton, so the selection is kept
            // there rather than in this adapter.
            employeeHolder.cbCheck.setOnClickListener(view -> {
                if (((CheckBox) view).isChecked()) {
                    PersonPicker.getInstance().addData(workmate.switchToPickBean());
                } else {
                    PersonPicker.getInstance().removeData(workmate.getId(), workmate.getUserId());
                }
            });
            // Holders are recycled, so the checked state is restored from PersonPicker on every
            // bind instead of keeping what the reused view last showed.
            if (mode == 1) {
                employeeHolder.cbCheck.setChecked(PersonPicker.getInstance().isUserChecked
                        (workmate.switchToPickBean()));
            }
        } else if (holder instanceof OrgViewHolder) {
            OrgViewHolder orgHolder = (OrgViewHolder) holder;
            // The offset skips the employees, the first heading and, when employees exist, the
            // second heading. For example, 2 employees and 3 orgs give row 0 a heading, rows 1 to
            // 2 employees, row 3 a heading and rows 4 to 6 orgs, so position 4 maps to 4 - 2 - 1 -
            // 1 = 0.
            int orgPosition = position - mWorkmateList.size() - 1 - (mWorkmateList.size() > 0 ? 1
                    : 0);
            final SimpleOrg org = mOrgsList.get(orgPosition);
            orgHolder.tvOrgName.setText(org.getName());
            holder.itemView.setOnClickListener(view -> {
                if (mOnOrgPersonClickListener != null) {
                    mOnOrgPersonClickListener.onOrgClick(org);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds one heading row. For example, 2 employees and 3 orgs give 2 + 3
        // + 1 + 1 = 7 rows, while no employees and 3 orgs give 4.
        return mWorkmateList.size() + mOrgsList.size() + (mWorkmateList.size() > 0 ? 1 : 0) + (
                mOrgsList.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The order of these checks matters: position 0 is tested before the employee range, and
        // the second heading exists only when both lists are non-empty. With no employees, every
        // position after 0 falls through to TYPE_ORGANIZATION.
        if (position == 0 && (mWorkmateList.size() > 0 || mOrgsList.size() > 0)) {
            return TYPE_TITLE;
        } else if (position > 0 && position <= mWorkmateList.size()) {
            return TYPE_EMPLOYEE;
        } else if (position == mWorkmateList.size() + 1 && mWorkmateList.size() != 0 && mOrgsList
                .size() != 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_ORGANIZATION;
        }
    }

    /**
     * Merges rather than replaces: new items are added after what the adapter already holds, and
     * distinct keeps the first entry for each id, so an id already present keeps its old entry. A
     * null vo changes nothing and skips the refresh.
     */
    public void setData(OrgVo vo) {
        if (vo == null) {
            return;
        }
        if (vo.geteList() != null) {
            List<SimpleWorkmate> workmates = vo.geteList();
            // Sorts the list returned by geteList in place, by SimpleWorkmate's natural ordering,
            // before appending; entries already held stay ahead of it.
            Collections.sort(workmates);
            mWorkmateList.addAll(workmates);
            // With no scheduler the chain runs synchronously, and toList emits only after
            // mWorkmateList has been read through. The subscriber can therefore clear and refill
            // the list without disturbing the iteration, and the list is final before
            // notifyDataSetChanged below.
            Observable.from(mWorkmateList).distinct(new Func1<SimpleWorkmate, String>() {
                @Override
                public String call(SimpleWorkmate workmate) {
                    return workmate.getId();
                }
            }).filter(new Func1<SimpleWorkmate, Boolean>() {
                @Override
                public Boolean call(SimpleWorkmate workmate) {
                    if (mode == 1) {
                        if (workmate.getId().equals(GlobalInfoOA.getInstance().getEmpId())) {
                            return false;
                        }
                    }
                    // An empty delete string keeps every row; otherwise an id is dropped when it
                    // equals one of the comma-separated ids.
                    if (TextUtils.isEmpty(vo.getDeleteEmpIds())) {
                        return true;
                    }
                    // Wrapping both sides in commas makes only whole ids match. With "a,b", id a
                    // becomes ",a," inside ",a,b," and is dropped, while id ab is kept.
                    return !("," + vo.getDeleteEmpIds() + ",").contains("," + workmate.getId() + ",");
                }
            }).toList().subscribe(new Action1<List<SimpleWorkmate>>() {
                @Override
                public void call(List<SimpleWorkmate> simpleWorkmates) {
                    mWorkmateList.clear();
                    mWorkmateList.addAll(simpleWorkmates);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On error only a log line is written, and mWorkmateList keeps the appended
                    // but unfiltered items.
                    LogUtils.e("OrgPersonLevelAdapter##setOrgDatas##" + throwable.getMessage());
                }
            });
        }
        if (vo.getoList() != null) {
            // Organizations go through the same append, dedupe-by-id and exclusion steps, but they
            // are not sorted and mode does not filter them.
            mOrgsList.addAll(vo.getoList());
            Observable.from(mOrgsList).distinct(new Func1<SimpleOrg, String>() {
                @Override
                public String call(SimpleOrg org) {
                    return org.getId();
                }
            }).filter(new Func1<SimpleOrg, Boolean>() {
                @Override
                public Boolean call(SimpleOrg org) {
                    // Same rule as for employees: empty keeps all, otherwise drop ids listed
                    // in the string.
                    if (TextUtils.isEmpty(vo.getDeleteOrgIds())) {
                        return true;
                    }
                    return !("," + vo.getDeleteOrgIds() + ",").contains("," + org.getId() + ",");
                }
            }).toList().subscribe(new Action1<List<SimpleOrg>>() {
                @Override
                public void call(List<SimpleOrg> simpleOrgs) {
                    mOrgsList.clear();
                    mOrgsList.addAll(simpleOrgs);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e("OrgPersonLevelAdapter##setOrgDatas##" + throwable.getMessage());
                }
            });
        }
        // A single refresh runs after both lists are rebuilt, since every row position depends on
        // both sizes.
        notifyDataSetChanged();
    }

    public void setOnOrgPersonClickListener(OnOrgPersonClickListener
                                                    onOrgPersonClickListener) {
        mOnOrgPersonClickListener = onOrgPersonClickListener;
    }

    /**
     * onPersonClick fires for a tap on an employee row and onOrgClick for a tap on an organization
     * row; heading rows report nothing.
     */
    public interface OnOrgPersonClickListener {
        void onPersonClick(SimpleWorkmate workmate);

        void onOrgClick(SimpleOrg org);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;

        public OrgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
