package com.belvavik.olinking.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.login.impl.ForgetPasswordActivity;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.login.impl.ModifyInitialPswActivity;
import com.belvavik.olinking.login.impl.OneKeyLoginActivity;
import com.belvavik.olinking.login.impl.RegisterAccountActivity;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.URL;
import java.util.Scanner;

/** Start and login jobs, each from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    @After
    public void end() {
        MainActivity.stopTimer();
    }

    /**
     * Start from the launcher to Main; a second start restores the session and skips the login. A session
     * the server has ended signs out as an invalid login (E17060; E01001 means "enterprise name exists" to the app).
     */
    @Test
    public void startRestoresTheSession() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue(main instanceof MainActivity);
        Activity splash = AppHost.launch();
        assertEquals(MainActivity.class.getName(), Login.waitStarted(splash).getComponent().getClassName());
        AppHost.server().store.dropTokens("10001");
        Intent[] out = new Intent[1]; // the next screen (intents without one, e.g. a share, are passed over)
        assertTrue(AppHost.runUntil(() -> out[0] != null && out[0].getComponent() != null
                || (out[0] = AppHost.nextStarted(main)) != null && out[0].getComponent() != null, 20000));
        assertEquals(LoginActivity.class.getName(), out[0].getComponent().getClassName());
        assertEquals("E17060", out[0].getStringExtra("resultCode"));
    }

    /** The first start asks for consent; agreeing stores it and the next start asks no more. */
    @Test
    public void consentIsAskedOnce() throws Exception {
        AppHost.pointAppAtServer();
        Activity login = AppHost.start(Login.waitStarted(AppHost.launch()));
        assertTrue(login instanceof LoginActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Login.acceptTerms();
        assertTrue(!dialog.isShowing() && SPUtils.getBool(login, "purview", false));
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.start(new Intent(login, LoginActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** Account and password log in and store the session; a wrong password shows the server's message. */
    @Test
    public void passwordLogin() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "lina");
        type(login, R.id.ibv_psw_login, "Wrong1234");
        Login.agreeToTerms(login);
        AppHost.tap(login.findViewById(R.id.btn_login));
        assertTrue(AppHost.runUntil(() -> onScreen(login, "Wrong account or password") != null, 15000));
        assertNull(AppHost.nextStarted(login));
        View message = onScreen(login, "Wrong account or password");
        View confirm = message.getRootView().findViewById(R.id.positiveButton);
        int[] at = new int[2], below = new int[2];
        message.getLocationInWindow(at);
        confirm.getLocationInWindow(below);
        assertTrue("Confirm stands below the message", below[1] >= at[1] + message.getHeight());
        AppHost.tap(confirm);
        AppHost.run(1100);
        type(login, R.id.ibv_psw_login, "Test1234");
        AppHost.tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), Login.waitStarted(login).getComponent().getClassName());
        // the session is stored on a background thread
        assertTrue(AppHost.runUntil(() -> "10002".equals(SPUtils.getString(login, "user_id")), 10000));
        assertNotNull(SPUtils.getString(login, "token"));
    }

    /** The login's rule: the fifth wrong password asks for the picture code, and a wrong code sends nothing. */
    @Test
    public void fiveFailuresAskForThePictureCode() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "wangfang");
        type(login, R.id.ibv_psw_login, "Wrong1234");
        Login.agreeToTerms(login);
        for (int i = 0; i < 5; i++) {
            AppHost.tap(login.findViewById(R.id.btn_login));
            AppHost.run(1200);
        }
        String reinput = login.getResources().getStringArray(R.array.fail_out_of_limitation)[1];
        assertTrue(AppHost.runUntil(() -> onScreen(login, reinput) != null, 15000));
        AppHost.tap(onScreen(login, reinput));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ibv_checkcode_login).getVisibility());
        type(login, R.id.ibv_psw_login, "Test1234");
        type(login, R.id.ibv_checkcode_login, "####");
        AppHost.tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.E02040), ShadowToast.getTextOfLatestToast());
        AppHost.run(500);
        assertNull(AppHost.nextStarted(login));
    }

    /**
     * "Problem logging in" -> SMS login. A code counts only for the phone it was sent to; with the code sent,
     * phone and code open Main, and the next start keeps the session.
     */
    @Test
    public void smsLogin() throws Exception {
        addUser("19004", "13800000094", 0);
        Activity login = loginScreen();
        AppHost.tap(login.findViewById(R.id.tv_problem_login));
        AppHost.tap(onScreen(login, login.getString(R.string.loginactivity_msg_login)));
        Activity sms = AppHost.start(Login.waitStarted(login));
        type(sms, R.id.ibv_phone_mlogin, "13800000094");
        type(sms, R.id.ibv_checkcode_mlogin, "123456");
        ShadowToast.reset();
        AppHost.tap(sms.findViewById(R.id.btn_login));
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000));
        assertNull(AppHost.nextStarted(sms));
        Login.getCode(sms, R.id.ibv_checkcode_mlogin);
        assertTrue(Login.smsSent("13800000094"));
        AppHost.tap(sms.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), Login.waitStarted(sms).getComponent().getClassName());
        assertTrue(AppHost.runUntil(() -> "19004".equals(SPUtils.getString(sms, "user_id")), 10000));
        assertEquals(MainActivity.class.getName(), Login.waitStarted(AppHost.launch()).getComponent().getClassName());
    }

    /** A user with an initial password must change it first; the server then holds the new one. */
    @Test
    public void initialPasswordIsChanged() throws Exception {
        JsonObject user = addUser("19005", "13800000095", 1);
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "13800000095");
        type(login, R.id.ibv_psw_login, "Test1234");
        Login.agreeToTerms(login);
        AppHost.tap(login.findViewById(R.id.btn_login));
        Activity modify = AppHost.start(Login.waitStarted(login));
        assertTrue(modify instanceof ModifyInitialPswActivity);
        type(modify, R.id.ibv_psw2, "Fresh5678");
        type(modify, R.id.ibv_psw3, "Fresh5678");
        AppHost.tap(modify.findViewById(R.id.btn_sure));
        assertEquals(LoginActivity.class.getName(), Login.waitStarted(modify).getComponent().getClassName());
        assertEquals("Fresh5678", user.get("password").getAsString());
        assertEquals(0, user.get("initialPassword").getAsInt());
    }

    /**
     * Forgot password: an unregistered phone is refused with its message; for the user's phone the SMS code
     * is sent, a wrong code is refused with its message, then the new password twice; the server holds it.
     */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        JsonObject user = addUser("19006", "13800000096", 0);
        Activity login = loginScreen();
        AppHost.tap(login.findViewById(R.id.tv_forget_psw));
        Activity forget = AppHost.start(Login.waitStarted(login));
        type(forget, R.id.ibv_phone_step1, "13800000097");
        Login.getCode(forget, R.id.ibv_checkcode_step1);
        assertTrue(toasts(forget.getString(R.string.E01011)));
        type(forget, R.id.ibv_phone_step1, "13800000096");
        Login.getCode(forget, R.id.ibv_checkcode_step1);
        assertTrue(Login.smsSent("13800000096"));
        type(forget, R.id.ibv_checkcode_step1, "000000");
        AppHost.tap(forget.findViewById(R.id.btn_next));
        assertTrue(toasts(forget.getString(R.string.E02040)));
        assertEquals(View.GONE, forget.findViewById(R.id.ibv_new_psw_step2).getVisibility());
        AppHost.run(1100);
        type(forget, R.id.ibv_checkcode_step1, "123456");
        AppHost.tap(forget.findViewById(R.id.btn_next));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                AppHost.runUntil(() -> forget.findViewById(R.id.ibv_new_psw_step2).getVisibility() == View.VISIBLE, 10000));
        AppHost.run(1100);
        type(forget, R.id.ibv_new_psw_step2, "Reset6789");
        type(forget, R.id.ibv_confirm_psw_step2, "Reset6789");
        AppHost.tap(forget.findViewById(R.id.btn_next));
        assertTrue(AppHost.runUntil(forget::isFinishing, 10000));
        assertEquals("Reset6789", user.get("password").getAsString());
    }

    /** The country picker returns a country and the login screen takes its area code. */
    @Test
    public void countryIsPicked() throws Exception {
        Activity login = loginScreen();
        String[] country = pickCountry(login);
        assertEquals(country[0] + "(+" + country[1] + ")", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
    }

    /**
     * Register a user (country, name, phone, SMS code, password; a registered phone is refused with
     * its message), then create an enterprise (a taken name or domain is refused with its message) -> Main.
     */
    @Test
    public void registerUserAndEnterprise() throws Exception {
        Activity login = loginScreen();
        AppHost.tap(login.findViewById(R.id.tv_register_now_login));
        Activity reg = AppHost.start(Login.waitStarted(login));
        TextView next = reg.findViewById(R.id.btn_login);
        assertEquals(reg.getString(R.string.view_next), next.getText().toString());
        assertEquals(0, ((TextView) reg.findViewById(R.id.cb_protocol)).length()); // the row's sentence is tv_protocol's
        String[] country = pickCountry(reg);
        assertEquals(country[0] + "(+" + country[1] + ")", ((TextView) reg.findViewById(R.id.tv_country)).getText().toString());
        type(reg, R.id.ibv_name_reg_account, "ZhouMin");
        type(reg, R.id.ibv_phone_reg_account, "13800000001");
        type(reg, R.id.ibv_checkcode_reg_account, "123456");
        type(reg, R.id.ibv_psw_reg_account, "Start1234");
        AppHost.tap(reg.findViewById(R.id.protocol_ll));
        AppHost.tap(next);
        assertTrue(toasts(reg.getString(R.string.E01006)));
        type(reg, R.id.ibv_phone_reg_account, "13800000098");
        Login.getCode(reg, R.id.ibv_checkcode_reg_account);
        assertTrue(Login.smsSent("13800000098"));
        AppHost.tap(next);
        Activity ent = AppHost.start(Login.waitStarted(reg));
        JsonObject user = AppHost.server().store.find("users", "phone", "13800000098");
        assertEquals("ZhouMin", user.get("name").getAsString());
        assertEquals("+" + country[1], user.get("areaCode").getAsString());
        AppHost.run(1500);
        TextView create = ent.findViewById(R.id.btn_login);
        assertEquals(ent.getString(R.string.createenterprisefragment_finish_reg), create.getText().toString());
        type(ent, R.id.ibv_name_create_ent, "Belvavik Demo Company Ltd");
        type(ent, R.id.ibv_simeple_name_create_ent, "ZhouT");
        AppHost.tap(ent.findViewById(R.id.spinner_create_ent));
        View item = onScreen(ent, "Trade");
        ListView list = (ListView) item.getParent();
        AppHost.tapItem(list, list.getPositionForView(item));
        AppHost.tap(create);
        assertTrue(toasts(ent.getString(R.string.tips_enterprise_name_existed)));
        type(ent, R.id.ibv_name_create_ent, "Zhou Trading Ltd");
        ((TextView) ent.findViewById(R.id.et_domain)).setText("DEMO");
        AppHost.tap(create);
        assertTrue(toasts(ent.getString(R.string.tips_domain_name_existed)));
        ((TextView) ent.findViewById(R.id.et_domain)).setText("ZHOUT");
        AppHost.tap(create);
        assertEquals(MainActivity.class.getName(), Login.waitStarted(ent).getComponent().getClassName());
        JsonObject company = AppHost.server().store.find("companies", "fullName", "Zhou Trading Ltd");
        assertTrue(AppHost.runUntil(() -> company.get("id").getAsString().equals(SPUtils.getString(ent, "company_id")), 10000));
    }

    /** The agreement link on the login screen opens the service agreement that the server serves. */
    @Test
    public void agreementOpens() throws Exception {
        Activity login = loginScreen();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        assertTrue(protocol.isShown());
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);
        Intent web = Login.waitStarted(login);
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("serviceagreement.html"));
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("Service agreement"));
        }
    }

    /** In debug mode the login screen opens the host setting; an empty host is refused and nothing is saved. */
    @Test
    public void hostSettingRefusesAnEmptyHost() throws Exception {
        Activity login = loginScreen();
        GlobalInfoOA.getInstance().setDebugMode(true);
        login = AppHost.start(new Intent(login, LoginActivity.class));
        AppHost.tap(login.findViewById(R.id.btn_address_setting));
        Activity setting = AppHost.start(Login.waitStarted(login));
        String saved = SecuritySPUtils.getInstance().getString("release");
        assertTrue(((TextView) setting.findViewById(R.id.et_api)).getText().toString().endsWith("/"));
        ((TextView) setting.findViewById(R.id.et_api)).setText("");
        AppHost.tap(setting.findViewById(R.id.btn_save));
        assertEquals("请输入接口主机地址", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, SecuritySPUtils.getInstance().getString("release"));
    }

    /**
     * One-key login signs in the account that the operator's service knows as this phone's -> Main with its
     * session; when the service knows none, its refusal shows.
     */
    @Test
    public void oneKeyLogin() throws Exception {
        JsonObject thisPhones = AppHost.server().store.user("10005");
        Activity login = loginScreen();
        AppHost.tap(login.findViewById(R.id.tv_one_key_login));
        Activity oneKey = AppHost.start(Login.waitStarted(login));
        assertTrue(oneKey instanceof OneKeyLoginActivity);
        thisPhones.remove("thisPhone");
        try {
            AppHost.tap(oneKey.findViewById(R.id.btn_login));
            assertTrue(AppHost.runUntil(() -> onScreen(oneKey, "One-key login is not available") != null, 15000));
        } finally {
            thisPhones.addProperty("thisPhone", true);
        }
        AppHost.tap(onScreen(oneKey, oneKey.getString(R.string.confirm)));
        assertNull(AppHost.nextStarted(oneKey));
        AppHost.run(1100); // the button takes a tap only a second after the last
        AppHost.tap(oneKey.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), Login.waitStarted(oneKey).getComponent().getClassName());
        assertTrue(AppHost.runUntil(() -> "10005".equals(SPUtils.getString(oneKey, "user_id")), 10000));
        assertEquals(1, SPUtils.getInt(oneKey, "login_successfully"));
    }

    /** The human check of register and forgot password keeps its bridge to itself: a link it follows opens outside the app. */
    @Test
    public void humanCheckOpensLinksOutside() throws Exception {
        Activity login = loginScreen();
        linkOpensOutside(AppHost.start(new Intent(login, RegisterAccountActivity.class)));
        linkOpensOutside(AppHost.start(new Intent(login, ForgetPasswordActivity.class)));
    }

    static void linkOpensOutside(Activity a) {
        WebView page = a.findViewById(R.id.webview);
        String link = "http://127.0.0.1:1/elsewhere.html";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals("file:///android_asset/machine_ver.html", shadowOf(page).getLastLoadedUrl());
        Intent out = AppHost.nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(link, out.getDataString());
    }

    /** The login screen after the launcher, with the terms accepted. */
    static Activity loginScreen() throws Exception {
        AppHost.pointAppAtServer();
        Activity login = AppHost.start(Login.waitStarted(AppHost.launch()));
        Login.acceptTerms();
        return login;
    }

    /** A user of the replacement (no company) with password Test1234. */
    static JsonObject addUser(String id, String phone, int initialPassword) throws Exception {
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("account", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", "Test1234");
        u.addProperty("name", "User " + id);
        u.addProperty("initialPassword", initialPassword);
        return AppHost.server().store.add("users", u);
    }

    static void type(Activity a, int id, String text) {
        ((InputBlankView) a.findViewById(id)).getEt_input().setText(text);
    }

    /** Waits until the latest toast shows the text. */
    static boolean toasts(String text) throws InterruptedException {
        return AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(text), 15000);
    }

    /** Taps the country row, picks the second country of the list and hands it back; returns its name and code. */
    static String[] pickCountry(Activity from) throws Exception {
        AppHost.tap(from.findViewById(R.id.tv_country));
        Intent pick = Login.waitStarted(from);
        Activity picker = AppHost.start(pick);
        RecyclerView rv = picker.findViewById(R.id.rv_country_selector);
        assertTrue(AppHost.runUntil(() -> rv.getChildCount() > 1, 5000));
        View bar = picker.findViewById(R.id.indexBar);
        assertTrue("the index bar stands beside the list", bar.getTop() == rv.getTop() && bar.getLeft() > rv.getWidth() / 2);
        TextView row = (TextView) rv.getChildAt(1);
        String[] country = row.getText().toString().split("\\+");
        AppHost.tap(row);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return country;
    }

    /** The first TextView showing the given text in the activity's windows (popups included) or the latest dialog. */
    static View onScreen(Activity a, String text) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getWindowManager());
        for (View root : wm.getViews()) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
