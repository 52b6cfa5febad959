// Stand-in for the Matomo Android SDK (not served): the SDK's per-application singleton.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo sInstance;
    private final Context mContext;

    private Matomo(Context context) {
        mContext = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Matomo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
