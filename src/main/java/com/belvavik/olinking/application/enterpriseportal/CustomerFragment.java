/*
 * Lists enterprises in a RecyclerView through a FindServiceAdapter. initData attaches a vertical
 * linear layout manager, a divider and the adapter, with this fragment as the item-click listener.
 * It then gives the adapter twenty identical entries that are built locally.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.FindEnterpriseBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.FindServiceAdapter;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.customerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户界面碎片
 *
 */
public class CustomerFragment extends AbstractBaseFragment implements FindServiceAdapter.OnFineItemClickListener {

    /** 填充的View*/
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /** 当前的上下文*/
    private Context context;

    /** 数据适配器*/
    private FindServiceAdapter findServiceAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化数据和适配器
        context = getActivity();
        findServiceAdapter = new FindServiceAdapter(context);
        findServiceAdapter.setOnFindItemClickListener(this);//设置点击事件
        // Without a layout manager, the RecyclerView lays out no items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(findServiceAdapter);
        List<FindEnterpriseBean> findEnterpriseBeans = new ArrayList<>();

        // Builds twenty entries, each with the same name and icon id and a service count of 22.
        for(int index = 0;index<20;index++){
            FindEnterpriseBean findEnterpriseBean = new FindEnterpriseBean();
            findEnterpriseBean.setName("梦之星");
            findEnterpriseBean.setIcon("00_20190719_jpg_002019071910325199004621816580");
            findEnterpriseBean.setServicesCount(22);
            findEnterpriseBeans.add(findEnterpriseBean);
        }

        // The list is passed to the adapter only after the adapter has been attached to the
        // RecyclerView.
        findServiceAdapter.setDatas(findEnterpriseBeans,"",false,0);
    }

    @Override
    protected int setLayoutResourceId() {
        // This layout must contain recycle_view, which the binder looks up as a required view.
        return R.layout.find_service_list_layout;
    }

    /**
     * 点击事件
     */
    @Override
    public void onFindItemClick(FindEnterpriseBean findEnterpriseBean) {
    }
}
