/*
 * Runs one fingerprint or biometric check and reports the outcome through IdentifyCallback. On
 * Android Q and above it shows an androidx BiometricPrompt that accepts strong or weak biometrics.
 * Below Q it generates an AES/CBC/PKCS7 key in AndroidKeyStore that requires user authentication,
 * and initialises a cipher with it. It then authenticates through FingerprintManagerCompat while
 * showing its own bottom dialog. The caller's Cancellation and that dialog are linked both ways,
 * so cancelling either one ends the other. isEnable is the separate availability check; any
 * exception during setup becomes an onIdentifyError call.
 */
package com.belvavik.jcsealsdk.Utils;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;

import android.app.AlertDialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.belvavik.jcsealsdk.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintIdentify {
    /**
     * 指纹识别
     *
     * @param mActivity
     * @param callback
     * @param cancellation
     */
    public static void IdentifyFinger(FragmentActivity mActivity, IdentifyCallback callback, Cancellation cancellation) {
        // The same alias is used to generate the key and to look it up again in getSecretKey, so
        // the two must match. The spec is built on every version but is only used by the pre-Q
        // branch.
        final String mKeyName = "FingerprintKey";
        //密钥参数
        KeyGenParameterSpec keyGenParameterSpec = null;
        // setInvalidatedByBiometricEnrollment exists only from API 24, so older versions build the
        // spec without it. With it, enrolling a new fingerprint invalidates the key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keyGenParameterSpec = new KeyGenParameterSpec.Builder(mKeyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
        } else {
            keyGenParameterSpec = new KeyGenParameterSpec.Builder(mKeyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
        }
        // Any exception from key setup, cipher init or the dialog ends here. It is logged and
        // toasted, and reported through onIdentifyError.
        try {
            // Q and above use BiometricPrompt with no crypto object. The key spec above is not
            // used on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final BiometricPrompt biometricPrompt = new BiometricPrompt(mActivity, mActivity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Log.i("指纹", errorCode + "——onAuthenticationError：" + errString);
                        // Dismissal by the user and the Cancel button count as a cancel, with no
                        // toast. Any other error shows errString, or a fixed fallback text when
                        // errString is empty, and is then forwarded as onIdentifyError.
                        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            callback.onIdentifyCancel();
                        } else {
                            if (!TextUtils.isEmpty(errString)) {
                                Toast.makeText(mActivity.getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity.getApplicationContext(), "操作过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                            callback.onIdentifyError(errorCode, errString);
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Log.i("指纹", "onAuthenticationSucceeded");
                        callback.onIdentifySucceeded();
                    }

                    // Fires for each non-matching attempt while the prompt stays open, so
                    // onIdentifyFailed can be called several times before success or error.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Log.i("指纹", "onAuthenticationFailed");
                        callback.onIdentifyFailed();
                    }
                });
                final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        //设置标题：必须设置
                        .setTitle(mActivity.getString(R.string.seal_fingerprint_verification))
                        .setAllowedAuthenticators(BIOMETRIC_STRONG | BIOMETRIC_WEAK)
                        .setNegativeButtonText(mActivity.getString(R.string.cancel))
                        .build();
                biometricPrompt.authenticate(promptInfo);
            } else {
                //创建密钥，setUserAuthenticationRequired 为 true，keyPurpose 为 PURPOSE_ENCRYPT 和 PURPOSE_DECRYPT。
                final boolean[] errorFlag = new boolean[1];//false代表正常，true代表错误
                // Generates a key on every call, under the same alias each time.
                generateSecretKey(keyGenParameterSpec);
                //获取密钥
                SecretKey secretKey = getSecretKey(mKeyName);
                //初始化密码
                Cipher cipher = getCipher();
                // The key requires user authentication, so this cipher is wrapped in the
                // CryptoObject below. Any failure here, for example the key can't be initialised,
                // goes to the catch block before the dialog is built.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Theme_Light_Dialog);
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_finger_print_identify, null);
                // The dialog is created without content. The inflated layout is attached only
                // after show(), in the delayed task.
                AlertDialog dialog = builder.create();
                //设置弹窗显示的效果
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);

                TextView tips_tv = inflate.findViewById(R.id.tip_tv);

                // Closing the dialog by back key or close icon cancels the shared signal, which
                // stops the fingerprint scan. The isCanceled check and the isShowing check below
                // keep the two listeners from triggering each other again.
                dialog.setOnCancelListener(dialog1 -> {
                    if (!cancellation.isCanceled()) {
                        cancellation.cancel();
                    }
                });
                // Cancellation by the caller closes the dialog if it is still on screen.
                cancellation.setOnCancelListener(() -> {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                });

                // The close icon goes through dialog.cancel(), so it also reaches the cancel
                // listener above and cancels the signal.
                inflate.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                });

                FingerprintManagerCompat.AuthenticationCallback authenticationCallback = new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // Set first so that an error arriving within the 100 ms delay stops the
                        // dialog from being shown at all.
                        errorFlag[0] = true;
                        Log.i("指纹", "onAuthenticationError：" + errString);
                        dialog.cancel();
                        // FINGERPRINT_ERROR_CANCELED is the error that follows cancelling the
                        // signal, for example by closing the dialog. It is reported as
                        // onIdentifyCancel without a toast; every other code is toasted and
                        // reported as an error.
                        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                            callback.onIdentifyCancel();
                        } else {
                            if (!TextUtils.isEmpty(errString)) {
                                Toast.makeText(mActivity.getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity.getApplicationContext(), "操作过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                            callback.onIdentifyError(errMsgId, errString);
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        Log.i("指纹", helpMsgId + " onAuthenticationHelp：" + helpString);
                        // Help text, such as a prompt to move the finger, is shown in the dialog's
                        // tip line and also forwarded. onIdentifyHelp is only called on this pre-Q
                        // path.
                        tips_tv.setText(helpString.toString());
                        callback.onIdentifyHelp(helpMsgId, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Log.i("指纹", "checkFingerPrint onSucceed");
                        //成功需要做的事
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        callback.onIdentifySucceeded();

                    }

                    @Override
                    public void onAuthenticationFailed() {
                        Log.i("指纹", "onAuthenticationFailed");
                        // A non-matching finger leaves the dialog open with a retry hint, so the
                        // user can try again without restarting.
                        tips_tv.setText("未能识别，再试一次");
                        callback.onIdentifyFailed();
                    }
                };

                FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
                FingerprintManagerCompat.from(mActivity).authenticate(
                        cryptoObject,
                        0,
                        cancellation.cancellationSignalX,
                        authenticationCallback,
                        null);
                //延时弹框，在执行指纹识别后
                new Handler().postDelayed(() -> {
                    // Runs 100 ms after authenticate starts. If onAuthenticationError has already
                    // fired, for example because the sensor was unavailable, the dialog is never
                    // shown.
                    if (!errorFlag[0]) {
                        dialog.show();
                        dialog.setContentView(inflate);
                    }
                }, 100);
            }
        } catch (Exception e) {
            // Reports ERROR_UNABLE_TO_PROCESS with a generic message no matter what was thrown, so
            // the caller can't tell key, cipher and dialog failures apart.
            Log.e("指纹调用出错", e.getMessage());
            Toast.makeText(mActivity.getApplicationContext(), "设备指纹调用失败", Toast.LENGTH_SHORT).show();
            callback.onIdentifyError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS, "设备指纹调用失败");
        }
    }


    /**
     * 判断指纹识别功能是否可用
     *
     * @param fragment
     * @return
     */
    public static boolean isEnable(FragmentActivity fragment) {
        // On Q and above only BIOMETRIC_SUCCESS returns true. The two hardware errors are logged,
        // and every other result, such as nothing enrolled, falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager biometricManager = BiometricManager.from(fragment);
            switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | BIOMETRIC_WEAK)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    Log.d("指纹", "App can authenticate using biometrics.");
                    return true;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    Log.e("指纹", "No biometric features available on this device.");
                    return false;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    Log.e("指纹", "Biometric features are currently unavailable.");
                    return false;
            }
            return false;
        } else {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(fragment);
            // Below Q, a device passes only if it has a sensor and at least one enrolled
            // fingerprint.
            return fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints();
        }
    }

    /**
     * 获取key
     *
     * @param keyName
     * @return
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableKeyException
     */
    private static SecretKey getSecretKey(String keyName) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // The AndroidKeyStore must be loaded, with a null parameter, before keys can be read from
        // it. getKey returns null when no key exists under the alias.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(keyName, null);
    }

    /**
     * 获取cipher
     *
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     */
    private static Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        //获取一个用于密钥算法的密码
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }

    /**
     * 设置密钥属性
     *
     * @param keyGenParameterSpec
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     */
    private static void generateSecretKey(KeyGenParameterSpec keyGenParameterSpec) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        // The AndroidKeyStore provider stores the generated key under the alias in the spec. The
        // spec's CBC mode and PKCS7 padding must match the transformation in getCipher, or
        // cipher.init fails.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        keyGenerator.init(keyGenParameterSpec);//初始化秘钥的属性设置
        keyGenerator.generateKey(); //生成密钥，添加到keyStore中
    }

    /**
     * onIdentifySucceeded, onIdentifyError and onIdentifyCancel end a check. onIdentifyFailed and
     * onIdentifyHelp can repeat during one check.
     */
    public interface IdentifyCallback {
        /**
         * 指纹识别成功
         */
        void onIdentifySucceeded();

        /**
         * 指纹识别失败
         */
        void onIdentifyFailed();

        /**
         * 指纹识别错误
         *
         * @param errorMsgId
         * @param errString
         */
        void onIdentifyError(int errorMsgId, CharSequence errString);

        /**
         * @param helpCode
         * @param helpString
         */
        void onIdentifyHelp(int helpCode, CharSequence helpString);

        /**
         * 主动取消
         */
        void onIdentifyCancel();
    }
}
