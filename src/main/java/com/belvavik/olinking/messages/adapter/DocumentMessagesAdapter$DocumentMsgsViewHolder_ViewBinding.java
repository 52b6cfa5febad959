/*
 * Connects the date header container, title date, content, secondary date and divider fields of a
 * DocumentMsgsViewHolder to required views in the root, looking each up by id and checking its
 * type. Unbinding sets every field to null, so the holder no longer refers to its views.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DocumentMessagesAdapter$DocumentMsgsViewHolder_ViewBinding implements Unbinder {
  private DocumentMessagesAdapter.DocumentMsgsViewHolder target;

  @UiThread
  public DocumentMessagesAdapter$DocumentMsgsViewHolder_ViewBinding(DocumentMessagesAdapter.DocumentMsgsViewHolder target,
      View source) {
    this.target = target;

    target.layout_date = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'layout_date'", RelativeLayout.class);
    target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'tv_title_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tv_content'", TextView.class);
    target.tv_vice_date = Utils.findRequiredViewAsType(source, R.id.date_tv_vice, "field 'tv_vice_date'", TextView.class);
    // The divider is fetched as a plain View, so no type check applies to it.
    target.view_divider = Utils.findRequiredView(source, R.id.divider_space, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentMessagesAdapter.DocumentMsgsViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_date = null;
    target.tv_title_date = null;
    target.tv_content = null;
    target.tv_vice_date = null;
    target.view_divider = null;
  }
}
