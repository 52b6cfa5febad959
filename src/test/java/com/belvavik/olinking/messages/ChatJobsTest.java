package com.belvavik.olinking.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.im.aidl.MessageAccessService;
import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.StubServer;
import com.belvavik.stubserver.XmppServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** IM connection, the conversation list, a chat (text, picture, file, card, voice, location; download, resend),
 * its settings, history; global search; a picture shared from another app to a recent chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    @After
    public void end() {
        ImHost.processEnds();
    }

    @Test
    public void receiveAndReplyInAOneToOneChat() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());

        // Li Na's message reaches the conversation list
        ImHost.textFrom("10002", "Li Na", "10001", "Lunch at noon?");
        assertTrue(ImHost.shows(main, "Lunch at noon?"));

        // the row opens the chat, which shows it; the reply goes to Li Na through the server
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(chat, "Lunch at noon?"));
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText("Yes, at twelve");
        AppHost.tap(keyboard.getBtnSend());
        assertTrue(ImHost.shows(chat, "Yes, at twelve"));
        StubServer server = AppHost.server();
        assertTrue("routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("Yes, at twelve")), 10000));

        // Li Na's message offers no Recall; my reply does: here it turns into the recalled row, and the recall
        // (content type -1 under the reply's id) goes to Li Na, whose app shows it recalled in the same way
        String recall = chat.getString(R.string.string_revoke);
        ImHost.text(chat, "Lunch at noon?").performLongClick();
        AppHost.idle();
        assertNull(ImHost.popupText(chat, recall));
        ImHost.tap(chat, chat.getString(android.R.string.copy));
        String replyId = server.xmpp().routedTo("10002").stream().filter(b -> b.contains("Yes, at twelve"))
                .map(b -> JsonParser.parseString(b).getAsJsonObject().get("id").getAsString()).findFirst().get();
        ImHost.text(chat, "Yes, at twelve").performLongClick();
        AppHost.idle();
        ImHost.tap(chat, recall);
        assertTrue(ImHost.shows(chat, chat.getString(R.string.tips_recalled_message)));
        assertNull(ImHost.text(chat, "Yes, at twelve"));
        // the recalled row's text stands in the middle of its row, as the chat's time rows do
        TextView recalled = ImHost.text(chat, chat.getString(R.string.tips_recalled_message));
        View recalledRow = (View) recalled.getParent();
        int[] at = new int[2], rowAt = new int[2];
        recalled.getLocationOnScreen(at);
        recalledRow.getLocationOnScreen(rowAt);
        float textMid = at[0] + recalled.getTotalPaddingLeft()
                + (recalled.getLayout().getLineLeft(0) + recalled.getLayout().getLineRight(0)) / 2;
        assertEquals(rowAt[0] + recalledRow.getWidth() / 2f, textMid, 4);
        assertTrue("recall routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("\"contentType\":-1") && b.contains(replyId)), 10000));
    }

    @Test
    public void aChatMessageWithNoTextDoesNotStopLaterOnes() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());

        // a chat message whose body holds no text, then Li Na's text
        AppHost.server().notifyUser("10001", "");
        AppHost.run(2000);
        ImHost.textFrom("10002", "Li Na", "10001", "Are you there?");
        assertTrue(ImHost.shows(main, "Are you there?"));
    }

    @Test
    public void markReadAndDeleteConversations() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Report is ready");
        ImHost.textFrom("10003", "Wang Fang", "10001", "Meeting moved");
        assertTrue(ImHost.shows(main, "Li Na (1)"));
        assertTrue(ImHost.shows(main, "Wang Fang (1)"));
        // each conversation is a plain list row (avatar, name and last message), not a block of the swipe menu's buttons
        View row = ((RecyclerView) main.findViewById(R.id.swipe_rv_msgs)).getChildAt(0);
        assertTrue("row " + row.getHeight() + " px high", row.getHeight() <= 72 * main.getResources().getDisplayMetrics().density);

        // edit mode: pick both, mark them read
        AppHost.tap(main.findViewById(R.id.ib_right));
        ImHost.tap(main, "Li Na (1)");
        ImHost.tap(main, "Wang Fang (1)");
        AppHost.tap(main.findViewById(R.id.btn_mark_read));
        assertTrue(AppHost.runUntil(() -> ImHost.text(main, "(1)") == null, 10000));

        // edit mode again: delete Wang Fang's conversation only
        AppHost.tap(main.findViewById(R.id.ib_right));
        ImHost.tap(main, "Wang Fang");
        AppHost.tap(main.findViewById(R.id.btn_delete));
        assertTrue(AppHost.runUntil(() -> ImHost.text(main, "Wang Fang") == null, 10000));
        assertNotNull(ImHost.text(main, "Report is ready"));
    }

    @Test
    public void pinAChatAndClearItsHistory() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Old news");
        assertTrue(ImHost.shows(main, "Old news"));
        ImHost.textFrom("10003", "Wang Fang", "10001", "Newer news");
        assertTrue(ImHost.shows(main, "Newer news"));

        // Li Na's chat settings (the chat title): pin it, clear its history
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(chat, "Old news"));
        AppHost.tap(chat.findViewById(R.id.title_chat));
        Intent toSettings = Login.waitStarted(chat);
        Activity settings = AppHost.start(toSettings);
        AppHost.tap(settings.findViewById(R.id.horzitems_top));
        assertTrue("pinned", switchOn(settings.findViewById(R.id.horzitems_top)));
        AppHost.tap(settings.findViewById(R.id.horzitems_clear));
        ImHost.tap(settings, settings.getResources().getStringArray(R.array.yes_no_arrays)[1]);
        settings.onBackPressed();
        shadowOf(chat).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        AppHost.idle();
        assertNull(ImHost.text(chat, "Old news"));

        // the pinned chat stays above a newer message from someone else
        ImHost.textFrom("10003", "Wang Fang", "10001", "Newest news");
        assertTrue(ImHost.shows(main, "Newest news"));
        assertTrue(AppHost.runUntil(() -> {
            TextView first = firstRowName(main);
            return first != null && first.getText().toString().startsWith("Li Na");
        }, 5000));
    }

    @Test
    public void quietAChatThenTurnItIntoAGroup() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Shall we plan the trip?");
        assertTrue(ImHost.shows(main, "Shall we plan the trip?"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        AppHost.tap(chat.findViewById(R.id.title_chat));
        Activity settings = AppHost.start(Login.waitStarted(chat));

        // do not disturb for Li Na's chat
        AppHost.tap(settings.findViewById(R.id.horzitems_quite));
        AppHost.idle();

        // "+": Li Na is picked already, the user adds Wang Fang; the group is made and its chat opens
        AppHost.tap(settings.findViewById(R.id.iv_add));
        Intent toPicker = Login.waitStarted(settings);
        Activity picker = AppHost.start(toPicker);
        assertTrue(ImHost.shows(picker, picker.getString(R.string.view_org_person)));
        ImHost.tap(picker, picker.getString(R.string.view_org_person));
        assertTrue(ImHost.shows(picker, "Wang Fang"));
        ImHost.tap(picker, "Wang Fang");
        AppHost.tap(picker.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right));
        AppHost.idle();
        shadowOf(settings).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent toGroup = Login.waitStarted(settings);
        StubServer server = AppHost.server();
        JsonObject made = server.store.find("groups", "id", toGroup.getStringExtra("user_id"));
        assertNotNull("group on the server", made);
        assertEquals("10001,10002,10003", made.get("memberIds").getAsString());
        Activity group = AppHost.start(toGroup);
        String invited = group.getString(R.string.invitation_into_group_myself, "Zhang Wei,Li Na,Wang Fang");
        assertTrue(ImHost.shows(group, invited));
        AppHost.idle();
        View notice = ImHost.text(group, invited);
        assertEquals("the notice row shows the notice alone", notice.getHeight(), ((View) notice.getParent()).getHeight());
        assertTrue("invite routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("Zhang Wei invited you to the group Zhang Wei,Li Na,Wang Fang")), 10000));

        // later Li Na's message is listed but raises no notification; Wang Fang's does
        // (the list shows a message once it is stored, after the notification step)
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ImHost.textFrom("10002", "Li Na", "10001", "Quiet please");
        assertTrue(ImHost.shows(main, "Quiet please"));
        assertFalse(notified(notices, "Quiet please"));
        ImHost.textFrom("10003", "Wang Fang", "10001", "Ring ring");
        assertTrue(AppHost.runUntil(() -> notified(notices, "Ring ring"), 10000));
    }

    /** The row's switch is shown, and on. */
    private static boolean switchOn(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton && row.getChildAt(i).isShown()) {
                return ((CompoundButton) row.getChildAt(i)).isChecked();
            }
        }
        return false;
    }

    private static boolean notified(NotificationManager notices, String text) {
        return shadowOf(notices).getAllNotifications().stream()
                .anyMatch(n -> text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT, "")));
    }

    @Test
    public void searchChatHistoryByKeywordAndDate() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        // Li Na wrote on the 10th of this month a year ago and on the 5th of last month (her phone was offline)
        DateTime yearAgo = DateTime.now().minusMonths(12).withDayOfMonth(10).withTimeAtStartOfDay().plusHours(12);
        DateTime lastMonth = DateTime.now().minusMonths(1).withDayOfMonth(5).withTimeAtStartOfDay().plusHours(12);
        ImHost.messageAt("10002", "Li Na", "10001", 1, "Happy new year", yearAgo.getMillis());
        assertTrue(ImHost.shows(main, "Happy new year"));
        ImHost.messageAt("10002", "Li Na", "10001", 1, "The offsite is booked", lastMonth.getMillis());
        assertTrue(ImHost.shows(main, "The offsite is booked"));
        ImHost.textFrom("10002", "Li Na", "10001", "The budget is approved");
        // the app's stanza listener is asynchronous (no order between two quick messages): one at a time
        assertTrue(ImHost.shows(main, "The budget is approved"));
        ImHost.textFrom("10002", "Li Na", "10001", "See you tomorrow");
        assertTrue(ImHost.shows(main, "See you tomorrow"));

        // chat -> settings -> find chat history -> search box
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        AppHost.tap(chat.findViewById(R.id.title_chat));
        Activity settings = AppHost.start(Login.waitStarted(chat));
        AppHost.tap(settings.findViewById(R.id.horzitems_query));
        Activity history = AppHost.start(Login.waitStarted(settings));
        AppHost.tap(history.findViewById(R.id.tv_search));
        Activity search = AppHost.start(Login.waitStarted(history));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("budget");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ImHost.shows(search, "approved"));
        assertNull(ImHost.text(search, "See you tomorrow"));

        // by date: the calendar marks the days with messages, month by month back into last year
        AppHost.tap(history.findViewById(R.id.iv_query_by_date));
        Activity byDate = AppHost.start(Login.waitStarted(history));
        Set<LocalDate> marks = ReflectionHelpers.getField(byDate.findViewById(R.id.ncalendar), "mPoints");
        assertTrue("today", AppHost.runUntil(() -> marks.contains(LocalDate.now()), 10000));
        AppHost.tap(byDate.findViewById(R.id.tv_last_month));
        assertTrue("last month", AppHost.runUntil(() -> marks.contains(lastMonth.toLocalDate()), 10000));
        for (int i = 1; i < 12; i++) {
            AppHost.tap(byDate.findViewById(R.id.tv_last_month));
        }
        assertTrue("a year ago", AppHost.runUntil(() -> marks.contains(yearAgo.toLocalDate()), 10000));
    }

    @Test
    public void aNewsCardAfterAnApprovalCardShowsOnlyTheNews() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        // Li Na shares an application, then a news article; the chat is open when she shares a second article
        ImHost.messageFrom("10002", "Li Na", "10001", 7, "{\"id\":\"72201\",\"workflowName\":\"Leave\","
                + "\"applName\":\"Leave request - Li Na\",\"creatorName\":\"Li Na\",\"applTime\":" + System.currentTimeMillis() + "}");
        assertTrue(ImHost.shows(main, main.getString(R.string.approval_message)));
        ImHost.messageFrom("10002", "Li Na", "10001", 9, "{\"id\":\"80001\",\"title\":\"Canteen opens\",\"publisher\":\"HR\"}");
        assertTrue(ImHost.shows(main, "Canteen opens"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(chat, "Canteen opens"));
        ImHost.messageFrom("10002", "Li Na", "10001", 9, "{\"id\":\"80002\",\"title\":\"Parking rules\",\"publisher\":\"HR\"}");
        assertTrue(ImHost.shows(chat, "Parking rules"));

        // two news rows and one approval row: no news row also shows an approval card
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        assertTrue(AppHost.runUntil(() -> rowsShowing(rows, R.id.layout_news) == 2 && rowsShowing(rows, R.id.layout_approval) == 1, 10000));
    }

    @Test
    public void anAppSharedWithoutAnIconShowsInTheChat() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        // Li Na shares an app of the font-icon kind that has no icon yet, then writes
        ImHost.messageFrom("10002", "Li Na", "10001", 10, "{\"id\":\"70099\",\"name\":\"Expense claims\",\"iconType\":\"0\"}");
        AppHost.run(1000);
        ImHost.textFrom("10002", "Li Na", "10001", "Try this app");
        assertTrue(ImHost.shows(main, "Try this app"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(chat, "Try this app"));
        assertTrue(ImHost.shows(chat, "Expense claims"));
    }

    private static int rowsShowing(RecyclerView rows, int block) {
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i).findViewById(block);
            n += v != null && v.isShown() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void sendMyPlaceFromTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Where are you?");
        assertTrue(ImHost.shows(main, "Where are you?"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));

        // empty input: the send key opens the attachments, "Location" opens the map
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        AppHost.tap(keyboard.getBtnSend());
        AppHost.idle();
        ImHost.tap(chat, chat.getString(R.string.location));
        Intent toMap = Login.waitStarted(chat);
        // 67: with location off the map offers no place, so OK sends none; relocating once it is on finds it
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        Activity map = AppHost.start(toMap);
        AppHost.run(1000);
        AppHost.tap(map.findViewById(R.id.ok));
        assertFalse("no place without a fix", map.isFinishing());
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        AppHost.tap(map.findViewById(R.id.iv));
        AppHost.run(1000);
        AppHost.tap(map.findViewById(R.id.ok));
        shadowOf(chat).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        StubServer server = AppHost.server();
        assertTrue("location routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("31.2304_121.4737")), 10000));
    }

    @Test
    public void globalSearchFindsMessagesAndContacts() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "The Wang account is closed");
        assertTrue(ImHost.shows(main, "The Wang account is closed"));
        XmppServer.workNotice(AppHost.server(), "10001", "New circulation: Desk move for Wang", XmppServer.notice("70004",
                "Circulation", 17, "Desk move for Wang", "20001", "10001", "74001", 0));
        assertTrue(ImHost.shows(main, "Desk move for Wang"));

        // the search box above the conversation list
        android.view.View page = main.findViewById(R.id.swipe_rv_msgs);
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (android.view.View) page.getParent();
        }
        AppHost.tap(page.findViewById(R.id.tv_search));
        Activity search = AppHost.start(Login.waitStarted(main));
        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.setText("Wang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("message", ImHost.shows(search, "The Wang account is closed"));
        assertTrue("contact", ImHost.shows(search, "Wang Fang"));
        // the work notice is listed as a notice, not as a chat record of its raw data
        assertTrue("notice", ImHost.shows(search, "Desk move for Wang"));
        assertNull(ImHost.text(search, "typeTitle"));
        AppHost.tap(search.findViewById(R.id.cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void sendAPictureAFileACardAndAVoiceToLiNa() throws Exception {
        // the phone holds a photo (in its media store) and a document; the user allowed the app all-files access.
        // A phone's app folders have no '_' in their path (a voice message's content is path_length_data);
        // Robolectric's temp folder has the test's name with one
        ShadowEnvironment.setExternalStoragePublicDirectory(Files.createTempDirectory("phone"));
        Application app = RuntimeEnvironment.getApplication();
        File photo = ImHost.cameraPhotos("IMG_0001.png")[0];
        File minutes = new File(Environment.getExternalStorageDirectory(), "minutes.txt");
        Files.write(minutes.toPath(), "Minutes of Monday".getBytes(StandardCharsets.UTF_8));
        ShadowStatFs.registerStats(minutes.getParentFile(), 1000, 500, 500);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppHost.allowAllFiles();
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Send me the papers");
        assertTrue(ImHost.shows(main, "Send me the papers"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));

        // Photo: the album's folder, the photo in it, OK
        Intent toAlbum = attach(chat, R.string.string_photo);
        Activity album = AppHost.start(toAlbum);
        RecyclerView folders = album.findViewById(R.id.recycler_view);
        assertTrue(AppHost.runUntil(() -> folders.getChildCount() == 1, 10000));
        ImHost.touch(folders.getChildAt(0));
        Intent toGrid = Login.waitStarted(album);
        Activity grid = AppHost.start(toGrid);
        GridView photos = grid.findViewById(R.id.gv_images);
        assertTrue(AppHost.runUntil(() -> photos.getChildCount() == 1, 10000));
        AppHost.tap(photos.getChildAt(0).findViewById(R.id.iv_thumb));
        AppHost.tap(grid.findViewById(R.id.tv_right));
        shadowOf(album).receiveResult(toGrid, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        shadowOf(chat).receiveResult(toAlbum, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // File: the storage disk, the document, Upload
        Intent toFiles = attach(chat, R.string.common_file);
        Activity files = AppHost.start(toFiles);
        assertTrue(ImHost.shows(files, files.getString(R.string.string_storage_disk)));
        ImHost.tap(files, files.getString(R.string.string_storage_disk));
        assertTrue(ImHost.shows(files, "minutes.txt"));
        ImHost.tap(files, "minutes.txt");
        AppHost.tap(files.findViewById(R.id.tv_upload));
        shadowOf(chat).receiveResult(toFiles, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        // Business card: Wang Fang from the company's people
        Intent toContacts = attach(chat, R.string.business_card);
        Activity contacts = AppHost.start(toContacts);
        assertTrue(ImHost.shows(contacts, contacts.getString(R.string.view_org_person)));
        ImHost.tap(contacts, contacts.getString(R.string.view_org_person));
        assertTrue(ImHost.shows(contacts, "Wang Fang"));
        ImHost.tap(contacts, "Wang Fang");
        AppHost.tap(contacts.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right));
        AppHost.idle();
        shadowOf(chat).receiveResult(toContacts, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());

        // Voice: hold the record key for over a second
        AppHost.tap(((XhsEmoticonsKeyBoard) chat.findViewById(R.id.ek_bar)).getBtnVoice());
        AppHost.idle();
        View record = popupView(chat, R.id.defRecordButton);
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppHost.run(1300);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 10, 10, 0));

        // Li Na gets the photo and the document as files on the server, the card and the voice message
        StubServer server = AppHost.server();
        assertTrue("photo", AppHost.runUntil(() -> received(server, 2, photo), 10000));
        assertTrue("document", AppHost.runUntil(() -> received(server, 5, minutes), 10000));
        assertTrue("card", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("\"contentType\":8") && b.contains("Wang Fang")), 10000));
        assertTrue("voice", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("\"contentType\":3") && Pattern.compile("\\.aac_\\d{4,}_").matcher(b).find()), 10000));
    }

    /** The view of that id on one of the activity's popup windows. */
    private static View popupView(Activity a, int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = windows.getRootView(name).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no popup view " + a.getResources().getResourceEntryName(id));
    }

    @Test
    public void downloadAReceivedFileAndResendAFailedMessage() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());

        // Li Na's app uploads a spreadsheet and a picture and sends them
        StubServer server = AppHost.server();
        byte[] sheet = "month,total\nnov,4200\n".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImHost.messageFrom("10002", "Li Na", "10001", 5, "budget.csv*" + liNaUploads("budget.csv", sheet));
        ImHost.messageFrom("10002", "Li Na", "10001", 2, liNaUploads("view.png", png.toByteArray()));
        assertTrue(ImHost.shows(main, "Li Na"));
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));

        // tapping the picture opens the original, fetched from the server
        assertTrue(ImHost.shows(chat, "budget.csv"));
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        View[] photo = new View[1];
        // the two messages may arrive in either order: the picture's row can come after the file's
        assertTrue("picture row", AppHost.runUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View v = rows.getChildAt(i).findViewById(R.id.iv_photo);
                // shown once the picture has loaded and given the view its size
                if (v != null && v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
                    photo[0] = v;
                }
            }
            return photo[0] != null;
        }, 20000));
        AppHost.tap(photo[0]);
        Activity original = AppHost.start(Login.waitStarted(chat));
        ImageView shown = original.findViewById(R.id.iv);
        assertTrue("original", AppHost.runUntil(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 64, 10000));

        // tapping the file downloads it onto the phone
        ImHost.tap(chat, "budget.csv");
        File saved = com.belvavik.app.common.utils.FileUtils.getDownloadPath(chat, "budget.csv");
        assertTrue("downloaded", AppHost.runUntil(() -> saved.length() == sheet.length, 10000));
        assertTrue(Arrays.equals(sheet, Files.readAllBytes(saved.toPath())));

        // the IM service's process dies: a reply fails and offers a resend
        Field access = MessageAccessManager.class.getDeclaredField("messageAccess");
        access.setAccessible(true);
        IBinder binder = ((IInterface) access.get(MessageAccessManager.getInstance())).asBinder();
        ServiceConnection connection = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        ComponentName service = new ComponentName(chat, MessageAccessService.class);
        connection.onServiceDisconnected(service);
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText("Got it, thanks");
        AppHost.tap(keyboard.getBtnSend());
        assertTrue(ImHost.shows(chat, "Got it, thanks"));
        View row = AppHost.around(ImHost.text(chat, "Got it, thanks"), R.id.iv_resend);
        View resend = row.findViewById(R.id.iv_resend);
        assertTrue("resend offered", AppHost.runUntil(() -> resend.getVisibility() == View.VISIBLE, 10000));

        // the system restarts the service; the resend reaches Li Na
        connection.onServiceConnected(service, binder);
        AppHost.tap(resend);
        assertTrue("resent to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("Got it, thanks")), 10000));
        assertTrue(AppHost.runUntil(() -> resend.getVisibility() != View.VISIBLE, 5000));
    }

    @Test
    public void aPictureSharedFromAnotherAppGoesToARecentContact() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "Do you have the receipt?");
        assertTrue(ImHost.shows(main, "Do you have the receipt?"));

        // the gallery app shares a photo with this app; the user allowed it all-files access before
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalFilesDir(null), "receipt.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.allowAllFiles();
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        send.setComponent(app.getPackageManager().resolveActivity(send, 0).activityInfo.getComponentName());
        StubServer server = AppHost.server();
        long before = pictures(server);
        Activity share = AppHost.start(send);

        // the recent chat with Li Na, confirm: the chat opens and sends her the photo
        assertTrue(ImHost.shows(share, "Li Na"));
        ImHost.tap(share, "Li Na");
        ImHost.tap(share, share.getString(R.string.sure));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, Login.waitStarted(share)).setup();
        assertTrue("photo", AppHost.runUntil(() -> received(server, 2, photo), 10000));

        // the user turns the phone: the chat is drawn again, and the photo is not sent a second time
        chat.recreate();
        AppHost.run(3000);
        assertEquals(before + 1, pictures(server));
    }


    /** How many picture messages Li Na was sent. */
    private static long pictures(StubServer server) {
        return server.xmpp().routedTo("10002").stream()
                .filter(b -> JsonParser.parseString(b).getAsJsonObject().get("contentType").getAsInt() == 2).count();
    }

    /** Li Na's app uploads a file to the server (as for a chat message); its key. */
    private static String liNaUploads(String name, byte[] bytes) throws Exception {
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name,
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        try (Response up = new OkHttpClient().newCall(new Request.Builder().post(file).url("http://127.0.0.1:"
                + AppHost.server().port() + "/uc/upload/123?type=" + name.substring(name.indexOf('.') + 1) + "&userId=10002").build()).execute()) {
            return JsonParser.parseString(up.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** Empty input: the send key opens the attachments; taps one of them. */
    private static Intent attach(Activity chat, int label) throws Exception {
        AppHost.tap(((XhsEmoticonsKeyBoard) chat.findViewById(R.id.ek_bar)).getBtnSend());
        AppHost.idle();
        ImHost.tap(chat, chat.getString(label));
        return Login.waitStarted(chat);
    }

    /** Li Na was sent a message of the content type whose file on the server holds the local file's bytes. */
    private static boolean received(StubServer server, int contentType, File local) {
        for (String body : server.xmpp().routedTo("10002")) {
            JsonObject m = JsonParser.parseString(body).getAsJsonObject();
            if (m.get("contentType").getAsInt() == contentType && m.has("content")) {
                String content = m.get("content").getAsString();
                if (contentType == 2 && !(m.has("thumbUrl") && content.equals(m.get("thumbUrl").getAsString()))) {
                    continue;
                }
                byte[] stored = server.store.file(content.substring(content.indexOf('*') + 1));
                try {
                    if (stored != null && Arrays.equals(stored, Files.readAllBytes(local.toPath()))) {
                        return true;
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return false;
    }

    private static TextView firstRowName(Activity main) {
        RecyclerView list = main.findViewById(R.id.swipe_rv_msgs);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.name_msg_vh);
    }
}
