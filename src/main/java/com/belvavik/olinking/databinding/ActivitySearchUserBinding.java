/*
 * Holds typed references to the ten views of the activity_search_user layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind, and bind may also be used on
 * a tree the caller inflated elsewhere. bind resolves each view by id, returning a binding only
 * when all ten exist and otherwise throwing a NullPointerException that names the first absent id.
 * All fields are final and assigned once by the private constructor, which only bind calls.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivitySearchUserBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final LinearLayout newFriendLl;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TitleView titleSearchUser;

  @NonNull
  public final TextView tvMakeCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointSchedule;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Only bind calls this, after each lookup has produced a non-null view.
   */
  private ActivitySearchUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull LinearLayout newFriendLl,
      @NonNull PortraitView pvAvatar, @NonNull TitleView titleSearchUser,
      @NonNull TextView tvMakeCall, @NonNull TextView tvName, @NonNull TextView tvPointSchedule,
      @NonNull TextView tvSendMessage, @NonNull TextView tvSendSms) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.newFriendLl = newFriendLl;
    this.pvAvatar = pvAvatar;
    this.titleSearchUser = titleSearchUser;
    this.tvMakeCall = tvMakeCall;
    this.tvName = tvName;
    this.tvPointSchedule = tvPointSchedule;
    this.tvSendMessage = tvSendMessage;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller has to place getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply the root's layout params while
    // the adding happens in the next step. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from btn_agree to tv_send_sms in this order; any null result jumps straight to
    // the throw after the block, skipping the rest, so an absent pv_avatar is reported even if
    // tv_name is absent too.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.new_friend_ll;
      LinearLayout newFriendLl = ViewBindings.findChildViewById(rootView, id);
      if (newFriendLl == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.title_search_user;
      TitleView titleSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_make_call;
      TextView tvMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_schedule;
      TextView tvPointSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSchedule == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type that holds all ten ids fails
      // here with ClassCastException.
      return new ActivitySearchUserBinding((LinearLayout) rootView, btnAgree, btnDisagree,
          newFriendLl, pvAvatar, titleSearchUser, tvMakeCall, tvName, tvPointSchedule,
          tvSendMessage, tvSendSms);
    }
    // getResourceName renders the id as package:type/entry, so an absent btn_disagree gives a
    // message ending in :id/btn_disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
