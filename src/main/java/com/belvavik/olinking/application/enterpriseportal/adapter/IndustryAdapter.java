/*
 * Backs a RecyclerView list of strings for one of three pickers: industry, province or area,
 * chosen once by the AreaAdapterType given to the constructor. setData stores the list in the
 * field for that type, and onBindViewHolder and getItemCount read that same field back. One
 * selected position is kept; a row click reports the item and type to the listener, moves the
 * selection there and rebinds every row so the colours follow it. Industry shades the selected row
 * grey, province shades the unselected rows grey, and area only changes the text colour.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.AreaViewHolder> {
    private List<String> mListOfIndustry;
    private List<String> mListOfProvins;
    private List<String> mListOfArea;
    /**
     * Re-pointed at the list matching adapterType on every bind; click handlers read it when the
     * click happens, not when the row was bound.
     */
    private List<String> mList;//最终要显示的数据
    private Context context;
    /**
     * Starts at 0 by Java default, so the first row shows as selected before any click. setData
     * does not reset it, so a shorter new list can leave no row selected: with row 4 selected and
     * a new list of 3, no row is highlighted.
     */
    private int selectPosition;
    private AreaAdapterType adapterType;
    private OnIndustryItemClickListener itemClickListener;

    public IndustryAdapter(Context context, AreaAdapterType adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    public enum AreaAdapterType {
        INDUSTRY,
        PROVINS,
        AREA
    }

    public void setData(List<String> list) {
        if (adapterType == AreaAdapterType.INDUSTRY)
            mListOfIndustry = list;
        else if (adapterType == AreaAdapterType.PROVINS)
            mListOfProvins = list;
        else if (adapterType == AreaAdapterType.AREA)
            mListOfArea = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnIndustryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_list_popupwindow_item, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        mList = new ArrayList<>();
        if (adapterType == AreaAdapterType.INDUSTRY)
            mList = mListOfIndustry;
        else if (adapterType == AreaAdapterType.PROVINS)
            mList = mListOfProvins;
        else if (adapterType == AreaAdapterType.AREA)
            mList = mListOfArea;
        holder.tvName.setText(mList.get(position));
        if (adapterType == AreaAdapterType.INDUSTRY) {//行业
            if (position == selectPosition) {//选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {//未选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
        } else if (adapterType == AreaAdapterType.PROVINS) {//省
            if (position == selectPosition) {//选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {//未选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
        } else if (adapterType == AreaAdapterType.AREA) {//地市
            holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
            if (position == selectPosition) {//选中
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
            } else {//未选中
                holder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
            }
        } else {
            if (position == selectPosition) {//选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
            } else {//未选中
                holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.gray_background));
            }
        }
        // The listener fires before selectPosition changes. notifyDataSetChanged then rebinds all
        // rows, so the old selection loses its colours and the new one gains them.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onIndustryItemClick(mList.get(position), adapterType);
            selectPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // setData must have supplied a list for this type first, because the size is read directly
        // from that field; a null adapterType gives 0 rows.
        if (adapterType == AreaAdapterType.INDUSTRY)
            return mListOfIndustry.size();
        else if (adapterType == AreaAdapterType.PROVINS)
            return mListOfProvins.size();
        else if (adapterType == AreaAdapterType.AREA)
            return mListOfArea.size();
        else
            return 0;
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_area_list_item_bg)
        RelativeLayout rl_area_list_item_bg;
        @BindView(R.id.tv_name)
        TextView tvName;

        public AreaViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields by id through
            // IndustryAdapter$AreaViewHolder_ViewBinding, so the inflated layout must contain both
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked string together with the adapter's type, so one listener can serve all
     * three pickers.
     */
    public interface OnIndustryItemClickListener {
        void onIndustryItemClick(String item_name, AreaAdapterType adapterType);
    }
}
