/*
 * Receives the departments to choose from, as a list of SimpleOrg.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SimpleOrg;

import java.util.List;

public interface ISelectDeptView extends IBaseView {
    void showDeptList(List<SimpleOrg> depts);
}
