/*
 * Fetches employee and organization-tree data and caches part of it in greenDAO.
 * getCompanyEmployeeList and getOrgs post a request and, in their RxJava map step, write the
 * result to local tables. getLocalCompanyEmployeeList and getLocalOrgs read those tables back with
 * the same keys. Org and workmate rows are keyed by GlobalInfoOA's temp company id plus the parent
 * id, so getLocalOrgs only finds levels that getOrgs stored while the same temp company id was
 * set. The search and paged-list methods post their parameters and pass the parsed bean on without
 * caching it.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.EmpIdListBean;
import com.belvavik.olinking.bean.PersionAndOrgBean;
import com.belvavik.olinking.bean.SearchOrgBean;
import com.belvavik.olinking.bean.SelectorSearchEmpBean;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IEmployeeDao;
import com.belvavik.olinking.greendao.CompanyEmployeeVoDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.greendao.OrgVoDao;
import com.belvavik.olinking.greendao.SimpleOrgDao;
import com.belvavik.olinking.greendao.SimpleUerInfoDao;
import com.belvavik.olinking.greendao.SimpleWorkmateDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class EmployeeDao implements IEmployeeDao {

    @Override
    public Observable<CompanyEmployeeVo> getCompanyEmployeeList(final String companyId, String timeStamp) {
        PostRequest getRequest = OkGo.post(UrlConstants.getInstance().URL_GET_EMPLOYEE_LIST);
        Map<String,Object> params=new HashMap<>();
        params.put("companyId",companyId);
        params.put("time",timeStamp);
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        // Each employee is stamped with the companyId argument before it is saved, which is what
        // lets getLocalCompanyEmployeeList find it by company. The rows are saved one at a time,
        // not in a transaction. A null VO or an empty list returns early and writes nothing, so
        // the earlier cache stays. No rows are deleted here; cached employees are only replaced by
        // key.
        return HttpHelper.getData(getRequest, CompanyEmployeeVo.class).map(new Func1<CompanyEmployeeVo, CompanyEmployeeVo>() {
            @Override
            public CompanyEmployeeVo call(CompanyEmployeeVo vo) {
                if(null == vo){
                    return vo;
                }
                if(null == vo.getList() || vo.getList().isEmpty()){
                    return vo;
                }
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                for(SimpleUerInfo info : vo.getList()){
                    info.setCompanyId(companyId);
                    daoSession.getSimpleUerInfoDao().insertOrReplace(info);
                }
                daoSession.getCompanyEmployeeVoDao().insertOrReplace(vo);
                return vo;
            }
        });
    }

    @Override
    public Observable<CompanyEmployeeVo> getLocalCompanyEmployeeList(final String companyId) {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        // unique() emits the single VO row for the company, or null if there is none. greenDAO
        // raises an error if more than one row matches.
        return daoSession.getCompanyEmployeeVoDao().queryBuilder()
                .where(CompanyEmployeeVoDao.Properties.CompanyId.eq(companyId))
                .rx().unique().map(new Func1<CompanyEmployeeVo, CompanyEmployeeVo>() {
                    @Override
                    public CompanyEmployeeVo call(CompanyEmployeeVo vo) {
                        if(null == vo){
                            return vo;
                        }
                        // Employees are loaded from their own table and ordered by PLevel,
                        // ascending.
                        vo.setList(daoSession.getSimpleUerInfoDao().queryBuilder()
                                .where(SimpleUerInfoDao.Properties.CompanyId.eq(companyId))
                                .orderAsc(SimpleUerInfoDao.Properties.PLevel)
                                .list());
                        return vo;
                    }
                });
    }

    @Override
    public Observable<OrgVo> getOrgs(final String pid, String timeStamp,final String cur_company_id,String tempCompanyId) {
        PostRequest getRequest = OkGo.post(UrlConstants.getInstance().URL_GET_EMP_BY_DEPT_ID);
        Map<String, Object> params = new HashMap<>();
        // At the company root, pid is sent as null. For example, with cur_company_id "8" and pid
        // "8" the request carries null, while pid "15" is sent as "15". The cached rows still use
        // the pid as given, so the root level is stored under "8".
        params.put("pid",cur_company_id.equals(pid) ? null : pid);
        params.put("time","");
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(getRequest,params,cur_company_id,tempCompanyId), OrgVo.class).map(new Func1<OrgVo, OrgVo>() {
            @Override
            public OrgVo call(OrgVo vo) {
                if(null == vo){
                    return null;
                }
                DaoSession daoSession = GreenDaoHelper.getDaoSession();
                // A null org list leaves this level's cached rows untouched, while an empty list
                // clears them. The same rule holds for the workmate list below.
                if(null != vo.getoList()){
                    // The list is this level's full set: the level's earlier rows go first, so
                    // rows saved under another key do not stand twice.
                    daoSession.getSimpleOrgDao().queryBuilder().where(SimpleOrgDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getTempCompanyId()), SimpleOrgDao.Properties.Pid.eq(pid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    for(SimpleOrg org : vo.getoList()){
                        org.setCompanyId(GlobalInfoOA.getInstance().getTempCompanyId());
                        org.setPid(pid);
                        // The key is id and pid joined by "_", e.g. id "12" under pid "7" gives
                        // "12_7", so id "1" under pid "27" keeps its own row.
                        org.setIdAndPid(org.getId()+"_"+pid);
                    }
                    daoSession.getSimpleOrgDao().insertOrReplaceInTx(vo.getoList());
                }
                if(null != vo.geteList()){
                    daoSession.getSimpleWorkmateDao().queryBuilder().where(SimpleWorkmateDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getTempCompanyId()), SimpleWorkmateDao.Properties.Pid.eq(pid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    for(SimpleWorkmate workmate : vo.geteList()){
                        workmate.setCompanyId(GlobalInfoOA.getInstance().getTempCompanyId());
                        workmate.setPid(pid);
                        workmate.setIdAndPid(workmate.getId()+"_"+pid);
                    }
                    daoSession.getSimpleWorkmateDao().insertOrReplaceInTx(vo.geteList());
                }
                // The VO key joins the temp company id and pid with no separator; for example, "3"
                // and "45" give "345". getLocalOrgs must build exactly the same string to find
                // this row.
                vo.setId(GlobalInfoOA.getInstance().getTempCompanyId()+pid);
                daoSession.getOrgVoDao().insertOrReplace(vo);
                return vo;
            }
        });
    }

    @Override
    public Observable<PersionAndOrgBean> getEmpAndOrgList(String deptId, int currentPage,int listType,String queryType) {
        PostRequest getRequest ;
        // listType 0 selects the employee list URL, and any other value selects the org list URL.
        // deptId is sent as "" when it equals the current company id. queryType goes out under the
        // key orgId.
        if(listType ==0){
            getRequest= OkGo.post(UrlConstants.getInstance().URL_GET_PERSION_EMP_LIST);
        }else{
            getRequest= OkGo.post(UrlConstants.getInstance().URL_GET_PERSION_ORG_LIST);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deptId",GlobalInfoOA.getInstance().getCompanyId().equals(deptId) ? "" : deptId);
        params.put("companyId",GlobalInfoOA.getInstance().getCompanyId());
        params.put("currentPage",currentPage);
        params.put("orgId",queryType);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(getRequest,params), PersionAndOrgBean.class).map(new Func1<PersionAndOrgBean, PersionAndOrgBean>() {
            @Override
            public PersionAndOrgBean call(PersionAndOrgBean vo) {
                return null==vo?null:vo;
            }
        });
    }

    @Override
    public Observable<OrgVo> getLocalOrgs(final String pid) {
        final DaoSession daoSession = GreenDaoHelper.getDaoSession();
        // Uses the same concatenated key that getOrgs stored. A missing row emits null, and then
        // the child tables are not queried.
        return daoSession.getOrgVoDao().queryBuilder()
                .where(OrgVoDao.Properties.Id.eq(GlobalInfoOA.getInstance().getTempCompanyId()+pid))
                .rx().unique().map(new Func1<OrgVo, OrgVo>() {
                    @Override
                    public OrgVo call(OrgVo vo) {
                        if(null == vo){
                            return null;
                        }
                        // The child lists are rebuilt from their own tables, using the level's
                        // company and pid. No sort order is given, so rows come back in the
                        // database's default order.
                        vo.seteList(daoSession.getSimpleWorkmateDao().queryBuilder()
                                .where(SimpleWorkmateDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getTempCompanyId()), SimpleWorkmateDao.Properties.Pid.eq(pid))
                                .list());
                        vo.setoList(daoSession.getSimpleOrgDao().queryBuilder()
                                .where(SimpleOrgDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getTempCompanyId()), SimpleOrgDao.Properties.Pid.eq(pid))
                                .list());
                        return vo;
                    }
                });
    }

    @Override
    public Observable<SelectorSearchEmpBean> getSearchEmpList(String companyId, String keywordStr,  int type,int currentPage,String deptId) {
        PostRequest getRequest= OkGo.post(UrlConstants.getInstance().URL_GET_SEARCH_PERSION_OF_SELECTOR);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword",keywordStr);
        params.put("companyId",GlobalInfoOA.getInstance().getCompanyId());
        // searchType is always 1, and the company comes from GlobalInfoOA. currentPage is sent as
        // given for paging.
        params.put("searchType",1);
        params.put("currentPage",currentPage);
        params.put("orgId",deptId);
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(getRequest,params,GlobalInfoOA.getInstance().getCompanyId(),null), SelectorSearchEmpBean.class).map(new Func1<SelectorSearchEmpBean, SelectorSearchEmpBean>() {
            @Override
            public SelectorSearchEmpBean call(SelectorSearchEmpBean vo) {
                return null==vo?null:vo;
            }
        });
    }

    @Override
    public Observable<SearchOrgBean> getSearchOrgList(String companyId, String keywordStr, String deptId) {
        PostRequest getRequest= OkGo.post(UrlConstants.getInstance().URL_GET_SEARCH_ORG_OF_SELECTOR);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword",keywordStr);
        params.put("companyId",GlobalInfoOA.getInstance().getCompanyId());
        params.put("orgId",deptId);
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(getRequest,params,GlobalInfoOA.getInstance().getCompanyId(),null), SearchOrgBean.class).map(new Func1<SearchOrgBean, SearchOrgBean>() {
            @Override
            public SearchOrgBean call(SearchOrgBean vo) {
                return null==vo?null:vo;
            }
        });
    }

    @Override
    public Observable<EmpIdListBean> getEmpIdList(String deptId, String empId) {
        PostRequest getRequest= OkGo.post(UrlConstants.getInstance().URL_GET_EMP_ID_LIST);
        Map<String, Object> params = new HashMap<>();
        // The ids are sent as the given strings under the plural keys deptIds and empIds. Any
        // joining format for several ids is left to the caller.
        params.put("deptIds",deptId);
        params.put("empIds",empId);
        params.put("companyId",GlobalInfoOA.getInstance().getCompanyId());
        NettyHttpRequestUtils.setPostParams(getRequest,params);
        return HttpHelper.getData(NettyHttpRequestUtils.setPostParams(getRequest,params,GlobalInfoOA.getInstance().getCompanyId(),null), EmpIdListBean.class).map(new Func1<EmpIdListBean, EmpIdListBean>() {
            @Override
            public EmpIdListBean call(EmpIdListBean vo) {
                // Emits null when the response or its empList is null, so subscribers never get a
                // bean without a list. An empty list is passed on unchanged.
                return null==vo||vo.getEmpList()==null?null:vo;
            }
        });
    }

}
