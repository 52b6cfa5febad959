/*
 * Hosts the four main tabs (messages, contacts, applications and the personal page) in a
 * non-swiping pager and is the hub for the session's background work. initData wires networking
 * headers, the seal SDK, a one-shot location fix, permission prompts, an incoming-call overlay,
 * screenshot observers and the message listener. It then posts jumpToActivity to open whatever a
 * push or link intent asked for. While the activity is resumed, a shared static CountDownTimer
 * drives checkLogin every ten seconds, which counts failed heartbeats and calls messageLogin to
 * reconnect push and chat. Incoming chat messages pass through an Rx chain that dedupes them,
 * updates the tabs, decides on a notification and saves them.
 */
package com.belvavik.olinking.main;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.SendOutCirculationActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsMainActivity;
import com.belvavik.olinking.application.invoice.NewlyAddInvoiceActivity;
import com.belvavik.olinking.application.mobileapproval.impl.LookHyperlinkActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectFormActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.NewFriendCount;
import com.belvavik.olinking.bean.ShortcutApplicationBean;
import com.belvavik.olinking.bean.UMessage;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.ContactsFragment;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.Constants;
import com.belvavik.olinking.core.CrashHandler;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.PushUtil;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.BasePopupWindow;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.dao.impl.ScheduleDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.login.iview.SingleLoginView;
import com.belvavik.olinking.main.adapter.MainPagerAdapter;
import com.belvavik.olinking.main.adapter.ModuleGridAdapter;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.messages.impl.MessagesFragment;
import com.belvavik.olinking.messages.impl.WorkNoticeActivity;
import com.belvavik.olinking.messages.util.NetworkReceiver;
import com.belvavik.olinking.presenter.MainPresenter;
import com.belvavik.olinking.schedule.NewScheduleActivity;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.BadgeMsgUtil;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.MsgIdRecord;
import com.belvavik.olinking.utils.notification.GroupMsgNotifyAdapter;
import com.belvavik.olinking.utils.notification.PersonMsgNotifyAdapter;
import com.belvavik.olinking.utils.notification.WorkMsgNotifyAdapter;
import com.umeng.message.api.UPushRegisterCallback;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 主页面，包含消息、联系人、应用和我的子页面
 */
public class MainActivity extends AbstractBaseActivity implements SingleLoginView {

    /**
     * Request code for the settings screen; paired with RESULT_CODE_EXIT in onActivityResult, it
     * triggers exitLogin.
     */
    public static final int REQUEST_CODE_SETTING = 153;
    public static final int RESULT_CODE_EXIT = 257;

    /**
     * 单点登录检测定时器
     **/
    private static CountDownTimer singleLoginTimer;

