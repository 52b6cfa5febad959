/*
 * Searches contacts by keyword, then either opens the chosen result or, in mode 4, shares files or
 * a module to it in a chat. Keywords, typed or picked from history, go to SearchContactsPresenter,
 * whose result fills SearchContactsAdapter through showSearchContactsResult. The adapter reports
 * clicks through the OnSearchResultClickListener methods. SearchHistoryKeywordPresenter loads,
 * adds and deletes the keyword history keyed by functionNameFlag and userUniqueFlag.
 * SearchHistotyView shows that history and swaps visibility with the result list.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.contact.adapter.SearchContactsAdapter;
import com.belvavik.olinking.contact.iview.ISearchView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.Flowlayout;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.SearchContactsPresenter;
import com.belvavik.olinking.presenter.SearchHistoryKeywordPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.IntentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 搜索联系人
 */
public class SearchContactsActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, ISearchView, SearchContactsAdapter.OnSearchResultClickListener, SearchHistoryKeywordPresenter.SearchHistoryKeyWordView {

    /**
     * Read from "model_key": 4 selects sharing, and any other value, 0 when the extra is absent,
     * opens the clicked item.
     */
    private int mode;
    /**
     * Read only in mode 4. Each share-mode start overload supplies just one of fileListPic and
     * module, leaving the other null.
     */
    private ArrayList<File> fileListPic;
    private Module module;
    private Context context;
    @BindView(R.id.rv_search_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.search_history_view)
    SearchHistotyView search_history_view;
    private SearchContactsAdapter mAdapter;
    private SearchContactsPresenter mPresenter;
    private SearchHistoryKeywordPresenter mSearchHistoryKeywordPresenter;

    /**
     * Passed to the adapter when it is created; it comes only from the boolean start overload.
     */
    private boolean multipleChoose;
    //用户唯一标示
    public String userUniqueFlag;
    //搜索历史的功能标识
    public String functionNameFlag = "00000001.00000001";


    /**
     * No "model_key" extra is set, so the screen opens in mode 0.
     */
    public static void start(Context context, boolean multipleChoose) {
        Intent starter = new Intent(context, SearchContactsActivity.class);
        starter.putExtra("multipleChoose", multipleChoose);
        context.startActivity(starter);
    }

    /**
     * The Context is cast to Activity, so callers must pass an Activity.
     */
    public static void start(Context context, int i,
                             ArrayList<File> fileList) {
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", i);
        bundle.putSerializable("filesList", fileList);
        IntentUtils.startActivity((Activity) context, SearchContactsActivity.class, bundle);
    }

    public static void start(Context context, int i, Module module) {
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", i);
        bundle.putSerializable("module", module);
        IntentUtils.startActivity((Activity) context, SearchContactsActivity.class, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_contacts);
        // Registers this screen with ActivityManagers; shareTo calls finishShareActivity after it
        // starts the chat.
        ActivityManagers.addShareActivity(this);
    }

