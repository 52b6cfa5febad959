/*
 * Loads the full concentration list with a POST that has no fields of its own, letting
 * HttpHelper.getList turn the reply into a list of ConcentrationInfo.
 */
package com.belvavik.olinking.dao.impl;

import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.ConcentrationInfo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IConcentrationDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.List;

import rx.Observable;

public class ConcentrationDao implements IConcentrationDao {
    @Override
    public Observable<List<ConcentrationInfo>> getConcentrationListAll() {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_CONCENTRATION_LIST_DATA);
        // Null is passed as the parameter map; no fields are added to the request.
        NettyHttpRequestUtils.setPostParams(request, null);
        return HttpHelper.getList(request, ConcentrationInfo.class);
    }
}
