/*
 * Declares callbacks for a full list of workflow types and for further entries of one type and
 * page.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;

import java.util.List;

public interface ISelectWorkflowView extends IBaseView {

    void showWorkflowList(List<WorkflowTypeVo> workflowTypeVos);

    void showSpecWorkflowMoreList(List<WorkflowTypeVo> workflowTypeVos, int type, int page);
}
