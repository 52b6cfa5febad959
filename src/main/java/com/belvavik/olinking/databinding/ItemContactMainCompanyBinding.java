/*
 * Wraps the item_contact_main_company layout, a LinearLayout root whose eight bound children
 * include a manage button, a check box, a logo portrait, an expand icon, a LinearLayout container
 * and three text views. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind resolves the children in a fixed order and only then constructs the binding, so
 * every field is non-null. If any child is absent it throws, naming the first missing ID.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemContactMainCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManage;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final PortraitView ivCompanyLogo;

  @NonNull
  public final ImageView ivSpreadMore;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvOrgPerson;

  @NonNull
  public final TextView tvPartner;

  /**
   * Private, so only bind creates instances, passing the looked-up views in the same order as the
   * fields.
   */
  private ItemContactMainCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button btnManage,
      @NonNull CheckBox cbCheck, @NonNull PortraitView ivCompanyLogo,
      @NonNull ImageView ivSpreadMore, @NonNull LinearLayout layoutMore,
      @NonNull TextView tvCompanyName, @NonNull TextView tvOrgPerson,
      @NonNull TextView tvPartner) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.cbCheck = cbCheck;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivSpreadMore = ivSpreadMore;
    this.layoutMore = layoutMore;
    this.tvCompanyName = tvCompanyName;
    this.tvOrgPerson = tvOrgPerson;
    this.tvPartner = tvPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMainCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMainCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params and attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.item_contact_main_company, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMainCompanyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so once the block is left early it names the missing view.
    // For example, if btn_manage and cb_check are found but iv_company_logo is not, id is
    // R.id.iv_company_logo and the remaining five lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_manage;
      Button btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      PortraitView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_spread_more;
      ImageView ivSpreadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSpreadMore == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_org_person;
      TextView tvOrgPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPerson == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemContactMainCompanyBinding((LinearLayout) rootView, btnManage, cbCheck,
          ivCompanyLogo, ivSpreadMore, layoutMore, tvCompanyName, tvOrgPerson, tvPartner);
    }
    // The failing id is turned into its full resource name, for example
    // package:id/iv_company_logo, and included in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
