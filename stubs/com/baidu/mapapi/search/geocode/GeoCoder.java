// Stand-in for the Baidu Map Search SDK (not served): turns a point into an address, through Android's Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.search.core.AndroidGeocoding;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Unlike the SDK's GeoCoder, this one has no forward geocode method, so GeoCodeResult and
 * onGetGeoCodeResult are never produced.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        AndroidGeocoding.run(() -> {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.setLocation(option.location);
            List<Address> list = AndroidGeocoding.fromLocation(option.location);
            if (!list.isEmpty()) {
                Address a = list.get(0);
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.setAddress(AndroidGeocoding.addressLine(a));
                result.setSematicDescription(a.getFeatureName() != null ? a.getFeatureName() : a.getThoroughfare());
            }
            AndroidGeocoding.onMain(() -> {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            });
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
