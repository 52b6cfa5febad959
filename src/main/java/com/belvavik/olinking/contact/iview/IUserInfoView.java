/*
 * Receives a single string result for a user-info request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IUserInfoView extends IBaseView {
    void showResult(String result);
}
