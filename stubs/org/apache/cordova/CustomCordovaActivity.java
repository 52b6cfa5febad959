// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): the host activity of a Cordova page (an AppCompat
// ComponentActivity). onCreate reads config.xml into preferences and pluginEntries; loadUrl puts the app's
// page into a SystemWebView of the layout, its local files served from http://localhost:8080. With an update
// key and an update server (ionicHttp) it keeps the app's bundle in files/<updateKey>/ by the CodePush protocol
// (v0.1/public/codepush/update_check, then the zip at download_url) and loads the bundle from there.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvaria.cordova.webview.ServerClient;
import com.lanvaria.cordova.webview.WebViewLocalServer;

import org.apache.cordova.engine.SystemWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class CustomCordovaActivity extends AppCompatActivity {

    /** Where WebViewLocalServer serves the app's local files. */
    protected static final String LOCAL_SERVER_AUTHORITY = "localhost:8080";

    protected CordovaInterface cordovaInterface;
    protected CordovaPreferences preferences;
    protected ArrayList<PluginEntry> pluginEntries;
    protected CordovaWebViewImpl appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        preferences = parser.getPreferences();
        pluginEntries = parser.getPluginEntries();
        cordovaInterface = new CordovaInterface() {
            @Override
            public Activity getActivity() {
                return CustomCordovaActivity.this;
            }
        };
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the layout's web view as a Cordova page and loads the app: url is its start page (a local file or
     * an asset url), served through the local server; deviceId is kept as the preference DeviceId.
     */
    public void loadUrl(SystemWebView webView, String name, String url, String appId, String updateKey,
                        String channel, String ionicHttp, String deviceId) {
        File bundle = updateKey == null || updateKey.isEmpty() ? null : new File(getFilesDir(), updateKey);
        if (bundle != null && new File(bundle, "index.html").isFile()
                && (url == null || url.startsWith("file:///android_asset/"))) {
            url = new File(bundle, "index.html").getPath();
        }
        ConfigXmlParser parser = new ConfigXmlParser(url);
        parser.parse(this);
        WebViewLocalServer localServer = new WebViewLocalServer(this, LOCAL_SERVER_AUTHORITY, true, parser);
        CordovaWebViewImpl cordovaWebView = new CordovaWebViewImpl(
                CordovaWebViewImpl.createEngine(webView, preferences, localServer));
        if (deviceId != null) {
            preferences.set("DeviceId", deviceId);
        }
        cordovaWebView.init(cordovaInterface, pluginEntries, preferences, name, url, appId, updateKey, channel, ionicHttp);
        webView.setWebViewClient(new ServerClient(webView.getParentEngine(), parser, channel, localServer,
                "http://" + LOCAL_SERVER_AUTHORITY));
        loadUrl(cordovaWebView, name, url, appId, updateKey, channel, ionicHttp);
        if (bundle != null && ionicHttp != null && ionicHttp.startsWith("http")) {
            new Thread(() -> {
                if (updateBundle(ionicHttp, updateKey, bundle)) {
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            loadUrl(webView, name, new File(bundle, "index.html").getPath(), appId, updateKey, channel, null, deviceId);
                        }
                    });
                }
            }, "code-push").start();
        }
    }

    /** Asks the update server for a newer bundle and installs it into dir; true when one was installed. */
    private static boolean updateBundle(String server, String key, File dir) {
        File hashFile = new File(dir, ".package_hash");
        try {
            String hash = hashFile.isFile() ? new String(readAll(new FileInputStream(hashFile)), StandardCharsets.UTF_8) : "";
            String check = (server.endsWith("/") ? server : server + "/") + "v0.1/public/codepush/update_check?deployment_key="
                    + URLEncoder.encode(key, "UTF-8") + "&app_version=1.0.0&package_hash=" + URLEncoder.encode(hash, "UTF-8");
            JSONObject info = new JSONObject(new String(readAll(new URL(check).openStream()), StandardCharsets.UTF_8))
                    .optJSONObject("update_info");
            if (info == null || !info.optBoolean("is_available") || info.optString("download_url").isEmpty()) {
                return false;
            }
            byte[] zip = readAll(new URL(info.getString("download_url")).openStream());
            File fresh = new File(dir.getPath() + ".new");
            delete(fresh);
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                    File f = new File(fresh, e.getName());
                    if (e.getName().contains("..")) {
                        continue;
                    }
                    if (e.isDirectory()) {
                        f.mkdirs();
                    } else {
                        f.getParentFile().mkdirs();
                        try (FileOutputStream out = new FileOutputStream(f)) {
                            out.write(readAll(in, false));
                        }
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(new File(fresh, ".package_hash"))) {
                out.write(info.optString("package_hash").getBytes(StandardCharsets.UTF_8));
            }
            delete(dir);
            return fresh.renameTo(dir);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return readAll(in, true);
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        if (close) {
            in.close();
        }
        return out.toByteArray();
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /** Loads the start page of an already set-up Cordova web view (its launch url, as ConfigXmlParser gives it). */
    public void loadUrl(CordovaWebViewImpl cordovaWebView, String name, String url, String appId, String updateKey,
                        String channel, String ionicHttp) {
        appView = cordovaWebView;
        if (!cordovaWebView.isInitialized()) {
            cordovaWebView.init(cordovaInterface, pluginEntries, preferences, name, url, appId, updateKey, channel, ionicHttp);
        }
        cordovaWebView.loadUrl(new ConfigXmlParser(url).getLaunchUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (appView != null && appView.getView() instanceof android.webkit.WebView) {
            ((android.webkit.WebView) appView.getView()).onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appView != null && appView.getView() instanceof android.webkit.WebView) {
            ((android.webkit.WebView) appView.getView()).onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (appView != null) {
            appView.handleDestroy();
            appView = null;
        }
        super.onDestroy();
    }
}
