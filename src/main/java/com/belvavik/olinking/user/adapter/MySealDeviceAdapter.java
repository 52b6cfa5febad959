/*
 * Shows seal devices in a RecyclerView, one row per device with its mode, device id and an
 * unregister button whose look follows the device type and state. The adapter owns one list:
 * setData replaces its contents, updatePositionData changes states by device id, removeData drops
 * one entry by id, and each of these redraws all rows. Clicks on an enabled button go to the
 * registered listener.
 */
package com.belvavik.olinking.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SealDevice;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;

import java.util.ArrayList;
import java.util.List;

public class MySealDeviceAdapter extends RecyclerView.Adapter<MySealDeviceAdapter.SealDeviceViewHolder> {


    private ArrayList<SealDevice> mList = new ArrayList<>();
    private Context                context;
    private OnUnregisterListener   listener;

    public MySealDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SealDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_seal_device, parent, false);
        return new SealDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SealDeviceViewHolder holder, int position) {
        final SealDevice device = mList.get(position);
        holder.mDeviceName.setText(device.getDeviceMode());
        holder.mDeviceSerial.setText(device.getDeviceId());
        // Type 1 hides the button but keeps its space; visibility is set on both paths because
        // holders are reused for other devices.
        if (device.getDeviceType() == 1) {
            holder.mUnregister.setVisibility(View.INVISIBLE);
        } else {
            holder.mUnregister.setVisibility(View.VISIBLE);
            // Only state 1 gets an active button; any other state, such as 2 after
            // updatePositionData with false, shows the disabled untied label, and a disabled
            // button delivers no clicks even if a reused holder still has an old listener.
            if (device.getState() == 1) {
                holder.mUnregister.setEnabled(true);
                holder.mUnregister.setText(context.getString(R.string.string_unregister));
                holder.mUnregister.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The first argument is the device's getId value, the same key
                            // removeData matches on, not its getDeviceId serial.
                            listener.onUnregister(device.getId(), device.getEmployeeId(), device.getCompanyId());
                        }
                    }
                });
            } else {
                holder.mUnregister.setEnabled(false);
                holder.mUnregister.setText(context.getString(R.string.untied));
            }

        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public ArrayList<SealDevice> getDataList() {
        return mList;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied into the
     * owned list.
     */
    public void setData(List<SealDevice> data) {
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }

    }

    public void updatePositionData(String updateDeviceId, boolean updateSealState, ComSealDeviceVo comSealDeviceVo) {
        for (int i = 0; i < mList.size(); i++) {
            // Every entry with a matching device id is updated: true sets state 1, false sets
            // state 2; no match leaves the list unchanged but still redraws.
            if (mList.get(i).getDeviceId().equals(updateDeviceId) && updateSealState) {
                mList.get(i).setState(1);
            } else if (mList.get(i).getDeviceId().equals(updateDeviceId) && !updateSealState) {
                mList.get(i).setState(2);
            }
        }

        notifyDataSetChanged();

    }

    public void setOnUnregisterListener(OnUnregisterListener listener) {
        this.listener = listener;
    }

    public void removeData(String id) {
        for (SealDevice sealDevice : mList) {
            if (sealDevice.getId().equals(id)) {
                mList.remove(sealDevice);
                // Stopping after the first removal is required, since continuing the for-each over
                // the changed list would throw ConcurrentModificationException.
                break;
            }
        }
        notifyDataSetChanged();
    }

    class SealDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_name)
        TextView mDeviceName;
        @BindView(R.id.tv_device_serial)
        TextView mDeviceSerial;
        @BindView(R.id.btn_unregister)
        Button   mUnregister;

        public SealDeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnUnregisterListener {
        void onUnregister(String deviceId, String employeeId, String companyId);
    }
}
