/*
 * Binds the eight views of an AttchFileListAdapter row holder, looking each id up in the row view
 * and casting it to the field's type, including the custom progress bar and the loader view.
 * unbind sets the same fields and the stored target back to null.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.tuyenmonkey.mkloader.MKLoader;

public class AttchFileListAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private AttchFileListAdapter.IndexViewHolder target;

  public AttchFileListAdapter$IndexViewHolder_ViewBinding(AttchFileListAdapter.IndexViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_attachment_info = Utils.findRequiredViewAsType(source, R.id.tv_attachment_info, "field 'tv_attachment_info'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.load_type = Utils.findRequiredViewAsType(source, R.id.load_type, "field 'load_type'", ImageView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // The lookup checks that the view with this id really is an MKLoader; a view of another class
    // makes binding fail at once instead of at first use.
    target.mk_loader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The same type check applies to the custom DownLoadProgressbar.
    target.progressBar_download = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBar_download'", DownLoadProgressbar.class);
  }

  @Override
  public void unbind() {
    AttchFileListAdapter.IndexViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views, so the order of
    // these lines does not matter.
    target.tv_name = null;
    target.tv_attachment_info = null;
    target.iv_delete = null;
    target.load_type = null;
    target.tv_size = null;
    target.mk_loader = null;
    target.iv_logo = null;
    target.progressBar_download = null;
  }
}
