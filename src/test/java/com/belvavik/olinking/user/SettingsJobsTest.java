package com.belvavik.olinking.user;

import static com.belvavik.olinking.user.MeSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.user.activity.BindPhoneActivity;
import com.belvavik.olinking.user.activity.ChatSettingActivity;
import com.belvavik.olinking.user.activity.GeneralSettingActivity;
import com.belvavik.olinking.user.activity.LanguageSettingActivity;
import com.belvavik.olinking.user.activity.MessageNotificationActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs under Me > Settings, after a real login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private Runnable restoreServer;

    @Before
    public void saveServer() throws Exception {
        restoreServer = MeSteps.saveServer("users", "employees");
    }

    /** Runs what the app left posted, then puts the server state back for later test classes. */
    @After
    public void settle() {
        AppHost.idle();
        restoreServer.run();
    }

    private static Activity settingsEntry(String account, int entry) throws Exception {
        Activity main = MeSteps.meTab(account);
        Activity settings = MeSteps.open(main, R.id.setting);
        return MeSteps.open(settings, entry);
    }

    /** 111: binding a new phone number needs the login password, then the SMS code. */
    @Test
    public void bindPhone() throws Exception {
        Activity security = settingsEntry("chenjie", R.id.security);
        Activity bind = MeSteps.open(security, R.id.modify_cellphone);
        assertTrue(bind instanceof BindPhoneActivity);
        InputBlankView psw = bind.findViewById(R.id.ibv_login_psw);
        InputBlankView number = bind.findViewById(R.id.ibv_new_number);
        InputBlankView code = bind.findViewById(R.id.ibv_checkcode);
        psw.setText("Wrong1234");
        AppHost.tap(bind.findViewById(R.id.btn_next));
        AppHost.run(1500);
        assertEquals(View.VISIBLE, psw.getVisibility());
        psw.setText("Test1234");
        AppHost.run(1000);
        AppHost.tap(bind.findViewById(R.id.btn_next));
        assertTrue(MeSteps.until(() -> psw.getVisibility() == View.GONE, WAIT));
        number.setText("13900000004");
        Login.getCode(bind, R.id.ibv_checkcode);
        assertTrue(Login.smsSent("13900000004"));
        code.setText("000000");
        AppHost.run(1000); // the button takes a tap only a second after the last
        AppHost.tap(bind.findViewById(R.id.btn_next));
        AppHost.run(1500);
        assertFalse(bind.isFinishing());
        code.setText("123456");
        AppHost.tap(bind.findViewById(R.id.btn_next));
        assertTrue(MeSteps.until(bind::isFinishing, WAIT));
        assertEquals("13900000004", GlobalInfoOA.getInstance().getUserPhone());
    }

    /**
     * 111: the cancellation popup names the user's company under its heading, then asks; confirmed, it removes the
     * account at the server and closes the screen for the logout.
     */
    @Test
    public void cancelAccount() throws Exception {
        Activity security = settingsEntry("chenjie", R.id.security);
        AppHost.run(900); // the row takes a tap only 800 ms after the last
        AppHost.tap(security.findViewById(R.id.account_cancellation));
        ViewGroup pop = (ViewGroup) shadowOf(security.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Partner Trading Ltd", ((TextView) pop.findViewById(R.id.tv_show_content)).getText().toString());
        assertTrue(pop.indexOfChild(pop.findViewById(R.id.tv_title)) < pop.indexOfChild(pop.findViewById(R.id.tv_show_extra)));
        MeSteps.confirmPopup(R.id.negative_button); // labelled confirm
        assertTrue(MeSteps.waitToast("The account has been cancelled"));
        assertTrue(security.isFinishing());
        assertEquals(0x101, shadowOf(security).getResultCode());
        assertTrue(AppHost.server().store.where("users", "account", "chenjie").isEmpty());
    }

    /** 112: the sound switch keeps its new state when the screen opens again. */
    @Test
    public void notificationSound() throws Exception {
        Activity screen = settingsEntry("lina", R.id.notification);
        assertTrue(screen instanceof MessageNotificationActivity);
        boolean before = ((CompoundButton) screen.findViewById(R.id.sb_ios_sound)).isChecked();
        AppHost.tap(screen.findViewById(R.id.ll_sound));
        AppHost.run(500);
        Activity again = AppHost.start(new Intent(screen, MessageNotificationActivity.class));
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.sb_ios_sound)).isChecked());
    }

    /**
     * 112: calendar sync turned on while the calendar was allowed; after the phone's settings took the
     * calendar away, General settings opens with sync on and asks for the calendar again.
     */
    @Test
    public void calendarSyncAsksAgainAfterPermissionTaken() throws Exception {
        String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        Activity general = settingsEntry("lina", R.id.general_setting);
        try {
            AppHost.tap(general.findViewById(R.id.sb_ios_add_schedule));
            assertEquals(1, GlobalInfoOA.getInstance().getCalendarSyncFlag());
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(calendar);
            Activity again = AppHost.start(new Intent(general, GeneralSettingActivity.class));
            assertTrue(((CompoundButton) again.findViewById(R.id.sb_ios_add_schedule)).isChecked());
            assertTrue(Arrays.asList(shadowOf(again).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.READ_CALENDAR));
        } finally {
            GlobalInfoOA.getInstance().setCalendarSyncFlag(0);
        }
    }

    /** 113: the phone-call switch keeps its state; clearing the chat history asks first. */
    @Test
    public void chatSettings() throws Exception {
        Activity screen = settingsEntry("lina", R.id.chat_setting);
        assertTrue(screen instanceof ChatSettingActivity);
        boolean before = ((CompoundButton) screen.findViewById(R.id.sb_ios_use_phone_call)).isChecked();
        AppHost.tap(screen.findViewById(R.id.ll_use_phone_call));
        AppHost.run(500);
        Activity again = AppHost.start(new Intent(screen, ChatSettingActivity.class));
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.sb_ios_use_phone_call)).isChecked());
        AppHost.tap(again.findViewById(R.id.clear_chat));
        MeSteps.confirmPopup();
        AppHost.run(500);
    }

    /**
     * 114: Simplified Chinese restarts the main screen in Chinese, and English brings English back.
     */
    @Test
    public void languageSwitch() throws Exception {
        Activity main = chooseLanguage(MeSteps.meTab("lina"), R.id.horzitems_simple_chinese);
        assertEquals("我", ((TextView) main.findViewById(R.id.rb_me)).getText().toString());
        main = chooseLanguage(main, R.id.horzitems_english);
        assertEquals("Me", ((TextView) main.findViewById(R.id.rb_me)).getText().toString());
    }

    /** Me > Settings > General > Language, taps the row and saves; returns the main screen the app starts anew. */
    private static Activity chooseLanguage(Activity main, int row) throws Exception {
        AppHost.tap(main.findViewById(R.id.rb_me));
        Activity language = MeSteps.open(MeSteps.open(MeSteps.open(main, R.id.setting), R.id.general_setting),
                R.id.language_setting);
        AppHost.tap(language.findViewById(row));
        MeSteps.tap(language, language.getString(R.string.view_save)); // the title bar takes the tap
        return AppHost.start(MeSteps.nextScreen(language));
    }
}
