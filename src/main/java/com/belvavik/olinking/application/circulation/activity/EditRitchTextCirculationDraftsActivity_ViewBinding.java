/*
 * Connects an EditRitchTextCirculationDraftsActivity to the views of its layout and later
 * disconnects them. The constructor looks up ten views by id in the given source view, casts each
 * to its expected type and stores it in a field of the activity; unbind sets those same fields
 * back to null. Binding must happen after the activity's content view is set, and unbind can run
 * only once per binding.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;

public class EditRitchTextCirculationDraftsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
     * call is detected.
     */
    private EditRitchTextCirculationDraftsActivity target;

    @UiThread
    public EditRitchTextCirculationDraftsActivity_ViewBinding(EditRitchTextCirculationDraftsActivity target) {
        // Uses the window's decor view as the search root, so any view id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditRitchTextCirculationDraftsActivity_ViewBinding(EditRitchTextCirculationDraftsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type, so a layout change that drops one of these views fails at bind time instead of
        // leaving a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TitleView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
        target.btn_refresh_web = Utils.findRequiredViewAsType(source, R.id.btn_refresh_web, "field 'btn_refresh_web'", Button.class);
        target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_web_view_loading, "field 'll_loading_view'", LinearLayout.class);
        target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
        target.btn_get_html = Utils.findRequiredViewAsType(source, R.id.btn_get_html, "field 'btn_get_html'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditRitchTextCirculationDraftsActivity target = this.target;
        // Because target is cleared before the fields, a repeated call always ends here with the
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mWebView = null;
        target.rl_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.rl_webview = null;
        target.btn_refresh_web = null;
        target.ll_loading_view = null;
        target.tv_loading = null;
        target.btn_get_html = null;
    }
}
