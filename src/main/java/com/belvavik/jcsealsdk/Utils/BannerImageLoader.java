/*
 * ImageLoader for Banner that loads each page with Glide. Once an image is ready, it passes the
 * page's path to ILoadedListener.finishLoaded. Disk caching is turned off, so each load fetches
 * the source again. Both request callbacks return false, so Glide still puts the image or error
 * into the ImageView as usual; a failed load gives no callback.
 */
package com.belvavik.jcsealsdk.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvavik.jcsealsdk.ILoadedListener;
import com.belvavik.jcsealsdk.banner.loader.ImageLoader;

/**
 * 签章图片加载：加载完成后把图片地址回调给签章界面，签章界面只在图片已显示时才允许签章
 */
public class BannerImageLoader extends ImageLoader {

    private final ILoadedListener listener;

    public BannerImageLoader(ILoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void displayImage(Context context, final Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling, and the
                        // listener is not told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            // String.valueOf turns any path object, such as a URL or resource id,
                            // into its string form.
                            listener.finishLoaded(String.valueOf(path));
                        }
                        // Returning false lets Glide set the drawable on the ImageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }
}
