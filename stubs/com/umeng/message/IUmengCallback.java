// Stand-in for the Umeng Push SDK 6.4+ (not served: only 6.0.1, with an older API): the answer to PushAgent.enable/disable.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
