/*
 * A single Rx call that fetches company storage space details, with only the rest2 and rest3
 * strings as arguments.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;

import rx.Observable;

public interface ICompanyStorageSpace {

    /**
     * 获取公司存储空间列表
     */
    Observable<ResponseObject<CompanyStorageSpaceBean>> getCompanyStorageSpace(String rest2, String rest3);
}
