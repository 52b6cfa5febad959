/*
 * Rx calls that load a company's employees and org tree, each paired with a local variant that
 * takes only the company id. It also provides paged and keyword-searched lists of people and orgs
 * for selectors.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.bean.EmpIdListBean;
import com.belvavik.olinking.bean.PersionAndOrgBean;
import com.belvavik.olinking.bean.SearchOrgBean;
import com.belvavik.olinking.bean.SelectorSearchEmpBean;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.bean.vo.OrgVo;

import rx.Observable;

public interface IEmployeeDao extends IBaseDao {
    Observable<CompanyEmployeeVo> getCompanyEmployeeList(String companyId, String userId);

    Observable<CompanyEmployeeVo> getLocalCompanyEmployeeList(String companyId);

    Observable<OrgVo> getOrgs(String userId, String companyId, String keyword, String isIgnorePartCompany);

    Observable<OrgVo> getLocalOrgs(String companyId);

    /**
     * Paging comes from page, chooseType is an int code, and fromWhichFunction is passed as a
     * String.
     */
    Observable<PersionAndOrgBean> getEmpAndOrgList(String fromWhichFunction, int chooseType, int page, String searchvalue);

    Observable<EmpIdListBean> getEmpIdList(String companyId, String keyword);

    Observable<SearchOrgBean> getSearchOrgList(String empName, String searchValue, String companyId);

    /**
     * showOuterEmp is an int flag while showLeavePost is a String, so the two are set differently.
     */
    Observable<SelectorSearchEmpBean> getSearchEmpList(String empName, String searchValue, int chooseType, int showOuterEmp, String showLeavePost);

}
