/*
 * Runs the phone attendance sign-in screen: it gets a position fix from the Baidu location client,
 * shows it on the map with a reverse-geocoded label, reads the MAC address of the connected Wi-Fi,
 * and sends both with the company and employee ids through AttendanceMainPresenter. The presenter
 * answers through the IAttendanceMainView callbacks, which fill the record list, set the server
 * time in textClock and report sign results. A failed sign response sets locationSign or wifiSign,
 * and from then on signEvent insists on that source before sending. mStatus carries the user's
 * choice in a settings dialog across to onResume, and a Timer re-fetches the day's data every
 * minute while the screen is visible.
 */
package com.belvavik.olinking.application.attendance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendanceMainAdapter;
import com.belvavik.olinking.application.attendance.iview.IAttendanceMainView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.attendance.AttendanceDaily;
import com.belvavik.olinking.bean.attendance.AttendanceSignBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityAttendanceMainBinding;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.AttendanceMainPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机定位签到
 */
public class AttendanceMainActivity extends BasicActivity<ActivityAttendanceMainBinding> implements IAttendanceMainView {

    /**
     * Created in initData and registered on mLocClient; onDestroy unregisters it and then sets it
     * to null.
     */
    public BDAbstractLocationListener myListener;
    LocationClient mLocClient;
    /**
     * Built with this activity as its view, so its results come back through showAttendanceData,
     * attendanceSignSuccess and the other overrides below.
     */
    AttendanceMainPresenter attendanceMainPresenter;
    ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Blocks a second sign request while one is pending: signEvent sets it just before calling the
     * presenter, and only attendanceSignSuccess or attendanceSignFail clear it.
     */
    boolean signing = false;
    private BaiduMap baiDuMap;
    /**
     * A latitude or longitude of 0.0 means no usable fix; the listener writes the fix here and
     * resets both to 0.0 for location type 69.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    String companyId;
    /**
     * Text label of the current place, empty until a fix arrives; tvCheckOnTrip needs it to be
     * non-empty before opening field attendance.
     */
    private String location = "";
    String empId;
    /**
     * Empty when Wi-Fi is off or not connected; only checkWifiSetting writes it.
     */
    private String wifiMacAddress = "";
    private AttendanceMainAdapter mAdapter;
    /**
     * Null while no refresh is scheduled; onPause and onDestroy cancel it and set it back to null.
     */
    private Timer refreshTimer;
    /**
     * Both flags start false and are set true only when the server rejects a sign; once set,
     * signEvent requires that source before sending.
     */
    boolean locationSign = false;
    boolean wifiSign = false;
    /**
     * Empty bean handed to the adapter so the list can be built before the first
     * showAttendanceData.
     */
    AttendanceDaily.TodayDataBean todayDataBean;
    /**
     * Recomputed on each off-shift click; true when the server time is before that shift's work
     * end.
     */
    boolean judgeEarly = false;
    /**
     * 0 at start and after the user goes to location settings, 1 once onResume has run its check,
     * WIFI_OPEN after the Wi-Fi dialog was declined, WIFI_SWITCH after opening Wi-Fi settings;
     * onResume branches on it.
     */
    private int mStatus = 0;
    private final int WIFI_OPEN = 2;
    private final int WIFI_SWITCH = 3;

    @Override
    public ActivityAttendanceMainBinding initView(Bundle savedInstanceState) {
        return ActivityAttendanceMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Intent extras win: when a companyId extra is present, it and receiverId are stored in
        // GlobalInfoOA so later screens see the same ids; otherwise both ids are read back from
        // GlobalInfoOA.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("companyId"))) {
            companyId = getIntent().getStringExtra("companyId");
            empId = getIntent().getStringExtra("receiverId");
            GlobalInfoOA.getInstance().setCompanyId(companyId);
            GlobalInfoOA.getInstance().setEmpId(empId);
        } else {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
            empId = GlobalInfoOA.getInstance().getEmpId();
        }
        // If MainActivity is not already running, the app's launch intent is started with
        // CLEAR_TOP before this screen finishes, so going back lands in the app instead of leaving
        // it; onBackPressed does the same.
        binding.title.setBackClickListener(v -> {
            if (!ActivityManagers.isExistActivity(this, MainActivity.class)) {
                Intent intent = getBaseContext().getPackageManager().
                        getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    // 如果 Intent 对象不为空，添加标志位
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
            }
            finish();
        });
        // Opens the statistics screen and records the tap.
        binding.title.setTvRightClickListener(v -> {
            startActivity(new Intent(this, AttendanceActivity.class));
            TrackerUtils.sendActionEvent("考勤", "统计");
        });

