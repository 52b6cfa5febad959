package com.belvavik.olinking.main.PersonAndOrgSelector;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.PersionAndOrgBean;

/**
 * @function 查询人员、组织的View接口
 */

public interface ISelectPersionAndOrgView extends IBaseView {
  /**
   * 显示人员或者组织列表
   */
  void showOrgPersonDataList(PersionAndOrgBean bean,boolean isLoadMore);
  /**
   * 获取数据失败
   */
  void showFailureMsg();
}
