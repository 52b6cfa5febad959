/*
 * Rx calls for contacts, covering frequent contacts, adding colleagues or partners with their org
 * and position assignments, and company lists. It also covers positions, company and contact
 * search, partner claims and departments. The local company list is a bare MyCompanyListVo, while
 * the server version wraps it in ResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.Employee;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.Position;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.bean.vo.SearchContactsVo;

import java.util.List;

import rx.Observable;

public interface IContactsDao extends IBaseDao {
    /**
     * Takes no arguments and emits the frequent contacts as a bare list.
     */
    Observable<List<FreqContact>> getFreqContactList();

    /**
     * 添加同事或伙伴
     */
    Observable<ResponseObject> onAddEmpEvent(Employee employee, List<OrgAndPosInfo> jobInfo, int type);


    /**
     * 获取公司列表
     */
    Observable<MyCompanyListVo> getLocalCompanyList();

    /**
     * 获取公司列表
     */
    Observable<ResponseObject<MyCompanyListVo>> getCompanyList(String uid);

    /**
     * 选择职位
     */
    Observable<List<Position>> getPositionList(String companyId);

    /**
     * 搜索公司
     */
    Observable<ResponseObject<List<Company>>> searchCompanies(String code, String empId, String companyId);


    /**
     * 申领伙伴
     */
    Observable<ResponseObject> addPartner(String keyGenerate, String errMsg, int pos, String companyId);

    /**
     * Keyword search emits a SearchContactsVo directly, without a ResponseObject wrapper.
     */
    Observable<SearchContactsVo> searchContacts(String keyword);

    /**
     * Emits the departments for one org id as SimpleOrg entries.
     */
    Observable<List<SimpleOrg>> getDepartmentById(String orgId);
}
