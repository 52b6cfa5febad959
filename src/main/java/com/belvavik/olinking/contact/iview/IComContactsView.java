/*
 * Callbacks for a company-contacts page: a list of ContactX entries and an integer result code for
 * adding a contact. Unlike most views here, it does not extend IBaseView.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.bean.ContactX;

import java.util.List;

/**
 * 新增加本公司的人，实现秒聊功能页面
 *
 */
public interface IComContactsView {
    void showComContacstList(List<ContactX> contactX);


    void showContentAddContactResult(int code);
}
