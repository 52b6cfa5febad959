/*
 * Generic list adapter base that holds items in the public datas list and refreshes the view after
 * each change. getView only records the parent's context and returns convertView as given, so the
 * row views come from subclasses.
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
public class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    public List<T> datas = new ArrayList<>();

    public MyBaseAdapter() {
        super();
    }

    public MyBaseAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // A null list is replaced by the given one; otherwise the items are appended to the
        // existing list.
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
            // A null datas throws here and is caught, so the count is 0, as after setDatas(null).
            return datas.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        try {
            // A position outside the list, or a null list, returns null instead of throwing.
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
