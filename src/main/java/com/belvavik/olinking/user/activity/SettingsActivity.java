/*
 * Settings screen with four entries and a log-out button. Each entry opens a sub-screen and logs
 * an action event. Log-out asks for confirmation first. It is passed upward as result code 257:
 * the confirm callback sets that code and finishes. onActivityResult forwards the same code when a
 * child returns it, so the settings screen closes along with its child.
 */
package com.belvavik.olinking.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.utils.IntentUtils;

public class SettingsActivity extends AbstractBaseActivity {

  /**
   * Set to this activity in initView; exitLogin casts it back to Activity to check isFinishing.
   */
  private Context context;

  @Override
  public void initView() {
    context = this;
    setContentView(R.layout.activity_settings);
  }

  @Override
  public void initData() {

  }

  @OnClick(R.id.security)
  public void clickOnSecurity(View view) {
    // Only this entry is started for result (request 153), so a 257 coming back from account
    // security reaches onActivityResult; the other entries use plain startActivity.
    IntentUtils.startActivityForResult(this, AccountSecurityActivity.class,153);
    addActionEvent("账号安全", 2);
  }

  @OnClick(R.id.notification)
  public void clickOnNotification(View view) {
    IntentUtils.startActivity(this, MessageNotificationActivity.class);
    addActionEvent("消息通知", 2);
  }

  @OnClick(R.id.chat_setting)
  public void clickOnNChatSetting(View view) {
    IntentUtils.startActivity(this, ChatSettingActivity.class);
    addActionEvent("聊天通知", 2);
  }

  @OnClick(R.id.general_setting)
  public void clickOnGeneralSetting(View view) {
    IntentUtils.startActivity(this, GeneralSettingActivity.class);
    addActionEvent("通用设置", 2);
  }

  @OnClick(R.id.cb_exit_login)
  public void exitLogin(View view) {
    // Skips the confirmation when the activity is already finishing, so no popup opens over a
    // closing screen.
    if (!((Activity) context).isFinishing()) {
      final String[] button = new String[2];
      button[0] = getString(R.string.common_cancel);
      button[1] = getString(R.string.common_confirm);

      // The callback sets result 257 for the caller, closes this screen and records the log-out
      // event.
      super.showSimplePopWindow(
              getString(R.string.string_alert_exit_login),
              getString(R.string.string_alert_exit_login_result),
              button, view1 -> {
                setResult(257);
                finish();
                addActionEvent("退出登录", 2);
              });
    }
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //子页面退出登录时，一并关闭设置页
    if(resultCode== 257){
      setResult(257);
      finish();
    }
  }
}
