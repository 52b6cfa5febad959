// Stand-in for the Baidu Map Search SDK (not served): the searches are answered by Android's own
// android.location.Geocoder (when present) on a worker thread; the listener is called on the main thread.
package com.baidu.mapapi.search.core;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AndroidGeocoding {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidGeocoding() {
    }

    /** Runs the work off the main thread and its answer on it. */
    public static void run(Runnable work) {
        EXECUTOR.execute(work);
    }

    public static void onMain(Runnable answer) {
        MAIN.post(answer);
    }

    private static Geocoder geocoder() {
        return SDKInitializer.getContext() != null && Geocoder.isPresent()
                ? new Geocoder(SDKInitializer.getContext(), Locale.getDefault()) : null;
    }

    public static List<Address> fromLocation(LatLng point) {
        Geocoder g = geocoder();
        if (g == null || point == null) {
            return Collections.emptyList();
        }
        try {
            List<Address> list = g.getFromLocation(point.latitude, point.longitude, 1);
            return list == null ? Collections.emptyList() : list;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /** Places matching the keyword; inside the box when one is given. */
    public static List<PoiInfo> places(String keyword, int max, LatLng southwest, LatLng northeast) {
        List<PoiInfo> result = new ArrayList<>();
        Geocoder g = geocoder();
        if (g == null || keyword == null || keyword.isEmpty()) {
            return result;
        }
        try {
            List<Address> list = southwest == null ? g.getFromLocationName(keyword, max)
                    : g.getFromLocationName(keyword, max, southwest.latitude, southwest.longitude,
                    northeast.latitude, northeast.longitude);
            if (list != null) {
                for (Address a : list) {
                    PoiInfo info = new PoiInfo();
                    info.name = a.getFeatureName() != null ? a.getFeatureName() : keyword;
                    info.address = addressLine(a);
                    info.city = a.getLocality();
                    info.location = a.hasLatitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : null;
                    result.add(info);
                }
            }
        } catch (Exception ignored) {
            // no answer: an empty result
        }
        return result;
    }

    public static String addressLine(Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getThoroughfare();
    }
}
