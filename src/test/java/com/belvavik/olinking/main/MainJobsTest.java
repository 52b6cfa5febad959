package com.belvavik.olinking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.messages.ImHost;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.schedule.NewScheduleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** P02 jobs 13, 14, 24 and 26: the main screen, the single-device check, the "+" menu, a tapped push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {

    @After
    public void end() {
        MainActivity.stopTimer();
    }

    @Test
    public void mainScreenTabsAndCompanyList() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        // Zhang Wei works in two companies; the main screen loads them
        assertTrue(AppHost.runUntil(() -> GlobalInfoOA.getInstance().getCompanyList() != null
                && GlobalInfoOA.getInstance().getCompanyList().size() == 2, 10000));
        main.findViewById(R.id.rb_me).performClick();
        assertTrue(ImHost.shows(main, "Zhang Wei"));
        main.findViewById(R.id.rb_message).performClick();
        AppHost.idle();
        assertEquals(0, ((CustomerViewPager) main.findViewById(R.id.layout_content)).getCurrentItem());
    }

    @Test
    public void loginOnAnotherDeviceSignsThisOneOut() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        // Li Na signs in on another phone: the server now knows that device as her last one
        AppHost.server().store.user("10002").addProperty("lastDevice", "another-phone");
        Intent next = opened(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EXIT", next.getStringExtra("singleExit"));
    }

    @Test
    public void tappingAChatPushOpensThatChat() throws Exception {
        Login.asUser("zhangwei", "Test1234");
        // later Zhang Wei taps Li Na's push notification: the push service opens the splash screen with it
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("body",
                "{\"msg_id\":\"u1\",\"body\":{\"title\":\"Li Na\",\"text\":\"Lunch?\"},\"extra\":{\"fromType\":\"1\","
                        + "\"fromId\":\"10002\",\"fromName\":\"Li Na\",\"companyId\":\"20001\",\"type\":\"1\"}}");
        Activity main = AppHost.start(opened(AppHost.start(tap)));
        Intent chat = opened(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("user_id"));
    }

    /** The next screen of the app that the activity opens (the system's permission prompt is none). */
    private static Intent opened(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> next[0] != null && next[0].getComponent() != null
                || (next[0] = AppHost.nextStarted(from)) != null && next[0].getComponent() != null, 20000);
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", next[0] == null ? null : next[0].getComponent());
        return next[0];
    }

    @Test
    public void plusMenuStartsANewSchedule() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        main.findViewById(R.id.iv_add).performClick();
        assertTrue(ImHost.shows(main, "New schedule"));
        TextView item = ImHost.text(main, "New schedule");
        android.view.View v = item;
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(NewScheduleActivity.class.getName(), next.getComponent().getClassName());
    }
}
