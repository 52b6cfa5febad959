// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): a web app in a web view. init takes, besides the
// host, plugins and preferences, the app's name, start url, id, update key, channel and update server; they
// are kept as preferences (AppName, AppUrl, AppId, UpdateKey, Channel, IonicHttp). No code-push updating.
package org.apache.cordova;

import android.view.View;

import com.lanvaria.cordova.webview.WebViewLocalServer;

import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

import java.util.List;

public class CordovaWebViewImpl {

    private final CordovaWebViewEngine engine;
    private CordovaInterface cordova;
    private CordovaPreferences preferences;
    private List<PluginEntry> pluginEntries;
    private String loadedUrl;

    public CordovaWebViewImpl(CordovaWebViewEngine engine) {
        this.engine = engine;
    }

    /** An engine over the layout's SystemWebView that serves local pages through the given local server. */
    public static CordovaWebViewEngine createEngine(SystemWebView webView, CordovaPreferences preferences,
                                                    WebViewLocalServer localServer) {
        return new SystemWebViewEngine(webView, preferences, localServer);
    }

    public boolean isInitialized() {
        return cordova != null;
    }

    public void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences,
                     String name, String url, String appId, String updateKey, String channel, String ionicHttp) {
        if (this.cordova != null) {
            throw new IllegalStateException();
        }
        this.cordova = cordova;
        this.pluginEntries = pluginEntries;
        this.preferences = preferences != null ? preferences : new CordovaPreferences();
        setIfGiven("AppName", name);
        setIfGiven("AppUrl", url);
        setIfGiven("AppId", appId);
        setIfGiven("UpdateKey", updateKey);
        setIfGiven("Channel", channel);
        setIfGiven("IonicHttp", ionicHttp);
        engine.init(this, cordova, this.preferences, channel);
    }

    private void setIfGiven(String key, String value) {
        if (value != null) {
            preferences.set(key, value);
        }
    }

    public void loadUrl(String url) {
        loadUrlIntoView(url, true);
    }

    public void loadUrlIntoView(String url, boolean recreatePlugins) {
        loadedUrl = url;
        engine.loadUrl(url, false);
    }

    public String getUrl() {
        return loadedUrl;
    }

    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    public View getView() {
        return engine.getView();
    }

    public CordovaPreferences getPreferences() {
        return preferences;
    }

    public List<PluginEntry> getPluginEntries() {
        return pluginEntries;
    }

    public boolean canGoBack() {
        return engine.canGoBack();
    }

    public boolean backHistory() {
        return engine.goBack();
    }

    public void handleDestroy() {
        engine.destroy();
    }
}
