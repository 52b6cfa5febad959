/*
 * Binds the layout_portrait_view tree, a FrameLayout root holding a CircleImageView from the
 * hdodenhof library and a TextView, so callers reach both without lookups. inflate builds the tree
 * and hands it to bind. bind finds image_portrait, then text_portrait, and throws naming the first
 * one absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPortraitViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imagePortrait;

  @NonNull
  public final TextView textPortrait;

  private LayoutPortraitViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imagePortrait, @NonNull TextView textPortrait) {
    this.rootView = rootView;
    this.imagePortrait = imagePortrait;
    this.textPortrait = textPortrait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_portrait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_portrait;
      CircleImageView imagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (imagePortrait == null) {
        break missingId;
      }

      id = R.id.text_portrait;
      TextView textPortrait = ViewBindings.findChildViewById(rootView, id);
      if (textPortrait == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new LayoutPortraitViewBinding((FrameLayout) rootView, imagePortrait, textPortrait);
    }
    // If both IDs are missing, id still holds image_portrait, because the block exits at the first
    // failure, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
