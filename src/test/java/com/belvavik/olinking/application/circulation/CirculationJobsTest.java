package com.belvavik.olinking.application.circulation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.AppsJobsTest;
import com.belvavik.olinking.application.circulation.activity.EditRitchTextCirculationDraftsActivity;
import com.belvavik.olinking.application.mobileapproval.impl.DocumentPreviewActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.messages.ImHost;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.stubserver.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Circulation, each job from the login through the Circulation module of the Applications tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CirculationJobsTest {

    private static Activity openCirculation(String account) throws Exception {
        Activity main = Login.asUser(account, "Test1234");
        Activity circulation = AppHost.openModule(main, "Circulation");
        assertEquals("CirculationMainActivity", circulation.getClass().getSimpleName());
        return circulation;
    }

    private static Store store() {
        try {
            return AppHost.server().store;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The stored recipient entry of an employee in a circulation, or null. */
    private static JsonObject recipient(String circulationId, String empId) {
        JsonObject c = store().find("circulations", "id", circulationId);
        for (JsonElement e : c.getAsJsonArray("recipients")) {
            if (empId.equals(e.getAsJsonObject().get("empId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int flag(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    // 62: the received list with its unread mark; batch mark-read (refused with nothing picked) and delete
    @Test
    public void receivedListMarkReadAndDelete() throws Exception {
        Activity main = openCirculation("wangfang");
        assertTrue(Ui.shows(main, "Quarterly report review"));
        assertTrue(Ui.shows(main, "Office move notice"));
        View receivedTab = ((TabLayout) main.findViewById(R.id.tab_is_read))
                .getTabAt(0).getCustomView().findViewById(R.id.iv_tab_red);
        assertTrue(AppHost.runUntil(() -> receivedTab.getVisibility() == View.VISIBLE, 10000));
        // a small dot on the title's line, right beside it; title and dot stand in the middle of the tab
        TextView title = ((View) receivedTab.getParent()).findViewById(R.id.tv_tab_title);
        int[] at = new int[2];
        title.getLocationOnScreen(at);
        float textLeft = at[0] + title.getTotalPaddingLeft() + title.getLayout().getLineLeft(0);
        float textRight = at[0] + title.getTotalPaddingLeft() + title.getLayout().getLineRight(0);
        int titleTop = at[1];
        receivedTab.getLocationOnScreen(at);
        float dp = main.getResources().getDisplayMetrics().density;
        assertTrue(receivedTab.getWidth() <= 10 * dp && at[0] >= textRight && at[0] - textRight <= 8 * dp);
        assertTrue(at[1] >= titleTop && at[1] + receivedTab.getHeight() <= titleTop + title.getHeight());
        View tabView = ((TabLayout) main.findViewById(R.id.tab_is_read)).getTabAt(0).view;
        int[] tab = new int[2];
        tabView.getLocationOnScreen(tab);
        assertEquals(tab[0] + tabView.getWidth() / 2f, (textLeft + at[0] + receivedTab.getWidth()) / 2, 2 * dp);

        assertTrue(Ui.shows(main, "Quarterly report review"));
        longPress(Ui.find(main, "Quarterly report review"));
        Ui.tap(Ui.find(main, "Quarterly report review")); // picked off again: nothing to mark
        Ui.tap(main, R.id.btn_mark_read);
        assertEquals(main.getString(R.string.please_choose_circulation_mark_readed), Ui.toast());
        Ui.tap(Ui.find(main, "Quarterly report review"));
        Ui.tap(main, R.id.btn_mark_read);
        assertTrue(AppHost.runUntil(() -> flag(recipient("74002", "50003"), "ifOpen") == 1, 10000));
        // the screen leaves the batch mode once the server has answered
        assertTrue(AppHost.runUntil(() -> main.findViewById(R.id.layout_message_bottom).getVisibility() == View.GONE, 10000));

        assertTrue(Ui.shows(main, "Quarterly report review"));
        longPress(Ui.find(main, "Quarterly report review"));
        Ui.tap(main, R.id.btn_delete);
        Ui.tapShown(main, main.getString(R.string.sure));
        assertTrue(AppHost.runUntil(() -> flag(recipient("74002", "50003"), "deleted") == 1, 10000));
        assertTrue(AppHost.runUntil(() -> Ui.find(main, "Quarterly report review") == null, 10000));
        assertNotNull(Ui.find(main, "Office move notice"));
    }

    // 63: open a circulation (marks it read; its page refuses an invalid certificate), comment on it, pin it as often-see, delete it
    @Test
    public void readPinAndDelete() throws Exception {
        Activity main = openCirculation("lina");
        Activity detail = open(main, "Office move notice");
        assertTrue(Ui.shows(detail, "Office move notice"));
        assertTrue(Ui.shows(detail, "Zhang Wei"));
        assertEquals(1, flag(recipient("74001", "50002"), "ifOpen"));
        assertEquals("cancel", AppsJobsTest.certificateErrorAnswer(ReflectionHelpers.getField(detail, "mWebview"), "test"));

        ((TextView) detail.findViewById(R.id.et_chat)).setText("Noted, thanks");
        Ui.tap(detail, R.id.btn_send);
        assertTrue(AppHost.runUntil(() -> !store().where("comments", o -> "74001".equals(o.get("businessId").getAsString())
                && "Noted, thanks".equals(o.get("content").getAsString())).isEmpty(), 10000));
        assertTrue(Ui.shows(detail, "Noted, thanks"));

        Ui.tap(detail, R.id.ib_right);
        Ui.tapShown(detail, detail.getString(R.string.set_as_often_see));
        assertTrue(AppHost.runUntil(() -> flag(recipient("74001", "50002"), "collected") == 1, 10000));

        Ui.tap(detail, R.id.ib_right);
        Ui.tapShown(detail, detail.getString(R.string.delete_circulation));
        Ui.tapShown(detail, detail.getString(R.string.sure));
        assertTrue(AppHost.runUntil(() -> flag(recipient("74001", "50002"), "deleted") == 1, 10000));
        assertTrue(AppHost.runUntil(detail::isFinishing, 10000));
    }

    // 67 + 63: the sender attaches a file of the phone to a new circulation; the recipient previews it and downloads it
    @Test
    public void attachmentUploadPreviewAndDownload() throws Exception {
        byte[] pdf = "%PDF-1.4 floor plan".getBytes(StandardCharsets.UTF_8);
        File file = new File(Environment.getExternalStorageDirectory(), "floor-plan.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), pdf);
        ShadowStatFs.registerStats(file.getParentFile(), 1000, 500, 500); // the phone's free space
        Application app = RuntimeEnvironment.getApplication();
        AppHost.allowAllFiles();

        Activity home = Login.asUser("zhangwei", "Test1234");
        Activity sender = AppHost.openModule(home, "Circulation");
        Ui.tap(sender, R.id.iv_new_circulation);
        Activity compose = Ui.next(sender);
        assertTrue(AppHost.runUntil(() -> ReflectionHelpers.getField(compose, "circulationId") != null, 10000));
        String id = ReflectionHelpers.getField(compose, "circulationId");
        Ui.type(compose, R.id.et_theme, "Seating plan");
        pickRecipient(compose, "50002", "Li Na");
        Ui.tap(compose, R.id.rl_add_attachment);
        Intent asked = Ui.started(compose);
        Activity files = AppHost.start(asked);
        assertTrue(Ui.shows(files, files.getString(R.string.string_storage_disk)));
        Ui.tap(Ui.find(files, files.getString(R.string.string_storage_disk)));
        assertTrue(Ui.shows(files, "floor-plan.pdf"));
        Ui.tap(Ui.find(files, "floor-plan.pdf"));
        Ui.tap(files, R.id.tv_upload);
        shadowOf(compose).receiveResult(asked, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertTrue(AppHost.runUntil(() -> !store().where("attachments", o -> id.equals(o.get("businessId").getAsString())).isEmpty(), 10000));
        Ui.tap(compose, R.id.btn_send_out_circulation);
        assertTrue(AppHost.runUntil(compose::isFinishing, 10000));

        // the recipient on this phone: the app's own logout, then her login (screens of the first session are dropped)
        ((MainActivity) home).exitLogin(null, null, null);
        // the first session's list requests (fired as the compose screen closed) settle before her login
        AppHost.run(3000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
        Activity main = openCirculation("lina");
        Activity detail = open(main, "Seating plan");
        assertTrue(Ui.shows(detail, "floor-plan.pdf"));

        Ui.tap(Ui.find(detail, "floor-plan.pdf"));
        Ui.tapShown(detail, detail.getString(R.string.common_preview));
        Intent preview = Ui.started(detail);
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(Ui.shows(AppHost.start(preview), "floor-plan.pdf"));

        Ui.tap(Ui.find(detail, "floor-plan.pdf"));
        Ui.tapShown(detail, detail.getString(R.string.common_download));
        // the phone's download service fetches the file to where the app asked, then reports it done
        ShadowDownloadManager downloads = shadowOf(detail.getSystemService(DownloadManager.class));
        assertTrue(AppHost.runUntil(() -> downloads.getRequestCount() == 1, 10000));
        String attachId = store().where("attachments", o -> id.equals(o.get("businessId").getAsString())).get(0).get("id").getAsString();
        long download = Long.parseLong(SPUtils.getString(detail, attachId)); // the download id the app keeps for the attachment
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(download));
        File target = new File(request.getDestination().getPath());
        assertEquals(FileUtils.getDownloadPath("floor-plan.pdf"), target);
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath());
        }
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download));
        AppHost.idle();
        assertArrayEquals(pdf, Files.readAllBytes(target.toPath()));

        // Open hands the downloaded file to the phone's viewer as a content uri of the app's file provider
        Ui.tap(Ui.find(detail, "floor-plan.pdf"));
        Ui.tapShown(detail, detail.getString(R.string.common_open));
        Intent view = AppHost.nextStarted(detail); // started on the tap, after any earlier permission request
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            view = AppHost.nextStarted(detail);
        }
        assertNotNull(view);
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(pdf, in.readAllBytes());
        }
    }

    // 77 from 63: a recipient ticks two photos of the phone's album for a circulation; both are uploaded to it
    @Test
    public void pickTwoPhotosUploadsBoth() throws Exception {
        ImHost.cameraPhotos("IMG_0001.png", "IMG_0002.png");
        AppHost.allowAllFiles();

        Activity detail = open(openCirculation("wangfang"), "Office move notice");
        Ui.tap(detail, R.id.tv_add_attachment);
        Ui.tapShown(detail, detail.getString(R.string.string_photo));
        Intent toFolders = Ui.started(detail);
        Activity folders = AppHost.start(toFolders);
        RecyclerView list = folders.findViewById(R.id.recycler_view);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() == 1, 10000));
        ImHost.touch(list.getChildAt(0)); // the folder list reads touches
        Intent toGrid = Ui.started(folders);
        Activity grid = AppHost.start(toGrid);
        GridView cells = grid.findViewById(R.id.gv_images);
        assertTrue(AppHost.runUntil(() -> cells.getChildCount() == 2, 10000));
        AppHost.tap(cells.getChildAt(0).findViewById(R.id.cb_check));
        AppHost.tap(cells.getChildAt(1).findViewById(R.id.iv_thumb));
        AppHost.tap(grid.findViewById(R.id.tv_right));
        shadowOf(folders).receiveResult(toGrid, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        shadowOf(detail).receiveResult(toFolders, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        assertTrue(AppHost.runUntil(() -> store().where("attachments", o -> "74001".equals(o.get("businessId").getAsString())
                && o.get("attachName").getAsString().startsWith("IMG_000")).size() == 2, 10000));
        assertTrue(Ui.shows(detail, "IMG_0001.png"));
        assertTrue(Ui.shows(detail, "IMG_0002.png"));
    }

    // 64: the sender removes a recipient and adds one back
    @Test
    public void manageRecipients() throws Exception {
        Activity main = openCirculation("zhangwei");
        // the "sent" tab
        AppHost.tap(((TabLayout) main.findViewById(R.id.tab_is_read)).getTabAt(1).view);
        Activity detail = open(main, "Office move notice");
        Ui.tap(detail, R.id.select_circulation_object);
        Activity objects = Ui.next(detail);
        assertTrue(Ui.shows(objects, "Wang Fang"));
        assertTrue(Ui.shows(objects, "Li Na"));

        View row = AppHost.around(Ui.find(objects, "Wang Fang"), R.id.iv_delete);
        assertNull(Ui.find(objects, "Time")); // no placeholder; picture, name, read state and delete on one line
        assertTrue(row.getHeight() < 2 * row.findViewById(R.id.iv_user_icon).getHeight());
        Ui.tap(row.findViewById(R.id.iv_delete));
        Ui.tapShown(objects, objects.getString(R.string.common_yes));
        assertTrue(AppHost.runUntil(() -> recipient("74001", "50003") == null, 10000));

        Ui.tap(objects, R.id.ll_add_person);
        Intent selector = Ui.started(objects);
        assertEquals(PersonSelectorActivity.class.getName(), selector.getComponent().getClassName());
        pick("50003", "Wang Fang");
        shadowOf(objects).receiveResult(selector, Activity.RESULT_OK, null);
        AppHost.idle();
        assertTrue(AppHost.runUntil(() -> recipient("74001", "50003") != null, 10000));
    }

    // 64 (rule): where the sender did not allow it, a recipient can neither add nor remove recipients
    @Test
    public void recipientWithoutRightKeepsRecipients() throws Exception {
        Activity main = openCirculation("zhangwei");
        Activity detail = open(main, "Quarterly report review");
        Ui.tap(detail, R.id.select_circulation_object);
        Activity objects = Ui.next(detail);
        assertTrue(Ui.shows(objects, "Wang Fang"));
        assertEquals(View.GONE, objects.findViewById(R.id.ll_add_person).getVisibility());
        View row = AppHost.around(Ui.find(objects, "Wang Fang"), R.id.iv_delete);
        assertEquals(View.GONE, row.findViewById(R.id.iv_delete).getVisibility());
    }

    // 65: search the received circulations by theme (a theme that matches nothing shows no data); a kept keyword searches again
    @Test
    public void searchCirculations() throws Exception {
        Activity main = openCirculation("zhangwei");
        Ui.tap(main, R.id.rl_search);
        Activity search = Ui.next(main);
        search(search, "nothing like this");
        assertTrue(AppHost.runUntil(() -> search.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE, 10000));
        search(search, "Quarterly");
        assertTrue(Ui.shows(search, "Quarterly report review"));
        assertNull(Ui.find(search, "Office move notice"));

        // the keyword is kept: the next search screen offers it, and tapping it searches again
        Ui.tap(search, R.id.btn_cancel);
        Ui.tap(main, R.id.rl_search);
        Activity again = Ui.next(main);
        assertTrue(Ui.shows(again, "Quarterly"));
        assertNull(Ui.find(again, "Quarterly report review"));
        Ui.tap(Ui.find(again, "Quarterly"));
        assertTrue(Ui.shows(again, "Quarterly report review"));
    }

    // 66 and 67 (resend): open a draft from the drafts list and send it out
    @Test
    public void draftsOpenAndSend() throws Exception {
        Activity main = openCirculation("zhangwei");
        Ui.tap(main, R.id.iv_drafts);
        Activity drafts = Ui.next(main);
        assertTrue(Ui.shows(drafts, "Holiday schedule draft"));
        Ui.tap(Ui.find(drafts, "Holiday schedule draft"));
        Activity draft = Ui.next(drafts);
        assertTrue(AppHost.runUntil(() -> "Holiday schedule draft".equals(
                ((TextView) draft.findViewById(R.id.et_theme)).getText().toString()), 10000));

        Ui.tap(draft, R.id.btn_send_out_circulation);
        assertEquals(draft.getString(R.string.require_select_person), Ui.toast());
        pickRecipient(draft, "50003", "Wang Fang");
        Ui.tap(Ui.find(draft, "Send"));
        assertTrue(AppHost.runUntil(() -> flag(store().find("circulations", "id", "74003"), "draft") == 0, 10000));
        assertNotNull(recipient("74003", "50003"));
    }

    // 67: compose and send a new circulation, recipients kept from adding recipients; sending without a theme is refused
    @Test
    public void composeAndSend() throws Exception {
        Activity main = openCirculation("zhangwei");
        Ui.tap(main, R.id.iv_new_circulation);
        Activity compose = Ui.next(main);
        Ui.tap(compose, R.id.btn_send_out_circulation);
        assertEquals(compose.getString(R.string.no_circulation_theme), Ui.toast());
        Ui.tap(compose, R.id.circulation_setting);
        Intent asked = Ui.started(compose);
        Activity settings = AppHost.start(asked);
        AppHost.tap(settings.findViewById(R.id.sb_circulation_setting_object));
        settings.onBackPressed();
        shadowOf(compose).receiveResult(asked, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        Ui.type(compose, R.id.et_theme, "Fire drill on Thursday");
        writeBody(compose, "<p>Bring your badge.</p>");
        pickRecipient(compose, "50002", "Li Na");
        assertEquals("Li Na", ((TextView) compose.findViewById(R.id.tv_send_out_circulation_object)).getText().toString());
        Ui.tap(Ui.find(compose, "Send"));
        assertTrue(AppHost.runUntil(compose::isFinishing, 10000));
        JsonObject sent = store().where("circulations",
                o -> "Fire drill on Thursday".equals(o.get("theme").getAsString())).get(0);
        assertEquals(0, flag(sent, "draft"));
        assertEquals("<p>Bring your badge.</p>", sent.get("content").getAsString());
        assertEquals(0, flag(sent, "allowAddObject"));
        assertEquals(1, flag(sent, "allowAddDoc"));
        assertNotNull(recipient(sent.get("id").getAsString(), "50002"));
    }

    // 67 (update): leaving a begun circulation, the user keeps it as a draft; it is listed among the drafts.
    // The body editor, left before its page has loaded, closes too.
    @Test
    public void leavingComposeSavesDraft() throws Exception {
        Activity main = openCirculation("zhangwei");
        Ui.tap(main, R.id.iv_new_circulation);
        Activity compose = Ui.next(main);
        // the screen asks the server for its circulation id first
        assertTrue(AppHost.runUntil(() -> ReflectionHelpers.getField(compose, "circulationId") != null, 10000));
        Ui.type(compose, R.id.et_theme, "Parking rules");
        // 48: back while the body editor's page is still loading closes the editor
        Ui.tap(compose, R.id.btn_edit);
        Intent next = AppHost.nextStarted(compose);
        while (next.getComponent() == null) { // the main screen's notification-permission request
            next = AppHost.nextStarted(compose);
        }
        Activity editor = AppHost.start(next);
        Ui.tap(editor, R.id.title_back);
        assertTrue(editor.isFinishing());
        compose.onBackPressed();
        Ui.tapShown(compose, compose.getString(R.string.string_save_as_draft));
        assertTrue(AppHost.runUntil(compose::isFinishing, 10000));
        JsonObject saved = store().where("circulations", o -> "Parking rules".equals(o.get("theme").getAsString())).get(0);
        assertEquals(1, flag(saved, "draft"));

        Ui.tap(main, R.id.iv_drafts);
        assertTrue(Ui.shows(Ui.next(main), "Parking rules"));
    }

    /**
     * Opens the body editor, which loads its bundled page (and refuses a page whose certificate is not
     * valid, on a build of the test channel too); the page hands the written HTML back
     * through the "AndroidWebView" bridge when the user leaves it (the page's script does not run here).
     */
    private static void writeBody(Activity compose, String html) throws Exception {
        // the button answers once the screen holds its new circulation id from the server; the main
        // screen's notification-permission request (an intent with no screen class) may come meanwhile
        Intent[] started = new Intent[1];
        assertTrue(AppHost.runUntil(() -> {
            Ui.tap(compose, R.id.btn_edit);
            for (Intent next = AppHost.nextStarted(compose); next != null && started[0] == null; next = AppHost.nextStarted(compose)) {
                if (next.getComponent() != null && next.getComponent().getClassName()
                        .equals(EditRitchTextCirculationDraftsActivity.class.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        }, 10000));
        Activity editor = AppHost.start(started[0]);
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.webView));
        assertEquals("file:///android_asset/texteditornews/index.html", page.getLastLoadedUrl());
        assertEquals("cancel", AppsJobsTest.certificateErrorAnswer(editor.findViewById(R.id.webView), "test"));
        editor.getAssets().open("texteditornews/index.html").close();
        ((EditRitchTextCirculationDraftsActivity.JSInvoke) page.getJavascriptInterface("AndroidWebView"))
                .transferInvoke("GetHTMLAction", html);
        assertTrue(editor.isFinishing());
        shadowOf(compose).receiveResult(started[0], shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.idle();
    }

    /**
     * Opens the circulation with this theme from the list. The host's WebView runs no page: it reports the
     * body as loaded, as the phone's engine does; the screen then shows its recipients, attachments and comments.
     */
    private static Activity open(Activity main, String theme) throws Exception {
        assertTrue(Ui.shows(main, theme));
        Ui.tap(Ui.find(main, theme));
        Activity detail = Ui.next(main);
        WebView body = detail.findViewById(R.id.web_view);
        assertTrue(AppHost.runUntil(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null, 10000));
        shadowOf(body).getWebViewClient().onPageFinished(body, "about:blank");
        assertTrue(AppHost.runUntil(() -> detail.findViewById(R.id.select_circulation_object).isShown(), 10000));
        return detail;
    }

    private static void longPress(View view) {
        View v = view;
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppHost.idle();
    }

    private static void search(Activity search, String words) {
        TextView field = search.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field); // the tapped field has the focus, as on a phone
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** What the person selector leaves behind when the user picks one employee. */
    private static void pick(String empId, String name) {
        PickBean bean = new PickBean();
        bean.setEmpId(empId);
        bean.setName(name);
        PersonPicker.getInstance().addDataNoLimit(bean);
    }

    /** Taps the recipients row, picks one employee in the selector the app opens, and returns. */
    private static void pickRecipient(Activity screen, String empId, String name) throws Exception {
        Ui.tap(screen, R.id.select_send_out_circulation_object);
        Intent selector = Ui.started(screen);
        assertEquals(PersonSelectorActivity.class.getName(), selector.getComponent().getClassName());
        pick(empId, name);
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, null);
        AppHost.idle();
    }
}
