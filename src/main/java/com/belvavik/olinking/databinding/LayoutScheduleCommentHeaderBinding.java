/*
 * Binds the layout_schedule_comment_header resource to typed fields: a LinearLayout root, a
 * ScheduleAudioPlayButton, twelve SimpleItemView rows and a TextView. Either inflate overload
 * creates the view tree and passes its root to bind, which looks up all fourteen children by id in
 * a fixed order. A binding is returned only when every child is found; otherwise bind throws,
 * naming the first missing id. The fields are final and set once in the private constructor, and
 * each bind call builds a new binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class LayoutScheduleCommentHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScheduleAudioPlayButton ivVoice;

  public final SimpleItemView sivCreator;

  public final SimpleItemView sivDetail;

  public final SimpleItemView sivEndTime;

  public final SimpleItemView sivImportance;

  public final SimpleItemView sivLocation;

  public final SimpleItemView sivParticipants;

  public final SimpleItemView sivPublic;

  public final SimpleItemView sivPureDate;

  public final SimpleItemView sivRepeat;

  public final SimpleItemView sivStartTime;

  public final SimpleItemView sivTitle;

  public final SimpleItemView sivUrgency;

  public final TextView tvAudioDuration;

  private LayoutScheduleCommentHeaderBinding(LinearLayout rootView,
      ScheduleAudioPlayButton ivVoice, SimpleItemView sivCreator, SimpleItemView sivDetail,
      SimpleItemView sivEndTime, SimpleItemView sivImportance, SimpleItemView sivLocation,
      SimpleItemView sivParticipants, SimpleItemView sivPublic, SimpleItemView sivPureDate,
      SimpleItemView sivRepeat, SimpleItemView sivStartTime, SimpleItemView sivTitle,
      SimpleItemView sivUrgency, TextView tvAudioDuration) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.sivCreator = sivCreator;
    this.sivDetail = sivDetail;
    this.sivEndTime = sivEndTime;
    this.sivImportance = sivImportance;
    this.sivLocation = sivLocation;
    this.sivParticipants = sivParticipants;
    this.sivPublic = sivPublic;
    this.sivPureDate = sivPureDate;
    this.sivRepeat = sivRepeat;
    this.sivStartTime = sivStartTime;
    this.sivTitle = sivTitle;
    this.sivUrgency = sivUrgency;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent. The root then gets no layout parameters from
   * a container and is not attached anywhere.
   */
  public static LayoutScheduleCommentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutScheduleCommentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but false for attaching lets the parent's LayoutParams be
    // generated for root, while root, not the parent, stays the returned view. addView then
    // attaches it only when asked to. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_schedule_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScheduleCommentHeaderBinding bind(View rootView) {
    // id is assigned just before each lookup, so after a break it still holds the id that came
    // back null. It is read only on the failure path below.
    int id;
    // The labeled block gives one exit for every missing view: each null check breaks out, skips
    // the constructor and falls through to the exception. Lookups run in the order written, so if
    // both siv_title and siv_urgency were absent, siv_title would be the one reported.
    missingId: {
      id = R.id.iv_voice;
      ScheduleAudioPlayButton ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.siv_creator;
      SimpleItemView sivCreator = ViewBindings.findChildViewById(rootView, id);
      if (sivCreator == null) {
        break missingId;
      }

      id = R.id.siv_detail;
      SimpleItemView sivDetail = ViewBindings.findChildViewById(rootView, id);
      if (sivDetail == null) {
        break missingId;
      }

      id = R.id.siv_end_time;
      SimpleItemView sivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sivEndTime == null) {
        break missingId;
      }

      id = R.id.siv_importance;
      SimpleItemView sivImportance = ViewBindings.findChildViewById(rootView, id);
      if (sivImportance == null) {
        break missingId;
      }

      id = R.id.siv_location;
      SimpleItemView sivLocation = ViewBindings.findChildViewById(rootView, id);
      if (sivLocation == null) {
        break missingId;
      }

      id = R.id.siv_participants;
      SimpleItemView sivParticipants = ViewBindings.findChildViewById(rootView, id);
      if (sivParticipants == null) {
        break missingId;
      }

      id = R.id.siv_public;
      SimpleItemView sivPublic = ViewBindings.findChildViewById(rootView, id);
      if (sivPublic == null) {
        break missingId;
      }

      id = R.id.siv_pure_date;
      SimpleItemView sivPureDate = ViewBindings.findChildViewById(rootView, id);
      if (sivPureDate == null) {
        break missingId;
      }

      id = R.id.siv_repeat;
      SimpleItemView sivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (sivRepeat == null) {
        break missingId;
      }

      id = R.id.siv_start_time;
      SimpleItemView sivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sivStartTime == null) {
        break missingId;
      }

      id = R.id.siv_title;
      SimpleItemView sivTitle = ViewBindings.findChildViewById(rootView, id);
      if (sivTitle == null) {
        break missingId;
      }

      id = R.id.siv_urgency;
      SimpleItemView sivUrgency = ViewBindings.findChildViewById(rootView, id);
      if (sivUrgency == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type raises
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new LayoutScheduleCommentHeaderBinding((LinearLayout) rootView, ivVoice, sivCreator,
          sivDetail, sivEndTime, sivImportance, sivLocation, sivParticipants, sivPublic,
          sivPureDate, sivRepeat, sivStartTime, sivTitle, sivUrgency, tvAudioDuration);
    }
    // Turns the id left by the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
