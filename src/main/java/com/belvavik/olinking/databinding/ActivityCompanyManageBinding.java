/*
 * Holds typed references to the children of the activity_company_manage layout: a LinearLayout
 * root with a TitleView and two TextViews. The inflate overloads create that tree and pass it to
 * bind. bind looks up the three children by id in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityCompanyManageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TitleView titleCompanyManage;

  public final TextView tvManageOrgPerson;

  public final TextView tvManagePartner;

  private ActivityCompanyManageBinding(LinearLayout rootView, TitleView titleCompanyManage,
      TextView tvManageOrgPerson, TextView tvManagePartner) {
    this.rootView = rootView;
    this.titleCompanyManage = titleCompanyManage;
    this.tvManageOrgPerson = tvManageOrgPerson;
    this.tvManagePartner = tvManagePartner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() where it is needed.
   */
  public static ActivityCompanyManageBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  public static ActivityCompanyManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that root is the layout's own root, which bind needs. attachToParent
    // may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompanyManageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If title_company_manage is absent, the message names it even when both text views are
      // missing too, because its check runs first.
      id = R.id.title_company_manage;
      TitleView titleCompanyManage = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanyManage == null) {
        break missingId;
      }

      id = R.id.tv_manage_org_person;
      TextView tvManageOrgPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvManageOrgPerson == null) {
        break missingId;
      }

      id = R.id.tv_manage_partner;
      TextView tvManagePartner = ViewBindings.findChildViewById(rootView, id);
      if (tvManagePartner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityCompanyManageBinding((LinearLayout) rootView, titleCompanyManage,
          tvManageOrgPerson, tvManagePartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
