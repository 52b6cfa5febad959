/*
 * Shows a company organization as a drill-down of stacked fragments, one per level, with a
 * horizontal breadcrumb list above them. addFragment pushes a level: it adds a breadcrumb, hides
 * the fragment now on top, adds a new fragment under the level's tag to the back stack, and asks
 * the presenter for that level's data. The data comes back through showDataForList, which finds
 * the fragment by the same tag. onBackPressed pops one level at a time and keeps mTagList, the
 * breadcrumbs and the back stack in step.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.adapter.IndexAdapter;
import com.belvavik.olinking.messages.iview.IWorkmateView;
import com.belvavik.olinking.presenter.OrgPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事
 */
public class WorkmateActivity extends AbstractBaseActivity implements IWorkmateView {

    @BindView(R.id.title_workmate)
    TitleView mTitle;

    @BindView(R.id.et_search_person)
    EditText mEditText;

    @BindView(R.id.rv_index)
    RecyclerView mRecyclerView;

    private OrgPresenter mPresenter;

    private IndexAdapter mAdapter;

    /**
     * Tags of the levels in push order, with the last entry being the visible level; addFragment
     * and onBackPressed keep its size equal to the back stack depth.
     */
    private List<String> mTagList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_workmate);
    }

    @Override
    public void initData() {
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitle.setTitleText(GlobalInfoOA.getInstance().getCompanySimpleName());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new IndexAdapter(this, "root", getString(R.string.common_contacts));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnIndexItemClickListener(new IndexAdapter.OnIndexItemClickListener() {
            @Override
            public void onIndexItemClick(int position, String title) {
                // Calls onBackPressed once for each step of position, so position 0 pops nothing
                // and position 2 pops two levels.
                int number = position;
                while (number > 0) {
                    onBackPressed();
                    number--;
                }
            }
        });


        mPresenter = new OrgPresenter(this);
        // Pushes the first level, which must come after the presenter is created because
        // addFragment calls it.
        addFragment("root", "同事");
    }

    public void addFragment(String tag, String title) {
        mAdapter.addData(tag, title);
        // Skipped on the first push, when the back stack is empty; otherwise the last tag, indexed
        // by back stack depth minus one, names the fragment to hide under the new one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            String removeTag = mTagList.get(getSupportFragmentManager().getBackStackEntryCount() - 1);
            getSupportFragmentManager().beginTransaction()
                    .hide(getSupportFragmentManager().findFragmentByTag(removeTag))
                    .commit();
        }
        mTagList.add(tag);
        OrgPersonFragment fragment = new OrgPersonFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, fragment, tag)
                .addToBackStack(null)
                .commit();

        // The result returns through showDataForList with this same tag.
        mPresenter.getOrgs(tag);
    }

    @Override
    public void showDataForList(String tag, OrgVo data) {
        if (null != data) {
            // A null result, or a tag with no matching fragment, is ignored.
            OrgPersonFragment fragment = (OrgPersonFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragment.setData(data);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // popBackStack is asynchronous, so the back stack count may still include popped entries.
        // A non-empty tag list means a level remains to show; otherwise super handles back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            mTagList.remove(mTagList.size() - 1);
            mAdapter.removeData();
            if (!mTagList.isEmpty()) {
                String tag = mTagList.get(mTagList.size() - 1);
                getSupportFragmentManager().beginTransaction()
                        .show(getSupportFragmentManager().findFragmentByTag(tag))
                        .commit();

            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }
}
