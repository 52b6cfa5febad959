/*
 * Lists the CityBean entries of an AreaBean in a RecyclerView and marks one row as selected.
 * setData replaces the cities and moves the selection back to the first row. onBindViewHolder
 * colors each row by whether its position equals selectPosition, using the scheme for the
 * AreaAdapterType passed in. A click notifies the listener with the city and position, then stores
 * the new selection and redraws every row.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.AreaViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is first called.
     */
    private List<AreaBean.CityBean> mListOfCity = new ArrayList<>();
    private Context context;
    private int selectPosition;
    private AreaAdapterType adapterType;
    /**
     * Stays null until setOnItemClickListener is called. Clicks still move the selection without
     * it.
     */
    private CityAdapter.OnCityItemClickListener itemClickListener;

    public CityAdapter(Context context, AreaAdapterType type) {
        this.context = context;
        this.adapterType = type;
    }

    public void setData(List<AreaBean.CityBean> beans) {
        this.mListOfCity = beans;
        /**
         * 每次设置新的城市时，重新选择
         */
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CityAdapter.OnCityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CityAdapter.AreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.area_list_popupwindow_item, viewGroup, false);
        return new CityAdapter.AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.AreaViewHolder viewHolder, int i) {
        // Only the city's name is shown. The branches below set the colors.
        viewHolder.tvName.setText(mListOfCity.get(i).getName());
        /**
         *行业
         */
        if (adapterType == AreaAdapterType.INDUSTRY) {
            if (i == selectPosition) {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
            /**
             * 省份
             */
        } else if (adapterType == AreaAdapterType.PROVINS) {
            if (i == selectPosition) {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
            /**
             * 地区
             */
        } else if (adapterType == AreaAdapterType.AREA) {
            viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
            if (i == selectPosition) {
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {
                viewHolder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
        } else {
            if (i != selectPosition) {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
            } else {
                viewHolder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
            }
        }
        // The row's position is captured at bind time. The full redraw after each click rebinds
        // every row, which refreshes that captured value.
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // Called before selectPosition changes, so the callback can still read the
                // previous selection.
                itemClickListener.onCityItemClick(mListOfCity.get(i), i);
            }
            selectPosition = i;
            // The previous and the new selection both need repainting, so every row is redrawn.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mListOfCity.size();
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_area_list_item_bg)
        RelativeLayout rl_area_list_item_bg;
        @BindView(R.id.tv_name)
        TextView tvName;


        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Separate from AreaAdapter.AreaAdapterType with the same constants, so each adapter takes its
     * own enum type.
     */
    public enum AreaAdapterType {
        INDUSTRY,
        PROVINS,
        AREA;
    }

    /**
     * Receives the clicked city and its position.
     */
    public interface OnCityItemClickListener {
        void onCityItemClick(AreaBean.CityBean bean, int position);
    }
}
