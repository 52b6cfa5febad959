/*
 * Shows one type of circulation list in a pull-to-refresh RecyclerView. It drives
 * CirculationListPresenter and receives its results through the ICirculationListView callbacks. A
 * refresh fetches unread counts plus page 1 with 20 items, and a load-more asks for the page after
 * the one last reported by the server. An IM message listener reloads page 1 when a message of
 * type 17 arrives. The host must be CirculationMainActivity, which it casts to report unread
 * counts, selection and edit-mode changes; that activity in turn calls the public edit, selection
 * and remove methods. Scrolling fades the new-circulation and drafts buttons out and back in.
 */
package com.belvavik.olinking.application.circulation.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationDraftsListActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationMainActivity;
import com.belvavik.olinking.application.circulation.activity.SendOutCirculationActivity;
import com.belvavik.olinking.application.circulation.adapter.CirculationListAdapter;
import com.belvavik.olinking.application.circulation.persenter.CirculationListPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.customerview.layout.listener.OnRefreshListener;
import com.belvavik.olinking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CirculationListFragment extends AbstractBaseFragment implements ICirculationListView<CirculationListBeanVo>,
        CirculationListAdapter.OnCirculationItemClickListener, CirculationListAdapter.OnCirculationItemLongClickListener {


    /**
     * Type values passed to the presenter's getCirculationList. TYPE_MY_RECEIVED is the default
     * and is the only type that loads automatically when the view is first created.
     */
    public static final int TYPE_MY_SEND_OUT = 1;
    public static final int TYPE_MY_RECEIVED = 2;
    public static final int TYPE_MY_DRAFTS = 5;
    public static final int TYPE_MY_OFTEN_SEE = 7;

    public static final String KEY_COMPANY_ID = "company_id";
    /**
     * Argument key that carries the list type as an int. onViewCreated reads it with
     * TYPE_MY_RECEIVED as the fallback.
     */
    public static final String KEY_IS_READ = "is_read";
    @BindView(R.id.rv_work_notice_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_new_circulation)
    ImageView ivNewCirculation;
    @BindView(R.id.iv_drafts)
    TextViewCorner ivDrafts;
    private CirculationListAdapter mAdapter;
    private CirculationListPresenter mPresenter;
    /**
     * The refresh, load-more and message handlers read this field each time they run, so a change
     * made by onPageSelected redirects every later request.
     */
    private int type = 2;
    /**
     * Scroll distance accumulated toward the next hide or show of the two floating buttons; it is
     * reset to 0 after each switch.
     */
    private int distance;
    /**
     * Tracks whether the floating buttons are currently shown, so each hide or show animation runs
     * only once per direction change.
     */
    private boolean visible = true;
    /**
     * The item last opened from the list; removeCurrentData removes exactly this item.
     */
    private CirculationListBean currentCirculationListBean;
    /**
     * Set from each non-empty or load-more result, so paging follows the page number the server
     * reports.
     */
    private int currentPage = 1;
    private MessageAccessManager.MessageListener mMessageListener;
    private boolean isFirstLoad = true;
    /**
     * String passed to the adapter, read from the "type" argument, separate from the int list
     * type.
     */
    private String circulationType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The icon font lets ivDrafts draw its text resource as a glyph instead of a normal image.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        ivDrafts.setTypeface(typeface);
        ivDrafts.setShapeType(1);
        ivDrafts.setText(getResources().getString(R.string.xE6A0));
        ivDrafts.setTextColor(Color.WHITE);
        ivDrafts.setBorderColor(Color.parseColor("#999999"));
        ivDrafts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirculationDraftsListActivity.start(getContext());
                AbstractBaseActivity.addActionEvent(getActivity().getString(R.string.string_draft), 1);
            }
        });
        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced without a check.
        type = getArguments().getInt(KEY_IS_READ, TYPE_MY_RECEIVED);
        circulationType = getArguments().getString("type");
        // Removes a listener left by an earlier view creation before registering a new one, so a
        // recreated view does not leave two listeners reloading the list.
        if (mMessageListener != null) {
            MessageAccessManager.getInstance().unRegisterListener(mMessageListener);
        }
        mMessageListener = new MessageAccessManager.MessageListener() {
            @Override
            public void onAcceptMessage(final JcsMessage message) {
                LogUtils.i("消息服务", "CirculationListFragment receive a new message: " + message.getContent());
                // 17: new circulation message
                if (message.getType() == 17) {
                    // Reloads page 1 of the current type as a fresh result, with isLoadMore false.
                    mPresenter.getCirculationList(type, 1, 20, null, false);
                }
            }

            @Override
            public void onMessageStatusChange(final JcsMessage message) {

            }
        };
        MessageAccessManager.getInstance().registerListener(mMessageListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CirculationListAdapter(getActivity(), circulationType);
        mAdapter.setOnCirculationItemClickListener(this);
        mAdapter.setOnCirculationItemLongClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is checked before this event's dy is added. With a slop of 8 and
                // the buttons visible, scroll steps of 5, 5 and 5 give distances of 5 and then 10,
                // so the hide fires on the third step.
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    showFABAnimation(ivNewCirculation);
                    showFABAnimation(ivDrafts);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    hideFABAnimation(ivNewCirculation);
                    hideFABAnimation(ivDrafts);
                    distance = 0;
                    visible = false;
                }
                // Distance grows only while scrolling down with the buttons shown or up with them
                // hidden. Scrolling in the direction that matches the current state leaves the
                // count unchanged.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });

        mPresenter = new CirculationListPresenter(this);
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 20 ms post on the layout's queue, this fetches the unread counts and
                // page 1 together. isLoadMore false lets an empty first page switch to the no-data
                // view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getUnReadCount();
                        mPresenter.getCirculationList(type, 1, 20, null, false);
                    }
                }, 20);
            }
        });


        // Only the received list loads without prompting the first time. Other types wait for
        // onPageSelected or onRefreshData to call autoRefresh.
        if (isFirstLoad && type == TYPE_MY_RECEIVED) {
            mRefreshLayout.autoRefresh();
            isFirstLoad = false;
        }

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the page after the last reported one, with 20 items. For
                        // example, a currentPage of 3 requests page 4.
                        mPresenter.getCirculationList(type, currentPage + 1, 20, null, true);
                    }
                }, 200);
            }
        });
    }


    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void onCriculationListResult(final CirculationListBeanVo data, boolean isLoadMore) {
        List<CirculationListBean> beanList = data.getList();

        // An empty first page hides the list and shows the no-data view. An empty load-more page
        // falls to the else branch instead, keeping the list visible and still taking currentPage
        // from the response.
        if (!isLoadMore && (beanList == null || beanList.size() == 0)) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            currentPage = data.getCurrentPage();
            mAdapter.addData(data.getList(), "", isLoadMore);
        }
    }

    public void onRefreshData() {
        // Both fields are set in onViewCreated, so a call made before then does nothing.
        if (mPresenter == null || mRefreshLayout == null) {
            return;
        }

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onGetCriculationListError() {
        // The no-data view appears only when nothing is shown yet. An error while items are on
        // screen keeps them visible.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host activity must be CirculationMainActivity, or this cast fails. The three unread
     * counts are passed on to it.
     */
    @Override
    public void onGetUnReadResult(CirculationUnReadCountBean bean) {
        ((CirculationMainActivity) getActivity()).onRefreshUnReadData(bean.getUnReadTotal(), bean.getUnReadSend(),
                bean.getUnReadCollect());
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and load-more spinners, and clears the no-more-data flag so
        // load-more stays available after any request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    public void onPageSelected(int type) {
        // The type is stored before autoRefresh, so the refresh listener requests the newly
        // selected type.
        this.type = type;
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }

    }

    public void removeCurrentData() {
        if (mAdapter == null) {
            return;
        }
        List<CirculationListBean> removeList = new ArrayList<>();
        // Removes the item last opened through onCirculationItemClick, then picks the list or
        // no-data view based on what remains.
        removeList.add(currentCirculationListBean);
        mAdapter.removeData(removeList);
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    public void removeData(List<CirculationListBean> beSelectList) {
        if (mAdapter == null) {
            return;
        }
        // After removal, an empty adapter switches to the no-data view and a non-empty one shows
        // the list.
        mAdapter.removeData(beSelectList);
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    public void updateData(List<CirculationListBean> bleSelectList) {
        // Call this only after onViewCreated has created the adapter.
        mAdapter.updateData(bleSelectList);
    }

    @OnClick({R.id.iv_new_circulation})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_new_circulation) {
            //新建传阅
            SendOutCirculationActivity.start(getActivity(), null);
            AbstractBaseActivity.addActionEvent(getActivity().getString(R.string.start_send_out_circulation), 1);
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_circulation_list;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener registered in onViewCreated, so messages no longer reach this
        // fragment.
        MessageAccessManager.getInstance().unRegisterListener(mMessageListener);
        super.onDestroy();
    }

    @Override
    public void onCirculationItemClick(CirculationListBean circulationListBean) {
        CirculationDetailActivity.start(getActivity(), circulationListBean, type);
        // The opened item is kept so removeCurrentData can drop it when asked later.
        currentCirculationListBean = circulationListBean;
        AbstractBaseActivity.addActionEvent("查看传阅", 2);
    }

    @Override
    public void onCirculationItemIsSelectAll(boolean isSelectAll) {
        ((CirculationMainActivity) getActivity()).setTitleRihtText(isSelectAll);
    }

    /**
     * A long click tells the host activity to show its bottom bar and enter edit mode.
     */
    @Override
    public void onCirculationItemLongClick(CirculationListBean circulationListBean, boolean isSelect) {
        ((CirculationMainActivity) getActivity()).setLlBottomViewVisibility(View.VISIBLE, isSelect);
        ((CirculationMainActivity) getActivity()).onChangeEditModel(true);
    }

    public void changeEditMode(boolean isEdit) {
        if (mAdapter != null) {
            mAdapter.changeEditMode(isEdit);
        }
    }

    public void onSetSelectAll() {
        // Call this only after onViewCreated has created the adapter.
        mAdapter.setSelectAll();
    }

    public void onCancelSelectAll() {
        if (mAdapter != null) {
            mAdapter.cancelSelectAll();
        }
    }

    public List<CirculationListBean> getBeSelectCirculationList() {
        if (mAdapter == null) {
            // Before the view is created this returns null rather than an empty list.
            return null;
        }
        return mAdapter.getSelectData();
    }

    public void showFABAnimation(View view) {
        // Fades the view to full opacity and slides it back to its layout position over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha",
                1f), PropertyValuesHolder.ofFloat("translationY", 0f));
        animator.setDuration(400);
        animator.start();
    }

    public void hideFABAnimation(View view) {
        // Fades the view out and moves it 300 pixels down over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha",
                0f), PropertyValuesHolder.ofFloat("translationY", 300f));
        animator.setDuration(400);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread counts on each resume. mPresenter already exists here because
        // onViewCreated runs before onResume.
        mPresenter.getUnReadCount();
    }
}
