/*
 * Declares partner and public-employee operations as RxJava Observables, pairing local reads with
 * sync calls keyed by a lastSyncTime string. Partner lists are scoped by an int appId and by
 * company ids.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.NewPartnerVo;
import com.belvavik.olinking.bean.vo.OurPublicsVo;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.bean.vo.PartnerVo;

import rx.Observable;

public interface IPartnerDao extends IBaseDao {

    Observable<ResponseObject> addPublicEmployee(String companyId, String userId, String name);

    Observable<PartnerContactsVo> syncEmployeeList(String companyId, String lastSyncTime);


    Observable<PartnerContactsVo> getLocalPartnerContactsList(String targetCompanyId);

    Observable<PartnerVo> getLocalPartnerList(int appId);

    Observable<PartnerVo> syncPartnerList(String companyId, int appId, String lastSyncTime);

    Observable<OurPublicsVo> getPublicEmployeeList(String companyId, String originalCompanyId);


    Observable<NewPartnerVo> getNewPartners(String lastSyncTime);

    /**
     * Takes userId, relationId and an int status; only this and addPublicEmployee return
     * ResponseObject.
     */
    Observable<ResponseObject> operateOnPartner(String userId, String relationId, int status);

}
