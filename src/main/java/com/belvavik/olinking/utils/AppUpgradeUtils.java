/*
 * Runs the in-app upgrade flow for a server-described Version. It checks whether a matching APK is
 * already on disk. It then shows an update dialog over the top activity, and that dialog either
 * hands the verified file to the installer or starts a tracked download. The singleton keeps two
 * pieces of state: the current update dialog and the already-downloaded flag. showUpdateDialog
 * sets that flag before it wires the buttons that read it. downloadByApp is reached only from the
 * update dialog's download button once storage permission is present, and it opens its own
 * progress dialog driven by MyDownloadListener. In mode 2 neither dialog can be cancelled, and
 * their dismiss listeners end the process in the cases they check.
 */
package com.belvavik.olinking.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.okserver.download.DownloadInfo;
import com.belvavik.app.common.http.okserver.download.DownloadManager;
import com.belvavik.app.common.http.okserver.listener.DownloadListener;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Version;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.user.activity.GeneralSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description：app更新工具类
 */
public class AppUpgradeUtils {

    /**
     * The update dialog last built by showUpdateDialog; keeping it on the singleton lets a second
     * call return early while it is still showing.
     */
    Dialog dialog;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AppUpgradeUtils instance;
    /**
     * Written by each showUpdateDialog call from the size and MD5 check; the install button and
     * the dismiss listener read the field when they fire, not when they were created.
     */
    private boolean isAlreadyDownloaded = false;

    private AppUpgradeUtils() {
    }

