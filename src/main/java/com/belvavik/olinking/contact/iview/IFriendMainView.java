/*
 * Receives the user's friend list wrapped in a FriendsVo.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.FriendsVo;

public interface IFriendMainView extends IBaseView {
    void showFriendList(FriendsVo friends);
}
