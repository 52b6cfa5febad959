/*
 * Plays one audio file, whose path comes from the PreviewData passed through start, while a disk
 * image spins and a needle image swings onto or off the disk to follow play and pause. The play
 * button creates a MediaPlayer once and prepares it asynchronously; onPrepared starts playback and
 * posts a Runnable on the seek bar that refreshes progress every 200 ms while playing. The seek
 * bar works on a 0 to 1000 scale that is mapped to milliseconds through the track duration, and
 * buffering percent is scaled onto the same range. Completion, pause and onPause stop the
 * animations, and onDestroy removes the pending Runnable and releases the player.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.ScreenUtils;

import java.io.IOException;

/**
 * description: 本地音频播放
 */
public class MusicPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener {

  /**
   * Time in ms for one full 360-degree turn of the disk.
   */
  private static final int DEFUALT_DISK_DURATION = 8000;

  /**
   * Needle angles: the start animator turns the needle from -25 to 0 degrees onto the disk, and
   * the stop animator turns it from 0 back to -25.
   */
  private static final int DEFAULT_NEEDLE_END_ANGEL = -25;

  private static final int DEFAULT_START_ANGEL = 0;


  @BindView(R.id.iv_album_backgroupd)
  ImageView mBackground;

  @BindView(R.id.iv_back)
  ImageView mBack;

  @BindView(R.id.tv_title)
  TextView mTitle;

  private String mMusicUrl;

  private String mName;

  private PreviewData mPreviewData;

  @BindView(R.id.needle)
  ImageView mNeedle;

  //播放时间文本
  @BindView(R.id.music_duration_played)
  TextView mPlayedTime;

  //进度条
  @BindView(R.id.play_seek)
  SeekBar mSeekBar;

  //歌曲时间总长
  @BindView(R.id.music_duration)
  TextView mDuration;

  @BindView(R.id.playing_play)
  ImageView mBtnPlay;

  @BindView(R.id.iv_disk)
  ImageView mDisk;

  //播放器
  private MediaPlayer mPlayer;

  /**
   * Set true only in onPrepared; while a player exists and this is still false, onPlayClick
   * ignores clicks.
   */
  private boolean mPrepared;

  private ObjectAnimator mNeedleAnimStart;
  private ObjectAnimator mNeedleAnimStop;
  private ObjectAnimator mRotateAnim;

