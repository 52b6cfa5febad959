/*
 * Profile editing screen: it shows and edits the current user's name and sex, and changes the
 * portrait by camera or gallery. initData reads the id, name and sex from the intent and asks
 * UserPresenter for the user's info, with or without a company. It also wires the sex sheet, the
 * save button and the portrait sheet. The presenter answers through showUserEmpInfo or
 * showUserEmpInfoNoCompany, which overwrite the shown fields. Portrait changes pass through
 * onActivityResult: camera (275) then crop (274), or gallery (273). PersonalSettingPresenter
 * uploads the file and showResultForModifyAvatar stores the new key. Saving calls updateEmpData,
 * and showResultForUpdateEmpData closes the screen in every case.
 */
package com.belvavik.olinking.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.databinding.ActivityUserInfoBinding;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.PersonalSettingPresenter;
import com.belvavik.olinking.presenter.UserPresenter;
import com.belvavik.olinking.user.adapter.MyCompanyInfoFragPagerAdapter;
import com.belvavik.olinking.user.iview.IPersonalSettingView;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.ImageUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BasicActivity<ActivityUserInfoBinding> implements IUserView, IPersonalSettingView {
  private String userId;
  private String userName;
  /**
   * Display text only, replaced by the intent extra whenever extras exist; the value sent on save
   * is mSex, not this string.
   */
  private String userSex = "男";
  private UserPresenter mUserPresenter;
  private MyCompanyInfoFragPagerAdapter mAdapter;
  private PersonalSettingPresenter mPortraitPresenter;
  /**
   * Sex code sent on save: 1 for man, 2 for woman. It starts at 0 until the sheet or a presenter
   * answer sets it.
   */
  private int mSex;

  private static String KEY_USER_ID = "user_id";
  private static String KEY_USER_NAME = "user_name";
  private static String KEY_USER_SEX = "user_sex";
  /**
   * Camera output from request 275; the same file is uploaded after the 274 crop result and
   * deleted once the avatar result arrives.
   */
  File takePhoto;
  /**
   * Asks for the camera permission; on grant it opens the camera with the same extras and request
   * code as the already-granted path.
   */
  ActivityResultLauncher<String> permissionLauncher;


  @Override
  public ActivityUserInfoBinding initView(Bundle savedInstanceState) {
      return ActivityUserInfoBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData() {

    // Must run first: the userId check and the name and sex shown below all come from the extras.
    getBundleValues();

    // The presenter also saves the profile, so it exists with or without a userId; only the
    // user info request needs one.
    mUserPresenter = new UserPresenter(this);
    if (!TextUtils.isEmpty(userId)) {

      //没有公司时，获取无公司的用户信息
      if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId()))
        mUserPresenter.getUserInfoEditNoCompany(userId);
      else
        mUserPresenter.getUserInfo(userId);
    }

    binding.etName.setText(userName);
    // Accepts only characters passing normalCharFilter, and at most 20 of them.
    binding.etName.setFilters(new InputFilter[]{FilterUtils.normalCharFilter(), FilterUtils.lengthFilter(20)});
    binding.sex.setRightText(userSex);
    //头像
    String iconKey = GlobalInfoOA.getInstance().getIconKey();
    // With no stored icon key the portrait view keeps its default image.
    if (!TextUtils.isEmpty(iconKey)) {
      GlideImageLoader.loadPortrait(this, UrlConstants.genUrlByKey(GlobalInfoOA.getInstance().getIconKey()), binding.ivPortrait);
    }
    //性别
    binding.sex.setOnClickListener(v -> {
      new AlertView(null, null, getString(R.string.common_cancel), null, getResources().getStringArray(R.array.sex),
              UserInfoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
          // Position 0 sets man (1) and position 1 sets woman (2); any other position changes
          // nothing.
          switch (position) {
            case 0:
              binding.sex.setRightText(getString(R.string.string_man));
              mSex = 1;
              break;
            case 1:
              binding.sex.setRightText(getString(R.string.string_woman));
              mSex = 2;
              break;
          }
        }
      }).show();
    });

    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGrant -> {
      if (isGrant) {
        TrackerUtils.sendActionEvent("编辑个人资料", "拍照更换头像");
        Intent intent = new Intent(this, CameraViewActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 275);
      } else {
        TrackerUtils.sendActionEvent("编辑个人资料", "提示摄像头权限");
        PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
      }
    });

    mPortraitPresenter = new PersonalSettingPresenter(this);

    // Save rejects an empty name with a toast. Otherwise it sends the company id, employee id, the
    // name and mSex, with the four other fields null.
    binding.title.setTvRightClickListener(v -> {
      AbstractBaseActivity.addActionEvent("保存", 2);
      if (TextUtils.isEmpty(binding.etName.getText().toString())) {
        ToastUtils.showToast(this, getString(R.string.tip_null_name_not_allowed));
        return;
      }
      mUserPresenter
              .updateEmpData(
                      GlobalInfoOA.getInstance().getCompanyId(),
                      GlobalInfoOA.getInstance().getEmpId(),
                      null, null, null, null, binding.etName.getText().toString(), mSex);
    });

    binding.ivPortrait.setOnClickListener(view ->
            ReviewPortraitActivity.start(this, GlobalInfoOA.getInstance().getIconKey(), 273));

    binding.layoutPortrait.setOnClickListener(v ->
            new AlertView(null, null, getString(R.string.common_cancel), null, getResources().getStringArray(R.array.portrait_item),
                    UserInfoActivity.this, AlertView.Style.ActionSheet, (o, position) -> {
              // Position 0 takes a photo and position 1 picks from the gallery; other positions do
              // nothing.
              if (position == 0) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                  TrackerUtils.sendActionEvent("编辑个人资料", "申请摄像头权限");
                  // Without camera permission an explanation popup comes first: button 0 shows the
                  // refusal hint, and any other button launches the system request.
                  PopupWindows.showPopWindow(this, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (dialog1, which) -> {
                    switch (which) {
                      case 0:
                        PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                        break;
                      default:
                        permissionLauncher.launch(Manifest.permission.CAMERA);
                        break;
                    }
                  });
                } else {
                  TrackerUtils.sendActionEvent("编辑个人资料", "拍照更换头像");
                  Intent intent = new Intent(this, CameraViewActivity.class);
                  intent.putExtra("type", 2);
                  startActivityForResult(intent, 275);
                }
              } else if (position == 1) {
                TrackerUtils.sendActionEvent("编辑个人资料", "相册更换头像");
                Bundle bundle = new Bundle();
                // Asks the picker for one image with cropping and uploadOrNot false; a File it
                // returns with result 284 is uploaded here by onActivityResult.
                bundle.putBoolean("uploadOrNot", false);
                bundle.putBoolean("multiMode", false);
                bundle.putBoolean("isCrop", true);
                IntentUtils.startActivityForResult(this, SelectImageFolderActivity.class, 273, bundle);
              }
            }).show()
    );
  }

  private void getBundleValues() {
    // Reads extras only when a bundle exists; otherwise the fields keep their initial values.
    if (getIntent().getExtras() != null) {
      userId = getIntent().getStringExtra(KEY_USER_ID);
      userName = getIntent().getStringExtra(KEY_USER_NAME);
      userSex = getIntent().getStringExtra(KEY_USER_SEX);
    }
  }

  /**
   * Launcher whose three values land in the extras that getBundleValues reads back.
   */
  public static void start(Context context, String userId, String userName, String userSex) {
    Intent starter = new Intent(context, UserInfoActivity.class);
    starter.putExtra(KEY_USER_ID, userId);
    starter.putExtra(KEY_USER_NAME, userName);
    starter.putExtra(KEY_USER_SEX, userSex);
    context.startActivity(starter);
  }

  /**
   * The IUserView callbacks below have empty bodies, so results they deliver change nothing on
   * this screen.
   */
  @Override
  public void showUser(UserInfoVo userInfoVo) {

  }

  @Override
  public void onIsMyFriend(ResponseObject object) {

  }

  @Override
  public void getIconUrl(String iconUrl) {

  }

  @Override
  public void onIsCanSendMessage(ResponseObject object) {

  }

  @Override
  public void showDeleteFriendResult(ResponseObject object) {

  }



  /**
   * 更新个人资料的结果
   *
   * @param responseObject
   */
  @Override
  public void showResultForUpdateEmpData(ResponseObject responseObject) {
    // The failure message for the code is shown first. Success and code E02049 both store the new
    // name globally and in preferences under user_name. The screen finishes on every path.
    if (responseObject != null) {
      showFailureMsg(responseObject.getCode());
      if (responseObject.isSuccessfully() || "E02049".equals(responseObject.getCode())) {
        GlobalInfoOA.getInstance().setUserName(binding.etName.getText().toString());
        SPUtils.putString(this, "user_name", binding.etName.getText().toString());
        finish();
      } else {
        finish();
      }
    } else {
      ToastUtils.showToast(this, getString(R.string.tips_save_info_fail));
      finish();
    }
  }

  @Override
  public void showLoading(String message) {
    // Keeps a second loading dialog from stacking over one already shown.
    if (!LoadingDialogs.isShow())
      LoadingDialogs.createLoadingDialog(this, message);
  }

  @Override
  public void showUserEmpInfo(List<UserEmpInfo> userEmpInfoList) {
    // Name and sex come only from the first entry's user; mSex 2 shows woman, and any other value
    // shows man.
    if (userEmpInfoList != null && userEmpInfoList.size() > 0) {
      User user = userEmpInfoList.get(0).getUser();
      if (user != null && user.getUserInfo() != null) {
        UserInfo userInfo = user.getUserInfo();
        String realName = userInfo.getRealName();
        mSex = userInfo.getSex();
        binding.sex.setRightText(getString(mSex == 2 ? R.string.string_woman : R.string.string_man));
        binding.etName.setText(realName);
      }
      // The company tabs are built only for a non-empty list; null or empty leaves them untouched.
      // They are built once: a second answer would add the same pager fragments again.
      if (mAdapter == null) {
        mAdapter = new MyCompanyInfoFragPagerAdapter(getSupportFragmentManager(), UserInfoActivity.this, userEmpInfoList);
        binding.viewpagerUserInfo.setAdapter(mAdapter);
        binding.tabCompany.setupWithViewPager(binding.viewpagerUserInfo);
      }
    }
  }

  @Override
  public void showUserEmpInfoNoCompany(UserEmpInfo userEmpInfo) {
    // A no-company answer also sets the portrait and stores its icon globally and under icon_key.
    if (userEmpInfo != null) {
      String realName = userEmpInfo.getName();
      mSex = userEmpInfo.getSex();
      binding.sex.setRightText(getString(mSex == 2 ? R.string.string_woman : R.string.string_man));
      binding.etName.setText(realName);

      GlideImageLoader.loadPortrait(this, userEmpInfo.getIcon(), binding.ivPortrait);
      GlobalInfoOA.getInstance().setIconKey(userEmpInfo.getIcon());
      SPUtils.putString(this,"icon_key", userEmpInfo.getIcon());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK with data under 273 carries a string that is only displayed here, with no
    // upload.
    if (requestCode == 273 && resultCode == Activity.RESULT_OK && data != null) {
      String gifResult = data.getStringExtra("data");
      if (!TextUtils.isEmpty(gifResult)) {
        GlideImageLoader.loadPortrait(this, gifResult, binding.ivPortrait);
      }
    } else if (requestCode == 275 && resultCode == Activity.RESULT_OK) {
      //拍照完成后进入裁剪
      takePhoto = (File) data.getSerializableExtra("data");
      Intent intent;
      // Up to Android M a file Uri goes to the crop intent. Later versions need a FileProvider
      // content Uri under the package name plus ".provider", because file Uris cannot be shared
      // across apps there.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        intent = ImageUtils.startPhotoZoom(Uri.fromFile(takePhoto));
        startActivityForResult(intent, 274);
      } else {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", takePhoto);
        intent = ImageUtils.cropForN(uri);
        startActivityForResult(intent, 274);
      }
    } else if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
      // takePhoto is null if no 275 result set it in this instance, and then nothing is uploaded.
      if (takePhoto != null) {
        mPortraitPresenter.modifyPortrait(this, takePhoto);
      }
    } else if (requestCode == 273 && resultCode == 284 && data != null) {
      // A gallery pick returning 284 carries the cropped File; a null file is ignored.
      File cutFile = (File) data.getSerializableExtra("data");
      if (cutFile == null)
        return;
      mPortraitPresenter.modifyPortrait(this, cutFile);
    }
  }

  @Override
  public void showResultForModifyAvatar(ResponseObject responseObject, String avatar) {
    // The camera file is deleted once any avatar result arrives, whether the upload succeeded or
    // not.
    if (takePhoto != null && takePhoto.exists()) {
      takePhoto.delete();
    }
    if (responseObject != null) {
      // For a non-null response the code's message is shown. The returned avatar is then displayed
      // and stored globally and under icon_key.
      showFailureMsg(responseObject.getCode());
      GlideImageLoader.loadPortrait(this, avatar, binding.ivPortrait);
      GlobalInfoOA.getInstance().setIconKey(avatar);
      SPUtils.putString(this,"icon_key", avatar);
    } else {
      ToastUtils.showToast(this, getString(R.string.tips_save_info_fail));
    }
  }

  @Override
  public void dismissLoading() {
    // Hides the base class's indicator and also the LoadingDialogs dialog opened by showLoading.
    super.dismissLoading();
    if (LoadingDialogs.isShow())
      LoadingDialogs.cancelDialog();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the leave event in onPause, so each visit is tracked from enter to leave.
    TrackerUtils.sendActionPage("编辑个人资料", "进入页面");
  }

  @Override
  protected void onPause() {
    super.onPause();
    TrackerUtils.sendActionPage("编辑个人资料", "离开页面");
  }
}
