/*
 * Hosts the contacts screen: a title bar whose right icon opens a three-item action menu (scan,
 * add friend, create enterprise) and a child ContactsMainFragment that shows the actual contact
 * content. onViewCreated attaches or reuses the child, wires the menu and the camera-permission
 * callback, and, when a per-user preference flag is set, asks EnterprisePresenter for a company
 * address book. The presenter reports back through the IEnterpriseView callbacks, and only the
 * incoming-number list is kept, written to preferences. onResume refreshes the child's company
 * list and unread count on every return to the screen.
 */
package com.belvavik.olinking.contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.contact.fragment.ContactsMainFragment;
import com.belvavik.olinking.contact.impl.AddContactActivity;
import com.belvavik.olinking.contact.impl.CreateEnterpriseActivity;
import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.EnterprisePresenter;
import com.belvavik.olinking.user.iview.IEnterpriseView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的联系人
 */

public class ContactsFragment extends AbstractBaseFragment implements SelectView.OnStatusSelectListener, IEnterpriseView {

    @BindView(R.id.contacts_main_title)
    TitleView mTitle;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    private ContactsMainFragment fragment;
    private EnterprisePresenter enterprisePresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looking the child up by tag reuses the instance the child manager restores after
        // recreation, so the content fragment is not added twice.
        FragmentManager fm = getChildFragmentManager();
        fragment = (ContactsMainFragment) fm.findFragmentByTag("contacts_main");
        if (fragment == null) {
            fragment = new ContactsMainFragment();
            Bundle bundle = new Bundle();
            // The value 0 is passed through unchanged to ContactsMainFragment, which reads it.
            bundle.putInt("model_key", 0);
            // Arguments are read from GlobalInfoOA once, when the child is first created; a later
            // company switch does not change them.
            bundle.putString("companyId", GlobalInfoOA.getInstance().getCompanyId());
            bundle.putString("empId", GlobalInfoOA.getInstance().getEmpId());
            bundle.putString("companyName", GlobalInfoOA.getInstance().getCompanyName());
            fragment.setArguments(bundle);
            fm.beginTransaction()
                    .add(R.id.layout_content, fragment, "contacts_main")
                    .commit();
        }
        initSelectView();
        // The right icon only toggles the drop-down; the item the user picks arrives later in
        // onSelected.
        mTitle.setIVRightClickListener(view1 -> mSelectView.changeDialogStatus());
        mTitle.setBackClickListener(view12 -> {
            //放弃home事件，不结束当前页面
        });
        // This callback receives the answer to permissionLauncher.launch in onSelected: if
        // granted, the scan screen opens; if refused, a popup explains the refused camera
        // permission.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                TrackerUtils.sendActionEvent("联系人", "扫一扫");
                ScanActivity.start(mActivity);
            } else {
                TrackerUtils.sendActionEvent("联系人", "提示摄像头权限");
                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
            }
        });
        // The flag and the company id are stored under keys suffixed with the current user id, so
        // one user's setting does not apply to another. When the flag is false,
        // enterprisePresenter stays null and no request is made.
        if (SPUtils.getBool(getContext(), "is_allow_incoming" + GlobalInfoOA.getInstance().getUserId())) {
            enterprisePresenter = new EnterprisePresenter(this);
            String companyId = SPUtils.getString(getActivity(), "is_allow_incoming_company_id" + GlobalInfoOA.getInstance().getUserId());
            // The result comes back asynchronously through showIncomingNumberList or
            // showFailureMsg.
            enterprisePresenter.getCompanyAddressBook(companyId, null);
        }
    }

    /**
     * Forwards to the child; does nothing if the child has not been set up yet.
     */
    public void setFriendUnread() {
        if (null != fragment) {
            fragment.setFriendUnread();
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only logs whether this is an enter or exit transition; the default animation is still
        // returned.
        LogUtils.i("plusFragment", "onCreateAnimation/////////" + enter);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void initSelectView() {
        List<ListBean> list = new ArrayList<ListBean>();
        list.add(new ListBean(R.mipmap.icon_scan_small, getString(R.string.string_scan)));
        list.add(new ListBean(R.mipmap.icon_add_friend, getString(R.string.string_add_friend)));
        list.add(new ListBean(R.mipmap.icon_create_company, getString(R.string.string_create_enterprise)));
        // The list order fixes the positions that onSelected switches on.
        mSelectView.init(null, list, 0, 0);
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
        mSelectView.setOnStatusSelectListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The child is assigned in onViewCreated, which runs before onResume, so the company list
        // and unread count reload on each resume.
        if (null != fragment) {
            fragment.getCompanyList();
            setFriendUnread();
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected String getName() {
        return getString(R.string.main_contact);
    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }

    /**
     * Assigned in onViewCreated and used only from onSelected, once the user confirms the
     * camera-permission dialog.
     */
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * position is the index in the list built by initSelectView: 0 scan, 1 add friend, 2 create
     * enterprise. Reordering that list means changing these cases too.
     */
    @Override
    public void onSelected(int position) {
        switch (position) {
            case 0:
                //扫一扫
                if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    TrackerUtils.sendActionEvent("联系人", "扫一扫");
                    ScanActivity.start(mActivity);
                } else {
                    TrackerUtils.sendActionEvent("联系人", "请求摄像头权限");
                    PopupWindows.showPopWindow(mActivity, getString(R.string.scan_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (dialog, which) -> {
                        // which is the button index in the array above: 0 is cancel, which shows
                        // the refused-permission popup; any other index launches the system
                        // permission request.
                        if (which == 0) {
                            PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA);
                        }
                    });
                }
                break;
            case 1:
                //添加好友
                AddContactActivity.start(getActivity());
                // Records the tap as an action event after the add-contact screen is started.
                AbstractBaseActivity.addActionEvent("添加好友", 0);
                break;
            case 2:
                // The 0 is passed unchanged to CreateEnterpriseActivity.start.
                CreateEnterpriseActivity.start(getActivity(), 0);
                AbstractBaseActivity.addActionEvent("创建企业", 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEnterpriseList(MyCompanyListVo myCompanyListVo) {

    }

    @Override
    public void showFailureMsg(String msg) {

    }

    @Override
    public void showIncomingNumberList(List<IncomingBean> incomingBeans, Company currentCompany) {
        // Replaces any earlier list stored for this user; the per-user key keeps each account's
        // list separate.
        SPUtils.setDataList(getContext(), "incoming_save_key" + GlobalInfoOA.getInstance().getUserId(), incomingBeans);
    }
}
