/*
 * Robolectric tests of the seal device screens: devices listed per company, unbinding one, a
 * rebuilt company screen receiving the device screen's result, and registering this phone through
 * the seal SDK's screen. They log in with MeSteps.meTab, open screens through the intents the app
 * starts, and pass the captcha and type digits with Login.passCaptcha and MeSteps.keys. Only the
 * store's sealDevices collection is copied before each test and put back after it, so these tests
 * must leave other collections as they found them.
 */
package com.belvavik.olinking.user;

import static com.belvavik.olinking.user.MeSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.view.SealRegisterActivity;
import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.user.activity.MyComSealDeviceActivity;
import com.belvavik.olinking.user.activity.MySealDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Seal devices and the SDK registration they start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SealDeviceJobsTest {

    private Runnable restoreServer;

    @Before
    public void saveServer() throws Exception {
        restoreServer = MeSteps.saveServer("sealDevices");
    }

    /** Runs what the app left posted, then puts the server state back for later test classes. */
    @After
    public void settle() {
        AppHost.idle();
        restoreServer.run();
    }

    /** 120 + 119 (unregister): devices per company; a device is unbound after captcha and SMS code. */
    @Test
    public void companiesAndUnregister() throws Exception {
        Activity main = MeSteps.meTab("zhangwei");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        Activity companies = MeSteps.open(seal, R.id.tv_seal_device);
        assertTrue(companies instanceof MyComSealDeviceActivity);
        assertTrue(MeSteps.waitFor(companies, "Partner Trading"));
        // Partner Trading is only awaited to know the list has loaded; Demo Co is the company
        // whose devices are opened.
        MeSteps.tap(companies, "Demo Co");
        Activity devices = AppHost.start(MeSteps.nextScreen(companies));
        assertTrue(MeSteps.waitFor(devices, "SEAL-DEMO-0001"));
        View row = MeSteps.find(devices.getWindow().getDecorView(), "SEAL-DEMO-0001");
        // The button is looked up under the parent of the serial's text, so it is that device's
        // unregister button and not the first row's.
        AppHost.tap(((View) row.getParent()).findViewById(R.id.btn_unregister));
        // The unbinding then asks for a captcha and a six-digit SMS code on the SDK keyboard, with
        // short runs letting each step appear.
        MeSteps.confirmPopup();
        AppHost.run(200);
        Login.passCaptcha(devices.findViewById(R.id.webview));
        AppHost.run(500);
        MeSteps.keys(devices.findViewById(R.id.verify_keyboard), "123456");
        assertTrue(MeSteps.waitToast(devices.getString(R.string.string_seal_device_unregister_success)));
        // The row is gone once the server has unbound the device.
        assertTrue(MeSteps.until(() -> MeSteps.find(devices.getWindow().getDecorView(), "SEAL-DEMO-0001") == null, WAIT));
    }

    /**
     * 120: the phone turned while a company's devices are open rebuilds the companies screen; going
     * back still hands it that company's devices.
     */
    @Test
    public void companiesRebuiltTakeTheDevicesBack() throws Exception {
        Activity main = MeSteps.meTab("zhangwei");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        AppHost.tap(seal.findViewById(R.id.tv_seal_device));
        // Built with an ActivityController instead of AppHost.start, so the test can recreate it
        // as a turned phone would.
        ActivityController<MyComSealDeviceActivity> companies =
                Robolectric.buildActivity(MyComSealDeviceActivity.class, MeSteps.nextScreen(seal)).setup();
        MeSteps.tap(companies.get(), "Demo Co");
        Intent toDevices = MeSteps.nextScreen(companies.get());
        Activity devices = AppHost.start(toDevices);
        assertTrue(MeSteps.waitFor(devices, "SEAL-DEMO-0001"));
        companies.recreate();
        devices.onBackPressed();
        // The back press leaves the devices screen's result and intent; they are handed by hand to
        // the recreated companies instance.
        shadowOf(companies.get()).receiveResult(toDevices, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        AppHost.idle();
        assertTrue(MeSteps.waitFor(companies.get(), "Demo Co"));
    }

    /**
     * 119 (register) + 122: a wrong SMS code is refused; the right one, a PIN and its confirmation
     * register the phone at the server, while the SDK's registration check still refuses the
     * unsigned registration code.
     */
    @Test
    public void registerThisPhone() throws Exception {
        Activity main = MeSteps.meTab("lina");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        Activity devices = MeSteps.open(seal, R.id.tv_seal_device);
        assertTrue(devices instanceof MySealDeviceActivity);
        View add = devices.findViewById(R.id.btn_add_device);
        assertTrue(MeSteps.until(add::isShown, WAIT));
        AppHost.tap(add);
        Intent toRegister = MeSteps.nextScreen(devices);
        Activity register = AppHost.start(toRegister);
        assertTrue(register instanceof SealRegisterActivity);
        Login.passCaptcha(register.findViewById(R.id.webview));
        AppHost.run(500);
        org.robolectric.shadows.ShadowToast.reset(); // the refusal's toast is the one awaited below
        // keys types into the view of the top fragment; any toast counts here as the refusal of
        // this wrong code.
        MeSteps.keys(current(register), "000000");
        assertTrue(MeSteps.until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, WAIT));
        // Six deletes clear the refused digits before the right code is typed.
        for (int i = 0; i < 6; i++) {
            AppHost.tap(current(register).findViewById(R.id.delete_iv));
        }
        MeSteps.keys(current(register), "123456");
        // The accepted code adds a second fragment, the PIN step.
        assertTrue(MeSteps.until(() -> fragments(register) == 2, WAIT));
        // The PIN is typed, then typed again as confirmation on the next step.
        MeSteps.keys(current(register), "135790");
        AppHost.run(300);
        MeSteps.keys(current(register), "135790");
        assertTrue(MeSteps.until(() -> MeSteps.finishing(register), WAIT));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // RESULT_OK is fed back so the list reloads and shows the serial SealManager now holds.
        shadowOf(devices).receiveResult(toRegister, Activity.RESULT_OK, null);
        String serial = SealManager.getInstance().getSerial();
        assertNotNull(serial);
        assertTrue(MeSteps.waitFor(devices, serial));
        assertFalse(SealManager.getInstance().isRegistered());
    }

    /**
     * The view of the last fragment in the manager's list, the step on top; this throws if no
     * fragment has been added.
     */
    static View current(Activity register) {
        List<Fragment> all = ((FragmentActivity) register).getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1).getView();
    }

    /**
     * The number of added fragments, which tells the code step (one) from the PIN step (two).
     */
    static int fragments(Activity register) {
        return ((FragmentActivity) register).getSupportFragmentManager().getFragments().size();
    }
}
