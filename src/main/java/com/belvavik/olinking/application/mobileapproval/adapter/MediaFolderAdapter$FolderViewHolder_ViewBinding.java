/*
 * Assigns the logo, name and count views of a MediaFolderAdapter row holder from its layout, and
 * unbind releases them. unbind may run only once.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MediaFolderAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private MediaFolderAdapter.FolderViewHolder target;

  @UiThread
  public MediaFolderAdapter$FolderViewHolder_ViewBinding(MediaFolderAdapter.FolderViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here when the holder is created.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_folder_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFolderAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind throw instead of repeating the clearing.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
