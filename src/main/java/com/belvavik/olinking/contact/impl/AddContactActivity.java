/*
 * Builds the add-friend entry page with three actions: open the phone book, open the scanner, or
 * open search by phone number. The phone book and the scanner need READ_CONTACTS and CAMERA
 * respectively. If the permission is already granted, the page opens directly. Otherwise a popup
 * explains the request: its confirm button launches the shared permission launcher, and cancel
 * shows the refused-permission popup. The launcher's single callback handles both permissions, and
 * tracking events are sent on every action and when the page is entered or left.
 */
package com.belvavik.olinking.contact.impl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.contact.fragment.PhoneBookActivity;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityAddContactBinding;
import com.belvavik.olinking.utils.TrackerUtils;

public class AddContactActivity extends BasicActivity<ActivityAddContactBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddContactActivity.class));
    }

    @Override
    public ActivityAddContactBinding initView(Bundle savedInstanceState) {
        return ActivityAddContactBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // AndroidX requires a launcher to be registered before the activity reaches STARTED, so
        // this registration must happen while the activity is being created.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result->{
                    // The map holds only the permissions that were requested. Each launch asks for
                    // one, so the other key returns null, which matches neither TRUE nor FALSE.
                    // For example, a CAMERA-only launch returning {CAMERA: true} skips the
                    // contacts branch and opens the scanner.
                    if(result != null && !result.isEmpty()){
                        if(Boolean.TRUE.equals(result.get(Manifest.permission.READ_CONTACTS))){
                            PhoneBookActivity.start(this);
                            TrackerUtils.sendActionEvent("添加好友", "手机通讯录");
                        } else if(Boolean.FALSE.equals(result.get(Manifest.permission.READ_CONTACTS))){
                            PopupWindows.requestPermission(this,
                                    getString(R.string.refused_contact_permissions),
                                    null);
                        }

                        if(Boolean.TRUE.equals(result.get(Manifest.permission.CAMERA))){
                            TrackerUtils.sendActionEvent("添加好友", "扫一扫");
                            ScanActivity.start(this);
                        } else if(Boolean.FALSE.equals(result.get(Manifest.permission.CAMERA))){
                            TrackerUtils.sendActionEvent("添加好友", "提示摄像头权限");
                            PopupWindows.requestPermission(this,
                                    getString(R.string.refused_camera_permissions),
                                    null);
                        }
                    }
                }
        );

        binding.phoneBook.setOnClickListener(view -> {
            // An already granted permission skips the explanation popup and the system dialog.
            if(checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                PhoneBookActivity.start(this);
                TrackerUtils.sendActionEvent("添加好友", "手机通讯录");
            } else {
                TrackerUtils.sendActionEvent("添加好友", "请求通讯录权限");
                PopupWindows.showPopWindow(this,
                        getString(R.string.request_contact_permissions),
                        "",
                        new String[]{
                                getString(R.string.common_cancel),
                                getString(R.string.common_confirm)
                        },
                        (v, itemPosition) -> {
                            // Index 0 is cancel because the button array lists cancel before
                            // confirm; declining here shows the refused-permission popup without
                            // asking the system.
                            if(itemPosition == 0){
                                PopupWindows.requestPermission(this,
                                        getString(R.string.refused_contact_permissions),
                                        null);
                            } else{
                                // Requests only READ_CONTACTS, so the callback acts solely on the
                                // contacts branch.
                                permissionLauncher.launch(new String[]{Manifest.permission.READ_CONTACTS});
                            }
                        }
                );
            }
        });

        binding.scan.setOnClickListener(view -> {
            if(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                TrackerUtils.sendActionEvent("添加好友", "扫一扫");
                ScanActivity.start(this);
            } else {
                TrackerUtils.sendActionEvent("添加好友", "请求摄像头权限");
                PopupWindows.showPopWindow(this,
                        getString(R.string.scan_request_camera_permissions),
                        "",
                        new String[]{
                                getString(R.string.common_cancel),
                                getString(R.string.common_confirm)
                        },
                        (v, itemPosition) -> {
                            // Same button order as the contacts popup: 0 is cancel, and any other
                            // index requests the camera.
                            if(itemPosition == 0){
                                PopupWindows.requestPermission(this,
                                        getString(R.string.refused_camera_permissions),
                                        null);
                            } else{
                                permissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
                            }
                        }
                );
            }
        });

        binding.searchContainer.tvSearch.setOnClickListener(view -> {
            TrackerUtils.sendActionEvent("添加好友", "搜索手机号");
            FriendSearchActivity.invoke(this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerUtils.sendActionPage("添加好友", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("添加好友", "离开页面");
    }

    /**
     * Assigned in initData; the click handlers read it, and they are only attached after the
     * assignment there.
     */
    ActivityResultLauncher<String[]> permissionLauncher;

}
