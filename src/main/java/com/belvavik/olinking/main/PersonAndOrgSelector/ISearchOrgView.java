package com.belvavik.olinking.main.PersonAndOrgSelector;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SearchOrgBean;

/**
 * @function 搜索组织View接口
 */

public interface ISearchOrgView extends IBaseView {
  /**
   * 显示查询到的数据
   */
  void showOrgPersonDataList(SearchOrgBean bean);

  /**
   * 查询数据失败
   */
  void showFailureMsg();
}
