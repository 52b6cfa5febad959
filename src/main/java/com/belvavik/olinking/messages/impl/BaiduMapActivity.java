/*
 * Lets the user pick a place and return it to the caller. initData wires the list, the search box,
 * the POI search and the location client, then locate asks for one fix. onLocated centres the map
 * and makes the current position the list's only entry. Keyword searches replace the list with
 * nearby results around that position, and confirm packs the chosen entry into the result.
 * mCurrentPoi and mChoosePosition are shared by all of these steps.
 */
package com.belvavik.olinking.messages.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.messages.adapter.BDLocationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置：定位到当前位置，可按关键字搜索附近地点，确定后把选中的地点返回给调用方。
 * 结果码RESULT_OK，"location"为 地址_纬度_经度_名称
 */
public class BaiduMapActivity extends AbstractBaseActivity {

    ClearEditText search;
    Button ok;
    TextView cancel_tv;
    TextView search_null_tv;
    ImageView vIvReloacte;
    RelativeLayout loader;

    private MapView mMapView;
    private ListView mLsvLocation;
    private BDLocationAdapter mAdapter;
    private LocationClient mLocationClient;
    private PoiSearch mPoiSearch;
    /**
     * Null until the first successful fix; searches use it as their centre, and cancelSearch
     * restores it as the only entry.
     */
    private PoiInfo mCurrentPoi;
    /**
     * An index into the adapter's current list, reset to 0 whenever the list is replaced.
     */
    private int mChoosePosition;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BaiduMapActivity.class), requestCode);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_baidu_map);
    }

    @Override
    public void initData() {
        mMapView = findViewById(R.id.baidu_map);
        mLsvLocation = findViewById(R.id.lsv_location);
        mAdapter = new BDLocationAdapter();
        mLsvLocation.setAdapter(mAdapter);
        // A tap records the position for confirm and passes it to the adapter for display.
        mLsvLocation.setOnItemClickListener((parent, view, position, id) -> {
            mChoosePosition = position;
            mAdapter.setChoosePostion(position);
        });
        search_null_tv.setVisibility(View.GONE);
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning false leaves the editor action to its default handling after the search
        // starts.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchNearby(search.getText().toString());
            }
            return false;
        });

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> list = null;
                // An error or a missing result counts as no results: the empty hint shows, and the
                // list is replaced with an empty list rather than null.
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    list = poiResult.getAllPoi();
                }
                boolean empty = list == null || list.isEmpty();
                search_null_tv.setVisibility(empty ? View.VISIBLE : View.GONE);
                showPois(empty ? new ArrayList<>() : list);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });

        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested as bd09ll, the Baidu coordinate system used by the map, so the
        // fix is drawn without conversion.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix rather than periodic updates, so locate restarts
        // the client to get another fix.
        option.setScanSpan(0);
        // The address and location description are requested because onLocated builds the entry's
        // address and name from them.
        option.setIsNeedAddress(true);
        option.setOpenGnss(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // runOnUiThread keeps onLocated on the main thread, since it touches views.
                runOnUiThread(() -> onLocated(location));
            }
        });
        locate();
    }

    private void locate() {
        loader.setVisibility(View.VISIBLE);
        // Stopping a started client first makes start request a fresh fix.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.start();
    }

    private void onLocated(BDLocation location) {
        // The loader is hidden before the checks, so it does not stay visible when the fix fails
        // or the service is off.
        loader.setVisibility(View.GONE);
        if (location == null || location.getLocType() == BDLocation.TypeServiceOff) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mMapView.getMap().setMyLocationEnabled(true);
        mMapView.getMap().setMyLocationData(new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .accuracy(location.getRadius())
                .build());
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build()));
        mCurrentPoi = new PoiInfo();
        mCurrentPoi.location = latLng;
        mCurrentPoi.address = location.getAddrStr();
        mCurrentPoi.city = location.getCity();
        // The name falls back to the full address when no location description is given.
        mCurrentPoi.name = TextUtils.isEmpty(location.getLocationDescribe()) ? location.getAddrStr() : location.getLocationDescribe();
        List<PoiInfo> list = new ArrayList<>();
        list.add(mCurrentPoi);
        showPois(list);
    }

    private void showPois(List<PoiInfo> list) {
        // Resetting to 0 keeps the selection inside the new list, so confirm picks its first row
        // unless the user taps another.
        mChoosePosition = 0;
        mAdapter.setDatas(list);
    }

    private void searchNearby(String keyword) {
        // An empty keyword or a missing fix does nothing, since there is no centre to search
        // around.
        if (TextUtils.isEmpty(keyword) || mCurrentPoi == null) {
            return;
        }
        closeSoftInput();
        // Results arrive later in onGetPoiResult; the search covers a 1000 m radius around the
        // current position and asks for the first page.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(mCurrentPoi.location)
                .keyword(keyword)
                .radius(1000)
                .pageNum(0));
    }

    /**
     * 确定：返回选中的地点
     */
    public void confirm() {
        // Guards against an empty list and a position left over from a longer list.
        if (mAdapter.getCount() == 0 || mChoosePosition >= mAdapter.getCount()) {
            return;
        }
        PoiInfo info = mAdapter.getItem(mChoosePosition);
        // Entries without coordinates cannot be encoded and are not returned.
        if (info.location == null) {
            return;
        }
        String address = TextUtils.isEmpty(info.address) ? info.name : info.address;
        Intent data = new Intent();
        // Example: address "Main St 1", latitude 31.2, longitude 121.5 and name "Office" give
        // "Main St 1_31.2_121.5_Office"; with no address, the name fills both the first and last
        // fields.
        data.putExtra("location", address + "_" + info.location.latitude + "_" + info.location.longitude + "_" + info.name);
        setResult(RESULT_OK, data);
        finish();
    }

    public void cancel() {
        finish();
    }

    /**
     * 取消搜索，回到当前位置
     */
    public void cancelSearch() {
        // Clearing the box and the hint and then restoring the current-position entry returns the
        // list to its state after the last fix.
        search.setText("");
        search_null_tv.setVisibility(View.GONE);
        closeSoftInput();
        if (mCurrentPoi != null) {
            List<PoiInfo> list = new ArrayList<>();
            list.add(mCurrentPoi);
            showPois(list);
        }
    }

    public void clickOnRelocate(View view) {
        // The search is reset first, so the entry from the new fix replaces any search results.
        cancelSearch();
        locate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle: it resumes after super, pauses before
        // super, and is destroyed in onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates and the POI search are released before the map view is destroyed.
        mLocationClient.stop();
        mPoiSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
