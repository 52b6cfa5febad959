/*
 * Declares the Rx calls behind approval forms. These cover lists and to-do lists, form details and
 * approval history, focus, mark and archive toggles, attachments and module attachments, seal
 * data, linked forms, workflow groups and submission, and opinions. Methods named getLocal return
 * bare value objects, while their server counterparts wrap the same types in ResponseObject, so
 * only the remote path needs unwrapping. For example, getLocalApplicationForm yields
 * ApprovalFormDetailVo, whereas getApplicationFormById yields
 * ResponseObject<ApprovalFormDetailVo>. getLocalApprovalList takes no page size and picks to-do
 * items with a boolean, while the server side uses two separate list methods. Several calls return
 * a plain String, and workflow queries return bare lists. The interface extends IBaseDao, which
 * declares no members.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.LinkedFormVo;
import com.belvavik.olinking.bean.vo.SealDataListVo;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;
import com.belvavik.olinking.bean.vo.WorkflowType;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;

import java.io.FileInputStream;
import java.util.List;

import rx.Observable;

/**
 * 审批接口
 */

public interface IApprovalDao extends IBaseDao {

    /**
     * 获取审批列表
     */
    Observable<ResponseObject<ApprovalFormVo>> getApprovalFormList(int page, String companyId, int type, int pageSize, String userId);

    /**
     * 获取待办事宜
     */
    Observable<ResponseObject<ApprovalFormVo>> getTodoApprovalFormList(int page, int pageSize, String companyId, String userId, int type);

    /**
     * 获取本地审批列表
     */
    Observable<ApprovalFormVo> getLocalApprovalList(int page, boolean isTodo, int type);

    /**
     * 获取单据详情
     */
    Observable<ResponseObject<ApprovalFormDetailVo>> getApplicationFormById(String id, int visitFrom, String empId, String companyId);

    /**
     * 取得本地详情
     */

    Observable<ApprovalFormDetailVo> getLocalApplicationForm(String id);


    /**
     * 获取审批详情列表
     */
    Observable<ResponseObject<ApprovalDetailBean>> getApprovalDetail(String id, int page, int visitFrom, String empId, String companyId);

    /**
     * 获取操作按钮显示状态
     */
    Observable<ResponseObject> checkAuthorization(String id, String empId);

    /**
     * 收藏/取消收藏
     */
    Observable<ResponseObject> changeFocusStatus(String id, int collectStatus);

    /**
     * 标记删除/取消标质删除
     */
    Observable<ResponseObject> changeMarkStatus(String id, int deleteStatus);

    /**
     * 归档/取消归档
     */
    Observable<ResponseObject> operateApprovalForm(String invoiceId, String companyId, String type, String updateUserId, String delIds);

    /**
     * 下载模块附件
     */
    Observable<ResponseObject<String>> downloadAttach(String userId, String lang, String attachType);

    /**
     * 保存模块签章值
     */
    Observable<ResponseObject<SealDataListVo>> saveSealData(String id, String empId, int visitFrom);

    /**
     * 关联采购申请
     */
    Observable<ResponseObject<SearchApprovalVo>> searchLinkedApprovalForm(String declareTitle, String companyId, int pageNum, int pageSize, int fromPos);

    /**
     * Returns the same ResponseObject<SearchApprovalVo> type as searchLinkedApprovalForm, so
     * results from either search can share handling code. audit, type and condition are passed as
     * raw int codes, and the user name is the only text argument.
     */
    Observable<ResponseObject<SearchApprovalVo>> onSearchEvent(String uname, int audit, int type, int condition);

    /**
     * 获取关联申请单内容
     */
    Observable<ResponseObject<List<LinkedFormVo>>> getLinkedForms(String applyId);


    /**
     * 批量审批操作
     */
    Observable<ResponseObject<ErrorFormBean>> onBatchApprovalEvent(int pos, String empId, String companyId, String lang, int IsAgree);


    /**
     * 删除关联申请单
     */
    Observable<ResponseObject> delLinkedApplicationForm(String applyId);

    /**
     * 保存关联申请单
     */
    Observable<ResponseObject> linkApplicationForm(String applyId, String billId);

    /**
     * 取消申请单
     */
    Observable<ResponseObject> cancelApplicationForm(String applyId);


    /**
     * 启动面试工作流
     */
    Observable<ResponseObject> startInterview(String applyId);
    /**
     * 提交申请单到工作流引擎
     */
    Observable<ResponseObject> submitApplicationForm(String applyId, String flowId ,String versionId,  String empId, int createType, String declarePwd, int formType);


    /**
     * 获取审批已读和待审批数量
     */
    Observable<ResponseObject<ApprovalReadCountBean>> getApprovalReadedOrUnreadCount(String companyId, String userId);

    /**
     * 审批签章校验
     */
    Observable<ResponseObject> checkIsNeesSeal();

    /**
     * 刷新章列表签章值
     */
    Observable<ResponseObject<SealDataListVo>> saveSingleSealData(String id, String empId, int visitFrom, String empSealId);


    /**
     * 上传附件添加水印
     */
    Observable<ResponseObject> uploadAttach(FileInputStream inputStream, String userId, String lang, String attachType, String watermark);


    /**
     * 删除附件
     *
     * @param type :3 模块附件 4 附件
     */
    Observable<ResponseObject> deleteAttach(String ids, String userId, String lang, String type);

    /**
     * 预览附件
     */
    Observable<ResponseObject> previewAttach(String ids, String lang, String previewType);

    /**
     * 将申请单反向关联到另一个申请单
     */
    Observable<String> searchLinkApprovalData(String linkApplyIds, String applyId, String lang, String type, String empId, String companyId);


    /**
     * 关联申请单
     */
    Observable<String> searchLinkApproval(String linkApplyId, String declareTitle, String lang, String companyId, String userId, int type, String empId);

    /**
     * 获取单据信息静态页
     */
    Observable<String> getApprovalForm(String invoiceId, String companyId, String empId, String versionNumber, String token);


    /**
     * 获取工作流分组信息
     */
    Observable<List<WorkflowTypeVo>> getWorkflowTypeList();

    /**
     * 获取某一分组对应工作流
     */
    Observable<List<WorkflowType>> getSpecificWorkflowType(String empId, int approvalType);

    /**
     * 获取分组更多数据
     */
    Observable<List<WorkflowTypeVo>> getSpecWorkflowMoreList(String empId);


    /**
     * 通过keyId获取detailFormId
     */
    Observable<ResponseObject<ApprovalFormDetailVo>> createApproval(String workflowId);

    /**
     * 获取通讯录本地数据
     */
    Observable<ResponseObject<List<EmpOrgInfo>>> getEmployeeDepartmentList();

    /**
     * 校验单据锁密码是否正确
     */
    Observable<ResponseObject> validateApprovalPassword(String declarePwd);

    /**
     * 审批单据意见信息
     */
    Observable<ResponseObject<List<ApprovalFormComment>>> getOpinions(String id, String lang, String empId);

    /**
     * The only method here that returns ResponseObjectOfSecond instead of ResponseObject, so its
     * callers must read that other response shape. It takes an invoice id and a separate id
     * together with the employee and language.
     */
    Observable<ResponseObjectOfSecond> deleteOriginal(String invoiceId, String id, String empId, String lang);

    /**
     * Fetches the attachment list for one form id in the given language, with each entry as an
     * AttachItem inside a ResponseObject.
     */
    Observable<ResponseObject<List<AttachItem>>> getAttach(String id, String lang);
}
