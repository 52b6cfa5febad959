package com.belvavik.olinking.application.enterpirsenews.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;

/**
 * 企业资讯首页
 */
public interface INewsMainView extends IBaseView {

    /**
     * 展示企业资讯首页信息
     */
    void showCompanyNewsResult(CompanyNewsVo vo, boolean hasHeadView);

}