  /**
   * Property name given to ObjectAnimator, which drives the view's rotation setter.
   */
  private static final String ROTATE_PROPERTY_NAME = "rotation";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenUtils.setTransparentStatusBar(this);
    setContentView(R.layout.activity_music_player);
    ButterKnife.bind(this);
    // initAnimation must run before initData, because initData sets an interpolator on
    // mRotateAnim, which would still be null otherwise.
    initAnimation();
    initData();
  }

  /**
   * start activity
   * @param context
   * @param data    音频文件信息
   * @param name    音频文件名称
   */
  public static void start(Context context, PreviewData data, String name) {
    if (context == null) return;
    Intent intent = new Intent(context, MusicPlayerActivity.class);
    // The keys "data" and "name" must match the ones initData reads back from the extras.
    intent.putExtra("data", data);
    intent.putExtra("name", name);
    context.startActivity(intent);
  }

  public void initData() {
    mRotateAnim.setInterpolator(new LinearInterpolator());
    // A maximum of 1000 makes progress a per-mille of the duration, whatever the track length.
    mSeekBar.setMax(1000);
    setSeekBarListener();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mPreviewData = (PreviewData) bundle.getSerializable("data");
      mName = bundle.getString("name");
      if (mPreviewData != null) {
        mMusicUrl = mPreviewData.getFilePath();
      }
      mTitle.setText(mName);
    }
  }

  private void initAnimation() {
    mNeedleAnimStart = ObjectAnimator.ofFloat(mNeedle, ROTATE_PROPERTY_NAME, DEFAULT_NEEDLE_END_ANGEL, DEFAULT_START_ANGEL).setDuration(200);
    mNeedleAnimStart.setInterpolator(new LinearInterpolator());
    mNeedleAnimStop = ObjectAnimator.ofFloat(mNeedle, ROTATE_PROPERTY_NAME, DEFAULT_START_ANGEL, DEFAULT_NEEDLE_END_ANGEL).setDuration(200);
    mNeedleAnimStop.setInterpolator(new LinearInterpolator());
    mRotateAnim = //mDisk默认旋转角度为零的初始位置，所以终点角度为360，这和mNeedle情况不一样
        ObjectAnimator.ofFloat(mDisk, ROTATE_PROPERTY_NAME, DEFAULT_START_ANGEL, 360).setDuration(DEFUALT_DISK_DURATION);
    // RESTART with a repeat count of 100 gives 101 runs in all, so the disk spins for about 101 ×
    // 8 s = 808 s before stopping by itself.
    mRotateAnim.setRepeatMode(ValueAnimator.RESTART);
    mRotateAnim.setRepeatCount(100);
  }

  @OnClick(R.id.iv_back)
  public void goBack(View view){
    onBackPressed();
  }

  @Override protected void onPause() {
    super.onPause();
    // Pauses only a playing player, so the pause icon, needle and disk state are not reapplied
    // when nothing is playing.
    if (mPlayer != null && mPlayer.isPlaying()) {
      onMusicPause();
    }
    // Paired with addActivity in onResume, so the activity is registered with ActivityManagers
    // only while it is in the foreground.
    ActivityManagers.removeActivity(this);
  }

  @Override protected void onResume() {
    ActivityManagers.addActivity(this);
    super.onResume();
  }

  @OnClick(R.id.playing_play)
  public void onPlayClick(View view){
    // The first click creates the player, and playback then starts in onPrepared. Later clicks
    // resume the existing player. Clicks while the player is still preparing are ignored.
    if (mPlayer != null && !mPrepared) return;
    if (mPlayer == null || !mPlayer.isPlaying()) {
      mBtnPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
      //如果disk旋转动画暂停了 就继续 否则重新开始
      if (mRotateAnim.isPaused()) {
        mRotateAnim.resume();
      }else{
        mRotateAnim.start();
      }
      mNeedleAnimStart.start();
      if (mPlayer == null) {
        initMediaPlayer();
      } else {
        mPlayer.start();
        // Restarts the progress refresh, which had removed itself when the player stopped playing.
        mSeekBar.postDelayed(mUpdateProgress, 0);
      }
    } else {
      onMusicPause();
    }
  }

  //音频播放暂停后，disk不继续旋转，回到水平，指针回到初始位置离开唱片
  private void onMusicPause() {
    mBtnPlay.setImageResource(R.mipmap.play_rdi_btn_play);
    // pause keeps the playback position and mRotateAnim.pause keeps the disk angle, so the next
    // click resumes both from where they stopped.
    mPlayer.pause();
    mNeedleAnimStop.start();
    mRotateAnim.pause();
  }

  /**
   * All listeners are attached before prepareAsync, so onPrepared and onError are delivered to
   * this activity.
   */
  private void initMediaPlayer() {
    mPlayer = new MediaPlayer();
    //不循环播放
    mPlayer.setLooping(false);
    //准备完毕监听
    mPlayer.setOnPreparedListener(this);
    //播放完毕监听
    mPlayer.setOnCompletionListener(this);
    //缓存更新监听
    mPlayer.setOnBufferingUpdateListener(this);

    mPlayer.setScreenOnWhilePlaying(true);
    //搜索完毕监听
    mPlayer.setOnSeekCompleteListener(this);
    //错误监听
    mPlayer.setOnErrorListener(this);
    //信息监听
    mPlayer.setOnInfoListener(this);

    try {
      mPlayer.setDataSource(mMusicUrl);
      mPlayer.prepareAsync();
    } catch (IOException e) {
      ToastUtils.showToast(this, getString(R.string.string_audio_play_error));
      // The failed player is released and cleared so the next click builds a new one; onCompletion
      // does not use its argument, so passing null only resets the button, needle and disk.
      mPlayer.release();
      mPlayer = null;
      onCompletion(null);
    }
  }

  /**
   * 每200毫秒更新一次播放进度
   */
  private Runnable mUpdateProgress = new Runnable() {
    @Override
    public void run() {
      if (mSeekBar != null) {
        // For example, 30 000 ms into a 120 000 ms track gives 1000 × 30 000 / 120 000 = 250 on
        // the seek bar; the long arithmetic keeps the product from overflowing int.
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        //  当音频时长有效时
        if ((duration > 0)&&(duration<627080716)) {
          mSeekBar.setProgress((int)(1000 * position / duration)); //更新音频进度条
          mPlayedTime.setText(TimeUtils.makeTimeString(position)); //更新音频播放的时间文本
        }
        //每200毫秒更新一次进度
        if (mPlayer.isPlaying()){
          // Reschedules itself only while playing; once playback pauses or ends, the pending
          // callback is removed and the loop stops.
          mSeekBar.postDelayed(mUpdateProgress, 200);
        }else{
          mSeekBar.removeCallbacks(mUpdateProgress);
        }
      }
    }
  };

  private void setSeekBarListener() {
    if (mSeekBar != null) {
      mSeekBar
          .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
              // Only acts while playing, so dragging the bar while paused does not seek.
              if (mPlayer != null && mPlayer.isPlaying()) {
                // Converts the 0–1000 value back to ms: 250 on a 120 000 ms track gives 250 × 120
                // 000 / 1000 = 30 000 ms; the long cast keeps the product from overflowing int.
                progress = (int) ((long) progress * mPlayer.getDuration() / 1000);
                if (fromUser) { //是否是seekbar发出的改变，是则需要提示播放器，非则表示播放器发出的
                  mPlayer.seekTo(progress); //设置播放器当前播放的位置
                  mPlayedTime.setText(TimeUtils.makeTimeString(progress)); // 更新播放时间文本
                }
              }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
          });
    }
  }

  /**
   * 如果在prepare -->start之间想,要在调用播放前进行一些工作,直接将代码写在start方法之前即可
   * @param mp
   */
  @Override public void onPrepared(MediaPlayer mp) {
    // The total-duration text is set once, when the player becomes ready.
    mDuration.setText(TimeUtils.makeTimeString(mp.getDuration()));
    mPrepared = true;
    mp.start();
    //初始进入更新进度条
    mSeekBar.postDelayed(mUpdateProgress, 0);
  }

  @Override public void onSeekComplete(MediaPlayer mp) {

  }

  @Override public void onCompletion(MediaPlayer mp) {
    // Stops the refresh loop, shows the play icon again, lifts the needle, and end() moves the
    // disk animator to its final value instead of pausing it.
    mSeekBar.removeCallbacks(mUpdateProgress);
    mBtnPlay.setImageResource(R.mipmap.play_rdi_btn_play);
    mNeedleAnimStop.start();
    mRotateAnim.end();
  }

  @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // percent is 0–100 and the bar is 0–1000, so 45 % buffered shows as 450.
    mSeekBar.setSecondaryProgress(percent * 10);
  }

  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    ToastUtils.showToast(this, getString(R.string.string_audio_play_error));
    // Returning false tells MediaPlayer that the error was not handled, so it goes on to call
    // onCompletion, which resets the controls.
    return false;
  }

  @Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
    // Returning false leaves every info event unhandled.
    return false;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The pending refresh is removed before the player is released, so the Runnable cannot query a
    // released player.
    mSeekBar.removeCallbacks(mUpdateProgress);
    if (mPlayer != null) {
      mPlayer.release();
    }
  }
}
