/*
 * Shows a vertical list of PositionInfo entries through DepartmentAdapter, with dividers and an
 * empty view. Callers fill the list with setDatas, and onViewCreated hands that same list object
 * to the adapter, so data set before the view exists is what the adapter starts with.
 */
package com.belvavik.olinking.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.PositionInfo;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.messages.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门职位信息
 */
public class DepartmentPositionFragment extends AbstractBaseFragment {


    @BindView(R.id.rv_department)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    View emptyView;


    /**
     * Created with the fragment and never reassigned, so setDatas can run before the view is
     * created.
     */
    private List<PositionInfo> mPositionInfoList = new ArrayList<>();
    private DepartmentAdapter mAdapter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_department_position;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DepartmentAdapter();
        mAdapter.setDatas(mPositionInfoList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(emptyView);
        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        // The divider uses a drawable resource in place of the platform default;
        // Context.getDrawable(int) needs API 21 or newer.
        decoration.setDrawable(mActivity.getDrawable(R.drawable.drawable_divider));
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Replaces the list's contents in place, keeping the reference the adapter was given, and
     * calls nothing on the adapter; a null argument throws from addAll. Returns this so it can be
     * chained after construction.
     */
    public DepartmentPositionFragment setDatas (List<PositionInfo> positionInfos) {
        mPositionInfoList.clear();
        mPositionInfoList.addAll(positionInfos);
        return this;
    }

}
