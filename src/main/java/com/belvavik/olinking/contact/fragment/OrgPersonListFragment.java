/*
 * Shows one company's employees as a flat, alphabetically indexed list and acts on a tapped person
 * according to the mode int passed in the arguments. onViewCreated reads the arguments, falling
 * back to the global company values when no company id is given. It wires the adapter, layout
 * manager, sticky-header decoration and index bar, creates the presenter and calls refresh(). The
 * presenter answers through showCompanyEmployeeList, which feeds the same data to the adapter, the
 * index bar and the decoration. On the first answer inside ContactsPickMainActivity, people
 * already in that activity's circulationPickList are also added to PersonPicker.
 */
package com.belvavik.olinking.contact.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.contact.adapter.OrgPersonListAdapter;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.impl.EditEmployeeInfoActivity;
import com.belvavik.olinking.contact.iview.IOrgPersonListView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.OrgPersonListPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrgPersonListFragment extends AbstractBaseFragment implements OrgPersonListAdapter.OnPersonClickListener, IOrgPersonListView {

    @BindView(R.id.rv_org_person)
    RecyclerView mRecyclerView;
    @BindView(R.id.index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_index_bar_hint)
    TextView mHint;
    @BindView(R.id.mk_loader)
    MKLoader mLoader;
    private OrgPersonListAdapter mAdapter;
    private LinearLayoutManager mManager;
    //数据源
    private List<PickBean> mList = new ArrayList<>();
    //置顶悬停
    private SuspensionDecoration mDecration;
    /**
     * Set only in mode 4; when non-empty, a confirmed tap sends these files to a chat.
     */
    private ArrayList<File> fileListPic;
    /**
     * Built from the "fileList" URI strings; stays null when that argument is absent or empty, so
     * default-mode taps then open contact info instead of a chat.
     */
    private ArrayList<File> odlFileList;
    private com.belvavik.olinking.bean.Module module;
    private OrgPersonListPresenter mPresenter;
    private int mode;
    /**
     * Makes the pre-selection restore in showCompanyEmployeeList run on the first response only;
     * later refreshes leave PersonPicker alone.
     */
    private boolean isFirstLoad = true;
    String companyId;
    String companyName;
    String empId;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_org_person_list;
    }

    @Override
    protected String getName() {
        return "人员部门-平铺";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing "model_key" gives mode 0, which falls into the last branch of onPersonClick
        // (chat with files or contact info).
        mode = getArguments().getInt("model_key", 0);

        if (mode == 4){
            fileListPic = (ArrayList<File>) getArguments().getSerializable("filesList");
            module = (com.belvavik.olinking.bean.Module) getArguments().getSerializable("module");
        }
        // Each URI string is resolved to a File through FileUtils, in argument order.
        if (getArguments().getStringArray("fileList") != null && requireArguments().getStringArray("fileList").length > 0) {
            odlFileList = new ArrayList<>();
            for (String fileUrl : requireArguments().getStringArray("fileList")) {
                File file = FileUtils.getFileByUri(Uri.parse(fileUrl), getActivity());
                odlFileList.add(file);
            }
        }

        companyId = getArguments().getString("companyId");

        empId = getArguments().getString("empId");
        companyName = getArguments().getString("companyName");
        // All three values are replaced together, so an empId or companyName passed without a
        // companyId is discarded.
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
            empId = GlobalInfoOA.getInstance().getEmpId();
            companyName = GlobalInfoOA.getInstance().getCompanyName();
        }
        mAdapter = new OrgPersonListAdapter(getActivity(), mode);
        mAdapter.setOnPersonClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The same manager is handed to the index bar so a pressed letter can scroll this list.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));
        mManager.setAutoMeasureEnabled(true);
        mRecyclerView.addItemDecoration(mDecration = new SuspensionDecoration(getActivity(), mList));
        //indexBar init
        mIndexBar
                .setmPressedShowTextView(mHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);
        mPresenter = new OrgPersonListPresenter(this);
        // Must follow the presenter's creation, since refresh() calls straight into it.
        refresh();
    }

    @Override
    public void showLoading(String msg) {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        mLoader.setVisibility(View.GONE);
    }

    /**
     * Branches on mode: 4 confirms and shares to a chat, 3 opens employee editing, 1 toggles the
     * person in PersonPicker, and any other value opens a chat with the passed files or the
     * contact's info page.
     */
    @Override
    public void onPersonClick(View view, SimpleUerInfo user) {
        if (mode == 4) {
            String content = user.getName();
            // Shortens long names for the dialog: a 12-character name keeps its first 10
            // characters plus "...".
            if (10 < content.length()) {
                content = content.substring(0, 10) + "...";
            }
            PopupWindows.showPopWindow(getActivity(), getString(R.string.sure_share_content), content, new String[]{getString(R.string.cancel), getString(R.string.sure)},
                    new PopupWindows.PopWinItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Position 1 is the second button label, the "sure" string; cancel
                            // does nothing.
                            if (position == 1) {
                                // Picture files win over the module; with neither set, confirming
                                // does nothing and the share screen stays open.
                                if (fileListPic != null && fileListPic.size() != 0) {
                                    ChatActivity.start(getActivity(), user.getUserId(), user.getName(), user.getAvatar(),
                                            1, fileListPic);
                                    ActivityManagers.finishShareActivity();
                                }else if (module != null){
                                    ChatActivity.start(getActivity(), user.getUserId(), user.getName(), user.getAvatar(),
                                            1, module);
                                    ActivityManagers.finishShareActivity();
                                }
                            }
                        }
                    });
        } else if (mode == 3) {
            EditEmployeeInfoActivity.start(getActivity(), user.getUserId(), user.getId(), user.getCompanyId(), user.getType());
        } else if (mode == 1) {
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            boolean isChecked = checkBox.isChecked();
            // A checked box is unchecked after removal; an unchecked box is checked only when
            // addData returns true, so a refused add leaves it unchecked.
            if (isChecked) {
                PersonPicker.getInstance().removeData(user.getId(), user.getUserId());
                checkBox.setChecked(!isChecked);
            } else if (PersonPicker.getInstance().addData(user.switchToPickBean())) {
                checkBox.setChecked(!isChecked);
            }
        } else {
            if (odlFileList != null && odlFileList.size() > 0) {
                ChatActivity.start(getActivity(), user.getUserId(), user.getName(), user.getAvatar(),
                        1, odlFileList);
            } else {
                ContactsInfoActivity.invoke(getActivity(), user.getUserId(), user.getName(), user.getAvatar());
            }
        }
    }

    /**
     * A null response is ignored, leaving the current list and isFirstLoad unchanged.
     */
    @Override
    public void showCompanyEmployeeList(CompanyEmployeeVo companyEmployeeVo) {
        if (companyEmployeeVo == null) return;
        ArrayList<PickBean> beanArrayList;
        beanArrayList = new ArrayList<>();
        // Earlier picks exist only inside ContactsPickMainActivity; elsewhere the empty list makes
        // the early return below fire.
        if (getActivity() instanceof ContactsPickMainActivity) {
            beanArrayList = ((ContactsPickMainActivity) getActivity()).circulationPickList;
        }
        mAdapter.setDatas(companyEmployeeVo.getList(), companyEmployeeVo.getDeleteIds());
        mIndexBar.setmSourceDatas(mAdapter.getDatas())
                .invalidate();
        mDecration.setmDatas(mAdapter.getDatas());
        // The ids the server reports as deleted are also passed to the presenter for removal from
        // local storage.
        mPresenter.deleteEmployeeFromLocal(companyEmployeeVo.getDeleteIds());
        // isFirstLoad is cleared on this path too, so a first response with no earlier picks also
        // disables later restores.
        if (beanArrayList == null || beanArrayList.size() == 0 || !isFirstLoad) {
            isFirstLoad = false;
            return;
        }
        // Matches each employee's id against each pick's empId; every match adds a fresh PickBean
        // built from the employee's current avatar, user id, id and name.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            for (int j = 0; j < beanArrayList.size(); j++) {
                if (mAdapter.getDatas().get(i).getId().equals(beanArrayList.get(j).getEmpId())) {
                    PickBean bean = new PickBean();
                    bean.setAvatar(mAdapter.getDatas().get(i).getAvatar());
                    bean.setUserId(mAdapter.getDatas().get(i).getUserId());
                    bean.setEmpId(mAdapter.getDatas().get(i).getId());
                    bean.setName(mAdapter.getDatas().get(i).getName());
                    PersonPicker.getInstance().addData(bean);
                }
            }
        }
        isFirstLoad = false;
    }

    /**
     * Redraws all rows so an avatar change shows at once.
     */
    public void onAvatarDelete() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the list for companyId; the result comes back through showCompanyEmployeeList.
     */
    public void refresh() {
        mPresenter.getCompanyEmployeeList(companyId);
    }

}
