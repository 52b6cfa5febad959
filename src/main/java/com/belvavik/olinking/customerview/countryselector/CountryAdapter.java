/*
 * RecyclerView adapter that shows each CountryBean's text in a plain white row built in code and
 * reports taps with the bean itself rather than its position. The list is held by reference.
 * Callers who change it through getDatas or their own reference must notify the adapter
 * themselves.
 */
package com.belvavik.olinking.customerview.countryselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 国家/地区列表，每行一个名称，点击回调该条目
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CountryBean> mDatas;
    /**
     * Only one listener is kept; addOnItemClickListener replaces any earlier one.
     */
    private DefOnItemClickListenr mListener;

    public CountryAdapter(Context context, List<CountryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void addOnItemClickListener(DefOnItemClickListenr listener) {
        mListener = listener;
    }

    public List<CountryBean> getDatas() {
        return mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rows are 48dp tall, truncated to whole pixels, and fill the list width.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundColor(Color.WHITE);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CountryBean bean = mDatas.get(position);
        holder.tvCountry.setText(bean.getcountry());
        // The listener is set again on every bind and captures the bean for this position, so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCountry;

        ViewHolder(View itemView) {
            super(itemView);
            // The row view is itself the TextView, so the cast holds for holders made in
            // onCreateViewHolder.
            tvCountry = (TextView) itemView;
        }
    }

    public interface DefOnItemClickListenr {
        void onItemClick(View view, CountryBean bean);
    }
}
