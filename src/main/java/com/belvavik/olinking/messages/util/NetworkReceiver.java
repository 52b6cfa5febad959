/*
 * Tracks connectivity in static state shared by every receiver instance and reports it to one
 * static listener. Each broadcast ends with mStatus set to 1 or 0 from the active network and, if
 * a listener is set, a call with mStatus > 0. mStatus starts at -1 until the first broadcast.
 * Until then isConnected returns false and registerListener does not call the new listener.
 */
package com.belvavik.olinking.messages.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {

    public interface NetChangedListener {
        void netChanged(Boolean hasNet);
    }

    private static final String TAG = NetworkReceiver.class.getName();

    /**
     * Only one listener is kept; registering another replaces it.
     */
    private static NetChangedListener mListener;

    /**
     * -1 before any broadcast, then 1 for connected or 0 for not connected.
     */
    private static int mStatus = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "action = " + intent.getAction());
        // The extra only sets a first guess; the active-network check below overwrites it in every
        // case.
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null) {
            boolean state = networkInfo.getState() == NetworkInfo.State.CONNECTED;
            Log.i(TAG, "isConnected:" + state);
            if (state) {
                mStatus = 1;
            } else {
                mStatus = 0;
            }
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network and is taken as disconnected.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnected()) {
                // An active, connected network of any type, WiFi and mobile included, counts as
                // connected.
                mStatus = 1;
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.e(TAG, "当前WiFi连接可用 ");
                    mStatus = 1;
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mStatus = 1;
                    Log.e(TAG, "当前移动网络连接可用 ");
                }
            } else {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                mStatus = 0;
            }
        } else {
            mStatus = 0;
        }
        Log.i(TAG, "CONNECTIVITY_ACTION:" + mStatus);
        if (mListener != null) {
            // Passes true only for mStatus 1, which is the case after a connected active network.
            mListener.netChanged(mStatus>0?true:false);
        }
    }

    public boolean isConnected() {
        if (mStatus > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When a broadcast has already arrived, the listener is called at once with the known state,
     * so listener must not be null at that point.
     */
    public static void registerListener(NetChangedListener listener) {
        mListener = listener;
        if (mStatus != -1) {
            mListener.netChanged(mStatus > 0 ? true : false);
        }
    }

    public static void unregisterListener() {
        mListener = null;
    }

    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

}
