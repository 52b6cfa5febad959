/*
 * Declares one callback for showing search results, with a flag for the first load.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;

public interface ILinkedFormSelectView extends IBaseView{

    void showLinkedFormList(SearchApprovalVo searchApprovalVo, boolean isFirstIn);
}
