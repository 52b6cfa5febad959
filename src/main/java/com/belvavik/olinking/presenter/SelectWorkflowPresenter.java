/*
 * Loads approval workflow types through ApprovalDao and hands them to ISelectWorkflowView on the
 * Android main thread. There are two requests: the top-level type list, and a follow-up list of
 * child entries for one type id. Each error is turned into a tagged showErrorMsg call.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.application.mobileapproval.iview.ISelectWorkflowView;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectWorkflowPresenter extends BasePresenterImpl {
    private ISelectWorkflowView iSelectWorkflowView;
    private IApprovalDao iApprovalDao;

    public SelectWorkflowPresenter(ISelectWorkflowView iSelectWorkflowView){
        this.iSelectWorkflowView = iSelectWorkflowView;
        iApprovalDao = new ApprovalDao();
    }

    /**
     * A null list is dropped without telling the view; an empty list is still passed on.
     */
    public void getWorkflowList(){
        iApprovalDao.getWorkflowTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkflowTypeVo>>() {
                    @Override
                    public void call(List<WorkflowTypeVo> workflowTypeVos) {
                        if(workflowTypeVos!=null){
                            iSelectWorkflowView.showWorkflowList(workflowTypeVos);
                        }
                    }
                }, throwable -> {iSelectWorkflowView.showErrorMsg("SelectWorkflowPresenter##getWorkflowList##"+throwable.getMessage());});
    }

    /**
     * Only id goes to the DAO. type and pos are captured by the callback and returned with the
     * children, so the view knows where to place them.
     */
    public void getSpecWorkflowMoreList(String id, int type, int pos){
        iApprovalDao.getSpecWorkflowMoreList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkflowTypeVo>>() {
                    @Override
                    public void call(List<WorkflowTypeVo> children) {
                        // Unlike getWorkflowList, there is no null check here, so a null children
                        // list reaches the view.
                        iSelectWorkflowView.showSpecWorkflowMoreList(children, type, pos);
                    }
                }, throwable -> {iSelectWorkflowView.showErrorMsg("SelectWorkflowPresenter##getSpecWorkflowMoreList##"+throwable.getMessage());});
    }

}
