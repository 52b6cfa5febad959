package com.belvavik.olinking.host;

import com.belvavik.hostkeystore.AndroidKeyStoreStandIn;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host gives what a phone has before the app starts: the Android Keystore (stand-in in stubs/),
 * installed ahead of TApplication.onCreate. Found by Robolectric through META-INF/services.
 */
public class KeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreStandIn.install();
    }
}
