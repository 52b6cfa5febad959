package com.belvavik.olinking.messages.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.UserInfoVo;

import java.util.List;

/**
 * The nested IOnIsMyFriend repeats onIsMyFriend and adds showErrorMsg, so a caller can receive the
 * friend check without implementing this whole view.
 */
public interface IUserView extends IBaseView {

    /**
     * 当前用户信息
     */
    void showUser(UserInfoVo user);

    /**
     * Named like a getter but returns void; the URL is passed in.
     */
    void getIconUrl(String url);

    /**
     * 显示详情页信息数据
     *
     * @param data
     */
    void showUserEmpInfo(List<UserEmpInfo> data);

    /**
     * 显示详情页信息数据
     *
     * @param data
     */
    void showUserEmpInfoNoCompany(UserEmpInfo data);

    /**
     * 查询是否好友的回调
     */
    interface IOnIsMyFriend {

        /**
         * 是否是你的好友
         *
         * @param data
         */
        void onIsMyFriend(ResponseObject data);

        /**
         * 请求失败
         *
         * @param msg
         */
        void showErrorMsg(String msg);
    }

    /**
     * 显示建群时可以拉的联系人，和不能拉的
     *
     * @param data
     */
    void onIsCanSendMessage(ResponseObject data);

    /**
     * 显示是否是你的好友
     *
     * @param data
     */
    void onIsMyFriend(ResponseObject data);

    /**
     * 显示删除好友的结果
     *
     * @param data
     */
    void showDeleteFriendResult(ResponseObject data);

    /**
     * 显示更新联系人公司信息的结果
     *
     * @param result
     */
    void showResultForUpdateEmpData(ResponseObject result);
}
