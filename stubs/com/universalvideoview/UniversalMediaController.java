// Stand-in for UniversalVideoView (com.linsea:universalvideoview, not served): the playback controls under a UniversalVideoView:
// a play/pause button, a seek bar and the position / duration.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class UniversalMediaController extends FrameLayout {

    private UniversalVideoView mPlayer;
    private final ImageButton mPlayButton;
    private final SeekBar mSeekBar;
    private final TextView mTime;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            update();
            if (mPlayer != null && mPlayer.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is built in code and stays on screen. The library's controller instead shows a
        // title and a fullscreen button and hides itself after a timeout; this stub has neither
        // button nor timeout.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        mPlayButton = new ImageButton(context);
        mPlayButton.setBackgroundColor(Color.TRANSPARENT);
        mPlayButton.setOnClickListener(v -> {
            if (mPlayer == null) {
                return;
            }
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        });
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null && mPlayer.getDuration() > 0) {
                    mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                update();
            }
        });
        mTime = new TextView(context);
        mTime.setTextColor(Color.WHITE);
        mTime.setPadding(8, 0, 16, 0);
        bar.addView(mPlayButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mTime, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        update();
    }

    void setMediaPlayer(UniversalVideoView player) {
        mPlayer = player;
        update();
    }

    /** Shows the player's state and, while it plays, keeps doing so. */
    void update() {
        removeCallbacks(mTick);
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mPlayButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int duration = mPlayer == null ? 0 : Math.max(0, mPlayer.getDuration());
        int position = mPlayer == null ? 0 : mPlayer.getCurrentPosition();
        mSeekBar.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
        mTime.setText(format(position) + " / " + format(duration));
        if (playing) {
            postDelayed(mTick, 500);
        }
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
