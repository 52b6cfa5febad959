/*
 * Callbacks for the contacts main screen: a list of frequent contacts, and a MyCompanyListVo
 * holding the user's companies.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;

import java.util.List;

public interface IContactsMainView extends IBaseView {

    void showFreqContactsList(List<FreqContact> mListContacts);

    void showCompanyList(MyCompanyListVo myCompanyListVo);
}
