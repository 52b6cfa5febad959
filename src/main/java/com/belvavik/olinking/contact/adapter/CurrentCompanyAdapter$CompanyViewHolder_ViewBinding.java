/*
 * Looks up ivlogo, tvName, ivSpread, layoutMore, tvOrgPerson and tvPartner of a
 * CurrentCompanyAdapter row holder by id into its fields, and nulls them again on unbind.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class CurrentCompanyAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private CurrentCompanyAdapter.CompanyViewHolder target;

  public CurrentCompanyAdapter$CompanyViewHolder_ViewBinding(CurrentCompanyAdapter.CompanyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class. The row
    // layout must therefore contain all six ids with exactly these view types.
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivlogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvName'", TextView.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread_more, "field 'ivSpread'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.tvOrgPerson = Utils.findRequiredViewAsType(source, R.id.tv_org_person, "field 'tvOrgPerson'", TextView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentCompanyAdapter.CompanyViewHolder target = this.target;
    // A binding can be cleared once; this.target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views.
    target.ivlogo = null;
    target.tvName = null;
    target.ivSpread = null;
    target.layoutMore = null;
    target.tvOrgPerson = null;
    target.tvPartner = null;
  }
}
