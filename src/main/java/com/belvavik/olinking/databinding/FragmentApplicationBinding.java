/*
 * Turns the fragment_application layout into one object whose fields hold its ten required child
 * views, so callers skip repeated lookups. Both inflate overloads build the layout from its
 * resource and hand the root to bind. bind looks up each id in alphabetical order and either
 * returns a binding with every field set or throws on the first id it cannot find. Instances come
 * only from bind through the private constructor, so no field is ever left null, and the binding
 * holds nothing beyond these view references.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentApplicationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RelativeLayout flAppContent;

  @NonNull
  public final RelativeLayout loadError;

  @NonNull
  public final RecyclerView moduleRecyclerview;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TitleView titleFragmentApplication;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private FragmentApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorTextView,
      @NonNull RelativeLayout flAppContent, @NonNull RelativeLayout loadError,
      @NonNull RecyclerView moduleRecyclerview, @NonNull MKLoader progressBar,
      @NonNull RelativeLayout rlNoData, @NonNull SelectView selectView,
      @NonNull TextView textview, @NonNull TitleView titleFragmentApplication) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorTextView = errorTextView;
    this.flAppContent = flAppContent;
    this.loadError = loadError;
    this.moduleRecyclerview = moduleRecyclerview;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.selectView = selectView;
    this.textview = textview;
    this.titleFragmentApplication = titleFragmentApplication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_application, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if error_imageView and error_textView are found but fl_app_content is not,
      // the block is left with id equal to R.id.fl_app_content.
      id = R.id.error_imageView;
      // findChildViewById yields null when no view carries this id; its generic result is assigned
      // as an ImageView, so a view of another type under this id throws ClassCastException here.
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_textView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.fl_app_content;
      RelativeLayout flAppContent = ViewBindings.findChildViewById(rootView, id);
      if (flAppContent == null) {
        break missingId;
      }

      id = R.id.load_error;
      RelativeLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.module_recyclerview;
      RecyclerView moduleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_fragment_application;
      TitleView titleFragmentApplication = ViewBindings.findChildViewById(rootView, id);
      if (titleFragmentApplication == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException even after all ten lookups succeed.
      return new FragmentApplicationBinding((RelativeLayout) rootView, errorImageView,
          errorTextView, flAppContent, loadError, moduleRecyclerview, progressBar, rlNoData,
          selectView, textview, titleFragmentApplication);
    }
    // Reached only through a break, so id holds the missing view's id and getResourceName turns it
    // into the readable name used below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. com.belvavik.olinking:id/error_imageView. No
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
