// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): what a Cordova web view needs from its host activity.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

public interface CordovaInterface {

    Activity getActivity();

    default Context getContext() {
        return getActivity();
    }
}
