package com.belvavik.jcsealsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvavik.jcsealsdk.auth.MD5;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.presenter.SealSignPresenter;
import com.belvavik.jcsealsdk.view.SealIdentityVerifyActivity;
import com.belvavik.jcsealsdk.view.SealInputPswActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs of the seal SDK as the app starts them; the registration-code check stays in force. */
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
     * 121 + 125 + 126: approval settings initialise the SDK for the company and employee; holding no
     * valid registration code it answers "not registered", so the app keeps the PIN/fingerprint setting
     * closed. The SDK's own setting screen shows its title and PIN row, which leads to a new registration,
     * as does the identity check's "forgot".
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
        AppHost.tap(seal.findViewById(R.id.tv_seal_setting));
        assertEquals(seal.getString(R.string.string_device_not_register_yet), ShadowToast.getTextOfLatestToast());
        Intent next = AppHost.nextStarted(seal);
        assertTrue(next == null || next.getComponent() == null
                || !next.getComponent().getClassName().endsWith("SealSettingActivity"));

        SealManager.getInstance().signSetting(seal);
        Activity setting = AppHost.start(MeSteps.nextScreen(seal));
        assertTrue(MeSteps.waitFor(setting, seal.getString(R.string.p0711_seal_settings)));
        MeSteps.tap(setting, seal.getString(R.string.p0711_seal_password));
        assertEquals(SealRegisterActivity.class.getName(), MeSteps.nextScreen(setting).getComponent().getClassName());
        SealIdentityVerifyActivity.start(seal);
        Activity identity = AppHost.start(MeSteps.nextScreen(seal));
        assertTrue(MeSteps.waitFor(identity, seal.getString(R.string.seal_identity_verify)));
        MeSteps.tap(identity, seal.getString(R.string.view_forget_psw));
        assertEquals(SealRegisterActivity.class.getName(), MeSteps.nextScreen(identity).getComponent().getClassName());
    }

    /**
     * The identity check's PIN: the attempts a wrong PIN leaves stay counted when the screen is opened
     * again; the right PIN fills them up again.
     */
    @Test
    public void identityCheckKeepsWrongPinCount() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        SPUtils.putString(main, "sign_password_key", MD5.encode2String("135790"));
        assertEquals(main.getString(R.string.seal_input_password_error_hint, 4), identityPin(main, "111111"));
        assertEquals(main.getString(R.string.seal_input_password_error_hint, 3), identityPin(main, "111111"));
        assertNull(identityPin(main, "135790"));
        assertEquals(main.getString(R.string.seal_input_password_error_hint, 4), identityPin(main, "111111"));
    }

    /** Opens the identity check, types the PIN and leaves; returns the wrong-PIN hint, or null if the PIN passed. */
    private static String identityPin(Activity from, String pin) throws Exception {
        SealIdentityVerifyActivity.start(from);
        Activity identity = AppHost.start(MeSteps.nextScreen(from));
        MeSteps.keys(identity.findViewById(R.id.keyboard), pin);
        if (identity.isFinishing()) {
            return null;
        }
        Dialog error = ShadowDialog.getLatestDialog();
        String hint = ((TextView) error.findViewById(R.id.tv_hint)).getText().toString();
        AppHost.tap(error.findViewById(R.id.btn_input_again));
        identity.onBackPressed();
        return hint;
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

    /**
     * 123: this phone as the seed's device SEAL-DEMO-0001, holding the code that the replacement's
     * registration hands out: a direct sealSign opens the PIN screen, but the replacement refuses the
     * code for the seal list and for signing, so nothing is signed. The screen's fingerprint, forgot and
     * back controls show.
     */
    @Test
    public void sealSignSignsNothing() throws Exception {
        Activity main = MeSteps.meTab("zhangwei");
        FragmentActivity seal = (FragmentActivity) MeSteps.open(main, R.id.seal_setting);
        SealManager m = SealManager.getInstance();
        m.init(seal, m.getUrl(), m.getAppId(), m.getAppKey(), m.getServiceId(), m.getUserId(), m.getMobile(),
                m.getIsRelease(), "SEAL-DEMO-0001");
        SPUtils.putString(seal, "seal_auth_code_key_" + m.getServiceId() + "_" + m.getUserId(), "unsigned:SEAL-DEMO-0001");
        SPUtils.putString(seal, "sign_password_key", MD5.encode2String("135790"));
        assertFalse(m.isRegistered());
        SignContent doc = new SignContent();
        doc.setDocId("doc-123");
        doc.setContent("form 123");
        ArrayList<SignContent> docs = new ArrayList<>(List.of(doc));
        String[] result = new String[1];
        boolean[] noFingerprint = {false};
        assertTrue(m.sealSign(seal, docs, 6, new IOnSealResult() {
            @Override
            public void onSealResult(String answer) {
                result[0] = answer;
            }

            @Override
            public void fingerDisable(Activity activity) {
                noFingerprint[0] = true;
            }
        }));
        Activity pin = AppHost.start(MeSteps.nextScreen(seal));
        assertTrue(pin instanceof SealInputPswActivity);
        TextView seals = pin.findViewById(R.id.tv_loading);
        assertTrue(MeSteps.until(() -> !pin.getString(R.string.image_is_loading).contentEquals(seals.getText()), MeSteps.WAIT));
        MeSteps.keys(pin.findViewById(R.id.keyboard), "135790");
        assertEquals(pin.getString(R.string.image_is_loading), ShadowToast.getTextOfLatestToast());
        ((ShadowBiometricManager) Shadow.extract(pin.getSystemService(BiometricManager.class))).setCanAuthenticate(false); // a phone without fingerprints
        AppHost.tap(pin.findViewById(R.id.tv_open_fingerprint_verification));
        assertTrue(noFingerprint[0]);
        MeSteps.tap(pin, pin.getString(R.string.view_forget_psw));
        assertEquals(SealRegisterActivity.class.getName(), MeSteps.nextScreen(pin).getComponent().getClassName());
        MeSteps.tap(pin, pin.getString(R.string.view_back));
        assertEquals(SealInputPswActivity.RESULT_CODE_555, shadowOf(pin).getResultCode());
        assertTrue(pin.isFinishing());

        SealSignPresenter signing = new SealSignPresenter(); // the sign call itself is refused as well
        signing.attachView(pin);
        signing.sealSign("seal-" + m.getUserId(), docs);
        assertTrue(MeSteps.until(() -> result[0] != null, MeSteps.WAIT));
        assertTrue(result[0], result[0].contains("The registration code is not valid"));
        assertTrue(AppHost.server().store.where("sealData", "docId", "doc-123").isEmpty());
    }

    /**
     * 124: a signature, as the sign route stores it on its document, checks out as its seal image's URL only
     * with its signature id and signed content; an unknown, never-signed or altered document shows nothing.
     * Revoking removes it at the server.
     */
    @Test
    public void checkAndRevokeSignature() throws Exception {
        Activity main = MeSteps.meTab("wangfang");
        MeSteps.open(main, R.id.seal_setting);
        Store st = AppHost.server().store;
        JsonObject doc = st.add("sealData", new Gson().fromJson("{\"docId\":\"doc-124\",\"content\":\"form 124\","
                + "\"signId\":\"sign-124\",\"state\":2,\"location\":1}", JsonObject.class));
        st.add("sealData", new Gson().fromJson("{\"docId\":\"doc-125\",\"content\":\"form 125\",\"state\":0}", JsonObject.class));
        String[] url = new String[5];
        check("sign-124", "doc-unknown", "form 124", url, 0);
        check("sign-made-up", "doc-125", "other", url, 1);
        check("sign-made-up", "doc-124", "form 124", url, 2);
        check("sign-124", "doc-124", "form 124 altered", url, 3);
        check("sign-124", "doc-124", "form 124", url, 4);
        assertTrue(MeSteps.until(() -> url[4] != null, MeSteps.WAIT));
        assertEquals(SealManager.getInstance().getImageUrl("seal-" + doc.get("id").getAsString()), url[4]);
        // 40: each document that does not check out is answered with the server's error, not left waiting
        assertTrue(MeSteps.until(() -> url[0] != null && url[1] != null && url[2] != null && url[3] != null, MeSteps.WAIT));
        assertEquals("[error 0, error 0, error 0, error 0]", Arrays.toString(Arrays.copyOf(url, 4)));
        SealManager.getInstance().revokeSign("doc-124");
        assertTrue(MeSteps.until(() -> st.where("sealData", "docId", "doc-124").isEmpty(), MeSteps.WAIT));
    }

    private static void check(String signId, String docId, String content, String[] urls, int slot) {
        SealManager.getInstance().signCheck(signId, docId, content, 1, new SealListener() {
            @Override
            public void onSuccessfully(String message) {
                urls[slot] = message;
            }

            @Override
            public void onError(String code, String message) {
                urls[slot] = "error " + code;
            }
        });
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
