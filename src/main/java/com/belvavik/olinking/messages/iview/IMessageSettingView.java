package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.MessageGroup;

/**
 * Callbacks for starting a group chat and for frequent contact settings.
 */
public interface IMessageSettingView extends IBaseView {
    /**
     * 显示开始群聊的返回结果
     * @param flag
     * @param groupName
     * @param groupId
     */
    void showStartGroupResult(MessageGroup flag, String groupName,String groupId);

    /**
     * 展示常用联系人设置
     * @param flag
     */
    void showFreqContactSetting(FreqContact flag);
}
