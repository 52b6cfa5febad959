package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

/**
 * Connects AddCooperativePartnerActivity's annotated fields to views in a layout and sends clicks
 * on six views to its onBtnClick; unbind undoes both. The constructor must run after the layout is
 * set, since every lookup is required and fails if an id is missing. The View fields keep the
 * clickable views so unbind can detach their listeners.
 */
public class AddCooperativePartnerActivity_ViewBinding implements Unbinder {

    private AddCooperativePartnerActivity target;

    private View cooperativeTypeView;
    private View visibleRangeView;
    private View applyDiscribeView;
    private View submitView;
    private View empView;
    private View orgView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    public AddCooperativePartnerActivity_ViewBinding(AddCooperativePartnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCooperativePartnerActivity_ViewBinding(final AddCooperativePartnerActivity target, View source) {
        this.target = target;

        // The description string is what the lookup error names when the id is absent from the
        // layout.
        target.siv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.siv_enterprise_name, "field 'siv_enterprise_name'", SimpleItemView.class);
        View view = Utils.findRequiredView(source, R.id.siv_cooperative_type, "field 'siv_cooperative_type' and method 'onBtnClick'");
        target.siv_cooperative_type = Utils.castView(view, R.id.siv_cooperative_type, "field 'siv_cooperative_type'", SimpleItemView.class);
        cooperativeTypeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
        // onBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_visible_range, "field 'siv_visible_range' and method 'onBtnClick'");
        target.siv_visible_range = Utils.castView(view, R.id.siv_visible_range, "field 'siv_visible_range'", SimpleItemView.class);
        visibleRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        // The description field also takes clicks, which reach onBtnClick even though no case
        // there handles its id.
        view = Utils.findRequiredView(source, R.id.et_apply_discribe, "field 'et_apply_discribe' and method 'onBtnClick'");
        target.et_apply_discribe = Utils.castView(view, R.id.et_apply_discribe, "field 'et_apply_discribe'", EditText.class);
        applyDiscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        target.ll_emp_org = Utils.findRequiredViewAsType(source, R.id.ll_emp_org, "field 'll_emp_org'", LinearLayout.class);
        target.tv_emp_name = Utils.findRequiredViewAsType(source, R.id.tv_emp_name, "field 'tv_emp_name'", TextView.class);
        target.tv_org_name = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tv_org_name'", TextView.class);
        // Submit, the employee row and the organization row have no field, only the click binding,
        // so just the View is kept.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_emp, "method 'onBtnClick'");
        empView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_org, "method 'onBtnClick'");
        orgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddCooperativePartnerActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.siv_enterprise_name = null;
        target.siv_cooperative_type = null;
        target.siv_visible_range = null;
        target.et_apply_discribe = null;
        target.ll_emp_org = null;
        target.tv_emp_name = null;
        target.tv_org_name = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        cooperativeTypeView.setOnClickListener(null);
        cooperativeTypeView = null;
        visibleRangeView.setOnClickListener(null);
        visibleRangeView = null;
        applyDiscribeView.setOnClickListener(null);
        applyDiscribeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        empView.setOnClickListener(null);
        empView = null;
        orgView.setOnClickListener(null);
        orgView = null;
    }
}
