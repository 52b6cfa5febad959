/*
 * Binds the layout_ppt_preview resource to typed fields: its FrameLayout root, a PhotoView and a
 * ProgressBar. The inflate overloads build the view tree and pass the root to bind. bind finds
 * both children by id and either returns a binding holding them or throws, naming the first id it
 * could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public final class LayoutPptPreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PhotoView ivPpt;

  public final ProgressBar progressBar;

  private LayoutPptPreviewBinding(FrameLayout rootView, PhotoView ivPpt,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivPpt = ivPpt;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPptPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPptPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Root is attached in a separate step when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ppt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPptPreviewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view.
    // iv_ppt is checked before progress_bar.
    missingId: {
      id = R.id.iv_ppt;
      PhotoView ivPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivPpt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutPptPreviewBinding((FrameLayout) rootView, ivPpt, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
