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
import android.widget.ListView;
import android.widget.TextView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.login.impl.ModifyInitialPswActivity;
import com.belvavik.olinking.login.impl.OneKeyLoginActivity;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.google.gson.JsonObject;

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

/** P01 jobs, each from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /** Job 1: start from the launcher to Main; a second start restores the session and skips the login. */
    @Test
    public void startRestoresTheSession() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue(main instanceof MainActivity);
        Activity splash = AppHost.launch();
        assertEquals(MainActivity.class.getName(), Login.waitStarted(splash).getComponent().getClassName());
    }

    /** Job 2: the first start asks for consent; agreeing stores it and the next start asks no more. */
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

    /** Job 3: account and password log in and store the session; a wrong password shows the server's message. */
    @Test
    public void passwordLogin() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "lina");
        type(login, R.id.ibv_psw_login, "Wrong1234");
        Login.agreeToTerms(login);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.runUntil(() -> onScreen(login, "Wrong account or password") != null, 15000));
        assertNull(AppHost.nextStarted(login));
        AppHost.run(1100);
        type(login, R.id.ibv_psw_login, "Test1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), Login.waitStarted(login).getComponent().getClassName());
        // the session is stored on a background thread
        assertTrue(AppHost.runUntil(() -> "10002".equals(SPUtils.getString(login, "user_id")), 10000));
        assertNotNull(SPUtils.getString(login, "token"));
    }

    /** Job 3's rule: the fifth wrong password asks for the picture code, and a wrong code sends nothing. */
    @Test
    public void fiveFailuresAskForThePictureCode() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "wangfang");
        type(login, R.id.ibv_psw_login, "Wrong1234");
        Login.agreeToTerms(login);
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.btn_login).performClick();
            AppHost.run(1200);
        }
        String reinput = login.getResources().getStringArray(R.array.fail_out_of_limitation)[1];
        assertTrue(AppHost.runUntil(() -> onScreen(login, reinput) != null, 15000));
        onScreen(login, reinput).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ibv_checkcode_login).getVisibility());
        type(login, R.id.ibv_psw_login, "Test1234");
        type(login, R.id.ibv_checkcode_login, "####");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.E02040), ShadowToast.getTextOfLatestToast());
        AppHost.run(500);
        assertNull(AppHost.nextStarted(login));
    }

    /** Job 4: "problem logging in" -> SMS login with the phone number and the code -> Main. */
    @Test
    public void smsLogin() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_problem_login).performClick();
        onScreen(login, login.getString(R.string.loginactivity_msg_login)).performClick();
        Activity sms = AppHost.start(Login.waitStarted(login));
        type(sms, R.id.ibv_phone_mlogin, "13800000003");
        type(sms, R.id.ibv_checkcode_mlogin, "123456");
        sms.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), Login.waitStarted(sms).getComponent().getClassName());
        assertTrue(AppHost.runUntil(() -> "10003".equals(SPUtils.getString(sms, "user_id")), 10000));
    }

    /** Job 5: a user with an initial password must change it first; the server then holds the new one. */
    @Test
    public void initialPasswordIsChanged() throws Exception {
        JsonObject user = addUser("19005", "13800000095", 1);
        Activity login = loginScreen();
        type(login, R.id.ibv_account_login, "13800000095");
        type(login, R.id.ibv_psw_login, "Test1234");
        Login.agreeToTerms(login);
        login.findViewById(R.id.btn_login).performClick();
        Activity modify = AppHost.start(Login.waitStarted(login));
        assertTrue(modify instanceof ModifyInitialPswActivity);
        type(modify, R.id.ibv_psw2, "Fresh5678");
        type(modify, R.id.ibv_psw3, "Fresh5678");
        modify.findViewById(R.id.btn_sure).performClick();
        assertEquals(LoginActivity.class.getName(), Login.waitStarted(modify).getComponent().getClassName());
        assertEquals("Fresh5678", user.get("password").getAsString());
        assertEquals(0, user.get("initialPassword").getAsInt());
    }

    /** Job 6: forgot password: phone and SMS code, then the new password twice; the server holds it. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        JsonObject user = addUser("19006", "13800000096", 0);
        Activity login = loginScreen();
        login.findViewById(R.id.tv_forget_psw).performClick();
        Activity forget = AppHost.start(Login.waitStarted(login));
        type(forget, R.id.ibv_phone_step1, "13800000096");
        type(forget, R.id.ibv_checkcode_step1, "000000");
        forget.findViewById(R.id.btn_next).performClick();
        AppHost.run(1500);
        assertEquals(View.GONE, forget.findViewById(R.id.ibv_new_psw_step2).getVisibility());
        type(forget, R.id.ibv_checkcode_step1, "123456");
        forget.findViewById(R.id.btn_next).performClick();
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                AppHost.runUntil(() -> forget.findViewById(R.id.ibv_new_psw_step2).getVisibility() == View.VISIBLE, 10000));
        AppHost.run(1100);
        type(forget, R.id.ibv_new_psw_step2, "Reset6789");
        type(forget, R.id.ibv_confirm_psw_step2, "Reset6789");
        forget.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.runUntil(forget::isFinishing, 10000));
        assertEquals("Reset6789", user.get("password").getAsString());
    }

    /** Job 7: the country picker returns a country and the login screen takes its area code. */
    @Test
    public void countryIsPicked() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_country).performClick();
        Intent pick = Login.waitStarted(login);
        Activity picker = AppHost.start(pick);
        AppHost.run(300);
        androidx.recyclerview.widget.RecyclerView rv = picker.findViewById(R.id.rv_country_selector);
        TextView row = (TextView) rv.getChildAt(1);
        String[] country = row.getText().toString().split("\\+");
        row.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(country[0] + "(+" + country[1] + ")", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
    }

    /** Job 8 and 9: register a user (name, phone, SMS code, password), then create an enterprise -> Main. */
    @Test
    public void registerUserAndEnterprise() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_register_now_login).performClick();
        Activity reg = AppHost.start(Login.waitStarted(login));
        type(reg, R.id.ibv_name_reg_account, "ZhouMin");
        type(reg, R.id.ibv_phone_reg_account, "13800000098");
        type(reg, R.id.ibv_checkcode_reg_account, "123456");
        type(reg, R.id.ibv_psw_reg_account, "Start1234");
        reg.findViewById(R.id.protocol_ll).performClick();
        reg.findViewById(R.id.btn_login).performClick();
        Activity ent = AppHost.start(Login.waitStarted(reg));
        JsonObject user = AppHost.server().store.find("users", "phone", "13800000098");
        assertEquals("ZhouMin", user.get("name").getAsString());
        AppHost.run(1500);
        type(ent, R.id.ibv_name_create_ent, "Zhou Trading Ltd");
        type(ent, R.id.ibv_simeple_name_create_ent, "ZhouT");
        ent.findViewById(R.id.spinner_create_ent).performClick();
        AppHost.idle();
        View item = onScreen(ent, "Trade");
        ((ListView) item.getParent()).performItemClick(item, ((ListView) item.getParent()).getPositionForView(item), 0);
        ent.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), Login.waitStarted(ent).getComponent().getClassName());
        JsonObject company = AppHost.server().store.find("companies", "fullName", "Zhou Trading Ltd");
        assertTrue(AppHost.runUntil(() -> company.get("id").getAsString().equals(SPUtils.getString(ent, "company_id")), 10000));
    }

    /** Job 10: the agreement link on the login screen opens the service agreement that the server serves. */
    @Test
    public void agreementOpens() throws Exception {
        Activity login = loginScreen();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);
        Intent web = Login.waitStarted(login);
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("serviceagreement.html"));
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("Service agreement"));
        }
    }

    /** Job 11: in debug mode the login screen opens the host setting; an empty host is refused and nothing is saved. */
    @Test
    public void hostSettingRefusesAnEmptyHost() throws Exception {
        Activity login = loginScreen();
        GlobalInfoOA.getInstance().setDebugMode(true);
        login = AppHost.start(new Intent(login, LoginActivity.class));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_address_setting).getVisibility());
        login.findViewById(R.id.btn_address_setting).performClick();
        Activity setting = AppHost.start(Login.waitStarted(login));
        String saved = SecuritySPUtils.getInstance().getString("release");
        assertTrue(((TextView) setting.findViewById(R.id.et_api)).getText().toString().endsWith("/"));
        ((TextView) setting.findViewById(R.id.et_api)).setText("");
        setting.findViewById(R.id.btn_save).performClick();
        AppHost.idle();
        assertEquals("请输入接口主机地址", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, SecuritySPUtils.getInstance().getString("release"));
    }

    /** Job 12: the one-key login link opens its screen. */
    @Test
    public void oneKeyLoginOpens() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_one_key_login).performClick();
        Activity oneKey = AppHost.start(Login.waitStarted(login));
        assertTrue(oneKey instanceof OneKeyLoginActivity);
        assertEquals(View.VISIBLE, oneKey.findViewById(R.id.btn_login).getVisibility());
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
