/*
 * Adapter for a strip of thumbnails whose sources are URL or file-path strings. Each bind loads
 * the image with Glide, reports every successful load through onItemPrepare, and reports taps with
 * the holder's current adapter position through onItemClick. One optional listener receives both
 * callbacks.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.databinding.ItemPptThumbsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

/**
 * PPT 预览的缩略图条，点击跳到对应页；每张缩略图加载完成时通知页面
 */
public class PPTThumbAdapter extends RecyclerView.Adapter<PPTThumbAdapter.ThumbViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept as given, not copied; getItemCount treats null as empty.
     */
    private final List<String> images;
    private OnItemClickListener onItemClickListener;

    public PPTThumbAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbViewHolder(ItemPptThumbsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        String path = images.get(position);
        Object model = path != null && path.startsWith("http") ? path : new File(String.valueOf(path));
        Glide.with(context).load(model)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object m, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide run its normal failure handling on the
                        // target; a failed thumbnail produces no listener callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object m, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Runs on every successful load, including reloads when a recycled holder
                        // is bound again, so the listener may hear more than one call per
                        // position.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemPrepare();
                        }
                        // Returning false lets Glide still place the drawable into ivThumb.
                        return false;
                    }
                })
                .into(holder.binding.ivThumb);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time so it reflects moves since binding;
                // RecyclerView returns NO_POSITION (-1) when the item is no longer in the adapter.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        final ItemPptThumbsBinding binding;

        ThumbViewHolder(ItemPptThumbsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        /**
         * 一张缩略图加载完成
         */
        void onItemPrepare();
    }
}
