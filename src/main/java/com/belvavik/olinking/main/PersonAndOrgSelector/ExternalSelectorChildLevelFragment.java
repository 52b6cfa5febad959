/*
 * Shows one department level of the external person selector as a list of staff and
 * sub-departments, fetched page by page through SelectPersionAndOrgPresenter. onViewCreated reads
 * the arguments, builds a PersonSelectorAdapter, restores the select-all flag kept per fragment
 * tag in PersonSelectorActivity.mSelectOrgIdMad, and asks for the first page. Results come back
 * through showOrgPersonDataList or showFailureMsg. Adapter clicks go up to the parent
 * ExternalPersonSelectorTopLevelFragment, which opens deeper levels and counts selections. The
 * parent fragment must be of that type, since getParentFragment is cast to it.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
 * 外部人员选择器的部门层级
 */

public class ExternalSelectorChildLevelFragment extends AbstractBaseFragment
    implements PersonSelectorAdapter.OnOrgPersonClickListener, ISelectPersionAndOrgView {
  private int selectType;
  @BindView(R.id.rv_org_person_level)
  RecyclerView mRecyclerView;
  private int mode;
  public PersonSelectorAdapter mAdapter;
  private SelectPersionAndOrgPresenter mPresenter;
  @BindView(R.id.rl_no_data)
  RelativeLayout rlNoData;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.mk_loader)
  MKLoader mkLoader;
  /**
   * Next page to request. It starts at 1 and goes up by one on each result that is shown, so after
   * the first page arrives it is 2.
   */
  private int currentPage = 1;
  private ExternalPersonSelectorTopLevelFragment mParent;
  private boolean isSingleElection;
  private int isEmpOrOrgSelector;
  private Map<String, PersonSelectorAdapter> mSelectOrgIdMad = new HashMap<>();

  @Override
  protected int setLayoutResourceId() {
    return R.layout.fragment_org_person_level_of_outer;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Missing arguments fall back to 0 or false, but the arguments bundle itself is dereferenced
    // directly, so it must be set.
    mode = getArguments().getInt("model_key", 0);
    selectType = getArguments().getInt("selectType", 0);
    isEmpOrOrgSelector = getArguments().getInt("IS_EMP_OR_ORG_SELECTIOR", 0);
    isSingleElection = getArguments().getBoolean("isSingleSelection",
        false);
    mParent = (ExternalPersonSelectorTopLevelFragment) getParentFragment();
    mAdapter = new PersonSelectorAdapter(getActivity(), mode);
    mAdapter.setIsSingleElection(isSingleElection);
    mAdapter.setIsEmpOrOrgSelector(isEmpOrOrgSelector);
    mSelectOrgIdMad.put(getTag(), mAdapter);

    mAdapter.setOnOrgPersonClickListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    Drawable drawable = getResources().getDrawable(R.drawable.inset_recyclerview_divider);
    dividerItemDecoration.setDrawable(drawable);
    mRecyclerView.addItemDecoration(dividerItemDecoration);
    mRecyclerView.setAdapter(mAdapter);
    // The list starts hidden behind the no-data view until the first result arrives.
    mRefreshLayout.setVisibility(View.GONE);
    rlNoData.setVisibility(View.VISIBLE);
    // The select-all state only matters in multi-select mode. It is looked up by this fragment's
    // tag, so a level recreated with the same tag gets back its earlier choice. It falls back to
    // false when the shared map is null or has no entry.
    if (!isSingleElection) {
      if (PersonSelectorActivity.mSelectOrgIdMad != null &&
          PersonSelectorActivity.mSelectOrgIdMad.get(getTag()) != null) {
        mAdapter.setIsChoiceAll(PersonSelectorActivity.mSelectOrgIdMad.get(getTag()));
      } else {
        mAdapter.setIsChoiceAll(false);
      }
    }
    mPresenter = new SelectPersionAndOrgPresenter(this);
    dismissLoading();
    mRefreshLayout.setEnablePureScrollMode(false);
    // Pull-to-refresh is off, so only load-more at the bottom of the list triggers further
    // requests.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refresh) {
        refresh.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            // After the 200 ms delay, further pages are fetched only when isEmpOrOrgSelector is 0.
            // Otherwise the load-more spinner is simply stopped.
            if (isEmpOrOrgSelector == 0) {
              mPresenter.getEmpAndOrgList(getTag(), currentPage, selectType, true, "");
            } else {
              dismissLoading();
            }
          }
        }, 200);
      }
    });
    // The first request passes isLoadMore as false, so a null result shows the no-data view
    // instead of the list.
    mPresenter.getEmpAndOrgList(getTag(), currentPage, selectType, false, "");
  }

  @Override
  public void showLoading(String msg) {
    mkLoader.setVisibility(View.VISIBLE);
  }

  @Override
  protected String getName() {
    return getString(R.string.dept_level);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Rebinding rows when the level is shown again lets choices made on other levels show up here.
    updateAdapter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A list still on its way is dropped with this level; onViewCreated asks again.
    if (mPresenter != null) {
      mPresenter.unsubscrible();
    }
  }

  public void updateAdapter() {
    if (mAdapter != null) {
      mAdapter.upDateData();
    }
  }

  @Override
  public void onPersonClick(PersionAndOrgBean.EmpListBean personBean) {
    if (isSingleElection) {//单选
      // In single-select mode the parent handles the pick as final; in multi-select mode it only
      // recounts the selection.
      mParent.onSingleSelectClick();
    } else {
      mParent.onSelectPersionCount();
    }
  }

  @Override
  public void onOrgClick(PersionAndOrgBean.DepListBean depListBean) {
    // Opening a department hands its id and name to the parent, which adds a deeper level for it.
    mParent.addChildFragment(depListBean.getId(), depListBean.getName());
  }

  public void setSelectAll() {
  }

  public void cancelSelectAll() {
  }

  @Override
  public void onCheckAllItemClick(boolean isChoiceAll) {
    // Stores the select-all state under this tag so onViewCreated can restore it. It then reuses
    // onPersonClick with null, which ignores its argument, to update the parent's count.
    PersonSelectorActivity.mSelectOrgIdMad.put(getTag(), isChoiceAll);
    onPersonClick(null);
  }

  @Override
  public void onSelectOrg() {
    // In single-select mode with isEmpOrOrgSelector 0, choosing a department ends the whole
    // activity. Otherwise the parent recounts.
    if (isSingleElection && isEmpOrOrgSelector == 0) {
      getActivity().finish();
    } else {
      mParent.onSelectPersionCount();
    }
  }

  @Override
  public void showOrgPersonDataList(PersionAndOrgBean bean, boolean isLoadMore) {
    // Only an initial load with a null bean counts as empty. Any load-more result, or any non-null
    // bean, shows the list and advances the page, for example from 2 to 3 after the second page.
    if (!isLoadMore && bean == null) {
      mRefreshLayout.setVisibility(View.GONE);
      rlNoData.setVisibility(View.VISIBLE);
    } else {
      mRefreshLayout.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.VISIBLE);
      rlNoData.setVisibility(View.GONE);
      currentPage++;
      mAdapter.setData(bean);
    }
  }

  @Override
  public void showFailureMsg() {
    // On failure the list itself is hidden, not the refresh layout; rows already loaded stay.
    if (mAdapter.getItemCount() == 0) {
      rlNoData.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void dismissLoading() {
    mkLoader.setVisibility(View.GONE);
    mRefreshLayout.finishRefresh();
    // Resetting no-more-data keeps load-more active for the next scroll to the bottom.
    mRefreshLayout.setNoMoreData(false);
    mRefreshLayout.finishLoadMore();
  }

  public void onAvatarDelete() {
    mAdapter.notifyDataSetChanged();
  }
}
