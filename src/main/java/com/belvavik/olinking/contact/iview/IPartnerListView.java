/*
 * Receives the partner list wrapped in a PartnerVo.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.PartnerVo;

/**
 * 伙伴列表
 *
 */
public interface IPartnerListView extends IBaseView {
    void showPartnerList(PartnerVo partnerVo);
}
