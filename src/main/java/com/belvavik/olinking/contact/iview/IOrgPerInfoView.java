/*
 * Callbacks for a person's info page: a list of names, the superior's name, integer result codes
 * for pin-to-top and do-not-disturb, and whether the person is already a friend.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;

import java.util.List;

/**
 * @description 员工信息
 */
public interface IOrgPerInfoView extends IBaseView {

    /**
     * 展示管理层员工信息
     * @param names
     */
    void showOrgs(List<String> names);

    /**
     * 展示直属上级信息
     * @param names
     */
    void showSuperiorName(String names);

    void showTopChatResult(int code);

    void showAvoidDisturbResult(int code);

    void checkIsFriend(boolean isFriend);
}
