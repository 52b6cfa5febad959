/*
 * Shows MultipleChoiceBean items in a RecyclerView and lets the user toggle them, keeping the
 * selection on the beans themselves as state 1. Callers pass the items with setData and an
 * optional preselection with setSelectData; on a bean's first bind its id is matched against the
 * preselection, after which only taps change its state. getSelectData and getSelectId read back
 * every bean with state 1. In SINGLE mode the check icon stays hidden and a tap is also reported
 * to the listener; in MUTIL mode the icon shows the state.
 */
package com.belvavik.olinking.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.MultipleChoiceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SingleChooseAdapter extends RecyclerView.Adapter<SingleChooseAdapter.AreaViewHolder>{
    private List<MultipleChoiceBean> dataList = new ArrayList<>();
    /**
     * Beans whose ids should start selected; only read when a bean is bound for the first time.
     */
    private List<MultipleChoiceBean> selectedList = new ArrayList<>();
    /**
     * Beans already matched against selectedList, compared by identity rather than equals, so each
     * bean object is preselected at most once.
     */
    private Set<MultipleChoiceBean> presetApplied = Collections.newSetFromMap(new IdentityHashMap<>());
    private OnAreaItemClickListener itemClickListener;
    private Context context;
    private ChooseAdapterType adapterType;

    public SingleChooseAdapter(Context context,ChooseAdapterType adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    /**
     * The list is stored as given, not copied, so the caller's beans carry the state changes made
     * here.
     */
    public void setData(List<MultipleChoiceBean>  dataList){
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public List<MultipleChoiceBean> getSelectData() {
        List<MultipleChoiceBean> selectList = new ArrayList<>();
        for (MultipleChoiceBean bean : dataList) {
            if (bean.getState() == 1) {
                selectList.add(bean);
            }
        }
        return selectList;
    }

    /**
     * Joins the ids of the selected beans with commas, e.g. beans 3 and 7 selected give "3,7,",
     * then "3,7".
     */
    public String getSelectId() {
        StringBuilder sb = new StringBuilder();
        for (MultipleChoiceBean bean : dataList) {
            if (bean.getState() == 1) {
                sb.append(bean.getId()).append(',');
            }
        }
        String ids = sb.toString();
        // Drops the trailing comma; with nothing selected the string is empty and returned as is.
        if (ids.contains(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    public void setSelectData(List<MultipleChoiceBean> chooseChargeList) {
        this.selectedList.addAll(chooseChargeList);
        // Clearing this lets the new preselection be applied again when each bean is next bound.
        this.presetApplied.clear();
    }

    public void setOnItemClickListener(OnAreaItemClickListener  listener){
        this.itemClickListener = listener;
    }
    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_list_popupwindow_item,parent,false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AreaViewHolder holder, int position) {
        final MultipleChoiceBean areaBean = dataList.get(position);
        holder.tvName.setText(areaBean.getName());


        // A bean whose id matches a preselected one gets state 1 here. This runs once per bean,
        // so a later deselection of a preselected bean is kept when it is bound again.
        if (presetApplied.add(areaBean)) {
            // Several matching entries only set state 1 again, so duplicate preselected ids do no
            // harm.
            for (MultipleChoiceBean bean : selectedList) {
                if (areaBean.getId() == bean.getId()) {
                    areaBean.setState(1);
                }
            }
        }

        if(adapterType == ChooseAdapterType.SINGLE){
            holder.iv_choice.setVisibility(View.GONE);
        }

        // Selected rows get the blue text color and, in MUTIL mode, a visible check; unselected
        // MUTIL rows use INVISIBLE, which keeps the icon's space, unlike GONE.
        if (areaBean.getState() == 1) {
            if (adapterType == ChooseAdapterType.MUTIL) {
                holder.iv_choice.setVisibility(View.VISIBLE);
            } else {
                holder.iv_choice.setVisibility(View.GONE);
            }
            holder.tvName.setTextColor(context.getColor(R.color.textColor_black_009DD9));
        } else {
            if (adapterType == ChooseAdapterType.MUTIL) {
                holder.iv_choice.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_choice.setVisibility(View.GONE);
            }
            holder.tvName.setTextColor(context.getColor(R.color.textColor_black_333333));
        }
        holder.rl_area_list_item_bg.setBackgroundColor(context.getColor(R.color.white));
        // The click updates the bean and this holder's views directly rather than notifying the
        // adapter, so no other row is redrawn.
        holder.rl_area_list_item_bg.setOnClickListener(view -> {
            // The listener runs before the state flips, so it sees the bean's old state;
            // getAdapterPosition can be NO_POSITION while the row is being removed.
            if(itemClickListener != null && adapterType == ChooseAdapterType.SINGLE){
                itemClickListener.onAreaItemClick(areaBean,holder.getAdapterPosition());
            }

            if (areaBean.getState() == 1) {
                areaBean.setState(0);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_black_333333));
                if (adapterType == ChooseAdapterType.MUTIL) {
                    holder.iv_choice.setVisibility(View.INVISIBLE);
                }
            } else {
                areaBean.setState(1);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_black_009DD9));
                if (adapterType == ChooseAdapterType.MUTIL) {
                    holder.iv_choice.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these fields through SingleChooseAdapter$AreaViewHolder_ViewBinding,
     * which looks up the same ids.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.rl_area_list_item_bg)
        RelativeLayout rl_area_list_item_bg;

        @BindView(R.id.iv_choice)
        ImageView iv_choice;

        public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called only in SINGLE mode, with the tapped bean and its adapter position.
     */
    public interface OnAreaItemClickListener{
        void onAreaItemClick(MultipleChoiceBean areaItemBean,int postion);
    }

    public enum ChooseAdapterType{
        SINGLE,
        MUTIL
    }
}
