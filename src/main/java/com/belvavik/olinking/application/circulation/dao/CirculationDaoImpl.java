/*
 * Builds the circulation network requests. Each method posts to one UrlConstants endpoint, puts
 * its arguments into a raw form map under the server's field names, attaches the map through
 * NettyHttpRequestUtils.setPostParams, and passes the request to an HttpHelper method that returns
 * an RxJava Observable. The list, detail and member queries parse into typed beans. The action
 * calls (add, delete, send, mark read, often-see) return a bare ResponseObject. The class declares
 * no fields, and each call builds a fresh request and map.
 */
package com.belvavik.olinking.application.circulation.dao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.bean.vo.CirculationObjectBeanVo;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.impl.CompanyStorageSpaceImpl;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CirculationDaoImpl extends CompanyStorageSpaceImpl implements ICirculationDao {
    @Override
    public Observable<ResponseObject<CompanyStorageSpaceBean>> getCompanyStorageSpace(String companyId,
                                                                                      String employeeId) {
        // Delegates unchanged to the storage-space query inherited from CompanyStorageSpaceImpl.
        return super.getCompanyStorageSpace(companyId, employeeId);
    }

    @Override
    public Observable<ResponseObject<CirculationListBeanVo>> getCirculationList(String currentType,
                                                                                String currentPage, String pageSize,
                                                                                String keyWords) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_CIRCULATION_LIST);
        Map queryMap = new HashMap();
        queryMap.put("type", currentType);
        // currPage and pageSize are sent as the caller's strings, while getCirculationObject puts
        // the same keys into its map as boxed Integer values.
        queryMap.put("currPage", currentPage);
        queryMap.put("pageSize", pageSize);
        // The list fragment always passes null for keyWords. HashMap keeps that as a null-valued
        // entry, and setPostParams decides how it is sent.
        queryMap.put("keyword", keyWords);
        NettyHttpRequestUtils.setPostParams(request, queryMap);
        return HttpHelper.getRepData(request, CirculationListBeanVo.class);
    }

    @Override
    public Observable<ResponseObject<CirculationDetailBean>> getCirculationDetail(String circulationId, String
            key1, String key2) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_CIRCULATION_DETAIL);
        Map queryMap = new HashMap();
        queryMap.put("id", circulationId);
        // The version field is a fixed string. This is the only call that also hands key1 and key2
        // to setPostParams alongside the map.
        queryMap.put("version", "1.0.1");
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap, key1, key2);
        // The map step returns each response untouched, so subscribers receive exactly what
        // getRepData emitted.
        return HttpHelper.getRepData(postRequest, CirculationDetailBean.class)
                .map(new Func1<ResponseObject<CirculationDetailBean>, ResponseObject<CirculationDetailBean>>() {
                    @Override
                    public ResponseObject<CirculationDetailBean> call(ResponseObject<CirculationDetailBean>
                                                                              responseObject) {
                        return responseObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject<CirculationObjectBeanVo>> getCirculationObject(String circulationId,
                                                                                    int currentPage, int pageSize) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_CIRCULATION_OBJECT);
        Map queryMap = new HashMap();
        queryMap.put("id", circulationId);
        // The int arguments are autoboxed into the raw map.
        queryMap.put("currPage", currentPage);
        queryMap.put("pageSize", pageSize);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        // The map step passes each response through unchanged, as in getCirculationDetail.
        return HttpHelper.getRepData(postRequest, CirculationObjectBeanVo.class)
                .map(new Func1<ResponseObject<CirculationObjectBeanVo>, ResponseObject<CirculationObjectBeanVo>>() {
                    @Override
                    public ResponseObject<CirculationObjectBeanVo> call(ResponseObject<CirculationObjectBeanVo>
                                                                                responseObject) {
                        return responseObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject> addCirculationObject(String circulationId, String empIds) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_ADD_CIRCULATION_OBJECT);
        Map queryMap = new HashMap();
        queryMap.put("id", circulationId);
        queryMap.put("empIds", empIds);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> deleteCirculationObject(String circulationId, String objecId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_DELETE_CIRCULATION_OBJECT);
        Map queryMap = new HashMap();
        // This call sends the circulation id under passReadId and the member ids under ids, while
        // the other calls send a circulation id as id or ids.
        queryMap.put("passReadId", circulationId);
        queryMap.put("ids", objecId);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> sendOutCirculation(String tile, String content, String selectEmpList, String
            allowAddObject, String allowAddDoc, String deadline, String id, int requestType) {
        // The endpoint depends on requestType. For example, 1 selects the update URL and 2 selects
        // the resend URL. Any other value, such as 0, keeps the add URL.
        String url = UrlConstants.getInstance().URL_ADD_PASSREAD;
        if (requestType == 1) {
            url = UrlConstants.getInstance().URL_UPDATE_PASSREAD;
        } else if (requestType == 2) {
            url = UrlConstants.getInstance().URL_RESEND_PASSREAD;
        }
        PostRequest postRequest = OkGo.post(url);
        Map queryMap = new HashMap();
        queryMap.put("theme", tile);
        queryMap.put("content", content);
        queryMap.put("empIds", selectEmpList);
        queryMap.put("allowAddObject", allowAddObject);
        queryMap.put("allowAddDoc", allowAddDoc);
        queryMap.put("deadlineStr", deadline);
        queryMap.put("id", id);
        // ifUseDeadline is added only on the update path. Because requestType equals 1 there, the
        // value sent is always the Integer 1, and add and resend requests omit the key.
        if (requestType == 1) {
            queryMap.put("ifUseDeadline", requestType);
        }
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> createCirculationId() {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_PASSREAD_ID);
        // This call has no fields, but it still attaches an empty map through setPostParams like
        // every other request.
        NettyHttpRequestUtils.setPostParams(postRequest, new HashMap());
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> deleteCirculation(String circulationId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_DELETE_PASSREAD);
        Map queryMap = new HashMap();
        // The single circulation id is sent under the plural ids key, the same key used by
        // markReadedCirculation and removeOftenSeeCirculation.
        queryMap.put("ids", circulationId);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> markReadedCirculation(String circulationId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_MARK_READED_PASSREAD);
        Map queryMap = new HashMap();
        queryMap.put("ids", circulationId);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> setAsOftenSeeCirculation(String circulationId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SET_AS_OFTEN_SEE);
        Map queryMap = new HashMap();
        queryMap.put("id", circulationId);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        // Unlike the other action calls, the reply is parsed with getResponseObjectDataIsObject
        // rather than getResponseObject.
        return HttpHelper.getResponseObjectDataIsObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> removeOftenSeeCirculation(String circulationId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_REMOVE_OFTEN_SEE);
        Map queryMap = new HashMap();
        queryMap.put("ids", circulationId);
        NettyHttpRequestUtils.setPostParams(postRequest, queryMap);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<CirculationUnReadCountBean> getUnReadCount() {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_CIRCULATION_UN_READ_COUNT);
        // This call passes null instead of a map. Its reply is parsed by getResObjFromNettyObj
        // straight into the count bean, so the Observable emits CirculationUnReadCountBean with no
        // ResponseObject wrapper.
        NettyHttpRequestUtils.setPostParams(postRequest, null);
        return HttpHelper.getResObjFromNettyObj(postRequest, CirculationUnReadCountBean.class);
    }

}
