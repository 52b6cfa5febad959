/*
 * Receives response objects for posting a reply and for deleting one.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IReplyView extends IBaseView {
    void showReplyResult(ResponseObject responseObject);
    void showDeleteResult(ResponseObject responseObject);
}
