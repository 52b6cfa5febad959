// Stand-in for the Baidu Map SDK (not served): the map controller of a MapView. It keeps what the app sets
// (own position, info window, centre) and has the MapView redraw; there are no map tiles.
package com.baidu.mapapi.map;

public class BaiduMap {

    private final MapView mMapView;
    MyLocationConfiguration locationConfiguration;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    InfoWindow infoWindow;
    MapStatus mapStatus;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        mMapView.postInvalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mMapView.postInvalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mMapView.postInvalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mMapView.postInvalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mMapView.postInvalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.status;
            mMapView.postInvalidate();
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Removes the overlays (the info window). */
    public void clear() {
        infoWindow = null;
        mMapView.postInvalidate();
    }
}
