/*
 * Connects the activity's view fields to views in its layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and stores it on the
 * target; the lookup fails if a view is missing or of the wrong type. The add-row text, disable
 * button and executive row also get debounced click listeners that all call
 * target.clickOnDisableEmp. Those three views are kept in fields so unbind can detach their
 * listeners after nulling every target field.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public class EditEmployeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditEmployeeInfoActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View mAddView;

  private View mDisableEmpView;

  private View executiveLlView;

  public EditEmployeeInfoActivity_ViewBinding(EditEmployeeInfoActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditEmployeeInfoActivity_ViewBinding(final EditEmployeeInfoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_edit_employee_info, "field 'mTitle'", TitleView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'mAvatar'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", SimpleItemView.class);
    target.mJobNo = Utils.findRequiredViewAsType(source, R.id.et_job_number, "field 'mJobNo'", EditText.class);
    View view;
    // Clickable views use findRequiredView followed by castView, so the plain View can be stored
    // for unbinding; the description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_add_org_and_position, "field 'mAdd' and method 'clickOnDisableEmp'");
    target.mAdd = Utils.castView(view, R.id.tv_add_org_and_position, "field 'mAdd'", TextView.class);
    mAddView = view;
    // Debounced so a rapid repeat tap is ignored; all three listeners call the same method, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDisableEmp(p0);
      }
    });
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNum'", EditText.class);
    target.mJobPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_job_phone_number, "field 'mJobPhoneNum'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_disable_emp, "field 'mDisableEmp' and method 'clickOnDisableEmp'");
    target.mDisableEmp = Utils.castView(view, R.id.btn_disable_emp, "field 'mDisableEmp'", Button.class);
    mDisableEmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDisableEmp(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll_view, "field 'mLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dep_pos, "field 'mRecyclerView'", RecyclerView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSex'", ImageView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat_account, "field 'mWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.executive_ll, "field 'executive_ll' and method 'clickOnDisableEmp'");
    target.executive_ll = Utils.castView(view, R.id.executive_ll, "field 'executive_ll'", LinearLayout.class);
    executiveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDisableEmp(p0);
      }
    });
    target.executive_mode = Utils.findRequiredViewAsType(source, R.id.executive_mode, "field 'executive_mode'", SwitchButton.class);
    target.rlIsMenager = Utils.findRequiredViewAsType(source, R.id.rl_is_menager, "field 'rlIsMenager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditEmployeeInfoActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mTitle = null;
    target.mAvatar = null;
    target.mName = null;
    target.mCompanyName = null;
    target.mJobNo = null;
    target.mAdd = null;
    target.mPhoneNum = null;
    target.mJobPhoneNum = null;
    target.mEmail = null;
    target.mDisableEmp = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.mSex = null;
    target.mWechat = null;
    target.executive_ll = null;
    target.executive_mode = null;
    target.rlIsMenager = null;

    // Removing the listeners stops these views from referencing the binding and, through it, the
    // activity.
    mAddView.setOnClickListener(null);
    mAddView = null;
    mDisableEmpView.setOnClickListener(null);
    mDisableEmpView = null;
    executiveLlView.setOnClickListener(null);
    executiveLlView = null;
  }
}
