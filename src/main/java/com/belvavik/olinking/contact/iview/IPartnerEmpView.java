/*
 * Receives a partner's employee contacts wrapped in a PartnerContactsVo.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;

public interface IPartnerEmpView extends IBaseView {
    void showEmployeeList(PartnerContactsVo contactsVo);
}
