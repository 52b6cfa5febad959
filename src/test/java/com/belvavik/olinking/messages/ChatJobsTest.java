package com.belvavik.olinking.messages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** P02 jobs 15-20 and 23: IM connection, the conversation list, a chat, its settings, history, location; global search. */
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
        keyboard.getBtnSend().performClick();
        assertTrue(ImHost.shows(chat, "Yes, at twelve"));
        StubServer server = AppHost.server();
        assertTrue("routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("Yes, at twelve")), 10000));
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

        // edit mode: pick both, mark them read
        main.findViewById(R.id.ib_right).performClick();
        ImHost.tap(main, "Li Na (1)");
        ImHost.tap(main, "Wang Fang (1)");
        main.findViewById(R.id.btn_mark_read).performClick();
        assertTrue(AppHost.runUntil(() -> ImHost.text(main, "(1)") == null, 10000));

        // edit mode again: delete Wang Fang's conversation only
        main.findViewById(R.id.ib_right).performClick();
        ImHost.tap(main, "Wang Fang");
        main.findViewById(R.id.btn_delete).performClick();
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
        chat.findViewById(R.id.title_chat).performClick();
        Intent toSettings = Login.waitStarted(chat);
        Activity settings = AppHost.start(toSettings);
        settings.findViewById(R.id.horzitems_top).performClick();
        AppHost.idle();
        settings.findViewById(R.id.horzitems_clear).performClick();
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
    public void searchChatHistoryByKeyword() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());
        ImHost.textFrom("10002", "Li Na", "10001", "The budget is approved");
        ImHost.textFrom("10002", "Li Na", "10001", "See you tomorrow");
        assertTrue(ImHost.shows(main, "See you tomorrow"));

        // chat -> settings -> find chat history -> search box
        ImHost.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        chat.findViewById(R.id.title_chat).performClick();
        Activity settings = AppHost.start(Login.waitStarted(chat));
        settings.findViewById(R.id.horzitems_query).performClick();
        Activity history = AppHost.start(Login.waitStarted(settings));
        history.findViewById(R.id.tv_search).performClick();
        Activity search = AppHost.start(Login.waitStarted(history));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("budget");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ImHost.shows(search, "approved"));
        assertNull(ImHost.text(search, "See you tomorrow"));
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
        keyboard.getBtnSend().performClick();
        AppHost.idle();
        ImHost.tap(chat, chat.getString(R.string.location));
        Intent toMap = Login.waitStarted(chat);
        Activity map = AppHost.start(toMap);
        AppHost.run(1000);
        map.findViewById(R.id.ok).performClick();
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

        // the search box above the conversation list
        android.view.View page = main.findViewById(R.id.swipe_rv_msgs);
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (android.view.View) page.getParent();
        }
        page.findViewById(R.id.tv_search).performClick();
        Activity search = AppHost.start(Login.waitStarted(main));
        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.setText("Wang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("message", ImHost.shows(search, "The Wang account is closed"));
        assertTrue("contact", ImHost.shows(search, "Wang Fang"));
    }

    private static TextView firstRowName(Activity main) {
        RecyclerView list = main.findViewById(R.id.swipe_rv_msgs);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.name_msg_vh);
    }
}
