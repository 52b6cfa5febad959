/*
 * Runs a global search screen. When the keyboard's search action fires, the typed text goes to
 * GlobalSearchPresenter, which sends messages, work notices and contacts back through the
 * IGlobalSearchView callbacks into a single GlobalSearchAdapter. Taps on adapter rows come back
 * through OnSearchResultClickListener and open a contact card, a chat, or the detail screen for a
 * work notice. Opening a notice may first switch the current company in GlobalInfoOA and in
 * SharedPreferences. It then reloads the cached Module for that company so the launch extras match
 * it, and last asks the presenter to mark the notice read.
 */
package com.belvavik.olinking.messages.impl;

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
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.messages.adapter.GlobalSearchAdapter;
import com.belvavik.olinking.messages.iview.IGlobalSearchView;
import com.belvavik.olinking.presenter.GlobalSearchPresenter;
import com.belvavik.olinking.schedule.ScheduleDetailActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

import ionic.starter.MainActivity;

import java.sql.Timestamp;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchActivity extends AbstractBaseActivity implements
    TextView.OnEditorActionListener, IGlobalSearchView,
    GlobalSearchAdapter.OnSearchResultClickListener {
  @BindView(R.id.et_search)
  ClearEditText mEtSearch;
  @BindView(R.id.rv_search)
  RecyclerView mRecyclerView;
  private GlobalSearchAdapter mAdapter;
  private GlobalSearchPresenter mPresenter;
  /**
   * Module row for the current company, or null when none matches. A null value makes notice
   * launches use the fallback url and the channel's default key.
   */
  private Module localModule;

  @Override
  public void initView() {
    setContentView(R.layout.activity_global_search);
  }

  @Override
  public void initData() {
    mEtSearch.setOnEditorActionListener(this);
    // Caps the query at 40 characters through FilterUtils.
    mEtSearch.setFilters(new InputFilter[]{FilterUtils.lengthFilter(40)});
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new GlobalSearchAdapter(this);
    mAdapter.setOnSearchResultClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    mPresenter = new GlobalSearchPresenter(this);
    // Looked up using the company id current at start, and again in onNoticeItemClick after a
    // company switch. It is null when no row matches, and unique() throws
    // if several rows match.
    localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq("IONIC_RELEASE_KEY_PLACEHOLDER" + GlobalInfoOA.getInstance().getCompanyId())).unique();
  }

  @OnClick(R.id.cancel)
  public void cancel(View view) {
    finish();
  }

  /**
   * Only the IME search action is handled. Enter or other actions fall through to the return
   * without side effects.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      // requireNonNull throws if the input method service or the focused view is null, so this
      // step needs a view to have focus.
      Objects.requireNonNull(imm)
          .hideSoftInputFromWindow(Objects.requireNonNull(this.getCurrentFocus()).getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
      // An empty query clears the shown results instead of searching.
      if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
        mPresenter.onSearchEvent(mEtSearch.getText().toString(),
            GlobalInfoOA.getInstance().getUserId());
        // The history entry is keyed by company id and user id joined with a dot, for example
        // "c1.u9". The first argument is a fixed value.
        mPresenter.addSearchHistory("00000001.00000001",
            GlobalInfoOA.getInstance().getCompanyId() + "." + GlobalInfoOA.getInstance().getUserId(),
            mEtSearch.getText().toString());

      } else {
        mAdapter.clearData();
      }
    }
    // Returning false leaves the event unconsumed, so the editor's default handling still runs
    // after the search.
    return false;
  }

  @Override
  public void showSearchResult(List<LocalMessage> localMessageList) {
    // A null result is ignored, so the results already shown stay in place.
    if (localMessageList != null) {
      mAdapter.setMessageData(localMessageList);
    }
  }

  @Override
  public void showWorkNoticeList(List<WorkNoticeData> noticeList) {
    if (noticeList != null) {
      mAdapter.setWorkNoticeData(noticeList);
    }
  }

  @Override
  public void showSearchContactsResult(SearchContactsVo searchContacts) {
    // Unlike the other callbacks this has no null check, and it passes the current query text
    // along with the results.
    mAdapter.setData(searchContacts, this.mEtSearch.getText().toString());
  }

  @Override
  public void onFriendClick(String employeeId, String employeeName, String icon) {
    ContactsInfoActivity.invoke(this, employeeId, employeeName, icon);
  }

  @Override
  public void onCompanyContactsClick(String id, String name, String icon) {
    ContactsInfoActivity.invoke(this, id, name, icon);
  }

  @Override
  public void onPartnerContactsClick(String id, String name, String icon) {
    ContactsInfoActivity.invoke(this, id, name, icon);
  }

  @Override
  public void onGroupClick(String groupId, String groupName) {
    // Group results always open the chat with chat type 2.
    ChatActivity.start(this, groupId, groupName, null, 2, null, null, -1);
  }

  @Override
  public void onMessageClick(String userId, String userName, String icon, int chatType) {
    // Types 1 to 4 open a chat with that same type, and any other chatType opens nothing.
    if (chatType == 1) {
      ChatActivity.start(this, userId, userName, icon, 1, null, null, -1);
    } else if (chatType == 2 || chatType == 4 || chatType == 3) {
      ChatActivity.start(this, userId, userName, icon, chatType, null, null, -1);
    }

  }

  @Override
  public void onNoticeItemClick(WorkNoticeData data) {
    // A notice with a company id can switch the active company. Without one, only a toast is
    // shown, and routing below still goes ahead with the current company.
    if (!TextUtils.isEmpty(data.getCompanyId())) {
      if (GlobalInfoOA.getInstance().getCompanyList() != null) {
        List<ComEmpData> companyList = GlobalInfoOA.getInstance().getCompanyList();
        // The loop does not break, so if several entries share the id, the last match sets the
        // values.
        for (ComEmpData datum : companyList) {
          if (datum.getId().equals(data.getCompanyId())) {
            GlobalInfoOA.getInstance().setCompanyId(data.getCompanyId());
            GlobalInfoOA.getInstance().setEmpId(datum.getEmpId());
            // The receiver id on the notice is replaced with the employee id for that company, and
            // the bundles built below read it.
            data.setReceiverId(datum.getEmpId());
            GlobalInfoOA.getInstance().setCompanyName(datum.getFullName());
            GlobalInfoOA.getInstance().setCompanyIcon(datum.getCompanyIcon());
            // Persisted so the switched company outlives this process, in addition to the
            // in-memory GlobalInfoOA.
            SPUtils.putString(this, "company_id", data.getCompanyId());
            SPUtils.putString(this, "company_full_name", datum.getFullName());
            SPUtils.putString(this, "empId", datum.getEmpId());
            SPUtils.putString(this, "company_icon", datum.getCompanyIcon());
          }
        }
      } else {
        // Without a cached company list, the id is switched only when the notice names a receiver,
        // which becomes the employee id. Name, icon and SharedPreferences stay unchanged here.
        if (!TextUtils.isEmpty(data.getReceiverId())) {
          GlobalInfoOA.getInstance().setCompanyId(data.getCompanyId());
          GlobalInfoOA.getInstance().setEmpId(data.getReceiverId());
        }
      }
    } else {
      ToastUtils.showToast(getApplicationContext(), "缺失公司归属ID，请联系管理员");
    }

    // Queried again because the company id may have just changed. The Module used below must
    // belong to the company the notice opens in.
    localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq("IONIC_RELEASE_KEY_PLACEHOLDER" + GlobalInfoOA.getInstance().getCompanyId())).unique();

    // Notices with no message type are routed by their numeric type. All others are routed by
    // urlParams or by the url JSON.
    if (TextUtils.isEmpty(data.getMessageType())) {
      // A type 5 notice with status 17 matches none of the branches below, so no screen opens.
      if (data.getType() == 5 && data.getStatus() != 17) { //审批流程
        Intent intent = new Intent(this, ApprovalDetailActivity.class);
        intent.putExtra("id", data.getData());
        intent.putExtra("status", data.getApplStatus());
        intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
        intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
        intent.putExtra("name", data.getWorkflowName());
        // The url and appId come from the cached module. The key is chosen in order: the module's
        // ionicKey, else the jump info's ionicKey, else the channel default. For example, an empty
        // module key with jump key "k1" gives "k1".
        if (localModule != null) {
          intent.putExtra("url", localModule.getUrl());
          // The "release" channel uses the release code-push url. Every other channel uses the
          // test url, and only the key default differs between "test" and the rest.
          if (ApiUtils.getInstance().getChannel().equals("release")) {
            intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
            intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ? (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? "IONIC_RELEASE_KEY_PLACEHOLDER" : localModule.getAppJumpInfoBean().getIonicKey()) : localModule.getIonicKey());
          } else {
            intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
            if (ApiUtils.getInstance().getChannel().equals("test")) {
              intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ? (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? "IONIC_TEST_KEY_PLACEHOLDER" : localModule.getAppJumpInfoBean().getIonicKey()) : localModule.getIonicKey());
            } else {
              intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ? (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? "IONIC_DEV_KEY_PLACEHOLDER" : localModule.getAppJumpInfoBean().getIonicKey()) : localModule.getIonicKey());
            }
          }
          intent.putExtra("appId", localModule.getId());
        } else {
          // With no module, the bundled local page is loaded and appId is left empty.
          intent.putExtra("url", "file:///android_asset/www/index.html");
          if (ApiUtils.getInstance().getChannel().equals("release")) {
            intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
            intent.putExtra("appId", "");
            intent.putExtra("ionicKey", "IONIC_RELEASE_KEY_PLACEHOLDER");
          } else if (ApiUtils.getInstance().getChannel().equals("test")) {
            intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
            intent.putExtra("appId", "");
            intent.putExtra("ionicKey", "IONIC_TEST_KEY_PLACEHOLDER");
          } else {
            intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
            intent.putExtra("appId", "");
            intent.putExtra("ionicKey", "IONIC_DEV_KEY_PLACEHOLDER");
          }
        }
        // Started with request code 77.
        startActivityForResult(intent, 77);
      } else if (data.getType() == 7) { //日程通知
        // The current employee id is passed for both of the last two parameters.
        ScheduleDetailActivity.start(this,
            data.getData(),
            data.getCompanyId(),
            GlobalInfoOA.getInstance().getEmpId(),
            GlobalInfoOA.getInstance().getEmpId());
      } else if (data.getType() == 8 || data.getType() == 9) { //企业新闻
        // The stamp is wrapped in a Timestamp and formatted by TimeUtils for display.
        NewsDetailActivity.start(this,
            data.getData(),
            data.getApplName(),
            data.getEmployeeName(),
            TimeUtils.getChatTimeString(new Timestamp(data.getStamp())),
            GlobalInfoOA.getInstance().getCompanyId(),
            GlobalInfoOA.getInstance().getEmpId());
      } else if (data.getType() == 12) {
        IntentUtils.startActivity(this, AttendanceMainActivity.class);
      } else if (data.getType() == 17) {
        // Only the id is set on the bean that CirculationDetailActivity receives.
        CirculationListBean circulationListBean = new CirculationListBean();
        circulationListBean.setId(data.getData());
        CirculationDetailActivity.start(this, circulationListBean);
      }

    } else {
      // A notice with urlParams uses its Android class url. If that url is empty, nothing opens,
      // but the notice is still marked read.
      if (data.getUrlParams() != null) {
        if (data.getUrlParams().getAndroid() != null) {
          if (!TextUtils.isEmpty(data.getUrlParams().getAndroid().getClassUrl())) {
            // The bundle holds the keys that several target screens read, including the
            // circulation bean, the approval id and status, and the web url and key. Whichever
            // class opens reads its own keys.
            Bundle bundle = new Bundle();
            Class<?> clazz = IntentUtils.transformActivity(data.getUrlParams().getAndroid()
                .getClassUrl());
            // A class url that IntentUtils can't resolve gives null, and a load error dialog with
            // a single confirm button is shown.
            if (clazz != null) {
              CirculationListBean circulationListBean = new CirculationListBean();
              circulationListBean.setId(data.getUrlParams().getAndroid().getBusinessId());
              bundle.putString("companyId", data.getCompanyId());
              bundle.putString("employeeId", data.getEmployeeId());
              bundle.putString("receiverId", data.getReceiverId());
              bundle.putSerializable("CirculationListBean", circulationListBean);

              bundle.putString("id", data.getUrlParams().getAndroid().getBusinessId());
              bundle.putInt("status", data.getUrlParams().getAndroid().getApplStatus());
              bundle.putString("applName", data.getApplName());
              bundle.putString("employeeName", data.getEmployeeName());
              bundle.putString("icon", data.getMessageIcon());
              bundle.putString("appId", data.getAppId());
              bundle.putString("name", data.getAppName());
              bundle.putInt("back", 0);
              bundle.putString("ionicKey", data.getUrlParams().getAndroid().getIonicKey());
              bundle.putString("ionicUrl", data.getUrlParams().getAndroid().getIonicUrl());
              bundle.putString("url", data.getUrlParams().getAndroid().getHttpUrl());
              bundle.putString("timeStr", TimeUtils.getChatTimeString(new Timestamp(data.getStamp())));
              IntentUtils.startActivity(this, clazz, bundle);
            } else {
              PopupWindows.showDialog(this, getString(R.string.module_load_error), "", new String[]{getString(R.string.affirm)}, false, true,
                  (view, which) -> {
                  });
            }
          }
        }
      } else {
        // An empty url opens nothing. The notice still reaches setNoticeRead below.
        if (!TextUtils.isEmpty(data.getUrl())) {
          // When redirection is 0 the method returns here, so this notice is not marked read.
          if (data.getRedirection() == 0) {
            return;
          }
          Bundle bundle = new Bundle();
          String url = "";
          // The url is a JSON object whose "android" value is the target. If parsing fails, the
          // error is logged and url stays "".
          try {
            JSONObject jsonObject = new JSONObject(data.getUrl());
            url = jsonObject.getString("android");
          } catch (JSONException e) {
            LogUtils.e(e.getMessage());
          }
          // appType 2 opens the url in WebActivity, 1 opens MainActivity, and 0 resolves the url
          // to an activity class. Any other value opens nothing.
          switch (data.getAppType()) {
            case 2:
              bundle.putString("url", url);
              bundle.putString("name", data.getAppName());
              bundle.putInt("back", 0);
              IntentUtils.startActivity(this, WebActivity.class, bundle);
              break;
            case 1:
              // The module's jump info is preferred when it has an ionic key. Otherwise the key is
              // read from the "updateKey" field of the params JSON, and a parse failure leaves
              // "ionicKey" out of the bundle.
              if (localModule != null && !TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey())) {
                bundle.putString("icon", localModule.getIcon());
                bundle.putString("name", localModule.getName());
                bundle.putString("ionicKey", localModule.getAppJumpInfoBean().getIonicKey());
                bundle.putString("ionicUrl", localModule.getAppJumpInfoBean().getIonicHttp());
              } else {
                bundle.putString("icon", data.getMessageIcon());
                bundle.putString("name", data.getAppName());
                try {
                  JSONObject jsonObject = new JSONObject(data.getParams());
                  bundle.putString("ionicKey", jsonObject.getString("updateKey"));
                } catch (JSONException e) {
                  LogUtils.e(e.getMessage());
                }
              }

              bundle.putString("appId", data.getAppId());
              bundle.putString("id", data.getData());
              bundle.putString("companyId", data.getCompanyId());
              IntentUtils.startActivity(this, MainActivity.class, bundle);
              break;
            case 0:
              // Same bundle layout as the urlParams branch, but the id and status come from the
              // notice itself.
              Class<?> clazz = IntentUtils.transformActivity(url);
              if (clazz != null) {
                CirculationListBean circulationListBean = new CirculationListBean();
                circulationListBean.setId(data.getData());
                bundle.putString("companyId", data.getCompanyId());
                bundle.putString("employeeId", data.getEmployeeId());
                bundle.putString("receiverId", data.getReceiverId());
                bundle.putSerializable("CirculationListBean", circulationListBean);

                bundle.putString("id", data.getData());
                bundle.putInt("status", data.getApplStatus());
                bundle.putString("applName", data.getApplName());
                bundle.putString("employeeName", data.getEmployeeName());
                bundle.putString("icon", data.getMessageIcon());
                bundle.putString("appId", data.getAppId());
                bundle.putString("name", data.getAppName());
                bundle.putString("timeStr", TimeUtils.getChatTimeString(new Timestamp(data.getStamp())));
                IntentUtils.startActivity(this, clazz, bundle);
              } else {
                PopupWindows.showDialog(this, getString(R.string.module_load_error), "", new String[]{getString(R.string.affirm)}, false, true,
                    (view, which) -> {
                    });
              }
              break;
          }
        }
      }
    }
    // Reached by every path except the redirection 0 return, including the ones where no screen
    // opened.
    mPresenter.setNoticeRead(data);
  }
}