    @Override
    public void initData() {
        context = this;
        userUniqueFlag = GlobalInfoOA.getInstance().getUserUniqueFlag();
        mode = getIntent().getIntExtra("model_key", 0);
        if (mode == 4) {
            fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
            module = (Module) getIntent().getSerializableExtra("module");
        }
        multipleChoose = getIntent().getBooleanExtra("multipleChoose", false);
        mEtSearch.setOnEditorActionListener(this);
        // Search input is limited to 40 characters.
        mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(40)});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchContactsAdapter(this, multipleChoose);
        mAdapter.setOnSearchResultClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new SearchContactsPresenter(this);
        // Tapping the field swaps the results for the history and reloads it.
        // mSearchHistoryKeywordPresenter is assigned a few lines below, which is still before any
        // tap can happen.
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_history_view.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
                mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag, userUniqueFlag);
            }
        });
        mSearchHistoryKeywordPresenter = new SearchHistoryKeywordPresenter(this);
        mSearchHistoryKeywordPresenter.getSearchHistoryList(functionNameFlag, userUniqueFlag);
        // The view is cleared at once on delete and cleared again when
        // onDeleteSearchHistorySuccess arrives.
        search_history_view.setDeleteHistoryListener(new SearchHistotyView.IOnDeleteHistoryListener() {
            @Override
            public void onDeleteHistory() {
                mSearchHistoryKeywordPresenter.deleteSearchHistory(functionNameFlag, userUniqueFlag);
                search_history_view.clearData();
            }
        });
        search_history_view.setFlowLayoutItem(new Flowlayout.IOnFlowLayoutItemClick() {
            @Override
            public void onFlowLayoutItemClick(String keyword) {
                // The cursor moves to the end of the keyword before the search runs; this path
                // does not add the keyword to history again.
                mEtSearch.setText(keyword);
                mEtSearch.setSelection(keyword.length());
                search_history_view.setVisibility(View.GONE);
                mPresenter.onSearchEvent(mEtSearch.getText().toString());
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View v) {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty input hides the keyboard but neither searches nor saves history. Returning false
        // lets the default editor handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String input = mEtSearch.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                mPresenter.onSearchEvent(input);
                search_history_view.setVisibility(View.GONE);
                // Only keywords submitted from the keyboard are saved to history.
                mSearchHistoryKeywordPresenter.addSearchHistory(functionNameFlag, userUniqueFlag, input);

            }
        }
        return false;
    }

    @Override
    public void showSearchContactsResult(SearchContactsVo searchContactsVo) {
        search_history_view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The current field text is handed to the adapter together with the results.
        mAdapter.setData(searchContactsVo, mEtSearch.getText().toString());
    }

    @Override
    public void showFailureMsg() {

    }

    /**
     * In mode 4 every result type goes to shareTo. Otherwise people, companies and partners open
     * ContactsInfoActivity, and groups open a chat.
     */
    @Override
    public void onFriendClick(String id, String userName, String imgId) {
        if (mode == 4) {
            shareTo(id, userName, imgId);
        } else {
            ContactsInfoActivity.invoke(this, id, userName, imgId);
        }
    }


    @Override
    public void onCompangContactsClick(String id, String companyName, String companyLogo) {
        if (mode == 4) {
            shareTo(id, companyName, companyLogo);
        } else {
            ContactsInfoActivity.invoke(this, id, companyName, companyLogo);
        }
    }

    @Override
    public void onPartnerContactsClick(String id, String partnerName, String partnerIcon) {
        if (mode == 4) {
            shareTo(id, partnerName, partnerIcon);
        } else {
            ContactsInfoActivity.invoke(this, id, partnerName, partnerIcon);
        }
    }

    @Override
    public void onGroupClick(String id, String groupname) {
        if (mode == 4) {
            shareTo(id, groupname, "");
        } else {
            ChatActivity.start(this, id, groupname, null, 2, null, null, -1);
        }
    }

    /**
     * Names longer than 10 characters are cut for the popup. For example, a 12-character name
     * keeps its first 10 characters plus "...", and a name of exactly 10 characters is shown
     * unchanged. The full name is still passed to the chat.
     */
    private void shareTo(final String id, final String name, final String icon) {
        int length = 10;
        String string = name;
        if (length < name.length()) {
            string = name.substring(0, length) + "...";
        }
        PopupWindows.showPopWindow(this, getString(R.string.sure_share_content), string, new String[]{getString(R.string.cancel), getString(R.string.sure)}, new PopupWindows.PopWinItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 1 is the second button, the confirm label, and cancel does nothing. A
                // non-empty file list takes priority over module; with neither, confirming starts
                // no chat.
                if (position == 1) {
                    if (fileListPic == null || fileListPic.size() == 0) {
                        if (module != null) {
                            ChatActivity.start(SearchContactsActivity.this, id, name, icon, 1, module);
                            ActivityManagers.finishShareActivity();
                        }
                    } else {
                        ChatActivity.start(SearchContactsActivity.this, id, name, icon, 1, fileListPic);
                        ActivityManagers.finishShareActivity();
                    }
                }

            }
        });
    }

    @Override
    public void onSearchHistoryList(List<String> list) {
        search_history_view.setData(list);
    }

    @Override
    public void onDeleteSearchHistorySuccess() {
        // Success clears the history view a second time, after the clear done in the delete
        // listener.
        ToastUtils.showToast(context, getString(R.string.a000005));
        search_history_view.clearData();
    }

}
