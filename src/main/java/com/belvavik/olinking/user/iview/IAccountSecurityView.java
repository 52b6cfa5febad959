/*
 * View contract with a single callback for account cancellation.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IAccountSecurityView extends IBaseView {
    /**
     * 账号注销
     */
    void accountCancellation();
}
