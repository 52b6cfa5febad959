/*
 * Wires the file manager screen's title, list and two action texts into FileManagerActivity. Taps
 * on the two texts go to clickCancel and clickUpload through debounced listeners. The cancel and
 * upload views are stored in activity fields and also kept here, so unbind can detach their
 * listeners before dropping them.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FileManagerActivity_ViewBinding implements Unbinder {
  private FileManagerActivity target;

  private View cancelView;
  private View uploadView;

  public FileManagerActivity_ViewBinding(FileManagerActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FileManagerActivity_ViewBinding(final FileManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_file_manager, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file_manager, "field 'mRecyclerView'", RecyclerView.class);
    // A missing or non-TextView view at this id throws IllegalStateException naming both mTvCancel
    // and clickCancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel_file_mag, "field 'mTvCancel' and method 'clickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel_file_mag, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file_mag, "field 'mTvLoad' and method 'clickUpload'");
    target.mTvLoad = Utils.castView(view, R.id.tv_upload_file_mag, "field 'mTvLoad'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the guard above instead of on the null
    // views below.
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mTvCancel = null;
    target.mTvLoad = null;

    // Detaching the listeners here drops the captured activity reference from both views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
