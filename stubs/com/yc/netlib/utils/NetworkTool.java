// Stand-in for yc NetLib's network monitor (com.yc.netlib, JitPack only; not served): the switch for its
// floating window. There is no monitor here: show/hide only keep the state that hasFloat reports.
package com.yc.netlib.utils;

import android.app.Application;

public class NetworkTool {

    private static final NetworkTool INSTANCE = new NetworkTool();
    private boolean mShowing;

    private NetworkTool() {
    }

    public static NetworkTool getInstance() {
        return INSTANCE;
    }

    public void showFloat(Application application) {
        mShowing = true;
    }

    public void hideFloat() {
        mShowing = false;
    }

    public boolean hasFloat() {
        return mShowing;
    }
}
