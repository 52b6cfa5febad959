/*
 * Runs the general settings screen: automatic download of upgrade packages, the incoming-call
 * card, copying schedules into the device calendar, cache clearing and language choice. initData
 * restores each switch, wires its listener, and asks EnterprisePresenter for the user's companies,
 * which come back through showEnterpriseList into myCompanyListVo. Turning the incoming-call card
 * on ends in getCompanyAddressBook, called directly for a single company or from the company
 * dialog. The answer arrives in showIncomingNumberList or showFailureMsg. Incoming-call state
 * lives in SPUtils under keys that end in the current user id, and it is mirrored by enabling or
 * disabling the PhoneReceiver component.
 */
package com.belvavik.olinking.user.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.vo.CalendarSyncBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.greendao.CalendarSyncBeanDao;
import com.belvavik.olinking.permision.FloatWindowManager;
import com.belvavik.olinking.presenter.EnterprisePresenter;
import com.belvavik.olinking.presenter.UserSettingPresenter;
import com.belvavik.olinking.user.adapter.MyEnterpriseOfIncomingPhoneAdapter;
import com.belvavik.olinking.user.iview.IEnterpriseView;
import com.belvavik.olinking.user.iview.IUserSettingView;
import com.belvavik.olinking.utils.IntentUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.util.List;

