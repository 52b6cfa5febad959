/*
 * Shows the contacts home list, with companies, frequent contacts and entries for new friends,
 * friends and groups, in a RecyclerView filled by ContactsMainPresenter through the
 * IContactsMainView callbacks. The mode read from the arguments (normal, select, card, manage or
 * share) decides what each click does. Normal and share modes start activities and carry shared
 * files or a module along. Picking modes push child fragments into ContactsPickMainActivity and
 * record chosen people in the PersonPicker singleton. onViewCreated must run first, since it
 * builds the adapter and presenter every later method uses, and two in-flight flags keep
 * getCompanyList from reloading until a show or error callback clears them.
 */
package com.belvavik.olinking.contact.fragment;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.EnterprisePortalActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.CalendarSyncBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.contact.adapter.ContactsMainAdapter;
import com.belvavik.olinking.contact.impl.CompanyManagerActivity;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.impl.FriendActivity;
import com.belvavik.olinking.contact.impl.MyGroupActivity;
import com.belvavik.olinking.contact.impl.NewFriendsActivity;
import com.belvavik.olinking.contact.impl.OrgPersonActivity;
import com.belvavik.olinking.contact.impl.PartnerMainActivity;
import com.belvavik.olinking.contact.impl.SearchContactsActivity;
import com.belvavik.olinking.contact.iview.IContactsMainView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.greendao.CalendarSyncBeanDao;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.ContactsMainPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.BadgeMsgUtil;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactsMainFragment extends AbstractBaseFragment
        implements ContactsMainAdapter.OnContactMainClickListener, IContactsMainView {

    public static final String KEY_IS_SINGLE_ELECTION = "isSingleSelection";
    /**
     * 选择类型
     */
    public static final String KEY_SELECT_TYPE = "selectType";
    /**
     * 已选公司的id
     */
    public static final String KEY_COMPANY_ID = "companyId_key";
    /**
     * mode类型
     */
    public static final String KEY_MODE = "model_key";
    /**
     * 普通模式
     */
    public static final int MODEL_NORMAL = 0;
    /**
     * 单选模式
     */
    public static final int MODEL_SELECT = 1;
    /**
     * 名片模式
     */
    public static final int MODEL_CARD = 2;
    /**
     * 管理可编辑模式
     */
    public static final int MODEL_MANAGE = 3;

    /**
     * Share mode: clicks forward the shared files ("filesList") or, failing those, the module to
     * the chosen chat, group, org or search screen.
     */
    public static final int MODEL_SHARE = 4;

    /**
     * 部门id
     */
    public static final String ORG_ID = "org_id";
    /**
     * Filled by ContactsMainFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rv_main_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView mSearch;

    private ContactsMainAdapter mAdapter;
    private ContactsMainPresenter mPresenter;
    private boolean multipleChoose;
    private boolean hideGroup;
    /**
     * Values 3 and 4 make onViewCreated open the current company's org person list straight away.
     */
    private int range;
    private int model;
    /**
     * Passed unchanged to PartnerMainActivity.start; this class does not read it.
     */
    private int selectMode = 0;
    /**
     * When userId is non-empty, onViewCreated adds this person to PersonPicker as already chosen.
     */
    String userId = "";
    String userName = "";
    String icon = "";
    /**
     * Fall back to the current company in GlobalInfoOA when the arguments give no companyId.
     */
    String companyId;
    String companyName;
    String empId;
    /**
     * True while a company list request started by getCompanyList is pending; getCompanyList skips
     * while either flag is set.
     */
    private boolean isInTheRequestWeb;
    private boolean isInTheRequestSQL;
    /**
     * Replaced by the "filesList" argument in onViewCreated, so it may be null afterwards.
     */
    ArrayList<File> fileListPic = new ArrayList<>();
    /**
     * Built from the "fileList" URI strings; when it is non-empty, friend, group, org and
     * frequent-contact clicks in normal mode forward these files.
     */
    ArrayList<File> odlFileList;
    private com.belvavik.olinking.bean.Module module;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; absent string keys read as null and the others
        // fall back to the defaults given.
        model = getArguments().getInt(KEY_MODE, MODEL_NORMAL);
        range = getArguments().getInt("range", 0);
        hideGroup = getArguments().getBoolean("hideGroup", false);
        multipleChoose = getArguments().getBoolean("multipleChoose", false);
        fileListPic = (ArrayList<File>) getArguments().getSerializable("filesList");
        module = (com.belvavik.olinking.bean.Module) getArguments().getSerializable("module");
        selectMode = getArguments().getInt("selectMode", 0);
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");
        icon = getArguments().getString("icon");

        companyId = getArguments().getString("companyId");
        empId = getArguments().getString("empId");
        companyName = getArguments().getString("companyName");
        // Example: opened with no companyId, the company id, employee id and name all come
        // together from GlobalInfoOA, so they stay consistent.
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
            empId = GlobalInfoOA.getInstance().getEmpId();
            companyName = GlobalInfoOA.getInstance().getCompanyName();
        }
        // Each "fileList" entry is parsed as a URI and resolved to a File; this case builds the
        // adapter with the extra false argument.
        if (getArguments().getStringArray("fileList")!=null&&Objects.requireNonNull(requireArguments().getStringArray("fileList")).length>0){
            odlFileList=new ArrayList<>();
            String[] filesPaths=Objects.requireNonNull(requireArguments().getStringArray("fileList"));
            for (String filePath:filesPaths){
                odlFileList.add(FileUtils.getFileByUri(Uri.parse(filePath),mActivity));
            }
            mAdapter=new ContactsMainAdapter(mActivity,model,range,hideGroup,false);
        } else{
            mAdapter = new ContactsMainAdapter(mActivity, model, range, hideGroup);

        }
        mAdapter.setOnContactMainClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Loads companies and frequent contacts at once, and the results arrive through
        // showCompanyList and showFreqContactsList; the in-flight flags are not set for this first
        // load.
        mPresenter = new ContactsMainPresenter(this);
        mPresenter.getMyCompanyList();
        mPresenter.getFreqContacts();
        if (!TextUtils.isEmpty(userId)) {
            PickBean entity = new PickBean();
            entity.setAvatar(icon);
            entity.setName(userName);
            entity.setUserId(userId);
            PersonPicker.getInstance().addData(entity);
        }

        // Ranges 3 and 4 push OrgPersonListFragment in select mode (1) for the resolved company,
        // which needs mActivity to be a ContactsPickMainActivity.
        if (range == 3 || range == 4) {
            OrgPersonListFragment orgPersonListFragment = new OrgPersonListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_MODE, 1);
            bundle.putString("companyId", companyId);
            bundle.putString("empId", empId);
            bundle.putString("companyName", companyName);
            orgPersonListFragment.setArguments(bundle);
            ((ContactsPickMainActivity) mActivity).addFragment(orgPersonListFragment);
        }
    }

    /**
     * Asks for fresh frequent contacts, then marks each row the adapter already holds as checked
     * when PersonPicker contains that person, and redraws the list.
     */
    public void refreshData() {
        mPresenter.getFreqContacts();
        for (int i = 0; i < mAdapter.getFreqContactsData().size(); i++) {
            mAdapter.refreshData(i,
                    PersonPicker.getInstance().contains(mAdapter.getFreqContactsData().get(i).switchToPickBean()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_contacts_main;
    }

    /**
     * Clears the stored new-friend count and flag, and sets the app badge to the unread count
     * without new friends, before opening the new-friends screen.
     */
    @Override
    public void onNewsFriendClick() {
        GlobalInfoOA.getInstance().updateUnreadCount(); // 刷新未读消息数和新朋友数
        GreenDaoHelper.getDaoSession().getNewFriendCountDao().deleteAll(); // 未读新朋友数清0
        GlobalInfoOA.getInstance().setNewFriendFlag(false);
        BadgeMsgUtil.setBadgeCount(TApplication.getApplication(),
                GlobalInfoOA.getInstance().getUnreadCountWithoutNewFriend());
        NewFriendsActivity.start(mActivity);
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("新好友", 1);
    }

    /**
     * Normal and share modes open FriendActivity, forwarding the file URIs or, in share mode, the
     * files and module; other modes push FriendsFragment with "mode_key" set to 1.
     */
    @Override
    public void onFriendsClick() {
        if (model == MODEL_NORMAL || model == MODEL_SHARE) {
            if (odlFileList!=null&&odlFileList.size()>0){
                Bundle bundle=new Bundle();
                bundle.putStringArray("fileList",getArguments().getStringArray("fileList"));
                IntentUtils.startActivity(mActivity, FriendActivity.class,bundle);
            }else{
                if (model == MODEL_SHARE){
                    Bundle bundle = new Bundle();
                    bundle.putInt("model_key", model);
                    bundle.putSerializable("filesList", fileListPic);
                    bundle.putSerializable("module", module);
                    IntentUtils.startActivity(mActivity, FriendActivity.class, bundle);
                }else{
                    // Plain normal mode casts the host to MainActivity and calls
                    // showNewFriendMsg(false) on it.
                    IntentUtils.startActivity(mActivity, FriendActivity.class);
                    ((MainActivity) mActivity).showNewFriendMsg(false);
                }

            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("mode_key", 1);
            Fragment fragment = new FriendsFragment();
            fragment.setArguments(bundle);
            ((ContactsPickMainActivity) mActivity).addFragment(fragment);
        }
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("我的好友", 1);
    }

    /**
     * Does nothing before onViewCreated has built the adapter; otherwise it copies the presenter's
     * new-friend count into the adapter.
     */
    public void setFriendUnread() {
        if (mAdapter != null) {
            int unreadCount=mPresenter.getNewFriendCount();
            mAdapter.setUnreadNewFriend(unreadCount);
        }
    }

    /**
     * Normal mode opens MyGroupActivity with the file URIs or the mode. Share mode forwards the
     * files, or else the module, and opens nothing if both are missing. Select and card modes push
     * GroupListFragment, set to card mode when the mode is card. Manage mode only records the
     * events.
     */
    @Override
    public void onGroupClick() {
        if (model == MODEL_NORMAL) {
            if (odlFileList!=null&&odlFileList.size()>0){
                MyGroupActivity.invoke(mActivity, getArguments().getStringArray("fileList"));
            }else{
                MyGroupActivity.invoke(mActivity, model);
            }
        } else if (model == MODEL_SHARE) {
            if (fileListPic != null && fileListPic.size() != 0) {
                MyGroupActivity.invoke(mActivity, model, fileListPic);
            } else {
                if (module != null) {
                    MyGroupActivity.invoke(mActivity, model, module);
                }
            }
        } else if (model == MODEL_SELECT) {
            GroupListFragment groupListFragment = new GroupListFragment();
            ((ContactsPickMainActivity) mActivity).addFragment(groupListFragment);
        } else if (model == MODEL_CARD) {
            GroupListFragment groupListFragment = new GroupListFragment().setMode(MODEL_CARD);
            ((ContactsPickMainActivity) mActivity).addFragment(groupListFragment);
        }
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("我的群组", 1);
    }

    @Override
    public void onEnterprisePortalClick() {
        Intent intent = new Intent(mActivity, EnterprisePortalActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Stores the company as the temporary company in GlobalInfoOA. Normal and manage modes then
     * open OrgPersonActivity, adding file URIs when there are any, and share mode adds files or
     * else the module. Any other mode pushes OrgPersonListFragment in mode 1 for that company.
     */
    @Override
    public void onCompanyOrgPersonClick(Company company) {
        GlobalInfoOA.getInstance().setTempCompanyId(company.getId());
        GlobalInfoOA.getInstance().setTempCompanyName(company.getName());
        Intent intent = new Intent(mActivity, OrgPersonActivity.class);
        intent.putExtra("model_key", model);
        intent.putExtra("companyId", company.getId());
        intent.putExtra("empId", company.getEmpId());
        intent.putExtra("companyName", company.getName());
        if (model == MODEL_NORMAL || model == MODEL_MANAGE) {
            if (odlFileList!=null&&odlFileList.size()>0){
                intent.putExtra("fileList", getArguments().getStringArray("fileList"));
            }
            mActivity.startActivity(intent);
        } else if (model == MODEL_SHARE) {
            if (fileListPic != null && fileListPic.size() != 0) {
                intent.putExtra("filesList", fileListPic);
            } else {
                if (module != null) {
                    intent.putExtra("module", module);
                }
            }
            mActivity.startActivity(intent);
        } else {
            OrgPersonListFragment orgPersonListFragment = new OrgPersonListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_MODE, 1);
            bundle.putString("companyId", company.getId());
            bundle.putString("empId", company.getEmpId());
            bundle.putString("companyName", company.getName());
            orgPersonListFragment.setArguments(bundle);
            ((ContactsPickMainActivity) mActivity).addFragment(orgPersonListFragment);
        }
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("人员部门", 1);
    }

    @Override
    public void onCompanyPartnerClick(Company company) {
        GlobalInfoOA.getInstance().setTempCompanyId(company.getId());
        GlobalInfoOA.getInstance().setTempCompanyName(company.getName());
        PartnerMainActivity.start(mActivity, 0, selectMode, company.getId());
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("合作伙伴", 1);
    }

    @OnClick(R.id.tv_search)
    public void redirectToSearch(View view) {
        if (fileListPic != null && fileListPic.size() != 0) {
            SearchContactsActivity.start(mActivity, model, fileListPic);
        } else {
            if (module != null) {
                SearchContactsActivity.start(mActivity, model, module);
            }else{
                SearchContactsActivity.start(mActivity, multipleChoose);
            }
        }
    }

    @Override
    public void onFreqContactClick(FreqContact freqContact, boolean checked) {
        if (model == MODEL_NORMAL) {
            // 开启个人聊天
            if (odlFileList!=null&&odlFileList.size()>0){
                ChatActivity.start(mActivity,freqContact.getContactId(),freqContact.getName(),freqContact.getIcon(),1,odlFileList);
            }else{
                ContactsInfoActivity.invoke(mActivity, freqContact.getContactId(), freqContact.getName(),freqContact.getIcon());
            }
        } else if (model == MODEL_SHARE) {
            // 分享模式
            String name = freqContact.getName();
            // Example: a 14-character name shows as its first 10 characters plus "...", but only
            // in the popup, since the chat still receives the full name.
            if (10 < name.length()) {
                name = name.substring(0, 10) + "...";
            }
            String[] strings = {getString(R.string.cancel), getString(R.string.sure)};
            PopupWindows.showPopWindow(mActivity, getString(R.string.sure_share_content), name, strings, (view, position) -> {
                // Position 1 is the confirm button, matching the cancel-then-sure order of the
                // strings array.
                if (position == 1) {
                    if (fileListPic != null && fileListPic.size() != 0) {
                        ChatActivity.start(mActivity, freqContact.getContactId(),
                                freqContact.getName(), freqContact.getIcon(), 1,
                                fileListPic);
                        ActivityManagers.finishShareActivity();
                    } else {
                        if (module != null) {
                            ChatActivity.start(mActivity, freqContact.getContactId(),
                                    freqContact.getName(), freqContact.getIcon(), 1,
                                    module);
                            ActivityManagers.finishShareActivity();
                        }
                    }
                }
            });
        } else {
            // Picking modes toggle the person in PersonPicker; removal goes by contact id, with
            // null passed as the first argument.
            if (checked) {
                PersonPicker.getInstance().addData(freqContact.switchToPickBean());
            } else {
                PersonPicker.getInstance().removeData(null, freqContact.getContactId());
            }
        }
    }

    @Override
    public void onManageClick(Company company) {
        GlobalInfoOA.getInstance().setTempCompanyId(company.getId());
        GlobalInfoOA.getInstance().setTempCompanyName(company.getName());
        Intent intent = new Intent(mActivity, CompanyManagerActivity.class);
        intent.putExtra("companyId", company.getId());
        intent.putExtra("empId", company.getEmpId());
        intent.putExtra("companyName", company.getName());
        mActivity.startActivity(intent);
        AbstractBaseActivity.addActionEvent("联系人", 0);
        AbstractBaseActivity.addActionEvent("企业管理", 1);
    }


    /**
     * Deletes from the system calendar each event whose id a CalendarSyncBean holds, then empties
     * the sync table even when it had no rows; the provider needs calendar write permission.
     */
    private void deleteAllScheduleFormPhone() {
        CalendarSyncBeanDao calendarSyncBeanDao = GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao();
        List<CalendarSyncBean> syncBeans = calendarSyncBeanDao.loadAll();
        if (syncBeans != null && syncBeans.size() > 0) {
            for (CalendarSyncBean bean : syncBeans) {
                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, bean.getSystemId());
                mActivity.getContentResolver().delete(deleteUri, null, null);
            }
        }
        calendarSyncBeanDao.deleteAll();
    }

    /**
     * The flag is cleared before the null check, so a null result still lets later reloads run; on
     * success the presenter also drops from local storage the companies listed as deleted.
     */
    @Override
    public void showCompanyList(MyCompanyListVo myCompanyList) {
        isInTheRequestWeb = false;
        if (myCompanyList == null) {
            return;
        }
        mAdapter.setDatas(myCompanyList);
        mPresenter.deleteCompanyFromLocal(myCompanyList.getDeleteIds());
    }

    @Override
    public void showFreqContactsList(List<FreqContact> freqContactList) {
        isInTheRequestSQL = false;
        if (freqContactList == null) {
            return;
        }
        // In select mode the current user is taken out so they cannot pick themselves; only the
        // first match is removed, and the loop stops right after the removal.
        for (FreqContact entity : freqContactList) {
            if (model == MODEL_SELECT && entity.getContactId().equals(GlobalInfoOA.getInstance().getUserId())) {
                freqContactList.remove(entity);
                break;
            }
        }
        mAdapter.setFreqContactsData(freqContactList);
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        isInTheRequestSQL = false;
        isInTheRequestWeb = false;
    }

    /**
     * A call while either request is pending returns at once, as does a call before onViewCreated
     * has made the presenter.
     */
    public void getCompanyList() {
        if (mPresenter == null || isInTheRequestWeb || isInTheRequestSQL) {
            return;
        }
        isInTheRequestWeb = true;
        isInTheRequestSQL = true;
        LogUtils.i("qingqiuchenggong", "开始发送请求---------------------------------");
        mPresenter.getMyCompanyList();
        mPresenter.getFreqContacts();
    }

    /**
     * Once the adapter exists, removes the entry with that fixed id from PersonPicker after a 50
     * ms delay on a new Handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PersonPicker.getInstance().removeData("", "0020180515111111111111");
                }
            }, 50);
        }
    }
}
