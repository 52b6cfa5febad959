/*
 * Receives the response object returned for a schedule removal request.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IRemoveScheduleView extends IBaseView {

    void showRemoveResult(ResponseObject responseObject);
}
