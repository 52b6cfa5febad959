/*
 * Base adapter that keeps a list of BaseModel items and counts rows by that list's size.
 * Subclasses call validateSwitch to choose whether every data change calls notifyDataSetChanged at
 * once. With the switch off, callers must notify the RecyclerView themselves after setDatas or the
 * add and remove methods.
 */
package com.belvavik.olinking.user.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.beans.BaseModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MRecyclerViewAdapter<T extends BaseModel,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Off by default; MyCollectionAdapter switches it on in its constructor.
     */
    private boolean validateNow = false;

    protected void validateSwitch(boolean now){
        validateNow = now;
    }

    private List<T> mDatas = new ArrayList<>();
    /**
     * 保存源数据的引用，validateNow 为 true 时刷新列表
     * */
    public void setDatas(List<T> datas) {
        if (datas == null)return;
        // The reference is shared, so later addDatas, addData and removeData calls also change the
        // caller's list.
        mDatas = datas;
        if (validateNow){
            notifyDataSetChanged();
        }
    }

    public void addDatas(List<T> datas) {
        if (datas == null)return;
        if (mDatas != null){
            mDatas.addAll(datas);
        }else {
            try {
                throw new Exception("source datas null value");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (validateNow){
            notifyDataSetChanged();
        }
    }

    public void addData(T data){
        if (data == null)return;
        if (mDatas != null){
            mDatas.add(data);
        }else {
            try {
                throw new Exception("source datas null value");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (validateNow){
            notifyDataSetChanged();
        }
    }

    public void removeData(T data){
        if (data == null)return;
        if (mDatas != null){
            // Removes only the first element equal to data by equals; if there is none, the list
            // is unchanged.
            mDatas.remove(data);
        }else {
            try {
                throw new Exception("source datas null value");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (validateNow){
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
