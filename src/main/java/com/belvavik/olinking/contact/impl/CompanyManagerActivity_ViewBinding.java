/*
 * Butter Knife binding for CompanyManagerActivity. It assigns the title view and wires the two
 * menu entries, through debouncing click listeners, to redirectToManageOrgAndPerson and
 * redirectToManagePartner. The entry views are kept in fields so unbind can remove their listeners
 * after clearing the title field.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  private View manageOrgPersonView;

  private View managePartnerView;

  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
    // target is final so the anonymous listeners below can call it.
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_company_manage, "field 'mTitle'", TitleView.class);
    // If the layout lacks this id, findRequiredView throws, using the description passed here.
    view = Utils.findRequiredView(source, R.id.tv_manage_org_person, "method 'redirectToManageOrgAndPerson'");
    manageOrgPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToManageOrgAndPerson(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_partner, "method 'redirectToManagePartner'");
    managePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToManagePartner(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyManagerActivity target = this.target;
    // Clearing target first makes any second call throw before it touches the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    manageOrgPersonView.setOnClickListener(null);
    manageOrgPersonView = null;
    managePartnerView.setOnClickListener(null);
    managePartnerView = null;
  }
}
