/*
 * Links MusicPlayerActivity's annotated fields to the views with matching ids under a root view,
 * and attaches click listeners that call goBack and onPlayClick. unbind clears those fields and
 * listeners, and it can run only once per binding.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MusicPlayerActivity_ViewBinding implements Unbinder {
  private MusicPlayerActivity target;

  private View view2131297070;

  private View view2131297579;

  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicPlayerActivity_ViewBinding(final MusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.iv_album_backgroupd, "field 'mBackground'", ImageView.class);
    // A required lookup fails, with this description in its message, if the id is not found under
    // the root.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'goBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    // The view is kept so that unbind can detach its click listener later.
    view2131297070 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mNeedle = Utils.findRequiredViewAsType(source, R.id.needle, "field 'mNeedle'", ImageView.class);
    target.mPlayedTime = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'mPlayedTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'mSeekBar'", SeekBar.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'mDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'mBtnPlay' and method 'onPlayClick'");
    target.mBtnPlay = Utils.castView(view, R.id.playing_play, "field 'mBtnPlay'", ImageView.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick(p0);
      }
    });
    target.mDisk = Utils.findRequiredViewAsType(source, R.id.iv_disk, "field 'mDisk'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicPlayerActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mBack = null;
    target.mTitle = null;
    target.mNeedle = null;
    target.mPlayedTime = null;
    target.mSeekBar = null;
    target.mDuration = null;
    target.mBtnPlay = null;
    target.mDisk = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
  }
}
