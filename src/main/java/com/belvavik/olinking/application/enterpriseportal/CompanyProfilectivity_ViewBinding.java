/*
 * ButterKnife binder for CompanyProfilectivity. The constructor finds each annotated view by id
 * under a root view and assigns it to the matching activity field. unbind sets those same fields
 * to null and may run only once per binder.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;

public class CompanyProfilectivity_ViewBinding implements Unbinder {
  private CompanyProfilectivity target;

  public CompanyProfilectivity_ViewBinding(CompanyProfilectivity target) {
    // The window's decor view is the root, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfilectivity_ViewBinding(CompanyProfilectivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.tv_look_more_discribe = Utils.findRequiredViewAsType(source, R.id.tv_look_more_discribe, "field 'tv_look_more_discribe'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_com_address_content = Utils.findRequiredViewAsType(source, R.id.ll_com_address_content, "field 'll_com_address_content'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.ll_address_content = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'll_address_content'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_gk_contact_content = Utils.findRequiredViewAsType(source, R.id.ll_gk_contact_content, "field 'll_gk_contact_content'", LinearLayout.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.ll_gk_item_content = Utils.findRequiredViewAsType(source, R.id.ll_gk_item_content, "field 'll_gk_item_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyProfilectivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding references to its views after
    // unbinding.
    target.tv_look_more_discribe = null;
    target.tv_industry = null;
    target.tv_address = null;
    target.ll_com_address_content = null;
    target.tv_company_name = null;
    target.tv_email = null;
    target.tv_phone_number = null;
    target.ll_address_content = null;
    target.banner = null;
    target.ll_gk_contact_content = null;
    target.ll_contact = null;
    target.ll_phone_number = null;
    target.ll_email = null;
    target.ll_gk_item_content = null;
  }
}
