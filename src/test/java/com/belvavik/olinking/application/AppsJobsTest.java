package com.belvavik.olinking.application;

import static org.junit.Assert.assertArrayEquals;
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
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.enterpriseportal.EnterprisePortalActivity;
import com.belvavik.olinking.application.teamdynamic.activity.TeamDynamicActivity;
import com.belvavik.olinking.application.web.CustomerServiceActivity;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.main.PersonAndOrgSelector.TestSelectorActivity;
import com.belvavik.olinking.utils.JSInvoke;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The applications tab, the web and Cordova hosts, customer service, shortcuts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifImageView.class)
public class AppsJobsTest {

    /** Logs in as zhangwei (Demo Co) and opens the applications tab. */
    private static Activity appsTab() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_application));
        assertTrue(Screen.waitFor(Screen.appsTab(main), "Company handbook"));
        return main;
    }

    /** Taps a module tile and shows the screen the app starts for it. */
    private static Activity open(Activity main, String tile, Class<?> expected) throws Exception {
        AppHost.run(900); // the app takes a module tap only 800 ms after its last one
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

        // every tile shows its module's icon, not the bare placeholder of a tile without one
        RecyclerView grid = main.findViewById(R.id.module_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.icon);
            assertTrue(icon == null || shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.res_placeholder_image);
        }

        // the company name at the title's right opens the switcher; the title and the name show side by side
        TitleView title = main.findViewById(R.id.title_fragment_application);
        AppHost.tap(title.getChild(TitleView.TEXTVIEW_RIGHT));
        Screen.tap(tab.findViewById(R.id.select_view), "Partner Trading");
        assertTrue(Screen.waitFor(tab, "Trade desk"));
        View name = title.getChild(TitleView.TEXTVIEW_RIGHT);
        assertTrue(title.getChild(TitleView.VIEW_TITLE).getRight() <= ((View) name.getParent()).getLeft() + name.getLeft());

        open(main, "Enterprise portal", EnterprisePortalActivity.class);
    }

    // 49: refusing the calendar permission still opens the team calendar the user tapped
    @Test
    public void teamCalendarOpensWithoutCalendarPermission() throws Exception {
        Activity main = appsTab();
        AppHost.run(900);
        Screen.tap(Screen.appsTab(main), "Team calendar");
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(TeamDynamicActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
    }

    // 50: a web module opens in the plain WebView at the module's page, and refuses one whose certificate is not valid
    @Test
    public void webModuleLoadsItsPage() throws Exception {
        Activity web = open(appsTab(), "Company handbook", WebActivity.class);
        String url = loadedUrl(web.findViewById(R.id.webView));
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/web/pc/handbook.html"));
        assertEquals("cancel", certificateErrorAnswer(web.findViewById(R.id.webView), "test"));
    }

    // 51: a titled web app ("02") shows its name in the title and loads its page; it refuses one whose certificate is not valid
    @Test
    public void titledWebAppShowsTitleAndLoadsPage() throws Exception {
        Activity main = appsTab();
        Activity app = open(main, "Expense guide", TitleWebActivity.class);
        String url = loadedUrl(app.findViewById(R.id.webView));
        assertTrue(url, url.endsWith("/web/pc/guide.html"));
        assertNotNull(Screen.text(app, "Expense guide"));
        assertEquals("cancel", certificateErrorAnswer(app.findViewById(R.id.webView), "test"));

        // 52: opened with the permission check, a retry from the error page hides it once the page loads
        TitleWebActivity.start(main, (Module) app.getIntent().getSerializableExtra("module"), "#0190de", true);
        Activity checked = AppHost.start(AppHost.nextStarted(main));
        WebView view = checked.findViewById(R.id.webView);
        loadedUrl(view);
        ((JSInvoke) shadowOf(view).getJavascriptInterface("AndroidWebView")).transferInvoke("MessageAction", "{\"type\": 2, \"content\": \"Try again\"}");
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        View error = checked.findViewById(R.id.load_error_view);
        AppHost.tap(error);
        assertTrue(AppHost.runUntil(() -> error.getVisibility() == View.GONE, 5000));
    }

    // 51 (JS bridge): the web app's page gets the user, shows a message, takes a file the user picks, closes itself
    @Test
    public void titledWebAppBridgeServesPage() throws Exception {
        Activity app = open(appsTab(), "Expense guide", TitleWebActivity.class);
        WebView view = app.findViewById(R.id.webView);
        loadedUrl(view);
        JSInvoke bridge = (JSInvoke) shadowOf(view).getJavascriptInterface("AndroidWebView");
        String user = bridge.transferInvoke("GetUserInfoAction");
        assertTrue(user, user.contains("\"empId\":\"50001\"") && user.contains("\"companyId\":\"20001\""));
        bridge.transferInvoke("MessageAction", "{\"type\": 3, \"content\": \"Claim saved\"}");
        AppHost.idle();
        assertEquals("Claim saved", ShadowToast.getTextOfLatestToast());

        // the page's file field: the user chooses "File", then a file in the phone's chooser
        Uri[][] given = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> given[0] = uris, null);
        AppHost.idle();
        Screen.tap(app, app.getString(R.string.common_file));
        Intent chooser = AppHost.nextStarted(app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/file/7");
        shadowOf(app).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, given[0]);

        // 54: "Take photo" refused at the app's camera prompt, then at the system's: each time the file field gets its answer
        int[] answers = new int[1];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> answers[0]++, null);
        AppHost.idle();
        Screen.tap(app, app.getString(R.string.string_take_photo));
        Screen.tap(app, app.getString(R.string.common_cancel));
        assertEquals(1, answers[0]);
        Screen.tap(app, app.getString(R.string.common_cancel)); // closes the note on the refused camera
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> answers[0]++, null);
        AppHost.idle();
        Screen.tap(app, app.getString(R.string.string_take_photo));
        Screen.tap(app, app.getString(R.string.common_confirm));
        ShadowActivity.PermissionsRequest ask = shadowOf(app).getLastRequestedPermission();
        app.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.idle();
        assertEquals(2, answers[0]);

        bridge.transferInvoke("CloseAction", "{}");
        AppHost.idle();
        assertTrue(app.isFinishing());
    }

    // 51 (scan): the text of a scanned code reaches the web app's page as one string, quotes and all
    @Test
    public void titledWebAppHandsScannedTextToPage() throws Exception {
        TitleWebActivity app = (TitleWebActivity) open(appsTab(), "Expense guide", TitleWebActivity.class);
        WebView view = app.findViewById(R.id.webView);
        loadedUrl(view);
        String scanned = "Room 3 'east', \"B\" wing";
        app.onActivityResult(0, Activity.RESULT_OK, new Intent()
                .putExtra("INVOICE_DISTINGUISH_RESULT_DATA", scanned).putExtra("invoice_distinguish_type", 2));
        String script = shadowOf(view).getLastEvaluatedJavascript();
        String call = "javascript:SweepCodeData(";
        assertTrue(script, script.startsWith(call) && script.endsWith(")"));
        assertEquals(scanned, JsonParser.parseString(script.substring(call.length(), script.length() - 1)).getAsString());
    }

    /** How the page's client answers a certificate error on a build of the channel: "proceed" or "cancel". */
    public static String certificateErrorAnswer(WebView view, String channel) {
        String[] answer = new String[1];
        ApiUtils api = ApiUtils.getInstance();
        String built = api.getChannel();
        ReflectionHelpers.setField(api, "channel", channel);
        try {
            shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
                @Override
                public void proceed() {
                    answer[0] = "proceed";
                }

                @Override
                public void cancel() {
                    answer[0] = "cancel";
                }
            }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "a", new Date(), new Date()), "https://www.test.vendor.example/"));
        } finally {
            ReflectionHelpers.setField(api, "channel", built);
        }
        return answer[0];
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

    // 52, later: back on the Applications tab the list is fetched again, and the bundle the module downloaded stays
    @Test
    public void refreshedAppsKeepTheDownloadedBundle() throws Exception {
        Activity main = appsTab();
        Activity app = open(main, "Visitor registration", ionic.starter.MainActivity.class);
        File index = new File(app.getFilesDir(), "visitor-app/index.html");
        assertTrue(AppHost.runUntil(index::exists, 10000));
        app.finish();
        // meanwhile the server renames another module: the new name shows once the fetched list is in
        com.google.gson.JsonObject handbook = AppHost.server().store.find("modules", "name", "Company handbook");
        handbook.addProperty("name", "Staff handbook");
        try {
            ActivityReflector life = reflector(ActivityReflector.class, main);
            life.performPause();
            life.performResume(true, "back from the module");
            assertTrue(Screen.waitFor(Screen.appsTab(main), "Staff handbook"));
            assertTrue(index.exists());
        } finally {
            handbook.addProperty("name", "Company handbook");
        }
    }

    // 53: customer service loads the chat page for the signed-in user's name and phone
    @Test
    public void customerServiceOpensChatForUser() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        AppHost.tap(main.findViewById(R.id.rl_customer_service));
        Intent next = AppHost.nextStarted(main);
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = AppHost.start(next);
        String url = loadedUrl(chat.findViewById(R.id.webView));
        assertTrue(url, url.contains("name=Zhang%20Wei") && url.contains("phone=13800000001"));
    }

    /** Logs in, turns debug mode on (five taps on the version in About) and comes back to the Me tab. */
    private static Activity debugMeTab() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        // the mode is the app process's: a test before may have turned it on already
        if (!main.findViewById(R.id.shortcut).isShown()) {
            AppHost.tap(main.findViewById(R.id.about));
            Activity about = AppHost.start(AppHost.nextStarted(main));
            for (int i = 0; i < 5; i++) {
                AppHost.tap(about.findViewById(R.id.version));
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
        AppHost.tap(main.findViewById(R.id.shortcut));
        Intent next = AppHost.nextStarted(main);
        assertEquals(ShortcutActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = AppHost.start(next);
        ShortcutManager shortcuts = screen.getSystemService(ShortcutManager.class);

        AppHost.tap(screen.findViewById(R.id.attendance_switch));
        List<ShortcutInfo> list = shortcuts.getDynamicShortcuts();
        assertEquals(1, list.size());
        assertEquals("attendance", list.get(0).getId());
        assertEquals(AttendanceMainActivity.class.getName(), list.get(0).getIntent().getComponent().getClassName());

        AppHost.tap(screen.findViewById(R.id.attendance_switch));
        assertFalse(shortcuts.getDynamicShortcuts().stream().anyMatch(s -> "attendance".equals(s.getId())));
    }

    /** The developer test page, from the Me tab in debug mode. */
    private static Activity testPage() throws Exception {
        Activity main = debugMeTab();
        AppHost.tap(main.findViewById(R.id.test_page));
        Intent next = AppHost.nextStarted(main);
        assertEquals(TestSelectorActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.start(next);
    }

    // 55 (debug mode): the test page's time-picker demos open at their preset times and hand back the picked ones;
    // the single-select demo closes on the row picked, the multi-select demo confirms the rows ticked
    @Test
    public void testPagePickersAndSelectors() throws Exception {
        Activity page = testPage();
        AppHost.tap(page.findViewById(R.id.shi_jian_xuan_ze));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("2012-05-27 08:11", ShadowToast.getTextOfLatestToast());

        AppHost.tap(page.findViewById(R.id.shi_jian_qu_jian_xuan_ze_ri));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("开始时间：2012-05-27结束时间：2022-03-17", ShadowToast.getTextOfLatestToast());

        AppHost.tap(page.findViewById(R.id.dan_xiang_xuan_ze));
        Screen.tap(page, "蔬菜1");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("蔬菜1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppHost.tap(page.findViewById(R.id.duo_xiang_xuan_ze));
        Screen.tap(page, "蔬菜2");
        Screen.tap(page, "蔬菜3");
        Screen.tap(page, page.getString(R.string.sure));
        assertEquals("确定2", ShadowToast.getTextOfLatestToast());
    }

    // 55 (debug mode): the developer test page's NFC page reads a tag's NDEF message and writes a MIFARE Classic block
    @Test
    public void testPageReadsAndWritesNfcTags() throws Exception {
        // a phone with NFC
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity page = testPage();
        AppHost.tap(page.findViewById(R.id.nfc_test));
        Intent next = AppHost.nextStarted(page);
        assertEquals(NFCTestActivity.class.getName(), next.getComponent().getClassName());
        NFCTestActivity nfcPage = (NFCTestActivity) AppHost.start(next);
        ShadowNfcAdapter nfc = shadowOf(nfcPage.adapter);
        nfc.setEnabled(true);

        AppHost.tap(nfcPage.findViewById(R.id.read));
        assertTrue(nfc.isInReaderMode());
        NdefRecord text = NdefRecord.createTextRecord("en", "Meeting room 3");
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(text));
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        nfc.dispatchTagDiscovered(heldTag(new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, new HashMap<>()));
        String shown = ((TextView) nfcPage.findViewById(R.id.show_tv)).getText().toString();
        assertTrue(shown, shown.startsWith("01020304") && shown.contains(text.toString()));
        assertFalse(nfc.isInReaderMode());

        AppHost.tap(nfcPage.findViewById(R.id.write));
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x08); // a MIFARE Classic 1K card
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[] {0x04, 0x00});
        Map<Integer, byte[]> blocks = new HashMap<>();
        nfc.dispatchTagDiscovered(heldTag(new int[] {TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC}, new Bundle[] {nfcA, new Bundle()}, blocks));
        assertEquals("写入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9999999999", new String(blocks.get(26), StandardCharsets.UTF_8).trim());
    }

    /**
     * A tag held to the phone (id 01020304): the NFC service's answers for it, which Robolectric has no
     * stand-in for. It reads back its NDEF message and keeps what a MIFARE write command puts in a block.
     */
    private static Tag heldTag(int[] techs, Bundle[] extras, Map<Integer, byte[]> blocks) {
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[] {INfcTag.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "ndefRead":
                    return extras[0].getParcelable(Ndef.EXTRA_NDEF_MSG);
                case "transceive":
                    byte[] command = (byte[]) a[1];
                    if (command[0] == (byte) 0xA0) {
                        blocks.put((int) command[1], Arrays.copyOfRange(command, 2, command.length));
                    }
                    return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[0]);
                default:
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
            }
        });
        Tag tag = new Tag(new byte[] {1, 2, 3, 4}, techs, extras, 1, 0, service);
        tag.setConnectedTechnology(techs[techs.length - 1]); // Robolectric's connect() connects no technology
        return tag;
    }

    // 39 + 27 (debug mode): the NFC page reads a formatted tag that holds no message yet without failing, and shows
    // a transit card's purchase with the amount its record carries
    @Test
    @Config(shadows = CardIsoDep.class)
    public void testPageReadsAnEmptyTagAndACardsPurchase() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity page = testPage();
        AppHost.tap(page.findViewById(R.id.nfc_test));
        NFCTestActivity nfcPage = (NFCTestActivity) AppHost.start(AppHost.nextStarted(page));
        ShadowNfcAdapter nfc = shadowOf(nfcPage.adapter);
        nfc.setEnabled(true);
        TextView shown = nfcPage.findViewById(R.id.show_tv);

        AppHost.tap(nfcPage.findViewById(R.id.read));
        Bundle ndef = new Bundle();
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        nfc.dispatchTagDiscovered(heldTag(new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, new HashMap<>()));
        assertEquals("", shown.getText().toString());
        assertFalse(nfc.isInReaderMode());

        // a card with 100.00 left and one purchase of 12.34: record number 1, amount in bytes 5-8, type 06, then 9000
        AppHost.tap(nfcPage.findViewById(R.id.read));
        byte[] log = new byte[25];
        log[1] = 1;
        log[7] = 0x04;
        log[8] = (byte) 0xD2;
        log[9] = 0x06;
        log[23] = (byte) 0x90;
        CardIsoDep.answers.addAll(Arrays.asList(new byte[] {(byte) 0x90, 0}, new byte[] {(byte) 0x90, 0},
                new byte[] {0, 0, 0x27, 0x10, (byte) 0x90, 0}, log));
        nfc.dispatchTagDiscovered(heldTag(new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, new HashMap<>()));
        assertTrue(shown.getText().toString(), shown.getText().toString().endsWith("\n   -12.34"));
    }

    /** The card held in testPageReadsAnEmptyTagAndACardsPurchase: it answers the page's commands in turn. */
    @org.robolectric.annotation.Implements(android.nfc.tech.IsoDep.class)
    public static class CardIsoDep extends org.robolectric.shadows.ShadowIsoDep {
        static final java.util.Queue<byte[]> answers = new java.util.ArrayDeque<>();

        @org.robolectric.annotation.Implementation
        protected byte[] transceive(byte[] command) {
            return answers.poll();
        }
    }
}
