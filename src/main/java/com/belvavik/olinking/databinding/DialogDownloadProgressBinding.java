/*
 * Binds the dialog_download_progress layout into a LinearLayout root plus nine typed view fields,
 * one of which is the root itself. The inflate overloads load the layout and pass it to bind. bind
 * resolves the child ids in a fixed order, stops at the first one that is not found, and throws
 * with that view's resource name. Every field is final and set once in the private constructor, so
 * a binding's references never change after bind returns.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityDdLine;

  /**
   * This is the same object as rootView under a second name. bind fills it by casting the root,
   * not by looking it up.
   */
  @NonNull
  public final LinearLayout dialogDownloadProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout selCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  private DialogDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDdLine, @NonNull LinearLayout dialogDownloadProgress,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout selCancel, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.activityDdLine = activityDdLine;
    this.dialogDownloadProgress = dialogDownloadProgress;
    this.progressBar = progressBar;
    this.selCancel = selCancel;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached. The
    // caller must add it to a window or view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only for layout params. The root
    // joins parent only through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. When a search returns null, the break carries that
    // id to the error path. If both progress_bar and title were absent, the search stops at
    // progress_bar, and only progress_bar is reported.
    missingId: {
      id = R.id.activity_dd_line;
      LinearLayout activityDdLine = ViewBindings.findChildViewById(rootView, id);
      if (activityDdLine == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, never the root itself, so the
      // root is reused through a cast. That cast requires the root to be a LinearLayout.
      LinearLayout dialogDownloadProgress = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sel_cancel;
      LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
      if (selCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // R.id.tv_cancel is one shared id constant that other layouts' bindings also use. The lookup
      // is confined to this root, so a tv_cancel in another inflated layout is never picked up.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new DialogDownloadProgressBinding((LinearLayout) rootView, activityDdLine,
          dialogDownloadProgress, progressBar, selCancel, title, tvCancel, tvProgress, tvTitle,
          tvTryAgain);
    }
    // getResourceName turns the saved int id into its "package:type/entry" name for the message.
    // Callers see every missing required view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
