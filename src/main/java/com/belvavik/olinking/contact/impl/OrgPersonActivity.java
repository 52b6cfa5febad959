/*
 * Hosts a contact directory screen that swaps between two fragments in one container: a flat
 * person list and a department hierarchy. Each fragment is kept by tag and hidden rather than
 * removed, so switching keeps its state. The "model_key" intent extra picks extra behaviour: 1
 * shows a picked-person strip tied to PersonPicker, 3 adds a title menu for new departments and
 * employees, and 4 forwards files and a module to the fragments and to search. Back presses go to
 * the hierarchy fragment first. Results from the add and edit employee screens refresh the list
 * fragment.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.fragment.OrgPersonListFragment;
import com.belvavik.olinking.contact.fragment.OrgPersonTopLevelFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级层叠fragment
 */
public class OrgPersonActivity extends AbstractBaseActivity implements PersonPicker.OnAvatarClickListener,
        SelectView.OnStatusSelectListener {

    /**
     * Fragment tags that addFragment looks up, so each view is created once and later only
     * re-shown.
     */
    private static final String ID_LIST_ROOT = "list_root_id";
    private static final String ID_LEVEL_ROOT = "level_root_id";

    @BindView(R.id.title_org_person)
    TitleView mTitle;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.fab_switch_list)
    ImageView mBtnSwitch;
    @BindView(R.id.layout_horizontal_scrollview)
    HorizontalScrollView mScrollView;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;
    @BindView(R.id.select_view)
    SelectView mSelectView;

    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;

    /**
     * Read from "model_key" and copied into every new fragment's arguments; only 1, 3 and 4
     * trigger extra setup here.
     */
    private int mode;
    /**
     * Filled only in mode 4; it goes into fragment arguments and decides which search screen
     * variant searchContacts opens.
     */
    private ArrayList<File> fileListPic; //接收的数组
    
    /**
     * Last fragment chosen by addFragment, always equal to mCurrentFragment after a call;
     * onActivityResult checks this field.
     */
    Fragment fragment;
    private Module module;
    /**
     * 公司ID
     */
    String companyId;
    /**
     * 员工ID
     */
    String empId;
    /**
     * 公司名称
     */
    String companyName;
    @Override
    public void initView() {
        setContentView(R.layout.activity_org_person);
        ActivityManagers.addShareActivity(this);
    }

    @Override
    public void initData() {
    	mode = getIntent().getIntExtra("model_key", 0);
    	companyId = getIntent().getStringExtra("companyId");
    	empId = getIntent().getStringExtra("empId");
    	companyName = getIntent().getStringExtra("companyName");
    	// An empty or missing companyId replaces all three values with the global ones, overriding
    	// any empId or companyName extras passed.
    	if(TextUtils.isEmpty(companyId)){
    		companyName = GlobalInfoOA.getInstance().getCompanyName();
    		empId = GlobalInfoOA.getInstance().getEmpId();
    		companyId = GlobalInfoOA.getInstance().getCompanyId();
    	}
        if (mode == 1) {
            mScrollView.setVisibility(View.VISIBLE);
            // Paired with the unregister in onDestroy; this activity receives picker callbacks
            // through onDataChange and onAvatarClick.
            PersonPicker.getInstance().register(mLayoutPicked, this);
        } else if (mode == 3) {
            mTitle.setRightDrawable(R.mipmap.icon_more);
            // The right icon toggles the select view; the two items added below map in order to
            // positions 0 and 1 in onSelected.
            mTitle.setIVRightClickListener(v -> mSelectView.changeDialogStatus());
            List<ListBean> itemsList = new ArrayList<>();
            itemsList.add(new ListBean(R.mipmap.icon_create_company,
                    getString(R.string.string_new_department)));
            itemsList.add(new ListBean(R.mipmap.icon_add_emp, getString(R.string.string_add_employee)));
            mSelectView.init(null, itemsList, 0, 0);
            mSelectView.setLsvLayoutParams(Gravity.END,10);
            mSelectView.setOnStatusSelectListener(this);
        }
        else if(mode == 4){
            // Both stay null when the extras are absent, which searchContacts treats as "no files"
            // and "no module".
            fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
            module = (Module) getIntent().getSerializableExtra("module");
        }
        // The title uses the temporary company name, not the companyName resolved above.
        mTitle.setTitleText(GlobalInfoOA.getInstance().getTempCompanyName());
        //默认展示列表
        addFragment(ID_LIST_ROOT, 0);
    }
    /**
     * Shows the fragment tagged id, creating it on first use, where level 0 builds the list
     * fragment and any other level builds the hierarchy fragment. For example, start adds the
     * list; a switch adds the hierarchy and hides the list; a second switch finds the list by tag,
     * shows it and hides the hierarchy.
     */
    public void addFragment(String id,int level) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A non-null result means this tag was added earlier, so only a show is needed and the old
        // arguments stay in place.
        fragment = mFragmentManager.findFragmentByTag(id);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("model_key", mode);
            bundle.putString("companyId", companyId);
            bundle.putString("empId", empId);
            bundle.putString("companyName", companyName);
            if(mode == 4){
                bundle.putSerializable("filesList", fileListPic);
                bundle.putSerializable("module", module);
            }
            // This is the string array "fileList", separate from the serializable "filesList"
            // added for mode 4; it is copied only when non-empty.
            if (getIntent().getStringArrayExtra("fileList")!=null&&getIntent().getStringArrayExtra("fileList").length>0){
                bundle.putStringArray("fileList",getIntent().getStringArrayExtra("fileList"));
            }
            if (level == 0) {
                fragment = new OrgPersonListFragment();
            } else {
                fragment = new OrgPersonTopLevelFragment();
            }
            fragment.setArguments(bundle);
            transaction.add(R.id.layout_content, fragment, id);
        } else {
            transaction.show(fragment);
        }
        // On the first call there is no current fragment, so nothing is hidden.
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        transaction.commit();
        // Updated right after commit so the next switch or back press sees the new fragment even
        // before the transaction runs.
        mCurrentFragment = fragment;
    }

    @OnClick(R.id.fab_switch_list)
    public void onSwitch(View view) {
        // The toggle uses the current fragment's type, and image level 1 marks the hierarchy view
        // while 0 marks the list.
        if (mCurrentFragment instanceof OrgPersonListFragment) {
            addFragment(ID_LEVEL_ROOT, 1);
            mBtnSwitch.setImageLevel(1);
            sendActionEvent("部门视图","部门视图");
        } else {
            addFragment(ID_LIST_ROOT, 0);
            mBtnSwitch.setImageLevel(0);
            sendActionEvent("列表视图","列表视图");
        }

    }

    @OnClick(R.id.tv_search)
    public void searchContacts(View view) {
        // A non-empty file list takes precedence over a module; with neither, plain search opens
        // with false.
        if (fileListPic!= null&&fileListPic.size()!= 0){
            SearchContactsActivity.start(this,mode,fileListPic);
        }else if(module != null){
            SearchContactsActivity.start(this,mode,module);
        }else {
            SearchContactsActivity.start(this, false);
        }

    }

    @Override
    public void onBackPressed() {
        if (mCurrentFragment instanceof OrgPersonTopLevelFragment) {
            OrgPersonTopLevelFragment topLevelFragment = (OrgPersonTopLevelFragment) mCurrentFragment;
            // True means the hierarchy fragment popped one of its nested children, so the activity
            // stays open.
            if (topLevelFragment.popChildFragment()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onDataChange(int count) {

    }

    @Override
    public void onAvatarClick() {
        // Forwards the picked-avatar tap to whichever fragment is visible; any other fragment type
        // ignores it.
        if (mCurrentFragment instanceof OrgPersonListFragment) {
            ((OrgPersonListFragment) mCurrentFragment).onAvatarDelete();
        } else if (mCurrentFragment instanceof OrgPersonTopLevelFragment) {
            ((OrgPersonTopLevelFragment) mCurrentFragment).onAvatarDelete();
        }
    }

    @Override
    protected void onDestroy() {
        PersonPicker.getInstance().unregister(mLayoutPicked, this);
        super.onDestroy();
    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }

    @Override
    public void onSelected(int position) {
        // Positions follow the order of itemsList built in initData: 0 is new department, 1 is add
        // employee.
        switch (position) {
            case 0:
                NewDepartmentActivity.start(this);
                addActionEvent("新建部门",3);
                break;
            case 1:
                AddEmployeeActivity.start(this);
                addActionEvent("添加员工",3);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新部门列表
        if (requestCode == RequestCodeCnsts.ACTIVITY(AddEmployeeActivity.class)
				&& resultCode == ResultCodeCnsts.ACTIVITY(AddEmployeeActivity.class)) {
            if (data == null) {
                return;
            }
          //新增员工后返回通讯录首页后刷新列表
			if (data.getBooleanExtra("refresh", false)) {
				// Only the list fragment refreshes; if the hierarchy is showing, nothing is
				// reloaded.
				if(fragment instanceof OrgPersonListFragment){//再判断下不是空指针异常
					((OrgPersonListFragment)fragment).refresh();
				}
	        }
        }else if (requestCode == RequestCodeCnsts.ACTIVITY(EditEmployeeInfoActivity.class)
				&& resultCode == ResultCodeCnsts.ACTIVITY(EditEmployeeInfoActivity.class)) {
            if (data == null) {
                return;
            }
          //编辑员工后返回通讯录首页后刷新列表
			if (data.getBooleanExtra("refresh", false)) {
				if(fragment instanceof OrgPersonListFragment){//再判断下不是空指针异常
					((OrgPersonListFragment)fragment).refresh();
				}
	        }
        }
    }

}
