/*
 * Shows a list of followed companies. Each row has a logo, a name with the search text
 * highlighted, a certification icon, and tags for certification, service count and contact count.
 * Rows come from mList: setDatas appends to it, removeData takes out one bean and clearData
 * empties it. Row clicks and the cancel button report the row's bean to one OnItemClickListener
 * through separate callbacks.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.MyConcernBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class MyConcernAdapter extends RecyclerView.Adapter<MyConcernAdapter.FindViewHolder> {
    private List<MyConcernBean> mList;
    /**
     * Set only by a non-empty setDatas; onBindViewHolder searches every name for it.
     */
    private String hightLightText;
    private OnItemClickListener onClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyConcernAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    class FindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        PortraitView ivLogo;
        @BindView(R.id.iv_authentication)
        ImageView iv_authentication;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tag_layout)
        TagLayout tagLayout;
        @BindView(R.id.btn_cancel_concern)
        Button btn_cancel_concern;

        FindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyConcernAdapter.FindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_concern_list, parent, false);
        return new MyConcernAdapter.FindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConcernAdapter.FindViewHolder holder, int position) {
        MyConcernBean concernBean = mList.get(position);
        holder.ivLogo.loadCompanyIcon(concernBean.getIcon(), concernBean.getName());
        String name = concernBean.getName();
        // indexOf finds only the first match. For the name "Acme Trading" and the text "Trad", the
        // span covers indexes 5 to 8, since the end index 9 is exclusive. A name without the text
        // is shown plain.
        int starPosition = name.indexOf(hightLightText);
        if (starPosition == -1) {
            holder.tvName.setText(name);
        } else {
            int endPosition = starPosition + hightLightText.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)),
                    starPosition, endPosition, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvName.setText(builder);
        }
        // Holders are recycled, so tags left from a previously bound company are removed before
        // new ones are added.
        holder.tagLayout.removeAllViews();
        if ("1".equals(concernBean.getAuthentication())){//1 已认证
            holder.iv_authentication.setVisibility(View.VISIBLE);
            holder.tagLayout.addChild("企业认证", 0);
        }  else {
            // Hiding the icon here matters for the same reason, since a recycled holder may still
            // show it from a certified company.
            holder.iv_authentication.setVisibility(View.GONE);
        }
        int servicesCount = concernBean.getServicesCount();
        int contactCount = concernBean.getContactCount();
        // A zero count adds no tag; a service count of 3 adds the tag text "3项服务".
        if (servicesCount != 0)
            holder.tagLayout.addChild(servicesCount + "项服务");
        if (contactCount != 0)
            holder.tagLayout.addChild(contactCount + "项联系方式");
        // Both handlers capture the bean bound now and check the listener only at click time, so a
        // listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onConcernItemClick(concernBean);
            }
        });
        holder.btn_cancel_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onCancneBtnClick(concernBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Neither callback removes the row itself; the adapter changes its list only through setDatas,
     * removeData and clearData.
     */
    public interface OnItemClickListener {
        void onConcernItemClick(MyConcernBean concernBean);

        void onCancneBtnClick(MyConcernBean concernBean);
    }

    /**
     * Appends rather than replaces, so call clearData first to show a fresh result. A null or
     * empty list only notifies the RecyclerView and also leaves the old highlight text in place.
     */
    public void setDatas(List<MyConcernBean> list, String hightLightText) {
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        this.hightLightText = hightLightText;
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the bean, and notifies even when nothing matched.
     */
    public void removeData(MyConcernBean concernBean) {
        if (!mList.isEmpty())
            mList.remove(concernBean);
        notifyDataSetChanged();
    }

    /**
     * Does not notify. The RecyclerView keeps showing the old rows until a later setDatas, which
     * notifies even for an empty list, or another notify.
     */
    public void clearData() {
        mList.clear();
    }
}
