/*
 * Callbacks a chat screen implements to receive local message and image message lists, group
 * settings, and send, forward and add-message events. A nested callback set reports an application
 * permission check as a success, a failure or no permission.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CustomApplicationPermissionBean;
import com.belvavik.olinking.bean.LocalMessage;

import java.util.List;

public interface IChatView extends IBaseView {

    void showLocalImageMessageList(List<LocalMessage> imageMessageList);

    void showLocalMessageList(List<LocalMessage> messageList);

    void showGroupSetting(NettyResponseObject nettyResponseObject);

    void onSendMessage(JcsMessage message);

    void relayMessageResult(JcsMessage message);

    void addMessageToAdapter(JcsMessage message);

    void showMoreLocalMessageList(List<LocalMessage> localMessageList);


    /**
     * Kept apart from IChatView, so a class can take permission results without taking on the
     * whole chat view contract.
     */
    interface IAppPermissionView {
        /**
         * 显示应用权限
         *
         * @param customApplicationPermission
         */
        void showApplicationPermission(CustomApplicationPermissionBean customApplicationPermission);

        /**
         * 获取应用权限失败
         *
         * @param msg
         */
        void getApplicationPermissionError(String msg);

        /**
         * 没有应用权限
         */
        void noApplicationPermission();
    }

}
