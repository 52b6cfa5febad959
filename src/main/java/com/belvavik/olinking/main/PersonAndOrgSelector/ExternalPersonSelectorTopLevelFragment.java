/*
 * Drives drill-down through an organization tree for the person selector, with one child fragment
 * per level. addChildFragment pushes each level onto the child back stack as an
 * ExternalSelectorChildLevelFragment tagged with its organization id. Meanwhile IndexAdapter keeps
 * a horizontal breadcrumb of the same levels. Tapping a breadcrumb pops levels until that one is
 * on top, and popChildFragment pops a single level. mCurrentFragment and mCurrentPidId track the
 * visible level, and counting and single-selection events are forwarded to the hosting
 * PersonSelectorActivity.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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

public class ExternalPersonSelectorTopLevelFragment extends AbstractBaseFragment {

    @BindView(R.id.rv_index)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_child_fragment)
    FrameLayout mLayoutChild;
    private IndexAdapter mAdapter;
    private FragmentManager mFragmentManager;
    /**
     * The child fragment currently shown; reassigned on every push and pop.
     */
    private ExternalSelectorChildLevelFragment mCurrentFragment;

    private int isEmpOrOrgSelector;
    private String mCompanyName;
    private String mCompanyId;
    /**
     * Tag of the top level, which is also its organization id; used to find the fragment to
     * refresh.
     */
    private String mCurrentPidId;
    private int mode;
    private boolean isSingleElection;
    private int selectType;
    private ArrayList<File> fileListPic;
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_persion_selector_top_level;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These argument values are copied unchanged into each new child fragment's arguments.
        mode = getArguments().getInt("model_key");
        isEmpOrOrgSelector = getArguments().getInt("IS_EMP_OR_ORG_SELECTIOR");
        selectType = getArguments().getInt("selectType", 0);
        isSingleElection = getArguments().getBoolean("isSingleSelection", false);
        // The file list is read only in mode 4; in any other mode it stays null and children
        // receive null.
        if (mode == 4){
            fileListPic = (ArrayList)getArguments().getSerializable("filesList");
        }
        mCompanyName = GlobalInfoOA.getInstance().getTempCompanyName();
        mCompanyId = GlobalInfoOA.getInstance().getTempCompanyId();
        // The root level uses the temporary company id from GlobalInfoOA as both its id and its
        // fragment tag.
        mCurrentPidId = GlobalInfoOA.getInstance().getTempCompanyId();


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mAdapter = new IndexAdapter(getActivity(),mCompanyId,mCompanyName);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnIndexItemClickListener(new IndexAdapter.OnIndexItemClickListener() {
            @Override
            public void onIndexItemClick(int popCount, String index) {
                // Each pop also drops the last breadcrumb entry, so after popCount pops the
                // breadcrumb's last index names the tapped level.
                while (popCount > 0) {
                    popChildFragment();
                    popCount -= 1;
                }
                if (mFragmentManager == null) {
                    mFragmentManager = getChildFragmentManager();
                }
                mCurrentPidId = mAdapter.getLastIndex();
                // The tapped level was only hidden when deeper levels were pushed, so it is still
                // found under its tag and can be refreshed.
                ExternalSelectorChildLevelFragment fragments =
                        (ExternalSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(mAdapter.getLastIndex());   // -- 确保回调给对应的fragment
                fragments.updateAdapter();

            }
        });
        // The root id equals mCompanyId, so no breadcrumb entry is added for it; the root name
        // reached IndexAdapter through its constructor.
        addChildFragment(mCompanyId,mCompanyName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void addChildFragment(final String pidId,final String orgName){
        mCurrentPidId = pidId;
        if (pidId == null){
            ToastUtils.showToast(getActivity(),"加载失败");
            return;
        }
        // mCompanyId must be non-null because equals is called on it; only levels below the root
        // extend the breadcrumb.
        if (!mCompanyId.equals(pidId)){
            mAdapter.addData(pidId,orgName);
        }

        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        // A level already in the manager under this id is shown again rather than re-created.
        ExternalSelectorChildLevelFragment fragment = (ExternalSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(pidId);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new ExternalSelectorChildLevelFragment();
            Bundle args= new Bundle();
            args.putInt("model_key", mode);
            args.putInt("IS_EMP_OR_ORG_SELECTIOR", isEmpOrOrgSelector);
            args.putInt("selectType", selectType);
            args.putInt("IS_EMP_OR_ORG_SELECTIOR", isEmpOrOrgSelector);
            args.putBoolean("isSingleSelection", isSingleElection);
            args.putSerializable("filesList", fileListPic);
            fragment.setArguments(args);
            // The new child is added with its id as the tag, so later lookups by id find it.
            transaction.add(R.id.layout_child_fragment, fragment, pidId);
            transaction.addToBackStack(pidId);
        } else {
            transaction.show(fragment);
        }
        // Hiding the previous level keeps only the new one visible; the old one stays in the
        // manager, so popping the back stack reveals it again.
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A second addToBackStack call only renames the entry, so each push records one back stack
        // entry, which isTop and popChildFragment count on.
        transaction.addToBackStack(null).commit();
        mCurrentFragment = fragment;
        // Scrolls the breadcrumb to its last entry, the level just opened.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }
    /**
     * A count of 1 means only the root level is on the back stack.
     */
    public boolean isTop(){
        int count = getChildFragmentManager().getBackStackEntryCount();
        if (count == 1){
            return true;
        }else {
            return false;
        }
    }
    public boolean popChildFragment(){
        // Never pops the root level and returns false there instead.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {    // -- 如果只有一层的话 getBackStackEntryCount == 1
            getChildFragmentManager().popBackStack();
            mAdapter.removeData();
            // popBackStack runs asynchronously, but the previous level's fragment is still in the
            // manager under its tag, so it can be looked up at once.
            mCurrentPidId = mAdapter.getLastIndex();
            mCurrentFragment = (ExternalSelectorChildLevelFragment) getChildFragmentManager().findFragmentByTag(mCurrentPidId);
            return true;
        }
        return false;
    }

    public void onAvatarDelete(){
        // Requires a pushed level, since mCurrentFragment is null before the first push.
        mCurrentFragment.onAvatarDelete();
    }

    public void updateAdapter(){
        // mFragmentManager is set by the first addChildFragment call in onViewCreated, so this
        // must not run before then.
        ExternalSelectorChildLevelFragment fragments =
                (ExternalSelectorChildLevelFragment) mFragmentManager.findFragmentByTag(mCurrentPidId);   // -- 确保回调给对应的fragment
        if (fragments !=null){
            fragments.updateAdapter();
        }
    }

    public void onSelectPersionCount(){
        // getActivity returns null while detached, and the host must be a PersonSelectorActivity
        // or the cast throws.
        PersonSelectorActivity activity = (PersonSelectorActivity)getActivity();
        if (activity!=null) {
            activity.onSelectPersionCount();
        }
    }

    public void onSingleSelectClick() {
        PersonSelectorActivity activity = (PersonSelectorActivity)getActivity();
        if (activity!=null) {
            activity.getSelectResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the top level each time this fragment is hidden or shown again.
        updateAdapter();
    }
}
