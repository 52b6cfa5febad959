/*
 * Lists the user's groups in a pull-to-refresh list and opens the chat of the group that is
 * tapped. When the screen was started with files or a module, the tap shares them instead. A
 * top-right menu offers scanning, which is gated by the camera permission, and creating a new
 * group by picking contacts. GroupMainPresenter does the loading and creating and answers through
 * showGroupList and showStartGroupResult. mode, fileList, fileListPic and module are read from the
 * intent in initData. Together they decide what a tap on a group, the search bar or a newly
 * created group does.
 */
package com.belvavik.olinking.contact.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupVo;
import com.belvavik.olinking.contact.adapter.MyGroupsAdapter;
import com.belvavik.olinking.contact.iview.IGroupView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.GroupMainPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends AbstractBaseActivity implements IGroupView
        , SelectView.OnStatusSelectListener, MyGroupsAdapter.OnGroupItemClickListener {
    /**
     * When a screen started with this code returns RESULT_OK, onActivityResult closes this screen
     * as well.
     */
    public static final int REQUEST_CODE_GROUP_SETTING = 17;
    @BindView(R.id.rv_my_group)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_my_group)
    TitleView mTitle;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyGroupsAdapter mAdapter;
    private GroupMainPresenter mPresenter;

    /**
     * Built in initData from the URI strings in the "fileList" extra. fileListPic below comes from
     * a different extra key, "filesList".
     */
    private ArrayList<File> fileList;
    private ArrayList<File> fileListPic;
    /**
     * Read from "model_key" and 0 when absent. Only the value 4 changes behaviour: a tap on a
     * group then asks for confirmation and shares.
     */
    private int mode;
    private com.belvavik.olinking.bean.Module module;

    /**
     * On grant it opens the scanner; on refusal it shows the refused-permission popup.
     */
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * Holds the query time of the most recent group list response.
     */
    private String queryTime;

    /**
     * Every invoke overload casts the Context to Activity, so passing any other kind of Context
     * throws ClassCastException.
     */
    public static void invoke(Context mContext, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", mode);
        IntentUtils.startActivity((Activity) mContext, MyGroupActivity.class, bundle);
    }

    /**
     * Each entry must be a URI string; initData parses each one and resolves it to a File.
     */
    public static void invoke(Context mContext, String[] strings) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("fileList", strings);
        IntentUtils.startActivity((Activity) mContext, MyGroupActivity.class, bundle);
    }

    public static void invoke(Context mContext, int mode, ArrayList<File> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", mode);
        bundle.putSerializable("filesList", arrayList);
        IntentUtils.startActivity((Activity) mContext, MyGroupActivity.class, bundle);
    }

    public static void invoke(Context mContext, int mode, com.belvavik.olinking.bean.Module module1) {
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", mode);
        bundle.putSerializable("module", module1);
        IntentUtils.startActivity((Activity) mContext, MyGroupActivity.class, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_group);
        // Registers this screen with ActivityManagers; after a share, onGroupItemClick calls
        // finishShareActivity.
        ActivityManagers.addShareActivity(this);
    }

    @Override
    public void initData() {
        initSelectView();
        mode = this.getIntent().getIntExtra("model_key", 0);
        fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
        module = (com.belvavik.olinking.bean.Module) getIntent().getSerializableExtra("module");
        mAdapter = new MyGroupsAdapter(this);
        mAdapter.setOnGroupItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new GroupMainPresenter(this);
        // registerForActivityResult has to be called before the activity is started. That is why
        // the launcher is created here, although onSelected only uses it when the user chooses to
        // scan.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        TrackerUtils.sendActionEvent("我的群组", "扫一扫");
                        ScanActivity.start(this);
                    } else {
                        TrackerUtils.sendActionEvent("我的群组", "提示摄像头权限");
                        PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                    }
                });
        if (getIntent().getStringArrayExtra("fileList") != null) {
            fileList = new ArrayList<>();
            // Each string is parsed as a Uri and turned into a File through FileUtils, in the
            // order given.
            for (String path : getIntent().getStringArrayExtra("fileList")) {
                fileList.add(FileUtils.getFileByUri(Uri.parse(path), this));
            }
        }
        // A refresh header is set and load-more is off, so pull-down is the only way to reload the
        // list.
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // After a 20 ms delay it clears the adapter and requests the list again; the rows
                // arrive in showGroupList.
                refresh.getLayout().postDelayed(() -> {
                    if (null != mAdapter) {
                        mAdapter.clearData();
                    }
                    if (null != mPresenter) {
                        mPresenter.getGroupList();
                    }
                }, 20);
            }
        });
        // The first load uses the same refresh path as a manual pull, through the listener above.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initSelectView() {
        mSelectView.setBackground(R.mipmap.icon_status_select);
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
        List<ListBean> list = new ArrayList<>();
        // The order of these entries matters: onSelected treats position 0 as scan and every other
        // position as new group.
        list.add(new ListBean(R.mipmap.icon_scan, getString(R.string.string_scan_to_add)));
        list.add(new ListBean(R.mipmap.icon_new_group, getString(R.string.string_new_group)));
        mSelectView.init(null, list, 0, 0);
        mSelectView.setOnStatusSelectListener(this);
        // The title's right icon opens and closes the menu.
        mTitle.setIVRightClickListener(view -> mSelectView.changeDialogStatus());
    }

    @Override
    public void showGroupList(GroupVo vo) {
        if (null != mRefreshLayout) {
            // Stops the refresh spinner started by the pull or by autoRefresh.
            mRefreshLayout.finishRefresh();
        }
        queryTime = vo.getQueryTime();
        // Hands the adapter both the rows and the ids of deleted groups from the same response.
        mAdapter.setData(vo.getRows(), vo.getDeleteIds());
    }

    @Override
    public void showStartGroupResult(MessageGroup group, String groupId, String groupIco) {
        if (group != null) {
            ToastUtils.showToast(MyGroupActivity.this, getString(R.string.create_group_success));
            List<MessageGroup> groups = new ArrayList<>();
            groups.add(group);
            // The new group is pushed into the adapter with no delete ids, so the list shows it
            // without a reload.
            mAdapter.setData(groups, null);
            // If files arrived through the "fileList" extra, they go straight into the new group's
            // chat; otherwise the chat opens empty.
            if (fileList != null && fileList.size() > 0) {
                ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(), 2, fileList);
            } else {
                ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(), 2, null, null, 0);
            }
        } else {
            ToastUtils.showToast(MyGroupActivity.this, getString(R.string.create_group_fail));
        }
    }

    @Override
    public void onSelected(int position) {
        if (position == 0) {
            // When the camera permission is already granted, the scanner opens directly; otherwise
            // an explanation popup comes first.
            if (this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                TrackerUtils.sendActionEvent("我的群组", "扫一扫");
                ScanActivity.start(this);
            } else {
                TrackerUtils.sendActionEvent("我的群组", "请求摄像头权限");
                PopupWindows.showPopWindow(this, getString(R.string.scan_request_camera_permissions), "",
                        new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                        (view, which) -> {
                            // Button 0 (cancel) shows the refused-permission popup; button 1
                            // (confirm) starts the system permission request, whose answer reaches
                            // permissionLauncher's callback.
                            if (which == 0) {
                                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA);
                            }
                        });
            }
        } else {
            // The picked contacts come back to onActivityResult.
            ContactsPickMainActivity.invoke(this, 0, 0, 1,
                    true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty "result_key" starts a group chat whose name is the current user's name, a
        // comma and the picked names. For example, user "Ann" with picked names "Bob,Cy" gives
        // "Ann,Bob,Cy".
        if (requestCode == ContactsPickMainActivity.REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK && data != null) {
            String keys = data.getStringExtra("result_key");
            if (!TextUtils.isEmpty(keys)) {
                String resultName = data.getStringExtra("result_name_key");
                String groupName = GlobalInfoOA.getInstance().getUserName() + "," + resultName;
                mPresenter.startGroupChat(keys, groupName, "");
            }
        } else if (requestCode == REQUEST_CODE_GROUP_SETTING && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onGroupItemClick(MessageGroup group) {
        // In share mode the name in the confirmation is shortened to 10 characters plus "...". For
        // example, "ABCDEFGHIJKL" (12 characters) is shown as "ABCDEFGHIJ...".
        if (mode == 4) {
            String name = group.getName();
            if (10 < name.length()) {
                name = name.substring(0, 10) + "...";
            }
            PopupWindows.showPopWindow(this, getString(R.string.sure_share_content), name,
                    new String[]{getString(R.string.cancel), getString(R.string.sure)},
                    (view, which) -> {
                        // Only button 1 (sure) shares. Files take precedence over a module, and
                        // when neither is present the tap does nothing.
                        if (which == 1) {
                            if (fileListPic != null && fileListPic.size() != 0) {
                                ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(),
                                        group.getType() + 2, fileListPic);
                                ActivityManagers.finishShareActivity();
                            } else if (module != null) {
                                ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(), 1, module);
                                ActivityManagers.finishShareActivity();
                            }
                        }
                    });
        } else {
            // Outside share mode, files from "fileList" are sent into the chat; without them the
            // chat opens with the company icon.
            if (fileList != null && fileList.size() > 0) {
                ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(),
                        group.getType() + 2, fileList);
            } else {
                ChatActivity.start(this, group.getId(), group.getName(), group.getCompanyIcon(),
                        group.getType() + 2, null, null, -1);
            }
        }
    }

    @OnClick(R.id.tv_search)
    public void searchContacts(View v) {
        // The search screen gets the same files or module, in that order of preference, so that
        // sharing can continue from a search result.
        if (fileList != null && fileList.size() != 0) {
            SearchContactsActivity.start(this, mode, fileList);
        } else if (module != null) {
            SearchContactsActivity.start(this, mode, module);
        } else {
            SearchContactsActivity.start(this, false);
        }
    }

    /**
     * This and the two methods below have empty bodies.
     */
    @Override
    public void onIsCanSendMessage(ResponseObject responseObject, String fileId, String fileName, String fileUrl) {
    }

    @Override
    public void queryLocalData() {

    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }
}
