/*
 * Shows one company's work notices in a list and turns a tap on a notice into a jump to the
 * matching detail screen. onViewCreated reads the read filter and company id from the fragment
 * arguments, attaches the adapter with this fragment as its click listener, and asks
 * WorkNoticePresenter for the list and for a company permission check; results come back through
 * the IWorkNoticeView callbacks. onNoticeItemClick first switches the global company context to
 * the notice's company. It then routes by notice type, and after that by the notice's url params
 * or its url JSON and app type, often only after a presenter validation call succeeds. It ends by
 * marking the notice read and posting message 0 to MainActivity's handler. The localModule field
 * is looked up again on each click before the approval callbacks read it.
 */
package com.belvavik.olinking.messages.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.ParamsBean;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.messages.adapter.WorkNoticeListAdapter;
import com.belvavik.olinking.messages.iview.IWorkNoticeView;
import com.belvavik.olinking.presenter.WorkNoticePresenter;
import com.belvavik.olinking.schedule.ScheduleDetailActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves both as the presenter's view and as the adapter's item-click listener, so list results
 * and taps both arrive in this class.
 */
public class WorkNoticeListFragment extends AbstractBaseFragment implements IWorkNoticeView,
        WorkNoticeListAdapter.OnNoticeItemClickListener {


    @BindView(R.id.rv_work_notice_list)
    RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated; addData checks it for null, but showWorkNoticeList and
     * filterNotices expect it to exist already.
     */
    private WorkNoticeListAdapter mAdapter;

    /**
     * Argument key whose value is TYPE_UN_READ or TYPE_READ; onViewCreated uses TYPE_UN_READ when
     * the key is absent.
     */
    public static final String KEY_IS_READ = "is_read";
    /**
     * Read filter sent with every list request; set once from the arguments and not changed by
     * filterNotices.
     */
    private  int type;
    /**
     * Argument key for the company whose notices are listed and whose permission is checked.
     */
    public static final String KEY_COMPANY_ID = "companyId";
    public static final String KEY_RECEIVER_ID = "receiverId";

    //标识没有被读过的工作通知
    public static final int  TYPE_UN_READ = 0;

    //标识已读过的工作通知
    public static final int  TYPE_READ = 1;

    /**
     * Stays null until onViewCreated, which is why onResume checks it before reloading.
     */
    private WorkNoticePresenter mPresenter;
    /**
     * Set to true when the limit popup opens and back to false when its button is pressed; the
     * same value is passed on to WorkNoticeActivity.
     */
    private boolean mPopWindowIsShowing;
    private String companyId;
    /**
     * Module row for the approval app, keyed by a fixed prefix plus the global company id. The
     * approval callbacks read it when they run, so they see the row from the most recent lookup.
     */
    private Module localModule;
    /**
     * Taken from MainActivity's static getter and may be null; onNoticeItemClick checks it before
     * posting.
     */
    private Handler handler;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_work_notice_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle, because a null getArguments()
        // would throw here.
        type=getArguments().getInt(KEY_IS_READ, TYPE_UN_READ);
        // May be null when the key is missing; the value is passed unchanged to both presenter
        // requests and to hideContact.
        companyId = getArguments().getString(KEY_COMPANY_ID);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkNoticeListAdapter(getActivity());
        mAdapter.setOnNoticeItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before the presenter is built and called, so any list result has
        // an adapter to fill.
        mPresenter = new WorkNoticePresenter(this);
        // onResume runs after this and requests the list again, so the first display makes two
        // list requests; resultType in showWorkNoticeList decides whether a result appends or
        // replaces.
        mPresenter.getWorknoticeList(companyId, type);
        handler=MainActivity.getHandler();
        // The answer arrives in shouCheckCompanyRightResult and may open the blocking limit popup.
        mPresenter.getCheckCompanyRight(companyId);
        // The key is a fixed prefix plus the global company id at that moment, not this fragment's
        // companyId. onNoticeItemClick looks it up again after a company switch. When no row
        // matches, the value is null and the approval routes fall back to the bundled asset page.
        localModule=GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                    .where(ModuleDao.Properties.AppId.eq("kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog"+ GlobalInfoOA.getInstance().getCompanyId()))
                    .unique();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
           mPresenter.getWorknoticeList(companyId, type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showWorkNoticeList(List<WorkNoticeData> mWorkNoticeDalList, String resultType) {
        LogUtils.i("工作通知","showWorkNoticeList,显示工作通知");
        if(resultType.equals("show")){
            mAdapter.addData(mWorkNoticeDalList, "");
        }else{
            mAdapter.updateData(mWorkNoticeDalList, "");
        }
    }

    @Override
    public void showSetNoticeReadResult(long commentId, WorkNoticeData workNoticeData) {
    }

    @Override
    public void shouCheckCompanyRightResult(NettyResponseObject  object) {
        if(object.getResultCode().equals("000000")) {
            try {
                JSONObject object1 = new JSONObject(object.getData());
                // A missing or non-numeric "data" throws JSONException, which is only printed, so
                // no popup appears; for example {"data":2} shows company_right_persition.
                int result = object1.getInt("data");
                if(result==1){
                    showLimitPopWindow(getString(R.string.company_right_no_power));
                }else if(result==2){
                    showLimitPopWindow(getString(R.string.company_right_persition));
                }else if(result==3){
                    showLimitPopWindow(getString(R.string.company_right_login_time_out));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts hiding the company's contact on an io thread while it shows a one-button popup on the
     * caller's thread. Confirming the popup finishes the host activity, so the user cannot stay on
     * the list.
     */
    public void showLimitPopWindow(String content) {
        // Observable.just("") serves only as a carrier for running hideContact on the io
        // scheduler; nothing observes its result.
        Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String s) {
                        MessageDao messageDao= new MessageDao();
                        messageDao.hideContact(companyId, 0);
                        return s;
                    }
                })
                .subscribe();
        mPopWindowIsShowing = true;
        ((WorkNoticeActivity)getActivity()).setPopWindowIsShowing(mPopWindowIsShowing);
        PopupWindows.showPopWindowWithOneButton(getActivity(),
                content, "",
                getString(R.string.affirm), false,
                (view, pos) -> {
                    // The popup has a single button, at index 0.
                    if (pos == 0) {
                        mPopWindowIsShowing = false;
                        getActivity().finish();
                    }
                });
    }
    /**
     * Wraps one notice in a one-element list and appends it through the adapter's normal add path;
     * it does nothing before onViewCreated has created the adapter.
     */
    public void addData(WorkNoticeData mWorkNoticeData){
        if(mAdapter!=null){
            List<WorkNoticeData>  mWorkNoticeList=new ArrayList<WorkNoticeData>();
            mWorkNoticeList.add(mWorkNoticeData);
            mAdapter.addData(mWorkNoticeList, "");
        }
    }
    /**
     * The parameter hides the type field, so only the adapter's shown rows are filtered; the next
     * reload still requests the list with the type from the arguments.
     */
    public void filterNotices(int type) {
        mAdapter.filterData(type);
    }

    @Override
    public void showLoading(String msg) {
        // Returns early when a dialog is already open, so repeated calls from one click never
        // stack dialogs.
        if (LoadingDialogs.isShow()) {
            return;
        }
        LoadingDialogs.createLoadingDialog(getActivity(), msg);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void onNoticeItemClick(WorkNoticeData workNoticeData) {
        // Each routing path dismisses the dialog at its own point, so every new branch must call
        // dismissLoading too.
        showLoading("");
        // When the company list is loaded, the matching entry becomes the global company and is
        // saved through SPUtils. When the list is null, only a non-empty receiverId is used as the
        // employee id. When no entry matches, nothing changes.
        if(!TextUtils.isEmpty(workNoticeData.getCompanyId())) {
            if (GlobalInfoOA.getInstance().getCompanyList() != null) {
                for (ComEmpData comEmpData : GlobalInfoOA.getInstance().getCompanyList()) {
                    // getId() must be non-null for each entry; the loop does not stop at a match,
                    // so with duplicate ids the last match wins.
                    if (comEmpData.getId().equals(workNoticeData.getCompanyId())) {
                        GlobalInfoOA.getInstance().setCompanyId(workNoticeData.getCompanyId());
                        GlobalInfoOA.getInstance().setEmpId(comEmpData.getEmpId());
                        // Rewrites the notice's receiverId to the employee id for this company, so
                        // every bundle built later carries that value.
                        workNoticeData.setReceiverId(comEmpData.getEmpId());
                        GlobalInfoOA.getInstance().setCompanyName(comEmpData.getFullName());
                        GlobalInfoOA.getInstance().setCompanyIcon(comEmpData.getCompanyIcon());
                        // Saved under these four SPUtils keys as well as in GlobalInfoOA, so both
                        // hold the same company.
                        SPUtils.putString(mActivity, "company_id", workNoticeData.getCompanyId());
                        SPUtils.putString(mActivity, "company_full_name", comEmpData.getFullName());
                        SPUtils.putString(mActivity, "empId", comEmpData.getEmpId());
                        SPUtils.putString(mActivity, "company_icon", comEmpData.getCompanyIcon());
                    }
                }
            } else if(!TextUtils.isEmpty(workNoticeData.getReceiverId())){
                GlobalInfoOA.getInstance().setCompanyId(workNoticeData.getCompanyId());
                GlobalInfoOA.getInstance().setEmpId(workNoticeData.getReceiverId());
            }
        }else{
            // Only shows a toast, and routing still continues with whatever company is currently
            // global.
            ToastUtils.showToast(mActivity.getApplicationContext(),"缺失公司归属ID，请联系管理员");
        }
        // Looked up again after the switch above, so the approval routes use the module of the
        // company just selected and not the one from onViewCreated.
        localModule=GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                    .where(ModuleDao.Properties.AppId.eq("kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog"+ GlobalInfoOA.getInstance().getCompanyId()))
                    .unique();

        // Type 5 opens approval unless status is 17, 7 opens schedule, 8 or 9 open news, 12 opens
        // attendance and 17 opens circulation. For example, type 5 with status 17 matches no
        // branch and opens nothing here.
        if(TextUtils.isEmpty(workNoticeData.getMessageType())) {
            if(workNoticeData.getType()==5&&workNoticeData.getStatus()!=17){
                // The detail screen opens only from the success callback; a failed validation just
                // shows a toast.
                mPresenter.ValidateApproval(workNoticeData.getData(), workNoticeData.getApplStatus(), new IWorkNoticeView.IValidateSchedulCode() {
                    @Override
                    public void getValidateSchedulCode(ResponseObject responseObject) {
                        if (responseObject.isSuccessfully()){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", workNoticeData.getData());
                            bundle.putInt("status", workNoticeData.getApplStatus());
                            bundle.putInt("type", workNoticeData.getType());
                            bundle.putString("companyId", workNoticeData.getCompanyId());
                            bundle.putString("receiverId", workNoticeData.getReceiverId());
                            bundle.putString("name", workNoticeData.getWorkflowName());
                            // With a module row, the url comes from the module and ionicKey takes
                            // the first non-empty of the module's key, then its jump-info key,
                            // then a fixed default for the channel. The jump info must be non-null
                            // when the module's own key is empty.
                            if (localModule != null) {
                                bundle.putString("url", localModule.getUrl());
                                if (ApiUtils.getInstance().getChannel().equals("release")) {
                                    bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                                    bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                            (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                    "kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                            localModule.getIonicKey());
                                } else {
                                    // The test code-push url serves both "test" and any other
                                    // non-release channel, and only the default key differs
                                    // between those two.
                                    bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                                    if (ApiUtils.getInstance().getChannel().equals("test")) {
                                        bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                                (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                        "8blvIar5mbTU9EpMc5PFBFkmviou4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                                localModule.getIonicKey());
                                    } else {
                                        bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                                (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                        "rLok8sJIXiAicZlHaAd9RIQGtu4f4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                                localModule.getIonicKey());
                                    }
                                }
                                bundle.putString("appId", localModule.getId());
                            } else {
                                // Without a module row, the bundled asset page is used with a
                                // fixed per-channel key and an empty appId.
                                bundle.putString("url", "file:///android_asset/www/index.html");
                                if (ApiUtils.getInstance().getChannel().equals("release")) {
                                    bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                                    bundle.putString("appId", "");
                                    bundle.putString("ionicKey", "kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog");
                                } else {
                                    bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                                    bundle.putString("appId", "");
                                    bundle.putString("ionicKey", "8blvIar5mbTU9EpMc5PFBFkmviou4ksvOXqog");
                                }
                            }
                            // Request code 77 is passed to the host activity, so the result
                            // returns to that activity and not to this fragment.
                            IntentUtils.startActivityForResult(getActivity(),ApprovalDetailActivity.class,77,bundle);
                        }else{
                            // E06031 shows the approval-cancelled message, and every other failure
                            // code shows the general E00000 message.
                            if("E06031".equals(responseObject.getCode())){
                                ToastUtils.showToast(getActivity(), getString(R.string.approval_cancel));
                            }else{
                                ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                            }

                  }}

                    @Override
                    public void getValidateSchedulCodeFailed(String error) {
                   ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                    }
                });

            }else if(workNoticeData.getType()==7){
                // The employee id sent to the schedule screen is read from GlobalInfoOA after the
                // company switch above, while receiverId comes from the notice.
                mPresenter.ValidateSchedul(workNoticeData.getData(), new IWorkNoticeView.IValidateSchedulCode() {
                    @Override
                    public void getValidateSchedulCode(ResponseObject responseObject) {
                        if (responseObject.isSuccessfully())
                            ScheduleDetailActivity.start(getActivity(), workNoticeData.getData(), workNoticeData.getCompanyId(),GlobalInfoOA.getInstance().getEmpId(), workNoticeData.getReceiverId());
                        else{
                            String code = responseObject.getCode();
                            // Maps four known codes to their own messages and any other code,
                            // including null, to E00000.
                            if ("E09008".equals(code)) {
                                ToastUtils.showToast(getActivity(), getString(R.string.E09008));
                            } else if ("E09001".equals(code)) {
                                ToastUtils.showToast(getActivity(), getString(R.string.E09001));
                            } else if ("E00004".equals(code)) {
                                ToastUtils.showToast(getActivity(), getString(R.string.E00004));
                            } else if ("E00002".equals(code)) {
                                ToastUtils.showToast(getActivity(), getString(R.string.E00002));
                            }else{
                                ToastUtils.showToast(getActivity(), getString(R.string.E00000));

                            }
                        }}

                    @Override
                    public void getValidateSchedulCodeFailed(String error) {
                        ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                    }
                });
            }else if(workNoticeData.getType()==8||workNoticeData.getType()==9){
            // Types 8 and 9 share this route; the notice stamp is formatted as a chat-style time
            // string for the news header.
            mPresenter.ValidateNews(workNoticeData.getData(), new IWorkNoticeView.IValidateSchedulCode() {
            @Override
            public void getValidateSchedulCode(ResponseObject responseObject) {
                if (responseObject.isSuccessfully())
                    NewsDetailActivity.start(getActivity(),workNoticeData.getData(),  workNoticeData.getApplName(),
                            workNoticeData.getEmployeeName(), TimeUtils.getChatTimeString(new Timestamp(workNoticeData.getStamp())), workNoticeData.getCompanyId(),workNoticeData.getReceiverId());
                else{
                    String code = responseObject.getCode();
                    if( "E05003".equals(code)){
                        ToastUtils.showToast(getActivity(), getString(R.string.E05003));
                    }else if( "E05002".equals(code)){
                        ToastUtils.showToast(getActivity(), getString(R.string.E05002));
                    }else if( "E00004".equals(code)){
                        ToastUtils.showToast(getActivity(),  getString(R.string.E00004));
                    }else if( "E00002".equals(code)){
                        ToastUtils.showToast(getActivity(),  getString(R.string.E00002));
                    }else if( "E05001".equals(code)){
                        ToastUtils.showToast(getActivity(),  getString(R.string.E05001));
                    }else{
                        ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                    }
                }

            }

            @Override
            public void getValidateSchedulCodeFailed(String error) {
                ToastUtils.showToast(getActivity(), getString(R.string.E00000));
            }
        });


        }else if( workNoticeData.getType()==12 ){
                // Attendance opens at once, with no validation and no notice data.
                IntentUtils.startActivity(getActivity(), AttendanceMainActivity.class);
            }else if(workNoticeData.getType()==17){
                // A deleteFlag of 1 shows E10007 instead of opening the circulation.
                if(workNoticeData.getDeleteFlag()==1){
                    ToastUtils.showToast(getContext(),mActivity.getString(R.string.E10007));
                }else{
                    CirculationListBean circulationListBean=new CirculationListBean();
                    circulationListBean.setId(workNoticeData.getData());
                    CirculationDetailActivity.start(getContext(),circulationListBean);
                }

            }
            // Runs for every type in this stage, including types that matched no branch.
            dismissLoading();
        }
        // Runs whether or not the type stage above ran. A non-null urlParams takes priority over
        // the url JSON in the else branch.
        if (workNoticeData.getUrlParams() != null) {

                Class c = null;
                if (workNoticeData.getUrlParams().getAndroid() != null
                        && !TextUtils.isEmpty(workNoticeData.getUrlParams().getAndroid().getClassUrl())) {
                    // A null class means the android classUrl could not be mapped to an activity,
                    // and that case offers an update check instead.
                    c = IntentUtils.transformActivity(workNoticeData.getUrlParams().getAndroid().getClassUrl());
                    if (c != null) {
                        // The business id is sent both as "id" and inside a CirculationListBean,
                        // together with the ionic and http fields, all taken from the android
                        // params.
                        CirculationListBean circulationListBean=new CirculationListBean();
                        circulationListBean.setId( workNoticeData.getUrlParams().getAndroid().getBusinessId());
                        Bundle bundle = new Bundle();
                        bundle.putString("companyId", workNoticeData.getCompanyId());
                        bundle.putString("employeeId", workNoticeData.getEmployeeId());
                        bundle.putString("receiverId", workNoticeData.getReceiverId());
                        bundle.putSerializable("CirculationListBean", circulationListBean);
                        bundle.putString("id",  workNoticeData.getUrlParams().getAndroid().getBusinessId());
                        bundle.putInt("status", workNoticeData.getUrlParams().getAndroid().getApplStatus());
                        bundle.putString("applName", workNoticeData.getApplName());
                        bundle.putString("employeeName", workNoticeData.getEmployeeName());
                        bundle.putString("icon", workNoticeData.getMessageIcon());
                        bundle.putString("appId", workNoticeData.getAppId() );
                        bundle.putString("name", workNoticeData.getAppName());
                        bundle.putInt("back", 0);
                        bundle.putString("ionicKey", workNoticeData.getUrlParams().getAndroid().getIonicKey());
                        bundle.putString("ionicUrl", workNoticeData.getUrlParams().getAndroid().getIonicUrl());
                        bundle.putString("url", workNoticeData.getUrlParams().getAndroid().getHttpUrl());
                        bundle.putString("timeStr", TimeUtils.getChatTimeString(new Timestamp(workNoticeData
                                .getStamp())));
                        IntentUtils.startActivity(mActivity, c, bundle);
                    }else{
                        // Only button index 0 has an action and starts the presenter's update
                        // check; index 1 adds no handling of its own.
                        PopupWindows.createPopWindow(getActivity(),getString(R.string.module_load_error), null, new String[]{mActivity.getString(R.string.check_update),mActivity.getString(R.string.download_later)}, new int[]{mActivity.getColor(R.color.textColor_blue_0190de),Color.GRAY}, (view, pos) -> {
                            if(pos==0){
                                mPresenter.checkUpdate();
                            }
                        });                    }
                }
            dismissLoading();
        } else {
            // An empty or null url leaves nothing to open, and only the dialog is closed at the
            // end.
            if (!TextUtils.isEmpty(workNoticeData.getUrl())) {
                // Redirection 0 returns from the method, which also skips setNoticeRead and the
                // handler message at the end.
                if (workNoticeData.getRedirection() == 0) {
                    dismissLoading();
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    Class c = null;
                    String url;
                    try {
                        // The url is a JSON object, and only its "android" string is used; for
                        // example {"android":"x"} gives "x". A parse failure leaves url empty.
                        JSONObject object = new JSONObject(workNoticeData.getUrl());
                        url = object.getString("android");
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage());
                        url = "";
                    }
                    // Parsed even when appType does not need it; the native route reads getId()
                    // from it, so it must parse to a non-null bean there.
                    ParamsBean mParamsBean = GsonUtils.Json2Java(workNoticeData.getParams(), ParamsBean.class);
                    // appType: 1 = ionic module, 0 = native page, 2 = web page
                    switch (workNoticeData.getAppType()) {
                        case 1:
                            // Keyed by the notice's appId followed by its companyId, the same
                            // concatenation pattern as localModule.
                            Module module = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                                    .where(ModuleDao.Properties.AppId.eq(workNoticeData.getAppId()+workNoticeData.getCompanyId()))
                                    .unique();
                            // The screen opens only when the module exists and has a jump-info
                            // ionic key; otherwise the authorization_error toast is shown.
                            if (module != null && !TextUtils.isEmpty(module.getAppJumpInfoBean().getIonicKey())) {
                                // A non-empty jump-info url takes priority over the module's own
                                // url.
                                bundle.putString("url", TextUtils.isEmpty(module.getAppJumpInfoBean().getUrl()) ? module.getUrl() :
                                        module.getAppJumpInfoBean().getUrl());
                                bundle.putString("icon", module.getIcon());
                                bundle.putString("appId", workNoticeData.getAppId());
                                bundle.putString("name", module.getName());
                                bundle.putString("ionicKey", module.getAppJumpInfoBean().getIonicKey());
                                bundle.putString("id",  workNoticeData.getData());
                                bundle.putString("ionicUrl", module.getAppJumpInfoBean().getIonicHttp());
                                dismissLoading();
                                IntentUtils.startActivity(mActivity, ionic.starter.MainActivity.class, bundle);
                            } else {
                                dismissLoading();
                                ToastUtils.showToast(mActivity, getString(R.string.authorization_error));
                            }
                            break;
                        case 0:
                            // The mapped class is compared with four known screens, and each gets
                            // its own handling. Circulation opens directly, while news, schedule
                            // and approval open after validation. Any other class gets a generic
                            // bundle.
                            c = IntentUtils.transformActivity(url);
                            if (c != null) {
                                if (c == CirculationDetailActivity.class) {
                                    CirculationListBean circulationListBean=new CirculationListBean();
                                    circulationListBean.setId(mParamsBean.getId());
                                    bundle.putSerializable("CirculationListBean", circulationListBean);
                                    IntentUtils.startActivity(getActivity(), c, bundle);
                                }else if (c == NewsDetailActivity.class) {
                                    // Validates with the id from params rather than the notice's
                                    // data field, and shares the code-to-message table used by the
                                    // type-based news route.
                                    mPresenter.ValidateNews(mParamsBean.getId(), new IWorkNoticeView.IValidateSchedulCode() {
                                        @Override
                                        public void getValidateSchedulCode(ResponseObject responseObject) {
                                            if (responseObject.isSuccessfully())
                                                NewsDetailActivity.start(getActivity(),mParamsBean.getId(),  workNoticeData.getApplName(),
                                                        workNoticeData.getEmployeeName(), TimeUtils.getChatTimeString(new Timestamp(workNoticeData.getStamp())), workNoticeData.getCompanyId(),workNoticeData.getReceiverId());
                                            else{
                                                String code = responseObject.getCode();
                                                if( "E05003".equals(code)){
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E05003));
                                                }else if( "E05002".equals(code)){
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E05002));
                                                }else if( "E00004".equals(code)){
                                                    ToastUtils.showToast(getActivity(),  getString(R.string.E00004));
                                                }else if( "E00002".equals(code)){
                                                    ToastUtils.showToast(getActivity(),  getString(R.string.E00002));
                                                }else if( "E05001".equals(code)){
                                                    ToastUtils.showToast(getActivity(),  getString(R.string.E05001));
                                                }else{
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                                                }
                                            }

                                        }

                                        @Override
                                        public void getValidateSchedulCodeFailed(String error) {
                                            ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                                        }
                                    });

                                } else if (c == ScheduleDetailActivity.class) {

                                    // Same validation and error mapping as the type 7 route, keyed
                                    // by the params id.
                                    mPresenter.ValidateSchedul(mParamsBean.getId(), new IWorkNoticeView.IValidateSchedulCode() {
                                        @Override
                                        public void getValidateSchedulCode(ResponseObject responseObject) {
                                            if (responseObject.isSuccessfully())
                                                ScheduleDetailActivity.start(getActivity(), mParamsBean.getId(), workNoticeData.getCompanyId(),GlobalInfoOA.getInstance().getEmpId(), workNoticeData.getReceiverId());
                                            else{
                                                String code = responseObject.getCode();
                                                if ("E09008".equals(code)) {
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E09008));
                                                } else if ("E09001".equals(code)) {
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E09001));
                                                } else if ("E00004".equals(code)) {
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E00004));
                                                } else if ("E00002".equals(code)) {
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E00002));
                                                }else{
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E00000));

                                                }
                                            }
                                        }

                                        @Override
                                        public void getValidateSchedulCodeFailed(String error) {
                                            ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                                        }
                                    });


                                } else if (c == ApprovalDetailActivity.class) {
                                    // Builds the same bundle as the type 5 route, except that the
                                    // id comes from params and there is no "type" entry.
                                    mPresenter.ValidateApproval(mParamsBean.getId(), workNoticeData.getApplStatus(), new IWorkNoticeView.IValidateSchedulCode() {
                                        @Override
                                        public void getValidateSchedulCode(ResponseObject responseObject) {
                                            if (responseObject.isSuccessfully()){
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", mParamsBean.getId());
                                                bundle.putInt("status", workNoticeData.getApplStatus());
                                                bundle.putString("companyId", workNoticeData.getCompanyId());
                                                bundle.putString("receiverId", workNoticeData.getReceiverId());
                                                bundle.putString("name", workNoticeData.getWorkflowName());
                                                if (localModule != null) {
                                                    bundle.putString("url", localModule.getUrl());
                                                    if (ApiUtils.getInstance().getChannel().equals("release")) {
                                                        bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                                                        bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                                                (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                                        "kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                                                localModule.getIonicKey());
                                                    } else {
                                                        bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                                                        if (ApiUtils.getInstance().getChannel().equals("test")) {
                                                            bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                                                    (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                                            "8blvIar5mbTU9EpMc5PFBFkmviou4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                                                    localModule.getIonicKey());
                                                        } else {
                                                            bundle.putString("ionicKey", TextUtils.isEmpty(localModule.getIonicKey()) ?
                                                                    (TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ?
                                                                            "rLok8sJIXiAicZlHaAd9RIQGtu4f4ksvOXqog" : localModule.getAppJumpInfoBean().getIonicKey()) :
                                                                    localModule.getIonicKey());
                                                        }
                                                    }
                                                    bundle.putString("appId", localModule.getId());
                                                } else {
                                                    bundle.putString("url", "file:///android_asset/www/index.html");
                                                    if (ApiUtils.getInstance().getChannel().equals("release")) {
                                                        bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                                                        bundle.putString("appId", "");
                                                        bundle.putString("ionicKey", "kkKERgIXwcDvvdCn0cdLXNcX1wBP4ksvOXqog");
                                                    } else {
                                                        bundle.putString("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                                                        bundle.putString("appId", "");
                                                        bundle.putString("ionicKey", "8blvIar5mbTU9EpMc5PFBFkmviou4ksvOXqog");
                                                    }
                                                }
                                                IntentUtils.startActivityForResult(getActivity(),ApprovalDetailActivity.class,77,bundle);
                                            }else{
                                                if("E06031".equals(responseObject.getCode())){
                                                    ToastUtils.showToast(getActivity(), getString(R.string.approval_cancel));
                                                }else{
                                                    ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                                                }

                                            }}

                                        @Override
                                        public void getValidateSchedulCodeFailed(String error) {
                                            ToastUtils.showToast(getActivity(), getString(R.string.E00000));
                                        }
                                    });

                                } else {
                                    // The generic bundle carries ids, names, status, type and the
                                    // formatted time, so any mapped screen can read the fields it
                                    // needs.
                                    bundle.putString("id", mParamsBean.getId());
                                    bundle.putInt("status", workNoticeData.getApplStatus());
                                    bundle.putInt("type", workNoticeData.getType());
                                    bundle.putString("companyId", workNoticeData.getCompanyId());
                                    bundle.putString("employeeId", workNoticeData.getEmployeeId());
                                    bundle.putString("employeeName", workNoticeData.getEmployeeName());
                                    bundle.putString("applName", workNoticeData.getApplName());
                                    bundle.putString("timeStr", TimeUtils.getChatTimeString(new Timestamp(workNoticeData.getStamp())));
                                    bundle.putString("receiverId", workNoticeData.getReceiverId());

                                    IntentUtils.startActivity(getActivity(), c, bundle);
                                }

                                // Runs for all four native targets, including the ones still
                                // waiting on a validation callback.
                                dismissLoading();
                            } else {
                                dismissLoading();
                                // Reached when the url names no activity the app can map.
                                PopupWindows.createPopWindow(getActivity(),getString(R.string.module_load_error), null, new String[]{mActivity.getString(R.string.check_update),mActivity.getString(R.string.download_later)}, new int[]{mActivity.getColor(R.color.textColor_blue_0190de),Color.GRAY}, (view, pos) -> {
                                    if(pos==0){
                                        mPresenter.checkUpdate();
                                    }
                                });
                            }
                            break;
                        case 2:
                            // The url is the raw "android" string from the JSON, and it is empty
                            // when parsing failed.
                            bundle.putString("url", url);
                            bundle.putString("name", workNoticeData.getAppName());
                            bundle.putInt("back", 0);
                            dismissLoading();
                            IntentUtils.startActivity(mActivity, WebActivity.class, bundle);
                            break;
                        default:
                            // Any appType other than 0, 1 or 2 is treated like an unmappable page
                            // and offers an update check.
                            dismissLoading();
                            PopupWindows.createPopWindow(getActivity(),getString(R.string.module_load_error), null, new String[]{mActivity.getString(R.string.check_update),mActivity.getString(R.string.download_later)}, new int[]{mActivity.getColor(R.color.textColor_blue_0190de),Color.GRAY}, (view, pos) -> {
                                if(pos==0){
                                    mPresenter.checkUpdate();
                                }
                            });
                    }
                }

            } else {
                dismissLoading();
            }
        }
        // Reached for every path except the redirection-0 return, including the paths that only
        // showed an error toast.
        mPresenter.setNoticeRead(workNoticeData);
        // The handler may be null when MainActivity provides none; what message 0 triggers is
        // decided there.
        if(handler!=null){
            Message  message=handler.obtainMessage();
            message.what=0;
            handler.sendMessage(message);
        }

    }
}
