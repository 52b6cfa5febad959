/*
 * Wraps the approval back-end calls, and a greenDAO cache of approval lists, behind IApprovalDao.
 * Each network method builds an OkGo POST, fills its parameters and returns an RxJava Observable.
 * Most of them pass a parameter map through NettyHttpRequestUtils.setPostParams, while
 * getApprovalForm, searchLinkApprovalData and deleteOriginal set params and headers on the request
 * directly. Replies arrive either as typed ResponseObjects from HttpHelper or as a raw body
 * string. That string is tested for a brace and for an envelope carrying both resultCode and
 * resultMessage, and the envelope's data field is then parsed a second time.
 * getTodoApprovalFormList fills the cache that getLocalApprovalList reads, keyed by list type and
 * by the company and user held in GlobalInfoOA.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.bean.vo.LinkedFormVo;
import com.belvavik.olinking.bean.vo.SealDataListVo;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;
import com.belvavik.olinking.bean.vo.WorkflowType;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.greendao.ApprovalFormDao;
import com.belvavik.olinking.greendao.ApprovalFormVoDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.utils.AESUtil;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no fields of its own, so every call builds a fresh request and reads shared state only
 * through singletons such as GlobalInfoOA, GreenDaoHelper, UrlConstants, TApplication and
 * SealManager.
 */
public class ApprovalDao extends CompanyStorageSpaceImpl implements IApprovalDao {

    /**
     * Delegates unchanged to the inherited CompanyStorageSpaceImpl, so the request and its
     * decoding are whatever the parent class builds.
     */
    @Override
    public Observable<ResponseObject<CompanyStorageSpaceBean>> getCompanyStorageSpace(String companyId, String param) {
        return super.getCompanyStorageSpace(companyId, param);
    }

