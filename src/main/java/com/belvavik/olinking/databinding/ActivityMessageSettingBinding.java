/*
 * Binds the message setting layout, giving typed access to its root LinearLayout, five
 * HorizontalItemsView views, two PortraitView views and a TitleView. bind is the single
 * construction path: it resolves the eight ids in the order the fields are declared, and only
 * after all of them resolve does it cast the root and call the private constructor. When a lookup
 * returns null, the labelled break skips construction, and the name of that view's id becomes the
 * NullPointerException message.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView horzitemsClear;

  @NonNull
  public final HorizontalItemsView horzitemsQuery;

  @NonNull
  public final HorizontalItemsView horzitemsQuite;

  @NonNull
  public final HorizontalItemsView horzitemsReport;

  @NonNull
  public final HorizontalItemsView horzitemsTop;

  @NonNull
  public final PortraitView ivAdd;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TitleView titleChat;

  /**
   * Arguments arrive in the order bind resolves them; neighbouring parameters share a type, so
   * keeping the call in bind and this list matched is what keeps each view in its own field.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView horzitemsClear, @NonNull HorizontalItemsView horzitemsQuery,
      @NonNull HorizontalItemsView horzitemsQuite, @NonNull HorizontalItemsView horzitemsReport,
      @NonNull HorizontalItemsView horzitemsTop, @NonNull PortraitView ivAdd,
      @NonNull PortraitView ivAvatar, @NonNull TitleView titleChat) {
    this.rootView = rootView;
    this.horzitemsClear = horzitemsClear;
    this.horzitemsQuery = horzitemsQuery;
    this.horzitemsQuite = horzitemsQuite;
    this.horzitemsReport = horzitemsReport;
    this.horzitemsTop = horzitemsTop;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.titleChat = titleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root with no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself, which bind needs as
    // its search start and cast target.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.horzitems_clear;
      HorizontalItemsView horzitemsClear = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsClear == null) {
        break missingId;
      }

      id = R.id.horzitems_query;
      HorizontalItemsView horzitemsQuery = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsQuery == null) {
        break missingId;
      }

      id = R.id.horzitems_quite;
      HorizontalItemsView horzitemsQuite = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsQuite == null) {
        break missingId;
      }

      id = R.id.horzitems_report;
      HorizontalItemsView horzitemsReport = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsReport == null) {
        break missingId;
      }

      id = R.id.horzitems_top;
      HorizontalItemsView horzitemsTop = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsTop == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // ivAdd and ivAvatar share a type and differ only by id, so each field is fixed by the id
      // used in its own lookup.
      PortraitView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_chat;
      TitleView titleChat = ViewBindings.findChildViewById(rootView, id);
      if (titleChat == null) {
        break missingId;
      }

      // Every local is non-null here; the cast requires the layout's root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, horzitemsClear,
          horzitemsQuery, horzitemsQuite, horzitemsReport, horzitemsTop, ivAdd, ivAvatar, titleChat);
    }
    // Example: if horzitems_clear through iv_avatar resolve but title_chat does not, id still
    // holds R.id.title_chat and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
