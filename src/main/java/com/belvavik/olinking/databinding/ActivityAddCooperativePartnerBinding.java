/*
 * Binds the activity_add_cooperative_partner layout, giving direct access to eleven required
 * views. These are a submit Button, an EditText, a LinearLayout, two RelativeLayouts, three
 * SimpleItemView rows, two TextViews and a TitleView. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and calls the private constructor only when all
 * eleven are found. The first absent ID ends the lookup with a NullPointerException carrying that
 * ID's resource name. The root itself is cast to LinearLayout and is not one of the eleven
 * looked-up views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAddCooperativePartnerBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etApplyDiscribe;

  /**
   * A separate LinearLayout found beneath the root, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final LinearLayout llEmpOrg;

  @NonNull
  public final RelativeLayout rlEmp;

  @NonNull
  public final RelativeLayout rlOrg;

  @NonNull
  public final SimpleItemView sivCooperativeType;

  @NonNull
  public final SimpleItemView sivEnterpriseName;

  @NonNull
  public final SimpleItemView sivVisibleRange;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TitleView tvTitle;

  /**
   * Private, so every instance comes from bind, and callers get references only after all lookups
   * succeed.
   */
  private ActivityAddCooperativePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etApplyDiscribe, @NonNull LinearLayout llEmpOrg,
      @NonNull RelativeLayout rlEmp, @NonNull RelativeLayout rlOrg,
      @NonNull SimpleItemView sivCooperativeType, @NonNull SimpleItemView sivEnterpriseName,
      @NonNull SimpleItemView sivVisibleRange, @NonNull TextView tvEmpName,
      @NonNull TextView tvOrgName, @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etApplyDiscribe = etApplyDiscribe;
    this.llEmpOrg = llEmpOrg;
    this.rlEmp = rlEmp;
    this.rlOrg = rlOrg;
    this.sivCooperativeType = sivCooperativeType;
    this.sivEnterpriseName = sivEnterpriseName;
    this.sivVisibleRange = sivVisibleRange;
    this.tvEmpName = tvEmpName;
    this.tvOrgName = tvOrgName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCooperativePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCooperativePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout root that bind expects.
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_add_cooperative_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCooperativePartnerBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null. For example, if btn_submit through rl_org are found
    // but siv_cooperative_type is not, the remaining five lookups are skipped and the message
    // names siv_cooperative_type.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_apply_discribe;
      EditText etApplyDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (etApplyDiscribe == null) {
        break missingId;
      }

      id = R.id.ll_emp_org;
      LinearLayout llEmpOrg = ViewBindings.findChildViewById(rootView, id);
      if (llEmpOrg == null) {
        break missingId;
      }

      id = R.id.rl_emp;
      RelativeLayout rlEmp = ViewBindings.findChildViewById(rootView, id);
      if (rlEmp == null) {
        break missingId;
      }

      id = R.id.rl_org;
      RelativeLayout rlOrg = ViewBindings.findChildViewById(rootView, id);
      if (rlOrg == null) {
        break missingId;
      }

      id = R.id.siv_cooperative_type;
      SimpleItemView sivCooperativeType = ViewBindings.findChildViewById(rootView, id);
      if (sivCooperativeType == null) {
        break missingId;
      }

      id = R.id.siv_enterprise_name;
      SimpleItemView sivEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (sivEnterpriseName == null) {
        break missingId;
      }

      id = R.id.siv_visible_range;
      SimpleItemView sivVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (sivVisibleRange == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // Last lookup; passing it means all eleven children were found.
      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityAddCooperativePartnerBinding((LinearLayout) rootView, btnSubmit,
          etApplyDiscribe, llEmpOrg, rlEmp, rlOrg, sivCooperativeType, sivEnterpriseName,
          sivVisibleRange, tvEmpName, tvOrgName, tvTitle);
    }
    // id still holds the failing ID, which getResourceName converts to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
