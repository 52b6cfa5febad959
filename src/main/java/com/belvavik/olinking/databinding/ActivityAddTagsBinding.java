/*
 * Binds the activity_add_tags layout: a LinearLayout root holding two TagLayout views and a
 * TitleView. Inflating through either overload and binding an existing root both end in bind. bind
 * resolves tag_layout, tag_layout_all and title_add_tag in that order and builds the binding only
 * when all three exist. Otherwise a NullPointerException names the first absent id.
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
import com.belvavik.olinking.customerview.TagLayout;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAddTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tagLayout and tagLayoutAll share a type but are separate views found under distinct ids. If
   * either id is missing, bind fails; one cannot stand in for the other.
   */
  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TagLayout tagLayoutAll;

  @NonNull
  public final TitleView titleAddTag;

  private ActivityAddTagsBinding(@NonNull LinearLayout rootView, @NonNull TagLayout tagLayout,
      @NonNull TagLayout tagLayoutAll, @NonNull TitleView titleAddTag) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tagLayoutAll = tagLayoutAll;
    this.titleAddTag = titleAddTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_tags, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last tried id is reported below.
    int id;
    missingId: {
      id = R.id.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout_all;
      TagLayout tagLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutAll == null) {
        break missingId;
      }

      id = R.id.title_add_tag;
      TitleView titleAddTag = ViewBindings.findChildViewById(rootView, id);
      if (titleAddTag == null) {
        break missingId;
      }

      // Every lookup above has succeeded at this point. The cast of rootView throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddTagsBinding((LinearLayout) rootView, tagLayout, tagLayoutAll,
          titleAddTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
