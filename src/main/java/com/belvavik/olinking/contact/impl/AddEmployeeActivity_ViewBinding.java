/*
 * Links AddEmployeeActivity's layout views to its fields and sends taps on seven views to its
 * handler methods, then undoes this in unbind. The constructor must run after the activity's
 * content view is set, because each lookup is required and throws when a view id is missing. Views
 * with a click handler are kept in private fields so unbind can detach their listeners; a second
 * unbind throws.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public class AddEmployeeActivity_ViewBinding implements Unbinder {
    private AddEmployeeActivity target;

    public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
        // Binds against the window's decor view, so the search covers the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public AddEmployeeActivity_ViewBinding(final AddEmployeeActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_add_employee, "field 'mTitle'", TitleView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mRgSex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'mRgSex'", RadioGroup.class);
        target.mEtJobNum = Utils.findRequiredViewAsType(source, R.id.et_job_number, "field 'mEtJobNum'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhone'", EditText.class);
        target.mEtJobPhone = Utils.findRequiredViewAsType(source, R.id.et_job_phone_number, "field 'mEtJobPhone'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, and its description names both,
        // so an error for a missing view lists each use.
        view = Utils.findRequiredView(source, R.id.layout_choose_dept, "field 'mLayoutDept' and method 'chooseDept'");
        target.mLayoutDept = Utils.castView(view, R.id.layout_choose_dept, "field 'mLayoutDept'", SimpleItemView.class);
        chooseDeptView = view;
        // DebouncingOnClickListener ignores a tap that follows another too closely, so a double
        // tap does not start two picker screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseDept(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'mLayoutPosition' and method 'choosePosition'");
        target.mLayoutPosition = Utils.castView(view, R.id.layout_position, "field 'mLayoutPosition'", SimpleItemView.class);
        choosePositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePosition(p0);
            }
        });
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll_view, "field 'mLayout'", LinearLayout.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat_account, "field 'mWechat'", EditText.class);
        target.mCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.executive_ll, "field 'executive_ll' and method 'changeExecutive'");
        target.executive_ll = Utils.castView(view, R.id.executive_ll, "field 'executive_ll'", LinearLayout.class);
        changeExecutiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeExecutive(p0);
            }
        });
        target.executive_mode = Utils.findRequiredViewAsType(source, R.id.executive_mode, "field 'executive_mode'", SwitchButton.class);
        // This view and the others bound below it with "method" descriptions are looked up only
        // for a click handler and get no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_add_org_and_position, "method 'addOrgAndPosition'");
        addOrgAndPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrgAndPosition(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onAddEmployeeEvent'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEmployeeEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonebook, "method 'redirectToPhonebook'");
        phonebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redirectToPhonebook(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_area_code, "method 'redirectToCountry'");
        countryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redirectToCountry(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEmployeeActivity target = this.target;
        // Clearing target first makes a second unbind fail here, before any field is touched
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbind.
        target.mTitle = null;
        target.mEtName = null;
        target.mRgSex = null;
        target.mEtJobNum = null;
        target.mEtPhone = null;
        target.mEtJobPhone = null;
        target.mEtEmail = null;
        target.mLayoutDept = null;
        target.mLayoutPosition = null;
        target.mLayout = null;
        target.mWechat = null;
        target.mCountry = null;
        target.executive_ll = null;
        target.executive_mode = null;

        // Listeners are removed before the references are dropped, so a tap after unbind cannot
        // call into the activity.
        chooseDeptView.setOnClickListener(null);
        chooseDeptView = null;
        choosePositionView.setOnClickListener(null);
        choosePositionView = null;
        changeExecutiveView.setOnClickListener(null);
        changeExecutiveView = null;
        addOrgAndPositionView.setOnClickListener(null);
        addOrgAndPositionView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        phonebookView.setOnClickListener(null);
        phonebookView = null;
        countryView.setOnClickListener(null);
        countryView = null;
    }

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View chooseDeptView;
    private View choosePositionView;
    private View changeExecutiveView;
    private View addOrgAndPositionView;
    private View confirmView;
    private View phonebookView;
    private View countryView;
}
