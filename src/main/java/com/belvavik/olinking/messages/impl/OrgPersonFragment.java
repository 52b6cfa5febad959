/*
 * Fragment that lists an organisation's units and workmates in a RecyclerView and routes taps to
 * the host activity. onViewCreated builds the OrgAdapter, registers this fragment for both
 * item-click callbacks and attaches the adapter to the list. onActivityCreated then casts the host
 * to WorkmateActivity and attaches the adapter again. Data arrives through setData with an OrgVo.
 * Tapping a unit asks the host to add another fragment for it, and tapping a workmate opens the
 * contact screen.
 */
package com.belvavik.olinking.messages.impl;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.messages.adapter.OrgAdapter;
import com.belvavik.olinking.messages.iview.IContactEmployeeView;
import com.belvavik.olinking.utils.IntentUtils;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrgPersonFragment
    extends AbstractBaseFragment
    implements OrgAdapter.OnOrgItemClickListener,
               OrgAdapter.OnWorkmateItemClickListener,
               IContactEmployeeView {

  @BindView(R.id.rv_org_person)
  EmptyRecyclerView mRecyclerView;
  @BindView(R.id.layout_empty_view)
  View mEmptyView;
  private OrgAdapter mAdapter;
  /**
   * Set in onActivityCreated; the host must be a WorkmateActivity, otherwise the cast there throws
   * ClassCastException.
   */
  private WorkmateActivity mActivity;
  private List<SimpleWorkmate> mList = new ArrayList<>();

  public OrgPersonFragment() {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mAdapter = new OrgAdapter();
    mAdapter.setClickOnOrgItemListener(this);
    mAdapter.setClickOnWorkmateItemListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.setAdapter(mAdapter);
    // The decoration is given the mList reference itself, so it reads whatever that list holds.
    mRecyclerView.addItemDecoration(new SuspensionDecoration(getContext(), mList));
    mRecyclerView.setOffset(1);
    mRecyclerView.setEmptyView(mEmptyView);
  }

  @Override
  protected int setLayoutResourceId() {
    return R.layout.fragment_org_person;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onViewCreated, so the layout manager is rebuilt here with the host activity as
    // its context.
    mActivity = (WorkmateActivity) getActivity();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Passes the org's id and name to the host's addFragment; the cast again requires a
   * WorkmateActivity host.
   */
  @Override
  public void clickOnOrgItem(SimpleOrg item) {
    ((WorkmateActivity) getActivity()).addFragment(item.getId(), item.getName());
  }

  @Override
  public void clickOnWorkmateItem(SimpleWorkmate item) {
    Bundle bundle = new Bundle();
    // The workmate id travels under the "empId" key in the bundle handed to IntentUtils for
    // ContactInfoActivity.
    bundle.putString("empId", item.getId());
    IntentUtils.startActivity(getActivity(), ContactInfoActivity.class, bundle);
  }

  public void setData(OrgVo vo) {
    // Before onViewCreated the adapter does not exist yet, so data passed that early is dropped,
    // not queued.
    if (mAdapter != null) {
      mAdapter.setData(vo);
    }
  }

  @Override
  public void showEmployeeList(List<SimpleUerInfo> list) {

  }
}
