/*
 * Plays local audio files through one shared MediaPlayer held by a process-wide singleton, and
 * measures their length with the same player. Both playFile and getAudioDuration first stop and
 * release any current playback. They then check that the file exists, reuse or create the player,
 * and prepare it synchronously, so measuring a duration ends whatever was playing. The
 * AudioManager is cached on first use and routes playback to the earpiece or the loudspeaker
 * according to a global setting.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerManager {

    private AudioManager audioManager;
    private MediaPlayer mMediaPlayer;

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily and
     * once, and JVM class initialization makes that creation thread-safe.
     */
    public static MediaPlayerManager getInstance() {
        return MediaPlayerManager_Holder.instance;
    }

    private static class MediaPlayerManager_Holder {
        private static MediaPlayerManager instance = new MediaPlayerManager();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Unlike MediaPlayer.reset, this releases the native player and drops the reference, so the
     * next play or duration call builds a fresh MediaPlayer.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Leaves the player allocated. A stopped player must be reset before it takes a new data
     * source, which playFile and getAudioDuration do.
     */
    public void stop() {
        if (isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public boolean playFile(Context context, String filePath, final MediaPlayer.OnCompletionListener listener) {
        if (isPlaying()) {
            stop();
            reset();
        }

        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        // A setting of 1 routes sound to the earpiece through communication mode, and any other
        // value turns the speakerphone on. This runs before the file check, so a missing file
        // still changes the audio mode.
        if (GlobalInfoOA.getUsePhoneCall() == 1) {//听筒播放
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showToast(context, context.getString(R.string.string_audio_file_not_exist));
            return false;
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setDataSource(context, Uri.fromFile(new File(filePath)));
            // The wrapper resets the player before notifying the caller, so the listener sees an
            // idle player and the next call can set a new source without releasing it.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    if (listener != null) {
                        listener.onCompletion(mediaPlayer);
                    }
                }
            });
            // prepare blocks until the source is ready to start. An IOException here leaves the
            // player reset for reuse and reports false.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            mMediaPlayer.reset();
            return false;
        }

        mMediaPlayer.start();
        return true;
    }

    public long getAudioDuration(Context context, String filePath) {

        if (isPlaying()) {
            stop();
            reset();
        }
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showToast(context, context.getString(R.string.string_audio_file_not_exist));
            return 0;
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }

        try {
            mMediaPlayer.setDataSource(context, Uri.fromFile(new File(filePath)));
            mMediaPlayer.prepare();
            // The duration is in milliseconds. The player is left prepared but not started, and
            // the next call resets it.
            return mMediaPlayer.getDuration();
        } catch (IOException e) {
            mMediaPlayer.reset();
            return 0;
        }
    }
}
