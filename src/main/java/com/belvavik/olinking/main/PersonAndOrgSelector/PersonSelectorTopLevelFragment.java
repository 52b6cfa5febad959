/*
 * Hosts the drill-down through the organisation tree: a horizontal index bar of visited levels
 * above a container of PersonSelectorChildLevelFragment levels. Each level sits in the child
 * fragment manager under its org id as tag. addChildFragment adds or reshows a level, hides the
 * current one and commits one back-stack entry. popChildFragment pops one entry and trims the
 * index bar, and an index click pops back towards the clicked entry. Child levels call back into
 * addChildFragment, upDateCompanyName, onSelectPersionCount and onSingleSelectClick, and the last
 * two forward to PersonSelectorActivity. mCurrentPidId and mCurrentFragment follow the level on
 * top and are expected to match the index bar's last entry.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.messages.adapter.IndexAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>Title:PersonSelectorTopLevelFragment </p>
 * <p>Description:显示包括顶级结构在内的多级结构 </p>
 */

public class PersonSelectorTopLevelFragment extends AbstractBaseFragment {
    @BindView(R.id.layout_child_fragment)
    FrameLayout mLayoutChild;
    @BindView(R.id.rv_index)
    RecyclerView mRecyclerView;
    private IndexAdapter mAdapter;
    private String mCompanyName;
    private String mCompanyId;
    private FragmentManager mFragmentManager;
    private PersonSelectorChildLevelFragment mCurrentFragment;
    //当前的定位ID
    private String mCurrentPidId;
    private int mode;
    private boolean isSingleElection;
    private int selectType;
    private int isEmpOrOrgSelector;
    private String orgId;
    /**
     * Read from the arguments only when mode is 4, and passed on to every child level.
     */
    private ArrayList<File> fileListPic;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_persion_selector_top_level;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mode = getArguments().getInt("model_key");
        isEmpOrOrgSelector = getArguments().getInt("IS_EMP_OR_ORG_SELECTIOR");
        selectType = getArguments().getInt("selectType", 0);
        isSingleElection = getArguments().getBoolean("isSingleSelection", false);
        orgId = getArguments().getString("org_id");
        if (mode == 4) {
            fileListPic = (ArrayList<File>) getArguments().getSerializable("filesList");
        }
        mCompanyName = GlobalInfoOA.getInstance().getCompanySimpleName();
        mCompanyId = GlobalInfoOA.getInstance().getCompanyId();
        // A non-empty org_id replaces the company as the root. Its name starts empty until a child
        // reports a department name through upDateCompanyName.
        if (!TextUtils.isEmpty(orgId)) {
            mCompanyId = orgId;
            mCompanyName = "";
        }
        // Overwritten with mCompanyId by the addChildFragment call at the end of this method.
        mCurrentPidId = GlobalInfoOA.getInstance().getCompanyId();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mAdapter = new IndexAdapter(getActivity(), mCompanyId, mCompanyName);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnIndexItemClickListener(new IndexAdapter.OnIndexItemClickListener() {
            @Override
            public void onIndexItemClick(int position, String tag) {
                //返回到点击的索引
                while (position > 0) {
                    popChildFragment();
                    position--;
                }
                //更换索引对应的Fragment
                if (mFragmentManager == null) {
                    mFragmentManager = getChildFragmentManager();
                }
                // After the pops, the index bar's last entry names the level now on top, which is
                // refreshed if its fragment is found.
                mCurrentPidId = mAdapter.getLastIndex();

                PersonSelectorChildLevelFragment topLevelFragment = (PersonSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(mCurrentPidId);
                if (topLevelFragment != null) {
                    topLevelFragment.updateAdapter(false);
                }
            }
        });
        addChildFragment(mCompanyId, mCompanyName);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载子级 Fragment
     *
     * @param pId
     * @param name
     */
    public void addChildFragment(String pId, String name) {
        mCurrentPidId = pId;
        // A null id shows a toast and stops, with no level added.
        if (pId == null) {
            ToastUtils.showToast(getActivity(), "加载失败");
            return;
        }
        //索引栏添加数据
        if (!mCompanyId.equals(pId)) {
            mAdapter.addData(pId, name);
        }
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        //查找是否存在
        PersonSelectorChildLevelFragment topLevelFragment = (PersonSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(pId);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //如果当前不存在则创建
        if (topLevelFragment == null) {
            topLevelFragment = new PersonSelectorChildLevelFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("model_key", mode);
            bundle.putInt("IS_EMP_OR_ORG_SELECTIOR", isEmpOrOrgSelector);
            bundle.putInt("selectType", selectType);
            bundle.putBoolean("isSingleSelection", isSingleElection);
            // Every level gets the same root org_id; the level's own id reaches it as the fragment
            // tag pId.
            bundle.putString("org_id", orgId);
            bundle.putSerializable("filesList", fileListPic);
            topLevelFragment.setArguments(bundle);
            transaction.add(R.id.layout_child_fragment, topLevelFragment, pId);
            //放入栈中
            transaction.addToBackStack(pId);
        } else {
            transaction.show(topLevelFragment);
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // Each call commits a single back-stack entry, so popping it undoes both the add or show
        // of this level and the hide of the previous one.
        transaction.addToBackStack(null)
                .commit();

        // The first call, from onViewCreated, sets this, and onAvatarDelete depends on it.
        mCurrentFragment = topLevelFragment;

        //滚动到索引的最后一个位置
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }

    }

    public void upDateCompanyName(String name) {
        // Only the root label is replaced, so department names reported by deeper levels never
        // overwrite it.
        if (mAdapter.getItemCount() == 1) {
            mAdapter.setCompanyName(name);

        }


    }


    public boolean isTop() {
        // True when only the root level's transaction is on the back stack.
        return getChildFragmentManager().getBackStackEntryCount() == 1;
    }

    /**
     * 返回上一个ChildFragment
     *
     * @return
     */
    public boolean popChildFragment() {
        // The root level's entry is never popped. popBackStack runs asynchronously, but the index
        // bar, mCurrentPidId and mCurrentFragment (the level now on top) are updated at once.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager()
                    .popBackStack();
            mAdapter.removeData();
            mCurrentPidId = mAdapter.getLastIndex();
            mCurrentFragment = (PersonSelectorChildLevelFragment) getChildFragmentManager().findFragmentByTag(mCurrentPidId);
            return true;
        }
        return false;
    }

    /**
     * Discription :头像删除
     *
     *
     */
    public void onAvatarDelete() {
        // mCurrentFragment is set by the first addChildFragment, so this must run after
        // onViewCreated.
        mCurrentFragment.onAvatarDelete();
    }


    /**
     * Discription: 用户选完组织或者人员点击选择返回时更新选中组织信息
     *
     *
     */
    public void updateAdapter(boolean hidden) {
        // mFragmentManager is set in addChildFragment, which onViewCreated always reaches, so this
        // relies on the view having been created.
        PersonSelectorChildLevelFragment topLevelFragment = (PersonSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(mCurrentPidId);
        if (topLevelFragment != null) {
            topLevelFragment.updateAdapter(hidden);
        }
    }

    public void onSelectPersionCount() {
        //当选择的人员发生变化时更新所选人员人数
        PersonSelectorActivity personSelectorActivity = (PersonSelectorActivity) getActivity();
        if (personSelectorActivity != null) {
            personSelectorActivity.onSelectPersionCount();
        }
    }

    public void onSingleSelectClick() {
        //单选时直接获取选择结果
        PersonSelectorActivity personSelectorActivity = (PersonSelectorActivity) getActivity();
        if (personSelectorActivity != null) {
            personSelectorActivity.getSelectResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes the level on top whenever the activity hides or shows this fragment.
        updateAdapter(hidden);
        super.onHiddenChanged(hidden);
    }

}
