/*
 * A general-purpose view that only receives an integer result code.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IResultView extends IBaseView {
    void showResult(int code);
}
