/*
 * Searches the company's organizations by keyword and lets the user pick among the results, with a
 * footer that sums up what is picked. The launch extras set the title, whether a single pick ends
 * the screen at once, and the org id that scopes the search. The keyboard's search action sends
 * the query to SearchPersionAndOrgPresenter, which calls back showOrgPersonDataList on the main
 * thread, and any edit to the query clears the shown results. Picks live in the shared
 * PersonPicker singleton, which setSureText reads after each row click and on every resume. The
 * screen ends with RESULT_OK and no Intent data.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.SearchOrgBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;

public class SearchOrgActivity extends AbstractBaseActivity implements ISearchOrgView, TextView.OnEditorActionListener, OrgSearchAdapter.OnOrgClickListener {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rv_search_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rlLookChoice;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_selected_persion_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    private Context context;
    private SearchPersionAndOrgPresenter mPresenter;
    private OrgSearchAdapter mAdapter;

    /**
     * Launch mode from the "model_key" extra, 0 when absent; only the value 4 makes initData read
     * the file list.
     */
    private int mode;
    private ArrayList<File> fileListPic;
    /**
     * 0 shows the person title; any other value shows the org title and is passed on to
     * EditSelectPersionOrgActivity.
     */
    private int selectType;//判断是选人还是选部门//默认人的selector
    private boolean isSingleElection;
    /**
     * 0 is the person-selector case, where a single-choice click ends the screen and the footer
     * counts people; any other value keeps the screen open and lists picked org names.
     */
    private int isEmpOrOrgSelector;
    /**
     * Null when the extra is absent, and passed as-is to each search.
     */
    private String orgId;//组织id


    /**
     * Starts with no extras, so initData falls back to selectType 0, multiple choice, selector
     * kind 0 and a null org id, and no result is requested.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchOrgActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param selectType        默认为0个人selector 1为公司的selector
     * @param isSingleSelection 默认false不是单选
     * @param isEmpOrOrgSelector
     */
    public static void start(Context context, int selectType, boolean isSingleSelection, int isAvaiable, int isEmpOrOrgSelector,String orgId) {
        // Only the select type, single-choice flag, org id and selector kind are passed. The
        // result comes back to the caller's onActivityResult under request code
        // PersonSelectorActivity.SEARCH_CODE, so the context must be an Activity for the cast.
        Intent intent = new Intent(context, SearchOrgActivity.class);
        // These keys must match the ones read in initData.
        intent.putExtra("selectType", selectType);
        intent.putExtra("isSingleSelection", isSingleSelection);
        intent.putExtra("org_id", orgId);
        intent.putExtra("IS_EMP_OR_ORG_SELECTIOR", isEmpOrOrgSelector);
        ((Activity) context).startActivityForResult(intent, PersonSelectorActivity.SEARCH_CODE);
    }


    /**
     * 带发送文件的时候
     */
    public static void start(Context context, int mode, ArrayList<File> listPic) {
        // The mode and file list travel in a Bundle handed to IntentUtils.startActivity, which
        // starts SearchPersonOrOrgActivity rather than this screen.
        Intent intent = new Intent(context, SearchPersonOrOrgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", mode);
        bundle.putSerializable("filesList", listPic);
        IntentUtils.startActivity((Activity) context, SearchPersonOrOrgActivity.class, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_org);
    }

    @Override
    public void initData() {
        // Every extra has a default, so any start variant works: ints fall back to 0, the
        // single-choice flag to false and the org id to null.
        context = this;
        mode = getIntent().getIntExtra("model_key", 0);
        isEmpOrOrgSelector = getIntent().getIntExtra("IS_EMP_OR_ORG_SELECTIOR", 0);
        selectType = getIntent().getIntExtra("selectType", 0);//默认为0，个人selector
        isSingleElection = getIntent().getBooleanExtra("isSingleSelection", false);
        orgId = getIntent().getStringExtra("org_id");
        // Outside mode 4, fileListPic stays null.
        if (mode == 4) {
            fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
        }

        if (selectType == 0) {//个人selector
            tvTitle.setTitleText(getString(R.string.select_persion));
        } else {//公司或者部门的selector
            tvTitle.setTitleText(getString(R.string.select_org));
        }

        // The footer is hidden only for single choice in person mode, because a row click there
        // finishes the screen right away (see onPersonClick); every other case shows it.
        if (isSingleElection && isEmpOrOrgSelector == 0) {//底部的已选栏不显示
            rlLookChoice.setVisibility(View.GONE);
        } else {
            rlLookChoice.setVisibility(View.VISIBLE);
        }

        mEtSearch.setOnEditorActionListener(this);
        // 设置输入长度限制
        mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is told the selector kind and the single-choice flag, and it reports row
        // clicks back to onPersonClick.
        mAdapter = new OrgSearchAdapter(this);
        mAdapter.setOnPersonClickListener(this);
        mAdapter.setIsEmpOrOrgSelector(isEmpOrOrgSelector);
        mAdapter.setIsSingleElection(isSingleElection);
        mRecyclerView.setAdapter(mAdapter);
        // Built with the org-view constructor, so only the presenter's org search calls back to
        // this screen.
        mPresenter = new SearchPersionAndOrgPresenter(this);
        // Fills the footer once at start from whatever PersonPicker already holds.
        setSureText();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                //清除搜索数据
                if (mAdapter != null) {
                    // Any change to the text, including clearing it, empties the list, so new
                    // results appear only after the next search action and a stale list never sits
                    // under an edited query.
                    mAdapter.clearData();
                }
            }
        });
    }


    /**
     * Both views reach this method through the click listeners set up in the view binding.
     */
    @OnClick({R.id.btn_sure, R.id.rl_sure_choice})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://底部确定点击
                // Only the result code is set; the picks stay in PersonPicker.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_sure_choice://查看已选点击
                // Opens the picked-items screen; onResume redraws the footer when the user comes
                // back.
                EditSelectPersionOrgActivity.start(this, selectType);
                break;
        }
    }

    /**
     * 在底部添加显示
     * 显示当前选择的个数
     */
    private void setSureText() {
        // There are three outcomes. With picked orgs in person mode, the footer shows the count
        // and names, or "0人" when the count is zero. With picked orgs in org mode, it shows the
        // names alone. With no picked orgs, it shows the picked-person count plus "人" in person
        // mode and an empty argument otherwise.
        ArrayList<PickBean> mPickedOrgs = PersonPicker.getInstance().getmPickedListOfOrg();
        int selectCount = PersonPicker.getInstance().getSelectedListSize();
        StringBuilder sbNames = new StringBuilder();
        String finalStr;
        if (mPickedOrgs.size() != 0) {
            for (PickBean pickBean : mPickedOrgs) {//把名称拼接成字符串
                sbNames.append(pickBean.getName()).append('、');
            }
            // Every name gets a trailing '、', so cutting at the last one drops only the final
            // separator: names A and B build "A、B、" and become "A、B".
            String finalSelectedNameStr = sbNames.toString().substring(0, sbNames.toString().lastIndexOf('、'));//去掉末尾的分隔符
            String finalSelectedOrgCountStr = String.valueOf(selectCount);
            if (isEmpOrOrgSelector == 0) {
                if (selectCount == 0) {
                    // A zero count still uses the org-count format, with "0人" as its argument.
                    finalStr = String.format(getString(R.string.selected_org_count), selectCount + "人");
                } else {
                    finalStr = String.format(getString(R.string.selected_emp_count), finalSelectedOrgCountStr, finalSelectedNameStr);
                }
            } else {
                finalStr = String.format(getString(R.string.selected_org_count), finalSelectedNameStr);
            }
        } else {
            if (isEmpOrOrgSelector == 0) {
                // Without picked orgs, person mode counts getPickedList instead of using
                // getSelectedListSize.
                finalStr = String.format(getString(R.string.selected_org_count), PersonPicker.getInstance().getPickedList().size() + "人");
            } else {
                finalStr= String.format(getString(R.string.selected_org_count),"");
            }
        }
        tvSelectCount.setText(finalStr);
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Only the search action is handled, and the method returns false either way, so the
        // editor's default handling still runs.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard from the focused view's window before searching.
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // An empty query sends no request and leaves the list empty.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                // The company id comes from GlobalInfoOA and the org id from the launch extras.
                mPresenter.getSearchOrgList(GlobalInfoOA.getInstance().getCompanyId(), mEtSearch.getText().toString(), orgId);
            }
            return false;
        }
        return false;
    }


    @Override
    public void showOrgPersonDataList(SearchOrgBean searchOrgBean) {
        // A null bean, a null department list and an empty one all show the no_this_org message
        // and hide the list.
        if (searchOrgBean == null || searchOrgBean.getDeptList() == null || searchOrgBean.getDeptList().size() == 0) {
            tvNodata.setText(R.string.no_this_org);
            tvNodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Showing the list again here undoes an earlier no-data or failure state before the
            // adapter gets the whole bean.
            tvNodata.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter != null)
                mAdapter.setData(searchOrgBean);//刷新机构数据
        }
    }

    @Override
    public void showFailureMsg() {
        // Reuses the no-data text view for the failure message and hides the list.
        tvNodata.setText(R.string.sear_failed);
        tvNodata.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the rows and footer are redrawn from PersonPicker
        // after another activity has been on top; it relies on mAdapter being set in initData.
        mAdapter.notifyDataSetChanged();
        setSureText();
    }

    @Override
    public void onPersonClick(SearchOrgBean.DeptListBean deptListBean) {
        // Only person mode with single choice ends the screen on a click; every other combination
        // just refreshes the footer.
        if (isEmpOrOrgSelector == 0) {
            if (isSingleElection) {//判断是否为单选
                setResult(RESULT_OK);
                finish();
            } else {
                setSureText();
            }
        } else {
            setSureText();
        }
    }

}
