package com.belvavik.olinking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.schedule.NewScheduleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** P02 jobs 13, 14 and 24: the main screen, the single-device check, the "+" menu. */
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
        assertTrue(Screen.waitFor(main, "Zhang Wei"));
        main.findViewById(R.id.rb_message).performClick();
        AppHost.idle();
        assertEquals(0, ((CustomerViewPager) main.findViewById(R.id.layout_content)).getCurrentItem());
    }

    @Test
    public void loginOnAnotherDeviceSignsThisOneOut() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        // Li Na signs in on another phone: the server now knows that device as her last one
        AppHost.server().store.user("10002").addProperty("lastDevice", "another-phone");
        // the next screen the app opens (the system's permission prompt has no screen of the app)
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> next[0] != null && next[0].getComponent() != null
                || (next[0] = AppHost.nextStarted(main)) != null && next[0].getComponent() != null, 20000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("EXIT", next[0].getStringExtra("singleExit"));
    }

    @Test
    public void plusMenuStartsANewSchedule() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        main.findViewById(R.id.iv_add).performClick();
        assertTrue(Screen.waitFor(main, "New schedule"));
        TextView item = Screen.text(main, "New schedule");
        android.view.View v = item;
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(NewScheduleActivity.class.getName(), next.getComponent().getClassName());
    }
}
