/*
 * Backs a grid of chat function entries, each showing an icon resource and a label from a
 * ListBean. Taps are reported by grid position to one OnItemClickListener. Rows reuse convertView,
 * with the holder kept in the view's tag.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ListBean;

import java.util.ArrayList;

/**
 * 聊天功能GridView adapter
 */
public class ChatGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Holds the caller's list itself when one is given; null leaves an empty list.
     */
    private ArrayList<ListBean> mDdata = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public ChatGridAdapter(FragmentActivity fragmentActivity, ArrayList<ListBean> mData,
                           OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(fragmentActivity);
        if (mData != null) {
            mDdata = mData;
        }
    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // A new view gets its holder stored as the tag and a recycled view reads it back, so the
        // findViewById lookups run once per view.
        if (convertView == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_app_chat_function, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ListBean item = mDdata.get(position);
        // A null entry returns the view as it is, keeping whatever icon, label and click handler
        // an earlier position set.
        if (item == null) {
            return view;
        }

        holder.iv_icon.setBackgroundResource(item.getResId());
        holder.tv_name.setText(item.getText());
        // The handler captures position and is replaced on every call; it reads itemClickListener
        // at tap time, so setOnItemClickListener also applies to existing views.
        view.setOnClickListener(view1 -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }

        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    static class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }


    public interface OnItemClickListener {

        void onItemClick(int position);
    }


}
