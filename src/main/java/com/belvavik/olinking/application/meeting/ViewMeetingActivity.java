/*
 * Meeting detail screen with a comment list, a comment input bar and an action menu opened from
 * the title bar's right icon. initData configures the input bar and sets up the list with this
 * activity as its click listener. It also registers a camera permission request, whose result
 * either opens the scanner or shows a refusal popup, and fills the menu. Menu choices arrive in
 * onSelected, which opens the code screen, the scan flow or the leave screen; the scan choice
 * checks camera permission first and may ask through a popup before launching the request.
 */
package com.belvavik.olinking.application.meeting;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewMeetingActivity extends AbstractBaseActivity implements ViewMeetingAdapter.OnCommentItemClickListener, SelectView.OnStatusSelectListener {

    @BindView(R.id.title_view_meeting_detail)
    TitleView mTitle;
    @BindView(R.id.rv_meeting_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard mInputView;


    private ViewMeetingAdapter mAdapter;
    /**
     * Registered in initData, and launched from onSelected when the user agrees in the popup to
     * grant camera access.
     */
    ActivityResultLauncher<String> permissionLauncher;

    public static void invoke(Activity activity) {
        IntentUtils.startActivity(activity, ViewMeetingActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_view_meeting_detail);
    }

    @Override
    public void initData() {
        mInputView.setSimpleCommentModel();
        initEmoticonsKeyBoardBar();

        mAdapter = new ViewMeetingAdapter();
        mAdapter.setOnCommentItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //scan
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (result) -> {
            // This is the callback of the permission launcher registered just above. Registration
            // must happen before the activity reaches STARTED, so initData has to run during
            // creation. A grant opens the scanner; a refusal shows the refused-permission popup.
            if (result) {
                ScanActivity.start(this);
            } else {
                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
            }
        });


        initSelectView();
        mTitle.setIVRightClickListener((v) -> mSelectView.changeDialogStatus());
    }

    private void initSelectView() {
        mSelectView.setBackground(R.mipmap.icon_status_select);
        mSelectView.setLsvLayoutParams(5, 10);
        // Entry order matters. onSelected handles ids 0, 1 and 2 as view code, scan and leave,
        // which match the first three entries if the menu reports the entry position. In that case
        // the focus and edit entries fall to the default branch.
        List<ListBean> list = new ArrayList<>();
        list.add(new ListBean(R.mipmap.icon_bar_code_grey, getString(R.string.string_view_bar_code)));
        list.add(new ListBean(R.mipmap.icon_scan, getString(R.string.string_scan_to_sign_in)));
        list.add(new ListBean(R.mipmap.icon_leave, getString(R.string.string_meeting_leave)));
        list.add(new ListBean(R.mipmap.icon_star, getString(R.string.string_focus_meeting)));
        list.add(new ListBean(R.mipmap.icon_edit, getString(R.string.string_edit_meeting)));
        mSelectView.init(null, list, 0, 0);
        mSelectView.setOnStatusSelectListener(this);
    }


    private void initEmoticonsKeyBoardBar() {
        mInputView.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending only clears the chat field; the typed text is not passed anywhere.
                mInputView.getEtChat().setText("");

            }
        });
        mInputView.setSimpleCommentModel();

    }

    @Override
    public void onMeetingSummaryClick() {
        MeetingSummaryActivity.invoke(this);
    }

    @Override
    public void onParticipantClick() {

    }

    @Override
    public void onDescriptionClick() {

    }

    @Override
    public void onMeetingRoomClick() {

    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }

    @Override
    public void onCommentClick(int id) {

    }

    @Override
    public void onSelected(int id) {
        switch (id) {
            case 0:
                ViewMeetingCodeActivity.invoke(this);
                break;
            case 1:
                // With camera permission already granted, the scanner opens directly. Otherwise a
                // cancel/confirm popup explains the need before any system prompt appears.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ScanActivity.start(this);
                } else {
                    PopupWindows.showPopWindow(this, getString(R.string.scan_request_camera_permissions), "",
                            new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (view, whichButton) -> {
                                // Button index 0 takes the refusal path and shows the
                                // refused-permission popup. Any other index launches the system
                                // camera permission request, whose answer lands in the callback
                                // registered in initData.
                                if (whichButton == 0) {
                                    PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                                } else {
                                    permissionLauncher.launch(Manifest.permission.CAMERA);
                                }
                            });
                }
                break;
            case 2:
                MeetingLeaveActivity.invoke(this);
                break;
            default:
                break;
        }
    }
}
