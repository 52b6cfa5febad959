/*
 * Callbacks for a circulation detail page: the loaded detail and attachments, failures, and the
 * results of deleting a circulation and of setting or removing it as often-seen.
 * DraftCirculationActivity implements it and acts only on the detail and attachment callbacks.
 */
package com.belvavik.olinking.application.circulation.view;

import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.List;

/**
 * 传阅详情页面
 */
public interface ICirculationDetailView {

    /**
     * When the flag is true, DraftCirculationActivity goes on to request the attachment list.
     */
    void showCirculationDetail(CirculationDetailBean circulationDetailBean, boolean isGetAttchlist);

    void showGetCirculationDetialFailureMsg(String code);

    void showAttachList(String businessId, List<AttachItem> attachList);

    void showFailureMsg(String msg);

    void dismissLoading();

    void onDeleteSuccessed();

    void onDeleteFailed();

    void onSetAsOftenSeeSuccessed();

    void onSetAsOftenSeeFailed();

    void onRemoveOftenSeeSuccessed();

    void onRemoveOftenSeeFailed();
}
