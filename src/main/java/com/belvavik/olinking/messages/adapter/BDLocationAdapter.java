/*
 * Shows PoiInfo entries in a list view, each row with the name and address, and marks the row at
 * the chosen position with a check icon. setDatas resets the choice to the first row, and
 * setChoosePostion moves it and redraws the list.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.MyBaseAdapter;

import java.util.List;

public class BDLocationAdapter extends MyBaseAdapter<PoiInfo> {

    /**
     * Index of the marked row; 0 by default and after every setDatas.
     */
    private int position;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);
        ViewHolder holder;
        PoiInfo data = getItem(position);
        // A new row view is inflated and tagged with its ViewHolder only when none is passed in
        // for reuse; a reused view brings its holder along in the tag.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_baidu_location, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvLocation.setText(data.name);
        holder.tvLocationDetail.setText(data.address);
        // Other rows use INVISIBLE so the icon's space stays and the text lines up across rows.
        if (this.position == position) {
            holder.ivChoose.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setChoosePostion(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView tvLocation;
        private ImageView ivChoose;
        private TextView tvLocationDetail;

        public ViewHolder(View itemView) {
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvLocationDetail = itemView.findViewById(R.id.tv_location_detail);
            ivChoose = itemView.findViewById(R.id.iv_location_choose);
        }
    }

    @Override
    public void setDatas(List<PoiInfo> datas) {
        // Reset before the data is handed on, so the first row is the one marked for the new list.
        this.position = 0;
        super.setDatas(datas);
    }
}
