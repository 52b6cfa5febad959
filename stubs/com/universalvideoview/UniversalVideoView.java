// Stand-in for UniversalVideoView (com.linsea:universalvideoview, not served): a video view over android.widget.VideoView that is
// driven by a UniversalMediaController.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * This stub plays through android.widget.VideoView, while the library's view draws on its own
 * SurfaceView with its own MediaPlayer.
 */
public class UniversalVideoView extends VideoView {

    private UniversalMediaController mMediaController;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    @Override
    public void start() {
        super.start();
        if (mMediaController != null) {
            mMediaController.update();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mMediaController != null) {
            mMediaController.update();
        }
    }

    /** Stops playback and releases the player. */
    public void closePlayer() {
        stopPlayback();
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(null);
        }
    }
}