public class GeneralSettingActivity extends AbstractBaseActivity implements IUserSettingView, IEnterpriseView, MyEnterpriseOfIncomingPhoneAdapter.OnItemClickListener {
    @BindView(R.id.sb_ios_auto_down)
    SwitchButton sbAutoDown;
    @BindView(R.id.incoming_car)
    SwitchButton incomingCar;//来电名片
    @BindView(R.id.sb_ios_add_schedule)
    SwitchButton sbSchedule;
    @BindView(R.id.tv_incoming_company)
    HorizontalItemsView tvIncomingCompany;//企业
    @BindView(R.id.language_setting)
    HorizontalItemsView vLanguageSetting;
    private UserSettingPresenter mPresenter;
    private Dialog dialog;
    private MyCompanyListVo myCompanyListVo;
    private EnterprisePresenter enterprisePresenter;
    private Context context;
    private MyEnterpriseOfIncomingPhoneAdapter mAdapter;
    /**
     * Time of the last accepted company pick in onItemClick, used to ignore picks within 2000 ms
     * of it. It starts at 0, so the first pick always passes.
     */
    private long currentTime;
    /**
     * Same throttle for the company row click, kept separate so a pick and a row click don't block
     * each other.
     */
    private long currentTimeSwitchButton;
    /**
     * Points at the receiver for phone state. It is enabled once an address book is stored and
     * disabled when the card is turned off.
     */
    ComponentName componentName;//来电状态相关
    private int language;//设置的语言
    // 注册一个用于处理权限请求结果返回的回调
    ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_setting);
    }

    @Override
    public void initData() {
        context = this;
        componentName = new ComponentName("com.belvavik.olinking",
                "com.belvavik.olinking.application.receiver.PhoneReceiver");
        mPresenter = new UserSettingPresenter(this);
        // The stored index picks the label from the languages array, so it must stay below that
        // array's length. With nothing stored it is 0, the first entry.
        language = SPUtils.getInt(this, "language", 0);
        String[] array = getResources().getStringArray(R.array.languages);
        vLanguageSetting.setRightText(array[language]);
        // The switch is set before its listener is attached, so restoring the saved value doesn't
        // write it back or log an action.
        sbAutoDown.setChecked(GlobalInfoOA.getAutoDown() == 1);
        sbAutoDown.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GlobalInfoOA.setAutoDown(isChecked ? 1 : 0);
            mPresenter.updateLocalSetting("autoDown", isChecked ? 1 : 0);
            AbstractBaseActivity.addActionEvent("自动下载升级包", 3);
        });
        mAdapter = new MyEnterpriseOfIncomingPhoneAdapter(this);
        enterprisePresenter = new EnterprisePresenter(this);
        enterprisePresenter.getEnterpriseInfo();
        // Receives the answer to the calendar request made in syncCalendarToPhone, as a map from
        // each permission to whether it was granted.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Sync turns on only when both calendar permissions are granted. If either is refused,
            // the switch goes back off and a popup explains why. A null or empty result changes
            // nothing.
            if (null != result && !result.isEmpty()) {
                if (Boolean.TRUE.equals(result.get(Manifest.permission.READ_CALENDAR)) &&
                        Boolean.TRUE.equals(result.get(Manifest.permission.WRITE_CALENDAR))) {
                    GlobalInfoOA.getInstance().setCalendarSyncFlag(1);
                    mPresenter.updateLocalSetting("calendarSync", 1);
                } else if (Boolean.FALSE.equals(result.get(Manifest.permission.READ_CALENDAR)) ||
                        Boolean.FALSE.equals(result.get(Manifest.permission.WRITE_CALENDAR))) {
                    sbSchedule.setChecked(false);
                    PopupWindows.requestPermission(GeneralSettingActivity.this,
                            getString(R.string.refused_calendar_permissions), null);
                }
            }
        });
        sbSchedule.setChecked(GlobalInfoOA.getInstance().getCalendarSyncFlag() == 1);
        // The card counts as on only when the overlay permission is held and the per-user flag is
        // true; otherwise the company row is hidden. incomingCar is set before its listener is
        // attached below, so this restore sends no request.
        if (FloatWindowManager.getInstance().isHaveFloatWindowPermission(this) && SPUtils.getBool(context, "is_allow_incoming" + GlobalInfoOA.getInstance().getUserId())) {
            tvIncomingCompany.setVisibility(View.VISIBLE);
            tvIncomingCompany.setRightText(SPUtils.getString(context, "is_allow_incoming_company_name" + GlobalInfoOA.getInstance().getUserId()));
            incomingCar.setChecked(true);
        } else {
            tvIncomingCompany.setVisibility(View.GONE);
            incomingCar.setChecked(false);
        }
        tvIncomingCompany.setOnClickListener(view -> {
            // Ignores taps within 2000 ms of the last accepted one. After a tap at 10000 ms, one
            // at 11500 is dropped (difference 1500) and one at 12500 opens the dialog (difference
            // 2500).
            if (2000 < (System.currentTimeMillis() - currentTimeSwitchButton)) {
                currentTimeSwitchButton = System.currentTimeMillis();
                showMyCompanyDialog();
            }
        });
        incomingCar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AbstractBaseActivity.addActionEvent("来电名片", 3);
            if (isChecked) {
                // When applyOrShowFloatWindow returns false, the switch is reset and nothing is
                // fetched.
                if (!FloatWindowManager.getInstance().applyOrShowFloatWindow(GeneralSettingActivity.this)) {
                    //假如没有权限弹窗，则关闭按钮开关。
                    incomingCar.setChecked(false);
                    return;
                }
                if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId())) {
                    ToastUtils.showToast(context, getString(R.string.no_company_please_injoy));
                    incomingCar.setChecked(false);
                    return;
                }
                // With exactly one company, its address book is fetched at once. A missing list,
                // an empty one or several companies lead to the picker dialog instead.
                if (myCompanyListVo != null && myCompanyListVo.getList() != null && myCompanyListVo.getList().size() == 1) {
                    enterprisePresenter.getCompanyAddressBook(myCompanyListVo.getList().get(0).getId(), myCompanyListVo.getList().get(0));
                } else {
                    showMyCompanyDialog();
                }
            } else {
                // Turning the card off disables the receiver, clears the flag and the stored
                // company id, and hides the company row. The stored company name and number list
                // stay in preferences.
                getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        , PackageManager.DONT_KILL_APP);
                SPUtils.putBool(context, "is_allow_incoming" + GlobalInfoOA.getInstance().getUserId(), false);
                SPUtils.remove(context, "is_allow_incoming_company_id" + GlobalInfoOA.getInstance().getUserId());
                tvIncomingCompany.setVisibility(View.GONE);
            }
        });

    }

    @OnClick(R.id.auto_down)
    public void clickOnAutoDown(View view) {
        // Flips from the current state and stores the new 0/1 value locally and through the
        // presenter; a checked switch (source 1) becomes 0.
        int source = sbAutoDown.isChecked() ? 1 : 0;
        sbAutoDown.setChecked(source != 1);
        GlobalInfoOA.setAutoDown(source != 1 ? 1 : 0);
        mPresenter.updateLocalSetting("autoDown", source != 1 ? 1 : 0);
    }

    /**
     * 删除所有的缓存数据
     */
    @OnClick(R.id.clearCache)
    public void clickOnClearCache(View view) {
        super.showSimplePopWindow(getString(R.string.tips_confirm_clear_cache), null, getResources().getStringArray(R.array.yes_no_arrays), v -> {
            // The deletions run on a new thread because Glide's clearDiskCache must not run on the
            // main thread and the file walks can take a while. The action is logged after they
            // finish.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Glide.get(getApplicationContext()).clearDiskCache();
                    //清除数据目录下的文件
                    FileUtils.delAllFile(FileUtils.getDataDirPath(getApplication(), ""), false);
                    //清除cache下的所有文件
                    FileUtils.delAllFile(getCacheDir(), false);
                    deleteDatabase("webview.db");
                    deleteDatabase("webviewCache.db");
                    //删除离线包的数据
                    FileUtils.delAllFile(new File(getFilesDir(), "webPackage"), false);
                    AbstractBaseActivity.addActionEvent("清除缓存", 3);
                }
            }.start();
        });
    }

    /**
     * 切换语言的点击事件
     */
    @OnClick(R.id.language_setting)
    public void clickOnLanguageSetting(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("language", language);
        IntentUtils.startActivity(this, LanguageSettingActivity.class, bundle);
        AbstractBaseActivity.addActionEvent("语言", 3);
    }

    /**
     * 将日程添加到设备
     */
    @OnCheckedChanged(R.id.sb_ios_add_schedule)
    public void syncCalendarToPhone(CompoundButton btnView, boolean isChecked) {
        AbstractBaseActivity.addActionEvent("日程添加到设备", 3);
        // Switching on either records sync at once, when both calendar permissions are already
        // held, or asks for them and leaves the rest to permissionLauncher's callback.
        if (isChecked) {
            if (checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                GlobalInfoOA.getInstance().setCalendarSyncFlag(1);
                mPresenter.updateLocalSetting("calendarSync", 1);
            } else {
                permissionLauncher.launch(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
            }
        } else {
            // Switching off clears the flag, removes the copied events from the system calendar,
            // and then stores 0.
            GlobalInfoOA.getInstance().setCalendarSyncFlag(0);
            deleteAllScheduleFormPhone();
            mPresenter.updateLocalSetting("calendarSync", 0);
        }
    }

    /**
     * 从手机（系统日历中删除所有的数据）
     */
    private void deleteAllScheduleFormPhone() {
        // Each stored CalendarSyncBean holds the id of an event in the system calendar. That id is
        // appended to the events URI, so id 42 deletes Events.CONTENT_URI/42.
        CalendarSyncBeanDao calendarSyncBeanDao = GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao();
        List<CalendarSyncBean> calendarSyncBeans = calendarSyncBeanDao.loadAll();
        if (null != calendarSyncBeans && calendarSyncBeans.size() > 0) {
            for (CalendarSyncBean syncBean : calendarSyncBeans) {
                Uri uriCale = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, syncBean.getSystemId());
                getContentResolver().delete(uriCale, null, null);
            }
        }
        // The local table is emptied after the loop, whatever the individual deletes returned.
        calendarSyncBeanDao.deleteAll();
    }


    /**
     * Builds a new dialog on each call around the shared adapter. The adapter is filled with the
     * current myCompanyListVo, which is still null if the company list hasn't arrived.
     */
    public void showMyCompanyDialog() {
        dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_my_company, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_my_company);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.addOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(myCompanyListVo);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, layoutParams);
        //点击空白区域时，可以关掉Dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dismissing routes through cancel, so every close (touch outside, back key or dismiss())
        // reaches resetIncomingIfNotStored and unchecks the card unless a setting was stored.
        // onItemClick removes this listener first so that its own dismiss doesn't.
        dialog.setOnDismissListener(dialog1 -> dialog1.cancel());
        dialog.setOnCancelListener(dialog1 -> resetIncomingIfNotStored());
        dialog.show();
    }

    @Override
    public void showEnterpriseList(MyCompanyListVo myCompanyListVo) {
        // Null, or an answer with no deleted ids and no companies, keeps the previously stored
        // list.
        if (null == myCompanyListVo) {
            return;
        }
        if (TextUtils.isEmpty(myCompanyListVo.getDeleteIds())
                && (null == myCompanyListVo.getList() || myCompanyListVo.getList().isEmpty())) {
            return;
        }
        this.myCompanyListVo = myCompanyListVo;
    }

    @Override
    public void showIncomingNumberList(List<IncomingBean> list, Company company) {
        dismissLoading();
        // The number list, the flag, the company name and the company id are all written under
        // keys ending in the user id before the dialog is dismissed. The dismiss path's reset then
        // finds the flag true and keeps the switch on.
        SPUtils.remove(context, "incoming_save_key" +
                GlobalInfoOA.getInstance().getUserId());
        SPUtils.setDataList(context, "incoming_save_key" +
                GlobalInfoOA.getInstance().getUserId(), list);
        SPUtils.putBool(context, "is_allow_incoming" +
                GlobalInfoOA.getInstance().getUserId(), true);
        SPUtils.putString(context, "is_allow_incoming_company_name" +
                GlobalInfoOA.getInstance().getUserId(), company.getSimpleName());
        SPUtils.putString(context, "is_allow_incoming_company_id" +
                GlobalInfoOA.getInstance().getUserId(), company.getId());
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        //开启监听
        getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                , PackageManager.DONT_KILL_APP);
        tvIncomingCompany.setRightText(company.getSimpleName());
        tvIncomingCompany.setVisibility(View.VISIBLE);
        ToastUtils.showToast(getApplicationContext(), getString(R.string.incoming_setting_seccess));
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored; the dialog always shows the incoming-setting text.
        LoadingDialogs.createLoadingDialog(this, getString(R.string.incoming_setting_ing));
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();

    }

    @Override
    public void showFailureMsg(String msg) {
        dismissLoading();
        ToastUtils.showToast(getApplicationContext(), getString(R.string.incoming_setting_failed));
        // A card that was already stored stays on after a failed switch to another company;
        // otherwise the switch is reset.
        resetIncomingIfNotStored();
    }

    private void resetIncomingIfNotStored() {
        if (!SPUtils.getBool(context, "is_allow_incoming" + GlobalInfoOA.getInstance().getUserId())) {
            incomingCar.setChecked(false);
        }
    }

    @Override
    public void showSettingResult(int setType) {

    }

    @Override
    public void onItemClick(View view, int position, Company enterpriseInfoBeanId) {
        // Accepts a pick only when more than 2000 ms have passed since the last accepted one, so a
        // double tap sends one request.
        if (2000 < (System.currentTimeMillis() - currentTime)) {
            currentTime = System.currentTimeMillis();
            showLoading("");
            if (null != dialog && dialog.isShowing()) {
                // The dismiss listener is cleared first so that closing the dialog doesn't reset
                // the switch while the address book request is pending.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
            enterprisePresenter.getCompanyAddressBook(enterpriseInfoBeanId.getId(), enterpriseInfoBeanId);
            AbstractBaseActivity.addActionEvent("企业选择", 4);
        }
    }
}
