package com.belvavik.jcsealsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavik.jcsealsdk.view.SealRegisterActivity;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.ISealCheckView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.presenter.SealCheckPresenter;
import com.belvavik.olinking.user.MeSteps;
import com.belvavik.stubserver.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

/** P12 jobs of the seal SDK as the app starts them; the registration-code check stays in force. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SealSdkJobsTest {

    private Runnable restoreServer;

    @Before
    public void saveServer() throws Exception {
        restoreServer = MeSteps.saveServer("sealDevices", "sealData");
    }

    /** Runs what the app left posted, then puts the server state back for later test classes. */
    @After
    public void settle() {
        AppHost.idle();
        restoreServer.run();
    }

    /**
     * 121 + 125: approval settings initialise the SDK for the company and employee; holding no
     * valid registration code it answers "not registered", so the PIN/fingerprint setting stays closed.
     */
    @Test
    public void initAndSetting() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        assertEquals(GlobalInfoOA.getInstance().getEmpId(), SealManager.getInstance().getUserId());
        String[] answer = new String[1];
        SealManager.getInstance().isRegistered(new SealListener() {
            @Override
            public void onSuccessfully(String message) {
                answer[0] = message;
            }

            @Override
            public void onError(String code, String message) {
                answer[0] = code;
            }
        });
        assertEquals("-1", answer[0]);
        seal.findViewById(R.id.tv_seal_setting).performClick();
        AppHost.idle();
        assertEquals(seal.getString(R.string.string_device_not_register_yet), ShadowToast.getTextOfLatestToast());
        Intent next = AppHost.nextStarted(seal);
        assertTrue(next == null || next.getComponent() == null
                || !next.getComponent().getClassName().endsWith("SealSettingActivity"));
    }

    /**
     * 123: with this phone bound to the employee at the server (014007), the seal check before signing
     * asks the SDK, stops at its registration check (no valid registration code) and offers registration.
     */
    @Test
    public void signStopsAtRegistrationCheck() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        Activity seal = MeSteps.open(main, R.id.seal_setting);
        AppHost.server().store.add("sealDevices", new com.google.gson.Gson().fromJson("{\"companyId\":\"20001\","
                + "\"employeeId\":\"" + GlobalInfoOA.getInstance().getEmpId() + "\",\"userId\":\"10003\",\"deviceId\":\""
                + SealManager.getInstance().getSerial() + "\",\"deviceMode\":\"Robolectric\",\"deviceType\":\"2\",\"state\":\"1\"}",
                com.google.gson.JsonObject.class));
        boolean[] prepared = {false};
        new SealCheckPresenter(seal, new CheckView(prepared)).checkSeal(() -> {
        });
        String ask = seal.getString(R.string.string_go_to_seal_register_or_not);
        assertTrue(MeSteps.until(() -> {
            PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && ask.contentEquals(((TextView) p.getContentView().findViewById(R.id.tv_show_content)).getText());
        }, MeSteps.WAIT));
        MeSteps.confirmPopup();
        Intent next = MeSteps.nextScreen(seal);
        assertNotNull(next);
        assertEquals(SealRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prepared[0]);
    }

    /** 124: a stored signature checks out as its seal image's URL; revoking it removes it at the server. */
    @Test
    public void checkAndRevokeSignature() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        MeSteps.open(main, R.id.seal_setting);
        Store st = AppHost.server().store;
        JsonObject doc = st.add("sealData", new Gson().fromJson(
                "{\"docId\":\"doc-124\",\"content\":\"form 124\",\"state\":2,\"location\":1}", JsonObject.class));
        String[] url = new String[1];
        SealManager.getInstance().signCheck("sign-124", "doc-124", "form 124", 1, new SealListener() {
            @Override
            public void onSuccessfully(String message) {
                url[0] = message;
            }

            @Override
            public void onError(String code, String message) {
            }
        });
        assertTrue(MeSteps.until(() -> url[0] != null, MeSteps.WAIT));
        assertEquals(SealManager.getInstance().getImageUrl("seal-" + doc.get("id").getAsString()), url[0]);
        SealManager.getInstance().revokeSign("doc-124");
        assertTrue(MeSteps.until(() -> st.where("sealData", "docId", "doc-124").isEmpty(), MeSteps.WAIT));
    }

    static final class CheckView implements ISealCheckView {
        private final boolean[] prepared;

        CheckView(boolean[] prepared) {
            this.prepared = prepared;
        }

        @Override
        public void onSealPrepared() {
            prepared[0] = true;
        }

        @Override
        public void onSealNotAvailable() {
        }

        @Override
        public void showErrorMsg(String errorMsg) {
        }

        @Override
        public void showErrorMsg(String subMsg, String errorMsg) {
        }

        @Override
        public void showLoading(String loadName) {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public void showFailureMsg(String requestCode) {
        }
    }
}
