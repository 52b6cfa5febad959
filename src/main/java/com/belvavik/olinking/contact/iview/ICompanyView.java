/*
 * Delivers one Company's details and the integer result code of removing a partner; it does not
 * extend IBaseView.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.bean.Company;

public interface ICompanyView {

    void showCompanyInfo(Company company);

    void showRemovePartnerResult(int code);
}
