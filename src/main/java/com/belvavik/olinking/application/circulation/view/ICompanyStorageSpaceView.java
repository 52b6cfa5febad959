/*
 * Callback that receives the company's storage space, with a separate nested interface for the
 * failure code.
 */
package com.belvavik.olinking.application.circulation.view;

import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;

/**
 * 企业存储空间
 */
public interface ICompanyStorageSpaceView {

    void showCompanyStorageSpace(CompanyStorageSpaceBean companyStorageSpace);

    interface IErrorCompanyStorageSpaceView {
        void showFailureMsg(String code);
    }
}
