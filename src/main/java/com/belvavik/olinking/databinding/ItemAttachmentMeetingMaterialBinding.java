/*
 * Binds the item_attachment_meeting_material layout, a LinearLayout wrapping one AttachmentView,
 * to a typed field. Both inflate overloads pass the inflated root to bind. bind looks up
 * layout_attachment_view and throws with that id's resource name if it is missing; otherwise it
 * wraps the root and child in the binding.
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
import com.belvavik.olinking.customerview.AttachmentView;

public final class ItemAttachmentMeetingMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentView layoutAttachmentView;

  private ItemAttachmentMeetingMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentView layoutAttachmentView) {
    this.rootView = rootView;
    this.layoutAttachmentView = layoutAttachmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentMeetingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentMeetingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params.
    // Adding the view is left to the check below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_attachment_meeting_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentMeetingMaterialBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.layout_attachment_view;
      AttachmentView layoutAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemAttachmentMeetingMaterialBinding((LinearLayout) rootView, layoutAttachmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
