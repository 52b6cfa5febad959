/*
 * Shows and changes the push notification switches: the main notification switch plus news,
 * attendance, sound and vibration. initData loads each switch from the 0/1 values in GlobalInfoOA
 * and hides the detail block when notification is off. Every switch change, whether by touch or by
 * setChecked from code, writes GlobalInfoOA and the presenter's local setting. The main switch
 * also calls PushAgent enable or disable, and updates sound, vibration and the detail block from
 * the callback on the UI thread. The changePush flag blocks a new push request while one is still
 * pending.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.presenter.UserSettingPresenter;
import com.belvavik.olinking.user.iview.IUserSettingView;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

/**
 * 推送消息设置
 */
public class MessageNotificationActivity extends AbstractBaseActivity implements IUserSettingView {
    @BindView(R.id.sb_ios_msg)
    SwitchButton vNotification;
    @BindView(R.id.sb_ios_news_notification)
    SwitchButton newsNotification;
    @BindView(R.id.sb_ios_attendance_notification)
    SwitchButton attendanceNotification;
    @BindView(R.id.sb_ios_sound)
    SwitchButton vSound;
    @BindView(R.id.sb_ios_viber)
    SwitchButton vVibration;
    @BindView(R.id.detail_ll)
    LinearLayout detail_ll;
    private UserSettingPresenter mPresenter;
    @BindView(R.id.ll_notification)
    LinearLayout vNotificationLayout;
    @BindView(R.id.ll_sound)
    LinearLayout vSoundLayout;
    @BindView(R.id.ll_vibration)
    LinearLayout vVibrationLayout;

    @Override


    public void initView() {
        setContentView(R.layout.activity_message_notification);
    }



    @Override
    public void initData() {
        // Created before any listener is attached, because every click handler and listener saves
        // through it.
        mPresenter = new UserSettingPresenter(this);
        //设置消息通知的按钮开关
        vNotification.setChecked(GlobalInfoOA.getNotification() == 1);
        // The sound and vibration rows inside detail_ll are shown only while notification is on.
        if (GlobalInfoOA.getNotification() == 1) {
            detail_ll.setVisibility(View.VISIBLE);
        } else {
            detail_ll.setVisibility(View.GONE);
        }
        newsNotification.setChecked(GlobalInfoOA.getNewsNotification() == 1);

        attendanceNotification.setChecked(GlobalInfoOA.getAttendanceNotification() == 1);

        //设置声音的按钮开关
        vSound.setChecked(GlobalInfoOA.getSound() == 1);
        //设置震动的按钮开关
        vVibration.setChecked(GlobalInfoOA.getVibration() == 1);

        // Listeners are attached after the initial setChecked calls, so loading the stored values
        // does not fire them and save them again.
        vNotification.setOnCheckedChangeListener(new MyOnCheckedChangedListener("notification"));
        newsNotification.setOnCheckedChangeListener(new MyOnCheckedChangedListener("newsNotification"));
        attendanceNotification.setOnCheckedChangeListener(new MyOnCheckedChangedListener("attendanceNotification"));
        vSound.setOnCheckedChangeListener(new MyOnCheckedChangedListener("sound"));
        vVibration.setOnCheckedChangeListener(new MyOnCheckedChangedListener("vibration"));
    }

