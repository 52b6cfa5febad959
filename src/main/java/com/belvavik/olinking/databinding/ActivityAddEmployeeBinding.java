/*
 * Gives typed, non-null references to twenty child views of the activity_add_employee layout,
 * whose root must be a LinearLayout. Callers can inflate the layout through either inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * id in a fixed order and calls the private constructor only after all of them are found. If any
 * id is absent, no binding is built and a NullPointerException names the first missing id. The
 * object only stores references, so the views stay owned by the root's hierarchy.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAddEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etJobNumber;

  @NonNull
  public final EditText etJobPhoneNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etWechatAccount;

  @NonNull
  public final LinearLayout executiveLl;

  /**
   * Typed as SwitchButton from com.kyleduo.switchbutton, so the layout must declare that class or
   * a subclass under executive_mode. A view of another type fails with a ClassCastException in
   * bind, not with the missing-view error.
   */
  @NonNull
  public final SwitchButton executiveMode;

  @NonNull
  public final RadioGroup groupSex;

  @NonNull
  public final ImageView ivPhonebook;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final SimpleItemView layoutChooseDept;

  @NonNull
  public final SimpleItemView layoutPosition;

  @NonNull
  public final LinearLayout layoutScrollView;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TitleView titleAddEmployee;

  @NonNull
  public final TextView tvAddOrgAndPosition;

  @NonNull
  public final TextView tvCountry;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; the constructor only copies references and checks nothing itself.
   */
  private ActivityAddEmployeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etEmail, @NonNull EditText etJobNumber, @NonNull EditText etJobPhoneNumber,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber, @NonNull EditText etWechatAccount,
      @NonNull LinearLayout executiveLl, @NonNull SwitchButton executiveMode,
      @NonNull RadioGroup groupSex, @NonNull ImageView ivPhonebook, @NonNull LinearLayout layoutAreaCode,
      @NonNull SimpleItemView layoutChooseDept, @NonNull SimpleItemView layoutPosition,
      @NonNull LinearLayout layoutScrollView, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull TitleView titleAddEmployee,
      @NonNull TextView tvAddOrgAndPosition, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etEmail = etEmail;
    this.etJobNumber = etJobNumber;
    this.etJobPhoneNumber = etJobPhoneNumber;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etWechatAccount = etWechatAccount;
    this.executiveLl = executiveLl;
    this.executiveMode = executiveMode;
    this.groupSex = groupSex;
    this.ivPhonebook = ivPhonebook;
    this.layoutAreaCode = layoutAreaCode;
    this.layoutChooseDept = layoutChooseDept;
    this.layoutPosition = layoutPosition;
    this.layoutScrollView = layoutScrollView;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.titleAddEmployee = titleAddEmployee;
    this.tvAddOrgAndPosition = tvAddOrgAndPosition;
    this.tvCountry = tvCountry;
  }

  /**
   * Returns the exact LinearLayout given to bind, not a copy; it is the top of the hierarchy that
   * every public field points into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached, so the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // When parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_add_employee, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmployeeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last tried id is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. For example, if et_email is absent, id equals R.id.et_email even
    // though btn_confirm was already found.
    missingId: {
      // Lookups run in this listed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.btn_confirm;
      // findChildViewById searches rootView's descendants, and the generic result is assigned as a
      // Button. A view of another type under this id therefore throws a ClassCastException here.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.group_sex;
      RadioGroup groupSex = ViewBindings.findChildViewById(rootView, id);
      if (groupSex == null) {
        break missingId;
      }

      id = R.id.iv_phonebook;
      ImageView ivPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonebook == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.layout_choose_dept;
      SimpleItemView layoutChooseDept = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseDept == null) {
        break missingId;
      }

      id = R.id.layout_position;
      SimpleItemView layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_scroll_view;
      LinearLayout layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.title_add_employee;
      TitleView titleAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (titleAddEmployee == null) {
        break missingId;
      }

      id = R.id.tv_add_org_and_position;
      TextView tvAddOrgAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrgAndPosition == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires rootView itself to be a
      // LinearLayout, otherwise a ClassCastException is thrown even though every child was found.
      return new ActivityAddEmployeeBinding((LinearLayout) rootView, btnConfirm, etEmail,
          etJobNumber, etJobPhoneNumber, etName, etPhoneNumber, etWechatAccount, executiveLl,
          executiveMode, groupSex, ivPhonebook, layoutAreaCode, layoutChooseDept, layoutPosition,
          layoutScrollView, rbFemale, rbMale, titleAddEmployee, tvAddOrgAndPosition, tvCountry);
    }
    // getResourceName turns the numeric id into package:type/entry form, ending for example in
    // id/et_email, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled by this exception, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
