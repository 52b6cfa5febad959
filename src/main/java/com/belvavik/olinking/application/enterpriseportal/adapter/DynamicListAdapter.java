/*
 * Shows a paged list of EnterpriseDynamicListBean items, each with a title, a view count, a
 * formatted time and an image loaded through Glide. setDatas fills the list page by page, and
 * onBindViewHolder draws one item per row. A click bumps the shown view count by one and passes
 * the bean to the listener, but only when a listener is set.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterpriseDynamicListBean;
import com.belvavik.olinking.core.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业动态 适配器
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.FindViewHolder> {

    /**
     * Used as the Glide context for image loads.
     */
    private Context mContext;

    /**
     * Starts empty, so the list shows no rows until setDatas supplies a batch.
     */
    private List<EnterpriseDynamicListBean> mList;

    private OnItemClickListener onClickListener;
    private String hightLightText;//要高亮显示的字符串

    public DynamicListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public FindViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dong_tai_item_layout, viewGroup, false);
        return new FindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindViewHolder holder, int i) {
        final EnterpriseDynamicListBean concernBean = mList.get(i);
        holder.tv_title.setText(concernBean.getTitle());
        // Always cleared, so a recycled row never keeps description text from an earlier item.
        holder.tv_describe.setText("");

        // viewTotal is a String and is shown as given. The click handler below parses it as a
        // number.
        holder.tv_view_count.setText(concernBean.getViewTotal());

        // The raw time value is formatted by TimeUtils before it is shown.
        holder.tv_time.setText(TimeUtils.getInternationnalTime(concernBean.getTime()));

        // The image URL is built from the bean's image key. Glide shows the placeholder while
        // loading and the error image if the load fails.
        Glide.with(mContext).load(UrlConstants.genNewsUrlByKey(concernBean.getImage()))
                .placeholder(R.mipmap.icon_image).error(R.mipmap.no_img_3x).into(holder.iv_logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // Only the label changes, so the bean keeps its old total. For example, "41"
                    // becomes "42" on screen, but a later rebind shows "41" again. A value that is
                    // not a number makes parseInt throw.
                    holder.tv_view_count.setText(""+(Integer.parseInt(concernBean.getViewTotal())+1));
                    onClickListener.onListItemClick(concernBean);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A null or empty batch adds nothing, and on page 1 it empties the list. Page 1
     * replaces the list, and any other page appends. For example, 10 rows on page 1 and then 10 on
     * page 2 give 20 rows.
     */
    public void setDatas(List<EnterpriseDynamicListBean> datas, String text, int page) {
        // An empty later page leaves both the list and hightLightText unchanged.
        if (datas == null || datas.isEmpty()) {
            if (page == 1) {
                mList.clear();
                notifyDataSetChanged();
            }
            return;
        }
        if (page == 1) {
            mList.clear();
        }
        // Updated only when the batch has rows.
        hightLightText = text;
        // Items are appended after the existing rows, or after the rows that were just cleared on
        // page 1.
        mList.addAll(datas);

        notifyDataSetChanged();
    }


    public interface OnItemClickListener {

        void onListItemClick(EnterpriseDynamicListBean bean);

    }

    /**
     * An inner, non-static class whose five view fields are set by the generated ButterKnife
     * binding.
     */
    class FindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        @BindView(R.id.tv_view_count)
        TextView tv_view_count;
        @BindView(R.id.tv_time)
        TextView tv_time;

        FindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
