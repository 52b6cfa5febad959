// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): the host activity of a Cordova page (an AppCompat
// ComponentActivity). onCreate reads config.xml into preferences and pluginEntries; loadUrl puts the app's
// page into a SystemWebView of the layout, its local files served from http://localhost:8080.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvaria.cordova.webview.ServerClient;
import com.lanvaria.cordova.webview.WebViewLocalServer;

import org.apache.cordova.engine.SystemWebView;

import java.util.ArrayList;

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
