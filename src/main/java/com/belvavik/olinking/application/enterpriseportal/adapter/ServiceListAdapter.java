/*
 * Lists services, each with a name, a summary and an image. setDatas fills mList page by page, and
 * every bind reads one bean from it. The image address is built by UrlConstants.genUrlById and
 * loaded into the row by Glide. Row clicks pass the bound bean to the OnItemClickListener.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceListBean;
import com.belvavik.olinking.core.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.FindViewHolder> {
    private List<ServiceListBean> mList;
    private String hightLightText;
    private OnItemClickListener onClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ServiceListAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    class FindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        FindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ServiceListAdapter.FindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fu_wu_item_layout, parent, false);
        return new ServiceListAdapter.FindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceListAdapter.FindViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is mList.size().
        ServiceListBean concernBean = mList.get(position);
        holder.tv_name.setText(concernBean.getName());
        holder.tv_detail.setText(concernBean.getSummary());
        // The variable holds the string that genUrlById builds from the bean's image value, and
        // Glide loads that string as the image address.
        String thumbnailAttachId = UrlConstants.genUrlById(concernBean.getImage());

        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk. The
        // placeholder shows while loading, and no_img_3x replaces it if the load fails.
        Glide.with(mContext).load(thumbnailAttachId).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.mipmap.icon_image).error(R.mipmap.no_img_3x).into(holder.iv_logo);
        // The handler captures the bean bound now, so the callback gets the service shown in this
        // row, and checks the listener only when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onListItemClick(concernBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onListItemClick(ServiceListBean serviceListBean);
    }

    /**
     * Page 1 clears old rows and later pages append. A null or empty list adds nothing,
     * so an empty first page leaves the list empty.
     */
    public void setDatas(List<ServiceListBean> list, String hightLightText, int pageIndex) {
        if (pageIndex == 1) mList.clear();
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Stored only when a page has rows, so an empty page keeps the previous text.
        this.hightLightText = hightLightText;
        this.mList.addAll(list);
        notifyDataSetChanged();
    }
}
