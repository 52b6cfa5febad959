package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.CustomApplicationPermissionBean;
import com.belvavik.olinking.bean.DayRecord;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.bean.WorkNoticeData;

import java.util.List;

import rx.Observable;

/**
 * Methods returning a List, a boolean or void deliver their result before they return, unlike the
 * Observable ones. Chats are addressed throughout by a chatId plus an int type.
 */
public interface IMessageDao extends IBaseDao {

    /**
     * @Description: 保存一条新信息
     * @param: message
     * @return: true
     * 插入成功
     * false
     * 有其他线程插入数据
     */
    boolean saveMessage(LocalMessage message);

    /**
     * @Description: 删除消息
     * @param: messageId
     * @return:
     */
    void deleteMessage(String messageId);

    /**
     * Takes no chat id, unlike clearMessages.
     */
    void clearAllMsgs();

    /**
     * Takes the same id and int type pair as clearMessages, topMessage and messageRead.
     */
    void deleteContact(String contactId, int type);

    /**
     * @Description: 根据peopleId查询并流式化所有本地库关键词信息
     * @param: keyword
     * @return:
     */
    Observable<List<LocalMessage>> getMessagesByWordkey(String peopleId, String keyword, Long time, int pageSize, String chatId);

    /* *
          * 清空聊天的消息
     * @param chatId
     * @param type
     */
    void clearMessages(String chatId, int type);

    /**
     * @Description: 查询聊天记录
     * @param: type
     * @param: lastTime
     * @return:
     */
    List<LocalMessage> queryMessage(int count, String chatId, Long lastTime, boolean isNext);

    /**
     * Takes the same arguments, in the same order, as queryMessage: count, chatId, lastTime,
     * isNext.
     */
    List<LocalMessage> queryImageMessage(int count, String chatId, Long lastTime, boolean isNext);

    /**
     * @Description: 查询联系人列表并格式化
     * @param:
     * @return: List<MessageListItem>
     */
    List<MessageListItem> queryMessageList();

    /**
     * Both arguments are Strings, so the compiler does not catch them in the wrong order.
     */
    Observable<DayRecord> getMonthRecord(String month, String id);

    /**
     * @param chatId
     * @param type
     * @param startTime
     * @param endTime
     * @return
     * @Description: 聊天记录搜索
     */
    List<LocalMessage> queryMessage2(int type, String chatId, Long startTime, Long endTime);


    /**
     * @param type
     * @param chatId
     * @Description: 置顶聊天
     * @param:
     * @return:
     */
    void topMessage(String chatId, int type);

    /**
     * @param type
     * @param chatId
     * @Description: 消息免打扰
     * @param: type --> 双方互相需要同时设置，起作用
     * 原则上：只设置一方，也满足需求
     */
    void noDistuibance(String chatId, int type);

    /**
     * @param userId
     * @param friendId
     * @param type
     * @Description: 置顶聊天
     * @param:
     * @return:
     */
    void topMessage(String userId, String friendId, String groupId, int type);

    /**
     * @Description: 消息已读
     * @param:
     * @return:
     */
    void messageRead(String chatId, int type);

    /**
     * @Description: 发送后更新 数据库里的记录，主要是
     * 更新sendStatus为成功
     * 将发送时间更新为服务器时间
     * 将发送id更新为服务器id
     * @param: jcsMessage
     * @return:
     */
    void updateSendStatus(JcsMessage jcsMessage);

    /**语音标记为已读
     * @return boolean 标记语音为已读是否成功
     * */
    boolean markAudio(String messageId,int at);

    /**
     * Returns the matching messages as a List, not a boolean.
     */
    List<LocalMessage> msgExist(String targetId);


    Observable<FreqContact> getFrequContact(String chatId);

    /**
     * Synchronous, whereas getFrequContact returns an Observable. Takes both the contact and the
     * message.
     */
    void updateFreqContact_1(FreqContact frequContact, LocalMessage message);

    /**
     * Three String URLs in a fixed order: localUrl, localImageUrl, thumbImageUrl.
     */
    void updateThumb(String localUrl, String localImageUrl, String thumbImageUrl);

    /**
     * The new original URL comes first and localUrl second, which is the reverse of updateThumb,
     * where localUrl leads.
     */
    void updateOriginalImageUrl(String originalImageUrl, String localUrl);

    /**
     * 获取经常联系人列表
     *
     * @return
     */
    List<FreqContact> getFreqContacts();

    /**
     * 最近通讯录聊天
     *
     * @param type
     * @param toUser
     * @return ResponseObject
     */
    Observable<ResponseObject<MessageGroup>> startGroupChat(String type, String toUser);

    /* *
     * 验证是否存在该群
     * @param toUser
     * @return
     */
    Observable<NettyResponseObject> checkGroup(String toUser);

    /**
     * 获取审批表单类型编码
     *
     * @param applyType 1: 假单  2: 费用  3: 销售订单 4: 收货单 5: 发货单 6: 任务  7: 客户  8: 线索  9: 物料 0: 通知公告
     * @return ResponseObject
     */
    Observable<ResponseObject> getApprovalCode(String companyId, int applyType);

    /**
     * 获取通知公告code
     *
     * @param companyId
     * @return ResponseObject
     */
    Observable<ResponseObject> getNewsCode(String companyId);

    /**
     * OA日程
     *
     * @param companyId
     * @return ResponseObject
     */
    Observable<ResponseObject> getSchedulCode(String companyId);

    /**
     * 获取三方应用权限
     *
     * @param applicationId
     * @return
     */
    Observable<ResponseObject<CustomApplicationPermissionBean>> getApplicationPermission(String companyId, String empId, String applicationId, String token, String versionCode, String matePlatform);

    /**
     * 读取通知/待办/点评对应的信息
     *
     * @return
     */
    Observable<List<WorkNoticeData>> getWorknoticeList(String userId, int pageSize);
}
