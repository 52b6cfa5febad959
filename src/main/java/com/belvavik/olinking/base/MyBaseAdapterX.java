/*
 * Generic list adapter base that keeps items in the public datas list and calls
 * notifyDataSetChanged after each change. getView only stores the parent's context and hands back
 * convertView unchanged, so subclasses build the rows.
 */
package com.belvavik.olinking.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 基类 设置上下文对象 以及数据处理方法
 *
 *
 */
public class MyBaseAdapterX<T> extends BaseAdapter {
    protected Context context;
    public List<T> datas = new ArrayList<>();

    public MyBaseAdapterX() {
        super();
    }

    public MyBaseAdapterX(Context context) {
        super();
        this.context = context;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // When datas is null the given list becomes the data; otherwise its items are added to the
        // end.
        if (this.datas == null) {
            setDatas(datas);
        } else {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加一条数据
     */
    public void addData(T data) {
        if (null == datas) {
            datas = new ArrayList<>();
            datas.add(data);
        } else {
            datas.add(data);

        }
        notifyDataSetChanged();
    }

    public void deleteData(T data) {
        if (null != datas && !datas.isEmpty()) {
            datas.remove(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        try {
            // If datas is null, the thrown exception is caught and the count is 0, for example
            // after setDatas(null).
            return datas.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        try {
            // An out-of-range position or a null list yields null rather than an exception.
            return datas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        return convertView;
    }


}
