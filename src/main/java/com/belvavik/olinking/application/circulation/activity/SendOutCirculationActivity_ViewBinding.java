/*
 * Connects a SendOutCirculationActivity to its layout: it stores nine views in activity fields and
 * wires six clickable views to two activity methods. The send button, the object selector, the
 * settings row and the add-attachment row all call selectCirculationObject, while the
 * create-webview area and the edit button call onBtnClick, each receiving the clicked view as its
 * argument. Every clickable view is also kept in a private field so that unbind, after nulling the
 * activity fields, can remove its listener.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;

public class SendOutCirculationActivity_ViewBinding implements Unbinder {
    private SendOutCirculationActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners; three of them have no
     * activity field.
     */
    private View view7f0900e1;
    private View view7f0905af;
    private View view7f0900c7;
    private View view7f090648;
    private View view7f09013c;
    private View view7f0905a5;

    @UiThread
    public SendOutCirculationActivity_ViewBinding(SendOutCirculationActivity target) {
        // Binds against the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendOutCirculationActivity_ViewBinding(final SendOutCirculationActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TitleView.class);
        // A missing or wrongly typed view throws at bind time with a message naming the field and
        // method that needed it.
        View view = Utils.findRequiredView(source, R.id.btn_send_out_circulation, "field 'btnSendOutCirculation' and method 'selectCirculationObject'");
        target.btnSendOutCirculation = Utils.castView(view, R.id.btn_send_out_circulation, "field 'btnSendOutCirculation'", Button.class);
        view7f0900e1 = view;
        // The debouncing listener ignores clicks that follow too quickly, so a fast double tap on
        // send reaches selectCirculationObject once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
        target.tvSendOutCirculationObject = Utils.findRequiredViewAsType(source, R.id.tv_send_out_circulation_object, "field 'tvSendOutCirculationObject'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
        View view1 = Utils.findRequiredView(source, R.id.rl_create_webview, "field 'rl_create_webview' and method 'onBtnClick'");
        target.rl_create_webview = Utils.castView(view1, R.id.rl_create_webview, "field 'rl_create_webview'", RelativeLayout.class);
        view7f0905af = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.ll_web_view_loading = Utils.findRequiredViewAsType(source, R.id.ll_web_view_loading, "field 'll_web_view_loading'", LinearLayout.class);
        target.ll_web_view_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_web_view_load_failed, "field 'll_web_view_load_failed'", LinearLayout.class);
        // btn_edit shares onBtnClick with rl_create_webview.
        View view2 = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onBtnClick'");
        target.btn_edit = Utils.castView(view2, R.id.btn_edit, "field 'btn_edit'", Button.class);
        view7f0900c7 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // view2 is reused for the next three views, which are bound for clicks only and get no
        // activity field; each is saved in its own field before view2 is reassigned.
        view2 = Utils.findRequiredView(source, R.id.select_send_out_circulation_object, "method 'selectCirculationObject'");
        view7f090648 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.circulation_setting, "method 'selectCirculationObject'");
        view7f09013c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.rl_add_attachment, "method 'selectCirculationObject'");
        view7f0905a5 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendOutCirculationActivity target = this.target;
        // Target is cleared first, so a repeated unbind throws instead of touching views a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.btnSendOutCirculation = null;
        target.etTheme = null;
        target.tvSendOutCirculationObject = null;
        target.mWebView = null;
        target.rl_create_webview = null;
        target.ll_web_view_loading = null;
        target.ll_web_view_load_failed = null;
        target.btn_edit = null;

        // Detaching all six listeners drops the anonymous classes' references to the activity, so
        // a view that outlives it no longer points at it.
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f0905af.setOnClickListener(null);
        view7f0905af = null;
        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
        view7f090648.setOnClickListener(null);
        view7f090648 = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f0905a5.setOnClickListener(null);
        view7f0905a5 = null;
    }
}
