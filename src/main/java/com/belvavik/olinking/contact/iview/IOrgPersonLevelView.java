/*
 * A single callback that hands the view an OrgVo to display.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.OrgVo;

/**
 * 获取树形组织结构
 *
 */
public interface IOrgPersonLevelView extends IBaseView {

    void showOrgPersonDataList(OrgVo OrgVo);
}
