/*
 * Receives groups as a list of MessageGroup; it does not extend IBaseView.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.bean.MessageGroup;

import java.util.List;

public interface IGroupsView {
    void showComGroupList(List<MessageGroup> results);
}
