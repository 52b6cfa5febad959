/*
 * Lets the user pick employees of one company, with the picks held in the shared PersonPicker
 * singleton rather than in this screen. initData reads the company id, the limit flag and an
 * optional title, then asks OrgPersonListPresenter for the employee list. It also registers the
 * picked-avatar strip with PersonPicker, which then calls back onAvatarClick and onDataChange.
 * Tapping a row adds or removes that person in the picker, and the confirm text in the title
 * returns RESULT_OK. A keyboard search filters the loaded list in the adapter.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.contact.adapter.OrgPersonListAdapter;
import com.belvavik.olinking.contact.iview.IOrgPersonListView;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.OrgPersonListPresenter;
import com.belvavik.olinking.utils.PersonPicker;
import com.tuyenmonkey.mkloader.MKLoader;

public class CompanyPersonSelectActivity extends AbstractBaseActivity implements IOrgPersonListView, OrgPersonListAdapter.OnPersonClickListener,
        PersonPicker.OnAvatarClickListener, TextView.OnEditorActionListener {
    /**
     * Request code passed by start to startActivityForResult.
     */
    public static final int REQUEST_CODE_SELECT_EMPLOYEE = 873;
    @BindView(R.id.title_select_employee)
    TitleView mTitle;
    @BindView(R.id.rv_add_select_employee)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_picked)
    HorizontalScrollView layout_picked;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;
    @BindView(R.id.mk_loader)
    MKLoader mLoader;
    @BindView(R.id.et_search)
    ClearEditText mSearch;

    private OrgPersonListPresenter mPresenter;
    private OrgPersonListAdapter mAdapter;
    private String companyId;
    /**
     * true unless the caller passed false; chooses between addData and addDataNoLimit when a
     * person is picked.
     */
    private boolean isHaveLimit = true;
    private LinearLayoutManager mManager;

    public static void start(Activity activity, String companyId, boolean isHaveLimit, String title) {
        Intent intent = new Intent(activity, CompanyPersonSelectActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("isHaveLimit", isHaveLimit);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_EMPLOYEE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_employee);
    }

    @Override
    public void initData() {
        companyId = getIntent().getStringExtra("companyId");
        isHaveLimit = getIntent().getBooleanExtra("isHaveLimit", true);
        if (!(getIntent().getStringExtra("title") == null || TextUtils.isEmpty(getIntent().getStringExtra("title")))) {
            mTitle.setTitleText(getIntent().getStringExtra("title"));
        }
        mPresenter = new OrgPersonListPresenter(this);
        mAdapter = new OrgPersonListAdapter(this, 1);
        mAdapter.setOnPersonClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mManager.setAutoMeasureEnabled(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The response is delivered through showCompanyEmployeeList.
        mPresenter.getCompanyEmployeeList(companyId);
        // Registered before the picked list is read, so the strip shows picks made earlier. Paired
        // with unregister in onDestroy.
        PersonPicker.getInstance().register(mLayoutPicked, this);
        // Picks left from earlier stay in the picker, so the count and the strip are shown at
        // once; with none, the strip keeps its layout visibility.
        if (PersonPicker.getInstance().getPickedList() != null && PersonPicker.getInstance().getPickedList().size() != 0) {
            mTitle.setRightText(getString(R.string.string_confirm_count, PersonPicker.getInstance().getPickedList().size()));
            layout_picked.setVisibility(View.VISIBLE);
        }
        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data is attached; the picks stay in PersonPicker.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        mSearch.setOnEditorActionListener(this);
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED while any picks remain in
     * PersonPicker.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void showLoading(String text) {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void showCompanyEmployeeList(CompanyEmployeeVo result) {
        // A null response leaves the list unchanged.
        if (result == null) {
            return;
        }
        //如果有需要清理的数据,去清理集合
        mAdapter.setDatas(result.getList(), result.getDeleteIds());
        // The same delete ids also go to the presenter to remove those employees locally.
        mPresenter.deleteEmployeeFromLocal(result.getDeleteIds());
    }

    @Override
    public void onPersonClick(View view, SimpleUerInfo p) {
        // view is the tapped row; its checkbox shows whether the person is picked.
        CheckBox cb_check = (CheckBox) view.findViewById(R.id.cb_check);
        if (cb_check.isChecked()) {
            // Removal is keyed by both id and user id and returns the remaining count; at 0 the
            // strip is hidden.
            int pickedCount = PersonPicker.getInstance().removeData(p.getId(), p.getUserId());
            cb_check.setChecked(false);
            if (pickedCount == 0) {
                layout_picked.setVisibility(View.GONE);
            }
        } else {
            // The strip is shown before the add; the box is ticked only if the picker accepts the
            // person.
            layout_picked.setVisibility(View.VISIBLE);
            boolean shouldCheck;
            // isHaveLimit picks addData or addDataNoLimit; either one returning false leaves the
            // box unticked.
            if (isHaveLimit) {
                shouldCheck = PersonPicker.getInstance().addData(p.switchToPickBean());
                if (shouldCheck) {
                    cb_check.setChecked(true);
                }
            } else {
                shouldCheck = PersonPicker.getInstance().addDataNoLimit(p.switchToPickBean());
                if (shouldCheck) {
                    cb_check.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onAvatarClick() {
        // Called back by PersonPicker; redraws every row so the checkboxes are rebound.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChange(int pickCount) {
        // Keeps the confirm label's count in step with the picker.
        mTitle.setRightText(getString(R.string.string_confirm_count, pickCount));
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager systemService = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard from the focused view before filtering.
            systemService.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String likeName = mSearch.getText().toString();
            // An empty query passes null, so the adapter receives null instead of an empty string.
            if (TextUtils.isEmpty(likeName)) {
                mAdapter.filterData(null);
            } else {
                mAdapter.filterData(likeName);
            }
        }
        // Returning false leaves the editor action unconsumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops PersonPicker from calling back into this screen once it is gone.
        PersonPicker.getInstance().unregister(mLayoutPicked, this);
        super.onDestroy();
    }
}
