/*
 * Contract for the person-search view: results arrive with a load-more flag, failures are
 * reported, and a row tap is signalled.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SelectorSearchEmpBean;

/**
 * @function 搜索人View接口
 */

public interface ISearchPersionAndOrgView extends IBaseView {
  /**
   * 显示查询到的数据
   */
  void showOrgPersonDataList(SelectorSearchEmpBean bean,boolean isLoadMore);

  /**
   * 查询数据失败
   */
  void showFailureMsg();

  /**
   * Called without data; the view decides what a tapped result means.
   */
  void onItemClick();
}
