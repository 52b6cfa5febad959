/*
 * Binds a LinearLayout root with three required children: a HorizontalScrollView, a LinearLayout
 * and a TextView. The inflate overloads inflate R.layout.layout_attachment_view and hand the root
 * to bind. bind finds each child by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvAttachment;

  @NonNull
  public final LinearLayout layoutMeetingAttachment;

  @NonNull
  public final TextView tvTitle;

  private LayoutAttachmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvAttachment,
      @NonNull LinearLayout layoutMeetingAttachment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hsvAttachment = hsvAttachment;
    this.layoutMeetingAttachment = layoutMeetingAttachment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, because the root is added to it below.
    View root = inflater.inflate(R.layout.layout_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hsv_attachment;
      HorizontalScrollView hsvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (hsvAttachment == null) {
        break missingId;
      }

      id = R.id.layout_meeting_attachment;
      LinearLayout layoutMeetingAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingAttachment == null) {
        break missingId;
      }

      // tv_title is also an id in the approval message layout, but the lookup only searches under
      // this rootView, so the two do not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAttachmentViewBinding((LinearLayout) rootView, hsvAttachment,
          layoutMeetingAttachment, tvTitle);
    }
    // Example: if hsv_attachment exists but layout_meeting_attachment does not, the message names
    // layout_meeting_attachment and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
