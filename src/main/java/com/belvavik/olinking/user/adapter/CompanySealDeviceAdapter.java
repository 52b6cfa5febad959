/*
 * Shows one row per company, with its name and how many seal devices it has, from a list the
 * adapter owns. setData copies new entries into that list and refreshes the view. Each bound row
 * gets a click handler that passes the company id, employee id, flag and row position to the
 * registered listener. The holder's two text views are filled by ButterKnife.bind in the holder
 * constructor.
 */
package com.belvavik.olinking.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;

import java.util.ArrayList;
import java.util.List;

public class CompanySealDeviceAdapter extends RecyclerView.Adapter<CompanySealDeviceAdapter.CompanyDeviceViewHolder> {
    /**
     * Owned list: setData copies entries into it instead of keeping the caller's list.
     */
    private List<ComSealDeviceVo> mList;
    private Context mContext;
    private OnCompanyDeviceClickListener listener;

    public CompanySealDeviceAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    @Override
    public CompanyDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_seal_device, parent, false);
        return new CompanyDeviceViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CompanyDeviceViewHolder holder, int position) {
        ComSealDeviceVo comSealDeviceVo = mList.get(position);
        holder.tvName.setText(comSealDeviceVo.getCompanyName());
        // A null device list counts as zero, so the row shows 0 instead of failing.
        int count = 0;
        if (comSealDeviceVo.getDeviceList() != null) {
            count = comSealDeviceVo.getDeviceList().size();
        }
        // count fills the format argument of the string resource, e.g. a company with 3 devices
        // gets 3.
        holder.tvCount.setText(mContext.getString(R.string.string_seal_device_count, count));
        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks. The position sent is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCompanyDeviceClick(comSealDeviceVo.getCompanyId(), comSealDeviceVo.getEmployeeId(), comSealDeviceVo.getFlag(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnCompanyDeviceClickListener(OnCompanyDeviceClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ComSealDeviceVo> list) {
        // A null or empty list returns early and leaves the rows already shown, so this method can
        // never empty the list.
        if (list == null || list.isEmpty()) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class CompanyDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvName;
        @BindView(R.id.tv_device_count)
        TextView tvCount;

        public CompanyDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCompanyDeviceClickListener {
        void onCompanyDeviceClick(String companyId, String employeeId, int flg, int position);
    }
}
