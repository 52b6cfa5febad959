/*
 * Binds the activity_music_player layout: a FrameLayout root and twelve child views of image,
 * text, seek bar, layout and plain View types. The inflate overloads inflate the layout and hand
 * the root to bind, which resolves each id one after another and constructs the binding only when
 * all twelve are found. The first absent id stops the search and is reported by name in a
 * NullPointerException, so later ids are not checked at all.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * Holds one public final reference per required child, all non-null once bind returns.
 */
public final class ActivityMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomControl;

  @NonNull
  public final ImageView ivAlbumBackgroupd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView musicDuration;

  @NonNull
  public final TextView musicDurationPlayed;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final ImageView playingPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view type under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments are positional and several share a type (four ImageViews, three TextViews), so
   * swapping two of them still compiles but binds the wrong views.
   */
  private ActivityMusicPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControl, @NonNull ImageView ivAlbumBackgroupd,
      @NonNull ImageView ivBack, @NonNull ImageView ivDisk, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView musicDuration, @NonNull TextView musicDurationPlayed,
      @NonNull ImageView needle, @NonNull SeekBar playSeek, @NonNull ImageView playingPlay,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.ivAlbumBackgroupd = ivAlbumBackgroupd;
    this.ivBack = ivBack;
    this.ivDisk = ivDisk;
    this.layoutTitle = layoutTitle;
    this.musicDuration = musicDuration;
    this.musicDurationPlayed = musicDurationPlayed;
    this.needle = needle;
    this.playSeek = playSeek;
    this.playingPlay = playingPlay;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false parent may be null; with true it must be non-null because addView is
   * then called on it. The inflater itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is fixed; for example, if play_seek is the only absent id, the eight lookups
      // before it succeed, bind breaks at the ninth, and the exception names play_seek.
      id = R.id.bottom_control;
      LinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.iv_album_backgroupd;
      // Each typed assignment casts the found view, so a view of the wrong type under an id throws
      // ClassCastException instead of being reported as missing.
      ImageView ivAlbumBackgroupd = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBackgroupd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_disk;
      ImageView ivDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivDisk == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.music_duration;
      TextView musicDuration = ViewBindings.findChildViewById(rootView, id);
      if (musicDuration == null) {
        break missingId;
      }

      id = R.id.music_duration_played;
      TextView musicDurationPlayed = ViewBindings.findChildViewById(rootView, id);
      if (musicDurationPlayed == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      id = R.id.play_seek;
      SeekBar playSeek = ViewBindings.findChildViewById(rootView, id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.playing_play;
      ImageView playingPlay = ViewBindings.findChildViewById(rootView, id);
      if (playingPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null; the cast requires the root to be a
      // FrameLayout.
      return new ActivityMusicPlayerBinding((FrameLayout) rootView, bottomControl, ivAlbumBackgroupd,
          ivBack, ivDisk, layoutTitle, musicDuration, musicDurationPlayed, needle, playSeek,
          playingPlay, tvTitle, viewLine);
    }
    // id still holds the lookup that broke out, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
