/*
 * Callbacks for composing a circulation: the result of requesting a new ID and the result of
 * sending or saving it. SendOutCirculationActivity implements it.
 */
package com.belvavik.olinking.application.circulation.view;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

/**
 * 发起传阅
 */
public interface ICirculationSendOutView extends IBaseView {

    void onCreateCirculationIdSuccessed(String circulationId);

    void onCreateCirculationIdFailed();

    /**
     * SendOutCirculationActivity checks only the response and does not use deadline.
     */
    void showSendOutResult(ResponseObject response, String deadline);
}
