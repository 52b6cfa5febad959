/*
 * Shows the sub-departments of one department, whose id and name arrive as arguments, and lets the
 * user either open a child or pick the current department. On view creation it builds the list,
 * puts the department name in the header and asks SelectDepPresenter for the children of pid. The
 * presenter answers through showDeptList, which adds the rows to the adapter. Tapping a child
 * hands it to the hosting ChooseDeptActivity, while tapping the header returns pid and name to the
 * caller as an OK result and closes the activity.
 */
package com.belvavik.olinking.contact.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.contact.adapter.DeptAdapter;
import com.belvavik.olinking.contact.impl.ChooseDeptActivity;
import com.belvavik.olinking.contact.iview.ISelectDeptView;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.presenter.SelectDepPresenter;

import java.util.List;

/**
 * 当前页面只会显示一个部门，多个部门时会将下级部门跳转到一个新的界面
 */
public class DeptFrament extends AbstractBaseFragment implements DeptAdapter.OnItemClickListener, ISelectDeptView {

    /**
     * Argument keys read in onViewCreated. onFinishSelect reuses the same keys for its result
     * extras, so the caller reads the chosen department back with these constants.
     */
    public static final String KEY_PID = "pid_key";
    public static final String KEY_NAME = "name_key";

    @BindView(R.id.rv_dept)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dept_leader)
    TextView mLeader;

    private DeptAdapter mAdapter;
    private SelectDepPresenter mPresenter;

    private String pid;
    private String pName;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_dept;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new DeptAdapter();
        mAdapter.addOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, 1));

        // Without arguments, pid and pName stay null, the header keeps its layout text, and the
        // presenter is still asked with a null id.
        if(getArguments() != null){
            pid = getArguments().getString(KEY_PID);
            pName = getArguments().getString(KEY_NAME);
            mLeader.setText(pName);
        }

        mPresenter = new SelectDepPresenter(this);
        mPresenter.getDepartmentById(pid);
    }

    @Override
    public void onClick(final String id, final String name) {
        ((ChooseDeptActivity) getActivity()).redirectToChild(id, name);
    }


    @Override
    public void showDeptList(List<SimpleOrg> list) {
        mAdapter.addData(list,null);
    }


    @OnClick({R.id.tv_dept_leader})
    public void onFinishSelect(View view){
        Intent intent = new Intent();
        intent.putExtra(KEY_PID, pid);
        intent.putExtra(KEY_NAME, pName);
        // The result is set before finish so the caller receives it when the activity closes. Both
        // extras are null if the fragment got no arguments.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
