/*
 * Binds the four views of a news row into the holder's fields through ButterKnife's required-view
 * lookup: the logo image, the title, the summary and the time text. The lookup fails if an id is
 * missing or has the wrong type.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class EnterprisePlazaListAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private EnterprisePlazaListAdapter.NewsViewHolder target;

  public EnterprisePlazaListAdapter$NewsViewHolder_ViewBinding(
      EnterprisePlazaListAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterprisePlazaListAdapter.NewsViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind() call hit this check and
    // throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tv_title = null;
    target.tv_profile = null;
    target.tv_time = null;
  }
}