    /**
     * The unsynchronized test skips the lock once the instance exists, and the second test inside
     * the lock stops two threads that both saw null from each building one.
     */
    public static AppUpgradeUtils getInstance() {
        if (instance == null) {
            synchronized (AppUpgradeUtils.class) {
                if (instance == null) {
                    instance = new AppUpgradeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the upgrade prompt for version. When isAutomic is true the check was not requested by
     * the user, so a build on the ignored list returns with no dialog and the ignore checkbox is
     * offered. A manual check shows the dialog unless one is already showing.
     */
    public void showUpdateDialog(Version version, boolean isAutomic) {
        // Ignored builds are stored as a list of strings under this preference key, the same key
        // the later-button handler appends to.
        List<String> ignoreVersion = SPUtils.getDataListWithClass(TApplication.getApplication(), "save_ignor_virsion", String.class);
        if (isAutomic && ignoreVersion.size() != 0) {
            if (version.getBuild() != null) {
                String s = version.getBuild();
                if (ignoreVersion.contains(s)) {//当前版本已被忽略
                    return;
                }
            }

        }
        // The dialog belongs to whichever activity is on top at this moment; requireNonNull below
        // throws if there is none.
        AppCompatActivity appCompatActivity = (AppCompatActivity) ActivityManagers.getTop();
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(Objects.requireNonNull(appCompatActivity));
        // The APK is named after the version string, so each version has its own file in the
        // download folder; downloadByApp writes to this same path.
        File apkFile = FileUtils.getDownloadPath(version.getVersion() + ".apk");
        // Size is compared first because it is cheap; the MD5 over the whole file is only computed
        // when the byte count already equals getPackgeSize.
        if (apkFile.exists() && apkFile.length() == version.getPackgeSize()) {//文件存在并且文件大小相同，执行MD5校验
            if (com.belvavik.app.common.utils.FileUtils.getFileMD5(apkFile).equals(version.getMd5())) {//文件已经下载完成
                isAlreadyDownloaded = true;
            } else {//文件存在，但MD5不一致
                DownloadManager.getInstance().removeTask(version.getPackageId(), false);//删除该下载任务
                isAlreadyDownloaded = false;
                apkFile.delete();//删除已下载的文件
            }
        } else {//文件不存在或大小不一致
            // A file of the wrong size is deleted so that nothing partial remains at the target
            // path.
            if (apkFile.exists()) apkFile.delete();
            isAlreadyDownloaded = false;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(appCompatActivity).inflate(R.layout.dialog_update_info, null);
        TextView summary = view.findViewById(R.id.tv_content);
        LinearLayout lineCancel = view.findViewById(R.id.activity_dd_line);
        summary.setText(version.getSummary());
        TextView downloadUpgrade =  view.findViewById(R.id.tv_download_upgrade);
        TextView notUpgradeForNow =  view.findViewById(R.id.tv_not_upgrade_for_now);
        CheckBox checkBox = view.findViewById(R.id.cb_ignor_virsion);
        // A verified file turns the buttons into install and install-later, and the leftover
        // download task record is dropped because nothing remains to fetch.
        if (isAlreadyDownloaded){
            DownloadManager.getInstance().removeTask(version.getPackageId(), false);
            downloadUpgrade.setText(appCompatActivity.getString(R.string.install));
            notUpgradeForNow.setText(appCompatActivity.getString(R.string.install_late));
        }else {
            downloadUpgrade.setText(appCompatActivity.getString(R.string.download_to_refresh));
            notUpgradeForNow.setText(appCompatActivity.getString(R.string.update_later));
        }
        downloadUpgrade.setOnClickListener(v -> {
            // The MD5 is checked again at click time because the file can change or disappear
            // while the dialog is open.
            if (isAlreadyDownloaded && apkFile.exists() && com.belvavik.app.common.utils.FileUtils.getFileMD5(apkFile).equals(version.getMd5())) {//文件已经下载完成
                // From Android 8.0 each app needs the user's permission to install packages.
                // Without it the user is sent to the unknown-sources settings page for this
                // package and has to tap the button again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    boolean b = appCompatActivity.getPackageManager().canRequestPackageInstalls();
                    if (!b) {//权限没有授权
                        Uri packageURI = Uri.parse("package:" + appCompatActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appCompatActivity.startActivity(intent);
                        return;
                    }else {//权限已经授权
                        IntentUtils.installApk(appCompatActivity, FileUtils.getDownloadPath(version.getVersion() + ".apk"));
                    }
                }else {//本身就有权限
                    IntentUtils.installApk(appCompatActivity, FileUtils.getDownloadPath(version.getVersion() + ".apk"));
                }
            } else {
                // Otherwise the APK still has to be fetched, and the download is only started when
                // storage permission is already held.
                if (StorageUtilsKt.checkStoragePermission(appCompatActivity)) {//检查是否有授权
                    downloadByApp(appCompatActivity, version);
                } else {//没有权限
                    // Position 0 of the button array is cancel, which only records a flag under
                    // STORAGE_PERMISSION. Confirm asks the system for storage permission, after
                    // which the user has to press download again.
                    PopupWindows.showPopWindow(appCompatActivity, appCompatActivity.getString(R.string.refused_storage_permissions), "", new String[]{appCompatActivity.getString(R.string.common_cancel), appCompatActivity.getString(R.string.common_confirm)}, (popupView, position) -> {
                        if (position != 0) {
                            StorageUtilsKt.requestStoragePermission(appCompatActivity);
                        } else {
                            SPUtils.putBool(appCompatActivity, "STORAGE_PERMISSION", true);
                        }
                    });
                }
            }
            // This runs on every branch except the unknown-sources settings prompt, which keeps the
            // dialog open. In forced mode with a verified file, this dismiss ends
            // the process through the dismiss listener below.
            dialog.dismiss();
        });
        // Mode 2 removes every way out of the dialog: no later button, no ignore checkbox, no
        // divider line, and back cannot cancel it.
        if (version.getMode() == 2) {//强制更新
            notUpgradeForNow.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            lineCancel.setVisibility(View.GONE);
            dialog.setCancelable(false);
        } else {//可选更新
            notUpgradeForNow.setVisibility(View.VISIBLE);
            if (isAutomic){//自动提醒才显示，否则就不显示
                checkBox.setVisibility(View.VISIBLE);
            }else {
                checkBox.setVisibility(View.GONE);
            }
            dialog.setCancelable(true);
        }
        // Later closes the dialog first. If the box is ticked, the build is added to the ignored
        // list at most once. The no-remind flag is then set whether or not the box was ticked.
        notUpgradeForNow.setOnClickListener(v -> {
            dialog.dismiss();
            if (checkBox.isChecked()) {//保存忽略版本
                List<String> ignoredVersions = SPUtils.getDataListWithClass(TApplication.getApplication(), "save_ignor_virsion", String.class);
                // The stored list may come back null here, so an empty one is created before the
                // build is added.
                if (ignoredVersions == null) ignoredVersions = new ArrayList<>();
                String s = version.getBuild();
                if (!ignoredVersions.contains(s)) ignoredVersions.add(s);
                SPUtils.setDataList(TApplication.getApplication(), "save_ignor_virsion", ignoredVersions);
            }

            GlobalInfoOA.getInstance().setNotRemindUpdate(true);
        });
        // Width fills the window and height is fixed at 243 dp converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(243f));
        dialog.setContentView(view, layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        // Mode 2 with a verified file kills the process on any close. In that mode the buttons are
        // the only shown way to close the dialog, because back and outside taps are disabled.
        dialog.setOnDismissListener(dialog -> {
            dialog.cancel();
            if (version.getMode() == 2) {
                if (isAlreadyDownloaded) android.os.Process.killProcess(android.os.Process.myPid());//杀死当前进程
            }
        });
        dialog.show();
    }


    /**
     * Downloads the APK behind a non-cancellable progress dialog. Any earlier task under the
     * package id is removed first, then the task is added with the target file's name and folder
     * and run with the expected size. Retry rebuilds the task with a new listener, and cancel
     * pauses it.
     */
    private void downloadByApp(AppCompatActivity activity, Version version) {
        DownloadManager.getInstance().removeTask(version.getPackageId(), true);

        Dialog downloadDialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView textView = view.findViewById(R.id.tv_progress);
        TextView tv_try_again = view.findViewById(R.id.tv_try_again);
        LinearLayout line = view.findViewById(R.id.activity_dd_line);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Retry and its divider stay hidden until a listener reports a failure.
        tv_try_again.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(view);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        // MyDownloadListener.onFinish also dismisses this dialog after a verified download, so in
        // mode 2 this listener kills the process on that path as well.
        downloadDialog.setOnDismissListener(dialog -> {
            if (version.getMode() == 2) {//强制更新
                android.os.Process.killProcess(android.os.Process.myPid());//杀死当前进程
            }
        });
        // In mode 2 the user cannot stop the download, since the cancel button is hidden and the
        // dialog is not cancellable.
        if (version.getMode() == 2) tv_cancel.setVisibility(View.GONE);

        //---------------下载---------------------
        File apkFile = FileUtils.getDownloadPath(version.getVersion() + ".apk");
        GetRequest request = OkGo.get(version.getPackgeUrl());
        if (!apkFile.exists()) {//APK文件不存在时移除残留的下载任务
            if (DownloadManager.getInstance().getDownloadInfo(version.getPackageId()) != null) {
                DownloadManager.getInstance().removeTask(version.getPackageId(), true);
            }
        }
        DownloadListener downloadListener = new MyDownloadListener(activity, downloadDialog, progressBar, tv_title, textView, version, tv_try_again, line);
        // The task is keyed by package id, so later remove, pause and re-add calls on the same id
        // all reach this download.
        DownloadManager.getInstance().addTask(version.getPackageId(), apkFile.getName(), apkFile.getParent(), downloadListener);
        DownloadManager.getInstance().executeDownloadByKey(version.getPackageId(), request, null, version.getPackgeSize());
        // Retry removes the failed task and repeats the add-and-execute steps with a fresh
        // listener on the same request. It then restores the downloading title and hides the retry
        // controls. Without storage permission it shows the same permission popup as the update
        // dialog.
        tv_try_again.setOnClickListener(v -> {//重新下载
            if (StorageUtilsKt.checkStoragePermission(activity)) {
                DownloadManager.getInstance().removeTask(version.getPackageId(), true);
                DownloadListener reDownloadListener = new MyDownloadListener(activity, downloadDialog, progressBar, tv_title, textView, version, tv_try_again, line);
                DownloadManager.getInstance().addTask(version.getPackageId(), apkFile.getName(), apkFile.getParent(), reDownloadListener);
                DownloadManager.getInstance().executeDownloadByKey(version.getPackageId(), request, null, version.getPackgeSize());
                tv_title.setText(activity.getString(R.string.new_version_downloading));
                tv_title.setTextColor(activity.getColor(R.color.black));
                tv_try_again.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tv_try_again.setText(activity.getString(R.string.try_again));
            } else {
                PopupWindows.showPopWindow(activity, activity.getString(R.string.refused_storage_permissions), "", new String[]{activity.getString(R.string.common_cancel), activity.getString(R.string.common_confirm)}, (popupView, position) -> {
                    if (position != 0) {
                        StorageUtilsKt.requestStoragePermission(activity);
                    } else {
                        SPUtils.putBool(activity, "STORAGE_PERMISSION", true);
                    }
                });
            }

        });
        // Cancel pauses rather than removes the task, and sets the same no-remind flag as the
        // update dialog's later button.
        tv_cancel.setOnClickListener(v -> {
            DownloadManager.getInstance().pauseTask(version.getPackageId());
            GlobalInfoOA.getInstance().setNotRemindUpdate(true);
            downloadDialog.dismiss();
        });
        downloadDialog.show();
    }

//----------------------------------需要提示用户手动做一些事情的提示窗--------------------------------------

    public void showGuideToDoDialog(MainActivity activity) {
        // The confirm button opens GeneralSettingActivity and closes the prompt, and the other
        // button only closes it. This dialog lives in a local, not in the singleton's field.
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_to_do, null);
        TextView downloadUpgrade =  view.findViewById(R.id.tv_download_upgrade);
        TextView notUpgradeForNow =  view.findViewById(R.id.tv_not_upgrade_for_now);

        downloadUpgrade.setOnClickListener(v -> {
            IntentUtils.startActivity(activity, GeneralSettingActivity.class);
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        notUpgradeForNow.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialogInterface -> dialogInterface.cancel());
        dialog.show();
    }

//-----------------------------------下载监听-----------------------------------------------------

    private static class MyDownloadListener extends DownloadListener {
        /**
         * Holds the views of one progress dialog and updates them from download callbacks;
         * downloadByApp builds one for the first attempt and a new one for each retry.
         */
        private final ProgressBar progressBar;
        private final TextView tv_title;
        private final TextView textView;
        private final Dialog downloadDialog;
        private final Context context;
        private final Version version;
        private final TextView tv_try_again;
        private final LinearLayout line;
        private int times = 0;

        private MyDownloadListener(Context context, Dialog downloadDialog, ProgressBar progressBar, TextView tv_title, TextView textView, Version version, TextView tv_try_again, LinearLayout line) {
            this.context = context;
            this.progressBar = progressBar;
            this.tv_title = tv_title;
            this.textView = textView;
            this.downloadDialog = downloadDialog;
            this.version = version;
            this.tv_try_again = tv_try_again;
            this.line = line;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // States 0 and 4 leave the bar untouched. Progress is treated as a fraction, so 0.427
            // times 100 truncates to 42 and shows as 42%.
            if (downloadInfo.getState() != 0 && downloadInfo.getState() != 4) {
                progressBar.setProgress((int) (downloadInfo.getProgress() * 100));
                textView.setText((int) (downloadInfo.getProgress() * 100) + "%");
            }
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // The finished file is found from the task's folder and name and checked against the
            // expected MD5. A missing file, an empty hash or a mismatch all take the failure
            // branch.
            File file = new File(downloadInfo.getTargetFolder() + "/" + downloadInfo.getFileName());
            String checkCode = com.belvavik.app.common.utils.FileUtils.getFileMD5(file);
            if (!file.exists() || TextUtils.isEmpty(checkCode) || !(version.getMd5().equals(checkCode))) {//更新包下载失败
                // The failed task is removed and the retry controls are shown; the divider line is
                // made visible only in mode 1.
                DownloadManager.getInstance().removeTask(version.getPackageId(), true);
                tv_title.setText(context.getString(R.string.update_file_error));
                tv_title.setTextColor(context.getColor(R.color.blue_text));
                tv_try_again.setText(context.getString(R.string.try_again));
                if (version.getMode() == 1)
                    line.setVisibility(View.VISIBLE);
                tv_try_again.setVisibility(View.VISIBLE);
            } else {//更新包下载成功
                // The cast only holds because downloadByApp always passes an AppCompatActivity as
                // context. Dismissing the dialog here also fires its mode 2 process kill.
                DownloadManager.getInstance().removeTask(version.getPackageId(), false);
                downloadDialog.dismiss();
                IntentUtils.installApk((AppCompatActivity) context, file);
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String s, Exception e) {
            times = 0;
            // A non-empty error message from the download layer is shown as a toast. The dialog
            // then switches to the error title and retry controls, and the task is removed.
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.showToast(context, s);
            }
            tv_title.setText(context.getString(R.string.download_update_error));
            tv_title.setTextColor(context.getColor(R.color.blue_text));
            if (version.getMode() == 1)
                line.setVisibility(View.VISIBLE);
            tv_try_again.setVisibility(View.VISIBLE);
            DownloadManager.getInstance().removeTask(version.getPackageId(), true);
        }
    }
}
