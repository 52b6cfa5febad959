/*
 * Shows one level below the top of an organisation and person tree as a paged list, for multi- or
 * single-selection. onViewCreated reads its settings from the arguments, builds a
 * PersonSelectorAdapter and asks SelectPersionAndOrgPresenter for page 1. The presenter answers
 * through the ISelectPersionAndOrgView callbacks showLoading, showOrgPersonDataList,
 * showFailureMsg and dismissLoading. Department clicks go up to the parent
 * PersonSelectorTopLevelFragment, which opens a deeper level. Person clicks either update the
 * selected count or end a single selection. The fragment tag is the org id the parent used when
 * adding this level; it keys the list request and the check-all flag kept in the static
 * PersonSelectorActivity.mSelectOrgIdMad.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PersionAndOrgBean;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description:实现多级菜单的第二级菜单，包括第二级及以下所有级别的菜单 </p>
 */

public class PersonSelectorChildLevelFragment extends AbstractBaseFragment implements
        PersonSelectorAdapter.OnOrgPersonClickListener, ISelectPersionAndOrgView {
    @BindView(R.id.rv_org_person_level)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mk_loader)
    MKLoader mkLoader;
    /**
     * Cast from getParentFragment in onViewCreated, so this level must be added as a child of
     * PersonSelectorTopLevelFragment or the cast throws.
     */
    private PersonSelectorTopLevelFragment mParent;
    public PersonSelectorAdapter mAdapter;
    private int mode;
    private boolean isSingleElection;

    private int selectType;
    private int isEmpOrOrgSelector;
    private String orgId = "";
    private SelectPersionAndOrgPresenter mPresenter;//逻辑层
    /**
     * Page for the next load-more request. The first request always asks for page 1, and each list
     * shown adds one, so after page 1 arrives the next load-more asks for page 2, then 3.
     */
    private int currentPage = 1;//第几页


    /**
     * Per-instance map whose only entry is this level's own adapter under its tag. It is not the
     * static PersonSelectorActivity map of the same name, which holds check-all flags.
     */
    private Map<String, PersonSelectorAdapter> mSelectOrgIdMad = new HashMap<>();//按标签保存的适配器

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null; the parent fills every key read here, though org_id may
        // be null.
        mode = getArguments().getInt("model_key", 0);
        selectType = getArguments().getInt("selectType", 0);
        isEmpOrOrgSelector = getArguments().getInt("IS_EMP_OR_ORG_SELECTIOR", 0);
        isSingleElection = getArguments().getBoolean("isSingleSelection", false);
        orgId = getArguments().getString("org_id");
        mParent = (PersonSelectorTopLevelFragment) getParentFragment();
        mAdapter = new PersonSelectorAdapter(getActivity(), mode);
        mAdapter.setIsSingleElection(isSingleElection);
        mAdapter.setIsEmpOrOrgSelector(isEmpOrOrgSelector);
        // getTag() is the org id that PersonSelectorTopLevelFragment.addChildFragment passed as
        // the fragment tag.
        mSelectOrgIdMad.put(getTag(), mAdapter);
        mAdapter.setOnOrgPersonClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(mActivity.getDrawable(R.drawable.inset_recyclerview_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        //单选禁止全选操作
        if (!isSingleElection) {
            // Check-all state is restored only in multi-selection, from the flag
            // onCheckAllItemClick stored under this tag, so a recreated level keeps its tick.
            // Without an entry it starts unchecked.
            if (PersonSelectorActivity.mSelectOrgIdMad != null && PersonSelectorActivity.mSelectOrgIdMad.get(getTag()) != null) {
                mAdapter.setIsChoiceAll(PersonSelectorActivity.mSelectOrgIdMad.get(getTag()));
            } else {
                mAdapter.setIsChoiceAll(false);
            }
        }
        mPresenter = new SelectPersionAndOrgPresenter(this);
        // The first page uses isLoadMore false, so a null result shows the empty view instead of
        // the list.
        mPresenter.getEmpAndOrgList(getTag(), 1, selectType, false, orgId);
        //初始化SmartRefreshLayout样式
        mRefreshLayout.setEnablePureScrollMode(false);
        // Pull-to-refresh is off; only load-more at the bottom is used.
        mRefreshLayout.setEnableRefresh(false);
        //设置加载更多刷新监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 200 ms delay, the next page is fetched only when isEmpOrOrgSelector is
                // 0. Otherwise dismissLoading just ends the load-more state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isEmpOrOrgSelector == 0) {
                            mPresenter.getEmpAndOrgList(getTag(), currentPage, selectType, true, orgId);
                        } else {
                            dismissLoading();
                        }
                    }
                }, 200);
            }
        });
    }


    @Override
    public void showLoading(String msgId) {
        mkLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Discription:用户选完组织或者人员点击选择返回时更新选中组织信息
     */
    public void updateAdapter(boolean hidden) {
        // The hidden flag is ignored. The null check covers a call made before onViewCreated
        // created the adapter.
        if (mAdapter != null) {
            mAdapter.upDateData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The parent hides and shows levels with fragment transactions, so each switch refreshes
        // the rows to match selections made on other levels.
        updateAdapter(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A list still on its way is dropped with this level; onViewCreated asks again.
        if (mPresenter != null) {
            mPresenter.unsubscrible();
        }
    }

    public void onAvatarDelete() {
        // Redraws every row; mAdapter must already exist.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected String getName() {
        return getString(R.string.dept_level);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_org_person_level_of_inner;
    }


    @Override
    public void onPersonClick(PersionAndOrgBean.EmpListBean bean) {
        // The bean is not read. Single selection fetches the result from the activity at once,
        // while multi-selection only refreshes the count; onCheckAllItemClick relies on this by
        // passing null.
        if (isSingleElection) {
            mParent.onSingleSelectClick();
        } else {
            mParent.onSelectPersionCount();
        }
    }

    @Override
    public void onOrgClick(PersionAndOrgBean.DepListBean bean) {
        // The department id becomes the tag of the level the parent adds or reshows.
        mParent.addChildFragment(bean.getId(), bean.getName());
    }

    @Override
    public void onCheckAllItemClick(boolean isChecked) {
        // Stored under this tag so onViewCreated restores it when the level is rebuilt. It then
        // goes through onPersonClick(null) to refresh the count or the single result.
        PersonSelectorActivity.mSelectOrgIdMad.put(getTag(), isChecked);
        onPersonClick(null);
    }

    @Override
    public void onSelectOrg() {
        // Picking an org in single-selection mode with isEmpOrOrgSelector 0 closes the activity;
        // every other case updates the count.
        if (isSingleElection && this.isEmpOrOrgSelector == 0) {
            mActivity.finish();
        } else {
            mParent.onSelectPersionCount();
        }
    }

    public void setSelectAll() {
    }

    public void cancelSelectAll() {
    }


    /**
     * 显示数据
     *
     * @param orgDataListBean
     */
    @Override
    public void showOrgPersonDataList(PersionAndOrgBean orgDataListBean, boolean isLoadMore) {

        // The department name goes to the parent, which uses it only while the index bar holds
        // just the root entry.
        if (orgDataListBean!=null&&orgDataListBean.getDeptName()!=null) {
            mParent.upDateCompanyName(orgDataListBean.getDeptName());
        }
        // A null first page shows the empty view and leaves currentPage alone. A non-null first
        // page, or any load-more result, shows the list, advances currentPage and hands the bean
        // to the adapter.
        if (!isLoadMore) {
            if (orgDataListBean == null) {
                mRefreshLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                currentPage++;
                //设置数据
                mAdapter.setData(orgDataListBean);
            }

        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            currentPage++;
            //设置数据
            mAdapter.setData(orgDataListBean);
        }
    }

    @Override
    public void showFailureMsg() {
        // Rows already loaded stay shown when a later page fails.
        if (mAdapter.getItemCount() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissLoading() {
        // Hides the loader and ends both refresh animations. It clears no-more-data, so the next
        // scroll to the bottom can trigger load-more again.
        mkLoader.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();

    }


}
