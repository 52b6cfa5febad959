/*
 * Loads company, department, position and contact data for the contacts screens. Most methods
 * build an OkGo POST to a URL from UrlConstants, attach a parameter map with
 * NettyHttpRequestUtils.setPostParams, and return the Observable that a HttpHelper method makes
 * from it. getCompanyList also writes its result into the greenDAO cache, keyed by the current
 * user id. getLocalCompanyList reads that cache back, so it only finds data after a fetch has
 * succeeded. User and company ids come from the GlobalInfoOA singleton, which must be filled in
 * before these methods are called.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.Employee;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.Position;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.greendao.FreqContactDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.functions.Func1;

public class ContactsDao implements IContactsDao {

    /**
     * Returns the company list still wrapped in ResponseObject. The map step does the merging and
     * caching as a side effect on the emitted value, then passes the same wrapper on, so
     * subscribers get the server data even when nothing is cached.
     */
    @Override
    public Observable<ResponseObject<MyCompanyListVo>> getCompanyList(String timeStamp) {
        PostRequest getRequest = OkGo.post(UrlConstants.getInstance().URL_GET_MY_COMPANY_INFO);
        Map<String,Object> params=new HashMap<>();
        params.put("time","");
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        return HttpHelper.getRepData(getRequest, MyCompanyListVo.class)
                .map(new Func1<ResponseObject<MyCompanyListVo>, ResponseObject<MyCompanyListVo>>() {
                    @Override
                    public ResponseObject<MyCompanyListVo> call(ResponseObject<MyCompanyListVo> vo) {
                        if (null != vo && null != vo.getData()) {
                            MyCompanyListVo data = vo.getData();
                            if (null != data.getList() && data.getList().size() > 0) {
                                // Merges employee ids by matching company ids. Each fetched
                                // company takes the empId of the GlobalInfoOA entry with the same
                                // id, and if several entries match, the last one wins. A company
                                // with no match keeps whatever empId the response carried. If the
                                // global list is null or empty, no empId is changed.
                                if (null != GlobalInfoOA.getInstance().getCompanyList()
                                        && !GlobalInfoOA.getInstance().getCompanyList().isEmpty()) {
                                    for (Company copmany : data.getList()) {
                                        for (ComEmpData simple : GlobalInfoOA.getInstance().getCompanyList()) {
                                            if (copmany.getId().equals(simple.getId())) {
                                                copmany.setEmpId(simple.getEmpId());
                                            }
                                        }
                                    }
                                }
                                // Caching happens only when the list is non-empty. A null or empty
                                // list leaves the previous cache untouched, and the response is
                                // still passed on. The request sends an empty time, so the list is
                                // the full set and replaces every cached company row.
                                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                                daoSession.getCompanyDao().deleteAll();
                                daoSession.getCompanyDao().insertOrReplaceInTx(data.getList());
                                // The list VO row is keyed by the current user id.
                                // getLocalCompanyList loads it with that same id and then refills
                                // its list from the company table.
                                data.setId(GlobalInfoOA.getInstance().getUserId());
                                daoSession.getMyCompanyListVoDao().insertOrReplaceInTx(data);
                            }
                        }
                        return vo;
                    }
                });
    }

    /**
     * Reads the cached list for the current user. When the session or its MyCompanyListVo DAO is
     * null, this returns null instead of an Observable, so callers must check for that.
     */
    @Override
    public Observable<MyCompanyListVo> getLocalCompanyList() {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        if (null != daoSession && null != daoSession.getMyCompanyListVoDao()) {
            return daoSession.getMyCompanyListVoDao().rx().load(GlobalInfoOA.getInstance().getUserId())
                    .map(new Func1<MyCompanyListVo, MyCompanyListVo>() {
                        @Override
                        public MyCompanyListVo call(MyCompanyListVo vo) {
                            // If no row is stored under the user id, null is passed on and the
                            // company table is not read.
                            if (null == vo) {
                                return null;
                            }
                            // Company rows are stored without a user key; the database is the
                            // user's own and getCompanyList keeps only the last fetched set.
                            vo.setList(daoSession.getCompanyDao().loadAll());
                            return vo;
                        }
                    });
        }
        return null;
    }

    @Override
    public Observable<List<FreqContact>> getFreqContactList() {
        // All the conditions given to where are ANDed. A row must belong to the current user, have
        // type 1 and a delete flag of 0 or 1, and not be one of the listed contact ids. No request
        // is made here; the result comes only from the local database.
        QueryBuilder<FreqContact> queryBuilder = GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder();
        // leaves out the fixed contact ids 100000-100004
        queryBuilder.where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                FreqContactDao.Properties.ContactId.notIn("100000",
                        "100001",
                        "100002",
                        "100003",
                        "100004"),
                FreqContactDao.Properties.Type.in(1),
                FreqContactDao.Properties.Delete.in(0, 1));
        return queryBuilder.rx().list();
    }

    @Override
    public Observable<List<SimpleOrg>> getDepartmentById(String orgId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_DEPARTMENT_BY_ID);
        Map<String, Object> requestMap = new HashMap<>();
        // The department id is sent as pid, with updateTime set to null and deleteFlag set to 0.
        // HttpHelper.getList turns the response into a list of SimpleOrg.
        requestMap.put("pid", orgId);
        requestMap.put("updateTime", null);
        requestMap.put("deleteFlag", 0);
        NettyHttpRequestUtils.setPostParams(postRequest, requestMap);
        return HttpHelper.getList(postRequest, SimpleOrg.class);
    }

    @Override
    public Observable<ResponseObject> onAddEmpEvent(Employee employee, List<OrgAndPosInfo> orgAndPosInfos, int auth) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_EMPLOYEE);
        Map<String, Object> map = new HashMap<>();
        // Both structures are sent as JSON strings inside the form parameters. The org and
        // position list is filtered first, so entries without an org id never reach the server.
        map.put("orgAndPosList", GsonUtils.JavaList2Json(emptyFilter(orgAndPosInfos)));
        map.put("employee", GsonUtils.Java2Json(employee));
        map.put("auth", auth);
        NettyHttpRequestUtils.setPostParams(request, map);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Always returns a new list and never null; a null or empty input gives an empty list.
     * TextUtils.isEmpty treats a null org id like an empty one. For example, entries with org ids
     * "5", "" and null come out as only the "5" entry.
     */
    private List<OrgAndPosInfo> emptyFilter(List<OrgAndPosInfo> orgAndPosInfos) {
        List<OrgAndPosInfo> tempList = new ArrayList<>();
        if (null != orgAndPosInfos && !orgAndPosInfos.isEmpty()) {
            for (OrgAndPosInfo temp : orgAndPosInfos) {
                if (!TextUtils.isEmpty(temp.getOrgId())) tempList.add(temp);
            }
        }
        return tempList;
    }

    @Override
    public Observable<List<Position>> getPositionList(String orgId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_POSITION_LIST);
        Map<String, Object> map = new HashMap<>();
        // The company id comes from GlobalInfoOA, not from the caller, so positions are always
        // looked up within the current company.
        map.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        map.put("orgId", orgId);
        NettyHttpRequestUtils.setPostParams(request, map);
        return HttpHelper.getList(request, Position.class);
    }

    @Override
    public Observable<SearchContactsVo> searchContacts(String keyword) {
        String userId = GlobalInfoOA.getInstance().getUserId();
        String empId = GlobalInfoOA.getInstance().getEmpId();
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_SEARCH_CONTACTS);
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        NettyHttpRequestUtils.setPostParams(request, map);
        return HttpHelper.getData(request, SearchContactsVo.class);
    }

    @Override
    public Observable<ResponseObject<List<Company>>> searchCompanies(String keywords, String begin, String end) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_SEARCH_COMPANIES);
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("begin", begin);
        map.put("end", end);
        NettyHttpRequestUtils.setPostParams(request, map);
        // begin and end are passed through unchanged as strings. The result stays wrapped in
        // ResponseObject so callers can read the response status.
        return HttpHelper.getRepList(request, Company.class);
    }

    @Override
    public Observable<ResponseObject> addPartner(String partnerId, String partnerName, int type, String msg) {
        String userId = GlobalInfoOA.getInstance().getUserId();
        String empId = GlobalInfoOA.getInstance().getEmpId();
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_PARTNER);
        Map<String, Object> map = new HashMap<>();
        map.put("partnerId", partnerId);
        map.put("partnerName", partnerName);
        // The type is sent as its string form, so type 2 goes out as "2". Integer values elsewhere
        // in this class, such as auth, go into the map as Integer.
        map.put("partnerType", String.valueOf(type));
        map.put("message", msg);
        NettyHttpRequestUtils.setPostParams(request, map);
        return HttpHelper.getResponseObject(request);
    }
}
