package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ComEmpData;

import java.util.List;

/**
 * Callbacks that push company and module lists, messages and tip state to the screen.
 */
public interface IApplicationView extends IBaseView {

    /**
     * 展示公司列表
     *
     * @param orgList
     */
    void showCompanyList(List<ComEmpData> orgList);

    /**
     * 显示模块信息
     *
     * @param moduleList
     */
    void showModuleList(List<com.belvavik.olinking.bean.Module> moduleList);

    /**
     * 消息提示
     *
     * @param msg
     */
    void toastMsg(String msg);

    /**
     * 控制消息提示
     *
     * @param isEdit
     * @param isReal
     */
    void controlTips(boolean isEdit, boolean isReal);
}
