/*
 * Shows one TextView button per window entry of a profile detail and reports taps to a listener.
 * setData replaces the whole list and notifies the RecyclerView, and onBindViewHolder reads the
 * entry at the given position. The click handler hands that entry to whichever listener is
 * registered when the tap happens.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseWindowAdapter extends RecyclerView.Adapter{
    private IOnWindowItemClickListener itemClickListener;
    private List<ProfileDetailBean.WindowsBean> windowsBeanList=new ArrayList<>();
    private ProfileDetailBean.WindowsBean windowsBean;

    public void setData(List<ProfileDetailBean.WindowsBean> data){
        // The list is cleared first, so a null argument leaves the adapter empty rather than
        // keeping old entries.
        windowsBeanList.clear();
        if (data!=null){
            windowsBeanList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.enterprise_window_layout,parent,false);
        return new WindowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WindowViewHolder windowViewHolder= (WindowViewHolder) holder;
        // A local variable, separate from the field of the same name, so each click listener keeps
        // the entry bound at this position.
        ProfileDetailBean.WindowsBean windowsBean = windowsBeanList.get(position);
        windowViewHolder.btn_window.setText(windowsBean.getName());
        windowViewHolder.btn_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives taps.
                if (itemClickListener!=null){
                    itemClickListener.onWindowItemClick(windowsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return windowsBeanList.size();
    }

    public void setOnWindowItemClickListener(IOnWindowItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public interface IOnWindowItemClickListener{
        void onWindowItemClick(ProfileDetailBean.WindowsBean item);
    }


    class WindowViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_window)
        TextView btn_window;
        WindowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
