/*
 * Receives the results of a partner search as a list of Partner.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Partner;

import java.util.List;

public interface IPartnerSearchView extends IBaseView {

    void showPartnerList(List<Partner> partners);
}
