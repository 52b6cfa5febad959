/*
 * Hosts a Cordova web view for one embedded web app chosen by intent extras, and links it to
 * native file picking and upload. onCreate reads the app identity and company from the intent,
 * which may switch the global company and employee. It resolves a local page from the stored
 * Module or falls back to the bundled asset page. It also registers an EventBus subscriber, a
 * "transferInvoke" receiver and the presenter's broadcasts; onDestroy undoes all three. An upload
 * event opens a picker, picked files come back through onActivityResult, and FilePresenter uploads
 * them. Status goes out as "uploadFile" local broadcasts, while a statically held full-screen
 * loading dialog covers startup until close().
 */
package ionic.starter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectMusicFileActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectVideoFolderActivity;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.IonicUploadEvenBusDataBean;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.IonicReceiver;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CustomCordovaActivity;
import org.apache.cordova.engine.SystemWebView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends CustomCordovaActivity implements IUploadFileView {
	/**
	 * True means the next onResume must show the loading dialog; it is static, so it is shared by
	 * every instance and reset to true in onDestroy so a new instance shows the dialog again.
	 */
	private static boolean loading = true;
	/**
	 * Shared by all instances; its owner activity is compared against the current or top activity
	 * before it is reused or dismissed.
	 */
	private static Dialog loadingDialog;
	/**
	 * Points at the live instance so the static close() can check it is not destroyed; set in
	 * onCreate and cleared in onDestroy.
	 */
	private static MainActivity mainActivity;

	private String name;
	private String icon;
	private String appId;
	/**
	 * Taken from the latest upload event and stamped on every attachment built afterwards, so
	 * files picked after a new event belong to the new business id.
	 */
	private String mBusinessId;
	private String meetingId;
	private FilePresenter filePresenter;
	private String updateKey;
	private String url;
	private IonicReceiver ionicReceiver;
	/**
	 * Passed to loadUrl; when the intent omits it, onCreate fills it from the channel.
	 */
	String ionicHttp;

	@BindView(R.id.web_view)
	SystemWebView webView;

	/**
	 * Must be registered in onCreate, because registering a result launcher after the activity has
	 * started throws.
	 */
	ActivityResultLauncher<String> permissionLauncher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_app);
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		// A caller can start this page hidden by setting this extra, which moves the whole task to
		// the back at once.
		if (bundle != null && bundle.getBoolean("cdvStartInBackground", false)) {
			moveTaskToBack(true);
		}
		getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));
		mainActivity = this;
		name = getIntent().getStringExtra("name");
		icon = getIntent().getStringExtra("icon");
		appId = getIntent().getStringExtra("appId");
		updateKey = getIntent().getStringExtra("ionicKey");
		String companyId = getIntent().getStringExtra("companyId");
		// Without a company extra the current global company is kept; with one, the global company
		// and employee are switched to it.
		if (TextUtils.isEmpty(companyId)) {
			companyId = GlobalInfoOA.getInstance().getCompanyId();
		} else { //切换到传入的组织
			// Only a company found in the known list is applied, with its own employee id; if none
			// matches, the globals stay unchanged, and if several match, the last one wins.
			if (GlobalInfoOA.getInstance().getCompanyList() != null && !GlobalInfoOA.getInstance().getCompanyList().isEmpty()) {
				for (ComEmpData comEmpData : GlobalInfoOA.getInstance().getCompanyList()) {
					if (comEmpData.getId().equals(companyId)) {
						GlobalInfoOA.getInstance().setCompanyId(companyId);
						GlobalInfoOA.getInstance().setEmpId(comEmpData.getEmpId());
					}
				}
			} else {
				// With no known company list, the extras are applied as given and the employee id
				// comes from "receiverId".
				GlobalInfoOA.getInstance().setCompanyId(companyId);
				String receiverId = getIntent().getStringExtra("receiverId");
				GlobalInfoOA.getInstance().setEmpId(receiverId);
			}
		}
		meetingId = getIntent().getStringExtra("id");
		ionicHttp = getIntent().getStringExtra("ionicUrl");

		// The grant path repeats menu item 3: it opens the camera screen with request code 275. A
		// refusal shows the refused-permission prompt.
		permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			if (isGranted) {
				TrackerUtils.sendActionEvent(name, "拍照");
				Intent cameraIntent = new Intent(this, CameraViewActivity.class);
				cameraIntent.putExtra("type", 2);
				startActivityForResult(cameraIntent, 275);
			} else {
				TrackerUtils.sendActionEvent(name, "提示摄像头权限");
				PopupWindows.requestPermission(MainActivity.this, getString(R.string.refused_camera_permissions), null);
			}
		});

		filePresenter = new FilePresenter(this, this);
		filePresenter.registerBroadcast();
		// Any channel other than "release", including "test", falls back to the test code-push
		// URL.
		if (TextUtils.isEmpty(ionicHttp)) {
			if (ApiUtils.getInstance().getChannel().equals("release")) {
				ionicHttp = UrlConstants.CODE_PUSH_URL_RELEASE;
			} else if (ApiUtils.getInstance().getChannel().equals("test")) {
				ionicHttp = UrlConstants.CODE_PUSH_URL_TEST;
			} else {
				ionicHttp = UrlConstants.CODE_PUSH_URL_TEST;
			}
		}

		EventBus.getDefault().register(this);

		// Modules are keyed by appId followed directly by companyId; for example, appId "a1" and
		// company "c9" look up "a1c9". unique() gives null when no row matches.
		Module module = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
				.where(ModuleDao.Properties.AppId.eq(appId + companyId)).unique();
		// A stored page is used only when the module has an ionicKey; the jump-info URL is
		// preferred, and the module's own URL is used when the jump-info URL is empty.
		if (module != null && !TextUtils.isEmpty(module.getAppJumpInfoBean().getIonicKey())) { //如果有本地路径 则使用本地路径 否则使用asset路径
			if (TextUtils.isEmpty(module.getAppJumpInfoBean().getUrl())) {
				url = module.getUrl();
			} else {
				url = module.getAppJumpInfoBean().getUrl();
			}
		}
		// A path that is empty or not an existing file is replaced by the bundled asset page, so a
		// missing local bundle still loads something.
		if (TextUtils.isEmpty(url) || !new File(url).exists()) {
			url = "file:///android_asset/www/index.html";
		}

		// A null meeting id is turned into an empty string before it goes to the receiver.
		if (meetingId != null) {
			ionicReceiver = new IonicReceiver(this, meetingId, true);
		} else {
			ionicReceiver = new IonicReceiver(this, "", true);
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(ionicReceiver,
				new IntentFilter("transferInvoke"));

		loadUrl(webView, name, url, appId, updateKey, ApiUtils.getInstance().getChannel(), ionicHttp, GlobalInfoOA.getInstance().getDeviceId());

	}

	@Override
	public void onDestroy() {
		// Unregisters in the same set that onCreate registered. Leaving any of them registered
		// would keep delivering events to a destroyed activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(ionicReceiver);
		filePresenter.unregisterBroadcast();
		EventBus.getDefault().unregister(this);
		loading = true;
		// The shared dialog is dismissed only if this instance owns it, so a dialog shown by
		// another instance is left alone.
		if (loadingDialog != null && loadingDialog.getOwnerActivity() == this) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		mainActivity = null;
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceivedStartUploadBroad(IonicUploadEvenBusDataBean beanReceive) {
		mBusinessId = beanReceive.getBusinessId();
		showSelectFileToUploadDialog();
	}

	private void showSelectFileToUploadDialog() {
		String file_name = getResources().getString(R.string.common_file);
		String type_name = getResources().getString(R.string.string_audio_frequency);
		String video = getResources().getString(R.string.string_video);
		String take = getResources().getString(R.string.string_take_photo);
		String photo = getResources().getString(R.string.string_photo);
		// The order of this array fixes the positions in the switch below: 0 file, 1 audio, 2
		// video, 3 camera, 4 image.
		String[] stringItems = {file_name, type_name, video, take, photo};
		new AlertView.Builder()
				.setContext(this)
				.setCancelText(getString(R.string.common_cancel))
				.setDestructive(stringItems)
				.setOnItemClickListener((Object o, int position) -> {
					switch (position) {
						case 0:
							TrackerUtils.sendActionEvent(name, "选择文件");
							FileManagerActivity.start(MainActivity.this, "", 10000,
									0, null);
							break;

						case 1:
							TrackerUtils.sendActionEvent(name, "选择音频");
							SelectMusicFileActivity.start(MainActivity.this);
							break;
						case 2:
							TrackerUtils.sendActionEvent(name, "选择视频");
							SelectVideoFolderActivity.start(MainActivity.this);
							break;
						case 3:
							// With camera permission already granted, the camera opens at once.
							// Otherwise an explanation popup appears first: choice 0 shows the
							// refused-permission prompt, and any other choice asks the system
							// through permissionLauncher.
							if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
								TrackerUtils.sendActionEvent(name, "拍照");
								Intent cliIntent = new Intent(MainActivity.this, CameraViewActivity.class);
								cliIntent.putExtra("type", 2);
								startActivityForResult(cliIntent, 275);
							} else {
								TrackerUtils.sendActionEvent(name, "申请摄像头权限");

								PopupWindows.showPopWindow(MainActivity.this, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, ((view, which) -> {
									if (which == 0) {
										PopupWindows.requestPermission(MainActivity.this, getString(R.string.refused_camera_permissions), null);
									} else {
										permissionLauncher.launch(Manifest.permission.CAMERA);
									}
								}));

							}
							break;
						case 4:
							TrackerUtils.sendActionEvent(name, "选择图片");
							SelectImageFolderActivity.start(MainActivity.this,
									false, true, false, 10000, 0);
							break;
					}
				}).setStyle(AlertView.Style.ActionSheet)
				.build()
				.show();
	}

	/**
	 * Builds one attachment from a picked file and hands it to the presenter. The id and creation
	 * date come from the same millisecond timestamp, and the current global company and business
	 * id are attached.
	 */
	private void createAttachmentItemAndUpload(File file) {
		AttachItem attachItem = new AttachItem();
		attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
		attachItem.setBusinessId(mBusinessId);
		attachItem.setFile(file);
		attachItem.setFilePath(file.getPath());
		attachItem.setAttachName(file.getName());
		// The type is the text after the last dot, and only when a dot appears after the first
		// character. For example, "a.tar.gz" gives "gz", while ".profile" and "readme" both give
		// "".
		if (file.getName().indexOf(".") > 0) {
			attachItem.setAttachType(file.getName().substring(file.getName().lastIndexOf(".") + 1));
		} else {
			attachItem.setAttachType("");
		}
		attachItem.setType(0);
		long ticket = System.currentTimeMillis();
		attachItem.setId(String.valueOf(ticket));
		attachItem.setCreateDate(ticket);
		attachItem.setSize(file.length());
		filePresenter.uploadAttach(attachItem, 300000L);
	}

	@Override
	protected void onResume() {
		// The activity is registered first so ActivityManagers.getTop can see it. The flag is then
		// cleared before the dialog is shown, so only the first resume after creation shows it.
		ActivityManagers.addActivity(this);
		if (loading) {
			loading = false;
			showIonicLoading();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		ActivityManagers.removeActivity(this);
		super.onPause();
	}

	void showIonicLoading() {
		// The existing dialog is reused only while its owner is the top activity; otherwise a new
		// full-screen dialog is built and owned by this instance.
		if (loadingDialog == null || ActivityManagers.getTop() != loadingDialog.getOwnerActivity()) {
			loadingDialog = new Dialog(this, R.style.Theme_Light_Dialog); // 全屏的对话框
			loadingDialog.setOwnerActivity(this);
			View dialogView = LayoutInflater.from(this)
					.inflate(R.layout.dialog_ionic_loading, null);
			Window window = loadingDialog.getWindow();
			window.setWindowAnimations(R.style.dialog_fade_in_and_out);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lp);
			loadingDialog.setContentView(dialogView);
			ImageView imageBack = dialogView.findViewById(R.id.iv_back);
			// Back on the loading screen closes the whole page, since the dialog covers the web
			// view.
			imageBack.setOnClickListener(v -> {
				finish();
			});
			ImageView appIcon = dialogView.findViewById(R.id.icon);
			GifImageView gifImageView = dialogView.findViewById(R.id.gif_view);
			TextView appName = dialogView.findViewById(R.id.app_name);
			gifImageView.setImageResource(R.mipmap.ionic_loading);
			GlideImageLoader.loadIcon(this,UrlConstants.genUrlById(icon),appIcon, R.mipmap.application_no_icon_defaul);
			appName.setText(name);
		}
		loadingDialog.show();
	}

	/**
	 * Static, so it can be called without holding an instance. After 500 ms it dismisses on the
	 * main thread, and only while an instance is alive and the dialog is showing; clearing the
	 * field makes the next showIonicLoading build a new dialog.
	 */
	public static void close() {
		Observable.just("")
				.delay(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> {
					if (mainActivity != null && loadingDialog != null &&
							loadingDialog.isShowing() && !mainActivity.isDestroyed()) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch matches the request code and extra that one picker returns. Only files that
		// exist on disk are uploaded, one attachment each.
		if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
			List<MediaItem> mData = (List<MediaItem>) data.getSerializableExtra("selected_photos");
			if (mData != null && mData.size() > 0) {
				for (MediaItem mediaItem : mData) {
					File file = new File(mediaItem.getPath());
					if (file.exists()) {
						createAttachmentItemAndUpload(file);
					}
				}
			}
		} else if (requestCode == 273 && resultCode == 284
				&& data != null) {
			// This branch needs result code 284 instead of RESULT_OK, and reads the list from
			// "data".
			List<MediaItem> mData = (List<MediaItem>) data.getSerializableExtra("data");
			if (mData != null && mData.size() > 0) {
				for (MediaItem mediaItem : mData) {
					File file = new File(mediaItem.getPath());
					if (file.exists()) {
						createAttachmentItemAndUpload(file);
					}
				}
			}
		} else if (requestCode == 275 && data != null) {
			// Code 275 is the camera screen started by this activity. It returns one File under
			// "data" and is handled whatever the result code is.
			File file = (File) data.getSerializableExtra("data");
			if (file != null && file.exists()) {
				createAttachmentItemAndUpload(file);
			}
		} else if (requestCode == 277 && data != null) {
			List<File> mList = (List<File>) data.getSerializableExtra("fileList");
			if (mList != null && !mList.isEmpty()) {
				for (File file : mList) {
					if (file != null && file.exists()) {
						createAttachmentItemAndUpload(file);
					}
				}
			}
		} else if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
			MusicInfo musicInfo = (MusicInfo) data.getSerializableExtra("music");
			if (musicInfo != null) {
				File file = new File(musicInfo.getUrl());
				if (file.exists()) {
					createAttachmentItemAndUpload(file);
				}
			}
		}
	}

	@Override
	public void showResultForUploadOriginal(int responseCode, String errorCode, String errorMsg, AttachItem attachItem, String fileType, String businessId) {

	}

	@Override
	public void previewAttach(ResponseObject fileDownloadAddress, String errorCode, AttachItem attachItem) {

	}

	@Override
	public void showResultForDeleteAttach(ResponseObject<Boolean> deleteAttachment, String fileType, String attachId, String businessId) {

	}

	@Override
	public void showResultForDeleteOriginal(ResponseObjectOfSecond<Boolean> deleteOriginal, String attachId, String businessId) {

	}

	@Override
	public void showLoading(String errorMsg) {

	}

	@Override
	public void dismissLoading() {

	}

	@Override
	public void showErrorMsg(String msg) {

	}

	@Override
	public void showErrorMsg(String errorCode, String errorMsg) {

	}

	@Override
	public void showFailureMsg(String msg) {

	}

	@Override
	public void showDownloadResult(int responseCode) {

	}

	@Override
	public void showResultForUploadAttach(String errorCode, String errorMsg, String responseCode, AttachItem attachItem, String fileType, String businessId) {
		// Both outcomes send a synchronous "uploadFile" broadcast with the item as JSON under
		// "uploadFileData". fileType 3 marks the "000000" error code and 4 marks any other, so
		// listeners run before this method returns.
		if ("000000".equals(errorCode)) {
			Intent intent = new Intent("uploadFile");
			Bundle bundle = new Bundle();
			attachItem.setFileType(3);
			bundle.putString("uploadFileData", GsonUtils.Java2Json(attachItem));
			intent.putExtras(bundle);
			LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);
		} else {
			if (TextUtils.isEmpty(errorMsg)) {
				showFailureMsg(errorCode);
			} else {
				ToastUtils.showToast(getApplicationContext(), errorMsg);
			}
			Intent intent = new Intent("uploadFile");
			Bundle bundle = new Bundle();
			attachItem.setFileType(4);
			bundle.putString("uploadFileData", GsonUtils.Java2Json(attachItem));
			intent.putExtras(bundle);
			LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);
		}
	}

	@Override
	public void showAttachList(String result, List<AttachItem> attachList) {

	}

	@Override
	public void onUploadBefore(AttachItem attachItem) {

	}

	@Override
	public void onUploadFailed() {

	}

	@Override
	public void updateUploadStatus(AttachItem attachItem, float progress) {
		// Only progress exactly 0 is broadcast, with fileType 1, to announce the start; later
		// progress values send nothing.
		if (progress == 0) {
			Intent intent = new Intent("uploadFile");
			Bundle bundle = new Bundle();
			attachItem.setFileType(1);
			bundle.putString("uploadFileData", GsonUtils.Java2Json(attachItem));
			intent.putExtras(bundle);
			LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);
		}
	}

	@Override
	public void createDownload(String downloadID, String filePath) {

	}

	@Override
	public void onDownloadProgress(String downloadID, float percent) {

	}

	@Override
	public void onDownloadSeccessed(long downloadID) {

	}

	@Override
	public void onDownloadFailed(String downloadID) {

	}
}
