/*
 * Looks up the seven views of one file-list row inside the row's root view and stores them in the
 * holder's fields, then nulls them all on unbind. Each lookup needs the id to exist and the view
 * to have the stated type, and throws otherwise. The quoted field name only labels that error.
 * unbind can run once: it nulls target before the fields, so a second call fails the check.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class FileManagerAdapter$FileMagViewHolder_ViewBinding implements Unbinder {
  private FileManagerAdapter.FileMagViewHolder target;

  /**
   * This is the only constructor. The holder's ButterKnife.bind call passes its own item view as
   * source.
   */
  public FileManagerAdapter$FileMagViewHolder_ViewBinding(FileManagerAdapter.FileMagViewHolder target,
      View source) {
    this.target = target;

    target.logol = Utils.findRequiredViewAsType(source, R.id.iv_file_logol_vh, "field 'logol'", ImageView.class);
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name_vh, "field 'tv_folder_name'", TextView.class);
    target.layout_file = Utils.findRequiredViewAsType(source, R.id.layout_file_vh, "field 'layout_file'", RelativeLayout.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name_vh, "field 'tv_file_name'", TextView.class);
    target.tv_file_date = Utils.findRequiredViewAsType(source, R.id.tv_file_date_vh, "field 'tv_file_date'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size_vh, "field 'tv_file_size'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FileManagerAdapter.FileMagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logol = null;
    target.tv_folder_name = null;
    target.layout_file = null;
    target.tv_file_name = null;
    target.tv_file_date = null;
    target.tv_file_size = null;
    target.cb = null;
  }
}
