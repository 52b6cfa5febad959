/*
 * Holds typed references to the views of the schedule detail layout, so callers reach them through
 * fields instead of their own id lookups. Both inflate methods end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind looks up eighteen child views by id in a fixed
 * order and passes them, with the root cast to LinearLayout, to the private constructor. The first
 * id that cannot be found stops the whole binding with a NullPointerException that names it, so a
 * caller gets either every view or no binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to LinearLayout, so a layout whose
   * top view is another class fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final CommentView layoutComment;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final SimpleItemView sivCreator;

  @NonNull
  public final SimpleItemView sivDetail;

  @NonNull
  public final SimpleItemView sivEndTime;

  @NonNull
  public final SimpleItemView sivImportance;

  @NonNull
  public final SimpleItemView sivLocation;

  @NonNull
  public final SimpleItemView sivParticipants;

  @NonNull
  public final SimpleItemView sivPublic;

  @NonNull
  public final SimpleItemView sivPureDate;

  @NonNull
  public final SimpleItemView sivRepeat;

  @NonNull
  public final SimpleItemView sivStartTime;

  @NonNull
  public final SimpleItemView sivTitle;

  @NonNull
  public final SimpleItemView sivUrgency;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAudioDuration;

  /**
   * Private, so bind is the only way to build a binding. That is what guarantees every field was
   * set from a successful lookup and is non-null.
   */
  private ActivityScheduleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull CommentView layoutComment, @NonNull ScrollView scrollView,
      @NonNull SelectView selectView, @NonNull SimpleItemView sivCreator,
      @NonNull SimpleItemView sivDetail, @NonNull SimpleItemView sivEndTime,
      @NonNull SimpleItemView sivImportance, @NonNull SimpleItemView sivLocation,
      @NonNull SimpleItemView sivParticipants, @NonNull SimpleItemView sivPublic,
      @NonNull SimpleItemView sivPureDate, @NonNull SimpleItemView sivRepeat,
      @NonNull SimpleItemView sivStartTime, @NonNull SimpleItemView sivTitle,
      @NonNull SimpleItemView sivUrgency, @NonNull TitleView title,
      @NonNull TextView tvAudioDuration) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.layoutComment = layoutComment;
    this.scrollView = scrollView;
    this.selectView = selectView;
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
    this.title = title;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are made for the root and it stays detached until the
    // caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which bind needs
    // because it casts that root and searches under it.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all failures. A failed lookup breaks out to the error
    // path with id still holding the id that was missing, while a full set of views returns from
    // inside the block.
    missingId: {
      id = R.id.iv_voice;
      // findChildViewById returns null when no view has this id. The view type comes from the
      // assigned variable, so a view of another class under this id throws a ClassCastException
      // instead of returning null.
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      CommentView layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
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

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast of the root happens here,
      // after the children were found.
      return new ActivityScheduleDetailBinding((LinearLayout) rootView, ivVoice, layoutComment,
          scrollView, selectView, sivCreator, sivDetail, sivEndTime, sivImportance, sivLocation,
          sivParticipants, sivPublic, sivPureDate, sivRepeat, sivStartTime, sivTitle, sivUrgency,
          title, tvAudioDuration);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. Only
    // the first missing view in lookup order is reported: with both siv_detail and title missing,
    // the message names siv_detail and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
