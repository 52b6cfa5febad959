/*
 * Connects DraftCirculationActivity to its layout. Thirteen views are found by id, cast, and
 * stored in the activity's fields. Six views get debouncing click listeners. Two of them (the edit
 * button and the rl_create_webview container) forward to onBtnClick. The other four forward to
 * selectCirculationObject, so each handler must tell its callers apart by the view it is given.
 * One of those four has no field and is reachable only through view2131296324. unbind nulls the
 * fields, then detaches all six listeners through the saved views, and it throws if called twice.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public class DraftCirculationActivity_ViewBinding implements Unbinder {
    private DraftCirculationActivity target;

    /**
     * These six fields hold the clickable views so that unbind can remove their listeners,
     * including the one view that has no field in the activity.
     */
    private View view2131296362;
    private View view2131296397;
    private View view2131296543;
    private View view2131297242;
    private View view2131296359;
    private View view2131296324;

    public DraftCirculationActivity_ViewBinding(DraftCirculationActivity target) {
        // The decor view is the search root, so this constructor only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public DraftCirculationActivity_ViewBinding(final DraftCirculationActivity target, View source) {
        this.target = target;

        View view;
        // The title is taken from R.id.tv_title, so the layout for this screen must use that id
        // for the TitleView.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TitleView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
        target.ll_web_view_loading = Utils.findRequiredViewAsType(source, R.id.ll_web_view_loading, "field 'll_web_view_loading'", LinearLayout.class);
        target.btn_get_html = Utils.findRequiredViewAsType(source, R.id.btn_get_html, "field 'btn_get_html'", Button.class);
        // A required lookup throws an exception quoting this description if the id is absent, and
        // castView throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onBtnClick'");
        target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // The field keeps the name circulationSettin, so the activity's field must use the same
        // spelling.
        view = Utils.findRequiredView(source, R.id.circulation_setting, "field 'circulationSettin' and method 'selectCirculationObject'");
        target.circulationSettin = Utils.castView(view, R.id.circulation_setting, "field 'circulationSettin'", SimpleItemView.class);
        view2131296397 = view;
        // A click on the settings item goes to selectCirculationObject, which also handles the
        // send button, the add-attachment text and the select-object view, so that method must
        // branch on the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_out_circulation, "field 'btnSendOutCirculation' and method 'selectCirculationObject'");
        target.btnSendOutCirculation = Utils.castView(view, R.id.btn_send_out_circulation, "field 'btnSendOutCirculation'", Button.class);
        view2131296359 = view;
        // The send-out button reaches selectCirculationObject, the same handler as the settings
        // item, and is not handled by onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        target.ll_web_view_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_web_view_load_failed, "field 'll_web_view_load_failed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'tvAddAttachment' and method 'selectCirculationObject'");
        target.tvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'tvAddAttachment'", TextView.class);
        view2131297242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
        target.et_theme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'et_theme'", EditText.class);
        target.tv_send_out_circulation_object = Utils.findRequiredViewAsType(source, R.id.tv_send_out_circulation_object, "field 'tv_send_out_circulation_object'", TextView.class);
        // The container rl_create_webview is made clickable and shares onBtnClick with btn_edit,
        // so onBtnClick must branch on the view it receives.
        view = Utils.findRequiredView(source, R.id.rl_create_webview, "field 'rl_create_webview' and method 'onBtnClick'");
        target.rl_create_webview = Utils.castView(view, R.id.rl_create_webview, "field 'rl_create_webview'", RelativeLayout.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // rl_create_webview2 gets no listener, only a field.
        target.rl_create_webview2 = Utils.findRequiredViewAsType(source, R.id.rl_create_webview2, "field 'rl_create_webview2'", RelativeLayout.class);
        // Only a click source is bound here. The description names just the method, and no field
        // in the activity receives this view.
        view = Utils.findRequiredView(source, R.id.select_send_out_circulation_object, "method 'selectCirculationObject'");
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCirculationObject(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DraftCirculationActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than touching views a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the thirteen field-backed views are nulled, and the select-object view is handled
        // below through its saved reference.
        target.titleView = null;
        target.mWebView = null;
        target.ll_web_view_loading = null;
        target.btn_get_html = null;
        target.btn_edit = null;
        target.circulationSettin = null;
        target.btnSendOutCirculation = null;
        target.ll_web_view_load_failed = null;
        target.tvAddAttachment = null;
        target.et_theme = null;
        target.tv_send_out_circulation_object = null;
        target.rl_create_webview = null;
        target.rl_create_webview2 = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null, and one of these views has no field at all.
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
    }
}
