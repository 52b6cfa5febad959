/*
 * Lets the user add or remove launcher shortcuts for four screens (scan, attendance, approval and
 * circulation), either as dynamic shortcuts through switches or as pinned shortcuts through add
 * buttons. initData prepares a four-slot status list and, on API R and later, gets the
 * ShortcutManager and wires every switch and button. onResume reads the dynamic shortcuts into
 * that shared list to set the switches. It then reads the pinned shortcuts through the same list
 * to label and enable the add buttons. The fixed ids "scan", "attendance", "approval" and
 * "circulation" tie the builders, the removals and updateStatus together, and the slot order 0 to
 * 3 must match them.
 */
package com.belvavik.olinking.application;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationMainActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MobileApprovalActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityShortcutBinding;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ShortcutActivity extends BasicActivity<ActivityShortcutBinding> {

    /**
     * Assigned only in initData on API R and later, so it stays null on older devices; onResume
     * checks for null, and every listener that uses it is registered inside that same version
     * branch.
     */
    ShortcutManager shortcutManager;
    /**
     * Four flags in slot order scan, attendance, approval, circulation; updateStatus overwrites
     * and returns this same list object on every call, so an earlier result is replaced by the
     * next call.
     */
    List<Boolean> shortcutStatus;

    @Override
    public ActivityShortcutBinding initView(Bundle savedInstanceState) {
        return ActivityShortcutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

        // The list needs exactly four entries before updateStatus can call set on slots 0 to 3,
        // since set on a shorter list throws IndexOutOfBoundsException.
        shortcutStatus = new ArrayList<>();
        shortcutStatus.add(false);
        shortcutStatus.add(false);
        shortcutStatus.add(false);
        shortcutStatus.add(false);
        // Below API R no switch or button gets a listener and shortcutManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);

            // Turning the switch on pushes a dynamic shortcut with id scan, which adds it or
            // replaces an existing one with that id; turning it off removes that id, and
            // updateStatus maps the same id to slot 0.
            binding.scanSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);

                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "scan").
                            setIcon(Icon.createWithResource(getApplicationContext(), R.mipmap.scan_icon_invoice_scan_press)).
                            setShortLabel(getString(R.string.string_scan)).
                            setIntent(intent).build();

                    shortcutManager.pushDynamicShortcut(shortcutInfo);
                } else {
                    List<String> shortcutIds = new ArrayList<>();
                    shortcutIds.add("scan");
                    shortcutManager.removeDynamicShortcuts(shortcutIds);
                }
            });

            // Same pattern as the scan switch, using id attendance, which updateStatus maps to
            // slot 1.
            binding.attendanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    Intent intent = new Intent(getApplicationContext(), AttendanceMainActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);

                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "attendance").
                            setIcon(Icon.createWithResource(getApplicationContext(), R.mipmap.attendance)).
                            setShortLabel(getString(R.string.mobile_attendance)).
                            setIntent(intent).build();

                    shortcutManager.pushDynamicShortcut(shortcutInfo);
                } else {
                    List<String> shortcutIds = new ArrayList<>();
                    shortcutIds.add("attendance");
                    shortcutManager.removeDynamicShortcuts(shortcutIds);
                }
            });

            // Same pattern using id approval, which updateStatus maps to slot 2.
            binding.approvalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    Intent intent = new Intent(getApplicationContext(), MobileApprovalActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);

                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "approval").
                            setIcon(Icon.createWithResource(getApplicationContext(), R.mipmap.approval)).
                            setShortLabel(getString(R.string.string_mobile_approval)).
                            setIntent(intent).build();

                    shortcutManager.pushDynamicShortcut(shortcutInfo);
                } else {
                    List<String> shortcutIds = new ArrayList<>();
                    shortcutIds.add("approval");
                    shortcutManager.removeDynamicShortcuts(shortcutIds);
                }
            });

            // Same pattern using id circulation, which updateStatus maps to slot 3.
            binding.circulationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    Intent intent = new Intent(getApplicationContext(), CirculationMainActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);

                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "circulation").
                            setIcon(Icon.createWithResource(getApplicationContext(), R.mipmap.circulation)).
                            setShortLabel(getString(R.string.circulation)).
                            setIntent(intent).build();

                    shortcutManager.pushDynamicShortcut(shortcutInfo);
                } else {
                    List<String> shortcutIds = new ArrayList<>();
                    shortcutIds.add("circulation");
                    shortcutManager.removeDynamicShortcuts(shortcutIds);
                }
            });

            // When the launcher supports pinning but the request is not accepted, a popup reports
            // the refused permission; when pinning is unsupported, a toast says so instead.
            binding.scanAdd.setOnClickListener(v -> {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    if (!createPinShortcut("scan", getString(R.string.string_scan), R.mipmap.scan_icon_invoice_scan_press, ScanActivity.class)){
                        PopupWindows.requestPermission(this, getString(R.string.refused_shortcuts_permissions), null);
                    }
                }else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.desktop_shortcuts_unsupport));
                }
            });
            binding.attendanceAdd.setOnClickListener(v -> {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    if (!createPinShortcut("attendance", getString(R.string.mobile_attendance), R.mipmap.attendance, AttendanceMainActivity.class)){
                        PopupWindows.requestPermission(this, getString(R.string.refused_shortcuts_permissions), null);
                    }
                }else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.desktop_shortcuts_unsupport));
                }
            });
            binding.approvalAdd.setOnClickListener(v -> {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    if (!createPinShortcut("approval", getString(R.string.string_mobile_approval), R.mipmap.approval, MobileApprovalActivity.class)){
                        PopupWindows.requestPermission(this, getString(R.string.refused_shortcuts_permissions), null);
                    }
                }else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.desktop_shortcuts_unsupport));
                }
            });
            binding.circulationAdd.setOnClickListener(v -> {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    if (!createPinShortcut("circulation", getString(R.string.circulation), R.mipmap.circulation, CirculationMainActivity.class)){
                        PopupWindows.requestPermission(this, getString(R.string.refused_shortcuts_permissions), null);
                    }
                }else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.desktop_shortcuts_unsupport));
                }
            });

        }
    }

    /**
     * Asks the launcher to pin a shortcut built from the given id, label, icon resource and target
     * activity, and returns true only when requestPinShortcut accepted the request. Below API O it
     * returns false without asking, and callers treat false as a refusal.
     */
    boolean createPinShortcut(String id, String shortName, int res, Class<?> activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent intent = new Intent(getApplicationContext(), activity);
            intent.setAction(Intent.ACTION_VIEW);

            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), id).
                    setIcon(Icon.createWithResource(getApplicationContext(), res)).
                    setShortLabel(shortName).
                    setIntent(intent).build();

            // The result intent is wrapped in a broadcast PendingIntent so the launcher can send
            // it back once the shortcut is pinned.
            Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);

            // If an equal PendingIntent already exists for request code 0, FLAG_UPDATE_CURRENT
            // replaces its extras with this shortcut's result data; FLAG_IMMUTABLE stops the
            // receiver from filling in the intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            return shortcutManager.requestPinShortcut(shortcutInfo, pendingIntent.getIntentSender());

        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports entry to this page to the tracker; onPause sends the matching leave event.
        TrackerUtils.sendActionPage("快捷方式","进入页面");

        // shortcutManager is null below API R, so on those devices the switches and buttons keep
        // their layout state.
        if (shortcutManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Observable.just runs updateStatus on the dynamic shortcuts at once on this thread;
            // observeOn posts the map and subscribe steps to the main thread, so the views update
            // shortly after onResume returns.
            Observable.just(updateStatus(shortcutManager.getDynamicShortcuts())).observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<List<Boolean>, List<Boolean>>() {
                        @Override
                        public List<Boolean> call(List<Boolean> booleans) {
                            // A setChecked that changes a switch's state fires the listener from
                            // initData, which pushes or removes that same shortcut id again; a
                            // switch already in the given state fires nothing.
                            binding.scanSwitch.setChecked(booleans.get(0));
                            binding.attendanceSwitch.setChecked(booleans.get(1));
                            binding.approvalSwitch.setChecked(booleans.get(2));
                            binding.circulationSwitch.setChecked(booleans.get(3));


                            // Refills the same status list with pinned shortcuts; this is possible
                            // because the dynamic flags have already been applied to the switches
                            // above.
                            return updateStatus(shortcutManager.getPinnedShortcuts());
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(booleans -> {

                        // A pinned shortcut disables its add button and shows the added label;
                        // otherwise the button is enabled with the add label, so a shortcut
                        // unpinned in the launcher is offered again on the next resume.
                        if (booleans.get(0)) {
                            binding.scanAdd.setText(getString(R.string.common_added));
                            binding.scanAdd.setEnabled(false);
                        } else {
                            binding.scanAdd.setText(getString(R.string.common_add));
                            binding.scanAdd.setEnabled(true);
                        }
                        if (booleans.get(1)) {
                            binding.attendanceAdd.setText(getString(R.string.common_added));
                            binding.attendanceAdd.setEnabled(false);
                        } else {
                            binding.attendanceAdd.setText(getString(R.string.common_add));
                            binding.attendanceAdd.setEnabled(true);
                        }
                        if (booleans.get(2)) {
                            binding.approvalAdd.setText(getString(R.string.common_added));
                            binding.approvalAdd.setEnabled(false);
                        } else {
                            binding.approvalAdd.setText(getString(R.string.common_add));
                            binding.approvalAdd.setEnabled(true);
                        }
                        if (booleans.get(3)) {
                            binding.circulationAdd.setText(getString(R.string.common_added));
                            binding.circulationAdd.setEnabled(false);
                        } else {
                            binding.circulationAdd.setText(getString(R.string.common_add));
                            binding.circulationAdd.setEnabled(true);
                        }
                    });

        }


    }

    // Index order: 0 scan, 1 attendance, 2 approval, 3 circulation
    List<Boolean> updateStatus(List<ShortcutInfo> shortcutInfos) {

        // Clearing first makes any id missing from the input end up false; an empty input list
        // yields four false flags.
        shortcutStatus.set(0, false);
        shortcutStatus.set(1, false);
        shortcutStatus.set(2, false);
        shortcutStatus.set(3, false);

        // The loop runs only on API N_MR1 and later, so below that level all four flags stay
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            for (ShortcutInfo shortcutInfo : shortcutInfos) {

                // Ids outside the four known ones are ignored, and a repeated id just sets its
                // flag again. For example, ids attendance and circulation give [false, true,
                // false, true].
                switch (shortcutInfo.getId()) {
                    case "scan":
                        shortcutStatus.set(0, true);

                        break;
                    case "attendance":
                        shortcutStatus.set(1, true);

                        break;
                    case "approval":
                        shortcutStatus.set(2, true);

                        break;
                    case "circulation":
                        shortcutStatus.set(3, true);

                        break;
                }

            }
        }

        // Returns the shared field rather than a copy, so callers see later overwrites.
        return shortcutStatus;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the leave event paired with the entry event sent in onResume.
        TrackerUtils.sendActionPage("快捷方式","离开页面");
    }
}