    /**
     * 功  能：打开或者关闭消息通知
     */
    @OnClick(R.id.ll_notification)
    public void clickOnNotification(View view) {
        // While a push enable or disable is still pending, the tap is ignored.
        if (changePush)
            return;

        changePush = true;
        // The switch changes only in the success callback, so a failed request leaves it and the
        // stored values as they were.
        if (!vNotification.isChecked()) {//原来没有设置通知,现在打开通知
            PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    // Posting to the UI thread lets the callback update views no matter which
                    // thread invokes it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vNotification.setChecked(true);
                            GlobalInfoOA.setNotification(1);
                            mPresenter.updateLocalSetting("notification", 1);

                            vSound.setChecked(true);
                            GlobalInfoOA.setSound(1);
                            mPresenter.updateLocalSetting("sound", 1);

                            vVibration.setChecked(true);
                            GlobalInfoOA.setVibration(1);
                            mPresenter.updateLocalSetting("vibration", 1);

                            // Sound and vibration follow the main switch: enabling turns both on,
                            // whatever their earlier state was.
                            detail_ll.setVisibility(View.VISIBLE);
                            // Cleared last, after the setChecked calls above. The notification
                            // listener those calls trigger therefore sees a request in progress,
                            // and only logs and saves instead of starting a second enable.
                            changePush = false;
                        }
                    });
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // On failure only the flag is reset; no switch or stored value changes.
                    changePush = false;
                }
            });
        } else {
            // Same as the enable path with everything turned off: on success sound and vibration
            // go to 0 and the detail block is hidden.
            PushAgent.getInstance(getApplicationContext()).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vNotification.setChecked(false);
                            GlobalInfoOA.setNotification(0);
                            mPresenter.updateLocalSetting("notification", 0);

                            vSound.setChecked(false);
                            GlobalInfoOA.setSound(0);
                            mPresenter.updateLocalSetting("sound", 0);

                            vVibration.setChecked(false);
                            GlobalInfoOA.setVibration(0);
                            mPresenter.updateLocalSetting("vibration", 0);

                            detail_ll.setVisibility(View.GONE);
                            changePush = false;
                        }
                    });
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    changePush = false;
                }
            });
        }
    }

    /**
     * Shared by clickOnNotification and the notification listener. It is true from the moment a
     * PushAgent request is made until its callback runs, on success or failure.
     */
    boolean changePush = false;
    /**
     * 功  能：企业的滚动消息推送
     */
    @OnClick(2131297491)
    public void clickOnNewsNotification(View view) {
        // Toggles by inverting the current state: a checked switch stores 0, an unchecked one
        // stores 1. The setChecked call also fires this switch's listener, which stores the same
        // value again.
        boolean isChecked = newsNotification.isChecked();
        newsNotification.setChecked(!isChecked);
        GlobalInfoOA.setNewsNotification(isChecked ? 0 : 1);
        mPresenter.updateLocalSetting("newsNotification", isChecked ? 0 : 1);
    }

    /**
     * 功  能：考勤的讯息推送
     */
    @OnClick(2131296389)
    public void clickOnAttendanceNotification(View view) {
        boolean isChecked = attendanceNotification.isChecked();
        attendanceNotification.setChecked(!isChecked);
        GlobalInfoOA.setAttendanceNotification(isChecked ? 0 : 1);
        mPresenter.updateLocalSetting("attendanceNotification", isChecked ? 0 : 1);
    }

    /**
     * 功  能：打开或者关闭通知中的声音设置
     */
    @OnClick(R.id.ll_sound)
    public void clickOnSound(View view) {
        // Same inversion as the news toggle. For example, a checked sound switch becomes unchecked
        // and 0 is saved under "sound".
        boolean isChecked = vSound.isChecked();
        vSound.setChecked(!isChecked);
        GlobalInfoOA.setSound(isChecked ? 0 : 1);
        mPresenter.updateLocalSetting("sound", isChecked ? 0 : 1);
    }

    /**
     * 功  能：打开或者关闭通知中的震动设置
     */
    @OnClick(R.id.ll_vibration)
    public void clickOnVibration(View view) {
        boolean isChecked = vVibration.isChecked();
        vVibration.setChecked(!isChecked);
        GlobalInfoOA.setVibration(isChecked ? 0 : 1);
        mPresenter.updateLocalSetting("vibration", isChecked ? 0 : 1);
    }

    /**
     * Left empty: this screen saves only through updateLocalSetting and does not react to a
     * result.
     */
    @Override
    public void showSettingResult(int result) {

    }

    /**
     * 功能：消息设置界面的开关按钮 的添加事件监听
     */
    class MyOnCheckedChangedListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Selects which setting this listener handles. It is also passed unchanged as the key to
         * updateLocalSetting.
         */
        private String tag;

        MyOnCheckedChangedListener(String tag) {
            this.tag = tag;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // A tag that matches no case still reaches the save after the switch statement.
            switch (tag) {
                case "notification":
                    AbstractBaseActivity.addActionEvent("消息通知开关", 3);
                    // If a request is already pending, for example because a callback set the
                    // switch, the change is saved below but no new PushAgent call is made.
                    if (!changePush) {
                        changePush = true;
                        if (checked) {//原来没有设置通知,现在打开通知
                            PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
                                @Override
                                public void onSuccess() {
                                    runOnUiThread(() -> {
                                        // The switch is already in its new state here, so only the
                                        // stored values and the dependent switches are updated.
                                        GlobalInfoOA.setNotification(1);

                                        vSound.setChecked(true);
                                        GlobalInfoOA.setSound(1);
                                        mPresenter.updateLocalSetting("sound", 1);
                                        vVibration.setChecked(true);
                                        GlobalInfoOA.setVibration(1);
                                        mPresenter.updateLocalSetting("vibration", 1);
                                        detail_ll.setVisibility(View.VISIBLE);
                                        changePush = false;
                                    });
                                }

                                @Override
                                public void onFailure(String errorCode, String errorMessage) {
                                    // Failure flips the switch back to off, which fires this
                                    // listener again. Because changePush is still true at that
                                    // point, the listener only saves 0, undoing the 1 saved when
                                    // the switch was turned on.
                                    runOnUiThread(() -> {
                                        vNotification.setChecked(false);
                                        changePush = false;
                                    });
                                }
                            });
                        } else {
                            PushAgent.getInstance(getApplicationContext()).disable(new IUmengCallback() {
                                @Override
                                public void onSuccess() {
                                    runOnUiThread(() -> {
                                        GlobalInfoOA.setNotification(0);
                                        vSound.setChecked(false);
                                        GlobalInfoOA.setSound(0);
                                        mPresenter.updateLocalSetting("sound", 0);

                                        vVibration.setChecked(false);
                                        GlobalInfoOA.setVibration(0);
                                        mPresenter.updateLocalSetting("vibration", 0);
                                        detail_ll.setVisibility(View.GONE);
                                        changePush = false;
                                    });
                                }

                                @Override
                                public void onFailure(String errorCode, String errorMessage) {
                                    runOnUiThread(() -> {
                                        // Mirror of the enable failure: turning the switch back on
                                        // re-saves 1 while changePush is still set, then the flag
                                        // is cleared.
                                        vNotification.setChecked(true);
                                        changePush = false;
                                    });
                                }
                            });
                        }
                    }

                    break;
                case "newsNotification":
                    GlobalInfoOA.setNewsNotification(checked ? 1 : 0);
                    AbstractBaseActivity.addActionEvent("企业动态", 3);
                    break;
                case "attendanceNotification":
                    GlobalInfoOA.setAttendanceNotification(checked ? 1 : 0);
                    AbstractBaseActivity.addActionEvent("考勤消息推送", 3);
                    break;
                case "sound":
                    AbstractBaseActivity.addActionEvent("声音提示开关", 3);
                    GlobalInfoOA.setSound(checked ? 1 : 0);
                    break;
                case "vibration":
                    GlobalInfoOA.setVibration(checked ? 1 : 0);
                    AbstractBaseActivity.addActionEvent("震动提示开关", 3);
                    break;
            }
            // Runs for every tag and every change. For the main switch this saves the new state at
            // once, before PushAgent answers; a failure callback later reverts it by flipping the
            // switch back.
            mPresenter.updateLocalSetting(tag, checked ? 1 : 0);
        }
    }
}
