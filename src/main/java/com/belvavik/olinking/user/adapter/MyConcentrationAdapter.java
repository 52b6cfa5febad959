/*
 * Adapter on the shared list base that inflates the concentration row layout for each holder and
 * leaves the row as inflated when binding. It never calls validateSwitch, so changes made through
 * the base's data methods do not notify the RecyclerView on their own. The row count comes from
 * the base's list size.
 */
package com.belvavik.olinking.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.beans.BaseModel;
import com.belvavik.olinking.R;

public class MyConcentrationAdapter<T extends BaseModel> extends MRecyclerViewAdapter<T,MyConcentrationAdapter.MyConcentrationViewHolder> {
    @Override
    public MyConcentrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyConcentrationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_my_concentration,parent,false));
    }

    @Override
    public void onBindViewHolder(MyConcentrationViewHolder holder, int position) {

    }

    class MyConcentrationViewHolder extends RecyclerView.ViewHolder{

        public MyConcentrationViewHolder(View itemView) {
            super(itemView);
        }
    }
}
