/*
 * Lets the user browse device storage and pick files, then hands the picked files either back to
 * the caller as an activity result or on to UploadListActivity. initData reads the launch extras,
 * builds the list adapter and wires its click callbacks, and defers loading the storage roots
 * until storage permission is granted, checking again in onResume. defineRootPathByPhoneVersion
 * fills the first screen with the internal root and, for a few device models, an external card
 * root. Opening a directory pushes its path onto mParentNodeList and lists it through showFileDir,
 * and onBackPressed pops that stack. Both the single-pick shortcut and the upload button return
 * the same "fileList" extra.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.UploadListActivity;
import com.belvavik.olinking.application.mobileapproval.adapter.FileDiff;
import com.belvavik.olinking.application.mobileapproval.adapter.FileListAdapter;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityFileManagerBinding;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class FileManagerActivity extends BasicActivity<ActivityFileManagerBinding> {

    private Intent uploadIntent;

    /**
     * Reads -1 when the caller passed no "limit" extra, and initData then replaces it with 9.
     */
    private int limit;//最大值
    private final String ROOT_PATH = "/";
    private String INT_ROOT_PATH;
    private String EXT_ROOT_PATH;
    /**
     * Holds the storage entry points listed on the first screen, rebuilt each time
     * defineRootPathByPhoneVersion gets past its availability check.
     */
    private final List<File> rootList = new ArrayList<>();
    /**
     * Acts as a navigation stack of directory paths whose bottom entry is ROOT_PATH. onBackPressed
     * treats a size of 1 as meaning no directory is open.
     */
    private final List<String> mParentNodeList = new ArrayList<>();
    /**
     * Set once storage turns out to be unavailable, after which both root paths resolve to null.
     * Nothing in this class resets it.
     */
    private boolean mUserForbidden = false;
    private String filterSuffix;//文件过滤后缀
    private int currentQuantity = 0;
    FileListAdapter fileListAdapter;
    /**
     * True only when the caller supplied an explicit limit. It picks the popup rather than the
     * toast when the selection limit is hit.
     */
    private boolean authorization;

    /**
     * Every Bundle value is copied under its own key, and missing int or boolean keys arrive as 0
     * or false through the Bundle getters. The result comes back under request code 277.
     */
    public static void start(Activity activity, String suffix, int limit, int quantity, Bundle bundle) {
        Intent intent = new Intent(activity, FileManagerActivity.class);
        intent.putExtra("filterSuffix", suffix);
        intent.putExtra("limit", limit);
        intent.putExtra("currentQuantity", quantity);
        if (bundle != null) {
            intent.putExtra("name", bundle.getString("name"));
            intent.putExtra("limitSize", bundle.getInt("limitSize"));
            intent.putExtra("businessId", bundle.getString("businessId"));
            intent.putExtra("limitQuantity", bundle.getInt("limitQuantity"));
            intent.putExtra("editEnable", bundle.getBoolean("editEnable"));
            intent.putExtra("isCompress", bundle.getBoolean("isCompress"));
            intent.putExtra("fileLimit", bundle.getString("fileLimit"));
            intent.putExtra("fileType", bundle.getStringArray("fileType"));
            intent.putExtra("uploadedFile", bundle.getString("uploadedFile"));
        }
        activity.startActivityForResult(intent, 277);
    }

    @Override
    public ActivityFileManagerBinding initView(Bundle saveInstance) {
        return ActivityFileManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.titleView.setBackClickListener(v -> onBackPressed());

        limit = getIntent().getIntExtra("limit", -1);
        filterSuffix = getIntent().getStringExtra("filterSuffix");
        currentQuantity = getIntent().getIntExtra("currentQuantity", 0);
        // A non-empty "fileType" array switches the result path, sending picked files on to
        // UploadListActivity instead of returning them to the caller.
        String[] type = getIntent().getStringArrayExtra("fileType");
        if (type != null && type.length > 0) {
            uploadIntent = new Intent();
            uploadIntent.putExtra("fileType", type);
            uploadIntent.putExtra("limitQuantity", getIntent().getIntExtra("limitQuantity", 1));
            uploadIntent.putExtra("name", getIntent().getStringExtra("name"));
            // When the caller sent no value, limitSize falls back to 20, limitQuantity to 1 and
            // editEnable to true.
            uploadIntent.putExtra("limitSize", getIntent().getIntExtra("limitSize", 20));
            uploadIntent.putExtra("businessId", getIntent().getStringExtra("businessId"));
            uploadIntent.putExtra("editEnable", getIntent().getBooleanExtra("editEnable", true));
            uploadIntent.putExtra("isCompress", getIntent().getBooleanExtra("isCompress", false));
            uploadIntent.putExtra("fileLimit", getIntent().getStringExtra("fileLimit"));
            uploadIntent.putExtra("uploadedFile", getIntent().getStringExtra("uploadedFile"));
            uploadIntent.setClass(this, UploadListActivity.class);
            uploadIntent.putExtra("fromType", 277);
            // In upload mode the suffix filter comes from "fileLimit", overriding "filterSuffix".
            filterSuffix = getIntent().getStringExtra("fileLimit");
        }

        if (limit == -1) {
            authorization = false;
            limit = 9;
        } else {
            authorization = true;
        }
        // Lower-casing makes the adapter's suffix match independent of case, since the adapter
        // receives this lower-cased value.
        filterSuffix = filterSuffix.toLowerCase(Locale.ROOT);
        // The adapter is allowed only the remaining slots. For example, limit 9 with 3 files
        // already chosen leaves 6.
        fileListAdapter = new FileListAdapter(this, limit - currentQuantity, filterSuffix, new FileDiff());
        fileListAdapter.setOnClickListener(new FileListAdapter.OnClickListener() {
            @Override
            public void itemClick(int checkedNum, File oneFile) {
                // With a limit of one, the first check finishes the screen at once, so no separate
                // confirm tap is needed.
                if (limit == 1 && checkedNum == 1) {
                    List<File> files = new ArrayList<>();
                    files.add(oneFile);
                    if (uploadIntent != null) {

                        uploadIntent.putExtra("fileList", (ArrayList<File>) files);
                        startActivity(uploadIntent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("fileList", (ArrayList<File>) files);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                } else {
                    if (checkedNum > 0) {
                        // The title shows the running selection count and falls back to the
                        // default title when nothing is checked.
                        binding.titleView.setTitleText(getString(R.string.selected_file,
                                String.valueOf(checkedNum)));
                    } else {
                        binding.titleView.setTitleText(getString(R.string.filemanageractivity_title));
                    }
                    // Tapping a directory navigates into it, recording its path so the back key
                    // can return.
                    if (oneFile.isDirectory()) {
                        mParentNodeList.add(oneFile.getPath());
                        showFileDir(oneFile.getPath());
                    }
                }
            }

            @Override
            public void limitExceeded(int position) {
                // The popup reports currentQuantity out of limit, while the toast gives only the
                // maximum.
                if (authorization) {
                    PopupWindows.showPopWindowOfCharge(FileManagerActivity.this,
                            getString(R.string.upload_limit, limit),
                            getString(R.string.limit_status, currentQuantity, limit), (v, o) -> {
                            });
                } else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.string_most_select,
                            String.valueOf(limit)));
                }
            }

        });
        binding.rvFileManager.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFileManager.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.rvFileManager.setAdapter(fileListAdapter);
        // The stack's bottom entry is always ROOT_PATH, and onBackPressed never pops it.
        mParentNodeList.add(ROOT_PATH);
        binding.permissionView.setOnClickListener(v -> {
            StorageUtilsKt.requestStoragePermission(this);
        });
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvUpload.setOnClickListener(v -> {
            // Observable.just emits synchronously on subscribe, so the result is set and the
            // screen finished within this click. A null selection becomes an empty list.
            Observable.just(fileListAdapter.getSelectedList())
                    .subscribe(files -> {
                        ArrayList<File> fileList = new ArrayList<>();
                        if (files != null) {
                            fileList.addAll(files);
                        }
                        TrackerUtils.sendActionEvent("选择文件", "确定");
                        if (uploadIntent != null) {
                            uploadIntent.putExtra("fileList", fileList);
                            startActivity(uploadIntent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("fileList", fileList);
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    });
        });
        // Until permission is granted, the permission view covers the list and no roots are
        // loaded. onResume checks again after the user returns from the permission prompt.
        boolean granted = StorageUtilsKt.checkStoragePermission(this);
        if (granted) {
            defineRootPathByPhoneVersion();
            binding.permissionView.setVisibility(View.GONE);
        } else {
            binding.permissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The visibility check keeps roots from being reloaded on every resume once they are
        // already shown.
        if (binding.permissionView.getVisibility() == View.VISIBLE) {
            boolean granted = StorageUtilsKt.checkStoragePermission(this);
            if (granted) {
                defineRootPathByPhoneVersion();
                binding.permissionView.setVisibility(View.GONE);
            }
        }
        TrackerUtils.sendActionPage("选择文件", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("选择文件", "离开页面");
    }

    /**
     * 显示文件或者文件夹
     */
    private void showFileDir(String path) {
        // listFiles returns null when the path is not a readable directory, and that case shows an
        // empty list just as an empty directory does.
        File[] fileArray = new File(path).listFiles();
        if (fileArray == null || fileArray.length == 0) {
            fileListAdapter.submitList(new ArrayList<>());
            return;
        }

        List<File> fileList = new ArrayList<>();
        List<File> dirList = new ArrayList<>();

        List<File> files = Arrays.asList(fileArray);
        for (File file : files) {
            // Hidden entries are skipped, and anything that is not a plain file is grouped with
            // directories.
            if (!file.isHidden()) {
                if (file.isFile()) {
                    fileList.add(file);
                } else {
                    dirList.add(file);
                }
            }
        }

        if (!dirList.isEmpty()) {
            // File.compareTo orders by path name, so each group is alphabetical, with directories
            // listed before files.
            Collections.sort(dirList);
        }
        if (!fileList.isEmpty()) {
            Collections.sort(fileList);
        }
        List<File> oneFileList = new ArrayList<>(dirList);
        oneFileList.addAll(fileList);
        fileListAdapter.setData(oneFileList);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // For stack ["/", a, b], back shows a. For ["/", a], back pops a, reaches size 1 and
        // finishes, so the root list is not shown again.
        if (mParentNodeList.size() == 1) {
            finish();
        } else {
            mParentNodeList.remove(mParentNodeList.size() - 1);
            if (mParentNodeList.size() == 1) {
                finish();
            } else {
                showFileDir(mParentNodeList.get(mParentNodeList.size() - 1));
            }
        }
    }

    /**
     * 添加可以访问的存储入口
     */
    private void defineRootPathByPhoneVersion() {
        // The primary shared-storage directory always serves as the internal root.
        INT_ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
        String mModel = Build.MODEL;
        // Only the listed model substrings get an external card path, and each is used only when
        // checkMounted reports it mounted. For any other model EXT_ROOT_PATH keeps its previous
        // value, which is null on the first call.
        if (mModel.contains("m2 note") || mModel.contains("m1 metal")) {
            EXT_ROOT_PATH = checkMounted(this, "/storage/sdcard1")
                    ? "/storage/sdcard1" : "";
        } else if (mModel.contains("Mi-4c")) {
            EXT_ROOT_PATH = "";
        } else if (mModel.contains("SM-A5000")) {
            EXT_ROOT_PATH = checkMounted(this, "/storage/extSdCard")
                    ? "/storage/extSdCard" : "";
        } else if (mModel.contains("FRD-AL00")) {
            EXT_ROOT_PATH = checkMounted(this, "/mnt/ext_sdcard")
                    ? "/mnt/ext_sdcard" : "";
        } else if (mModel.contains("MLA-AL00")) {
            EXT_ROOT_PATH = checkMounted(this, "/mnt/ext_sdcard")
                    ? "/mnt/ext_sdcard" : "";
        } else if (mModel.contains("SM-N9109W")) {
            EXT_ROOT_PATH = checkMounted(this, "/storage/3061-6234")
                    ? "/storage/3061-6234" : "";
        }
        // If internal storage is unavailable, no roots are listed and the user is prompted to
        // grant storage permission.
        if (!SystemUtils.isStorageAvailable(INT_ROOT_PATH)) {
            mUserForbidden = true;
            ToastUtils.showToast(this, getString(R.string.setting_storage_permission));
            return;
        }

        // TextUtils.isEmpty covers both null and "", so an unset or unmounted external path adds
        // no entry.
        File mIntRootPath = !TextUtils.isEmpty(INT_ROOT_PATH) && !mUserForbidden
                ? new File(INT_ROOT_PATH) : null;
        File mExtRootPath = !TextUtils.isEmpty(EXT_ROOT_PATH) && !mUserForbidden
                ? new File(EXT_ROOT_PATH) : null;
        rootList.clear();
        if (mIntRootPath != null) rootList.add(mIntRootPath);
        if (mExtRootPath != null) rootList.add(mExtRootPath);
        // The adapter receives both root strings alongside the list.
        fileListAdapter.setIntAndExtVar(INT_ROOT_PATH, EXT_ROOT_PATH);
        fileListAdapter.setData(rootList);
    }

    /**
     * Returns true only when the volume state for the path equals MEDIA_MOUNTED. A null path, a
     * null state or any failure gives false.
     */
    public static boolean checkMounted(Context context, String path) {
        if (path == null) {
            return false;
        }
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumeState is looked up by reflection on the runtime StorageManager class, so a
            // missing method ends in the catch and returns false.
            Method getVolumeStateMethod = storageManager.getClass().getMethod(
                    "getVolumeState", String.class);
            String state = (String) getVolumeStateMethod.invoke(storageManager,
                    path);
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
