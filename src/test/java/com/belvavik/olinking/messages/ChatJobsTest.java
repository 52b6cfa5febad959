package com.belvavik.olinking.messages;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** P02 jobs 15-17: IM connection, the conversation list, a one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    @Test
    public void receiveAndReplyInAOneToOneChat() throws Exception {
        ImHost.imServiceInProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        assertTrue("IM login", ImHost.imLoggedIn());

        // Li Na's message reaches the conversation list
        ImHost.textFrom("10002", "Li Na", "10001", "Lunch at noon?");
        assertTrue(Screen.waitFor(main, "Lunch at noon?"));

        // the row opens the chat, which shows it; the reply goes to Li Na through the server
        Screen.tap(main, "Li Na");
        Activity chat = AppHost.start(Login.waitStarted(main));
        assertTrue(Screen.waitFor(chat, "Lunch at noon?"));
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText("Yes, at twelve");
        keyboard.getBtnSend().performClick();
        assertTrue(Screen.waitFor(chat, "Yes, at twelve"));
        StubServer server = AppHost.server();
        assertTrue("routed to Li Na", AppHost.runUntil(() -> server.xmpp().routedTo("10002").stream()
                .anyMatch(b -> b.contains("Yes, at twelve")), 10000));
    }
}
