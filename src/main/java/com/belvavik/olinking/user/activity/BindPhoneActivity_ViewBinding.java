/*
 * Binds the views of BindPhoneActivity's layout into the activity's fields and routes taps on the
 * next button to clickOnNext. The constructor looks up each required view under a root view.
 * unbind later clears those fields and the listener, and refuses a second call.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

public class BindPhoneActivity_ViewBinding implements Unbinder {

    private BindPhoneActivity target;
    private View btnNextView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(activity, activity.getWindow()
                .getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View view) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // missing from the layout or the view has another type.
        target.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TitleView.class);
        target.loginPsw = Utils.findRequiredViewAsType(view, R.id.ibv_login_psw, "field 'loginPsw'", InputBlankView.class);
        target.newNumber = Utils.findRequiredViewAsType(view, R.id.ibv_new_number, "field 'newNumber'", InputBlankView.class);
        target.checkcode = Utils.findRequiredViewAsType(view, R.id.ibv_checkcode, "field 'checkcode'", InputBlankView.class);
        // The next button is both the checkBox field and the click target, so it is found once and
        // then cast. Its view is kept so unbind can remove the listener.
        View btnNext = Utils.findRequiredView(view, R.id.btn_next, "field 'checkBox' and method 'clickOnNext'");
        target.checkBox = Utils.castView(btnNext, R.id.btn_next, "field 'checkBox'", SingleClickButton.class);
        btnNextView = btnNext;
        // The debouncing listener ignores taps that arrive before it re-enables itself on the main
        // thread, so a quick double tap calls clickOnNext once.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnNext(p0);
            }
        });
        target.ivStep2 = Utils.findRequiredViewAsType(view, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
        target.lineStep2 = Utils.findRequiredView(view, R.id.line_step2, "field 'lineStep2'");
        target.tvStep2 = Utils.findRequiredViewAsType(view, R.id.tv_step2, "field 'tvStep2'", TextView.class);
        target.layoutAreaCode = Utils.findRequiredViewAsType(view, R.id.layout_area_code, "field 'layoutAreaCode'", LinearLayout.class);
        target.tvCountry = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.ivStep3 = Utils.findRequiredViewAsType(view, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
        target.tvStep3 = Utils.findRequiredViewAsType(view, R.id.tv_step3, "field 'tvStep3'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.loginPsw = null;
        target.newNumber = null;
        target.checkcode = null;
        target.checkBox = null;
        target.ivStep2 = null;
        target.lineStep2 = null;
        target.tvStep2 = null;
        target.layoutAreaCode = null;
        target.tvCountry = null;
        target.ivStep3 = null;
        target.tvStep3 = null;
        target.webview = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
