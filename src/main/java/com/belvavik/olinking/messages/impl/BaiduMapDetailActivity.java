/*
 * Shows one place given as an underscore-separated string. initData splits it, fills the title and
 * labels, and parses the coordinates. showLocation then marks the place and centres the map on it,
 * and the locate button repeats that centring.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.databinding.ActivityBaiduMapDetailBinding;

/**
 * 在地图上查看一个位置。"locationInfo"为 地址_纬度_经度[_名称]（聊天位置消息与企业地址都是这个格式）
 */
public class BaiduMapDetailActivity extends BasicActivity<ActivityBaiduMapDetailBinding> {

    private LatLng mLatLng;

    public static void start(Context context, String locationInfo) {
        Intent intent = new Intent(context, BaiduMapDetailActivity.class);
        intent.putExtra("locationInfo", locationInfo);
        context.startActivity(intent);
    }

    @Override
    public ActivityBaiduMapDetailBinding initView(Bundle savedInstanceState) {
        return ActivityBaiduMapDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.rlMkLoader.setVisibility(View.GONE);
        binding.cancel.setOnClickListener(v -> finish());
        binding.titleBaiduMap.setBackClickListener(v -> finish());
        String info = getIntent().getStringExtra("locationInfo");
        // Without the extra, the labels keep their layout values and the map is not moved.
        if (info == null) {
            return;
        }
        String[] fields = info.split("_");
        String address = fields[0];
        // Example: "Addr_31.2_121.5_Name" has four fields, so the title and label show "Name" and
        // the detail shows "Addr"; "Addr_31.2_121.5" shows "Addr" in all three.
        binding.tvLocation.setText(fields.length > 3 ? fields[3] : address);
        binding.tvLocationDetail.setText(address);
        binding.title.setText(fields.length > 3 ? fields[3] : address);
        // With fewer than three fields, or with numbers that do not parse, mLatLng stays null and
        // showLocation does nothing.
        if (fields.length > 2) {
            try {
                mLatLng = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
            } catch (NumberFormatException e) {
                mLatLng = null;
            }
        }
        binding.ivLocated.setOnClickListener(v -> showLocation());
        showLocation();
    }

    private void showLocation() {
        if (mLatLng == null) {
            return;
        }
        binding.baiduMap.getMap().setMyLocationEnabled(true);
        binding.baiduMap.getMap().setMyLocationData(new MyLocationData.Builder()
                .latitude(mLatLng.latitude)
                .longitude(mLatLng.longitude)
                .build());
        binding.baiduMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mLatLng).zoom(18f).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed, paused and destroyed in step with the activity.
        binding.baiduMap.onResume();
    }

    @Override
    protected void onPause() {
        binding.baiduMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.baiduMap.onDestroy();
        super.onDestroy();
    }
}
