/*
 * Declares one callback that hands a screen the results of an approval form search.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;

public interface ISearchApprovalFormView extends IBaseView{
    void showSearchResult(SearchApprovalVo searchApprovalVo);
}