    /**
     * Narrows a greenDAO query over ApprovalForm rows by list type and quick-filter status. Each
     * where call adds a condition that greenDAO joins with AND, so a type condition and a status
     * condition both apply. A type outside 0 to 3 adds nothing. A status that no case inside a
     * type matches leaves only that type's own condition, so type 2 with status 0 keeps every row
     * whose IsStartFromMe is 1.
     */
    private void addConditionByStatus(QueryBuilder<ApprovalForm> queryBuilder, int type, int status) {
        switch (type) {
            // Type 0 ignores the status argument entirely and keeps rows whose stored status is 0
            // or 1.
            case 0:
                queryBuilder.where(ApprovalFormDao.Properties.Status.in(0, 1));
                break;
            case 1:
                switch (status) {
                    case 0:
                        // For type 1, status 0 is the broad filter taking stored statuses -1, 2
                        // and 3 together, while statuses 1 and 2 pick out stored 2 and -1 singly.
                        queryBuilder.where(ApprovalFormDao.Properties.Status.in(-1, 2, 3));
                        break;
                    case 1:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(2));
                        break;
                    case 2:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(-1));
                        break;
                }
                break;
            case 2:
                queryBuilder.where(ApprovalFormDao.Properties.IsStartFromMe.eq(1));
                // Type 2 quick-filter codes do not equal the stored values: filter 1 selects
                // stored status 0, 2 selects 1, 3 selects -1 and 4 selects 2.
                switch (status) {
                    case 1:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(0));
                        break;
                    case 2:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(1));
                        break;
                    case 3:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(-1));
                        break;
                    case 4:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(2));
                        break;
                }
                break;
            case 3:
                queryBuilder.where(ApprovalFormDao.Properties.IsCcMe.eq(1));
                // Type 3 uses yet another mapping on top of IsCcMe equal to 1: filter 1 selects
                // stored status 1, 2 selects -1 and 3 selects 2.
                switch (status) {
                    case 1:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(1));
                        break;
                    case 2:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(-1));
                        break;
                    case 3:
                        queryBuilder.where(ApprovalFormDao.Properties.Status.eq(2));
                        break;
                }
                break;
        }

    }

    /**
     * Reads the cached list for one type in two queries. The first loads the ApprovalFormVo header
     * row stored for the current company, user and type. The second attaches up to 30 of its
     * ApprovalForm rows. The Observable emits null when no header exists, and the method returns
     * null instead of an Observable when the DAO session is unavailable, so callers must handle
     * both cases.
     */
    @Override
    public Observable<ApprovalFormVo> getLocalApprovalList(final int status, boolean isFromNet, int updateTime) {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        // Returns before any query; the caller receives a null reference, not an empty Observable.
        if (daoSession == null || daoSession.getApprovalFormDao() == null) {
            return null;
        }
        // rx().unique() emits the single matching header, or null when none is stored; greenDAO's
        // unique query fails if more than one row matches all three conditions.
        final Observable<ApprovalFormVo> unique = daoSession.getApprovalFormVoDao().queryBuilder().
                where(ApprovalFormVoDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId()),
                        ApprovalFormVoDao.Properties.UserId.eq(GlobalInfoOA.getInstance().getUserId()),
                        ApprovalFormVoDao.Properties.Type.eq(status)).rx().unique();
        return unique.map(new Func1<ApprovalFormVo, ApprovalFormVo>() {
            @Override
            public ApprovalFormVo call(ApprovalFormVo approvalFormVo) {

                LogUtils.i("huoqushuju", "获取数据1" + approvalFormVo);
                // With no cached header there is nothing to fill, so null passes straight through
                // to the subscriber.
                if (approvalFormVo == null) {
                    return null;
                }

                // Rows are loaded by a separate query, not through a relation, newest ApplTime
                // first, and only the first 30 are attached. Older cached rows stay in the table
                // but are never returned here. Example: with 45 cached rows of type 1, the 30 with
                // the latest application times come back.
                approvalFormVo.setRows(daoSession.getApprovalFormDao().queryBuilder()
                        .where(ApprovalFormDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId()),
                                ApprovalFormDao.Properties.UserId.eq(GlobalInfoOA.getInstance().getUserId()),
                                ApprovalFormDao.Properties.Type.eq(status)).orderDesc(ApprovalFormDao.Properties.ApplTime)
                        .offset(0).limit(30).list());
                LogUtils.i("huoqushuju", "获取数据3" + approvalFormVo);
                return approvalFormVo;
            }
        });

    }

    /**
     * @param type        0未处理 1已处理 2我发起的 3抄送给我
     * @param status      快速查询status
     * @param updateTime  更新时间
     * @param lastLoadId  最后一条数据的id
     * @param isFromNet   0 全部更新  1:差量更新
     */
    @Override
    public Observable<ResponseObject<ApprovalFormVo>> getTodoApprovalFormList(final int type, final int status, String updateTime, String lastLoadId, int isFromNet) {
        // Fetches one page of a list type from that type's own endpoint and writes what arrives
        // into the local cache inside the map step. The cache therefore changes only when a
        // response reaches that map. Types outside 0 to 3 fall back to the undone-list URL in
        // getApprovalUrlByStatus.
        String url = getApprovalUrlByStatus(type);
        // Without a previous update time there is nothing to diff against, so a null or empty
        // updateTime forces a full refresh, type 0, whatever the caller passed.
        if (TextUtils.isEmpty(updateTime)) {
            isFromNet = 0;
        }
        PostRequest<String> _request = OkGo.<String>post(url);
        // The server keys differ from the Java names. The quick-filter status travels as flag and
        // the full-or-diff choice as type, while the list type itself is expressed only by the
        // URL.
        Map<String, Object> params = new HashMap<>();
        params.put("updateTime", updateTime);
        params.put("flag", status);
        params.put("lastLoadId", lastLoadId);
        params.put("type", isFromNet);
        LogUtils.i("gengxinshijian", "更新链接：" + url);
        LogUtils.i("gengxinshijian", "更新时间：" + updateTime);
        LogUtils.i("gengxinshijian", "更新标记：" + status);
        LogUtils.i("gengxinshijian", "更新最后加载：" + lastLoadId);
        LogUtils.i("gengxinshijian", "更新类型：" + isFromNet);
        LogUtils.i("requestTime", "开始发送请求，发送请求的时间是：" + TimeUtils.makeTimeString(System.currentTimeMillis()));
        NettyHttpRequestUtils.setPostParams(_request, params);
        // HttpHelper.getRepData decodes the body into a ResponseObject of ApprovalFormVo; the map
        // below runs once per emitted response and performs the database writes on whichever
        // thread emits it.
        return HttpHelper.<ApprovalFormVo>getRepData(_request, ApprovalFormVo.class).map(new Func1<ResponseObject<ApprovalFormVo>, ResponseObject<ApprovalFormVo>>() {
            @Override
            public ResponseObject<ApprovalFormVo> call(ResponseObject<ApprovalFormVo> approvalFormResponseObject) {
                LogUtils.d("requestTime", "接收到数据，接收到数据的时间是：" + TimeUtils.makeTimeString(System.currentTimeMillis()));
                // A null response, or one without data, skips every cache write and is handed on
                // as it is.
                if (approvalFormResponseObject == null || approvalFormResponseObject.getData() == null) {
                    return approvalFormResponseObject;
                }
                ApprovalFormVo formVo = approvalFormResponseObject.getData();
                // Server deletions are applied before the new rows are inserted, because the
                // delete helper runs synchronously. An id listed both as deleted and in rows
                // therefore ends up stored with its new content.
                deleteApprovalFromFromLocal(formVo.getDeleteIds(), type);
                List<ApprovalForm> rows = formVo.getRows();
                final DaoSession daoSession = GreenDaoHelper.getDaoSession();
                // When the page has no rows, only the header below is saved, which still records
                // the new query time.
                if (formVo.getRows() != null) {
                    for (ApprovalForm form : formVo.getRows()) {
                        // The local unique id joins the server id and the list type, so one form
                        // can be cached once for every list it appears in. For id "A7" in type 2
                        // the key is "A72"; deleteApprovalFromFromLocal rebuilds keys the same
                        // way.
                        form.setUniqueId(form.getId() + String.valueOf(type));
                        form.setType(type);
                        form.setUserId(GlobalInfoOA.getInstance().getUserId());
                        Log.i("huoqushuju", "插入表单数据2222：" + ms2Date(form.getApplTime()));
                        // insertOrReplace overwrites a row with the same primary key, so later
                        // diff pages update cached forms in place rather than adding copies.
                        daoSession.getApprovalFormDao().insertOrReplace(form);
                    }

                }

                // The header is stamped with the same company, user and type that
                // getLocalApprovalList filters on. setId then reads those three values back
                // through the getters, so it must run after the three setters.
                formVo.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
                formVo.setUserId(GlobalInfoOA.getInstance().getUserId());
                formVo.setType(type);
                formVo.setId(formVo.getType(), formVo.getCompanyId(), formVo.getUserId());

                LogUtils.i("gengxinshijian", "把时间插入数据库。。。。。。。。。。。。。。。。。：" + formVo.getQueryTime());
                // Saving the header with insertOrReplace makes it the row that
                // getLocalApprovalList finds for this company, user and type. The query time
                // logged just above is part of that saved header.
                daoSession.getApprovalFormVoDao().insertOrReplace(formVo);

                return approvalFormResponseObject;

            }
        });


    }

    /**
     * Runs a keyword search over approvals, paged by offset and limit, with type sent under its
     * own name; HttpHelper.getRepData decodes the reply into a SearchApprovalVo.
     */
    @Override
    public Observable<ResponseObject<SearchApprovalVo>> onSearchEvent(String key, int offset, int limit, int type) {
        String url = UrlConstants.getInstance().URL_SEARCH_APPLYFORM_LIST;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", key);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("type", type);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.<SearchApprovalVo>getRepData(_request, SearchApprovalVo.class);
    }

    /**
     * Hits the same search URL as onSearchEvent, but sends the type as flag and keyId as status,
     * and decodes the body itself instead of relying on getRepData. There are four outcomes. An
     * empty body becomes code 444444 with a fixed message, and a body without a brace becomes code
     * 444444 with the body as message. An envelope has its data string parsed again as a
     * ResponseObject of ApprovalFormVo, and any other JSON is parsed directly.
     */
    @Override
    public Observable<ResponseObject<ApprovalFormVo>> getApprovalFormList(int type, String key, int offset, int limit, String keyId) {
        String url = UrlConstants.getInstance().URL_SEARCH_APPLYFORM_LIST;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", key);
        params.put("flag", type);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("status", keyId);
        NettyHttpRequestUtils.setPostParams(_request, params);
        // getBodyString hands over the raw response text, which is why the checks below must cope
        // with empty, HTML and wrapped JSON replies.
        return HttpHelper.getBodyString(_request).map(new Func1<String, ResponseObject<ApprovalFormVo>>() {
            @Override
            public ResponseObject<ApprovalFormVo> call(String s) {
                if (TextUtils.isEmpty(s)) {
                    ResponseObject<ApprovalFormVo> res = new ResponseObject<>();
                    res.setCode("444444");
                    res.setMsg("超时");
                    return res;
                }
                // The brace test is the only check that the body is JSON; an HTML or plain-text
                // error page has no brace and reaches the final branch.
                if (s.contains("{")) {
                    // Both key names only have to appear somewhere in the text, so a direct reply
                    // whose content merely contains those words is also treated as an envelope.
                    if (s.contains("resultMessage") && s.contains("resultCode")) {
                        NettyResponseObject resNet = GsonUtils.Json2Java(s, NettyResponseObject.class);
                        // When Json2Java yields null, the result carries code 444444 and the raw
                        // body after a fixed prefix.
                        if (resNet != null) {
                            ResponseObject<ApprovalFormVo> res = GsonUtils.fromJsonObject(resNet.getData(), ApprovalFormVo.class);
                            return res;
                        } else {
                            ResponseObject<ApprovalFormVo> res = new ResponseObject<>();
                            res.setCode("444444");
                            res.setMsg("json解析出错：" + s);
                            return res;
                        }
                    } else {
                        ResponseObject<ApprovalFormVo> res = GsonUtils.fromJsonObject(s, ApprovalFormVo.class);
                        return res;
                    }
                } else {
                    ResponseObject<ApprovalFormVo> res = new ResponseObject<>();
                    res.setCode("444444");
                    res.setMsg(s);
                    return res;
                }
            }
        });
    }

    /**
     * Asks for read and unread counts for the company and employee passed in, rather than the ids
     * held in GlobalInfoOA.
     */
    @Override
    public Observable<ResponseObject<ApprovalReadCountBean>> getApprovalReadedOrUnreadCount(String companyId,
            String empId) {
        String url = UrlConstants.getInstance().URL_GET_APPROVAL_UN_READED_COUNT;
        PostRequest<String> request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, ApprovalReadCountBean.class);
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the device's default
     * locale and time zone. A new SimpleDateFormat is built per call, which avoids sharing a class
     * that is not thread-safe. Example: 0 gives 1970-01-01 00:00:00 on a device set to UTC.
     */
    public static String ms2Date(long _ms) {
        Date date = new Date(_ms);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Removes the cached rows named by the server, one key per comma-separated id; a null or empty
     * string does nothing. Observable.from with no scheduler runs the subscriber on the calling
     * thread, so every delete finishes before the method returns. Each key is the id followed by
     * the type: "88,91" with type 0 deletes "880" and "910".
     */
    private void deleteApprovalFromFromLocal(String deleteIds, final int type) {
        if (TextUtils.isEmpty(deleteIds)) {
            return;
        }
        // split does not trim, so "88, 91" with type 0 would produce the key " 910", space
        // included.
        final String[] ids = deleteIds.split(",");
        Observable<String> _stringObservable = Observable.from(ids);
        _stringObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                daoSession.getApprovalFormDao().deleteByKey(s + type);
            }
        });
    }

    /**
     * 根据状态获取审批的URL
     *
     * @param status 审批类型
     * @return 对应的url
     */
    private String getApprovalUrlByStatus(int status) {
        String url;
        // The argument is the list type used by getTodoApprovalFormList: 0 undone, 1 done, 2
        // started by me, 3 copied to me. Any other value falls back to the undone list.
        switch (status) {
            case 0:
                url = UrlConstants.getInstance().URL_GET_UNDO_APPLYFORM_LIST;
                break;
            case 1:
                url = UrlConstants.getInstance().URL_GET_DONE_APPLYFORM_LIST;
                break;
            case 2:
                url = UrlConstants.getInstance().URL_GET_MY_APPLYFORM_LIST;
                break;
            case 3:
                url = UrlConstants.getInstance().URL_GET_CC_ME_APPLYFORM_LIST;
                break;
            default:
                url = UrlConstants.getInstance().URL_GET_UNDO_APPLYFORM_LIST;
                break;
        }
        return url;
    }

    /**
     * Lists workflow types with more set to "0". getSpecWorkflowMoreList posts to the same URL
     * with more "1" and a workflowTypeId to fetch the rest of one type.
     */
    @Override
    public Observable<List<WorkflowTypeVo>> getWorkflowTypeList() {
        String url = UrlConstants.getInstance().URL_GET_WORKFLOW_LIST;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("more", "0");
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.<WorkflowTypeVo>getList(_request, WorkflowTypeVo.class);
    }

    @Override
    public Observable<List<WorkflowTypeVo>> getSpecWorkflowMoreList(String id) {
        String url = UrlConstants.getInstance().URL_GET_WORKFLOW_LIST;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("workflowTypeId", id);
        params.put("more", "1");
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.<WorkflowTypeVo>getList(_request, WorkflowTypeVo.class);
    }

    @Override
    public Observable<List<WorkflowType>> getSpecificWorkflowType(String workflowId, int versionId) {
        return null;
    }

    /**
     * Sets the focus flag of one form. isFocus is sent unchanged, so its meaning is decided by the
     * server, and the reply is an untyped ResponseObject.
     */
    @Override
    public Observable<ResponseObject> changeFocusStatus(String applyFormId, int isFocus) {
        String url = UrlConstants.getInstance().URL_ADD_APPLICATION_FOCUS;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applyFormId);
        params.put("isFocus", isFocus);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getResponseObject(_request);
    }

    /**
     * Works like changeFocusStatus, but posts to the mark endpoint and sends the value as isMark.
     */
    @Override
    public Observable<ResponseObject> changeMarkStatus(String applyFormId, int isMark) {
        String url = UrlConstants.getInstance().URL_ADD_APPLICATION_MARK;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applyFormId);
        params.put("isMark", isMark);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getResponseObject(_request);
    }

    /**
     * Fetches a blank form to fill in. The argument named workflowId is sent as versionId,
     * together with device "1", and the raw body is decoded below.
     */
    @Override
    public Observable<ResponseObject<ApprovalFormDetailVo>> createApproval(String workflowId) {
        String url = UrlConstants.getInstance().URL_GET_APPLICATION_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("versionId", workflowId);
        params.put("device", "1");
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getBodyString(request).map(s -> {
            // Empty or brace-less bodies become code 444444 carrying the body, so an HTML error
            // page reaches the subscriber as an ordinary result, not as an error.
            if (TextUtils.isEmpty(s) || !s.contains("{")) {
                ResponseObject<ApprovalFormDetailVo> owsResult = new ResponseObject<>();
                owsResult.setCode("444444");
                owsResult.setMsg(s);
                return owsResult;
            }
            if (s.contains("resultMessage") && s.contains("resultCode")) {
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    String resultCode = nettyResponseObject.getResultCode();
                    // An envelope whose resultCode is E00000 becomes a stream error.
                    // Exceptions.propagate wraps this checked Throwable in a RuntimeException and
                    // throws it, so the map ends with onError and the message starts with
                    // "E00000_" followed by the server's text. The parse below then never runs.
                    // Any other code goes on to parse the data field.
                    if (resultCode.equals("E00000")) {
                        Throwable ee = new Throwable("E00000_" + nettyResponseObject.getResultMessage());
                        Exceptions.propagate(ee);
                    }
                    ResponseObject<ApprovalFormDetailVo> owsResult = GsonUtils.fromJsonObject(nettyResponseObject.getData(), ApprovalFormDetailVo.class);

                    return owsResult;
                } else {
                    // An envelope Gson cannot read is reported as code 444444 with the raw body as
                    // message.
                    ResponseObject<ApprovalFormDetailVo> owsResult = new ResponseObject<>();
                    owsResult.setCode("444444");
                    owsResult.setMsg(s);
                    return owsResult;
                }
            } else {

                // Direct JSON without the envelope keys is parsed straight into a ResponseObject
                // of ApprovalFormDetailVo.
                ResponseObject<ApprovalFormDetailVo> owsResult = GsonUtils.fromJsonObject(s, ApprovalFormDetailVo.class);

                return owsResult;
            }
        });
    }

    /**
     * Loads one cached detail by its key; greenDAO's rx load emits the stored entity, or null when
     * nothing is stored under that key.
     */
    @Override
    public Observable<ApprovalFormDetailVo> getLocalApplicationForm(String applyFormId) {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        return daoSession.getApprovalFormDetailVoDao().rx().load(applyFormId);

    }

    /**
     * Loads a form's detail, passing token and voucherId to setPostParams along with the map. The
     * int argument is sent as a string under status, so 5 becomes "5". The trailing map returns
     * its input unchanged, so the result is exactly what getRepData produced.
     */
    @Override
    public Observable<ResponseObject<ApprovalFormDetailVo>> getApplicationFormById(String id, int updateTime, String token, String voucherId) {
        String url = UrlConstants.getInstance().URL_GET_APPLICATION_FORM_DETAIL_BY_ID;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", id);
        params.put("status", String.valueOf(updateTime));
        NettyHttpRequestUtils.setPostParams(_request, params, token, voucherId);
        return HttpHelper.<ApprovalFormDetailVo>getRepData(_request, ApprovalFormDetailVo.class).map(new Func1<ResponseObject<ApprovalFormDetailVo>, ResponseObject<ApprovalFormDetailVo>>() {
            @Override
            public ResponseObject<ApprovalFormDetailVo> call(ResponseObject<ApprovalFormDetailVo> approvalFormVoResponseObject) {
                return approvalFormVoResponseObject;
            }
        });
    }

    /**
     * Requests a window of a form's detail from begin to end, with width and height given as
     * strings and clientType fixed to "app". Decoding follows createApproval, including the E00000
     * stream error.
     */
    @Override
    public Observable<ResponseObject<ApprovalDetailBean>> getApprovalDetail(String formId, int begin, int end, String
            width, String height) {
        String url = UrlConstants.getInstance().GET_APPROVAL_DETAIL;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("formId", formId);
        params.put("begin", begin);
        params.put("end", end);
        params.put("width", width);
        params.put("height", height);
        params.put("clientType", "app");


        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getBodyString(_request).map(s -> {

            if (TextUtils.isEmpty(s) || !s.contains("{")) {
                ResponseObject<ApprovalDetailBean> owsResult = new ResponseObject<>();
                owsResult.setCode("444444");
                owsResult.setMsg(s);
                return owsResult;
            }
            if (s.contains("resultMessage") && s.contains("resultCode")) {
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    String resultCode = nettyResponseObject.getResultCode();
                    if (resultCode.equals("E00000")) {
                        Throwable ee = new Throwable("E00000_" + nettyResponseObject.getResultMessage());
                        Exceptions.propagate(ee);
                    }
                    ResponseObject<ApprovalDetailBean> owsResult = GsonUtils.fromJsonObject(nettyResponseObject.getData(), ApprovalDetailBean.class);

                    return owsResult;
                } else {
                    // Unlike createApproval, an envelope Gson cannot read makes this map emit a
                    // null item rather than a code 444444 result.
                    return null;
                }
            } else {
                ResponseObject<ApprovalDetailBean> owsResult = GsonUtils.fromJsonObject(s, ApprovalDetailBean.class);

                return owsResult;
            }
        });
    }

    /**
     * Sends formId, subFormIds and appCode as plain params, and the qrCodeId argument as the token
     * header, without going through setPostParams. All three outcomes share one String. A body
     * that is empty or has no brace comes back prefixed with 444444, and a success comes back as
     * the data re-serialized to JSON. Anything else comes back as the server's message.
     */
    @Override
    public Observable<String> getApprovalForm(String formId, String subFormIds, String appCode, String qrCodeId, String voucherId) {
        String url = UrlConstants.getInstance().GET_APPROVAL_FORM;
        PostRequest<String> _request = OkGo.<String>post(url);
        _request.params("formId", formId);
        _request.params("subFormIds", subFormIds);
        _request.params("appCode", appCode);
        _request.headers("token", qrCodeId);
        _request.headers("voucher-id", voucherId);

        return HttpHelper.getBodyString(_request).map(s -> {

            if (TextUtils.isEmpty(s) || !s.contains("{")) {

                return "444444" + s;
            }
            ResponseObjectOfSecond second = GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);

            // Both isSucceessed and a dataMap status of 1 are required; a successful reply with
            // any other status falls to the message branch.
            if (second.isSucceessed() && second.getDataMap().getStatus() == 1) {
                return GsonUtils.Java2Json(second.getDataMap().getData());
            } else {
                return second.getMessage();
            }
        });
    }

    /**
     * Searches approvals that can be linked, mapping each argument to a server key. wfid goes as
     * workflowId, vid as versionId, formNo as keyword, creates as status, stags as userRange,
     * timeRanges as dateType and applicant as creatorId.
     */
    @Override
    public Observable<String> searchLinkApproval(String wfid, String vid, String formNo, String creates, String stags
            , int
                    timeRanges, String applicant) {
        String url = UrlConstants.getInstance().SEARCH_LINK_APPROVAL;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("workflowId", wfid);
        params.put("versionId", vid);
        params.put("keyword", formNo);
        params.put("status", creates);
        params.put("userRange", stags);


        params.put("dateType", timeRanges);

        params.put("creatorId", applicant);
        NettyHttpRequestUtils.setPostParams(_request, params);
        // Emits raw JSON text, not a parsed object. An empty or brace-less body comes back
        // prefixed with 444444, a readable envelope yields its data string, and every other body
        // is returned as it is.
        return HttpHelper.getBodyString(_request).map(s -> {
            if (TextUtils.isEmpty(s) || !s.contains("{")) {
                return "444444" + s;
            }
            if (s.contains("resultMessage") && s.contains("resultCode")) {
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    return nettyResponseObject.getData();
                }
            }
            return s;
        });
    }

    /**
     * Fetches field values from a linked approval, authenticating with the token and voucher-id
     * headers instead of setPostParams.
     */
    @Override
    public Observable<String> searchLinkApprovalData(String token, String voucherId, String approvalId, String
            formCode, String appCode, String controlNames) {
        String url = UrlConstants.getInstance().GET_LINK_APPROVAL_FIELD_DATA;
        PostRequest<String> _request = OkGo.<String>post(url);
        _request.params("approvalId", approvalId);
        _request.params("formCode", formCode);
        _request.params("appCode", appCode);
        _request.params("controlNames", controlNames);
        _request.headers("token", token);
        _request.headers("voucher-id", voucherId);
        // getRawData decodes straight into ResponseObjectOfSecond, and
        // subscribeOn(Schedulers.io()) moves the subscription onto the IO pool. The emitted string
        // is the data re-serialized to JSON on success with status 1, and empty in every other
        // case, so a failure and an empty result look the same to the caller.
        return HttpHelper.getRawData(_request, ResponseObjectOfSecond.class).subscribeOn(Schedulers.io()).map(res -> {
            ResponseObjectOfSecond objectOfSecond = res;
            String data = "";
            if (objectOfSecond.isSucceessed() && objectOfSecond.getDataMap().getStatus() == 1) {
                data = GsonUtils.Java2Json(objectOfSecond.getDataMap().getData());
            }
            return data;
        });

    }


    /**
     * Saves a draft or submits a form, choosing the endpoint by isSubmit. Company and employee ids
     * come from GlobalInfoOA, device is fixed to "1", and isOrgChangeFlag travels as
     * doCheckIfOrgChange.
     */
    @Override
    public Observable<ResponseObject> submitApplicationForm(String applicationFormId, String title, String propJson, String outcome, final int isSubmit, String orgId, int isOrgChangeFlag) {

        String url = UrlConstants.getInstance().URL_SAVE_DRAFT_APPLICATION_FORM;
        // Only the value 1 submits; 0 or any other value saves a draft.
        if (isSubmit == 1) {
            url = UrlConstants.getInstance().URL_SUBMIT_APPLICATION_FORM;
        }
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        params.put("employeeId", GlobalInfoOA.getInstance().getEmpId());
        params.put("applicationFormId", applicationFormId);
        params.put("title", title);
        params.put("propJson", propJson);
        params.put("device", "1");
        params.put("orgId", orgId);
        params.put("doCheckIfOrgChange", isOrgChangeFlag);
        // outcome is added only on submit, so a draft request carries no outcome key at all.
        if (isSubmit == 1) {
            params.put("outcome", outcome);
        }
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getBodyString(request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        ResponseObject owsResult = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);
                        return owsResult;
                    }
                    // An envelope Gson cannot read emits null here, while a body without a brace
                    // becomes a code 444444 result below.
                    return null;
                } else {
                    ResponseObject owsResult = GsonUtils.Json2Java(s, ResponseObject.class);
                    return owsResult;
                }
            }
            ResponseObject<ApprovalForm> owsResult = new ResponseObject<>();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Withdraws a form by its id, decoding the raw body in the same way as submitApplicationForm
     * apart from the unreadable-envelope case.
     */
    @Override
    public Observable<ResponseObject> cancelApplicationForm(String applyId) {
        String url = UrlConstants.getInstance().URL_CANCEL_APPLICATION_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applyId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getBodyString(request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        ResponseObject owsResult = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);
                        return owsResult;
                    }
                } else {
                    ResponseObject owsResult = GsonUtils.Json2Java(s, ResponseObject.class);
                    return owsResult;
                }
            }
            // Reached both by brace-less bodies and by an envelope Gson could not read, because
            // that branch has no return of its own; either way the raw body becomes the message
            // under code 444444.
            ResponseObject owsResult = new ResponseObject();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Starts an interview on one form and returns HttpHelper's untyped ResponseObject.
     */
    @Override
    public Observable<ResponseObject> startInterview(String applicationFormId) {
        String url = UrlConstants.getInstance().URL_APPLICATION_FORM_START_INTERVIEW;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applicationFormId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Sends an approval action. The endpoint is chosen in two passes, and a match in the second
     * pass replaces the first.
     */
    @Override
    public Observable<ResponseObject> operateApprovalForm(String applicationFormId, String opinion, String propJson,
            String operateType, String handleStatus) {

        String url = UrlConstants.getInstance().URL_APPLICATION_FORM_AGREE;

        // operateType is compared with localized strings from the app resources, so it must match
        // the text of the current resource set exactly. Anything other than the disagree, revoke
        // or return text keeps the agree URL.
        if (operateType.equals(TApplication.getApplication().getString(R.string.string_disagree))) {
            url = UrlConstants.getInstance().URL_APPLICATION_FORM_DISAGREE;
        } else if (operateType.equals(TApplication.getApplication().getString(R.string.string_revoke))) {
            url = UrlConstants.getInstance().URL_CANCEL_APPLICATION_FORM;
        } else if (operateType.equals(TApplication.getApplication().getString(R.string.string_return))) {
            url = UrlConstants.getInstance().URL_APPLICATION_FORM_BACK_APPLY;
        }

        // A non-empty handleStatus overrides the first pass: "1" forces agree, "0" forces return,
        // and the disagree text forces disagree; other values leave the first choice. Example:
        // operateType equal to the revoke text with handleStatus "1" posts to the agree URL.
        if (!TextUtils.isEmpty(handleStatus)) {
            if (handleStatus.equals("1")) {
                url = UrlConstants.getInstance().URL_APPLICATION_FORM_AGREE;
            } else if (handleStatus.equals("0")) {
                url = UrlConstants.getInstance().URL_APPLICATION_FORM_BACK_APPLY;
            } else if (handleStatus.equals(TApplication.getApplication().getString(R.string.string_disagree))) {
                url = UrlConstants.getInstance().URL_APPLICATION_FORM_DISAGREE;
            }
        }

        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applicationFormId);
        params.put("opinion", opinion);
        params.put("propJson", propJson);
        // operateType is sent unchanged as outcome, whichever URL was chosen.
        params.put("outcome", operateType);
        params.put("device", "1");
        NettyHttpRequestUtils.setPostParams(request, params);
        // Decodes like cancelApplicationForm, including the fall-through to a code 444444 result
        // for an envelope Gson cannot read.
        return HttpHelper.getBodyString(request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        ResponseObject owsResult = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);
                        return owsResult;
                    }
                } else {
                    ResponseObject owsResult = GsonUtils.Json2Java(s, ResponseObject.class);
                    return owsResult;
                }
            }
            ResponseObject owsResult = new ResponseObject();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Fetches opinion comments for a form between begin and end, both passed as strings, and
     * getRepList decodes them as a list.
     */
    @Override
    public Observable<ResponseObject<List<ApprovalFormComment>>> getOpinions(String applicationFormId, String begin, String end) {
        String url = UrlConstants.getInstance().URL_GET_APPLICATION_FORM_OPINION;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applicationFormId);
        params.put("begin", begin);
        params.put("end", end);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepList(request, ApprovalFormComment.class);
    }


    /**
     * Lists the forms already linked to applyFormId, decoded by getRepList as LinkedFormVo
     * entries.
     */
    @Override
    public Observable<ResponseObject<List<LinkedFormVo>>> getLinkedForms(String applyFormId) {
        String url = UrlConstants.getInstance().URL_GET_LINKED_APPLICATION_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applyFormId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepList(request, LinkedFormVo.class);
    }

    /**
     * Searches forms that may be linked to applicationFormId, paging by offset and limit and
     * sending type as flag.
     */
    @Override
    public Observable<ResponseObject<SearchApprovalVo>> searchLinkedApprovalForm(String applicationFormId,
            String keyword, int offset, int limit,
            int type) {
        String url = UrlConstants.getInstance().URL_GET_CAN_LINKED_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applicationFormId);
        params.put("keyword", keyword);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("flag", type);

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, SearchApprovalVo.class);
    }

    /**
     * Posts the linkApplyFormIds text under the key linkedApplicationForm and returns HttpHelper's
     * untyped reply.
     */
    @Override
    public Observable<ResponseObject> linkApplicationForm(String applicationFormId, String linkApplyFormIds) {
        String url = UrlConstants.getInstance().URL_LINK_APPLICATION_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("linkedApplicationForm", linkApplyFormIds);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Removes one link record, sending recordId under the key id.
     */
    @Override
    public Observable<ResponseObject> delLinkedApplicationForm(String recordId) {
        String url = UrlConstants.getInstance().URL_DEL_LINKED_APPLICATION_FORM;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }


    /**
     * Lists the organizations the current employee belongs to. The map is empty, so the request
     * carries only what setPostParams itself adds.
     */
    @Override
    public Observable<ResponseObject<List<EmpOrgInfo>>> getEmployeeDepartmentList() {
        String url = UrlConstants.getInstance().URL_GET_EMPLOYEE_BELONG_ORG;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getBodyString(_request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        // Envelope data is decoded as a JSON array of EmpOrgInfo. An envelope Gson
                        // cannot read emits null, while a brace-less body becomes a code 444444
                        // result.
                        ResponseObject<List<EmpOrgInfo>> owsResult = GsonUtils.fromJsonArray(nettyResponseObject.getData(),
                                EmpOrgInfo.class);
                        return owsResult;
                    }
                    return null;
                } else {
                    ResponseObject<List<EmpOrgInfo>> owsResult = GsonUtils.fromJsonArray(s, EmpOrgInfo.class);
                    return owsResult;
                }
            }
            ResponseObject owsResult = new ResponseObject();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Checks the approval password. The plain text is passed through AESUtil.getEncodePassword
     * before it goes into the map, next to the fixed ext and version values.
     */
    @Override
    public Observable<ResponseObject> validateApprovalPassword(String password) {
        String url = UrlConstants.getInstance().URL_GET_VALIDATE_APPROVAL_PASSWORD;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("approvalPassword", AESUtil.getEncodePassword(password));
        params.put("ext", "OLinking");
        params.put("version", "1.0.1");
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getResponseObject(_request);
    }

    /**
     * Deprecated upload that puts the FileInputStream itself into the map as srcFile, with company
     * and employee ids taken from GlobalInfoOA.
     */
    @Override
    @Deprecated
    public Observable<ResponseObject> uploadAttach(FileInputStream inputStream, String businessId, String type, String
            isFromSeal, String sealId) {
        String url = UrlConstants.getInstance().URL_UPLOAD_ATTACH;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("srcFile", inputStream);
        params.put("businessId", businessId);
        params.put("type", type);
        params.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        params.put("employeeId", GlobalInfoOA.getInstance().getEmpId());
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getResponseObject(_request);
    }

    /**
     * Lists attachments with height and width fixed at "96" and decodes the body as an AttachItem
     * array. Brace-less bodies and envelopes Gson cannot read both fall through to a code 444444
     * result.
     */
    @Override
    public Observable<ResponseObject<List<AttachItem>>> getAttach(String companyId, String businessId) {
        String url = UrlConstants.getInstance().URL_GET_ATTACH;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("businessId", companyId);
        params.put("companyId", businessId);
        params.put("height", "96");
        params.put("width", "96");
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getBodyString(_request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        ResponseObject<List<AttachItem>> owsResult = GsonUtils.fromJsonArray(nettyResponseObject.getData(),
                                AttachItem.class);
                        return owsResult;
                    }
                } else {
                    ResponseObject<List<AttachItem>> owsResult = GsonUtils.fromJsonArray(s, AttachItem.class);
                    return owsResult;
                }
            }
            ResponseObject owsResult = new ResponseObject();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Deletes attachments named by fieldUUId, sent as docIds, and returns HttpHelper's untyped
     * reply.
     */
    @Override
    public Observable<ResponseObject> deleteAttach(String companyId, String businessId, String fieldUUId, String
            sealId) {
        String url = UrlConstants.getInstance().URL_DELETE_ATTACH;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("businessId", companyId);
        params.put("id", businessId);
        params.put("docIds", fieldUUId);
        params.put("companyId", sealId);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getResponseObject(_request);
    }

    /**
     * Deletes an original document using plain params plus employee and user ids from
     * GlobalInfoOA. The reply is a ResponseObjectOfSecond rather than a ResponseObject.
     */
    @Override
    public Observable<ResponseObjectOfSecond> deleteOriginal(String companyId, String businessId, String
            fieldUUId, String sealId) {
        String url = UrlConstants.getInstance().URL_DELETE_ORIGINAL;
        PostRequest<String> _request = OkGo.<String>post(url);
        _request.params("invoiceId", companyId);
        _request.params("id", businessId);
        _request.params("docIds", fieldUUId);
        _request.params("companyId", sealId);
        _request.params("employeeId", GlobalInfoOA.getInstance().getEmpId());
        _request.params("userId", GlobalInfoOA.getInstance().getUserId());
        return HttpHelper.getBodyString(_request).map(new Func1<String, ResponseObjectOfSecond>() {
            @Override
            public ResponseObjectOfSecond call(String s) {
                if (!TextUtils.isEmpty(s) && s.contains("E00000")) {
                    //在错误中返回了特殊的错误码，说明请求失败，发送错误到后台
                    String builder = "请求报错：" + "request url:" + "\r\n" +
                            _request.getUrl() + "\r\n" +
                            "Params:" + "\r\n" +
                            _request.getParams().toString() + "\r\n" +
                            "Headers:" + "\r\n" +
                            _request.getHeaders().toString() + "\r\n" +
                            "Response:" + "\r\n" +
                            s;
                    // The report joins the URL, parameters, headers and body with CRLF separators.
                    // It is handed to a new CommonDao before parsing, and the caller still
                    // receives the parsed reply afterwards.
                    CommonDao commonDao = new CommonDao();
                    commonDao.sendErrorBackToService(builder);
                }
                // An exception thrown while parsing is caught and replaced by a result with code
                // E00000 and a fixed failure message, so malformed JSON does not end the stream
                // with an error.
                try {
                    ResponseObjectOfSecond owsResult = GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                    return owsResult;
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    ResponseObjectOfSecond owsResult = new ResponseObjectOfSecond();
                    owsResult.setCode("E00000");
                    owsResult.setMessage("删除失败");
                    return owsResult;
                }
            }
        });
    }

    /**
     * Requests a download for the docIds given in fieldUUId; getRepData decodes the data field as
     * a String.
     */
    @Override
    public Observable<ResponseObject<String>> downloadAttach(String companyId, String businessId, String fieldUUId) {
        String url = UrlConstants.getInstance().URL_DOWNLOAD_ATTACH;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("id", businessId);
        params.put("docIds", fieldUUId);
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.<String>getRepData(_request, String.class);
    }

    /**
     * Preview decoding is asymmetric. A direct JSON body is read as an AttachItem array, while an
     * envelope's data is read as a plain ResponseObject; unreadable envelopes fall through to code
     * 444444.
     */
    @Override
    public Observable<ResponseObject> previewAttach(String clientType, String businessId, String companyId) {
        String url = UrlConstants.getInstance().URL_PREVIEW_ATTACH;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("clientType", clientType);
        params.put("docId", businessId);
        params.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getBodyString(_request).map(s -> {
            if (s.contains("{")) { //提交错误会直接返回html
                if (s.contains("resultMessage") && s.contains("resultCode")) {
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        ResponseObject owsResult = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);
                        return owsResult;
                    }
                } else {
                    ResponseObject<List<AttachItem>> owsResult = GsonUtils.fromJsonArray(s, AttachItem.class);
                    return owsResult;
                }
            }
            ResponseObject owsResult = new ResponseObject();
            owsResult.setCode("444444");
            owsResult.setMsg(s);
            return owsResult;
        });
    }

    /**
     * Asks whether sealing is required, sending the device serial from SealManager with the
     * current company and employee ids. Readable bodies are parsed as a raw ResponseObject that
     * callers treat as Boolean data. Empty, brace-less and unreadable bodies become code 444444
     * results.
     */
    @Override
    public Observable<ResponseObject> checkIsNeesSeal() {
        String url = UrlConstants.getInstance().URL_CHECK_IS_NEED_SEAL;
        PostRequest<String> _request = OkGo.<String>post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        params.put("employeeId", GlobalInfoOA.getInstance().getEmpId());
        params.put("deviceId", SealManager.getInstance().getSerial());

        NettyHttpRequestUtils.setPostParams(_request, params);
        return HttpHelper.getBodyString(_request).map(s -> {
            if (TextUtils.isEmpty(s) || !s.contains("{")) {
                ResponseObject owsResult = new ResponseObject<Boolean>();
                owsResult.setCode("444444");
                owsResult.setMsg(s);
                return owsResult;
            }
            if (s.contains("resultMessage") && s.contains("resultCode")) {
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    ResponseObject<Boolean> owsResult = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);

                    return owsResult;
                } else {
                    ResponseObject owsResult = new ResponseObject();
                    owsResult.setCode("444444");
                    owsResult.setMsg(s);
                    return owsResult;
                }
            } else {
                ResponseObject<Boolean> owsResult = GsonUtils.Json2Java(s, ResponseObject.class);
                return owsResult;
            }
        });
    }

    /**
     * Saves seal data for a batch of forms: type travels as the string state and the seal list
     * text as content. saveSealData below sends the same keys without content.
     */
    @Override
    public Observable<ResponseObject<SealDataListVo>> saveSingleSealData(String option, String formIds, int type,
            String _gsonSealList) {
        String url = UrlConstants.getInstance().URL_SAVE_SINGLE_SEAL_DATA;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("option", option);
        params.put("formIdList", formIds);
        params.put("state", String.valueOf(type));
        params.put("content", _gsonSealList);


        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, SealDataListVo.class);
    }

    /**
     * Same endpoint pattern as saveSingleSealData but a different URL, with state converted from
     * int to string, so 2 is sent as "2".
     */
    @Override
    public Observable<ResponseObject<SealDataListVo>> saveSealData(String _option, String _formIds, int state) {
        String url = UrlConstants.getInstance().URL_SAVE_SEAL_DATA;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("option", _option);
        params.put("formIdList", _formIds);
        params.put("state", String.valueOf(state));

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, SealDataListVo.class);
    }

    /**
     * Approves a batch of forms. type and approvalType are turned into strings under type and
     * approveType, operatorId travels as signIds, and device is fixed to "1". The reply is decoded
     * into ErrorFormBean.
     */
    @Override
    public Observable<ResponseObject<ErrorFormBean>> onBatchApprovalEvent(int type, String formIds, String option, String
            operatorId, int approvalType) {

        String url = UrlConstants.getInstance().URL_BATCH_APPROVAL;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("device", "1");
        params.put("option", option);
        params.put("formIdList", formIds);
        params.put("signIds", operatorId);
        params.put("approveType", String.valueOf(approvalType));

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, ErrorFormBean.class);
    }

    /**
     * Checks device authorization, sending mdmId under the key key and serial under the key type,
     * and returns the untyped reply.
     */
    @Override
    public Observable<ResponseObject> checkAuthorization(String mdmId, String serial) {

        String url = UrlConstants.getInstance().URL_GET_AUTHORIZATION;
        PostRequest<String> request = OkGo.post(url);
        Map<String, Object> params = new HashMap<>();
        params.put("key", mdmId);
        params.put("type", serial);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }
}
