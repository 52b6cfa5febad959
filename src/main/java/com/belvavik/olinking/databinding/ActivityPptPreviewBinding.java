/*
 * Binds the slide preview layout to typed fields: an auto-play icon, a back icon, a title row, a
 * progress loader, a thumbnail list, a name label and a CustomerViewPager. The root is kept as a
 * plain View, so bind does no root cast and accepts any root type. inflate builds the tree and
 * passes it to bind, which looks up the seven views in order. It throws for the first one not
 * found rather than returning a partial binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityPptPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RecyclerView rvPptThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomerViewPager vpPptPreview;

  private ActivityPptPreviewBinding(@NonNull View rootView, @NonNull ImageView ivAutoPlay,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutTitle, @NonNull MKLoader progressBar,
      @NonNull RecyclerView rvPptThumb, @NonNull TextView tvName,
      @NonNull CustomerViewPager vpPptPreview) {
    this.rootView = rootView;
    this.ivAutoPlay = ivAutoPlay;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.rvPptThumb = rvPptThumb;
    this.tvName = tvName;
    this.vpPptPreview = vpPptPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is a separate step so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Order: auto-play icon, back icon, title row, progress bar, thumbnail list, name label,
    // pager. id tracks the current one, so the first failure is the one reported.
    missingId: {
      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // R.id.progress_bar is one shared resource constant. This bind and other bindings that use
      // the same ID each search only their own root, so the lookups do not interfere.
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ppt_thumb;
      RecyclerView rvPptThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvPptThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_ppt_preview;
      CustomerViewPager vpPptPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPptPreview == null) {
        break missingId;
      }

      // No cast here, so the only way bind fails is a missing child. A root with no children fails
      // at the first lookup, iv_auto_play.
      return new ActivityPptPreviewBinding(rootView, ivAutoPlay, ivBack, layoutTitle, progressBar,
          rvPptThumb, tvName, vpPptPreview);
    }
    // Example: if every view but vp_ppt_preview is found, id ends as R.id.vp_ppt_preview, and the
    // message names that resource after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
