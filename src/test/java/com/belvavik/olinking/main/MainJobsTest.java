package com.belvavik.olinking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.application.invoice.BatchRecognitionActivity;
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
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The main screen, the single-device check, the "+" menu, a shared file, a tapped push, a screenshot, caller ID. */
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
        AppHost.tap(main.findViewById(R.id.rb_application));
        TextView company = main.findViewById(R.id.title_fragment_application).findViewById(R.id.tv_right);
        assertTrue(AppHost.runUntil(() -> "Demo Co".contentEquals(company.getText()), 10000));
        Rect name = new Rect(), plus = new Rect();
        company.getGlobalVisibleRect(name);
        main.findViewById(R.id.iv_add).getGlobalVisibleRect(plus);
        assertFalse("the + covers the company switch", Rect.intersects(name, plus));
        // the company switch opens its list on the pop-up lists' background, not bare over the modules
        AppHost.tap(company);
        View list = AppHost.around(company, R.id.lsv_status).findViewById(R.id.lsv_status);
        assertTrue(list.isShown());
        assertNotNull("the company list has no background", list.getBackground());
        AppHost.tap(main.findViewById(R.id.rb_me));
        assertTrue(ImHost.shows(main, "Zhang Wei"));
        AppHost.tap(main.findViewById(R.id.rb_message));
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

    @Test
    public void aSharedInvoiceFileGoesToBatchRecognition() throws Exception {
        Login.asUser("zhangwei", "Test1234");
        // another app shares a PDF; the user allowed the app all-files access before
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getExternalFilesDir(null), "taxi-receipt.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 taxi receipt".getBytes(StandardCharsets.US_ASCII));
        AppHost.allowAllFiles();
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf));
        send.setComponent(app.getPackageManager().resolveActivity(send, 0).activityInfo.getComponentName());
        Activity share = AppHost.start(send);

        // "send to invoices", then the invoice type: the file goes to batch recognition
        AppHost.tap(share.findViewById(R.id.ll_send_to_invoice));
        assertTrue(ImHost.shows(share, share.getString(R.string.normal_invoice)));
        ImHost.tap(share, share.getString(R.string.normal_invoice));
        Intent next = opened(share);
        assertEquals(BatchRecognitionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("04", next.getStringExtra("invoice_type"));
    }

    @Test
    public void aScreenshotOffersFeedback() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        // the user takes a screenshot: the phone's media store holds it and tells its observers
        String shot = "/storage/emulated/0/Pictures/Screenshots/Screenshot_20261217-093000.png";
        ImHost.mediaStoreHolds(shot);
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        // the app offers to share it or send feedback with it
        assertTrue(AppHost.runUntil(() -> ImHost.popupText(main, main.getString(R.string.feedback)) != null, 10000));
        ImHost.tap(main, main.getString(R.string.feedback));
        Intent next = opened(main);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shot, next.getStringExtra("feedbackScreenShot"));
    }

    @Test
    public void callerIdNamesAColleagueWhoCalls() throws Exception {
        // the user lets the app draw over other apps (asked for when caller ID is turned on)
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = Login.asUser("zhangwei", "Test1234");
        AppHost.tap(main.findViewById(R.id.rb_me));
        AppHost.idle();
        AppHost.tap(main.findViewById(R.id.setting));
        Activity settings = AppHost.start(opened(main));
        AppHost.tap(settings.findViewById(R.id.general_setting));
        Activity general = AppHost.start(opened(settings));

        // caller ID on, for Demo Co: its address book is kept on the phone
        AppHost.run(1000);
        AppHost.tap(general.findViewById(R.id.incoming_car));
        AppHost.idle();
        assertTrue(AppHost.runUntil(() -> ImHost.popupText(general, "Demo Co") != null, 10000));
        ImHost.tap(general, "Demo Co");
        assertTrue(AppHost.runUntil(() -> ImHost.text(general, "Demo Co") != null
                && ImHost.popupText(general, "Demo Co") == null, 10000));

        // Li Na calls: the phone tells the app's receiver, and the main screen names her over the call
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        AppHost.idle();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000002");
        assertTrue(AppHost.runUntil(() -> ImHost.popupText(main, "Li Na") != null, 10000));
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
        AppHost.tap(main.findViewById(R.id.iv_add));
        assertTrue(ImHost.shows(main, "New schedule"));
        ImHost.tap(main, "New schedule");
        Intent next = AppHost.nextStarted(main);
        assertEquals(NewScheduleActivity.class.getName(), next.getComponent().getClassName());
    }
}
