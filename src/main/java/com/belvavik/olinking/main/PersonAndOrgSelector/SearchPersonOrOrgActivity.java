/*
 * A search screen for picking people or organisations. A query typed in the search box goes to
 * SearchPersionAndOrgPresenter, which calls back showOrgPersonDataList, showFailureMsg or
 * dismissLoading; results are handed to PersonSearchAdapter in a RecyclerView inside a load-more
 * layout. The current selection is read from the shared PersonPicker instance, and setSureText
 * turns it into the summary line at the bottom. currentPage is shared by the search action,
 * load-more and the result callback: a search resets it to 1 and each delivered result advances
 * it. Callers open the screen through one of the three start overloads, whose extras initData
 * reads back.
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
import com.belvavik.olinking.bean.SelectorSearchEmpBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.layout.api.RefreshLayout;
import com.belvavik.olinking.customerview.layout.listener.OnLoadMoreListener;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the adapter's row-click listener, so results and taps both
 * arrive through the overridden methods below.
 */
public class SearchPersonOrOrgActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener,
        ISearchPersionAndOrgView, PersonSearchAdapter.OnOrgPersonClickListener {

    @BindView(R.id.rv_search_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_selected_persion_count)
    TextView tvSelectCount;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rlLookChoice;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private PersonSearchAdapter mAdapter;
    private SearchPersionAndOrgPresenter mPresenter;
    /**
     * 0 gives the person title, any other value the organisation title; it is also passed on to
     * EditSelectPersionOrgActivity.
     */
    private int selectType;
    private boolean isSingleElection;
    /**
     * 0 means employee search: only then does load-more query, a row tap can end the screen, and
     * the summary counts people.
     */
    private int isEmpOrOrgSelector;
    /**
     * Page for the next query. Example: a search sends page 1, and when the result arrives this
     * becomes 2, so the next load-more asks for page 2.
     */
    private int currentPage = 1;
    private String orgId;
    /**
     * Read from "model_key"; only the value 4 makes initData read the file list.
     */
    private int mode;
    private ArrayList<File> fileListPic;
    private Context context;

    /**
     * Puts no extras, so initData falls back to selectType 0, multi-selection, employee mode and a
     * null orgId.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchPersonOrOrgActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, or the cast throws. The result comes back to that Activity
     * with request code PersonSelectorActivity.SEARCH_CODE.
     */
    public static void start(Context context, int selectType, boolean isSingleSelection, int ownControl,
                             int isEmpOrOrgSelector, String orgId) {
        Intent intent = new Intent(context, SearchPersonOrOrgActivity.class);
        // These keys must match the ones initData reads.
        intent.putExtra("selectType", selectType);
        intent.putExtra("isSingleSelection", isSingleSelection);
        intent.putExtra("org_id", orgId);
        intent.putExtra("IS_EMP_OR_ORG_SELECTIOR", isEmpOrOrgSelector);
        ((Activity)context).startActivityForResult(intent, PersonSelectorActivity.SEARCH_CODE);
    }

    /**
     * The model and file list travel in a Bundle under the keys initData reads; only a model of 4
     * makes it read the list back.
     */
    public static void start(Context context, int model, ArrayList<File> fileList) {
        Intent intent = new Intent(context, SearchPersonOrOrgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", model);
        bundle.putSerializable("filesList", fileList);
        IntentUtils.startActivity((Activity) context, SearchPersonOrOrgActivity.class, bundle);
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_person_selector);
    }

    @Override
    public void initData() {

        this.context = this;
        // Defaults to 0 when the extra is absent, which leaves fileListPic null.
        mode = getIntent().getIntExtra("model_key", 0x0000);
        isEmpOrOrgSelector = getIntent().getIntExtra("IS_EMP_OR_ORG_SELECTIOR", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        isSingleElection = getIntent().getBooleanExtra("isSingleSelection", false);
        orgId = getIntent().getStringExtra("org_id");
        if (mode == 4) {
            fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
        }

        if (selectType == 0) {
            tvTitle.setTitleText(getString(R.string.select_persion));
        } else {
            tvTitle.setTitleText(getString(R.string.select_org));
        }

        // The bottom bar is hidden only for single-selection employee search, because there a row
        // tap closes the screen at once (see onPersonClick).
        if (isSingleElection && isEmpOrOrgSelector == 0) {
            rlLookChoice.setVisibility(View.GONE);
        } else {
            rlLookChoice.setVisibility(View.VISIBLE);
        }
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonSearchAdapter(this);
        mAdapter.setOnPersonClickListener(this);
        mAdapter.setIsEmpOrOrgSelector(isEmpOrOrgSelector);
        mAdapter.setIsSingleElection(isSingleElection);
        mRecyclerView.setAdapter(mAdapter);
        // Created after the adapter, since its callbacks write results into mAdapter.
        mPresenter = new SearchPersionAndOrgPresenter(this);
        // Shows any selection already held in PersonPicker before the first search.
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
                if (TextUtils.isEmpty(s.toString())) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.INVISIBLE);
                }
                if (mAdapter != null) {
                    mAdapter.clearData();
                }
            }
        });

        // Pull-to-refresh is off, so the only query besides the search action is load-more at the
        // bottom.
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 200 ms, employee mode asks for currentPage with the box's current text and
                // isLoadMore true. Other modes send no query and just stop the footer through
                // dismissLoading.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isEmpOrOrgSelector == 0) {
                            mPresenter.getSearchEmpList(GlobalInfoOA.getInstance().getCompanyId(), mEtSearch.getText().toString(), 0, currentPage, true, orgId);
                        } else {
                            dismissLoading();
                        }
                    }
                }, 200L);
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animation and sets the no-more-data flag back to
     * false each time.
     */
    @Override
    public void dismissLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * The confirm button returns RESULT_OK with no result Intent, so the picks are not carried
     * back in it. The summary row opens EditSelectPersionOrgActivity, and onResume refreshes the
     * list and summary on return.
     */
    @OnClick({R.id.btn_sure, R.id.rl_sure_choice})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_sure_choice:
                EditSelectPersionOrgActivity.start(this, selectType);
                break;
        }
    }

    /**
     * Builds the summary from PersonPicker. With no organisations picked, employee mode shows the
     * count of picked people with a 人 suffix and other modes pass an empty string. Otherwise the
     * names are joined: for A and B the loop gives "A、B、", the last separator is at index 3, and
     * substring(0, 3) leaves "A、B". Employee mode then uses the count-only string when
     * selectedSize is 0 and the count-plus-names string otherwise.
     */
    private void setSureText() {
        ArrayList<PickBean> alreadySelectedPerson = PersonPicker.getInstance().getmPickedListOfOrg();
        int selectedSize = PersonPicker.getInstance().getSelectedListSize();
        StringBuilder orgName = new StringBuilder();
        String sureText = "";
        if (alreadySelectedPerson.size() == 0) {
            if (isEmpOrOrgSelector == 0) {
                sureText = String.format(getString(R.string.selected_org_count), PersonPicker.getInstance().getPickedList().size() + "人");
            } else {
                sureText = String.format(getString(R.string.selected_org_count), "");
            }
        } else {
            for (PickBean pickBean : alreadySelectedPerson) {
                orgName.append(pickBean.getName()).append( '\u3001');
            }
            StringBuilder orgNames = new StringBuilder(orgName.toString());
            // The list is non-empty in this branch, so lastIndexOf always finds the trailing
            // separator it cuts off.
            orgName = new StringBuilder(orgNames.substring(0, orgNames.toString().lastIndexOf('\u3001')));
            if (isEmpOrOrgSelector == 0) {
                if (selectedSize == 0) {
                    sureText = String.format(getString(R.string.selected_org_count), selectedSize + "人");
                } else {
                    sureText = String.format(getString(R.string.selected_emp_count), selectedSize + "", orgName.toString());
                }
            } else {
                sureText = String.format(getString(R.string.selected_org_count), orgName.toString());
            }
        }

        tvSelectCount.setText(sureText);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty queries send no request. A new search always restarts at page 1 with an empty list.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Relies on a focused view, since getCurrentFocus returns null when nothing has focus.
            imm.hideSoftInputFromWindow(SearchPersonOrOrgActivity.this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                currentPage = 1;
                mAdapter.clearData();
                // Passes isLoadMore false, so showOrgPersonDataList treats the reply as a first
                // page and can show the no-data message.
                mPresenter.getSearchEmpList(GlobalInfoOA.getInstance().getCompanyId(),
                        mEtSearch.getText().toString(), 0, 1, false, orgId);
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public void showOrgPersonDataList(SelectorSearchEmpBean data, boolean isLoadMore) {
        // Advances even when data is null, so a page that comes back empty still moves the next
        // load-more forward.
        currentPage++;
        // Only a first page can switch to the no-data message; a load-more reply always keeps the
        // list visible.
        if (!isLoadMore && data == null) {
            tvNodata.setText(R.string.no_this_emp);
            tvNodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (!isLoadMore && data != null) {

            // No data is shown only when both lists are present and empty; if either list is null,
            // the else branch shows the list area instead.
            if (data.getOuter() != null && data.getOuter().size() == 0 && data.getInner() != null
                    && data.getInner().size() == 0) {
                tvNodata.setText(R.string.no_this_emp);
                tvNodata.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNodata.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            tvNodata.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter receives only non-null data.
        if (data != null && mAdapter != null) {
            mAdapter.setData(data);
        }
    }

    /**
     * currentPage is left unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void showFailureMsg() {
        tvNodata.setText(R.string.sear_failed);
        tvNodata.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onPersonClick(SelectorSearchEmpBean.InnerBean bean) {
        // In single-selection employee mode a tap ends the screen with RESULT_OK. Elsewhere it
        // only refreshes the summary.
        if (isEmpOrOrgSelector == 0 && isSingleElection) {
            setResult(RESULT_OK);
            finish();
        } else {
            setSureText();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows and the summary from PersonPicker's current state, for example after
        // returning from the screen opened by rlLookChoice.
        mAdapter.notifyDataSetChanged();
        setSureText();
    }

}
