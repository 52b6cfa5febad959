/*
 * Shows one person's contact card. The header is filled first from the launch extras. A
 * UserPresenter is then asked for the person's company profiles, friendship state and messaging
 * permission, and the IUserView callbacks write the answers back into fields and the title bar.
 * The profiles feed a ViewPager with one tab per company, and the call, SMS and schedule buttons
 * act on the profile at the current page. The title's right-hand text doubles as the friendship
 * state: the click handler and the delete result both read it to choose between adding and
 * deleting.
 */
package com.belvavik.olinking.contact.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.contact.adapter.CompanyInfoFragPagerAdapter;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.UserPresenter;
import com.belvavik.olinking.schedule.ScheduleActivity;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 个人名片
 */
public class ContactsInfoActivity extends AbstractBaseActivity implements IUserView {

    /**
     * Extra keys shared by invoke, which writes them, and getBundleValues, which reads them back.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_ICON = "userIcon";
    /**
     * Starts true, so sending is allowed until onIsCanSendMessage reports a leading 0.
     */
    private boolean isCanSendMessage = true;

    @BindView(R.id.title_contact_info)
    TitleView mTitle;
    @BindView(R.id.pv_avatar)
    PortraitView mPvAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.iv_sex)
    ImageView mSex;
    @BindView(R.id.tv_send_message)
    TextView mSendMessage;
    @BindView(R.id.tv_make_call)
    TextView mMakeCall;
    @BindView(R.id.tv_send_sms)
    TextView mSendSMS;
    @BindView(R.id.tv_point_schedule)
    TextView mPointSchedule;
    @BindView(R.id.tab_company)
    TabLayout mTabCompany;
    @BindView(R.id.vp_company_info)
    ViewPager mViewPager;

    private CompanyInfoFragPagerAdapter mAdapter;
    /**
     * Registered once in initData; the call button launches it only when CALL_PHONE is not yet
     * granted.
     */
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * Assigned only by showUserEmpInfo and only for a non-empty list. Null therefore means no
     * profile has arrived yet, and the call, SMS and schedule handlers stop on it.
     */
    private List<UserEmpInfo> mUserEmpInfoList;
    private UserPresenter mUserPresenter;
    /**
     * Phone of the first profile as delivered, handed on to the friend request; it stays null
     * until profiles load.
     */
    private String phone;
    /**
     * Holds the number while the permission dialog is open, so the result callback can still dial
     * it.
     */
    private String mCallPhone;
    private String userId;
    private String userName;
    private String userIcon;

    public static void invoke(Context context, String userId, String userName, String userIcon) {
        Bundle bundle = new Bundle();
        // A null id becomes an empty string, so the userId.equals check in initData does not
        // throw. The context must be an Activity because it is cast before starting.
        bundle.putString(KEY_USER_ID, userId == null ? "" : userId);
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_ICON, userIcon);
        IntentUtils.startActivity((Activity) context, ContactsInfoActivity.class, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_contacts_info);
    }

    @Override
    public void initData() {
        // Extras are read first because every presenter request below takes userId.
        getBundleValues();
        mUserPresenter = new UserPresenter(this);
        // 是否是好友
        mUserPresenter.setOnIsMyFriendView(new IOnIsMyFriend() {

            @Override
            public void onIsMyFriend(ResponseObject resultObj) {
                // 取返回值的首位数字判断好友关系
                String relationType = "" + Double.toString((double) resultObj.getData());
                int result = Integer.parseInt(relationType.substring(0, 1));
                if (result == 0) {
                    mTitle.setRightText(getString(R.string.string_add_friend));
                } else if (result == 1) {
                    mTitle.setRightText(getString(R.string.string_delete_friend));
                }
            }

            @Override
            public void showErrorMsg(String msg) {
            }
        });
        // Gives the button an immediate label from the presenter's isFriend(userId) check; the
        // onGetIsMyFriend reply may later replace it.
        if (mUserPresenter.isFriend(userId)) {
            mTitle.setRightText(getString(R.string.string_delete_friend));
        } else {
            mTitle.setRightText(getString(R.string.string_add_friend));
        }

        // AndroidX requires registerForActivityResult before the activity is started, so this
        // cannot be deferred to the click handler.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        // Dials the number saved in mCallPhone, because this runs after the
                        // permission dialog rather than inside the click.
                        IntentUtils.dialNumber(this, mCallPhone);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.refused_call_permissions));
                    }
                });

        // 请求获取用户信息
        mUserPresenter.getUserInfo(userId);

        //判断是否为好友
        mUserPresenter.onGetIsMyFriend(userId);

        //判断是否能发消息
        mUserPresenter.onGetIsCanSendMessage(userId);

        // On your own card the add/delete button is hidden, since befriending yourself makes no
        // sense.
        if (userId.equals(GlobalInfoOA.getInstance().getUserId())) {
            mTitle.setRightTextVisibility(View.GONE);
        } else {
            mTitle.setRightTextVisibility(View.VISIBLE);
        }

    }

    private void getBundleValues() {
        userId = getIntent().getStringExtra(KEY_USER_ID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        userIcon = getIntent().getStringExtra(KEY_USER_ICON);

        Log.i("userId", "用户iD是：" + userId + "我的ID" + GlobalInfoOA.getInstance().getUserId() + userName);
        mName.setText(userName);
        mPvAvatar.loadImage(userIcon, userName);
    }

    @OnClick({R.id.tv_send_message, R.id.tv_make_call, R.id.tv_send_sms, R.id.tv_point_schedule, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_message:
                // 点击发消息
                addActionEvent("发消息", 1);
                // An empty id means the card was opened without a user, so no chat can be started.
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(this, getString(R.string.tips_get_user_info_fail));
                    return;
                }
                if (!isCanSendMessage) {
                    ToastUtils.showToast(this, getString(R.string.please_add_friend));
                    return;
                }
                // 启动聊天Activity
                ChatActivity.start(this, userId, userName, userIcon, 1, null, null, -1);

                break;

            case R.id.tv_make_call:
                addActionEvent("打电话", 1);
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(this, "未能获取该用户信息，无法拨打电话");
                    return;
                }
                // Profiles have not loaded yet, so there is no number to use.
                if (mUserEmpInfoList == null) {
                    return;
                }
                // Assumes that pager page i shows list entry i, so the number belongs to the
                // company tab now on screen.
                UserEmpInfo empInfo = mUserEmpInfoList.get(mViewPager.getCurrentItem());
                String phoneNumber = empInfo.getPhone();
                // Either of the two masked-number strings means the real number is withheld, so
                // nothing is dialled.
                if (getString(R.string.hidden).equals(phoneNumber)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.number_hidden));
                    return;
                }
                if (getString(R.string.phone_hidden).equals(phoneNumber)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.number_hidden));
                    return;
                }
                // If the permission is already held, it dials at once; otherwise it saves the
                // number and asks first.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    IntentUtils.dialNumber(this, phoneNumber);
                } else {
                    mCallPhone = phoneNumber;
                    permissionLauncher.launch(Manifest.permission.CALL_PHONE);
                }

                break;
            case R.id.tv_send_sms:
                addActionEvent("发短信", 1);
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(this, "未能获取该用户信息，无法发送信息");
                    return;
                }
                if (mUserEmpInfoList == null) {
                    return;
                }
                UserEmpInfo empInfo1 = mUserEmpInfoList.get(mViewPager.getCurrentItem());
                String phoneNumber1 = empInfo1.getPhone();
                if (getString(R.string.hidden).equals(phoneNumber1)) {
                    ToastUtils.showToast(this, getString(R.string.number_hidden));
                    return;
                }
                if (getString(R.string.phone_hidden).equals(phoneNumber1)) {
                    ToastUtils.showToast(this, getString(R.string.number_hidden));
                    return;
                }
                IntentUtils.sendSMS(this, phoneNumber1);
                break;
            case R.id.tv_point_schedule:
                addActionEvent("查看日程", 1);
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(this, getString(R.string.tips_can_not_view_schedule));
                    return;
                }
                // The schedule screen is opened only when the viewer has a company id in
                // GlobalInfoOA.
                if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId())) {
                    ToastUtils.showToast(this, getString(R.string.null_enterprise));
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                // The adapter exists even for an empty profile list, but mUserEmpInfoList stays
                // null then, so this case shows the no-enterprise message.
                if (mUserEmpInfoList == null) {
                    ToastUtils.showToast(this, getString(R.string.null_enterprise_other));
                    return;
                }
                // 点击查看日程
                String companyId = getCurrentEmpInfo() == null ? null : getCurrentEmpInfo().getCompanyId();
                String empId = getCurrentEmpInfo() == null ? null : getCurrentEmpInfo().getId();
                Intent intent = new Intent(this, ScheduleActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("employeeId", empId);
                intent.putExtra("userName", userName);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // The label set by the friendship callbacks decides the action: delete-friend text
                // deletes, and any other text adds.
                TextView button = (TextView) view;
                if (getString(R.string.string_delete_friend).equals(button.getText().toString())) {
                    onDeleteFriend();
                    addActionEvent("删除好友", 1);
                } else {
                    onAddFriendEvent();
                    addActionEvent("添加好友", 1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 添加好友，输入申请原因的界面
     */
    private void onAddFriendEvent() {
        // Adding yourself is refused before the request screen opens.
        if (GlobalInfoOA.getInstance().getUserId().equals(userId)) {
            ToastUtils.showToast(this, getString(R.string.add_friend_myself_error));
            return;
        }
        // phone is still null here if the profiles have not arrived.
        InputAddFriendMsgActivity.start(this, userId, phone, null, false);
    }

    /**
     * 删除好友 提示语
     */
    private void onDeleteFriend() {

        // Both buttons share one listener, which tells them apart by their label text.
        super.showSimplePopWindow(
                getString(R.string.string_confirm_to_delete_friend), null,
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (getString(R.string.common_confirm).equals(
                                ((TextView) view).getText().toString())) {
                            mUserPresenter.onDeleteFriendEvent(userId);
                            addActionEvent("确定", 2);
                        } else if (getString(R.string.common_cancel).equals(
                                ((TextView) view).getText().toString())) {
                            addActionEvent("返回", 2);

                        }
                    }
                });
    }

    @Override
    public void showDeleteFriendResult(ResponseObject resultObj) {
        // The response code goes to showFailureMsg on every result, before success is checked.
        showFailureMsg(resultObj.getCode());

        if (resultObj.isSuccessfully()) {
            // The card closes only if the title still reads delete-friend, meaning the person was
            // a friend when the delete was sent.
            if (getString(R.string.string_delete_friend).equals(mTitle.getRightText())) {
                this.finish();
            }
        }
    }

    @Override
    public void onIsMyFriend(ResponseObject resultObj) {
        // 取返回值的首位数字判断好友关系
        String relationType = "" + Double.toString((double) resultObj.getData());
        int result = Integer.parseInt(relationType.substring(0, 1));
        if (result == 0) {
            mTitle.setRightText(getString(R.string.string_add_friend));
        } else if (result == 1) {
            mTitle.setRightText(getString(R.string.string_delete_friend));
        }
    }

    @Override
    public void onIsCanSendMessage(ResponseObject resultObj) {
        // Uses the same first-digit decoding as onIsMyFriend: a leading 0 blocks messages, a
        // leading 1 allows them, and any other digit keeps the current flag.
        String relationType = "" + Double.toString((double) resultObj.getData());
        int result = Integer.parseInt(relationType.substring(0, 1));
        if (result == 0) {
            isCanSendMessage = false;
        } else if (result == 1) {
            isCanSendMessage = true;

        }
    }

    /**
     * The card takes nothing from the icon, update, no-company or plain user callbacks, so these
     * interface methods stay empty.
     */
    @Override
    public void getIconUrl(String icon) {
    }

    @Override
    public void showResultForUpdateEmpData(ResponseObject resultObj) {
        // 更新雇员资料结果
    }

    @Override
    public void showUserEmpInfo(List<UserEmpInfo> userEmpInfoList) {
        // 展示用户信息
        mAdapter = new CompanyInfoFragPagerAdapter(getSupportFragmentManager(),
                this, userEmpInfoList);
        // 获取不到企业信息什么也不显示
        if (userEmpInfoList == null || userEmpInfoList.size() <= 0) {
            return;
        }

        // Read before sorting, so the name, phone, avatar and sex icon come from the first entry
        // as delivered.
        UserEmpInfo info = userEmpInfoList.get(0);
        // 首先填充ui
        userName = info.getName();
        if (!TextUtils.isEmpty(userName))
            mName.setText(userName);

        // 填充信息
        phone = info.getPhone();
        mPvAvatar.loadImage(info.getIcon(), userName);
        userIcon = info.getIcon();
        // Moves profiles of the temp company to the front; Collections.sort is stable, so the rest
        // keep their order. For [A, B(temp), C], the result is [B, A, C].
        Collections.sort(userEmpInfoList, new Comparator<UserEmpInfo>() {
            @Override
            public int compare(UserEmpInfo o1, UserEmpInfo o2) {
                if (o1.getCompanyId().equals(GlobalInfoOA.getInstance().getTempCompanyId())) {
                    return -1;
                } else if (o2.getCompanyId().equals(GlobalInfoOA.getInstance().getTempCompanyId())) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // This is the same list object handed to the adapter, now sorted in place.
        this.mUserEmpInfoList = userEmpInfoList;

        // The adapter is attached only after sorting, and the tabs are then built from the pager's
        // pages.
        mViewPager.setAdapter(mAdapter);
        mTabCompany.setupWithViewPager(mViewPager);

        if (info.isFemale()) {
            mSex.setImageResource(R.mipmap.icon_female);
        } else {
            mSex.setImageResource(R.mipmap.icon_male);
        }
    }

    @Override
    public void showUserEmpInfoNoCompany(UserEmpInfo userEmpInfo) {

    }

    @Override
    public void showUser(UserInfoVo userInfoVo) {
    }

    /**
     * 获取当前显示的信息
     *
     * @return 当前界面显示的信息
     */
    private UserEmpInfo getCurrentEmpInfo() {
        // Returns null before any profiles arrive, an empty UserEmpInfo when the adapter has no
        // pages, and otherwise the adapter's entry at the current page.
        if (mAdapter == null) {
            return null;
        } else if (mAdapter.getCount() == 0) {
            return new UserEmpInfo();
        } else {
            return mAdapter.getCurrentEmpInfo(mViewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls addActionEvent with the card's label on every return to the foreground.
        addActionEvent("个人名片", 0);
    }
}
