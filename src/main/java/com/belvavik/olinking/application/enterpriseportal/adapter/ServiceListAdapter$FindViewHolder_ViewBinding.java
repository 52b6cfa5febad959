/*
 * Binds a ServiceListAdapter.FindViewHolder to its row. The constructor finds the image, name and
 * detail views by id in the source view and stores them, failing if one is missing or of the wrong
 * type. unbind clears the three fields and throws if it is called a second time.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ServiceListAdapter$FindViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.FindViewHolder target;

  public ServiceListAdapter$FindViewHolder_ViewBinding(ServiceListAdapter.FindViewHolder target,
      View source) {
    this.target = target;

    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceListAdapter.FindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_detail = null;
  }
}
