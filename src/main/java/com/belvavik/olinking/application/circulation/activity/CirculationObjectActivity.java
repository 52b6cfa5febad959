/*
 * Shows the people a single circulation was passed to, loading them 20 per page from
 * CirculationListPresenter and appending further pages on pull-up. People picked in
 * PersonSelectorActivity are gathered in the shared PersonPicker, joined into an id string and
 * sent to the presenter; a successful add reloads page 1. Tapping a row either drops an unsaved
 * pick from PersonPicker or, after confirmation, asks the presenter to delete a saved recipient.
 * The add row is shown when the circulation allows adding or the viewer created it. The adapter is
 * told to show delete buttons only when the viewer is the creator.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.adapter.CirculationObjectAdapter;
import com.belvavik.olinking.application.circulation.persenter.CirculationListPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationObjectBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.CirculationObjectBeanVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

public class CirculationObjectActivity extends AbstractBaseActivity implements ICirculationListView<CirculationObjectBeanVo>, CirculationObjectAdapter.ICirculationItemOnClickListener, ICirculationListView.IAddOrDeleteCirculationObject {

    /**
     * Request code passed by start; onActivityResult treats results with this code as the end of
     * person selection.
     */
    public static final int REQUEST_CODE_SELECT_EMPLOYEE = 0x369;

    @BindView(R.id.title_start_flow_approval)
    TitleView titleView;

    @BindView(R.id.rv_circulation_object_list)
    RecyclerView recyclerView;

    @BindView(R.id.ll_add_person)
    LinearLayout llAddPerson;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private CirculationObjectAdapter mAdapter;
    /**
     * Display mode read from the intent. The adapter is built with it, and any non-zero value also
     * shows the picks already held in PersonPicker at startup.
     */
    private int adapterType;
    private Context context;
    private List<CirculationObjectBean> circulationObjectBeanList = new ArrayList<>();

    private boolean isAllowAddObject;
    /**
     * Employee ids of the current picks, rebuilt on each pick. After onActivityResult it holds
     * them joined by '_' with no trailing separator.
     */
    private StringBuffer partIds = new StringBuffer();

    private CirculationDetailBean circulationDetailBean = new CirculationDetailBean();
    private CirculationListPresenter mPresenter;
    /**
     * Last page number the server returned; load-more asks for the page after it.
     */
    private int currentPage = 1;

    /**
     * The bean must be non-null, because initData reads its allow-add flag, creator and id.
     */
    public static void start(Activity activity, int type, CirculationDetailBean circulationDetailBean) {
        Intent intent = new Intent(activity, CirculationObjectActivity.class);
        intent.putExtra("adapterType", type);
        intent.putExtra("CirculationDetailBean", circulationDetailBean);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_EMPLOYEE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_circulation_object);
    }

    @Override
    public void initData() {
        context = this;
        circulationDetailBean = (CirculationDetailBean) getIntent().getSerializableExtra("CirculationDetailBean");
        mPresenter = new CirculationListPresenter(this);
        mPresenter.setAddOrDeleteCirculationListener(this);
        adapterType = getIntent().getIntExtra("adapterType", 0);
        // A value of 1 lets any viewer add recipients. Otherwise only the creator, compared with
        // the logged-in employee id, sees the add row.
        isAllowAddObject = circulationDetailBean.getAllowAddObject() == 1 ? true : false;
        if (!isAllowAddObject && !circulationDetailBean.getCreateUser().equals(GlobalInfoOA.getInstance().getEmpId())) {
            llAddPerson.setVisibility(View.GONE);
        } else {
            llAddPerson.setVisibility(View.VISIBLE);
        }
        titleView.setRightTextVisibility(View.INVISIBLE);
        titleView.setRightImageButtonVisibility(View.INVISIBLE);
        // Before the selector opens, the picker singleton is cleared and the temporary company is
        // set to the user's own company, so selection starts empty in that company.
        llAddPerson.setOnClickListener(v -> {
            PersonPicker.getInstance().clearData();
            GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
            GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());
            PersonSelectorActivity.start(this, 0, 0, false, 0, false, "");
            addActionEvent("添加传阅人", 4);
        });
        mAdapter = new CirculationObjectAdapter(context, adapterType);
        mAdapter.isShowDeleteBtn(circulationDetailBean.getCreateUser().equals(GlobalInfoOA.getInstance().getEmpId()));
        mAdapter.setCirculationItemOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // With a non-zero type the existing picks are shown first. If there are none, the method
        // returns here, so no first page is requested and the refresh layout is not configured.
        if (adapterType != 0) {
            List<PickBean> dataPickBean = PersonPicker.getInstance().getPickedList();
            if (dataPickBean == null || dataPickBean.size() <= 0) {
                return;
            }
            partIds.setLength(0);
            for (PickBean pickBean : dataPickBean) {
                partIds.append(pickBean.getEmpId()).append(',');
            }
            mAdapter.setDataPickBean(dataPickBean);
        }
        tvNoData.setVisibility(View.GONE);
        getData();
        // Pull-down refresh is off, and only load-more is used. Load-more waits 100 ms and then
        // requests currentPage + 1 with isLoadMore true; for example, it asks for page 3 once page
        // 2 has loaded.
        mRefreshLayout.setEnablePureScrollMode(false);
        MaterialHeader header = new MaterialHeader(context);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getCirculationObject(circulationDetailBean.getId(), currentPage + 1, 20, true);
                    }
                }, 100);
            }
        });
    }

    private void getData() {
        mPresenter.getCirculationObject(circulationDetailBean.getId(), currentPage, 20, false);
    }

    @OnClick(R.id.ll_add_person)
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the selector discards any picks so they do not reappear later.
        if (requestCode == REQUEST_CODE_SELECT_EMPLOYEE && resultCode == Activity.RESULT_CANCELED) {
            PersonPicker.getInstance().clearData();
        }
        // Each pick adds its id plus '_', and the trailing '_' is cut: ids a and b give "a_b_" and
        // then "a_b". The picks are shown, sent in one add call and then cleared from
        // PersonPicker. With no picks and an empty list, the no-data text appears.
        if (requestCode == REQUEST_CODE_SELECT_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            List<PickBean> dataPickBean = PersonPicker.getInstance().getPickedList();
            if (dataPickBean != null && dataPickBean.size() > 0) {
                partIds.setLength(0);
                for (PickBean pickBean : dataPickBean) {
                    partIds.append(pickBean.getEmpId()).append('_');
                    String name = pickBean.getName();
                    CirculationObjectBean objectBean = new CirculationObjectBean();
                    objectBean.setPassReadUser(pickBean.getName());
                    circulationObjectBeanList.add(objectBean);
                }
                String ids = partIds.toString();
                if (ids.lastIndexOf('_') != -1) {
                    partIds.setLength(0);
                    ids = ids.substring(0, ids.lastIndexOf('_'));
                    partIds.append(ids);
                }
                mAdapter.setDataPickBean(dataPickBean);
                mPresenter.addCirculationObject(circulationDetailBean.getId(), partIds.toString());
                PersonPicker.getInstance().clearData();
            } else if (mAdapter != null && mAdapter.getItemCount() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemCirculationClick(Object circulationObjectBean) {
        // A PickBean is an unsaved pick and is dropped from PersonPicker at once. A
        // CirculationObjectBean is saved, so its delete goes to the server, keyed by its pass-read
        // user, only after the second popup button confirms. The empty-text check below runs right
        // away, before any server reply.
        if (circulationObjectBean instanceof PickBean) {
            PickBean bean = (PickBean) circulationObjectBean;
            PersonPicker.getInstance().removeData(bean.getEmpId(), bean.getUserId());
        } else if (circulationObjectBean instanceof CirculationObjectBean) {
            PopupWindows.showPopWindow(this, getString(R.string.sure_delete_circulation_person), "", new String[]{getString(R.string.common_no), getString(R.string.common_yes)}, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 1) {
                        mPresenter.deleteCirculationObject(circulationDetailBean.getId(), ((CirculationObjectBean) circulationObjectBean).getPassReadUser(), (CirculationObjectBean) circulationObjectBean);
                    }
                }
            });
        }
        if (mAdapter.getItemCount() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCriculationListResult(CirculationObjectBeanVo data, boolean isLoadMore) {
        // A null list means no page data. The empty text shows only if nothing is listed yet, so a
        // load-more that returns nothing keeps the current rows.
        if (data.getList() == null) {
            if (mAdapter.getItemCount() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            return;
        } else {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The server's page number becomes the base for the next load-more, and isLoadMore is
        // passed to the adapter with the rows.
        currentPage = data.getCurrentPage();
        mAdapter.setData(data.getList(), isLoadMore);
    }

    @Override
    public void onGetUnReadResult(CirculationUnReadCountBean unReadCountBean) {

    }

    @Override
    public void onGetCriculationListError() {

    }

    @Override
    public void dismissLoading() {
        // Besides the base behavior, this stops both the refresh and load-more indicators and
        // clears the no-more-data state so pull-up stays available.
        super.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccessed(CirculationObjectBean mRemoveBean) {
        mAdapter.removeData(mRemoveBean);
        ToastUtils.showToast(context, getString(R.string.delete_circulation_object_success));
        if (mAdapter.getItemCount() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteFailed(String code) {
        // Code E10008 gets the no-permission message; any other code, including null, gets the
        // general failure message.
        if ("E10008".equals(code)) {
            ToastUtils.showToast(context, getString(R.string.no_power_delete_circulation_object));
        } else {
            ToastUtils.showToast(context, getString(R.string.delete_circulation_object_failed));
        }
    }

    /**
     * After an add, page 1 is loaded again without load-more so the list shows the saved
     * recipients.
     */
    @Override
    public void onAddSuccessed() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onAddFailed(String code) {
        // Code E10005 gets the circulation_object_exit message; every other code gets the general
        // add failure message.
        if ("E10005".equals(code)) {
            ToastUtils.showToast(context, getString(R.string.circulation_object_exit));
        } else {
            ToastUtils.showToast(context, getString(R.string.add_circulation_object_failed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PersonPicker is shared, so its picks are cleared when this screen is destroyed.
        PersonPicker.getInstance().clearData();
    }
}
