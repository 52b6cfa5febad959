package com.belvavik.olinking.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.StubServer;
import com.belvavik.stubserver.XmppServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Work notices arrive over IM, list per company, open their target, search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkNoticeJobsTest {

    @After
    public void end() {
        ImHost.processEnds();
    }

    @Test
    public void readAScheduleNoticeAndOpenTheSchedule() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        // away from the message tab, a notice also shows a notification from its company
        AppHost.tap(main.findViewById(R.id.rb_me));
        XmppServer.workNotice(AppHost.server(), "10001", "New schedule: Weekly meeting",
                XmppServer.notice("70003", "Schedule", 7, "Weekly meeting", "20001", "10001", "73001", 0));
        NotificationManager bar = main.getSystemService(NotificationManager.class);
        String from = main.getString(R.string.string_work_notice_company, "Demo Co");
        assertTrue(from, AppHost.runUntil(() -> shadowOf(bar).getAllNotifications().stream()
                .anyMatch(n -> from.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE, ""))), 10000));
        // and a notice of a schedule deleted since
        AppHost.tap(main.findViewById(R.id.rb_message));
        assertTrue(ImHost.shows(main, "Weekly meeting"));
        XmppServer.workNotice(AppHost.server(), "10001", "New schedule: Budget review",
                XmppServer.notice("70003", "Schedule", 7, "Budget review", "20001", "10001", "73999", 0));

        // the company's notice row, then its notice list
        assertTrue(ImHost.shows(main, "Budget review"));
        ImHost.tap(main, "Budget review");
        Activity notices = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(notices, "Weekly meeting"));

        // the deleted schedule's notice tells so; the other opens its schedule after the server confirms it exists
        ImHost.tap(notices, "Budget review");
        assertTrue(AppHost.runUntil(() -> notices.getString(R.string.E09008).equals(ShadowToast.getTextOfLatestToast()), 10000));
        AppHost.run(900);
        ImHost.tap(notices, "Weekly meeting");
        Intent target = Login.waitStarted(notices);
        assertEquals("com.belvavik.olinking.schedule.ScheduleDetailActivity", target.getComponent().getClassName());
    }

    @Test
    public void aNoticeWithNoDataDoesNotCrashTheOpenNoticeList() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        StubServer server = AppHost.server();
        XmppServer.workNotice(server, "10001", "New schedule: Weekly meeting",
                XmppServer.notice("70003", "Schedule", 7, "Weekly meeting", "20001", "10001", "73001", 0));
        assertTrue(ImHost.shows(main, "Weekly meeting"));
        ImHost.tap(main, "Weekly meeting");
        Activity notices = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(notices, "Weekly meeting"));

        // a phone ends the app on an exception that nothing catches on its main thread
        Thread ui = Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler before = ui.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        ui.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // while Demo Co's notice list is open, a work notice of Demo Co whose body holds no data, then a real one
            JsonObject empty = new JsonObject();
            empty.addProperty("id", UUID.randomUUID().toString());
            empty.addProperty("fromId", "20001");
            empty.addProperty("fromName", "Demo Co");
            empty.addProperty("fromType", 0);
            empty.addProperty("toId", "10001");
            empty.addProperty("content", "");
            empty.addProperty("contentType", 0);
            empty.addProperty("type", 7);
            empty.addProperty("stamp", System.currentTimeMillis());
            empty.addProperty("createDate", System.currentTimeMillis());
            server.notifyUser("10001", empty.toString());
            AppHost.run(2000);
            XmppServer.workNotice(server, "10001", "New schedule: Budget review",
                    XmppServer.notice("70003", "Schedule", 7, "Budget review", "20001", "10001", "73002", 0));
            assertTrue(ImHost.shows(notices, "Budget review"));
        } finally {
            ui.setUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void approvalAndCirculationNoticesOpenTheirScreens() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        StubServer server = AppHost.server();
        XmppServer.workNotice(server, "10001", "New application to approve", XmppServer.notice("70002", "Approval", 5,
                "Leave request - Li Na", "20001", "10001", "72201", 1));
        assertTrue(ImHost.shows(main, "Leave request - Li Na"));
        XmppServer.workNotice(server, "10001", "New circulation: Office move notice", XmppServer.notice("70004", "Circulation", 17,
                "Office move notice", "20001", "10001", "74001", 0));
        assertTrue(ImHost.shows(main, "Office move notice"));
        ImHost.tap(main, "Office move notice");
        Activity notices = AppHost.start(Login.waitStarted(main));

        assertTrue(ImHost.shows(notices, "Leave request - Li Na"));

        // only circulations; a schedule notice arrives meanwhile and stays out of that view
        filter(notices, R.string.circulation);
        assertNull(ImHost.text(notices, "Leave request - Li Na"));
        XmppServer.workNotice(server, "10001", "New schedule: Weekly meeting", XmppServer.notice("70003", "Schedule", 7,
                "Weekly meeting", "20001", "10001", "73001", 0));
        assertTrue(ImHost.shows(main, "Weekly meeting"));
        AppHost.run(1000);
        assertNull(ImHost.text(notices, "Weekly meeting"));
        assertTrue(ImHost.shows(notices, "Office move notice"));

        // all notices again: the approval is still there, with the new one
        filter(notices, R.string.view_all);
        assertTrue(ImHost.shows(notices, "Weekly meeting"));
        assertTrue(ImHost.shows(notices, "Leave request - Li Na"));

        // the approval notice opens the application once the server confirms it still exists
        ImHost.tap(notices, "Leave request - Li Na");
        Intent approval = Login.waitStarted(notices);
        assertEquals("com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity", approval.getComponent().getClassName());
        assertEquals("72201", approval.getStringExtra("id"));

        // the circulation notice opens the circulation
        ImHost.tap(notices, "Office move notice");
        Intent circulation = Login.waitStarted(notices);
        assertEquals(CirculationDetailActivity.class.getName(), circulation.getComponent().getClassName());
        assertEquals("74001", ((CirculationListBean) circulation.getSerializableExtra(CirculationDetailActivity.CirculationListBeanData)).getId());
    }

    /** The title's menu, "Filter", then the category of that name in the filter sheet. */
    private static void filter(Activity notices, int category) throws Exception {
        AppHost.tap(notices.findViewById(R.id.ib_right));
        AppHost.idle();
        ImHost.tap(notices, notices.getString(R.string.string_filter));
        AppHost.idle();
        AppHost.tap(ImHost.popupText(notices, notices.getString(category)));
    }

    @Test
    public void searchWorkNoticesByKeyword() throws Exception {
        // Demo Co runs its approvals in the hybrid approval module, which the notice search opens them with
        StubServer server = AppHost.server();
        server.store.add("modules", JsonParser.parseString("{\"id\": \"" + HYBRID_APPROVAL + "\", \"companyId\": \"20001\", "
                + "\"group\": \"business\", \"name\": \"Approval forms\", \"icon\": \"icon-news\", \"iconType\": \"1\", "
                + "\"moduleType\": 1, \"SortNum\": 20, \"appEntrance\": \"com.belvavik.olinking.application.mobileapproval.impl"
                + ".MobileApprovalActivity\", \"url\": \"\", \"ionicKey\": \"\", \"shortcut\": false}").getAsJsonObject());
        try {
            searchWorkNoticesAndOpenAnApproval(server);
        } finally {
            server.store.remove("modules", "id", HYBRID_APPROVAL);
        }
    }

    /** The hybrid approval module's id (WorkNoticeSeachActivity finds it by this id and the company's). */
    private static final String HYBRID_APPROVAL = "RELEASE_IONIC_KEY_PLACEHOLDER";

    private void searchWorkNoticesAndOpenAnApproval(StubServer server) throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        AppHost.tap(main.findViewById(R.id.rb_application));
        assertTrue(ImHost.shows(main, "Approval forms"));
        AppHost.tap(main.findViewById(R.id.rb_message));
        XmppServer.workNotice(server, "10001", "New application to approve", XmppServer.notice("70002", "Approval", 5,
                "Budget request - Li Na", "20001", "10001", "72201", 1));
        assertTrue(ImHost.shows(main, "Budget request - Li Na"));
        XmppServer.workNotice(server, "10001", "New schedule: Weekly meeting", XmppServer.notice("70003", "Schedule", 7,
                "Weekly meeting", "20001", "10001", "73001", 0));
        // the app's stanza listener is asynchronous (no order between two quick messages): one at a time
        assertTrue(ImHost.shows(main, "Weekly meeting"));
        XmppServer.workNotice(server, "10001", "New circulation: Budget plan", XmppServer.notice("70004", "Circulation", 17,
                "Budget plan", "20001", "10001", "74001", 0));
        assertTrue(ImHost.shows(main, "Budget plan"));
        ImHost.tap(main, "Budget plan");
        Activity notices = AppHost.start(Login.waitStarted(main));

        // the title's menu, then "Search"
        AppHost.tap(notices.findViewById(R.id.ib_right));
        AppHost.idle();
        ImHost.tap(notices, notices.getString(R.string.string_search));
        Activity search = AppHost.start(Login.waitStarted(notices));
        EditText box = search.findViewById(R.id.et_search);
        // the user taps into the box (Robolectric keeps the activity's focused view apart from the views)
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.setText("Budget");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ImHost.shows(search, "Budget plan"));
        assertNull(ImHost.text(search, "Weekly meeting"));

        // the approval opens with the module's code-push key (its own, its jump info's or the channel's default)
        ImHost.tap(search, "Budget request - Li Na");
        Intent approval = Login.waitStarted(search);
        assertEquals(HYBRID_APPROVAL, approval.getStringExtra("appId"));
        assertEquals("RELEASE_IONIC_KEY_PLACEHOLDER", approval.getStringExtra("ionicKey"));
    }
}
