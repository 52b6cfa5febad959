package com.belvavik.olinking.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.stubserver.Store;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Logs in as a user does: launcher, accept the terms, account and password, tap login. */
public final class Login {
    private Login() {
    }

    /** Returns the MainActivity that the app opened after the login (the app pointed at the replacement first). */
    public static Activity asUser(String account, String password) throws Exception {
        AppHost.pointAppAtServer();
        Activity splash = AppHost.launch();
        Activity login = AppHost.start(waitStarted(splash));
        acceptTerms();
        ((InputBlankView) login.findViewById(R.id.ibv_account_login)).getEt_input().setText(account);
        ((InputBlankView) login.findViewById(R.id.ibv_psw_login)).getEt_input().setText(password);
        agreeToTerms(login);
        AppHost.tap(login.findViewById(R.id.btn_login));
        return AppHost.start(waitStarted(login));
    }

    /** Ticks the agreement on the login screen (tapping its row) unless it is ticked already. */
    public static void agreeToTerms(Activity login) {
        if (!((CompoundButton) login.findViewById(R.id.cb_protocol)).isChecked()) {
            AppHost.tap(login.findViewById(R.id.protocol_ll));
        }
    }

    /** Taps "agree" in the consent dialog if it is showing. */
    public static void acceptTerms() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.agree);
        if (agree != null) {
            AppHost.tap(agree);
        }
    }

    /** Waits (up to 15 s) for the next activity that the given one starts. */
    public static Intent waitStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> next[0] != null || (next[0] = AppHost.nextStarted(from)) != null, 15000);
        if (next[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen; toast: "
                    + ShadowToast.getTextOfLatestToast() + "; the app's error reports: "
                    + AppHost.server().store.where("errorReports", r -> true));
        }
        return next[0];
    }

    /** Passes the machine check page that a "get code" tap opens, as a person sliding it does (its JS bridge). */
    public static void passCaptcha(WebView web) {
        ReflectionHelpers.callInstanceMethod(shadowOf(web).getJavascriptInterface("jsBridge"), "getData",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"r-1\"}"));
        AppHost.idle();
    }

    /** Taps "get code" in the code field with this id, then passes the machine check if the screen shows one. */
    public static void getCode(Activity a, int field) throws InterruptedException {
        AppHost.tap(a.findViewById(field).findViewById(R.id.cusview_tv_get_checkcode));
        WebView check = a.findViewById(R.id.webview);
        if (check != null) {
            AppHost.run(200); // the page opens 100 ms after the tap
            passCaptcha(check);
        }
    }

    /** Waits until the replacement has sent an SMS code to the phone. */
    public static boolean smsSent(String phone) throws Exception {
        Store store = AppHost.server().store;
        Map<String, String> sent = ReflectionHelpers.getField(store, "smsCodes");
        return AppHost.runUntil(() -> {
            synchronized (store) {
                return sent.containsKey(phone);
            }
        }, 15000);
    }
}
