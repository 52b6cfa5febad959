/*
 * Binds the reset activity's views and click handlers for Butter Knife. The constructor looks up
 * each annotated view in the given root, casts it to the field's type and stores it on the target.
 * It also wires the Next and country views to clickSure and clickOnCountry. unbind undoes this
 * once, clearing the fields and the two listeners.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

public class ResetApprovalPswActivity_ViewBinding implements Unbinder {
    private ResetApprovalPswActivity target;

    private View btnNextView;
    private View tvCountryView;

    public ResetApprovalPswActivity_ViewBinding(ResetApprovalPswActivity target) {
        // The window's decor view is the root, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetApprovalPswActivity_ViewBinding(ResetApprovalPswActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type. The quoted
        // field name goes into the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
        target.vPhoneStep1 = Utils.findRequiredViewAsType(source, R.id.ibv_phone_step1, "field 'vPhoneStep1'",
                InputBlankView.class);
        target.vCheckcodeStep1 = Utils.findRequiredViewAsType(source, R.id.ibv_checkcode_step1, "field 'vCheckcodeStep1'",
                InputBlankView.class);
        target.vNewPswStep2 = Utils.findRequiredViewAsType(source, R.id.ibv_new_psw_step2, "field 'vNewPswStep2'",
                InputBlankView.class);
        target.vConfirmPswStep2 = Utils.findRequiredViewAsType(source, R.id.ibv_confirm_psw_step2, "field 'vConfirmPswStep2'",
                InputBlankView.class);
        View btnNextView = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextButton' and method 'clickSure'");
        target.mNextButton = Utils.castView(btnNextView, R.id.btn_next, "field 'mNextButton'", SingleClickButton.class);
        // The view is kept so that unbind can remove its listener.
        this.btnNextView = btnNextView;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a burst of taps
        // reaches clickSure once.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSure(view);
            }
        });
        View tvCountryView = Utils.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'clickOnCountry'");
        target.mCountry = Utils.castView(tvCountryView, R.id.tv_country, "field 'mCountry'", TextView.class);
        this.tvCountryView = tvCountryView;
        tvCountryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnCountry(view);
            }
        });
        target.vLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_area_code, "field 'vLayoutAreaCode'",
                LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        ResetApprovalPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.vPhoneStep1 = null;
        target.vCheckcodeStep1 = null;
        target.vNewPswStep2 = null;
        target.vConfirmPswStep2 = null;
        target.mNextButton = null;
        target.mCountry = null;
        target.vLayoutAreaCode = null;
        target.webview = null;

        // Removing the listeners stops the views from holding the anonymous handlers, which
        // reference the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvCountryView.setOnClickListener(null);
        tvCountryView = null;
    }
}
