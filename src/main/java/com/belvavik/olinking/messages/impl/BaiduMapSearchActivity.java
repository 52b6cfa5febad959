/*
 * Lets the user search for places by keyword near a coordinate given by the caller and returns the
 * chosen place. start passes latitude and longitude as extras and launches for a result. initData
 * reads them, attaches the list adapter and the editor-action listener, and registers the POI and
 * suggestion search listeners. Pressing the keyboard's search action with non-empty text runs a
 * nearby search for page 0. The POI listener puts the results into the adapter. Tapping an item
 * returns its PoiInfo under "poiInfo" and finishes. Suggestion results are only logged.
 */
package com.belvavik.olinking.messages.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.messages.adapter.BaiduMapSearchAdapter;
import com.belvavik.olinking.utils.LogUtils;

import java.util.List;

public class BaiduMapSearchActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener,
    BaiduMapSearchAdapter.OnItemClickListener {

  @BindView(R.id.et_search)
  EditText vInput;
  @BindView(R.id.btn_cancel)
  Button vCancel;
  @BindView(R.id.rv)
  RecyclerView vList;

  /**
   * Created when the activity object is constructed, but it has no listener until initData
   * registers poiSearchListener, so a search must not run earlier.
   */
  PoiSearch mPoiSearch = PoiSearch.newInstance();
  OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
      // Results with any error, and successful results with a null or empty list, are ignored, so
      // the list keeps showing the previous results.
      if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
        List<PoiInfo> allAddr = poiResult.getAllPoi();
        if (allAddr != null && !allAddr.isEmpty()) {
          //使用List绑定数据到UI
          mAdapter.setDatas(allAddr);
        }
      }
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
  };
  /**
   * These stay 0.0 when the intent has no extras. When extras exist but a key is absent, they
   * become -1.
   */
  private double mLatitude, mLongitude;

  SuggestionSearch mSuggestionSearch;
  SuggestionSearchOption mSuggestionOption;
  OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
      // Returns early when the result is null or it has no suggestion list.
      if (null == suggestionResult || suggestionResult.getAllSuggestions() == null) {
        return;
      }
      List<SuggestionResult.SuggestionInfo> all = suggestionResult.getAllSuggestions();
      for (int i = 0; i < all.size(); i++) {
        LogUtils.i("result: ", "city" + all.get(i).city + " dis " + all.get(i).district + "key " + all.get(i).key);
      }
    }
  };
  private BaiduMapSearchAdapter mAdapter;

  /**
   * Takes an Activity because startActivityForResult is needed. The request code comes from
   * RequestCodeCnsts.ACTIVITY for this class, and the caller should match that code on return.
   */
  public static void start(Activity context, double latitude, double longitude) {
    Intent starter = new Intent(context, BaiduMapSearchActivity.class);
    starter.putExtra("latitude", latitude);
    starter.putExtra("longitude", longitude);
    context.startActivityForResult(starter, RequestCodeCnsts.ACTIVITY(BaiduMapSearchActivity.class));
  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_baidu_map_search);
  }

  @Override
  public void initData() {
    // Must run before any search, because the search methods build their options from mLatitude
    // and mLongitude.
    getBundleValues();

    mAdapter = new BaiduMapSearchAdapter();
    mAdapter.setOnItemClickListener(this);
    vList.setAdapter(mAdapter);
    vList.setLayoutManager(new LinearLayoutManager(this));
    vList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    vInput.setOnEditorActionListener(this);

    mPoiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

    mSuggestionSearch = SuggestionSearch.newInstance();
    mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    mSuggestionOption = new SuggestionSearchOption();

    // The cancel button behaves exactly like the back key, so it finishes without setting a
    // result.
    vCancel.setOnClickListener((view) -> onBackPressed());
  }

  @Override
  public void onItemClick(View view, int position, PoiInfo info) {
    Intent data = new Intent();
    data.putExtra("poiInfo", info);
    // The result code comes from ResultCodeCnsts.ACTIVITY for this class rather than RESULT_OK, so
    // the caller must compare against that value.
    setResult(ResultCodeCnsts.ACTIVITY(BaiduMapSearchActivity.class), data);
    finish();
  }

  private void getBundleValues() {
    if (getIntent().getExtras() != null) {
      mLatitude = getIntent().getDoubleExtra("latitude", -1);
      mLongitude = getIntent().getDoubleExtra("longitude", -1);
    }
  }

  /**
   * 监听键盘输入的回车键，并搜索
   */
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // flag is never set to true, so the method returns false and the editor also runs its default
    // handling for the action.
    Boolean flag = false;
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      // The keyboard is hidden on every search action, even when the text is empty and no search
      // runs.
      in.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      if (!TextUtils.isEmpty(vInput.getText().toString())) {
        nearbySearch(0);
      }
    }
    return flag;
  }

  private void citySearch(int currentPage) {
    PoiCitySearchOption option = new PoiCitySearchOption();
    // The same input text is used as both the city name and the keyword.
    option.city(vInput.getText().toString());
    option.keyword(vInput.getText().toString());
    // Requests 15 results per page; pageNum selects which page.
    option.pageCapacity(15);
    option.pageNum(currentPage);
    mPoiSearch.searchInCity(option);
  }

  private void boundSearch(int currentPage) {
    PoiBoundSearchOption option = new PoiBoundSearchOption();
    // Builds a box 0.01 degrees of latitude and 0.012 degrees of longitude on each side of the
    // centre. For example, (30.0, 120.0) gives a south-west corner of (29.99, 119.988) and a
    // north-east corner of (30.01, 120.012).
    LatLng southwest = new LatLng(mLatitude - 0.01, mLongitude - 0.012);
    LatLng northeast = new LatLng(mLatitude + 0.01, mLongitude + 0.012);
    option.bound(new LatLngBounds.Builder().include(southwest).include(northeast).build());
    option.keyword(vInput.getText().toString());
    option.pageNum(currentPage);
    mPoiSearch.searchInBound(option);
  }

  private void nearbySearch(int currentPage) {
    PoiNearbySearchOption option = new PoiNearbySearchOption();
    option.location(new LatLng(mLatitude, mLongitude));
    option.keyword(vInput.getText().toString());
    // Limits results to a radius of 1000 around the stored coordinate, which is 0.0 or -1 when the
    // caller passed no usable extras.
    option.radius(1000);
    option.pageNum(currentPage);
    mPoiSearch.searchNearby(option);
  }
}
