/*
 * Callbacks for friend requests: the pending requests as a NewFriendsVo, and the response to
 * agreeing or refusing one.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.NewFriendsVo;

public interface INewFriendsView extends IBaseView {
    void showNewFriendsList(NewFriendsVo message);

    /**
     * Implementers may name the two ints as they like; SearchUserInfoActivity calls them from and
     * to and does not read them.
     */
    void showAddOrRefuseResult(ResponseObject response, int requestCode, int action);
}
