/*
 * Shows PickBean contacts in a RecyclerView, one row per bean with avatar, name, phone and a state
 * button. setDatas replaces the held copy and refreshes. A tap on a row's state button goes to the
 * single registered OnButtonClickListener, together with the button's current state and the row's
 * bean.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.ContactStateButton;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */

public class ContactListAdapter extends RecyclerView.Adapter {

    private List<PickBean> mDatas = new ArrayList<>();
    private OnButtonClickListener mListener;
    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void addOnButtonClickListener(OnButtonClickListener listener){
        this.mListener = listener;
    }

    /**
     * datas must not be null, since addAll throws on null. The beans are copied into mDatas, so
     * later changes to the caller's list are not seen here.
     */
    public void setDatas(List<PickBean> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the adapter without any
     * refresh call.
     */
    public List<PickBean> getDatas(){
        return mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_contact,parent,false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickBean bean = mDatas.get(position);
        ContactViewHolder contact = (ContactViewHolder)holder;
        contact.name.setText(bean.getName());
        contact.icon.loadImage(bean.getAvatar(),bean.getName());
        // The tv_position view shows the phone number.
        contact.posistion.setText(bean.getPhone());
        // Each bind resets the reused button to state 0, so no state from a bean bound earlier
        // carries over.
        contact.state.setButton(0);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ContactViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        PortraitView icon;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_position)
        TextView posistion;
        @BindView(R.id.csb_state)
        ContactStateButton state;


        ContactViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            state.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so the bean
                // matches the row's current place. NO_POSITION, returned while the row is being
                // removed or an update is still waiting for layout, is skipped.
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION){
                    mListener.onClick(v,state.getState(),mDatas.get(pos));
                }
            });
        }
    }

    public interface OnButtonClickListener{
        void onClick(View v ,int state ,PickBean bean);
    }
}
