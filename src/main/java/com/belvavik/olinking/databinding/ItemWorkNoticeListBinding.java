/*
 * Holds typed references to the views of one work notice list item, whose root is a
 * RelativeLayout. Callers get an instance from either inflate overload, which inflates
 * R.layout.item_work_notice_list and hands the result to bind, or they call bind directly on a
 * view they already inflated. bind resolves each required child id in a fixed order. It fails fast
 * with a NullPointerException naming the first id it cannot find, so a returned binding has every
 * field set. The fields are final and are set once by the private constructor.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field points at a view inside getRoot(), except rlNoticeItem, which is the root view
 * itself rather than a child.
 */
public final class ItemWorkNoticeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlNoticeItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvLookupRightNow;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View viewDivider;

  private ItemWorkNoticeListBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull ImageView ivUnread, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout rlNoticeItem,
      @NonNull TextView tvContent, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvLookupRightNow, @NonNull TextView tvPersonName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTypeTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUnread = ivUnread;
    this.layoutInfo = layoutInfo;
    this.layoutTop = layoutTop;
    this.rlNoticeItem = rlNoticeItem;
    this.tvContent = tvContent;
    this.tvDetailTitle = tvDetailTitle;
    this.tvLookupRightNow = tvLookupRightNow;
    this.tvPersonName = tvPersonName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTypeTitle = tvTypeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters, and then
    // attaches by hand. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_work_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkNoticeListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and only a full run of successful
    // lookups reaches the return inside it.
    missingId: {
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is taken as this view. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlNoticeItem = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_lookup_right_now;
      TextView tvLookupRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLookupRightNow == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemWorkNoticeListBinding((RelativeLayout) rootView, ivIcon, ivUnread, layoutInfo,
          layoutTop, rlNoticeItem, tvContent, tvDetailTitle, tvLookupRightNow, tvPersonName,
          tvStatus, tvTime, tvTypeTitle, viewDivider);
    }
    // Example: if iv_icon is found but iv_unread is not, id still holds R.id.iv_unread. The
    // message then ends with that view's full resource name, of the form package:id/iv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
