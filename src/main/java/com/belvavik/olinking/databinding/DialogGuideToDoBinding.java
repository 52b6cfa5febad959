/*
 * Binds the dialog_guide_to_do layout: a LinearLayout root, the LinearLayout sel_cancel and two
 * TextViews. inflate loads the layout and passes it to bind. bind looks up the three children in
 * order and either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogGuideToDoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout is under the shared id constant R.id.sel_cancel, which the download-progress
   * binding also uses. The search is confined to this root, so it only matches here.
   */
  @NonNull
  public final LinearLayout selCancel;

  @NonNull
  public final TextView tvDownloadUpgrade;

  @NonNull
  public final TextView tvNotUpgradeForNow;

  private DialogGuideToDoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selCancel,
      @NonNull TextView tvDownloadUpgrade, @NonNull TextView tvNotUpgradeForNow) {
    this.rootView = rootView;
    this.selCancel = selCancel;
    this.tvDownloadUpgrade = tvDownloadUpgrade;
    this.tvNotUpgradeForNow = tvNotUpgradeForNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideToDoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that attaching happens only through the explicit addView. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideToDoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If tv_download_upgrade is the first view absent, the block
    // exits with id equal to R.id.tv_download_upgrade, and the message names that view.
    missingId: {
      id = R.id.sel_cancel;
      LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
      if (selCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_upgrade;
      TextView tvDownloadUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_not_upgrade_for_now;
      TextView tvNotUpgradeForNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpgradeForNow == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new DialogGuideToDoBinding((LinearLayout) rootView, selCancel, tvDownloadUpgrade,
          tvNotUpgradeForNow);
    }
    // getResourceName maps the int id back to its "package:type/entry" name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
