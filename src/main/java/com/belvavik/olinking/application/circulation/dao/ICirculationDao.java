/*
 * Declares the circulation server calls, each returning an RxJava Observable. CirculationDaoImpl
 * implements every one of them as a single POST request. Paging arguments are strings in
 * getCirculationList but ints in getCirculationObject. getUnReadCount emits the count bean
 * directly instead of wrapping it in a ResponseObject.
 */
package com.belvavik.olinking.application.circulation.dao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.bean.vo.CirculationObjectBeanVo;

import rx.Observable;

public interface ICirculationDao {
    Observable<ResponseObject<CirculationListBeanVo>> getCirculationList(String currentType,
                                                                         String currentPage, String pageSize,
                                                                         String keyWords);

    Observable<ResponseObject<CirculationDetailBean>> getCirculationDetail(String circulationId, String key1,
                                                                           String key2);

    Observable<ResponseObject<CirculationObjectBeanVo>> getCirculationObject(String circulationId,
                                                                             int currentPage, int pageSize);

    Observable<ResponseObject> addCirculationObject(String circulationId, String empIds);

    Observable<ResponseObject> deleteCirculationObject(String circulationId, String objecId);

    /**
     * requestType selects the endpoint in the implementation: 1 updates, 2 resends, and any other
     * value adds. Only 1 also sends ifUseDeadline.
     */
    Observable<ResponseObject> sendOutCirculation(String tile, String content, String selectEmpList,
                                                  String allowAddObject, String allowAddDoc, String deadline,
                                                  String id, int requestType);

    Observable<ResponseObject> createCirculationId();

    Observable<ResponseObject> deleteCirculation(String circulationId);

    Observable<ResponseObject> markReadedCirculation(String circulationId);

    /**
     * The implementation sends this value under id, while removeOftenSeeCirculation sends its
     * value under ids.
     */
    Observable<ResponseObject> setAsOftenSeeCirculation(String id);

    Observable<ResponseObject> removeOftenSeeCirculation(String ids);

    Observable<CirculationUnReadCountBean> getUnReadCount();
}
