/*
 * Plays a video whose address comes from the PreviewData passed through start. start packs the
 * data and name into the intent; initData reads them, attaches the media controller and starts
 * playback, and the lifecycle overrides pause, resume and finally close the player.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * @describe 视频播放
 */

public class MP4PreviewActivity extends AbstractBaseActivity {
    @BindView(R.id.video_layout)
    View mVideoLayout;
    @BindView(R.id.video_view)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    private PreviewData mPreviewData;
    private String mVideoUrl;
    private String mName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_html_preview);
    }

    /**
     * 跳转当前类
     */
    public static void start(Context ctx, PreviewData data, String name) {
        // A null context makes start a no-op rather than failing.
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, MP4PreviewActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("name", name);
        ctx.startActivity(intent);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPreviewData = (PreviewData) extras.getSerializable("data");
            mName = extras.getString("name");
            // Missing preview data gives an empty URL, which is still parsed and handed to the
            // video view.
            if (mPreviewData == null) {
                mVideoUrl = "";
            } else {
                mVideoUrl = mPreviewData.getFilePath();
            }
            mVideoView.setMediaController(mMediaController);
            initVideo();
        } else {
            ToastUtils.showToast(this, getString(R.string.video_play_error));
        }

    }

    private void initVideo() {
        Uri video = Uri.parse(mVideoUrl);
        mVideoView.setVideoURI(video);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the activity is in the background and resumes when it returns.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        mVideoView.closePlayer();
    }
}
