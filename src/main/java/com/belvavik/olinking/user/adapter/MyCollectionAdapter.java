/*
 * Adapter on the shared list base that turns on automatic refresh and inflates the collection row
 * layout for each holder it creates.
 */
package com.belvavik.olinking.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.beans.BaseModel;
import com.belvavik.olinking.R;

public class MyCollectionAdapter<T extends BaseModel> extends MRecyclerViewAdapter<T, MyCollectionAdapter.MyCollectionViewHolder>{


    public MyCollectionAdapter(){
        super();
        // The switch is set before any data arrives, so every later setDatas, addDatas, addData or
        // removeData call ends with notifyDataSetChanged.
        validateSwitch(true);
    }
    @Override
    public MyCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_my_collection,parent,false));
    }

    @Override
    public void onBindViewHolder(MyCollectionViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds only the inflated row view; no child views are looked up.
     */
    class MyCollectionViewHolder extends RecyclerView.ViewHolder{
        public MyCollectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