    /**
     * Static handler passed to PushUtil.initPush; it is filled only through setHandler and set
     * back to null in onDestroy.
     */
    private static Handler handler;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.btn_mark_read)
    Button mBtnMarkRead;
    @BindView(R.id.layout_message_bottom)
    LinearLayout mLayoutMsgBottom;

    /**
     * Holds the "don't remind again" checkbox state in the notification tip popup; it is written
     * to the "notification" preference when either button is pressed.
     */
    private boolean isShowNotification = false;

    @BindView(R.id.rg_main)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_contacts)
    RadioButton mRBContacts;
    @BindView(R.id.rb_message)
    RadioButton mRBMessage;
    @BindView(R.id.rb_application)
    RadioButton mRBApplication;
    @BindView(R.id.rb_me)
    RadioButton mRBMe;
    @BindView(R.id.iv_unread_contacts)
    ImageView mUnreadContacts;
    @BindView(R.id.iv_unread_message)
    ImageView mUnread;

    /**
     * Pages are switched only from the radio group, since initData turns swiping off.
     */
    @BindView(R.id.layout_content)
    CustomerViewPager viewPager;

    /**
     * 来电显示
     */
    TextView incommingName;
    TextView tvIncommingPhoneNum;
    /**
     * Stays true while phoneView is attached to the WindowManager, so the same view is never added
     * twice or removed when absent.
     */
    private boolean isHaveAddFloatWindow; //控制是否加载悬浮窗
    private WindowManager wm;
    private View phoneView;
    private LayoutInflater inflate;
    /**
     * Layout for the incoming-call overlay, filled in initData: a 400 px high, full-width strip at
     * the top that neither takes focus nor blocks touches outside it.
     */
    WindowManager.LayoutParams params;
    /**
     * 主页面子页面的适配器
     */
    private MainPagerAdapter mainPagerAdapter;
    /**
     * 当前显示的主要页面：消息、联系人、应用或我的页面
     */
    private Fragment mCurrentFragment;
    /**
     * Alias of this activity, used inside the shortcut callbacks where this would refer to the
     * anonymous class.
     */
    private Context context;

    /**
     * 百度地图
     */

    public MyLocationListener myLocationListener;
    /**
     * Built in initData; it is started only from the permission callback and stopped after the
     * first fix or in onDestroy.
     */
    public LocationClient locationClient;

    /**
     * Last fix delivered to MyLocationListener; it is static, so it outlives this activity
     * instance.
     */
    private static BDLocation mLocation;

    private MainPresenter mPresenter;

    /**
     * Created by setMessageAccessListener, handed to loginOpenfire, and unregistered in onDestroy.
     */
    private MessageAccessManager.MessageListener mMessageListener;

    /**
     * 用于接收网络状态变化的广播
     *
     * @see NetworkReceiver
     */
    private NetworkReceiver networkReceiver;

    /**
     * Receives the grant map from a multi-permission request; the callback in initData decides on
     * location start, the shortcut panel and notification prompts.
     */
    ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        // context must be set before any shortcut callback runs, since those callbacks use it to
        // build views and start activities.
        context = this;
        initReceiver();
        setHeader();
        // The presenter has to exist before the location try block, whose catch reports errors
        // through it, and before setMessageAccessListener's callbacks run.
        mPresenter = new MainPresenter(this, this);
        mPresenter.getApplicationModule(GlobalInfoOA.getInstance().getCompanyId());
        setMessageAccessListener();
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
        // The messages page is treated as current from the start, matching the pager's initial
        // item 0.
        mCurrentFragment = mainPagerAdapter.getItem(0);
        viewPager.setScrollEnable(false);
        // With a limit of 4, all four tab fragments stay alive, so getItem(0) and getItem(1) in
        // the message listener can address fragments that are not on screen.
        viewPager.setOffscreenPageLimit(4);

        initSealSdk();

        //获取最新的token
        mPresenter.getNewToken();

        /**
         * 百度地图
         */
        try {
            locationClient = new LocationClient(getApplicationContext());
            myLocationListener = new MyLocationListener();
            locationClient.registerLocationListener(myLocationListener);
            //初始化LocationClientOption对象
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A scan span of 0 asks for a single fix instead of periodic updates;
            // MyLocationListener also stops the client once a location arrives.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setOpenGnss(true);    //打开gps
            option.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(option);
        } catch (Exception e) {
            mPresenter.sendErrorBackToService("百度地图初始化异常：" + e.getMessage());
        }
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                map -> {
                    // An empty map arrives when the request is cancelled; nothing is decided then.
                    if (map == null || map.isEmpty()) {
                        return;
                    }
                    //已获得定位权限
                    if (Boolean.TRUE.equals(map.get(Manifest.permission.ACCESS_FINE_LOCATION))
                            || Boolean.TRUE.equals(map.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        // A permission map that lacks a key gives null for it, and null is neither
                        // TRUE nor FALSE. For the notification-only launch further down, both
                        // location branches are skipped and only the notification checks run.
                        if (locationClient != null) {
                            locationClient.start();
                        }
                        showShortcut();
                    } else if (Boolean.FALSE.equals(map.get(Manifest.permission.ACCESS_FINE_LOCATION))
                            && Boolean.FALSE.equals(map.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        //再次询问
                        PopupWindows.requestPermission(MainActivity.this, getString(R.string.recommend_location_permissions), null);
                    }
                    // An explicit notification denial shows a permission prompt. A grant, or
                    // notifications already enabled, clears the "notification" opt-out flag so
                    // future launches check again.
                    if (Boolean.FALSE.equals(map.get(Manifest.permission.POST_NOTIFICATIONS))) {
                        PopupWindows.requestPermission(MainActivity.this, getString(R.string.recommend_notification_permissions), new String[]{"NOTIFICATION_PERMISSION", "notification"});
                    } else if (Boolean.TRUE.equals(map.get(Manifest.permission.POST_NOTIFICATIONS)) ||
                            NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        SPUtils.remove(this, "notification");
                    }
                });

        // The "notification" preference is true only after the user ticks "don't remind" in
        // remindNotification; until then each launch checks notification access.
        if (!SPUtils.getBool(this, "notification", false)) {
            // From API 33, posting notifications is a runtime permission, so the launcher asks for
            // it. Older versions can only check the app-level switch and show a tip popup.
            if (Build.VERSION.SDK_INT >= 33) {
                if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    //请求通知权限
                    permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
                }
            } else {
                //判断app通知是否开启
                boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
                if (!isOpened) {//弹框提示开启
                    remindNotification();
                }
            }
        }
        //初始化
        EventBus.getDefault().register(this);
        inflate = LayoutInflater.from(this);
        wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // older versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_DITHER;
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 400;
        params.format = PixelFormat.RGBA_8888;
        phoneView = inflate.inflate(R.layout.phone_alert, null);
        incommingName = phoneView.findViewById(R.id.name);
        tvIncommingPhoneNum = phoneView.findViewById(R.id.tv_phone_num);
        // The close button hides and detaches the overlay and clears the flag, so the next ringing
        // event can attach it again.
        phoneView.findViewById(R.id.iv_delete).setOnClickListener((v) -> {
            phoneView.setVisibility(View.GONE);
            wm.removeView(phoneView);
            isHaveAddFloatWindow = false;
        });
        NotificationManager manager = (NotificationManager) Objects.requireNonNull(TApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Clears every notification this app has posted, for example the push or chat alerts that
        // brought the user here.
        manager.cancelAll();
        // 清除当前资源以外的旧资源
        Observable.just("release").observeOn(Schedulers.io()).subscribe((text) -> {
            File file = FileUtils.getResourcePath(MainActivity.this.getApplication(), "");
            if (file.exists() && text.equals(ApiUtils.getInstance().getChannel())) {
                File[] files = file.listFiles();
                if (files != null && files.length > 1) {
                    String resId = SPUtils.getString(getApplicationContext(), "resource");
                    for (File resDir : files) {
                        if (!resDir.getName().equals(resId)) {
                            FileUtils.delAllFile(resDir, true);
                        }
                    }
                }
            }
        });
        // The purview dialog shows on every launch until the "purview" preference is true.
        if (!SPUtils.getBool(this, "purview", false)) {
            PopupWindows.showPurviewDialog(this);
        }

        mPresenter.getMyCompanyList();

        // 初始化屏幕截屏监听
        MainActivity.initContentResolverListener();

        mPresenter.getTokenRequest();
        //弹出广告窗口
        mPresenter.getAdvertList();
        // The 1500 ms delay gives the main page time to come up before a push or link target is
        // opened on top of it.
        new Handler().postDelayed(this::jumpToActivity, 1500);
    }

    /**
     * Counts heartbeat ticks in which the chat connection was down. It starts at -3 so that the
     * first openFileLogin call (count below zero) sets it to 0 and calls messageLogin; after that,
     * openFileLogin does nothing while the count is 0 or more.
     */
    private int disconnectCount = -3;

    /**
     * Activity 已有实例时再次启动会回调此方法，
     * 需要 setIntent() 才能通过 getIntent() 获取到最新的 Intent
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Without setIntent, jumpToActivity would read the intent that first created the activity
        // instead of the new push or link intent.
        super.onNewIntent(intent);
        setIntent(intent);
        new Handler().postDelayed(this::jumpToActivity, 1500);

    }

    /**
     * Adds userId, teamId and empId from GlobalInfoOA as common headers on every OkGo request. It
     * is static so it can be called again after the company or user changes.
     */
    public static void setHeader() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("userId", GlobalInfoOA.getInstance().getUserId());
        headers.put("teamId", GlobalInfoOA.getInstance().getCompanyId());
        headers.put("empId", GlobalInfoOA.getInstance().getEmpId());
        OkGo.getInstance().addCommonHeaders(headers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(IncomingBean incomingBean) {
        // Handles call events sent over EventBus on the main thread; actionType 1 means ringing,
        // and any other value hides the overlay.
        LogUtils.i("TAGdddd", "响铃>>>>>>>>>>>>>>>>>>>>>>>" + incomingBean + (wm == null));
        String incomingPhoneNum = incomingBean.getIncomingNumber();
        boolean isHaveTel = false;
        // Saved caller entries are stored per user. When several entries match the number, the
        // loop keeps going, so the last match's name wins.
        List<IncomingBean> list = SPUtils.getObjectList(this, "incoming_save_key" + GlobalInfoOA.getInstance().getUserId(), IncomingBean.class);
        for (IncomingBean k : list) {
            if (null != k.getTel() && k.getTel().equals(incomingPhoneNum)) {
                incomingBean.setName(k.getName());
                isHaveTel = true;
            }
        }

        if (incomingBean.getActionType() == 1) {
            // 响铃
            // 号码在保存列表中 && 在设置页面开启来电显示
            if (!isHaveAddFloatWindow && isHaveTel && SPUtils.getBool(this, "is_allow_incoming" + GlobalInfoOA.getInstance().getUserId())) {
                tvIncommingPhoneNum.setText(incomingBean.getIncomingNumber());
                incommingName.setText(incomingBean.getName());
                phoneView.setVisibility(View.VISIBLE);
                wm.addView(phoneView, params);
                isHaveAddFloatWindow = true;
            }
        } else {
            // 电话相关的挂断、接听、去电
            if (wm != null && isHaveAddFloatWindow) {
                phoneView.setVisibility(View.GONE);
                wm.removeView(phoneView);
                isHaveAddFloatWindow = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    void initSealSdk() {
        // isRelease requires the channel to be exactly "release". isPro is also true when the
        // channel is empty, so certificate mode and release flag can differ for an empty channel.
        boolean isRelease = ApiUtils.getInstance().getChannel().equals("release");
        SealManager.getInstance().init(getApplicationContext(), ApiUtils.getInstance().getSealDomain(), ApiUtils.getInstance().getSealId(), ApiUtils.getInstance().getSealKey(), GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId(), GlobalInfoOA.getInstance().getUserPhone(), isRelease, GlobalInfoOA.getInstance().getDeviceId());
        boolean isPro = TextUtils.isEmpty(ApiUtils.getInstance().getChannel()) || "release".equals(ApiUtils.getInstance().getChannel());
        SealManager.getInstance().setCertificates(null, isPro);
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {
        // The broadcast receiver is registered only once per activity instance. The static
        // listener below is set on every call and points at this instance's current fragment.
        if (networkReceiver == null) {
            // 注册网络监听广播
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(networkReceiver, intentFilter);
        }
        // Connectivity changes reach the messages page only while it is the current tab; other
        // tabs ignore them.
        NetworkReceiver.registerListener(isNetConned -> {
            if (mCurrentFragment instanceof MessagesFragment) {
                ((MessagesFragment)mCurrentFragment).networkChange(isNetConned);
            }
        });

    }

    /**
     * A "url" extra wins and opens the link page. Otherwise a "uMessage" JSON extra is parsed and
     * routed by its fromType. Intents with neither extra, or without any extras, do nothing.
     */
    private void jumpToActivity(){
        if (getIntent().getExtras() != null) {
            String urlKey = "url";
            String url = getIntent().getStringExtra(urlKey);
            if (TextUtils.isEmpty(url)) {
                String uMessageKey = "uMessage";
                String uMsgStr = getIntent().getStringExtra(uMessageKey);
                // In debug mode this warns that the push SDK did not initialise, since offline
                // push targets cannot then be opened.
                if (GlobalInfoOA.getInstance().isDebugMode() && !GlobalInfoOA.getInstance().isPushInit()) {
                    ToastUtils.showToast(getApplication(), "友盟初始化失败\n无法离线跳转");
                }
                if (uMsgStr != null && TextUtils.isEmpty(uMsgStr) == false) {
                    Log.i("消息服务jumpToActivity", uMsgStr);
                    UMessage.Extra uExtra = GsonUtils.Json2Java(uMsgStr, UMessage.Extra.class);
                    // fromType and type are parsed with Integer.parseInt, so a non-numeric or
                    // missing value throws NumberFormatException inside this posted task.
                    int msgType = Integer.parseInt(uExtra.getFromType());
                    //切换到推送所属的公司
                    if (!TextUtils.isEmpty(uExtra.getCompanyId())) {
                        GlobalInfoOA.getInstance().setCompanyId(uExtra.getCompanyId());
                    }
                    if (!TextUtils.isEmpty(uExtra.getEmployeeId())) {
                        GlobalInfoOA.getInstance().setEmpId(uExtra.getEmployeeId());
                    }
                    //推送中没有员工id时，从公司列表中查找
                    else {
                        // When the push has no employee id, the employee id of the company-list
                        // entry whose id equals the push's company id is used. If no entry
                        // matches, the previous empId stays.
                        if(GlobalInfoOA.getInstance().getCompanyList() != null ) {
                            for (ComEmpData com : GlobalInfoOA.getInstance().getCompanyList()) {
                                if (com.getId().equals(uExtra.getCompanyId())) {
                                    GlobalInfoOA.getInstance().setEmpId(com.getEmpId());
                                }
                            }
                        }
                    }
                    // 0 is a work notice, 1 a private chat, and 2, 3 or 4 a group chat; any other
                    // value is ignored.
                    switch (msgType) {
                        case 0:
                            //工作通知
                            int workType = Integer.parseInt(uExtra.getType());
                            // Only these work-notice subtypes open a screen. They also switch the
                            // bottom bar to the application tab, so going back lands there.
                            switch (workType) {
                                case 0:
                                case 5:
                                case 7:
                                case 8:
                                case 9:
                                case 12:
                                case 17:
                                case 20:
                                    mRBApplication.setChecked(true);
                                    startActivities(WorkMsgNotifyAdapter.makeIntentStack(uExtra, this));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            //私人消息
                            this.startActivityForResult(PersonMsgNotifyAdapter.makeIntentStack(uExtra, this), RequestCodeCnsts.ACTIVITY(ChatActivity.class));
                            break;
                        case 2:
                        case 3:
                        case 4:
                            //点击组消息
                            this.startActivityForResult(GroupMsgNotifyAdapter.makeIntentStack(uExtra, this), RequestCodeCnsts.ACTIVITY(ChatActivity.class));
                            break;
                    }
                }
            }
            else {
                /**
                 * 打开链接页面
                 */
                Intent it = new Intent(this, LookHyperlinkActivity.class);
                it.putExtra("url", url);
                this.startActivity(it);
            }
        }
    }

    @OnClick(R.id.et_add)
    public void onAddClick(View view) {
        showShortcut();
    }

    /**
     * Builds a full-screen popup showing today's date, the company header and a 4-column grid of
     * shortcut apps fetched from the presenter. It recolours the status bar while shown and
     * restores it on dismiss.
     */
    public void showShortcut() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_plus, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dialog_top_in_and_out);
        Window window = getWindow();

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        TextView tvDay = contentView.findViewById(R.id.day_of_month);
        TextView tvDayOfWeek = contentView.findViewById(R.id.day_of_week);
        TextView tvMonthYear = contentView.findViewById(R.id.month_year);
        TextView tvCompany = contentView.findViewById(R.id.tv_company_name);
        PortraitView pvCompany = contentView.findViewById(R.id.pv_company_logo);
        // Without a company id, a placeholder name and icon are shown, and the shortcut list
        // callback below leaves the grid empty.
        if (isHavedCompany()) {
            tvCompany.setText(GlobalInfoOA.getInstance().getCompanySimpleName());
            pvCompany.loadCompanyIconOfSuoLueTu(GlobalInfoOA.getInstance().getCompanyIcon(), GlobalInfoOA.getInstance().getCompanySimpleName());
        } else {
            tvCompany.setText(getString(R.string.no_company_in_plus));
            pvCompany.setImageResource(R.mipmap.no_company_plus_icon);
        }
        Date date = new Date(System.currentTimeMillis());
        tvDay.setText(String.valueOf(DateUtils.getDay(date)));
        String dayOfWeek;
        // The switch treats 1 as Monday through 6 as Saturday. 7 and any value outside 1 to 6 fall
        // to Sunday.
        switch (DateUtils.getDayOfWeek(date)) {
            case 1:
                dayOfWeek = getString(R.string.monday);
                break;
            case 2:
                dayOfWeek = getString(R.string.tuesday);
                break;
            case 3:
                dayOfWeek = getString(R.string.wednesday);
                break;
            case 4:
                dayOfWeek = getString(R.string.thursday);
                break;
            case 5:
                dayOfWeek = getString(R.string.friday);
                break;
            case 6:
                dayOfWeek = getString(R.string.saturday);
                break;
            case 7:
            default:
                dayOfWeek = getString(R.string.sunday);
                break;
        }
        tvDayOfWeek.setText(dayOfWeek);
        tvMonthYear.setText(DateUtils.format(date, "MM/yyyy"));

        // The "3" argument is passed through unchanged to the presenter's shortcut request;
        // results arrive asynchronously on the callback.
        mPresenter.getShotcutApplication(GlobalInfoOA.getInstance().getCompanyId(), "3", new MainPresenter.IOnGetShotCutApplication() {
            @Override
            public void showShotcutApplicationList(List<ShortcutApplicationBean> applicationList) {
                // The company is checked again when the list arrives, because the popup may have
                // been built while a company was set and the result can come after it changed.
                if (!isHavedCompany()) {
                    return;
                }
                GridLayoutManager manager = new GridLayoutManager(context, 4);
                recyclerView.setLayoutManager(manager);
                ModuleGridAdapter moduleAdapter = new ModuleGridAdapter(context);
                moduleAdapter.setModuleData(applicationList);
                moduleAdapter.setOnItemClickListener(application -> {
                    if (application != null && application.getEntrance() != null && application.getEntrance().getAppEntranceAndroid() != null) {
                        // The entrance string is mapped to an activity class, and only five
                        // classes are launched here. The two analytics events are recorded for any
                        // non-null class, including ones that open nothing.
                        Class clasz = IntentUtils.transformActivity(application.getEntrance().getAppEntranceAndroid());
                        if (clasz != null) {
                            if (clasz == NewlyAddInvoiceActivity.class) {
                                //新增发票
                                NewlyAddInvoiceActivity.start(context, 0);
                            } else if (clasz == SendOutCirculationActivity.class) {
                                //新建工作传阅
                                SendOutCirculationActivity.start(context, null);
                            } else if (clasz == NewsMainActivity.class) {
                                //进入新闻资讯首页
                                IntentUtils.startActivity((Activity) context, NewsMainActivity.class);
                            } else if (clasz == NewScheduleActivity.class) {
                                //新建日程
                                NewScheduleActivity.start(context, new Date());
                            } else if (clasz == SelectFormActivity.class) {
                                //发起流程
                                Bundle bundle = new Bundle();
                                // appId and ionicKey both receive the entrance's ionic key.
                                bundle.putString("appId", application.getEntrance().getIonicKey());
                                bundle.putString("ionicKey", application.getEntrance().getIonicKey());
                                bundle.putString("ionicUrl", application.getEntrance().getIonicHttp());
                                IntentUtils.startActivity(MainActivity.this, SelectFormActivity.class, bundle);
                            }
                            addActionEvent("快捷入口", 0);
                            addActionEvent(application.getName(), 1);
                        }
                    }
                });
                recyclerView.setAdapter(moduleAdapter);
            }

            @Override
            public void getShotcutApplicationListError(String msg) {

            }
        });

        contentView.findViewById(R.id.rl_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(()-> {
            window.setStatusBarColor(getColor(R.color.main_color));
        });
        // The popup is anchored at the main layout, offset by the status bar height so its top
        // sits below the bar.
        popupWindow.showAtLocation((View) this.findViewById(R.id.main), Gravity.CENTER, 0, SystemUtils.getStatusBarHeight(this));

        // The status bar colour is changed after 200 ms, once the popup's enter animation has
        // started; the dismiss listener puts back main_color.
        new Handler().postDelayed(() -> window.setStatusBarColor(getColor(R.color.stroke)), 200);
    }

    private boolean isHavedCompany() {
        // A company exists exactly when GlobalInfoOA holds a non-empty company id; both null and
        // "" count as none.
        return !TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread dot from the global new-friend flag, which the message listener
        // sets when a type 6 message arrives.
        showNewFriendMsg(GlobalInfoOA.getInstance().isNewFriendFlag());
        if (!GlobalInfoOA.getInstance().isNotRemindUpdate()) {
            mPresenter.checkVersion();
        }
        //后台检测再次登录
        startCheckLogin();
        resetActionEvent();
    }

    /**
     * 切换页面执行对应请求操作
     *
     * @param checked
     */

    @OnCheckedChanged({R.id.rb_me, R.id.rb_application, R.id.rb_contacts, R.id.rb_message})
    public void onCheckChange(RadioButton checked, boolean isChecked) {
        // Indexes: messages 0, contacts 1, application 2, me 3. The listener fires for both the
        // unchecked and the checked button, so only the checked one switches pages. Leaving the
        // messages page clears MsgIdRecord and closes its menu.
        switch (checked.getId()) {
            case R.id.rb_message:
                if (isChecked) {
                    mCurrentFragment = mainPagerAdapter.getItem(0);
                    viewPager.setCurrentItem(0, false);
                }
                break;
            case R.id.rb_application:
                if (isChecked) {
                    MsgIdRecord.getInstance().clear();
                    if(mCurrentFragment instanceof MessagesFragment){
                        ((MessagesFragment)mCurrentFragment).closeMenu();
                    }
                    mCurrentFragment = mainPagerAdapter.getItem(2);
                    viewPager.setCurrentItem(2, false);
                }
                break;
            case R.id.rb_contacts:
                if (isChecked) {
                    MsgIdRecord.getInstance().clear();
                    if(mCurrentFragment instanceof MessagesFragment){
                        ((MessagesFragment)mCurrentFragment).closeMenu();
                    }
                    mCurrentFragment = mainPagerAdapter.getItem(1);
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case R.id.rb_me:
                if (isChecked) {
                    MsgIdRecord.getInstance().clear();
                    if(mCurrentFragment instanceof MessagesFragment){
                        ((MessagesFragment)mCurrentFragment).closeMenu();
                    }
                    mCurrentFragment = mainPagerAdapter.getItem(3);
                    viewPager.setCurrentItem(3, false);
                }
                break;
            default:
                break;
        }
    }

    public Fragment getCurrentFragment() {
        return this.mCurrentFragment;
    }

    /**
     * Swaps the bottom bar between the tab radio group and the batch-edit bar (mark read or
     * delete) used by the messages page.
     */
    public void setMessageBottomShow(boolean isShow) {
        if (isShow) {
            mLayoutMsgBottom.setVisibility(View.VISIBLE);
            mRadioGroup.setVisibility(View.GONE);
        } else {
            mLayoutMsgBottom.setVisibility(View.GONE);
            mRadioGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A hidden radio group means the messages page is in edit mode: Back leaves edit mode
        // instead of leaving the screen.
        if (mRadioGroup.getVisibility() == View.GONE) {
            mRadioGroup.setVisibility(View.VISIBLE);
            mLayoutMsgBottom.setVisibility(View.GONE);
            if(mCurrentFragment instanceof MessagesFragment){
                ((MessagesFragment)mCurrentFragment).onChangeEditModel(false);
            }
        }else{
            //回到桌面而不是退出
            IntentUtils.redirectToHome(this);
        }
    }
    @OnClick({R.id.btn_mark_read, R.id.btn_delete})
    public void onHandleMessageEvent(View view) {
        // Both actions apply only while the messages page is current; each resets the action trail
        // and records "message page" and the action name. Only mark-read also restores the tab bar
        // here.
        switch (view.getId()) {
            case R.id.btn_mark_read:
                if(mCurrentFragment instanceof MessagesFragment){
                    ((MessagesFragment)mCurrentFragment).onReadMessage();
                    mRadioGroup.setVisibility(View.VISIBLE);
                    mLayoutMsgBottom.setVisibility(View.GONE);
                    resetActionEvent();
                    addActionEvent("消息页", 0);
                    addActionEvent("标记为已读", 1);
                }
                break;
            case R.id.btn_delete:
                if(mCurrentFragment instanceof MessagesFragment){
                    ((MessagesFragment)mCurrentFragment).onDeleteMessage();
                    resetActionEvent();
                    addActionEvent("消息页", 0);
                    addActionEvent("批量删除会话", 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's exit result logs the user out with empty messages, so exitLogin
        // adds no single-login extras to the login intent.
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_CODE_EXIT) {
            exitLogin("", "", "");
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(ChatActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(ChatActivity.class) && null != data) {
            // Chat, request-code 1, contact-pick and work-notice results are forwarded to
            // whichever tab fragment is current, not to a fixed one. The first three need non-null
            // data; the work-notice branch passes data even when it is null.
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(ContactsPickMainActivity.class)
                && resultCode == Activity.RESULT_OK && data != null){
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(WorkNoticeActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(WorkNoticeActivity.class)) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows or hides the unread marker held in mUnread.
     */
    public void showNewFriendMsg(boolean show) {
        mUnread.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //退到后台，直接把弹窗收了
        if(mCurrentFragment instanceof MessagesFragment){
            ((MessagesFragment)mCurrentFragment).closeMenu();
        }
    }

    @Override
    protected void onDestroy() {
        NetworkReceiver.unregisterListener();
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver);
        }
        if (null != mMessageListener) {
            MessageAccessManager.getInstance().unRegisterListener(mMessageListener);
        }
        // stopTimer also unregisters the screenshot observers, so screenshots are no longer
        // watched after this screen is destroyed.
        stopTimer();
        EventBus.getDefault().unregister(this);
        /**
         * 停止定位
         */
        if (null != locationClient && null != myLocationListener) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        // Clears the static handler so it no longer refers to anything tied to this screen.
        handler = null;
        GreenDaoHelper.closeDatabase();
        super.onDestroy();
    }

    public void setUnreadCount(int contactsCount, int messageCount) {
        if (mUnreadContacts != null) {
            // Zero or negative counts hide the contacts dot. The message count is stored globally
            // and set as the launcher badge in every case.
            if (contactsCount <= 0) {
                mUnreadContacts.setVisibility(View.GONE);
            } else {
                mUnreadContacts.setVisibility(View.VISIBLE);
            }
        }
        GlobalInfoOA.getInstance().setUnreadCount(messageCount);
        BadgeMsgUtil.setBadgeCount(this, messageCount);
    }

    @Override
    public void exitLogin(String resultCode, String exitMsg, String exitPhone) {
        // The timer acts as a logged-in marker: it is non-null only between startCheckLogin and
        // stopTimer. stopTimer nulls it below, so a second exitLogin, for example from a repeated
        // single-login check, returns at once.
        if (singleLoginTimer == null) {
            return;
        }
        stopTimer();
        String accountInfo = "out_" + GlobalInfoOA.getInstance().getDeviceTokenUM();
        // The account logout runs on a new thread so the message service call does not block the
        // UI before the login screen starts.
        new Thread(() -> {
            //移除账户
            MessageAccessManager.getInstance().logout(accountInfo);

        }).start();
        GlobalInfo.getInstance().setOpenfireLogin(false);
        GlobalInfoOA.getInstance().resetParams();
        SPUtils.remove(this, "flowlayoutDataList");
        new ScheduleDao().deleteAllUserCalendar();
        LogUtils.d("tree", "go back LoginActivity  ");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return to the logged-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Single-login extras are added only when an exit message is given; the settings logout
        // passes "" and gets a plain login screen.
        if (!TextUtils.isEmpty(exitMsg)) {
            intent.putExtra("singleExit", "EXIT");
            intent.putExtra("singleExitMsg", exitMsg);
            intent.putExtra("singleExitPhone", exitPhone);
            intent.putExtra("singleExitPhone", exitPhone);
            intent.putExtra("resultCode", resultCode);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void toastErrorMsg(String errorMsg) {
        ToastUtils.showToast(TApplication.getApplication(), errorMsg);
    }

    @Override
    public void openFileLogin() {
        if (disconnectCount < 0) {
            disconnectCount = 0;
            messageLogin();
        }
    }

    /**
     * Runs on every timer tick: asks the server whether this device is still the logged-in one,
     * resends stored crash logs and tracks the chat connection. With the count at 0, ten failed
     * ticks bring it to 10, the eleventh to 11, and the twelfth reports and reconnects, which is
     * about two minutes at one tick every ten seconds.
     */
    void checkLogin() {
        // The presenter is created here if missing, since the static timer can tick when
        // mPresenter has not been set.
        if(mPresenter == null) {
            mPresenter = new MainPresenter(this, this);
        }
        mPresenter.checkLogin(GlobalInfoOA.getInstance().getDeviceId());
        //发送上一次发送失败的错误日志
        CrashHandler.getInstance().sendErrorBack();
        //Openfire断线后连续多次心跳仍未恢复时，上报并重新登录
        boolean openfireIsLogin = GlobalInfo.getInstance().isOpenfireLogin();
        if (openfireIsLogin) {
            LogUtils.d("消息服务", "心跳:openfire连接正常");
            disconnectCount = 0;
        } else {
            LogUtils.d("消息服务", "心跳:openfire断线重连");
            if (disconnectCount > 10) {
                //发送
                mPresenter.sendErrorBackToService(GlobalInfoOA.getInstance().getUserId() + " openfire断线重连未成功超1分钟");
                disconnectCount = 0;
                // messageLogin is posted to the UI thread, as it builds SDK callbacks and
                // presenter calls meant for the main thread.
                runOnUiThread(this::messageLogin);
            } else {
                disconnectCount ++;
            }
        }
    }

    public void startCheckLogin() {
        if (singleLoginTimer == null) {
            // A 60 s countdown with a 10 s interval gives a tick about every ten seconds, and
            // onFinish starts it again, so ticks repeat until stopTimer cancels it. The timer is
            // static, so all instances share one heartbeat.
            singleLoginTimer = new CountDownTimer(1000 * 60, 1000 * 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    checkLogin();
                }

                @Override
                public void onFinish() {
                    singleLoginTimer.start();
                }
            };
            singleLoginTimer.start();
        } else {
            checkLogin();
        }
    }

    /**
     * Cancels and nulls the shared timer and also stops the screenshot observers; exitLogin and
     * onDestroy both depend on this pairing.
     */
    public static void stopTimer() {
        if (singleLoginTimer != null) {
            singleLoginTimer.cancel();
            singleLoginTimer = null;
        }
        stopObserve();
    }

    /**
     * Without a push device token, the push SDK is initialised first and the chat login runs only
     * in its success callback. With a token, login runs at once and the push SDK is retried in the
     * background if it is not yet initialised.
     */
    void messageLogin() {
        if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getDeviceTokenUM())) {
            //友盟初始化设备
            PushUtil.initPush(getApplication(), handler, new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    LogUtils.d("消息服务", "友盟初始化onSuccess: deviceToken = " + deviceToken);
                    // A successful callback with a null token is reported as an error and login is
                    // not attempted; the next failed heartbeats will retry.
                    if (deviceToken == null) {
                        showErrorMsg("友盟登录获取设备token onSuccess: deviceToken = null");
                        return;
                    }
                    GlobalInfoOA.getInstance().setPushInit(true);
                    SPUtils.putString(TApplication.getApplication(), "device_token", deviceToken);
                    GlobalInfoOA.getInstance().setDeviceTokenUM(deviceToken);
                    //友盟注册成功后再登录openfire
                    mPresenter.loginOpenfire(mMessageListener);
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogUtils.e("消息服务", "友盟初始化onFailure: errCode = " + s + " & errDesc = " + s1);
                    //友盟初始化失败时，直接把断线计数置为10，尽快重新登录
                    disconnectCount = 10;
                    GlobalInfoOA.getInstance().setPushInit(false);
                    mPresenter.sendErrorBackToService(GlobalInfoOA.getInstance().getUserId() + "友盟初始化：errCode = " + s + " & errDesc = " + s1);
                }
            });
        } else {
            mPresenter.loginOpenfire(mMessageListener);
            // Here the chat login does not wait for the push SDK; a failure only clears the
            // push-init flag and is reported, and the heartbeat count is left alone.
            if(!GlobalInfoOA.getInstance().isPushInit()){
                //友盟初始化设备
                PushUtil.initPush(getApplication(), handler, new UPushRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        LogUtils.d("消息服务", "友盟初始化onSuccess: deviceToken = " + deviceToken);
                        if (deviceToken == null) {
                            showErrorMsg("友盟登录获取设备token onSuccess: deviceToken = null");
                            return;
                        }
                        GlobalInfoOA.getInstance().setPushInit(true);
                        SPUtils.putString(TApplication.getApplication(), "device_token", deviceToken);
                        GlobalInfoOA.getInstance().setDeviceTokenUM(deviceToken);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtils.e("消息服务", "友盟初始化onFailure: errCode = " + s + " & errDesc = " + s1);
                        GlobalInfoOA.getInstance().setPushInit(false);
                        mPresenter.sendErrorBackToService(GlobalInfoOA.getInstance().getUserId() + "友盟初始化：errCode = " + s + " & errDesc = " + s1);
                    }
                });
            }
        }
    }

    public void setHandler(Handler handler) {
        MainActivity.handler = handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    private static ContentObserver mInternalObserver;
    private static ContentObserver mExternalObserver;
    /**
     * Epoch milliseconds at which observing started; images whose DATE_TAKEN is earlier are
     * ignored as existing photos.
     */
    public static long mApplicationTime = 0; // 记录单次监听开始时间


    /**
     * 处理媒体数据库的内容改变
     */
    private static void handleMediaContentChange(Uri contentUri) {
        // Runs on the observer's HandlerThread when one was given. It waits 400 ms, then reads the
        // newest image row for the changed URI and offers the share popup if it looks like a fresh
        // screenshot. All exceptions are caught and printed.
        Cursor cursor = null;
        try {
            Thread.sleep(400);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // From API 30, sort order and limit go in a query-args Bundle. Older versions add
            // "limit 1" to the sort-order string, which the provider passes on to its SQL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "1");
                cursor = TApplication.getApplication().getContentResolver().query(contentUri, Constants.MEDIA_PROJECTIONS, queryArgs, null);
            } else {
                // 执行查询, 查询目标媒体数据库，倒序查询最后插入的一条数据
                cursor = TApplication.getApplication().getContentResolver().query(contentUri, Constants.MEDIA_PROJECTIONS, null, null,
                        MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc" + " limit 1");
            }

            if (cursor == null) {
                return;
            }

            // An empty result set (no images at that URI) ends the check.
            if (!cursor.moveToFirst()) {
                return;
            }

            // 获取各列的索引
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
            int dateModifiedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED);

            // 获取行数据
            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            long dateAdded = cursor.getLong(dateAddedIndex);
            long dateModified = cursor.getLong(dateModifiedIndex);

            LogUtils.i("OLinking ScreenShot handleMediaContentChange", "文件名:" + data + " 添加时间： " + dateAdded + " 修改时间:" + dateModified + " dateTaken时间:" + dateTaken);

            // 只处理开始监听之后拍摄、且在有效时间内修改的图片
            if (mApplicationTime <= dateTaken) {
                if (isTimeValid(dateModified)){
                    handleMediaRowData(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 根据图片路径进行下一步处理
     *
     * @param data
     */
    private static void handleMediaRowData(String data) {
        // The popup needs a top activity to show on, and must be shown on its UI thread, since
        // this runs on the observer thread.
        if (checkScreenShot(data) && ActivityManagers.getTop()!=null) {
            // 弹出对话框提示分享截屏
            ActivityManagers.getTop().runOnUiThread(() -> {
                PopupWindows.screenshotPopWindow(ActivityManagers.getTop(), data);}
            );
        } else {
            LogUtils.i("OLinking ScreenShot handleMediaRowData","Not screenshot event");
        }

    }

    /**
     * 判断图片是否在有效时间内
     *
     * @param dateAdded 图片修改时间，秒级
     * @return
     */
    private static boolean isTimeValid(long dateAdded) {
        LogUtils.i("OLinking"+"ScreenShot" + ((System.currentTimeMillis() / 1000) - dateAdded));
        // DATE_MODIFIED is in seconds, so the clock is divided by 1000. Example: now 1 700 000 012
        // s and modified 1 700 000 005 s gives 7, under 10, so the image is valid. Math.abs also
        // admits timestamps up to 10 s ahead of the clock.
        return Math.abs(System.currentTimeMillis() / 1000 - dateAdded) < 10;
    }

    /**
     * 判断图片是否为截屏图片
     *
     * @param data
     * @return
     */
    private static boolean checkScreenShot(String data) {
        if (data == null) {
            return false;
        }
        // The path is lower-cased before matching, so each entry in Constants.KEYWORDS must be
        // lower case to ever match.
        data = data.toLowerCase();
        for (String keyWord : Constants.KEYWORDS) {
            if (data.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 停止检测系统截屏事件
     */
    public static void stopObserve() {
        // Unregisters both observers but keeps the instances, so a later
        // initContentResolverListener reuses them and their original handler thread.
        if (mInternalObserver != null && mExternalObserver != null) {
            TApplication.getApplication().getContentResolver().unregisterContentObserver(mInternalObserver);
            TApplication.getApplication().getContentResolver().unregisterContentObserver(mExternalObserver);
        }

    }


    /**
     * 注册监听器
     */
    public static void initContentResolverListener() {
        // 记录开始监听的时间戳
        mApplicationTime = System.currentTimeMillis();

        // 创建 HandlerThread 子线程
        Handler handler = null;
        // A HandlerThread is started only when an observer still has to be created. When both
        // already exist, handler stays null and is never used.
        if (mInternalObserver == null || mExternalObserver == null) {
            HandlerThread handlerThread = new HandlerThread("Screenshot_Observer");
            handlerThread.start();

            // 创建一个与该子线程相关联的Handler
            handler = new Handler(handlerThread.getLooper());
        }

        // 建立与内部多媒体数据库的内容观察者并启动
        if (mInternalObserver == null) {
            mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        }
        // Registration happens on every call. notifyForDescendants is true, so changes to
        // individual image rows below the collection URI are reported too.
        TApplication.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);

        // 建立与外部多媒体内容数据库的内容观察者并启动
        if (mExternalObserver == null) {
            mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        }
        TApplication.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }


    /**
     * 内容观察者
     */
    private static class MediaContentObserver extends ContentObserver {

        /**
         * The collection URI this observer watches; it is queried again on each change, because
         * onChange(boolean) does not say which row changed.
         */
        private Uri mContentUri;

        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Called on the handler's looper thread, so the 400 ms sleep in
            // handleMediaContentChange blocks only the observer thread.
            super.onChange(selfChange);
            LogUtils.i("OLinking ScreenShot MediaContentObserver", mContentUri.toString());
            MainActivity.handleMediaContentChange(mContentUri);
        }
    }

    /**
     * Shows, after 500 ms, a tip popup that asks the user to turn on notifications, with a "don't
     * remind again" checkbox. Both buttons save the checkbox state to the "notification"
     * preference before dismissing.
     */
    void remindNotification() {
        new Handler().postDelayed(() -> {
            View v = LayoutInflater.from(this).inflate(R.layout.notification_tips, null);
            BasePopupWindow popWindow = new BasePopupWindow(this);
            popWindow.setContentView(v);
            popWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(false);
            //设置动画
            popWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            View mContentView = getWindow().getDecorView().findViewById(android.R.id.content);
            RelativeLayout bg_rl = v.findViewById(R.id.bg_rl);
            RelativeLayout check = v.findViewById(R.id.check);
            Button clickItemOneAction = v.findViewById(R.id.positiveButton);
            Button clickItemTwoAction = v.findViewById(R.id.negativeButton);

            Drawable mUnCheckImg = getDrawable(R.mipmap.notification_img_uncheck);
            Drawable mCheckedImg = getDrawable(R.mipmap.notification_img_checked);
            bg_rl.setBackground(mUnCheckImg);

            check.setOnClickListener(view -> {
                // The checkbox state is read from which Drawable instance is the background, so
                // both instances must stay the ones created above.
                if (bg_rl.getBackground() == mUnCheckImg) {
                    bg_rl.setBackground(mCheckedImg);
                    isShowNotification = true;
                } else {
                    isShowNotification = false;
                    bg_rl.setBackground(mUnCheckImg);
                }
            });
            //取消
            clickItemOneAction.setOnClickListener((View view) -> {
                SPUtils.putBool(getApplicationContext(), "notification", isShowNotification);
                popWindow.dismiss();
            });
            //前往权限界面
            clickItemTwoAction.setOnClickListener(view -> {
                SPUtils.putBool(getApplicationContext(), "notification", isShowNotification);
                popWindow.dismiss();
                //直接跳转到应用通知界面
                Intent localIntent = new Intent();
                // The settings intent puts the package under both the standard extra key and the
                // app_package/app_uid pair read by older settings apps.
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", ActivityManagers.getTop().getPackageName());
                localIntent.putExtra("app_package", ActivityManagers.getTop().getPackageName());
                localIntent.putExtra("app_uid", ActivityManagers.getTop().getApplicationInfo().uid);
                startActivity(localIntent);
            });
            // The popup is posted with a delay, so the activity may be destroyed by then; showing
            // it on a dead window would fail.
            if (!isDestroyed()) {
                popWindow.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
            }

        }, 500);
    }


    /**
     * Stores each non-null fix in the static mLocation and stops the client, so one start gives
     * one fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            mLocation = location;
            if (null != locationClient) {
                locationClient.stop();
            }
            LogUtils.d("百度定位MyLocationListener", location.getLatitude() + "  "
                    + location.getLongitude() + "  " + location.getCity());
        }
    }


    /**
     * Builds the chat listener. Each message is first checked against the local store, then on the
     * main thread used to update tabs and possibly post a notification, and after 100 ms saved
     * through the presenter. All errors end in an empty handler, so a failed message is dropped
     * silently.
     */
    private void setMessageAccessListener() {
        mMessageListener = new MessageAccessManager.MessageListener() {
            @Override
            public void onAcceptMessage(final JcsMessage message) {
                // The DB session and the frequent-contact list are fetched once per message,
                // before the chain starts, and captured by the steps below.
                DaoSession mDaoSession = GreenDaoHelper.getDaoSession();
                List<FreqContact> freqContactList = mPresenter.getFreqContacts();
                Observable.just(message).filter(new Func1<JcsMessage, Boolean>() {
                    @Override
                    public Boolean call(JcsMessage message) {
                        // This filter runs synchronously on the thread that delivered the message.
                        // A message already stored continues only if it is a retraction
                        // (contentType -1), and it reuses the stored stamp so ordering stays
                        // stable.
                        List<LocalMessage> localMsgs = mPresenter.msgExist(message.getId());
                        boolean isCache = true;

                        if (localMsgs != null && localMsgs.size() > 0) {
                            //已存在的消息只有撤回消息继续处理
                            if (message.getContentType() != -1) {
                                isCache = false;
                            }
                            message.setStamp(localMsgs.get(0).getStamp()); //使用已存在的消息的stamp
                        }
                        //撤回消息，更新对应的数据库记录
                        if (message.getContentType() == -1) {
                            // A retraction overwrites the stored row with the retraction's
                            // content.
                            LocalMessage retract = new LocalMessage(message);
                            mDaoSession.getLocalMessageDao().update(retract);
                        }
                        return isCache;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JcsMessage, LocalMessage>() {
                    @Override
                    public LocalMessage call(JcsMessage message) {
                        // Content is rewritten only when the current user is the one who joined
                        // (-5) or was removed (-2); other join or remove events keep the server
                        // text.
                        if (message.getJoinId() != null && message.getJoinId().contains(GlobalInfoOA.getInstance().getUserId())
                                && message.getContentType() == -5) {
                            //加入群
                            message.setContent(getString(R.string.you_have_join_to_group_chat));
                        } else if (message.getDeleteUserId() != null && message.getDeleteUserId().equals(GlobalInfoOA.getInstance().getUserId())
                                && message.getContentType() == -2) {
                            //被移出群
                            message.setContent(getString(R.string.you_have_been_remove_group_chat));
                        }


                        // Type 6 (new friend) marks the contacts dot, stores the id in
                        // NewFriendCount and refreshes the contacts tab. Every other type
                        // refreshes the messages list, except the user's own group-join event.
                        if (message.getType() == 6) {
                            //新朋友消息
                            showNewFriendMsg(true);
                            GlobalInfoOA.getInstance().setNewFriendFlag(true);
                            mDaoSession.getNewFriendCountDao().insertOrReplace(new NewFriendCount(message.getId()));
                            ((ContactsFragment) mainPagerAdapter.getItem(1)).setFriendUnread();

                        } else {// 其余消息刷新消息列表
                            //自己加入群的消息不刷新消息列表
                            if (!(message.getContentType() == -5 && message.getFromId().equals(GlobalInfoOA.getInstance().getUserId()))) {
                                ((MessagesFragment) mainPagerAdapter.getItem(0)).updateList(message);
                            }
                        }
                        LocalMessage lm = new LocalMessage(message);
                        // If the messages tab is visible in this activity, the notification is
                        // skipped; the refreshed list is enough.
                        if (ActivityManagers.getTop() instanceof MainActivity) {
                            MainActivity mActivity = (MainActivity) ActivityManagers.getTop();
                            if (mActivity != null && mActivity.getCurrentFragment() instanceof MessagesFragment) {
                                return lm;
                            }
                        }

                        // In a chat screen, a message from the open single chat (fromType 1,
                        // sender equals the chat id) or for the open group (fromType 2 or 3,
                        // target equals the chat id) gets no notification. Messages with an empty
                        // sender skip this check.
                        if (ActivityManagers.getTop() instanceof ChatActivity) {
                            ChatActivity mActivity = (ChatActivity) ActivityManagers.getTop();
                            String chatId_1 = null;
                            if (mActivity != null) {
                                chatId_1 = mActivity.getUserId_2();
                            }

                            //略过发送者ID为空的消息
                            if (!TextUtils.isEmpty(message.getFromId())) {
                                // 正在与该发送者单聊，不弹通知
                                if (message.getFromType() == 1 && message.getFromId().equals(chatId_1)) {
                                    return lm;
                                }

                                // 正在该群聊中，不弹通知
                                if ((message.getFromType() == 2 || message.getFromType() == 3)
                                        && message.getToId().equals(chatId_1)) {
                                    return lm;
                                }
                            }

                        }

                        //已开启消息通知，且不是类型10的消息
                        if (GlobalInfoOA.getNotification() == 1 && message.getType() != 10) {
                            if (message.getType() != 11 && message.getType() != 12) {
                                if (freqContactList != null && !freqContactList.isEmpty()) {
                                    //会话设置了免打扰时不弹出
                                    boolean isDisturb = false;
                                    for (FreqContact freqContact : freqContactList) {
                                        // The chat key is the sender id for single chats (fromType
                                        // 1) and the target id for fromType 2, 3 and 4.
                                        boolean isSameChat = message.getFromType() == 1 && freqContact.getContactId().equals(lm.getFromId())
                                                || lm.getFromType() == 2 && freqContact.getContactId().equals(lm.getToId())
                                                || lm.getFromType() == 3 && freqContact.getContactId().equals(lm.getToId())
                                                || lm.getFromType() == 4 && freqContact.getContactId().equals(lm.getToId());
                                        if (isSameChat && freqContact.getDisturb() == 0) {
                                            isDisturb = true;
                                        }
                                    }
                                    if (!isDisturb) {
                                        mPresenter.showNotification(message);
                                    }
                                } else {
                                    mPresenter.showNotification(message);
                                }
                            } else if (GlobalInfoOA.getAttendanceNotification() == 1) {
                                //考勤提醒
                                mPresenter.showNotification(message);
                            }
                        }
                        return lm;
                    }
                }).delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter(new Func1<LocalMessage, Boolean>() {
                    //过滤空message
                    @Override
                    public Boolean call(LocalMessage message) {
                        // Messages whose LocalMessage has an empty localId are not saved.
                        return !TextUtils.isEmpty(message.getLocalId());
                    }
                }).subscribe(new Action1<LocalMessage>() {
                    @Override
                    public void call(LocalMessage localMessage) {

                        // Type 10 messages update the UI but are never saved. The check uses the
                        // original JcsMessage captured from onAcceptMessage.
                        if (message.getType() == 10) {
                            return;
                        }
                        if (localMessage.getContentType() == -3) {
                            // contentType -3 messages are saved with sendStatus 2.
                            localMessage.setSendStatus(2);
                        }
                        mPresenter.saveMessage(localMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            }

            @Override
            public void onMessageStatusChange(JcsMessage message) {
                // Status updates for messages already sent are passed to the presenter unchanged.
                mPresenter.messageStatusChange(message);
            }
        };
    }
}
