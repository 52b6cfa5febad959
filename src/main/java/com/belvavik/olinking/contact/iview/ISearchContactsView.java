/*
 * Receives the members that match a search, as a list of User.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.User;

import java.util.List;

/**
 * 搜索成员列表
 */
public interface ISearchContactsView extends IBaseView {
    void showResultContacts(List<User> users);
}
