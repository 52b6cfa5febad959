/*
 * Receives a list of CompanyPartner entries for the view to display.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CompanyPartner;

import java.util.List;

public interface IPartnerView extends IBaseView {

    void showPartnersList(List<CompanyPartner> partners);
}
