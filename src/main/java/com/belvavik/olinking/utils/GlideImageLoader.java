/*
 * Wraps Glide to load local files, URIs, resource ids and server images into ImageViews, with
 * placeholder or error drawables and DiskCacheStrategy.ALL on every request. String models that
 * lack "http" are first turned into URLs, and the UrlConstants builder differs by method: by key,
 * news key, document id or id. Some portrait loaders use the application-level Glide instance and
 * convert keys only on the main thread. Both loadChatPicture variants first decode the image just
 * to read its size. They then resize the ImageView's layout params from that size and load the
 * same model again into the view.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;

import java.io.File;

/**
 * Only displayImage and clearMemoryCache override ImageLoader methods; every other loader is
 * static and needs no instance.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Holds the model last passed to loadChatPicture(String). The resize callback uses its own copy
     * of the model taken when the load started.
     */
    public static String url ="";

    /**
     * path must be non-null for new File. Glide sizes the request from the target ImageView, and
     * the width and height arguments take no part in it.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        //Glide 加载图片简单用法
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }



    /**
     * Uses the application-level Glide instance, so the request follows the application's
     * lifecycle rather than the activity's.
     */
    public static void loadPortrait(final Activity activity, String portrait, ImageView imageView) {
        // A key without "http" becomes a URL through genUrlByKey only on the main thread. From
        // another thread the raw string reaches Glide unchanged, and null skips the conversion.
        if (portrait != null && !portrait.contains("http") && Util.isOnMainThread()) {
            portrait = UrlConstants.genUrlByKey(portrait);
        }
        Glide.with(TApplication.getApplication())
                .asBitmap()
                .load(portrait)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.portrait_large)

                .into(imageView);
    }


    /**
     * Behaves like loadPortrait(Activity, String, ImageView), except that keys are converted with
     * genNewsUrlByKey.
     */
    public static void loadPortraitOfSuoLueTu(final Activity activity, String portrait, ImageView imageView) {
        if (portrait != null && !portrait.contains("http") && Util.isOnMainThread()) {
            portrait = UrlConstants.genNewsUrlByKey(portrait);
        }
        Glide.with(TApplication.getApplication())
                .asBitmap()
                .load(portrait)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.portrait_large)

                .into(imageView);
    }

    /**
     * Nothing loads for a null portrait or off the main thread, and the view keeps its current
     * image. Otherwise, a value without "http" becomes a URL built from the document id plus the
     * system app id and token held by GlobalInfoOA.
     */
    public static void loadPortraitOfSuoLueTu(String portrait, ImageView imageView) {
        if (portrait != null && Util.isOnMainThread()) {
            if(!portrait.contains("http")){
                portrait = UrlConstants.genUrlByDocId(portrait, GlobalInfoOA.getInstance().getSystemAppId(),GlobalInfoOA.getInstance().getSystemAppToken());

            }

            Glide.with(TApplication.getApplication())
                    .asBitmap()
                    .load(portrait)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_image)
                    .error(R.mipmap.no_img_3x)

                    .into(imageView);
        }
    }

    /**
     * Local-file version: the image is center-cropped with the large portrait placeholder and no
     * error drawable.
     */
    public static void loadPortrait(Activity activity, File file, ImageView imageView) {
        Glide.with(activity).asBitmap().load(file).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.portrait_large)
                .into(imageView);
    }

    /**
     * A resId of -1 selects no placeholder and the no_img_3x error image. Any other value becomes
     * the placeholder, and no error image is set.
     */
    public static void loadPortrait(Activity activity, Uri PortraitUrl, ImageView imageView, int resId) {
        if (resId == -1) {
            Glide.with(activity)
                    .asBitmap()
                    .load(PortraitUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.no_img_3x)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .load(PortraitUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(resId)
                    .into(imageView);
        }
    }

    /**
     * A null iconUrl returns before Glide is called, leaving the view's current image. resId
     * serves as both placeholder and error image.
     */
    public static void loadIcon(Activity activity, String iconUrl, ImageView imageView, int resId) {
        if (iconUrl == null) {
            return;
        }
        if (!iconUrl.contains("http")) {
            iconUrl = UrlConstants.genUrlByKey(iconUrl);
        }
        Glide.with(activity).asBitmap()
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }

    /**
     * Behaves like loadIcon(Activity, String, ...), but values without "http" are converted with
     * genUrlById.
     */
    public static void loadMicIcon(Activity activity, String iconUrl, ImageView imageView, int resId) {
        if (iconUrl == null) {
            return;
        }
        if (!iconUrl.contains("http")) {
            iconUrl = UrlConstants.genUrlById(iconUrl);
        }

        Glide.with(activity).asBitmap()
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }


    /**
     * Loads a drawable resource id as a bitmap, with notificationDefaultIcon as both placeholder
     * and error image.
     */
    public static void loadIcon(Activity activity, int resId, ImageView imageView, int notificationDefaultIcon) {
        Glide.with(activity).asBitmap()
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(notificationDefaultIcon)
                .error(notificationDefaultIcon)
                .into(imageView);
    }

    public static void loadIcon(Activity activity, File file, ImageView imageView, int resId) {

        Glide.with(activity).asBitmap()
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }





    /**
     * pictrueUrl must be non-null, because contains is called on it before any check; the result
     * is center-cropped.
     */
    public static void loadPicture(Activity activity, String pictrueUrl, ImageView imageView) {
        if (!pictrueUrl.contains("http")) {
            pictrueUrl = UrlConstants.genUrlByKey(pictrueUrl);
        }
        Glide.with(activity).asBitmap()
                .load(pictrueUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .into(imageView);

    }


    /**
     * Behaves like loadPicture(Activity, String, ...), with the same non-null requirement, but
     * converts through genNewsUrlByKey.
     */
    public static void loadThumbnail(Activity activity,String pictrueUrl, ImageView imageView) {
        if (!pictrueUrl.contains("http")) {

            pictrueUrl = UrlConstants.genNewsUrlByKey(pictrueUrl);

        }
        Glide.with(activity).asBitmap()
                .load(pictrueUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .into(imageView);
    }

    /**
     * Unlike the String version, the file image is not center-cropped.
     */
    public static void loadPicture(Activity activity, File file, ImageView imageView) {
        Glide.with(activity).asBitmap()
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .into(imageView);
    }


    /**
     * 加载聊天图片
     *
     * @param activity
     * @param file
     * @param imageView
     */
    public static void loadChatPicture(final Activity activity, final File file, final ImageView imageView) {

        // The first load goes into a SimpleTarget, so the decoded bitmap is only measured and
        // never shown. The visible image comes from the second load of the same file, issued in
        // the callback.
        Glide.with(activity)
                .asBitmap()
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.no_img_3x)

                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap glideResource, Transition<? super Bitmap> transition) {
                        // LayoutParams sizes are in pixels, so the 300 and 500 bounds below are
                        // pixel sizes whatever the screen density.
                        int width = glideResource.getWidth();
                        int height = glideResource.getHeight();
                        LogUtils.d("tupiankuang", "width右边 " + width);
                        LogUtils.d("tupiankuang", "height右边 " + height);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();



                        // Very tall images, over 3000 high, get a fixed 300 by 500 box and a
                        // center-cropped reload.
                        if (height > 3000) {
                            params.width = 300;
                            params.height = 500;
                            imageView.setLayoutParams(params);
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(file) .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    .error(R.mipmap.no_img_3x)

                                    .into(imageView);
                        } else {
                            // Images under 300 in both dimensions keep the view's current layout
                            // params and are only reloaded.
                            if (height >= 300 || width >= 300) {
/**设置imagview的layout*/
                                ViewGroup.LayoutParams params1 = imageView.getLayoutParams();
                                // Portrait case: the width is scaled for a 500-high box, unless
                                // that width exceeds 300 or the image is under 500 high; then a
                                // 300-high box is used. Examples: 600x1200 gives viewW 250, so
                                // 250x500. 400x450 gives viewW 444, so 266x300 after truncation.
                                // 200x400 is under 500 high, so 150x300.
                                if (height > width) {
                                    int viewW = (int) ((((float) width) /((float)height))  * 500);
                                    if(viewW > 300 || height < 500){
                                        int viewW2 = (int) ((((float) width) /((float)height))  * 300);
                                        params1.width = viewW2;
                                        params1.height = 300;
                                    }else{
                                        params1.width = viewW;
                                        params1.height = 500;
                                    }

                                }
                                /**宽大于长*/
                                else if (width > height) {
                                    // Landscape case: the width is fixed at 300 and the height
                                    // scaled, so 800x400 gives 300 wide by 150 high.
                                    int viewH = (int) ((((float) height)/((float)width))  * 300);
                                    params1.height = viewH;
                                    /**把获取的宽高给Imageview的layout*/
                                    params1.width = 300;

                                } else {
                                    // Square images of 300 or more get a 300 by 300 box.
                                    params1.height = 300 ;
                                    params1.width = 300 ;
                                }

                                imageView.setLayoutParams(params1);
                            }
                            // This reload has no centerCrop, unlike the tall-image branch.
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(file)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    .error(R.mipmap.no_img_3x)

                                    .into(imageView);
                        }
                    }

                });


    }




    /**
     * 加载聊天图片
     *
     * @param activity
     * @param file
     * @param imageView
     */
    public static void loadChatPicture(final Activity activity, String file, final ImageView imageView) {

        // A null value skips the conversion and is replaced by "" just below.
        if (file != null && !file.contains("http")) {
            file = UrlConstants.genUrlByKey(file);
        }
        url = file;
        // After this check url is never null, so the chatUrl captured below is never null either.
        if (url == null || TextUtils.isEmpty(url)){
            url = "";
        }
        final String chatUrl = url;

        Glide.with(activity)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.no_img_3x)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap glideResource, Transition<? super Bitmap> transition) {
                        // Same size rules as the File variant: over 3000 high gives 300x500;
                        // portrait fits a 500- or 300-high box, landscape a 300-wide box, square
                        // 300x300; smaller images keep their params.
                        int width = glideResource.getWidth();
                        int height = glideResource.getHeight();
                        LogUtils.d("tupiankuang","width右边 " + width );
                        LogUtils.d("tupiankuang","height右边 "+ height );

                        if (height > 3000) {
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = 300;
                            params.height = 500;
                            imageView.setLayoutParams(params);
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(chatUrl).centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    .error(R.mipmap.no_img_3x)

                                    .into(imageView);
                        } else {
                            if (height >= 300 || width >= 300) {
                                /**设置imagview的layout*/
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                if (height > width) {
                                    int viewW = (int) ((((float) width) /((float)height))  * 500);
                                    if(viewW > 300 || height < 500){
                                        int viewW2 = (int) ((((float) width) /((float)height))  * 300);
                                        params.width = viewW2;
                                        params.height = 300;
                                    }else{
                                        params.width = viewW;
                                        params.height = 500;
                                    }
                                    /**把获取的宽高给Imageview的layout*/
                                }
                                /**宽大于长*/
                                else if (width > height) {
                                    int viewH = (int) ((((float) height)/((float)width))  * 300);
                                    params.height = viewH;
                                    /**把获取的宽高给Imageview的layout*/
                                    params.width = 300;

                                } else {
                                    params.height = 300;
                                    params.width = 300;
                                }

                                imageView.setLayoutParams(params);
                            }
                            // Unlike the File variant, both reloads here are center-cropped into
                            // the resized box.
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(chatUrl).centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    .error(R.mipmap.no_img_3x)

                                    .into(imageView);
                        }

                    }


                });


    }

}
