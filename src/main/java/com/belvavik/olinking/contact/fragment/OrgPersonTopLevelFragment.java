/*
 * Drills down through department levels, with a horizontal breadcrumb (IndexAdapter) above a
 * container that holds one OrgPersonLevelFragment per level, tagged with the department id.
 * addChildFragment pushes a level, adding a breadcrumb entry for anything but the company root,
 * and hides the previous level. A breadcrumb click pops levels one by one through
 * popChildFragment, which never removes the root entry. The child back stack, the breadcrumb list
 * and mCurrentFragment must stay in step, since popChildFragment finds the new top level by the
 * breadcrumb's last tag.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.messages.adapter.IndexAdapter;

import java.io.File;
import java.util.ArrayList;

public class OrgPersonTopLevelFragment extends AbstractBaseFragment {

    @BindView(R.id.layout_child_fragment)
    FrameLayout mLayoutChild;
    @BindView(R.id.rv_index)
    RecyclerView mRecyclerView;
    private OrgPersonLevelFragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    private IndexAdapter mAdapter;

    private int mode;
    String companyId;
    String companyName;
    String empId;
    private ArrayList<File> fileListPic;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_org_top_level;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No default is given, so a missing "model_key" reads as 0.
        mode = getArguments().getInt("model_key");
        companyId = getArguments().getString("companyId");
        empId = getArguments().getString("empId");
        companyName = getArguments().getString("companyName");
        if (mode == 4){
            fileListPic = (ArrayList<File>) getArguments().getSerializable("filesList");
        }
        // Without a company id, all three values come from the global session info.
        if (TextUtils.isEmpty(companyId)) {
            companyName = GlobalInfoOA.getInstance().getCompanyName();
            empId = GlobalInfoOA.getInstance().getEmpId();
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with the company as its first breadcrumb entry, which is why
        // addChildFragment skips adding the company id again.
        mRecyclerView.setAdapter(mAdapter = new IndexAdapter(getActivity(), companyId, companyName));
        mAdapter.setOnIndexItemClickListener(new IndexAdapter.OnIndexItemClickListener() {
            @Override
            public void onIndexItemClick(int position, String clickDeptId) {
                // Calls popChildFragment `position` times; because it stops at the root entry, a
                // count larger than the stack depth cannot empty it.
                for (; position > 0; position--) {
                    popChildFragment();
                }
            }
        });
        // Pushes the company root as the first level.
        addChildFragment(companyId, companyName);
    }

    /**
     * 加载子Fragment
     */
    public void addChildFragment(String deptId, String deptName) {
        // Add data to recyclerView list.
        if (!companyId.equals(deptId)) {
            mAdapter.addData(deptId, deptName);
        }

        // The child manager is fetched once and reused for later pushes.
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        // A level already created for this dept id is shown again rather than rebuilt.
        OrgPersonLevelFragment fragment = (OrgPersonLevelFragment) mFragmentManager.findFragmentByTag(deptId);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new OrgPersonLevelFragment();
            Bundle args = new Bundle();
            // A new level receives the company, employee, mode and file list; the dept id reaches
            // it only as its tag and back stack name.
            args.putString("companyId", companyId);
            args.putString("empId", empId);
            args.putString("companyName", companyName);
            args.putInt("model_key", mode);
            args.putSerializable("filesList",fileListPic);
            fragment.setArguments(args);
            transaction.add(R.id.layout_child_fragment, fragment, deptId);
            transaction.addToBackStack(deptId);
        } else {
            transaction.show(fragment);
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // commit is asynchronous, while mCurrentFragment is switched right away so the next push
        // hides the right level.
        transaction.addToBackStack(null).commit();
        mCurrentFragment = fragment;

    }

    /**
     * True when only the root level's entry is on the child back stack.
     */
    public boolean isTop() {
       return getChildFragmentManager().getBackStackEntryCount() == 1;
    }

    public boolean popChildFragment() {
        // Never pops the root entry. popBackStack is asynchronous, while the breadcrumb entry and
        // mCurrentFragment (the level now on top) are updated right away.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            // The breadcrumb drops its last entry at once, matching the level being popped.
            mAdapter.removeData();
            mCurrentFragment = (OrgPersonLevelFragment) getChildFragmentManager().findFragmentByTag(mAdapter.getLastIndex());
            return true;
        }
        return false;
    }

    /**
     * Forwards to the level now on top so its rows are redrawn.
     */
    public void onAvatarDelete() {
        mCurrentFragment.onAvatarDelete();
    }


}
