// Stand-in for the QQ Open SDK (com.tencent.tauth, not served): the answer to a share request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
