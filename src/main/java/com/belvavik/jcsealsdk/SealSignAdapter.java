/*
 * Backs a list of signature templates: each row loads the template image from the URL that
 * SealManager builds from its icon key and shows a tick only on the selected row. setData replaces
 * both the rows and the selected index in one call, then refreshes the list.
 */
package com.belvavik.jcsealsdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvavik.jcsealsdk.bean.SignModel;

import java.util.ArrayList;
import java.util.List;

public class SealSignAdapter extends BaseAdapter {

    private List<SignModel> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Position of the selected row. A value outside 0..count-1 leaves every row without a tick.
     */
    private int index;

    public SealSignAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SignModel> list, int index) {
        // A null list is ignored, so the previous rows and selection stay on screen.
        if (list == null) {
            return;
        }
        this.index = index;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SignModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignViewHolder viewHolder;
        // Rows are recycled: a new view is inflated only when none is offered, and the holder kept
        // in its tag saves repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sign_model, null);
            viewHolder = new SignViewHolder();
            viewHolder.ivSignModel = (ImageView) convertView.findViewById(R.id.iv_signature);
            viewHolder.ivTick = (ImageView) convertView.findViewById(R.id.iv_tick);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SignViewHolder) convertView.getTag();
        }

        SignModel item = getItem(position);

        // The disk cache is disabled, so the image is fetched over the network again whenever it
        // is not in memory.
        Glide.with(convertView)
                .load(SealManager.getInstance().getImageUrl(item.getIcon()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.ivSignModel);
        // GONE is set explicitly because a recycled view may still show the tick from its previous
        // row.
        viewHolder.ivTick.setVisibility(position == index ? View.VISIBLE : View.GONE);

        return convertView;
    }

    class SignViewHolder {
        ImageView ivSignModel;
        ImageView ivTick;
    }
}
