package com.belvavik.olinking.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.StubServer;
import com.belvavik.stubserver.XmppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** P02 jobs 21 and 22: work notices arrive over IM, list per company, open their target, search. */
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
        XmppServer.workNotice(AppHost.server(), "10001", "New schedule: Weekly meeting",
                XmppServer.notice("70003", "Schedule", 7, "Weekly meeting", "20001", "10001", "73001", 0));

        // the company's notice row, then its notice list
        assertTrue(ImHost.shows(main, "Weekly meeting"));
        ImHost.tap(main, "Weekly meeting");
        Activity notices = AppHost.start(Login.waitStarted(main));
        assertTrue(ImHost.shows(notices, "Weekly meeting"));

        // the notice opens its schedule after the server confirms it still exists
        ImHost.tap(notices, "Weekly meeting");
        Intent target = Login.waitStarted(notices);
        assertEquals("com.belvavik.olinking.schedule.ScheduleDetailActivity", target.getComponent().getClassName());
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

        // the approval notice opens the application once the server confirms it still exists
        assertTrue(ImHost.shows(notices, "Leave request - Li Na"));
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

    @Test
    public void searchWorkNoticesByKeyword() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        StubServer server = AppHost.server();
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
        notices.findViewById(R.id.ib_right).performClick();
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
    }
}
