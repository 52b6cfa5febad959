/*
 * Callbacks for a work notice screen: the notice list together with a code, the result of marking
 * one notice as read, and the result of checking the company's right to create a team. A nested
 * interface reports separately whether a schedule validation code was obtained or the request
 * failed.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.WorkNoticeData;

import java.util.List;

public interface IWorkNoticeView extends IBaseView {

    /**
     * 显示工作通知列表
     *
     * @param data
     */
    void showWorkNoticeList(List<WorkNoticeData> data, String code);

    /**
     * 设置公告已读返回
     *
     * @param flag
     * @param data
     */
    void showSetNoticeReadResult(long flag, WorkNoticeData data);


    /**
     * 校验是否有权限新建团队
     *
     * @param data
     */
    void shouCheckCompanyRightResult(NettyResponseObject data);

    interface IValidateSchedulCode {
        /**
         * 获取新增，修改，删除，工作日程码
         *
         * @param data
         */
        void getValidateSchedulCode(ResponseObject data);

        /**
         * 获取新增，修改，删除，工作日程码失败
         *
         * @param msg
         */
        void getValidateSchedulCodeFailed(String msg);

    }


}
