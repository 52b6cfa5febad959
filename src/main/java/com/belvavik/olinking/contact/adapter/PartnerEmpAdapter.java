/*
 * Shows partner contacts in a RecyclerView, one row each with name and avatar. When mode is 1,
 * each row also has a check box tied to the shared PersonPicker selection. setData puts new
 * contacts in front of the current ones, keeps one contact per id, drops ids listed in deleteIds,
 * then redraws. In mode 1, tapping a row toggles its check box, whose listener adds the contact to
 * PersonPicker or removes it. In mode 0, taps go to the OnItemClickListener instead.
 */
package com.belvavik.olinking.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PartnerContacts;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PartnerEmpAdapter extends RecyclerView.Adapter<PartnerEmpAdapter.EmployeeViewHolder> {
    /**
     * Rows currently shown. setData rebuilds this list in place, and click handlers read it by
     * adapter position.
     */
    private List<PartnerContacts> mList = new LinkedList<>();
    // 0: view only, 1: selectable with check boxes
    private int mode;

    private OnItemClickListener mListener;

    public PartnerEmpAdapter(int mode) {
        this.mode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public PartnerEmpAdapter.EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_op_employee, parent, false);
        return new EmployeeViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final PartnerEmpAdapter.EmployeeViewHolder holder, int position) {
        final PartnerContacts contacts = mList.get(position);
        holder.tvName.setText(contacts.getName());
        holder.pvAvatar.loadImage(null, contacts.getName());
        holder.cbCheck.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the listener of the contact it showed before. Clearing
        // it before setChecked stops that old listener from adding or removing the wrong contact
        // in PersonPicker.
        holder.cbCheck.setOnCheckedChangeListener(null);
        // The checked state is read from PersonPicker on every bind, so it survives recycling and
        // matches selections made on other screens.
        holder.cbCheck.setChecked(PersonPicker.getInstance().isUserChecked(contacts.switchToPickBean()));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PersonPicker.getInstance().addData(contacts.switchToPickBean());
                } else {
                    // Adding passes the pick bean, while removing passes the empId and id pair.
                    PersonPicker.getInstance().removeData(contacts.getEmpId(), contacts.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Prepending lets new items win the id check, because distinct keeps the first item seen per
     * getId. For example, with mList [A1, B] and list [A2, C], the merge is [A2, C, A1, B],
     * distinct gives [A2, C, B], and deleteIds "C" leaves [A2, B]. A null list returns before
     * anything changes.
     */
    public void setData(List<PartnerContacts> list, final String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list == null) return;
        mList.addAll(0, list);
        // With no scheduler the chain runs synchronously inside subscribe. toList emits only after
        // the pass over mList ends, so clearing mList in the result callback does not disturb that
        // pass.
        Observable.from(mList).distinct(new Func1<PartnerContacts, String>() {
            @Override
            public String call(PartnerContacts partnerContacts) {
                return partnerContacts.getId();
            }
        }).filter(new Func1<PartnerContacts, Boolean>() {
            @Override
            public Boolean call(PartnerContacts partnerContacts) {
                // An empty deleteIds keeps every item. Otherwise any item whose id equals one of the
                // comma-separated deleteIds is dropped.
                if (TextUtils.isEmpty(deleteIds)) {
                    return true;
                }
                // Wrapping both sides in commas matches whole ids only. For example, deleteIds
                // "12,3" becomes ",12,3,", which contains ",3," but not ",1,".
                return !("," + deleteIds + ",").contains("," + partnerContacts.getId() + ",");
            }
        }).toList().subscribe(new Action1<List<PartnerContacts>>() {
            @Override
            public void call(List<PartnerContacts> partnerContacts) {
                mList.clear();
                mList.addAll(partnerContacts);
                notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                LogUtils.e("PartnerEmpAdapter##setData##" + e.getMessage());
            }
        });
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

        public EmployeeViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling the box fires the check listener set in onBindViewHolder, which
                    // updates PersonPicker. Modes other than 0 or 1 ignore taps.
                    if (mode == 1) {
                        cbCheck.setChecked(!cbCheck.isChecked());
                    }else if (mode == 0) {
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // laid out again, so that case is skipped.
                        int position = getAdapterPosition();
                        if (mListener != null && position != RecyclerView.NO_POSITION) {
                            mListener.onShortClick(view, mList.get(position));
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {

        void onShortClick(View view, PartnerContacts contacts);

    }

}
