/*
 * Loads, searches and marks work notices, and checks company rights and app updates, for a
 * work-notice screen. Each method builds an RxJava chain that does a database or network call,
 * switches to the main thread with observeOn, and then hands the result to one callback. Failures
 * become showErrorMsg strings prefixed with the class and method name, except in checkUpdate.
 * Local notices are read and written through greenDAO's WorkNoticeDataDao. Remote calls go through
 * IMessageDao, HttpHelper and UserDao.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.greendao.WorkNoticeDataDao;
import com.belvavik.olinking.messages.iview.IWorkNoticeView;
import com.belvavik.olinking.utils.AppUpgradeUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkNoticePresenter extends BasePresenterImpl {

    /**
     * Source of notice pages and of the schedule, news and approval validation calls; both
     * constructors create it.
     */
    private IMessageDao iMessageDao;

    /**
     * Receives results and errors from every method except checkUpdate. It stays null with the
     * no-argument constructor, so an instance built that way should only call checkUpdate.
     */
    private IWorkNoticeView iWorkNoticeView;

    public WorkNoticePresenter(IWorkNoticeView iWorkNoticeView) {
        this.iWorkNoticeView = iWorkNoticeView;
        iMessageDao = new MessageDao();
    }

    public WorkNoticePresenter() {
        iMessageDao = new MessageDao();
    }

    /**
     * Fetches one page of notices for a company on the io scheduler and sorts the list in place by
     * WorkNoticeData's natural ordering. It then shows the list with the tag "load" so the view
     * can tell it apart from a search result. A null or empty list is only logged and is passed to
     * the view unchanged.
     */
    public void getWorknoticeList(String companyId, int pageNum) {
        iMessageDao.getWorknoticeList(companyId,
                pageNum)
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<WorkNoticeData>, List<WorkNoticeData>>() {
                    @Override
                    public List<WorkNoticeData> call(List<WorkNoticeData> workNoticeDatas) {
                        if (workNoticeDatas != null
                                && !workNoticeDatas.isEmpty()) {
                            LogUtils.i("工作通知", "消息list：" + String.valueOf(workNoticeDatas.size()));
                            Collections.sort(workNoticeDatas);
                        } else {
                            LogUtils.i("工作通知", "消息list没有数据");
                        }
                        return workNoticeDatas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkNoticeData>>() {
                    @Override
                    public void call(List<WorkNoticeData> workNoticeDatas) {
                        iWorkNoticeView.showWorkNoticeList(workNoticeDatas
                                , "load");
                    }
                }, throwable -> {
                    // On failure the error is logged and reported with a method tag, and the view
                    // receives no list.
                    LogUtils.d("工作通知", "数据库异常" + throwable.getMessage());
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##getWorknoticeList##"
                            + throwable.getMessage());
                });
    }

    /**
     * Marks the notice read by setting isRead to 1 on the caller's own object, then writes it on
     * the io scheduler with insertOrReplace. An existing row with the same key is overwritten and
     * a missing one is inserted. The row id returned by greenDAO and the same data object are
     * passed to showSetNoticeReadResult.
     */
    public void setNoticeRead(WorkNoticeData data) {
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .map(new Func1<WorkNoticeData, Long>() {

                    @Override
                    public Long call(WorkNoticeData data) {
                        data.setIsRead(1);
                        WorkNoticeDataDao workNoticeDataDao = GreenDaoHelper
                                .getDaoSession().getWorkNoticeDataDao();
                        return workNoticeDataDao.insertOrReplace(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        iWorkNoticeView.showSetNoticeReadResult(aLong, data);
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##setNoticeRead##"
                            + throwable.getMessage());
                });
    }

    /**
     * @param companyId 用户的母子公司标识（区别）
     */
    public void getCheckCompanyRight(String companyId) {
        // Posts companyId to the company-right endpoint on a new thread and parses the reply as a
        // NettyResponseObject.
        PostRequest<NettyResponseObject> request = OkGo.post(UrlConstants.getInstance().URL_GET_VALIDATE_COMPANY_RIGHT);

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);

        HttpHelper.getNettyResponseObject(NettyHttpRequestUtils.setPostParams(request, params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // A null result triggers no view callback at all, neither result nor error.
                    if (object != null) {
                        iWorkNoticeView.shouCheckCompanyRightResult(object);
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##getCheckCompanyRight: " + throwable.getMessage());
                });
    }

    /**
     * 搜索工作通知
     */
    public void onSearchWorkNotice(String condition
            , String companyId) {
        // Searches notices that belong to exactly this company and whose content, applicant name
        // or workflow name contains condition. Results are ordered by Stamp descending and shown
        // with the tag "search". Because condition goes into SQL LIKE, any % or _ in it acts as a
        // wildcard. An empty condition yields "%%", which matches every non-null value.
        WorkNoticeDataDao workNoticeDataDao = GreenDaoHelper.getDaoSession().getWorkNoticeDataDao();

        QueryBuilder<WorkNoticeData> qb = workNoticeDataDao.queryBuilder();
        // The where and whereOr clauses are joined with AND, so the company filter always applies:
        // companyId = X AND (content LIKE … OR applName LIKE … OR workflowName LIKE …).
        qb.where(WorkNoticeDataDao.Properties.CompanyId.eq(companyId))
                .whereOr(WorkNoticeDataDao.Properties.Content.like(
                        "%" + condition + "%")
                        , WorkNoticeDataDao.Properties.ApplName.like(
                                "%" + condition + "%")
                        , WorkNoticeDataDao.Properties.WorkflowName.like(
                                "%" + condition + "%"))
                .orderDesc(WorkNoticeDataDao.Properties.Stamp)
                .rx()
                .list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkNoticeData>>() {
                    @Override
                    public void call(List<WorkNoticeData> workNoticeDatas) {
                        iWorkNoticeView.showWorkNoticeList(workNoticeDatas
                                , "search");
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##onSearchWorkNotice##"
                            + throwable.getMessage());
                });
    }

    public void ValidateSchedul(String id, IWorkNoticeView.IValidateSchedulCode
            iValidateSchedulCode) {
        // The fetched code goes to the supplied callback, not to the view; only errors reach
        // iWorkNoticeView. No subscribeOn is set, so the request runs on whatever thread
        // getSchedulCode's observable uses.
        iMessageDao.getSchedulCode(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iValidateSchedulCode.getValidateSchedulCode(responseObject);
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##ValidateSchedul##"
                            + throwable.getMessage());
                });
    }

    public void ValidateNews(String id, IWorkNoticeView.IValidateSchedulCode
            iValidateSchedulCode) {
        // Same flow as ValidateSchedul, but for a news id. The result arrives through the same
        // getValidateSchedulCode method, so one callback cannot tell schedule and news results
        // apart by method.
        iMessageDao.getNewsCode(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iValidateSchedulCode.getValidateSchedulCode(responseObject);
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##ValidateNews##"
                            + throwable.getMessage());
                });
    }


    public void ValidateApproval(String applyId, int applStatus,
                                 IWorkNoticeView.IValidateSchedulCode
                                         iValidateSchedulCode) {
        // Same flow as ValidateSchedul, but for an approval id and applStatus.
        iMessageDao.getApprovalCode(applyId, applStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iValidateSchedulCode.getValidateSchedulCode(responseObject);
                    }
                }, throwable -> {
                    iWorkNoticeView.showErrorMsg("WorkNoticePresenter##ValidateApproval##"
                            + throwable.getMessage());
                });
    }

    /**
     * Asks UserDao for update info and opens the upgrade dialog only when the response code is not
     * "444444" and both getDataMap() and its data are non-null. Any other response does nothing.
     * Errors go to sendErrorBackToService from the base presenter instead of the view, so this
     * method also works with the no-argument constructor.
     */
    public void checkUpdate() {
        new UserDao().checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!"444444".equals(response.getCode())
                            && response.getDataMap() != null
                            && response.getDataMap().getData() != null) {
                        AppUpgradeUtils.getInstance().showUpdateDialog(response.getDataMap().getData(), false);
                    }
                }, throwable -> sendErrorBackToService("工作通知页检查更新出错：\n" + throwable.getMessage()));
    }
}
