/*
 * Shows one level of an organisation tree, mixing sub-organisations and people, inside a parent
 * OrgPersonTopLevelFragment. onViewCreated reads the mode, company, employee and, in mode 4,
 * shared files from the arguments. When no company id is given it falls back to the company and
 * employee held by GlobalInfoOA. It then shows a loading dialog and asks OrgPersonLevelPresenter
 * for this level, passing the fragment tag. Tapping an organisation asks the parent to push a
 * deeper level. Tapping a person forwards files in mode 4, opens the employee editor in mode 3 and
 * otherwise opens the contact page.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.contact.adapter.OrgPersonLevelAdapter;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.impl.EditEmployeeInfoActivity;
import com.belvavik.olinking.contact.iview.IOrgPersonLevelView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.OrgPersonLevelPresenter;
import com.belvavik.olinking.utils.ActivityManagers;

import java.io.File;
import java.util.ArrayList;

/**
 * Clicks come in from the adapter, while data and loading state come in from the presenter.
 */
public class OrgPersonLevelFragment extends AbstractBaseFragment implements OrgPersonLevelAdapter.OnOrgPersonClickListener, IOrgPersonLevelView {

    @BindView(R.id.rv_org_person_level)
    RecyclerView mRecyclerView;
    private OrgPersonLevelAdapter mAdapter;
    private OrgPersonTopLevelFragment mParent;
    private OrgPersonLevelPresenter mPresenter;
    /**
     * Read from the "model_key" argument, defaulting to 0. The values 3 and 4 change what a tap on
     * a person does.
     */
    private int mode;
    String companyId;
    String companyName;
    String empId;
    /**
     * Filled only in mode 4, and read only on the mode-4 path of onPersonClick.
     */
    private ArrayList<File> fileListPic;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_org_person_level;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mode = getArguments().getInt("model_key", 0);
        if (mode == 4) {
            fileListPic = (ArrayList<File>) getArguments().getSerializable("filesList");
        }

        companyId = getArguments().getString("companyId");
        empId = getArguments().getString("empId");
        companyName = getArguments().getString("companyName");
        // When companyId is empty, all three values come from GlobalInfoOA instead. An empId
        // passed without a company id is therefore discarded.
        if (TextUtils.isEmpty(companyId)) {
            companyName = GlobalInfoOA.getInstance().getCompanyName();
            companyId = GlobalInfoOA.getInstance().getCompanyId();
            empId = GlobalInfoOA.getInstance().getEmpId();
        }
        // The cast requires this fragment to be nested in OrgPersonTopLevelFragment, and
        // onOrgClick depends on mParent being set.
        mParent = (OrgPersonTopLevelFragment) getParentFragment();
        mAdapter = new OrgPersonLevelAdapter(getActivity(), mode);
        mAdapter.setOnOrgPersonClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new OrgPersonLevelPresenter(this);
        // The dialog opened here is closed through dismissLoading. showLoading skips creating a
        // second dialog while one is already showing.
        showLoading("");
        // The fragment tag is passed as the first argument, so each level's request carries its
        // own tag.
        mPresenter.getOrgs(getTag(), companyId, empId);
    }

    @Override
    public void onPersonClick(final SimpleWorkmate workmate) {
        if (mode == 4) {
            String sureShareLable = workmate.getName();
            // Long names are cut to fit the confirm dialog. For example, a 12-character name
            // becomes its first 10 characters plus "...".
            if (sureShareLable.length() > 10) {
                sureShareLable = sureShareLable.substring(0, 10) + "...";
            }
            PopupWindows.showPopWindow(getActivity(), getString(R.string.sure_share_content), sureShareLable, new String[]{getString(R.string.cancel), getString(R.string.sure)}, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 1 is the confirm label, matching the order of the button labels;
                    // cancel does nothing.
                    if (position == 1) {
                        ChatActivity.start(getActivity(), workmate.getUserId(), workmate.getName(), workmate.getIcon(),1
                        ,fileListPic);
                        ActivityManagers.finishShareActivity();
                    }
                }
            });
        } else {
            if (mode == 3) {
                EditEmployeeInfoActivity.start(getActivity(), workmate.getUserId(), workmate.getId(), workmate.getCompanyId(), workmate.getType());
            } else {
                ContactsInfoActivity.invoke(getActivity(), workmate.getUserId(), workmate.getName(), workmate.getIcon());
            }
        }
    }


    @Override
    public void onOrgClick(SimpleOrg org) {
        // The parent adds a deeper level for the tapped organisation, using its id and name.
        mParent.addChildFragment(org.getId(),org.getName());
    }

    @Override
    public void showOrgPersonDataList(OrgVo obj) {
        mAdapter.setData(obj);
    }

    @Override
    public void showLoading(String show) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, show);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    /**
     * Only redraws the loaded rows; nothing is requested from the presenter again.
     */
    public void onAvatarDelete() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getName() {
        return getString(R.string.dept_level);
    }
}
