// Stand-in for the Baidu Location SDK (not served): gets fixes from Android's own LocationManager (GPS and
// network providers) and hands them, as BDLocation, to the registered listeners on the main thread. One fix
// per start() unless a scan span or auto-notify mode asks for more. With location services off a fix of type
// 69 is handed over. Addresses come from android.location.Geocoder when it is present.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Coordinates are handed over as Android's providers report them, because the coorType set on
 * LocationClientOption is never read here; the Baidu SDK instead converts each fix to the
 * coordinate type asked for, which is gcj02 by default.
 */
public class LocationClient {

    private static boolean sAgreePrivacy;
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private LocationManager mLocationManager;
    private boolean mStarted;

    private final LocationListener mAndroidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The flag is stored but never read, so start() locates whatever it holds, unlike the Baidu
     * SDK, which will not locate until privacy has been agreed.
     */
    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (mLocationManager != null) {
            if (mOption.openGnss && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (mOption.locationMode != LocationClientOption.LocationMode.Device_Sensors
                    && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            BDLocation off = new BDLocation();
            off.setLocType(BDLocation.TypeServiceOff);
            post(off);
            return;
        }
        boolean continuous = mOption.autoNotify || mOption.scanSpan >= 1000;
        long minTime = mOption.autoNotify ? mOption.autoNotifyMinTime : Math.max(mOption.scanSpan, 1000);
        float minDistance = mOption.autoNotify ? mOption.autoNotifyMinDistance : 0;
        try {
            Location last = null;
            for (String provider : providers) {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
                if (continuous) {
                    mLocationManager.requestLocationUpdates(provider, minTime, minDistance, mAndroidListener,
                            Looper.getMainLooper());
                } else {
                    mLocationManager.requestSingleUpdate(provider, mAndroidListener, Looper.getMainLooper());
                }
            }
            if (last != null) {
                deliver(last);
            }
        } catch (SecurityException e) {
            // no location permission: no fixes until it is granted and start() runs again
            mStarted = false;
        }
    }

    public void stop() {
        mStarted = false;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mAndroidListener);
        }
    }

    private void deliver(Location location) {
        if (!mStarted) {
            return;
        }
        boolean continuous = mOption.autoNotify || mOption.scanSpan >= 1000;
        if (!continuous) {
            stop();
        }
        final BDLocation bd = new BDLocation();
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        bd.setRadius(location.hasAccuracy() ? location.getAccuracy() : 0f);
        bd.setDirection(location.hasBearing() ? location.getBearing() : -1f);
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if ((mOption.isNeedAddress || mOption.isNeedLocationDescribe) && Geocoder.isPresent()) {
            GEOCODER.execute(() -> {
                try {
                    List<Address> list = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(bd.getLatitude(), bd.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        bd.setCity(a.getLocality());
                        bd.setAddrStr(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                        String place = a.getFeatureName() != null ? a.getFeatureName() : a.getThoroughfare();
                        bd.setLocationDescribe(place);
                    }
                } catch (Exception ignored) {
                    // no address: the fix is still handed over
                }
                post(bd);
            });
        } else {
            post(bd);
        }
    }

    private void post(BDLocation location) {
        mMainHandler.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(location);
            }
        });
    }
}
