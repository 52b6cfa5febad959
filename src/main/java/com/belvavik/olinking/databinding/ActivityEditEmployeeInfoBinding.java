/*
 * Binds the edit-employee-info layout, a LinearLayout root with eighteen required children:
 * contact EditTexts, a SwitchButton, a PortraitView avatar, a RecyclerView, a TitleView, item
 * views and the button at btn_disable_emp. Either inflate overload builds the tree and hands its
 * root to bind, which resolves every child by id before calling the private constructor. A layout
 * change that drops any of these ids, or gives one an incompatible view class, makes bind throw
 * instead of returning.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityEditEmployeeInfoBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisableEmp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etJobNumber;

  @NonNull
  public final EditText etJobPhoneNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etWechatAccount;

  /**
   * This container is looked up separately from the executive_mode switch, and both ids are
   * required.
   */
  @NonNull
  public final LinearLayout executiveLl;

  /**
   * SwitchButton comes from the kyleduo switchbutton library; the view at executive_mode must be
   * that class or a subclass, since the lookup result is cast to it.
   */
  @NonNull
  public final SwitchButton executiveMode;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout layoutItems;

  @NonNull
  public final LinearLayout layoutScrollView;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final RelativeLayout rlIsMenager;

  /**
   * A plain androidx RecyclerView; this binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvDepPos;

  @NonNull
  public final TitleView titleEditEmployeeInfo;

  @NonNull
  public final TextView tvAddOrgAndPosition;

  /**
   * Typed SimpleItemView despite the tv prefix, because the view at tv_company_name has that
   * class; go by this type, not the name.
   */
  @NonNull
  public final SimpleItemView tvCompanyName;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the nineteen views in the order bind finds them; only bind calls it.
   */
  private ActivityEditEmployeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDisableEmp, @NonNull EditText etEmail, @NonNull EditText etJobNumber,
      @NonNull EditText etJobPhoneNumber, @NonNull EditText etPhoneNumber,
      @NonNull EditText etWechatAccount, @NonNull LinearLayout executiveLl,
      @NonNull SwitchButton executiveMode, @NonNull ImageView ivSex,
      @NonNull RelativeLayout layoutItems, @NonNull LinearLayout layoutScrollView,
      @NonNull PortraitView pvAvatar, @NonNull RelativeLayout rlIsMenager,
      @NonNull RecyclerView rvDepPos, @NonNull TitleView titleEditEmployeeInfo,
      @NonNull TextView tvAddOrgAndPosition, @NonNull SimpleItemView tvCompanyName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDisableEmp = btnDisableEmp;
    this.etEmail = etEmail;
    this.etJobNumber = etJobNumber;
    this.etJobPhoneNumber = etJobPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.etWechatAccount = etWechatAccount;
    this.executiveLl = executiveLl;
    this.executiveMode = executiveMode;
    this.ivSex = ivSex;
    this.layoutItems = layoutItems;
    this.layoutScrollView = layoutScrollView;
    this.pvAvatar = pvAvatar;
    this.rlIsMenager = rlIsMenager;
    this.rvDepPos = rvDepPos;
    this.titleEditEmployeeInfo = titleEditEmployeeInfo;
    this.tvAddOrgAndPosition = tvAddOrgAndPosition;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with a parent, it only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_edit_employee_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmployeeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_disable_emp;
      // Lookups search below the root and never match the root itself, so none of these ids can be
      // placed on the root view.
      Button btnDisableEmp = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableEmp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_job_number;
      EditText etJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (etJobNumber == null) {
        break missingId;
      }

      id = R.id.et_job_phone_number;
      EditText etJobPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etJobPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_wechat_account;
      EditText etWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (etWechatAccount == null) {
        break missingId;
      }

      id = R.id.executive_ll;
      LinearLayout executiveLl = ViewBindings.findChildViewById(rootView, id);
      if (executiveLl == null) {
        break missingId;
      }

      id = R.id.executive_mode;
      SwitchButton executiveMode = ViewBindings.findChildViewById(rootView, id);
      if (executiveMode == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RelativeLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_scroll_view;
      LinearLayout layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      // The id is spelled rl_is_menager, matching the field rlIsMenager; the layout must use the
      // same spelling.
      id = R.id.rl_is_menager;
      RelativeLayout rlIsMenager = ViewBindings.findChildViewById(rootView, id);
      if (rlIsMenager == null) {
        break missingId;
      }

      id = R.id.rv_dep_pos;
      RecyclerView rvDepPos = ViewBindings.findChildViewById(rootView, id);
      if (rvDepPos == null) {
        break missingId;
      }

      // title_edit_employee_info is looked up under its own id, not the plain title id that the
      // document-messages binding uses.
      id = R.id.title_edit_employee_info;
      TitleView titleEditEmployeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleEditEmployeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_org_and_position;
      TextView tvAddOrgAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrgAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      SimpleItemView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point; the cast then requires the layout's
      // root to be a LinearLayout.
      return new ActivityEditEmployeeInfoBinding((LinearLayout) rootView, btnDisableEmp, etEmail,
          etJobNumber, etJobPhoneNumber, etPhoneNumber, etWechatAccount, executiveLl, executiveMode,
          ivSex, layoutItems, layoutScrollView, pvAvatar, rlIsMenager, rvDepPos,
          titleEditEmployeeInfo, tvAddOrgAndPosition, tvCompanyName, tvName);
    }
    // The name comes from the last id assigned; for example, a layout lacking only tv_name ends
    // the message with package:id/tv_name, after seventeen successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
