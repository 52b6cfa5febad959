/*
 * Pages through a list of image locations, each page a zoomable PhotoView loaded with Glide, and
 * reports taps with the page index. The inflated page layout itself is the key object, so
 * isViewFromObject compares identity and destroyItem removes that same view. The list is held by
 * reference, and its size sets the page count.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<String> mImageList;
    private OnImageClickListener mOnImageClickListener;

    public ImagePagerAdapter(Context mContext, List<String> mImageList) {
        this.mContext = mContext;
        this.mImageList = mImageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflated without attaching, because the page is added to container explicitly once
        // loading has started.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ppt_preview, container, false);
        PhotoView photoView = layout.findViewById(R.id.iv_ppt);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The captured position is the page index passed to onImageClick.
        photoView.setOnClickListener(v -> {
            if (mOnImageClickListener != null) {
                mOnImageClickListener.onImageClick(position);
            }
        });
        ((ProgressBar) layout.findViewById(R.id.progress_bar)).setVisibility(View.GONE);
        String item = mImageList.get(position);
        if (item != null && item.startsWith("/")) {
            item = "file://" + item;
        }
        // The placeholder shows while loading, and the error image shows if the load fails.
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .into(photoView);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int index);
    }
}
