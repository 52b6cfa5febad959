// Stand-in for the Baidu Map Search SDK (not served): keyword searches for places, answered by Android's
// Geocoder (one page: later pages come back empty).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.AndroidGeocoding;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String query = option.city != null && !option.city.equals(option.keyword)
                ? option.keyword + " " + option.city : option.keyword;
        return search(query, option.pageCapacity, option.pageNum, null, null);
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        return search(option.keyword, option.pageCapacity, option.pageNum,
                option.bound == null ? null : option.bound.southwest, option.bound == null ? null : option.bound.northeast);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        LatLng sw = null, ne = null;
        if (option.location != null) {
            // The circle becomes a box, unlike the SDK, which searches the circle itself.
            // Half-height is radius over 111000 metres per degree, and half-width is that divided
            // by cos(latitude). For example, 1000 m at latitude 60 gives about 0.009° by 0.018°.
            double dLat = option.radius / 111000.0;
            double dLon = dLat / Math.max(0.01, Math.cos(Math.toRadians(option.location.latitude)));
            sw = new LatLng(option.location.latitude - dLat, option.location.longitude - dLon);
            ne = new LatLng(option.location.latitude + dLat, option.location.longitude + dLon);
        }
        return search(option.keyword, option.pageCapacity, option.pageNum, sw, ne);
    }

    private boolean search(String keyword, int capacity, int page, LatLng sw, LatLng ne) {
        AndroidGeocoding.run(() -> {
            PoiResult result = new PoiResult();
            List<PoiInfo> found = page == 0 ? AndroidGeocoding.places(keyword, capacity, sw, ne) : new ArrayList<>();
            result.setAllPoi(found);
            AndroidGeocoding.onMain(() -> {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            });
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
