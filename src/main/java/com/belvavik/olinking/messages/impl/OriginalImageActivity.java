/*
 * Full-screen viewer for one chat image that switches to a tiled viewer for very large pictures.
 * initData reads the intent extras, then either loads a local path at once or, for a network
 * message, shows a preview from an http url and asks UserPresenter for the original-image url.
 * getIconUrl receives that url, loads it the same way and tells ChatPresenter to store it against
 * msgId. Each load decodes a bitmap first; if it is at least MAX_SIZE high or more than MAX_SCALE
 * times taller than wide, the PhotoView is hidden and the SubsamplingScaleImageView shows a file
 * Glide downloads. onBackPressed returns the original url and item position to the caller.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.ChatPresenter;
import com.belvavik.olinking.presenter.UserPresenter;

import java.io.File;
import java.util.List;

public class OriginalImageActivity
    extends AbstractBaseActivity
    implements IUserView, IChatView {
    /**
     * Height in pixels at or above which a bitmap goes to the tiled viewer instead of the
     * PhotoView.
     */
    private static int MAX_SIZE = 2500;
    /**
     * Height-to-width ratio, compared with integer division, beyond which the tiled viewer is
     * used: a 200x1900 bitmap gives 1900/200 = 9 > 8 and switches, while 200x1700 gives 8 and
     * stays in the PhotoView.
     */
    private static int MAX_SCALE = 8;
    private UserPresenter mUserPresenter;
    private ChatPresenter mChatPresenter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Defaults to true when the intent lacks the "isNetRes" extra; false means url holds a local
     * image path.
     */
    private boolean isNetRes = true;
    private String url;
    /**
     * Stays null until getIconUrl runs; onBackPressed returns a result only once it is non-empty.
     */
    private String originalUrl;//原图url
    /**
     * Index of the message in the caller's list, echoed back in the result; -1 means no result is
     * sent.
     */
    private int position = -1;//返回时对应的items的position
    private String msgId;
    @BindView(R.id.iv)
    PhotoView mPv;
    @BindView(R.id.sub_imageview)
    SubsamplingScaleImageView sub_imageview;

    @Override
    public void initView() {
        // requestWindowFeature must run before setContentView, because the window rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_original_image);
    }

    @Override
    public void initData() {
        // Extras are read first because every branch below depends on isNetRes and url.
        getBundleView();
        // A tap on either viewer closes the screen through onBackPressed, so a fetched original
        // url still reaches the caller.
        mPv.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                onBackPressed();
            }
        });
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh is turned off; the layout serves only as a spinner while the original
        // url is fetched.
        mRefreshLayout.setEnabled(false);
        mUserPresenter = new UserPresenter(this);
        // This activity is passed as the view to both presenters, so their results come back
        // through the IUserView and IChatView methods below.
        mChatPresenter = new ChatPresenter(this, 0, this);
        sub_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //说明是本地的图片，直接存在 url中的
        if (!isNetRes) {
            // Local images skip the presenter entirely, so originalUrl stays null and back press
            // takes the default path.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.no_img_3x)
                    .error(R.mipmap.no_img_3x)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            // For example, 1000x3000 is at least MAX_SIZE high and goes to the
                            // tiled viewer, while 1080x1920 gives 1920/1080 = 1 and stays in the
                            // PhotoView.
                            if (height >= MAX_SIZE || height / width > MAX_SCALE) {
                                mPv.setVisibility(View.GONE);
                                sub_imageview.setVisibility(View.VISIBLE);
                                // The tiled viewer opens a file rather than a bitmap, so Glide
                                // downloads the same url to its cache and the view reads it from
                                // that path.
                                Glide.with(OriginalImageActivity.this).load(url)
                                        .downloadOnly(new SimpleTarget<File>() {

                                            @Override
                                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                                float mScale = getImageScale(resource.getAbsolutePath());
                                                // The starting state applies the fit-width scale
                                                // from getImageScale, with centre point (0,0) and
                                                // orientation 0.
                                                sub_imageview.setImage(ImageSource.uri(resource.getAbsolutePath()),
                                                        new ImageViewState(mScale, new PointF(0, 0), 0));
                                            }
                                        });
                            } else {
                                mPv.setVisibility(View.VISIBLE);
                                sub_imageview.setVisibility(View.GONE);
                                mPv.setImageBitmap(resource);
                            }
                        }
                    });
        } else {
            // A network message without a url has nothing to preview or resolve, so the screen
            // stays empty.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // 网络地址直接加载
            if (url.contains("http")) {
                // A url containing "http" is loaded as an immediate preview while the original url
                // is resolved below.
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.no_img_3x)
                        .error(R.mipmap.no_img_3x)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                int height = resource.getHeight();
                                int width = resource.getWidth();
                                if (height >= MAX_SIZE || height / width > MAX_SCALE) {
                                    mPv.setVisibility(View.GONE);
                                    sub_imageview.setVisibility(View.VISIBLE);
                                    Glide.with(OriginalImageActivity.this).load(url)
                                            .downloadOnly(new SimpleTarget<File>() {

                                                @Override
                                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                                    float mScale = getImageScale(resource.getAbsolutePath());
                                                    sub_imageview.setImage(ImageSource.uri(resource.getAbsolutePath()),
                                                            new ImageViewState(mScale, new PointF(0, 0), 0));
                                                }
                                            });
                                } else {
                                    mPv.setVisibility(View.VISIBLE);
                                    sub_imageview.setVisibility(View.GONE);
                                    mPv.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                // Any other url shows only the spinner; getIconUrl stops it when the original
                // loads or fails.
                mRefreshLayout.setRefreshing(true);
            }
            //获取原图地址
            mUserPresenter.getOriginalImageUrl(url);
        }
    }

    // 获得该图片铺满整个屏幕 需要放大的倍数
    public float getImageScale(String imgUrl) {
        // A missing path or an undecodable file falls back to a scale of 2.
        if (TextUtils.isEmpty(imgUrl)) {
            return 2.0f;
        }
        Bitmap bitmap = null;
        try {
            // Decoding the whole file just to read its size can run out of memory; the error is
            // caught and treated like a failed decode.
            bitmap = BitmapFactory.decodeFile(imgUrl);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        if (bitmap == null) {
            return 2.0f;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Each branch below scales to fit the screen width: a 540-wide image on a 1080-wide screen
        // gives 1080/540 = 2.0 and a 2160-wide one gives 0.5. When no branch matches, such as an
        // image exactly screen-wide and shorter than the screen, the scale stays 1.
        float mScale = 1;
        // 图片允许最大空间 图片大小大于屏幕，等比缩小
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            mScale = screenWidth * 1.0f / imageWidth;
        }
        // 图片小于屏幕大小，则等比放大至整个屏幕
        else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            mScale = screenWidth * 1.0f / imageWidth;
        }
        // 图片宽大于屏幕，高不大于屏幕，则等比缩小
        else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            mScale = screenWidth * 1.0f / imageWidth;
        }
        // 图片宽不大于屏幕，高大于屏幕，则按宽度等比放大
        else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            mScale = screenWidth * 1.0f / imageWidth;
        }
        // The bitmap was decoded only to measure it, so it is recycled before returning.
        bitmap.recycle();
        return mScale;
    }

    private void getBundleView() {
        // The caller must use the extra keys "isNetRes", "url", "msgId" and "position".
        isNetRes = getIntent().getBooleanExtra("isNetRes", true);
        url = getIntent().getStringExtra("url");
        msgId = getIntent().getStringExtra("msgId");
        position = getIntent().getIntExtra("position", -1);
    }

    @Override
    public void getIconUrl(final String url) {
        // The parameter url shadows the field: the field keeps the intent's url, while this one is
        // the original image.
        originalUrl = url;
        // Glide loads asynchronously, so the update of the message's stored url below is sent
        // without waiting for this load to finish or succeed.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.no_img_3x)
                .error(R.mipmap.no_img_3x)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Stops the spinner started in initData before choosing a viewer.
                        mRefreshLayout.setRefreshing(false);
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        if (height >= MAX_SIZE || (height / width) > MAX_SCALE) {
                            mPv.setVisibility(View.GONE);
                            sub_imageview.setVisibility(View.VISIBLE);
                            Glide.with(OriginalImageActivity.this).load(url)
                                    .downloadOnly(new SimpleTarget<File>() {

                                        @Override
                                        public void onResourceReady(File resource, Transition<? super File> transition) {
                                            float mScale = getImageScale(resource.getAbsolutePath());
                                            sub_imageview.setImage(ImageSource.uri(resource.getAbsolutePath())
                                                    , new ImageViewState(mScale, new PointF(0, 0), 0));
                                        }
                                    });
                        } else {
                            mPv.setVisibility(View.VISIBLE);
                            sub_imageview.setVisibility(View.GONE);
                            mPv.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        mRefreshLayout.setRefreshing(false);
                        // On failure the PhotoView is hidden unless a preview from the network url is shown.
                        if (!OriginalImageActivity.this.url.contains("http")) {
                            mPv.setVisibility(View.GONE);
                        }
                    }
                });
        //更新消息的原图地址
        mChatPresenter.updateOriginalImageUrl(msgId, url);
    }

    @Override
    public void onBackPressed() {
        // Result code 100 carries "originalUrl" and "position" only when both exist; otherwise the
        // default back handling runs and no result is set here.
        if (!TextUtils.isEmpty(originalUrl) && position != -1) {
            Intent intent = new Intent();
            intent.putExtra("originalUrl", originalUrl);
            intent.putExtra("position", position);
            setResult(100, intent);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showUser(UserInfoVo userInfoVo) {
    }

    @Override
    public void showUserEmpInfo(List<UserEmpInfo> list) {
    }

    @Override
    public void showUserEmpInfoNoCompany(UserEmpInfo userEmpInfo) {
    }

    @Override
    public void showResultForUpdateEmpData(ResponseObject responseObject) {
    }

    @Override
    public void onSendMessage(JcsMessage jcMessage) {
    }

    @Override
    public void showLocalMessageList(List<LocalMessage> list) {
    }

    @Override
    public void showMoreLocalMessageList(List<LocalMessage> list) {
    }

    @Override
    public void showLocalImageMessageList(List<LocalMessage> list) {
    }

    @Override
    public void addMessageToAdapter(JcsMessage message) {
    }

    @Override
    public void onIsCanSendMessage(ResponseObject responseObject) {
    }

    @Override
    public void showGroupSetting(NettyResponseObject response) {
    }

    @Override
    public void showDeleteFriendResult(ResponseObject response) {
    }

    @Override
    public void onIsMyFriend(ResponseObject response) {
    }

    @Override
    public void relayMessageResult(JcsMessage message) {
    }
}
