/*
 * Callbacks for partner requests: a NewPartnerVo list, and the response to acting on a request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.NewPartnerVo;

/**
 * 成为伙伴相关逻辑View
 *
 */
public interface INewPartnerView extends IBaseView {

    void showNewPartnerList(NewPartnerVo partnerVo);

    void showContentPartnerResult(ResponseObject response);

}
