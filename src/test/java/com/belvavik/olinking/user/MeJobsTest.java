/*
 * Robolectric tests that log in as seeded accounts, walk the Me tab's screens, and check both what
 * the screens show and what the stub server's store holds. Each test taps views and collects the
 * intent the app started with MeSteps.nextScreen. It brings that screen up with AppHost.start,
 * then polls with MeSteps.until for up to WAIT (15000 ms) for asynchronous results. The store is
 * shared with later test classes. So the users, employees and feedback collections are deep-copied
 * before each test and written back after it, and records a test adds elsewhere, such as version
 * entries, are removed in finally blocks.
 */
package com.belvavik.olinking.user;

import static com.belvavik.olinking.user.MeSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.application.feedback.FeedbackHistoryActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.user.activity.AboutActivity;
import com.belvavik.olinking.user.activity.MyEnterpriseActivity;
import com.belvavik.olinking.user.activity.MyEnterpriseDetailActivity;
import com.belvavik.olinking.user.activity.MySealActivity;
import com.belvavik.olinking.user.activity.ResetDigitalPswActivity;
import com.belvavik.olinking.user.activity.SettingsActivity;
import com.belvavik.olinking.user.activity.UserInfoActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs from the Me tab, after a real login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobsTest {

    /**
     * Set before each test and run after it; it puts back only the collections named in
     * saveServer, so any other collection a test changes must be cleaned up by that test.
     */
    private Runnable restoreServer;

    @Before
    public void saveServer() throws Exception {
        // saveServer deep-copies each collection now, so the restore brings back the state from
        // before this test rather than the arrays the test has since mutated.
        restoreServer = MeSteps.saveServer("users", "employees", "feedback");
    }

    /** Runs what the app left posted, then puts the server state back for later test classes. */
    @After
    public void settle() {
        // Ordered before the restore so that work the app still has posted reaches the store first
        // and is then overwritten, instead of changing the store after it was put back.
        AppHost.idle();
        restoreServer.run();
    }

    /** 108 + 116: the Me tab names the user and hides the debug entries; About's five taps switch debug mode; a newer build is offered. */
    @Test
    public void meTabAndAbout() throws Exception {
        Activity main = MeSteps.meTab("lina");
        assertTrue(MeSteps.waitFor(main, "Li Na"));
        assertEquals(View.GONE, main.findViewById(R.id.scan).getVisibility());
        Activity about = MeSteps.open(main, R.id.about);
        assertTrue(about instanceof AboutActivity);
        TextView version = about.findViewById(R.id.version);
        assertEquals("3.16.4", version.getText().toString());
        // Five taps switch debug mode on and the second five switch it off, so the GlobalInfoOA
        // singleton ends this test with debug off.
        for (int i = 0; i < 5; i++) {
            AppHost.tap(version);
        }
        assertTrue(GlobalInfoOA.getInstance().isDebugMode());
        for (int i = 0; i < 5; i++) {
            AppHost.tap(version);
        }
        assertFalse(GlobalInfoOA.getInstance().isDebugMode());
        // a newer build at the server: the check shows its notes; "later" closes the prompt
        JsonObject build = AppHost.server().store.add("version", new Gson().fromJson(
                "{\"component\":\"Android\",\"build\":213,\"version\":\"3.16.5\",\"mode\":1,\"summary\":\"Faster approvals\"}",
                JsonObject.class));
        // The version record lies outside the restored collections, so the finally block removes
        // it by identity (o == build) whatever the assertions do; another version record with the
        // same content would stay.
        try {
            AppHost.tap(about.findViewById(R.id.update_btn));
            // The null checks keep the predicate false while no dialog, or a dialog without
            // tv_content, is the latest one, so polling goes on until the prompt carrying this
            // build's summary shows.
            assertTrue(MeSteps.until(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_content) != null
                        && "Faster approvals".contentEquals(((TextView) d.findViewById(R.id.tv_content)).getText());
            }, WAIT));
            // tv_not_upgrade_for_now is the later choice; this mode 1 prompt must close on it,
            // unlike the prompt in the next test, which must stay.
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_upgrade_for_now));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppHost.server().store.remove("version", o -> o == build);
        }
    }

    /** 116: a forced build already downloaded: Install without the unknown-sources grant opens that setting and keeps the prompt. */
    @Test
    public void forcedUpdateInstallAsksForTheGrantAndStays() throws Exception {
        Activity main = MeSteps.meTab("lina");
        Activity about = MeSteps.open(main, R.id.about);
        // A file named after the version is written to the download path first, and the record's
        // packgeSize and md5 are taken from that same file, so the build reads as already
        // downloaded and Install goes straight to installing.
        File apk = com.belvavik.olinking.utils.FileUtils.getDownloadPath("3.16.6.apk");
        java.nio.file.Files.write(apk.toPath(), "the 3.16.6 build".getBytes());
        JsonObject build = AppHost.server().store.add("version", new Gson().fromJson(
                "{\"component\":\"Android\",\"build\":214,\"version\":\"3.16.6\",\"mode\":2,\"summary\":\"Required fix\","
                        + "\"packgeSize\":" + apk.length() + ",\"md5\":\""
                        + com.belvavik.app.common.utils.FileUtils.getFileMD5(apk) + "\"}", JsonObject.class));
        // Declared outside the try so the finally can dismiss it, since this test expects the
        // prompt to remain showing at its end.
        Dialog prompt = null;
        try {
            AppHost.tap(about.findViewById(R.id.update_btn));
            assertTrue(MeSteps.until(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_content) != null
                        && "Required fix".contentEquals(((TextView) d.findViewById(R.id.tv_content)).getText());
            }, WAIT));
            prompt = ShadowDialog.getLatestDialog();
            // Without the unknown-sources grant, Install is expected to start the system setting
            // instead of installing.
            AppHost.tap(prompt.findViewById(R.id.tv_download_upgrade));
            // Read straight from AppHost.nextStarted, because MeSteps.nextScreen passes over
            // intents without a component, and this settings action need not name one.
            Intent next = AppHost.nextStarted(about);
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
            // the user comes back with the grant and taps Install again: the prompt and the app are still there
            assertTrue(prompt.isShowing());
            // The process must not have been killed on the way to the setting, so the app is still
            // there when the user comes back.
            assertFalse(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            // Cleans up in three steps: the version record by identity, the prompt if still
            // showing, then the apk written at the start.
            AppHost.server().store.remove("version", o -> o == build);
            if (prompt != null && prompt.isShowing()) {
                prompt.dismiss();
            }
            apk.delete();
        }
    }

    /** 109: editing the name saves it at the server, also when the page is opened without a user id; an empty name is refused. */
    @Test
    public void editProfileName() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        Activity info = MeSteps.open(main, R.id.user_info);
        assertTrue(info instanceof UserInfoActivity);
        // the server's profile fills the name (and the company tabs) when it comes: typing waits for it
        assertTrue(MeSteps.until(() -> ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tab_company)).getTabCount() > 0, WAIT));
        EditText name = info.findViewById(R.id.et_name);
        // Save is the right-hand text of the title bar, reached through TitleView.getChild.
        View save = ((TitleView) info.findViewById(R.id.title)).getChild(TitleView.TEXTVIEW_RIGHT);
        name.setText("");
        AppHost.tap(save);
        // Checked right after the tap without waiting: the refusal of an empty name must keep the
        // page open, and nothing is awaited from the server.
        assertFalse(MeSteps.finishing(info));
        name.setText("Fangfang");
        AppHost.tap(save);
        // A valid name is saved at the server first; the page finishes only then, after which the
        // global user name must hold the new value.
        assertTrue(MeSteps.until(() -> MeSteps.finishing(info), WAIT));
        assertEquals("Fangfang", GlobalInfoOA.getInstance().getUserName());
        // opened without a user id, the page saves the name as well
        UserInfoActivity.start(main, "", "Fangfang", "");
        // start only asks main to launch the page, so its intent is collected from main and
        // brought up by hand like any other screen here.
        Activity bare = AppHost.start(MeSteps.nextScreen(main));
        ((EditText) bare.findViewById(R.id.et_name)).setText("Fang");
        AppHost.tap(((TitleView) bare.findViewById(R.id.title)).getChild(TitleView.TEXTVIEW_RIGHT));
        assertTrue(MeSteps.until(() -> MeSteps.finishing(bare), WAIT));
        assertEquals("Fang", GlobalInfoOA.getInstance().getUserName());
    }

    /** 110: my two enterprises are listed and one opens its detail. */
    @Test
    public void myEnterprises() throws Exception {
        Activity main = MeSteps.meTab("zhangwei");
        Activity list = MeSteps.open(main, R.id.my_enterprise);
        assertTrue(list instanceof MyEnterpriseActivity);
        assertTrue(MeSteps.waitFor(list, "Demo Co"));
        assertTrue(MeSteps.waitFor(list, "Partner Trading"));
        // MeSteps.tap climbs from the matching text to its nearest parent with a click listener,
        // so the row is tapped rather than the label.
        MeSteps.tap(list, "Partner Trading");
        Intent next = MeSteps.nextScreen(list);
        assertEquals(MyEnterpriseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail must show the same name, proving the chosen row's enterprise reached the
        // detail screen.
        assertTrue(MeSteps.waitFor(AppHost.start(next), "Partner Trading"));
    }

    /** 115: Settings, log out, confirm: the main screen ends the session and shows the login screen. */
    @Test
    public void logOut() throws Exception {
        Activity main = MeSteps.meTab("chenjie");
        AppHost.run(1000);
        AppHost.tap(main.findViewById(R.id.setting));
        // Kept so the result can be handed to main below; Robolectric does not deliver a finished
        // activity's result back by itself.
        Intent toSettings = MeSteps.nextScreen(main);
        Activity settings = AppHost.start(toSettings);
        assertTrue(settings instanceof SettingsActivity);
        AppHost.tap(settings.findViewById(R.id.cb_exit_login));
        // The exit confirmation is a PopupWindow, and confirmPopup taps its negativeButton, the
        // confirm choice.
        MeSteps.confirmPopup();
        assertTrue(MeSteps.finishing(settings));
        // Settings signals logout only through this result code; main acts on it, so it is fed
        // back with receiveResult and the posted work is idled before the login screen is looked
        // for.
        assertEquals(MainActivity.RESULT_CODE_EXIT, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
        AppHost.idle();
        Intent next = MeSteps.nextScreen(main);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The session counts as ended whether the token was cleared to null or to an empty string.
        assertTrue(GlobalInfoOA.getInstance().getToken() == null || GlobalInfoOA.getInstance().getToken().isEmpty());
    }

    /**
     * 117: feedback needs a type (a report is no type: it comes from the caller) and text; a sent one with two
     * pictures, below which the form scrolls to Submit, shows in the history, a tile each.
     */
    @Test
    @Config(qualifiers = "w320dp")
    public void feedback() throws Exception {
        Activity main = MeSteps.meTab("lina");
        Activity fb = MeSteps.open(main, R.id.rl_feedback);
        assertTrue(fb instanceof FeedbackActivity);
        AppHost.run(500);
        ((EditText) fb.findViewById(R.id.et)).setText("The calendar shows the wrong week");
        AppHost.tap(fb.findViewById(R.id.btn_submit));
        // Text alone is not enough: without a type the submit raises the require_feedback_type
        // toast.
        assertEquals(fb.getString(R.string.require_feedback_type), ShadowToast.getTextOfLatestToast());
        // The report type must not be offered here, so no shown text may contain its label.
        assertNull(MeSteps.find(fb.getWindow().getDecorView(), fb.getString(R.string.report)));
        AppHost.tap(fb.findViewById(R.id.functional_error));
        ViewGroup rows = fb.findViewById(R.id.layout_attachment);
        // Each pass adds one picture: open the attachment dialog, choose the photo entry, then
        // play the picker's answer back to the request that nextScreen returns.
        for (String name : List.of("screen.png", "screen2.png")) {
            AppHost.tap(fb.findViewById(R.id.rl_add_attachment));
            AppHost.tap(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fb.getString(R.string.string_photo)));
            MediaItem picture = new MediaItem(); // what the album picker hands back
            // The file returned by AppHost.shot, created under the cache dir with this name,
            // becomes the picked picture's path.
            picture.setPath(AppHost.shot(fb, new File(fb.getCacheDir(), name)).getPath());
            shadowOf(fb).receiveResult(MeSteps.nextScreen(fb), 284, new Intent().putExtra("data", new ArrayList<>(List.of(picture))));
            assertTrue(MeSteps.until(() -> rows.getChildAt(0).findViewById(R.id.iv_delete).isShown(), WAIT)); // uploaded (newest first)
        }
        AppHost.run(900); // the button takes a tap only 800 ms after the last
        AppHost.tap(fb.findViewById(R.id.btn_submit));
        assertTrue(MeSteps.until(() -> MeSteps.finishing(fb), WAIT));
        Activity again = MeSteps.open(main, R.id.rl_feedback);
        // on a 320dp-wide phone "Feedback history" reads whole beside the centred title
        TitleView bar = again.findViewById(R.id.title_feedback);
        TextView right = (TextView) bar.getChild(TitleView.TEXTVIEW_RIGHT);
        // At the 320dp width set by the Config qualifier, no line of the right-hand text may be
        // ellipsized.
        for (int line = 0; line < right.getLayout().getLineCount(); line++) {
            assertEquals(0, right.getLayout().getEllipsisCount(line));
        }
        // The text must also fit vertically: within its parent's height, and with its laid-out
        // height inside the padding box of the view.
        assertTrue(right.getTop() >= 0 && right.getBottom() <= ((View) right.getParent()).getHeight() && right.getLayout().getHeight()
                <= right.getHeight() - right.getCompoundPaddingTop() - right.getCompoundPaddingBottom());
        View title = bar.getChild(TitleView.VIEW_TITLE);
        // The title's centre must lie within 1 px of the bar's centre; for a bar 640 px wide, its
        // left plus half its width must fall between 319 and 321.
        assertEquals(bar.getWidth() / 2f, title.getLeft() + title.getWidth() / 2f, 1);
        // right.getLeft is relative to its parent, so the parent's left is added before comparing
        // with the title's right edge, which must not pass the text.
        assertTrue(title.getRight() <= ((View) right.getParent()).getLeft() + right.getLeft());
        Activity history = MeSteps.open(again, right);
        assertTrue(history instanceof FeedbackHistoryActivity);
        assertTrue(MeSteps.waitFor(history, "The calendar shows the wrong week"));
        assertEquals(2, ((ViewGroup) history.findViewById(R.id.attachment)).getChildCount());
        // attachments holds comma-separated ids; [1] takes the second (fewer than two ids throws),
        // and that id must exist in the store's attachments collection, showing the upload reached
        // the server.
        String sent = AppHost.server().store.where("feedback", "content", "The calendar shows the wrong week").get(0).get("attachments").getAsString().split(",")[1];
        assertNotNull("attachments: " + sent, AppHost.server().store.find("attachments", "id", sent));
    }

    /** 117: a picture the file cloud refuses (its upload token has run out) stays listed, to be sent again. */
    @Test
    public void feedbackPictureRefusedStaysToRetry() throws Exception {
        Activity main = MeSteps.meTab("lina");
        // With the system app token cleared, opening the feedback screen must fetch a new one,
        // which the wait below confirms before the file tokens are dropped.
        GlobalInfoOA.getInstance().setSystemAppToken(null);
        Activity fb = MeSteps.open(main, R.id.rl_feedback);
        assertTrue(MeSteps.until(() -> GlobalInfoOA.getInstance().getSystemAppToken() != null, WAIT));
        // Dropping the store's file tokens for this app id makes the next upload refused while the
        // app still holds its token.
        AppHost.server().store.dropTokens("file:" + GlobalInfoOA.getInstance().getSystemAppId());
        AppHost.tap(fb.findViewById(R.id.rl_add_attachment));
        AppHost.tap(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fb.getString(R.string.string_photo)));
        MediaItem picture = new MediaItem();
        picture.setPath(AppHost.shot(fb, new File(fb.getCacheDir(), "screen.png")).getPath());
        shadowOf(fb).receiveResult(MeSteps.nextScreen(fb), 284, new Intent().putExtra("data", new ArrayList<>(List.of(picture))));
        ViewGroup rows = fb.findViewById(R.id.layout_attachment);
        TextView info = rows.getChildAt(0).findViewById(R.id.tv_attachment_info);
        // A refused upload leaves the row in place with the click_to_upload text instead of
        // removing it.
        assertTrue(MeSteps.until(() -> fb.getString(R.string.click_to_upload).contentEquals(info.getText()), WAIT));
    }

    /**
     * 118: the approval password changes only with the right old one (a wrong one is named); a
     * forgotten one is set anew after an SMS code to the user's phone.
     */
    @Test
    public void changeApprovalPassword() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        assertTrue(seal instanceof MySealActivity);
        Activity reset = MeSteps.open(seal, R.id.set_approval_psw);
        assertTrue(reset instanceof ResetDigitalPswActivity);
        type(reset, "111111", "654321");
        // A wrong old password must raise the E06020 toast and keep the page open.
        assertTrue(MeSteps.waitToast(reset.getString(R.string.E06020)));
        assertFalse(MeSteps.finishing(reset));
        type(reset, "123456", "654321");
        // The message carries the last toast, to show why the page did not finish.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), MeSteps.until(() -> MeSteps.finishing(reset), WAIT));

        Activity again = MeSteps.open(seal, R.id.set_approval_psw);
        Activity forgot = MeSteps.open(again, R.id.tv_password_hint);
        InputBlankView code = forgot.findViewById(R.id.ibv_checkcode_step1);
        // Requests the SMS code for that field; smsSent then checks that the stub sent one to this
        // user's number.
        Login.getCode(forgot, R.id.ibv_checkcode_step1);
        assertTrue(Login.smsSent("13800000003"));
        code.setText("123456");
        AppHost.tap(forgot.findViewById(R.id.btn_next));
        InputBlankView newPsw = forgot.findViewById(R.id.ibv_new_psw_step2);
        // The step-two fields show only after the code is accepted.
        assertTrue(MeSteps.until(newPsw::isShown, WAIT));
        newPsw.setText("246802");
        ((InputBlankView) forgot.findViewById(R.id.ibv_confirm_psw_step2)).setText("246802");
        AppHost.run(1000); // the button takes a tap only a second after the last
        AppHost.tap(forgot.findViewById(R.id.btn_next));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                MeSteps.waitToast(forgot.getString(R.string.change_approval_password_success)));
        // Both the forgot page and the reset page it came from must close.
        assertTrue(forgot.isFinishing() && again.isFinishing());
        assertEquals("246802", AppHost.server().store.where("users", "account", "wangfang").get(0).get("approvalPassword").getAsString());
    }

    /**
     * Fills the old password once and the new one twice (psw2 and psw3), then taps confirm.
     */
    private static void type(Activity reset, String old, String nw) {
        ((InputBlankView) reset.findViewById(R.id.ibv_psw1)).setText(old);
        ((InputBlankView) reset.findViewById(R.id.ibv_psw2)).setText(nw);
        ((InputBlankView) reset.findViewById(R.id.ibv_psw3)).setText(nw);
        // Cleared before the tap so that an earlier toast with the same text cannot satisfy the
        // next waitToast.
        ShadowToast.reset();
        AppHost.tap(reset.findViewById(R.id.btn_sure));
    }
}
