package com.belvavik.olinking.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.enterpriseportal.EnterprisePortalActivity;
import com.belvavik.olinking.application.web.CustomerServiceActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.main.PersonAndOrgSelector.TestSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** P04 jobs 49-55: the applications tab, the web and Cordova hosts, customer service, shortcuts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifImageView.class)
public class AppsJobsTest {

    /** Logs in as zhangwei (Demo Co) and opens the applications tab. */
    private static Activity appsTab() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        main.findViewById(R.id.rb_application).performClick();
        assertTrue(Screen.waitFor(Screen.appsTab(main), "Company handbook"));
        return main;
    }

    /** Taps a module tile and shows the screen the app starts for it. */
    private static Activity open(Activity main, String tile, Class<?> expected) throws Exception {
        Screen.tap(Screen.appsTab(main), tile);
        Intent next = AppHost.nextStarted(main);
        assertNotNull("nothing started for " + tile, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppHost.start(next);
    }

    private static String loadedUrl(WebView view) throws InterruptedException {
        AppHost.runUntil(() -> shadowOf(view).getLastLoadedUrl() != null, 10000);
        return shadowOf(view).getLastLoadedUrl();
    }

    // 49: the company's modules; switching company lists the other company's; a tile opens its module
    @Test
    public void appsTabListsModulesSwitchesCompanyAndOpensModule() throws Exception {
        Activity main = appsTab();
        View tab = Screen.appsTab(main);
        assertNotNull(Screen.text(tab, "Attendance"));
        assertNull(Screen.text(tab, "Trade desk"));

        // the company name at the title's right opens the switcher
        ((TitleView) main.findViewById(R.id.title_fragment_application)).getChild(TitleView.TEXTVIEW_RIGHT).performClick();
        Screen.tap(tab.findViewById(R.id.select_view), "Partner Trading");
        assertTrue(Screen.waitFor(tab, "Trade desk"));

        open(main, "Enterprise portal", EnterprisePortalActivity.class);
    }

    // 50: a web module opens in the plain WebView at the module's page
    @Test
    public void webModuleLoadsItsPage() throws Exception {
        Activity web = open(appsTab(), "Company handbook", WebActivity.class);
        String url = loadedUrl(web.findViewById(R.id.webView));
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/web/pc/handbook.html"));
    }

    // 51: a titled web app ("02") shows its name in the title and loads its page
    @Test
    public void titledWebAppShowsTitleAndLoadsPage() throws Exception {
        Activity app = open(appsTab(), "Expense guide", TitleWebActivity.class);
        String url = loadedUrl(app.findViewById(R.id.webView));
        assertTrue(url, url.endsWith("/web/pc/guide.html"));
        assertNotNull(Screen.text(app, "Expense guide"));
    }

    // 52: a hybrid module ("01" with an ionicKey) opens in the Cordova host, which fetches its bundle by code push and serves it
    @Test
    public void hybridModuleLoadsCodePushedBundle() throws Exception {
        Activity app = open(appsTab(), "Visitor registration", ionic.starter.MainActivity.class);
        WebView view = app.findViewById(R.id.web_view);
        File index = new File(app.getFilesDir(), "visitor-app/index.html");
        assertTrue(AppHost.runUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).endsWith(index.getPath()), 10000));

        WebResourceResponse page = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, "http://localhost:8080/");
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Visitor registration"));
    }

    // 53: customer service loads the chat page for the signed-in user's name and phone
    @Test
    public void customerServiceOpensChatForUser() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        main.findViewById(R.id.rb_me).performClick();
        AppHost.idle();
        main.findViewById(R.id.rl_customer_service).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = AppHost.start(next);
        String url = loadedUrl(chat.findViewById(R.id.webView));
        assertTrue(url, url.contains("name=Zhang Wei") && url.contains("phone=13800000001"));
    }

    /** Logs in, turns debug mode on (five taps on the version in About) and comes back to the Me tab. */
    private static Activity debugMeTab() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        main.findViewById(R.id.rb_me).performClick();
        AppHost.idle();
        // the mode is the app process's: a test before may have turned it on already
        if (!main.findViewById(R.id.shortcut).isShown()) {
            main.findViewById(R.id.about).performClick();
            Activity about = AppHost.start(AppHost.nextStarted(main));
            for (int i = 0; i < 5; i++) {
                about.findViewById(R.id.version).performClick();
            }
            ActivityReflector life = reflector(ActivityReflector.class, main);
            life.performPause();
            life.performResume(true, "back from About");
            AppHost.idle();
        }
        assertTrue(main.findViewById(R.id.shortcut).isShown());
        return main;
    }

    // 54 (a debug-mode entry of the Me tab): switching a shortcut on adds a launcher shortcut to its screen; off removes it
    @Test
    public void shortcutSwitchAddsAndRemovesShortcut() throws Exception {
        Activity main = debugMeTab();
        main.findViewById(R.id.shortcut).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(ShortcutActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = AppHost.start(next);
        ShortcutManager shortcuts = screen.getSystemService(ShortcutManager.class);

        ((CompoundButton) screen.findViewById(R.id.attendance_switch)).setChecked(true);
        List<ShortcutInfo> list = shortcuts.getDynamicShortcuts();
        assertEquals(1, list.size());
        assertEquals("attendance", list.get(0).getId());
        assertEquals(AttendanceMainActivity.class.getName(), list.get(0).getIntent().getComponent().getClassName());

        ((CompoundButton) screen.findViewById(R.id.attendance_switch)).setChecked(false);
        assertFalse(shortcuts.getDynamicShortcuts().stream().anyMatch(s -> "attendance".equals(s.getId())));
    }

    // 55 (debug mode): the developer test page opens its NFC page; reading turns the phone's reader mode on
    // (reading or writing a tag needs one held to the phone)
    @Test
    public void testPageOpensNfcReader() throws Exception {
        // a phone with NFC
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity main = debugMeTab();
        main.findViewById(R.id.test_page).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(TestSelectorActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AppHost.start(next);
        page.findViewById(R.id.nfc_test).performClick();
        next = AppHost.nextStarted(page);
        assertEquals(NFCTestActivity.class.getName(), next.getComponent().getClassName());
        NFCTestActivity nfcPage = (NFCTestActivity) AppHost.start(next);

        shadowOf(nfcPage.adapter).setEnabled(true);
        nfcPage.findViewById(R.id.read).performClick();
        assertTrue(shadowOf(nfcPage.adapter).isInReaderMode());
    }
}
