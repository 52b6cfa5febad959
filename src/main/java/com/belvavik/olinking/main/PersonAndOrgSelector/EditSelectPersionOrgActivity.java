/*
 * Lists the organizations and employees currently picked in the PersonPicker singleton and lets
 * the user remove them. start launches the screen with a selectType extra, and initData reads that
 * extra to pick the title. initData also wires an EditSelectorAdapter to the RecyclerView and
 * hands it both picked lists. The adapter performs each removal itself and then calls back
 * onDelete, which re-reads the lists only to switch between the empty placeholder and the list.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.List;

/**
 * 描述：已选择人员界面
 */
public class EditSelectPersionOrgActivity extends AbstractBaseActivity implements IOnDeleteListener {
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private EditSelectorAdapter mAdapter;
    private List<PickBean> mOrgsList;
    private List<PickBean> mWorkmateList;
    private int selectType;

    /**
     * A selectType of 0 gives the person title; any other value gives the organization title.
     */
    public static void start(Context context,int selectType) {
        Intent intent = new Intent(context, EditSelectPersionOrgActivity.class);
        intent.putExtra("selectType", selectType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_select_persion_org);
    }

    @Override
    public void initData() {
        // A missing extra falls back to 0, which selects the person title.
        selectType = getIntent().getIntExtra("selectType", 0);
        if (selectType == 0) {
            tvTitle.setTitleText(getString(R.string.select_persion));
        } else {
            tvTitle.setTitleText(getString(R.string.select_org));
        }

        mAdapter = new EditSelectorAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        mOrgsList = PersonPicker.getInstance().getmPickedListOfOrg();
        mWorkmateList = PersonPicker.getInstance().getmPickedListOfEmp();
        // The placeholder appears only when both lists are empty; a single picked entry of either
        // kind shows the list instead.
        if (mOrgsList.size()==0 && mWorkmateList.size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            rlNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // setData calls notifyDataSetChanged, and the adapter dereferences both lists when
        // counting rows, so this must run before the RecyclerView's first layout pass.
        mAdapter.setData(mOrgsList, mWorkmateList);
        mAdapter.setOnDeleteListener(this);
    }

    @Override
    public void onDelete(){
        // Runs after the adapter has already removed an entry, so the refetched sizes reflect the
        // deletion; the adapter refreshes its own rows right after this returns.
        mOrgsList = PersonPicker.getInstance().getmPickedListOfOrg();
        mWorkmateList = PersonPicker.getInstance().getmPickedListOfEmp();
        if (mOrgsList.size()==0 && mWorkmateList.size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            rlNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
