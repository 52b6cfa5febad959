// Stand-in for the Umeng Push SDK 6.4+ (not served: only 6.0.1, with an older API): the answer to PushAgent.register: the device token.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
