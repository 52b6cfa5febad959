// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): the web view behind a CordovaWebViewImpl.
package org.apache.cordova;

import android.view.View;

public interface CordovaWebViewEngine {

    View getView();

    /** Sets the web view up for the page (settings, default clients); called by CordovaWebViewImpl.init. */
    void init(CordovaWebViewImpl parentWebView, CordovaInterface cordova, CordovaPreferences preferences,
              String instanceUrl);

    void loadUrl(String url, boolean clearNavigationStack);

    boolean canGoBack();

    boolean goBack();

    void destroy();
}