        // Field attendance needs two things in turn: a location label (if empty, either toast that
        // the fix is pending or start the permission and location flow) and the server time in
        // textClock (if empty, start the refresh timer, first fetch after 1 s and then every 60 s,
        // unless one exists, and stop here). Only with both does it open FieldAttendanceActivity
        // with them.
        binding.tvCheckOnTrip.setOnClickListener(v -> {
            if (TextUtils.isEmpty(location)) {
                if (mLocClient.isStarted()) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_getting_location));
                } else {
                    checkGpsPermission();
                }
            } else {
                if (TextUtils.isEmpty(binding.textClock.getText())) {
                    if (refreshTimer != null) {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.loading));
                    } else {
                        refreshTimer = new Timer();
                        refreshTimer.schedule(new RefreshTimerTask(), 1000, 60000);
                    }
                    return;
                }
                Intent intent = new Intent(AttendanceMainActivity.this, FieldAttendanceActivity.class);
                intent.putExtra("time", binding.textClock.getText().toString());
                intent.putExtra("location", location);
                startActivity(intent);
            }
        });
        // Starts the client only if it is stopped; each fix then reverse-geocodes and stops it
        // again.
        binding.ivLocated.setOnClickListener(v -> {
            initLocation();
            TrackerUtils.sendActionEvent("考勤", "定位");
        });
        // The plain sign button passes -1, which makes signEvent send an empty shift id and shift
        // index.
        binding.attendanceSign.setOnClickListener(v -> {
            if (!signing) {
                signEvent(-1);
                TrackerUtils.sendActionEvent("考勤", "打卡");
            }
        });
        binding.loading.setVisibility(View.GONE);
        // The presenter must exist before the location client setup below, because that block's
        // catch reports the error through it.
        attendanceMainPresenter = new AttendanceMainPresenter(this);
        binding.rvAttendanceRecord.setLayoutManager(new LinearLayoutManager(this));
        todayDataBean = new AttendanceDaily.TodayDataBean();
        mAdapter = new AttendanceMainAdapter(this, todayDataBean);
        binding.rvAttendanceRecord.setAdapter(mAdapter);
        baiDuMap = binding.mapView.getMap();
        myListener = new MyLocationListener();
        // FOLLOWING mode keeps the map centred on the user's position, drawn with the app's own
        // marker icon.
        MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.mipmap.location));
        baiDuMap.setMyLocationConfiguration(locationConfiguration);
        baiDuMap.setMyLocationEnabled(true);
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        // If the client cannot be created or configured, the user is told, the error text is sent
        // back through the presenter and the screen closes.
        try {
            mLocClient = new LocationClient(getApplicationContext());
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            // Options ask for GNSS, bd09ll coordinates, high accuracy, an address and a location
            // description; the listener relies on the description for its first label.
            option.setOpenGnss(true);
            option.setCoorType("bd09ll");
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setOpenAutoNotifyMode(3000, 1, 1);
            mLocClient.setLocOption(option);
        } catch (Exception e) {
            ToastUtils.showToast(getApplicationContext(), "地图初始化异常");
            attendanceMainPresenter.sendErrorBackToService("百度地图初始化异常：" + e.getMessage());
            finish();
        }
        // A start-shift item signs straight away with that shift's index.
        mAdapter.setStartShiftClickListener((view, checkTime) -> {
            if (!signing) {
                signEvent(checkTime);
            }
        });
        // An off-shift item compares the server time in textClock with that shift's work end on
        // the same day; before the end the user must confirm leaving early. Example: clock shows a
        // day at 17:20 and class1 ends at 18:00, so the built string is the same day plus 18:00,
        // nowTime < match and judgeEarly becomes true.
        mAdapter.setOffShiftClickListener((view, checkTime) -> {
            try {
                String now = binding.textClock.getText().toString();
                // Throws ParseException when the clock text does not fit "yyyy-MM-dd HH:mm", for
                // example while it is still empty; the catch below logs it and no sign is sent.
                long nowTime = simpleDateFormat.parse(now).getTime();
                // index points just past the first space, so substring(0, index) is the date with
                // its trailing space; with no space indexOf gives -1, index becomes 0 and the
                // index > 0 test skips the comparison.
                int index = now.indexOf(' ') + 1;
                judgeEarly = false;
                // Indexes 0, 1 and 2 select class1, class2 and class3; any other index skips the
                // check and signs directly.
                switch (checkTime) {
                    case 0:
                        if (now.length() >= index && index > 0) {
                            // workEnd must be "HH:mm" for the joined string to parse.
                            String workEnd = mAdapter.getContent().getClass1().getWorkEnd();
                            String workEndDateTime = now.substring(0, index) + workEnd;
                            long match = simpleDateFormat.parse(workEndDateTime).getTime();
                            if (nowTime < match) {
                                judgeEarly = true;
                            }
                        }
                        break;
                    case 1:
                        if (now.length() >= index && index > 0) {
                            String workEnd = mAdapter.getContent().getClass2().getWorkEnd();
                            String workEndDateTime = now.substring(0, index) + workEnd;
                            long match = simpleDateFormat.parse(workEndDateTime).getTime();
                            if (nowTime < match) {
                                judgeEarly = true;
                            }
                        }
                        break;
                    case 2:
                        if (now.length() >= index && index > 0) {
                            String workEnd = mAdapter.getContent().getClass3().getWorkEnd();
                            String workEndDateTime = now.substring(0, index) + workEnd;
                            long match = simpleDateFormat.parse(workEndDateTime).getTime();
                            if (nowTime < match) {
                                judgeEarly = true;
                            }
                        }
                        break;
                }
                // Any choice other than index 0 in the yes/no popup goes on to sign; index 0 does
                // nothing.
                if (judgeEarly) {
                    PopupWindows.createPopWindow(this, getString(R.string.tip_leave_early), null,
                            getResources().getStringArray(R.array.yes_no_arrays), R.color.textColor_blue_0190de
                            , (v, item) -> {
                                if (item != 0) {
                                    if (!signing) {
                                        signEvent(checkTime);
                                    }
                                }
                            });
                } else {
                    // signing is checked again here because a request may have started since the
                    // click handler was set up.
                    if (!signing) {
                        signEvent(checkTime);
                    }
                }
            } catch (ParseException e) {
                LogUtils.e("下班签到出错", e.getMessage());
            }
        });
        // An empty result returns without action. If neither fine nor coarse location was granted,
        // a popup explains the refusal; otherwise location starts, and when fine location was
        // granted the stored LOCATION_PERMISSION flag is removed so the precise-location prompt
        // can appear again later.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.
                        RequestMultiplePermissions(),
                result -> {
                    if (result == null || result.isEmpty()) {
                        return;
                    }
                    if (!Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION)) &&
                            !Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        TrackerUtils.sendActionEvent("考勤", "提示位置权限");
                        PopupWindows.requestPermission(this, getString(R.string.refused_location_permissions),
                                null);
                    } else {
                        initLocation();
                        if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
                            SPUtils.remove(this, "LOCATION_PERMISSION");
                        }
                    }
                });
        // Reads the Wi-Fi MAC silently (false shows no dialogs) so it is ready before the first
        // sign.
        checkWifiSetting(false);
    }

    /**
     * Checks run in order: location required but no fix, then toast or start the location flow;
     * Wi-Fi required but no MAC, then Wi-Fi dialogs; a fix or a MAC present, then send; otherwise
     * start the location flow. Example: both flags false, MAC present, no fix, so it sends with
     * "0.0" for longitude and latitude.
     */
    void signEvent(int checkTime) {
        if ((mCurrentLat == 0.0 || mCurrentLon == 0.0) && locationSign) {
            if (mLocClient.isStarted()) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_getting_location));
            } else {
                checkGpsPermission();
            }
        } else if (TextUtils.isEmpty(wifiMacAddress) && wifiSign) {
            checkWifiSetting(true);
        } else if (mCurrentLat != 0.0 && mCurrentLon != 0.0 || !TextUtils.isEmpty(wifiMacAddress)) {
            signing = true;
            // -1 sends blank shift fields; otherwise the adapter's id and a 1-based shift index,
            // so checkTime 0 is sent as "1".
            if (checkTime == -1) {
                attendanceMainPresenter.attendanceSign(companyId, empId, "", "",
                        wifiMacAddress, location, String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
            } else {
                attendanceMainPresenter.attendanceSign(companyId, empId,
                        mAdapter.getId(), String.valueOf(checkTime + 1), wifiMacAddress, location,
                        String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
            }
        } else if (mLocClient.isStarted()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_getting_location));
        } else {
            checkGpsPermission();
        }
    }

    /**
     * 开启定位
     */
    private void initLocation() {
        // Starting only when stopped avoids restarting a running client; setPopupTipsInfo stops it
        // after each reverse geocode.
        if (!mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    /***
     * 检查Gps权限
     */
    public void checkGpsPermission() {
        // Asks only when neither fine nor coarse is granted; either one is enough to start
        // locating.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            TrackerUtils.sendActionEvent("考勤", "申请位置权限");
            // 使用Handler延迟弹框显示
            new Handler().postDelayed(()-> {
                PopupWindows.showPopWindow(this, getString(R.string.request_location_permissions)
                        , "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (v, item) -> {
                            if (item != 0) {
                                permissionLauncher.launch(new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION});
                            } else {
                                PopupWindows.requestPermission(this, getString(R.string.refused_location_permissions)
                                        , null);
                            }
                        });
            },1000);
        } else {
            initLocation();
        }
    }

    @Override
    public void checkWifiSetting(boolean isSignIn) {
        // With Wi-Fi on the MAC is re-read and is empty if no network is connected; dialogs are
        // shown only when isSignIn is true.
        if (NetWorkTypeUtils.isWifiEnabled(this)) {
            wifiMacAddress = NetWorkTypeUtils.getConnectedWifiMacAddress(this);
            if (TextUtils.isEmpty(wifiMacAddress) && isSignIn) {
                PopupWindows.createPopWindow(this, getString(R.string.tip_wifi_disconnect), null,
                        getResources().getStringArray(R.array.yes_no_arrays), R.color.textColor_blue_0190de
                        , (v, item) -> {
                            // Declining falls back to location and sets WIFI_OPEN so the next
                            // onResume checks Wi-Fi again; accepting opens Wi-Fi settings and sets
                            // WIFI_SWITCH so the return is handled in onResume.
                            if (item == 0) {
                                initLocation();
                                mStatus = WIFI_OPEN;
                                TrackerUtils.sendActionEvent("考勤", "取消设置WiFi");
                            } else {
                                mStatus = WIFI_SWITCH;
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                TrackerUtils.sendActionEvent("考勤", "跳转WiFi设置");
                            }
                        });
            }
        } else {
            // Wi-Fi is off: the same two choices, offered only during a sign attempt.
            if (isSignIn) {
                PopupWindows.createPopWindow(this, getString(R.string.tip_open_wifi_setting), null,
                        getResources().getStringArray(R.array.yes_no_arrays), R.color.textColor_blue_0190de
                        , (v, item) -> {
                            if (item == 0) {
                                initLocation();
                                mStatus = WIFI_OPEN;
                                TrackerUtils.sendActionEvent("考勤", "取消开启WiFi");
                            } else {
                                mStatus = WIFI_SWITCH;
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                TrackerUtils.sendActionEvent("考勤", "跳转WiFi设置");
                            }
                        });
            }
        }
    }

    @Override
    public void showAttendanceData(String netWorkData) {
        // The server time goes into textClock, which the off-shift check and field attendance
        // read. With no todayData the plain sign area is shown instead of the shift list.
        AttendanceDaily attendanceDaily = GsonUtils.Json2Java(netWorkData, AttendanceDaily.class);
        binding.textClock.setText(attendanceDaily.getTime());
        if (attendanceDaily.getTodayData() == null) {
            binding.signRl.setVisibility(View.VISIBLE);
            binding.rvAttendanceRecord.setVisibility(View.GONE);
        } else {
            binding.signRl.setVisibility(View.GONE);
            binding.rvAttendanceRecord.setVisibility(View.VISIBLE);
            mAdapter.update(attendanceDaily.getTodayData());
        }
    }

    @Override
    public void showAttendanceDataError(String message) {
        // Empty or null messages show no toast.
        if (message != null && !message.equals("")) {
            ToastUtils.showToast(getApplicationContext(), message);
        }
    }

    @Override
    public void attendanceSignSuccess(String netWorkData) {
        // Cleared first so every branch below leaves the button usable again.
        signing = false;
        AttendanceSignBean attendanceSignBean = GsonUtils.Json2Java(netWorkData, AttendanceSignBean.class);
        // The success branch re-fetches the day's data to show the new record and toasts the
        // server message; any other code means the server rejected the sign.
        if (attendanceSignBean.getCode().equals("000000")) {
            attendanceMainPresenter.getAttendData(companyId, empId);
            ToastUtils.showToast(getApplicationContext(), attendanceSignBean.getMsg());
        } else {
            // Location was required: with a fix in hand the client is restarted for a fresh one
            // and the user is told the position failed; without a fix the permission flow runs.
            if (attendanceSignBean.getLocationEnable() == 1) {
                locationSign = true;
                if (mCurrentLat != 0.0 && mCurrentLon != 0.0) {
                    initLocation();
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_sign_location_error));
                } else {
                    checkGpsPermission();
                }
            }
            // Wi-Fi was required: with no MAC or Wi-Fi off the Wi-Fi dialogs run; otherwise the
            // connected network was refused and the user is offered a switch, where item 1 opens
            // Wi-Fi settings. Both flags can be 1, giving both prompts.
            if (attendanceSignBean.getWifiEnable() == 1) {
                wifiSign = true;
                if (TextUtils.isEmpty(wifiMacAddress) || !NetWorkTypeUtils.isWifiEnabled(this)) {
                    checkWifiSetting(true);
                } else {
                    PopupWindows.createPopWindow(this, getString(R.string.tip_sign_wifi_error),
                            getString(R.string.tip_change_wifi), getResources().getStringArray(R.array.yes_no_arrays),
                            R.color.textColor_blue_0190de, (v, item) -> {
                                if (item == 1) {
                                    mStatus = WIFI_SWITCH;
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    TrackerUtils.sendActionEvent("考勤", "跳转WiFi设置");
                                }
                            });
                }
            }
            // Neither check was required, so a toast reports that no sign method is set.
            if (attendanceSignBean.getLocationEnable() != 1 && attendanceSignBean.getWifiEnable() != 1) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_sign_null_setting));
            }
        }
    }

    @Override
    public void attendanceSignFail(String message) {
        // Cleared so the user can retry.
        signing = false;
        if (message != null && !message.equals("")) {
            ToastUtils.showToast(getApplicationContext(), message);
        }
    }

    @Override
    public void showLoading(String s) {
        // Posted to the UI thread so it may be called from a background thread; dismissLoading
        // touches the view directly and must be called on the UI thread.
        runOnUiThread(() -> {
            binding.loading.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void dismissLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * 初始化覆盖物
     *
     * @param latLng 经纬度
     */
    private void initOverlay(LatLng latLng) {
        setPopupTipsInfo(latLng);
    }

    /**
     * 定位展示
     *
     * @param ll
     */
    void showLocation(LatLng ll) {
        // A Button built off-screen is turned into a bitmap for the map info window, showing the
        // current location label 20 pixels above the point; it runs once with the SDK description
        // and again with the geocoded text.
        Button button = new Button(getApplicationContext());
        button.setPaddingRelative(20, 0, 20, 0);
        button.setTextSize(13);
        button.setTextColor(getColor(R.color.textColor_black_333333));
        button.setBackgroundResource(R.mipmap.bg_location);
        button.setText(location);
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button),
                ll, -20, null);
        baiDuMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 获取定位信息
     *
     * @param point
     */
    private void setPopupTipsInfo(LatLng point) {
        // A new GeoCoder is made for each fix; its reverse-geocode result refines the label.
        GeoCoder mSearch = GeoCoder.newInstance();
        ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
        geoCodeOption.location(point);
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Stopping here means each start of the client yields one fix; the client stops
                // even when the result has no text.
                mLocClient.stop();
                // With neither text the earlier SDK description stays as the label.
                if (TextUtils.isEmpty(reverseGeoCodeResult.getSematicDescription())
                        && TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                    return;
                }
                // The semantic description is preferred, with the plain address as fallback.
                location = TextUtils.isEmpty(reverseGeoCodeResult.getSematicDescription())
                        ? reverseGeoCodeResult.getAddress() : reverseGeoCodeResult.getSematicDescription();
                showLocation(point);
            }
        });
        mSearch.reverseGeoCode(geoCodeOption);
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores null fixes and a missing map view.
            if (location == null || binding.mapView == null) {
                return;
            }

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            baiDuMap.setMyLocationData(locData);
            // First label from the SDK's location description; the reverse geocode may replace it.
            AttendanceMainActivity.this.location = location.getLocationDescribe();
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            showLocation(ll);
            // 定位类型69时提示开启位置服务
            if (location.getLocType() == 69) {
                // The fix is discarded after the map has already moved, so signEvent and
                // tvCheckOnTrip treat the position as missing; confirming opens location settings
                // with mStatus 0, so onResume runs the permission check again.
                mCurrentLat = 0.0;
                mCurrentLon = 0.0;
                AttendanceMainActivity.this.location = "";
                PopupWindows.showPopWindow(AttendanceMainActivity.this,
                        getString(R.string.tip_open_location_setting),
                        "", new String[]{getString(R.string.common_cancel)
                                , getString(R.string.common_confirm)}, (v, item) -> {
                            if (item != 0) {
                                mStatus = 0;
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                TrackerUtils.sendActionEvent("考勤", "跳转开启位置服务设置");
                            }
                        });
            }
            // Reverse-geocodes the fix to refine the label and stop the client.
            initOverlay(ll);
            // With only coarse location granted, the precise-location prompt is shown unless
            // LOCATION_PERMISSION is stored as true; the key is passed to the popup.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (!SPUtils.getBool(getApplicationContext(), "LOCATION_PERMISSION", false)) {
                    TrackerUtils.sendActionEvent("考勤", "提示精准位置服务");
                    PopupWindows.requestPermission(AttendanceMainActivity.this, getString(R.string.refused_precise_location_permissions),
                            new String[]{"LOCATION_PERMISSION"});
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread, not the UI thread.
     */
    class RefreshTimerTask extends TimerTask {
        @Override
        public void run() {
            attendanceMainPresenter.getAttendData(companyId, empId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location, map and refresh all stop while hidden; the timer is set to null so onResume
        // makes a new one.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (binding.mapView != null) {
            binding.mapView.onPause();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh restarts with a first fetch after 1 s and then every 60 s.
        binding.mapView.onResume();
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTimer.schedule(new RefreshTimerTask(), 1000, 60000);
        // mStatus decides the return path: WIFI_OPEN becomes 1 and re-runs the Wi-Fi dialogs;
        // WIFI_SWITCH, on coming back from Wi-Fi settings, becomes WIFI_OPEN and either offers
        // another switch (Wi-Fi on) or re-runs the dialogs; 0 runs the permission check and
        // becomes 1; 1 does nothing.
        if (mStatus != 0) {
            if (mStatus == WIFI_OPEN) {
                mStatus = 1;
                checkWifiSetting(true);
            } else if (mStatus == WIFI_SWITCH) {
                mStatus = WIFI_OPEN;
                if (NetWorkTypeUtils.isWifiEnabled(this)) {
                    PopupWindows.createPopWindow(this, getString(R.string.tip_sign_wifi_error),
                            getString(R.string.tip_change_wifi), getResources().getStringArray(R.array.yes_no_arrays),
                            R.color.textColor_blue_0190de, (v, item) -> {
                                if (item == 1) {
                                    mStatus = WIFI_SWITCH;
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                }
                            });
                } else {
                    checkWifiSetting(true);
                }
            }
        } else {
            checkGpsPermission();
            mStatus = 1;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and unregisters the client before the listener reference is dropped, then turns
        // off my-location, clears overlays, destroys the map view and cancels the timer before
        // super.onDestroy.
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myListener);
        }
        myListener = null;
        baiDuMap.setMyLocationEnabled(false);
        baiDuMap.clear();
        binding.mapView.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same as the title back button: reopen the app's launch screen when MainActivity is not
        // running, then finish.
        if (!ActivityManagers.isExistActivity(this, MainActivity.class)) {
            Intent intent = getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                // 如果 Intent 对象不为空，添加标志位
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Initialised at declaration so it is ready before initData; its pattern must match the server
     * time shown in textClock, and it is used only from the off-shift click handler on the UI
     * thread.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
}
