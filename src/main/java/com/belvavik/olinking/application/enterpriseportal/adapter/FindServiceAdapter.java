/*
 * Lists enterprises found by a search, one row each with a logo, the name with the search text
 * colored, a row of tags and a certification badge. setDatas stores the list, the highlight text
 * and a search type together, then notifies the RecyclerView. onBindViewHolder reads all three,
 * taking enterprise fields from the bean's nested company when the type is 1 and from the bean
 * itself otherwise. Taps report the row's bean to the registered listener.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class FindServiceAdapter extends RecyclerView.Adapter<FindServiceAdapter.FindViewHolder> {

    private List<FindEnterpriseBean> mList;
    /**
     * Has no default value; it is set by setDatas, which also supplies the rows, so binding sees
     * it once data exists.
     */
    private String hightLightText;
    private Context mContext;
    private OnFineItemClickListener onNewsItemClickListener;
    /**
     * A value of 1 means each bean wraps its enterprise in getCompany(); any other value reads the
     * bean directly. The value applies to every row, including rows loaded by earlier calls.
     */
    private int searchType;

    public FindServiceAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @Override
    public FindServiceAdapter.FindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_service_list, parent, false);
        return new FindServiceAdapter.FindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindViewHolder holder, int position) {
        // Each bind sets a fresh click listener that captures this row's bean.
        final FindEnterpriseBean news = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onFindItemClick(news);
                }
            }
        });

        if (searchType == 1) {
            holder.ivLogo.loadCompanyIcon(news.getCompany().getIcon(), news.getCompany().getName());
        } else {
            holder.ivLogo.loadCompanyIcon(news.getIcon(), news.getName());
        }

        String str = news.getName();
        // Example: the name "Nordhavn Logistics" with highlight "Logistics" gives start 9 and end
        // 18, which colors only that word.
        int start = str.indexOf(hightLightText);
        if (start == -1) {
            holder.tvName.setText(news.getName());
        } else {
            int end = start + hightLightText.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light));
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvName.setText(builder);
        }


        // Holders are recycled, so the tags from a previous bind must be removed before this row's
        // tags are added.
        holder.tagLayout.removeAllViews();
        holder.tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = holder.tagLayout.getViewTreeObserver();
                observer.removeGlobalOnLayoutListener(this);
            }
        });

        if (searchType == 1) {
            // A certification value of 1 adds the certification tag and shows the badge. Any other
            // value hides the badge, which is set in both branches because holders are reused.
            if (news.getCompany().getAuthentication() == 1) {
                holder.tagLayout.addChild("企业认证", 0);
                holder.iv_authentication.setVisibility(View.VISIBLE);
            } else {
                holder.iv_authentication.setVisibility(View.GONE);
            }
            int servicesCount = news.getCompany().getServicesCount();
            int contactCount = news.getCompany().getContactCount();
            // A zero count adds no tag; for example, 3 services and 0 contacts add only the tag
            // "3项服务".
            if (servicesCount > 0) {
                holder.tagLayout.addChild(servicesCount + "项服务");
            }
            if (contactCount > 0) {
                holder.tagLayout.addChild(contactCount + "项联系方式");
            }
        } else {
            if (news.getAuthentication() == 1) {
                holder.tagLayout.addChild("企业认证", 0);
                holder.iv_authentication.setVisibility(View.VISIBLE);
            } else {
                holder.iv_authentication.setVisibility(View.GONE);
            }
            int servicesCount = news.getServicesCount();
            int contactCount = news.getContactCount();
            if (servicesCount > 0) {
                holder.tagLayout.addChild(servicesCount + "项服务");
            }
            if (contactCount > 0) {
                holder.tagLayout.addChild(contactCount + "项联系方式");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class FindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        PortraitView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tag_layout)
        TagLayout tagLayout;
        @BindView(R.id.iv_authentication)
        ImageView iv_authentication;

        FindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnFindItemClickListener(OnFineItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    /**
     * isAdd true appends a further page; false replaces the list.
     */
    public void setDatas(List<FindEnterpriseBean> list, String str, boolean isAdd, int type) {
        hightLightText = str;
        searchType = type;
        if (isAdd) {
            mList.addAll(list);
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Only empties the list and does not notify the RecyclerView, so rows already shown remain
        // until the next notify.
        mList.clear();
    }

    public interface OnFineItemClickListener {
        void onFindItemClick(FindEnterpriseBean findEnterpriseBean);
    }
}
