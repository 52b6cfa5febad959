/*
 * Stores and reads chat data in the local GreenDao database and wraps a few server calls as
 * Observables. The main write path is saveMessage. It drops a message whose localId is already
 * stored and copies a work notice (fromType 0) into WorkNoticeData. It then creates or refreshes
 * the FreqContact row for the conversation, sets the day bit in that year's DayRecord, and inserts
 * the message last. queryMessageList reads that data back: for every visible FreqContact it builds
 * a MessageListItem from the contact's latest message and an unread count. Rows are tied to the
 * current user from the GlobalInfoOA singleton through composed keys such as userId+contactId,
 * userId+localId and userId+targetId+year. The HTTP methods put their arguments into a parameter
 * map, post it, and return HttpHelper's Observable.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.CustomApplicationPermissionBean;
import com.belvavik.olinking.bean.DayRecord;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.greendao.DayRecordDao;
import com.belvavik.olinking.greendao.FreqContactDao;
import com.belvavik.olinking.greendao.LocalMessageDao;
import com.belvavik.olinking.greendao.UserInfoDao;
import com.belvavik.olinking.greendao.WorkNoticeDataDao;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no per-user state of its own. Every read and write asks GlobalInfoOA for the current user
 * id and GreenDaoHelper for the DAO session at call time, so the same instance follows a change of
 * login. Only saveMessage and updateSendStatus are synchronized, and they lock this instance.
 */
public class MessageDao implements IMessageDao {

    /**
     * Page size for queryImageMessage (200 rows); queryMessage and queryMessage2 page with a fixed
     * 10.
     */
    private int countLimit = 200;

    /**
     * 保存一条LocalMessage，已存在则不保存
     */
    private boolean saveMessage_1(LocalMessage localMessage) {
        // Logs the whole message through its toString before the duplicate check, so rejected
        // duplicates are logged as well.
        LogUtils.i("MessageDao", "saveMessage_1数据：" + localMessage.toString());
        // Uses the same localId match as saveMessage's own first check. A duplicate returns false
        // without an insert, so the caller cannot tell a duplicate apart from a failed insert.
        if (isMessageExisted_1(localMessage)) {
            LogUtils.i("MessageDao", "message already exsit!");
            return false;
        }
        LocalMessageDao dao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        // GreenDao's insert returns the new SQLite row id; a positive id counts as success.
        long rowId = dao.insert(localMessage);
        return rowId > 0;
    }

    /**
     * 拿出有联系的那条FreqContact
     *
     * @param msg
     * @return
     */
    private FreqContact getFreqContact_1(LocalMessage msg) {
        // Finds the conversation row by FreqId, which is always ownerId concatenated with the
        // other party's id. For example, current user u1 sending to group g3 looks up "u1g3", and
        // an incoming single chat from u7 looks up "u1u7".
        QueryBuilder<FreqContact> builder = GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder();
        // A message the current user sent is keyed by its recipient, whatever its fromType.
        if (GlobalInfoOA.getInstance().getUserId().equals(msg.getFromId())) {
            builder.where(FreqContactDao.Properties.FreqId.eq(GlobalInfoOA.getInstance().getUserId() + msg.getToId()),
                    FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()));
            // Only the first match is used; with FreqId and OwnerId both fixed, more than one row
            // is not expected.
            List<FreqContact> contactList = builder.list();
            if (contactList != null && !contactList.isEmpty()) {
                return contactList.get(0);
            } else {
                return null;
            }
        }
        // For incoming messages, types 1 (single chat) and 0 (work notice) are keyed by the
        // sender. Every other type is keyed by toId, which for group types 2–4 is the group id.
        if (msg.getFromType() == 1 || msg.getFromType() == 0) {
            builder.where(FreqContactDao.Properties.FreqId.eq(GlobalInfoOA.getInstance().getUserId() + msg.getFromId()),
                    FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()));
        } else {
            builder.where(FreqContactDao.Properties.FreqId.eq(GlobalInfoOA.getInstance().getUserId() + msg.getToId()),
                    FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()));
        }
        List<FreqContact> contactList = builder.list();
        if (contactList != null && !contactList.isEmpty()) {
            return contactList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 从Message对象构建FreqContact对象并返回
     *
     * @return
     */
    public FreqContact newFreqContact_1(LocalMessage msg) {
        // Builds a FreqContact in memory only; saveMessage stores it through updateFreqContact_1.
        // Disturb starts at 1, which createMessageListItem_l shows as noDisturbance 0 (1 ^ 1). The
        // type mirrors the message's fromType, and the company is the current company rather than
        // one taken from the message.
        FreqContact freqContact = new FreqContact();
        freqContact.setOwnerId(GlobalInfoOA.getInstance().getUserId());
        freqContact.setType(msg.getFromType());
        freqContact.setDisturb(1);
        freqContact.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        //针对自己发出去的信息
        if (GlobalInfoOA.getInstance().getUserId().equals(msg.getFromId())) {
            // For the current user's own message, the contact is the recipient: its id, name and
            // icon all come from the "to" side. This must match the key that getFreqContact_1
            // builds for the same message.
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getToId());
            freqContact.setContactId(msg.getToId());
            freqContact.setName(msg.getToName());
            freqContact.setLatestMsgId(msg.getId());
            freqContact.setIcon(msg.getToIcon());
            return freqContact;
        }

        // Field choice per incoming type: 1 takes the sender's id, name and icon. Types 2 and 4
        // take the group's id and name with the sender as extraName and no icon. Type 3 does the
        // same but also copies toIcon. Type 0 takes the sender's id and name without an icon. Any
        // other type leaves FreqId and ContactId unset.
        if (msg.getFromType() == 1) {
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getFromId());
            freqContact.setContactId(msg.getFromId());
            freqContact.setIcon(msg.getFromIcon());
            freqContact.setName(msg.getFromName());
        } else if (msg.getFromType() == 2) {
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getToId());
            freqContact.setContactId(msg.getToId());
            freqContact.setName(msg.getToName());
            freqContact.setExtraName(msg.getFromName());
        } else if (msg.getFromType() == 3) {
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getToId());
            freqContact.setContactId(msg.getToId());
            freqContact.setIcon(msg.getToIcon());
            freqContact.setName(msg.getToName());
            freqContact.setExtraName(msg.getFromName());
        } else if (msg.getFromType() == 4) {
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getToId());
            freqContact.setContactId(msg.getToId());
            freqContact.setName(msg.getToName());
            freqContact.setExtraName(msg.getFromName());
        } else if (msg.getFromType() == 0) {
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + msg.getFromId());
            freqContact.setContactId(msg.getFromId());
            freqContact.setName(msg.getFromName());
        }
        // Points the contact at this message's server id (getId), not its localId.
        // updateFreqContact_1 and createMessageListItem_l look the latest message up by that id.
        freqContact.setLatestMsgId(msg.getId());
        return freqContact;
    }

    /**
     * 更新FreqContact
     *
     * @param freqContact
     * @param msg
     */
    @Override
    public void updateFreqContact_1(FreqContact freqContact, LocalMessage msg) {
        // Keeps the newest preview. If the contact already points at a stored message with a
        // larger stamp, the older incoming message leaves the contact untouched. An equal stamp, a
        // missing message, or an empty latestMsgId all let the update go ahead. In saveMessage the
        // new message is not inserted yet, so a new contact's own latestMsgId normally finds
        // nothing and the update proceeds.
        if (!TextUtils.isEmpty(freqContact.getLatestMsgId())) {
            LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
            QueryBuilder<LocalMessage> queryBuilder = messageDao.queryBuilder();
            // GreenDao's unique() returns null when no row matches the id.
            LocalMessage message = queryBuilder.where(LocalMessageDao.Properties.Id.eq(freqContact.getLatestMsgId()))
                    .unique();
            if (message != null) {
                if (message.getStamp() > msg.getStamp()) {
                    return;
                }
            }
        }


        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        freqContact.setLatestMsgId(msg.getId());
        // Resetting Delete to 0 brings back a conversation hidden by hideContact or created hidden
        // by getFrequContact (Delete 2), because queryContacts_l lists only rows with Delete 0.
        freqContact.setDelete(0);
        // The contact's type follows the latest message, so a contact can switch type if messages
        // of different fromType share its FreqId.
        freqContact.setType(msg.getFromType());
        // For outgoing messages only the recipient's name and icon are refreshed. The method
        // returns here so the per-type branch below, which reads sender fields, is skipped.
        if (GlobalInfoOA.getInstance().getUserId().equals(msg.getFromId())) {//针对自己发出去的信息
            freqContact.setIcon(msg.getToIcon());
            freqContact.setName(msg.getToName());
            contactDao.insertOrReplace(freqContact);
            return;
        }
        // For incoming messages the name is refreshed per type. Only type 1 also refreshes the
        // icon; the other types keep whatever icon the row already has.
        if (msg.getFromType() == 1) {
            freqContact.setIcon(msg.getFromIcon());
            freqContact.setName(msg.getFromName());
        } else if (msg.getFromType() == 2) {
            freqContact.setName(msg.getToName());
        } else if (msg.getFromType() == 3) {
            freqContact.setName(msg.getToName());
        } else if (msg.getFromType() == 4) {
            freqContact.setName(msg.getToName());
        } else if (msg.getFromType() == 0) {
            freqContact.setName(msg.getFromName());
        }
        // insertOrReplace both creates a new row (the saveMessage path for an unknown
        // conversation) and overwrites an existing one.
        contactDao.insertOrReplace(freqContact);
    }

    @Override
    public Observable<NettyResponseObject> checkGroup(String groupId) {
        // Posts the group id to the check-group endpoint. The request returned by setPostParams is
        // handed straight to HttpHelper, which wraps the Netty-style response.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_CHECK_GROUP_CHAT);
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        return HttpHelper.getNettyResponseObject(NettyHttpRequestUtils.setPostParams(request, param));
    }

    @Override
    public Observable<ResponseObject<CustomApplicationPermissionBean>> getApplicationPermission(String userId, String companyId, String empId, String appInstId, String appOrigin, String isUserData) {
        // The parameter keys differ from the argument names: appInstId is sent as "appId",
        // appOrigin as "appOriginType" and isUserData as "supportType". HttpHelper.getRepData
        // parses the response data as CustomApplicationPermissionBean.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_APPLICATION_PERMISION);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("companyId", companyId);
        param.put("empId", empId);
        param.put("appId", appInstId);
        param.put("appOriginType", appOrigin);
        param.put("supportType", isUserData);
        // setPostParams fills the request in place here; its return value is not needed because
        // the same request object is passed on.
        NettyHttpRequestUtils.setPostParams(request, param);
        return HttpHelper.getRepData(request, CustomApplicationPermissionBean.class);
    }

    /**
     * 判断message是否存在
     *
     * @param message
     * @return
     */
    private boolean isMessageExisted_1(LocalMessage message) {
        // Matches the message's localId exactly as stored, with no OwnerId filter. Other lookups
        // in this class build that key as userId+id before querying.
        List<LocalMessage> messages = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                .where(LocalMessageDao.Properties.LocalId.eq(message.getLocalId())).list();
        return messages != null && !messages.isEmpty();
    }

    /**
     * 保存新消息
     * <p>
     * 将该消息保存到本地数据库，然后更新联系人列表
     *
     * @param message
     * @return
     */
    @Override
    public synchronized boolean saveMessage(LocalMessage message) {
        // Runs under the instance lock, so two saves through this MessageDao cannot both pass this
        // check for the same localId. A duplicate returns false before any notice, contact or day
        // record is touched.
        if (isMessageExisted_1(message)) return false;

        //工作通知的内容另存一份WorkNoticeData，工作通知页按公司读取
        if (message.getFromType() == 0) {
            // The notice body is the message's JSON data. Unparsable data or a notice without an
            // id is skipped, but the message itself is still saved.
            WorkNoticeData notice = GsonUtils.Json2Java(message.getData(), WorkNoticeData.class);
            if (notice != null && !TextUtils.isEmpty(notice.getId())) {
                // Falls back to the sender id as the company, so a notice without a company id can
                // still be found by getWorknoticeList and counted by queryUnreadCount_l.
                if (TextUtils.isEmpty(notice.getCompanyId())) {
                    notice.setCompanyId(message.getFromId());
                }
                // insertOrReplace lets a re-delivered notice with the same key overwrite the
                // stored copy, which also resets its stored read flag to whatever the new JSON
                // carries.
                GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().insertOrReplace(notice);
            }
        }

        //更新联系人数据
        FreqContact contact = getFreqContact_1(message);
        // Both branches finish in updateFreqContact_1. A new contact is first filled from the
        // message so that it has its FreqId, ContactId, owner and company before it is written.
        if (contact == null) { //数据库没有，那就新建一条联系人
            contact = newFreqContact_1(message);
            // The contact and day record are written before the message row exists, so
            // updateFreqContact_1's stamp comparison only sees previously stored messages.
            updateFreqContact_1(contact, message);
        } else {  //有，更新在数据库中
            updateFreqContact_1(contact, message);
        }

        //更新聊天记录数据
        insertOrUpdateDayRecord(message);
        // The boolean reflects only the message insert. The contact, day record and notice writes
        // above stay in place even when this returns false.
        return saveMessage_1(message);
    }

    /**
     * Records that a conversation had traffic on the message's day, in a per-year DayRecord row
     * keyed ownerId+targetId+year string. Types 1–4 are recorded; any other type, including work
     * notices (0), writes nothing.
     */
    private void insertOrUpdateDayRecord(LocalMessage message) {
        int type = message.getFromType();
        String fromId = message.getFromId();
        String toId = message.getToId();
        String ownerId = GlobalInfoOA.getInstance().getUserId();
        long stamp = message.getStamp();
        // Joda's DateTime(long) reads the millisecond stamp in the default time zone, so year,
        // month and day are local calendar values.
        DateTime timeDate = new DateTime(stamp);
        String targetId = toId;
        // Four-digit year string, used both inside the key and as the separate Yyyy column that
        // getMonthRecord also filters on.
        String yyyy = timeDate.toString("yyyy");

        DayRecordDao recordDao = GreenDaoHelper.getDaoSession().getDayRecordDao();
        // In a single chat the record belongs to the peer: fromId for incoming, toId for the
        // user's own message. With owner u1 and peer u7, the key is "u1u7" followed by the year
        // string.
        if (type == 1) { //单聊
            if (!ownerId.equals(fromId)) {   //对面发来的
                targetId = fromId;
            }
            List<DayRecord> dayRecords = recordDao
                    .queryBuilder()
                    .where(DayRecordDao.Properties.Key.eq(ownerId + targetId + yyyy),
                            DayRecordDao.Properties.Yyyy.eq(yyyy))
                    .list();
            // First message of that year with this target creates the record with only the current
            // day bit set.
            if (dayRecords == null || dayRecords.isEmpty()) {  //还没有呢，建
                DayRecord record = new DayRecord();
                record.setKey(ownerId + targetId + yyyy);
                record.setYyyy(yyyy);
                record.setTargetId(targetId);
                setMonthValue(record, timeDate);
                recordDao.insertOrReplace(record);
                return;
            }
            //有了，更
            setMonthValue(dayRecords.get(0), timeDate);
            recordDao.insertOrReplace(dayRecords.get(0));
        } else if (type == 2 || type == 3 || type == 4) { //群聊
            List<DayRecord> dayRecords = recordDao
                    .queryBuilder()
                    .where(DayRecordDao.Properties.Key.eq(ownerId + targetId + yyyy),
                            DayRecordDao.Properties.Yyyy.eq(yyyy))
                    .list();
            if (dayRecords == null || dayRecords.isEmpty()) {  //还没有呢，建
                DayRecord record = new DayRecord();
                record.setKey(ownerId + targetId + yyyy);
                record.setYyyy(yyyy);
                record.setTargetId(targetId);
                setMonthValue(record, timeDate);
                recordDao.insertOrReplace(record);
                return;
            }
            //有了，更
            setMonthValue(dayRecords.get(0), timeDate);
            recordDao.insertOrReplace(dayRecords.get(0));
        }
    }

    /**
     * Each month is one bit field on DayRecord, and bit index day-1 marks the day. Day 1 sets bit
     * 0 and day 31 sets bit 30. Joda's getMonthOfYear is always 1–12, so exactly one case runs.
     */
    private void setMonthValue(DayRecord dayRecord, DateTime timeDate) {
        int month = timeDate.getMonthOfYear();
        int day = timeDate.getDayOfMonth();
        switch (month) {
            case 1:
                // The bit is only written when not already set; DayRecord.setBit returns the new
                // field value, which is stored back through the month's setter.
                if (!DayRecord.getBit(dayRecord.getJanuary(), day - 1)) {
                    dayRecord.setJanuary(DayRecord.setBit(dayRecord.getJanuary(), day - 1));
                }
                break;
            case 2:
                if (!DayRecord.getBit(dayRecord.getFebruary(), day - 1)) {
                    dayRecord.setFebruary(DayRecord.setBit(dayRecord.getFebruary(), day - 1));
                }
                break;
            case 3:
                if (!DayRecord.getBit(dayRecord.getMarch(), day - 1)) {
                    dayRecord.setMarch(DayRecord.setBit(dayRecord.getMarch(), day - 1));
                }
                break;
            case 4:
                if (!DayRecord.getBit(dayRecord.getApril(), day - 1)) {
                    dayRecord.setApril(DayRecord.setBit(dayRecord.getApril(), day - 1));
                }
                break;
            case 5:
                if (!DayRecord.getBit(dayRecord.getMay(), day - 1)) {
                    dayRecord.setMay(DayRecord.setBit(dayRecord.getMay(), day - 1));
                }
                break;
            case 6:
                if (!DayRecord.getBit(dayRecord.getJune(), day - 1)) {
                    dayRecord.setJune(DayRecord.setBit(dayRecord.getJune(), day - 1));
                }
                break;
            case 7:
                if (!DayRecord.getBit(dayRecord.getJuly(), day - 1)) {
                    dayRecord.setJuly(DayRecord.setBit(dayRecord.getJuly(), day - 1));
                }
                break;
            case 8:
                if (!DayRecord.getBit(dayRecord.getAugust(), day - 1)) {
                    dayRecord.setAugust(DayRecord.setBit(dayRecord.getAugust(), day - 1));
                }
                break;
            case 9:
                if (!DayRecord.getBit(dayRecord.getSeptember(), day - 1)) {
                    dayRecord.setSeptember(DayRecord.setBit(dayRecord.getSeptember(), day - 1));
                }
                break;
            case 10:
                if (!DayRecord.getBit(dayRecord.getOctober(), day - 1)) {
                    dayRecord.setOctober(DayRecord.setBit(dayRecord.getOctober(), day - 1));
                }
                break;
            case 11:
                if (!DayRecord.getBit(dayRecord.getNovember(), day - 1)) {
                    dayRecord.setNovember(DayRecord.setBit(dayRecord.getNovember(), day - 1));
                }
                break;
            case 12:
                if (!DayRecord.getBit(dayRecord.getDecember(), day - 1)) {
                    dayRecord.setDecember(DayRecord.setBit(dayRecord.getDecember(), day - 1));
                }
                break;
        }
    }

    /**
     * Looks up a locally cached user by user id and returns the first match's icon, or null when
     * the user is not stored.
     */
    private String getLocalIcon(String id) {
        QueryBuilder<UserInfo> builder = GreenDaoHelper.getDaoSession().getUserInfoDao().queryBuilder();
        List<UserInfo> users = builder.where(UserInfoDao.Properties.UserId.eq(id)).list();
        if (users != null && !users.isEmpty()) {
            return users.get(0).getIcon();
        } else {
            return null;   //本地头像找不到！
        }
    }

    /**
     * 获取消息
     *
     * @param type     消息类型，2、3、4按toId查询
     * @param targetId 目标Id
     * @param stamp
     * @param older    true：查旧消息    false：查最新消息
     */
    @Override
    public List<LocalMessage> queryMessage(int type, String targetId, Long stamp, boolean older) {
        // Returns at most 10 messages of one conversation per call. Group types 2–4 match any
        // message addressed to the group. Other types match the two directions between the current
        // user and targetId. Every branch is also restricted to rows owned by the current user.
        QueryBuilder<LocalMessage> builder = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder();
        // A null stamp means the first page: the 10 newest messages of the conversation.
        if (stamp == null) { //进详情---刚进去，第一次获取消息，先向前给10条
            if (type == 2 || type == 3 || type == 4) {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.ToId.eq(targetId))
                        .orderDesc(LocalMessageDao.Properties.Stamp)
                        .limit(10);
            } else {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(targetId))
                        )).orderDesc(LocalMessageDao.Properties.Stamp).limit(10);
            }
        } else { //给了时间点，刷新的！
            if (type == 2 || type == 3 || type == 4) {
                // With a stamp, older=true takes stamps strictly below it and older=false strictly
                // above, both ordered newest first. If more than 10 newer messages exist, the
                // newer page is the newest 10, not the 10 right after the stamp.
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        older ? LocalMessageDao.Properties.Stamp.lt(stamp) : LocalMessageDao.Properties.Stamp.gt(stamp),
                        LocalMessageDao.Properties.ToId.eq(targetId))
                        .orderDesc(LocalMessageDao.Properties.Stamp)
                        .limit(10);
            } else {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        older ? LocalMessageDao.Properties.Stamp.lt(stamp) : LocalMessageDao.Properties.Stamp.gt(stamp),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(targetId))
                        )).orderDesc(LocalMessageDao.Properties.Stamp).limit(10);
            }
        }
        // The query's descending stamp order is then replaced: the list is sorted by
        // LocalMessage's own compareTo and reversed, so the caller receives the order that
        // comparison defines.
        List<LocalMessage> messageList = builder.list();
        if (messageList == null) return null;
        Collections.sort(messageList);
        Collections.reverse(messageList);
        return messageList;
    }

    /**
     * 获取图片消息
     *
     * @param type     消息类型，2、3、4按toId查询
     * @param targetId 目标Id
     * @param stamp
     * @param older    true：查旧消息    false：查最新消息
     * @return
     */
    @Override
    public List<LocalMessage> queryImageMessage(int type, String targetId, Long stamp, boolean older) {
        // Same paging rules as queryMessage, restricted to ContentType 2, with up to countLimit
        // (200) rows per page.
        QueryBuilder<LocalMessage> builder = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder();
        if (stamp == null) { //进详情---刚进去，第一次获取消息，先向前给200条
            if (type == 2 || type == 3 || type == 4) {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.ToId.eq(targetId),
                        LocalMessageDao.Properties.ContentType.eq(2))
                        .orderDesc(LocalMessageDao.Properties.Stamp)
                        .limit(countLimit);
            } else {
                // In the single-chat case the ContentType filter is repeated inside both direction
                // branches because the or() groups carry the full condition.
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId),
                                        LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId()),
                                        LocalMessageDao.Properties.ContentType.eq(2)),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()),
                                        LocalMessageDao.Properties.ToId.eq(targetId),
                                        LocalMessageDao.Properties.ContentType.eq(2))
                        )).orderDesc(LocalMessageDao.Properties.Stamp).limit(countLimit);
            }
        } else { //给了时间点，刷新的！
            if (type == 2 || type == 3 || type == 4) {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        older ? LocalMessageDao.Properties.Stamp.lt(stamp) : LocalMessageDao.Properties.Stamp.gt(stamp),
                        LocalMessageDao.Properties.ToId.eq(targetId),
                        LocalMessageDao.Properties.ContentType.eq(2))
                        .orderDesc(LocalMessageDao.Properties.Stamp)
                        .limit(countLimit);
            } else {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        older ? LocalMessageDao.Properties.Stamp.lt(stamp) : LocalMessageDao.Properties.Stamp.gt(stamp),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId),
                                        LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId()),
                                        LocalMessageDao.Properties.ContentType.eq(2)),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()),
                                        LocalMessageDao.Properties.ToId.eq(targetId),
                                        LocalMessageDao.Properties.ContentType.eq(2))
                        )).orderDesc(LocalMessageDao.Properties.Stamp).limit(countLimit);
            }
        }
        List<LocalMessage> messageList = builder.list();
        if (messageList == null) return null;
        Collections.sort(messageList);
        Collections.reverse(messageList);
        return messageList;
    }

    @Override
    public List<LocalMessage> queryMessage2(int type, String targetId, Long stamp, Long stamp2) {
        // Reads a window between two stamps in ascending order, so it returns the 10 oldest
        // messages strictly after stamp and strictly before stamp2.
        QueryBuilder<LocalMessage> builder = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder();
        // If either bound is null, the window is dropped and the 10 oldest messages of the whole
        // conversation are returned.
        if (stamp == null || stamp2 == null) { //进详情---刚进去，第一次获取消息，先向前给10条
            if (type == 2 || type == 3 || type == 4) {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.ToId.eq(targetId)).orderAsc(LocalMessageDao.Properties.Stamp)
                        .limit(10);
            } else {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(targetId))
                        )).orderAsc(LocalMessageDao.Properties.Stamp).limit(10);
            }
        } else { //给了时间点，刷新的！
            if (type == 2 || type == 3 || type == 4) {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.Stamp.gt(stamp),
                        LocalMessageDao.Properties.Stamp.lt(stamp2),
                        LocalMessageDao.Properties.ToId.eq(targetId)).orderAsc(LocalMessageDao.Properties.Stamp)
                        .limit(10);
            } else {
                builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.Stamp.gt(stamp),
                        LocalMessageDao.Properties.Stamp.lt(stamp2),
                        builder.or(
                                builder.and(LocalMessageDao.Properties.FromId.eq(targetId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                                builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(targetId))
                        )).orderAsc(LocalMessageDao.Properties.Stamp).limit(10);
            }
        }
        // As in queryMessage, the final order comes from LocalMessage's compareTo followed by
        // reverse, not from the ascending query.
        List<LocalMessage> messageList = builder.list();
        if (messageList == null) return null;
        Collections.sort(messageList);
        Collections.reverse(messageList);
        return messageList;
    }

    /**
     * 联系人信息
     *
     * @return
     */
    public List<FreqContact> queryContacts_l(String id) {
        // Lists only Delete 0 rows, so contacts hidden with Delete 2 stay out of the message list
        // until a new message resets the flag.
        return GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(id),
                        FreqContactDao.Properties.Delete.eq(0))
                .list();
    }

    /**
     * Fetches by server message id, the value FreqContact stores as latestMsgId.
     */
    private List<LocalMessage> queryLatestMessage_l(String messageId) {
        return GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                .where(LocalMessageDao.Properties.Id.eq(messageId))
                .list();
    }

    /**
     * Counts toward the badge: work notices of one company whose IsRead is still 0.
     */
    private List<WorkNoticeData> queryUnreadWorkNotice(String id, int status) {
        return GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().queryBuilder()
                .where(WorkNoticeDataDao.Properties.CompanyId.eq(id))
                .where(WorkNoticeDataDao.Properties.IsRead.eq(0))
                .list();
    }

    /**
     * Single-chat unread: messages owned by ownerId, sent by the peer to the current user, whose
     * Status equals unRead (callers pass 0).
     */
    private List<LocalMessage> queryUnreadPersonMessage_l(String ownerId, String fromId, String toId, int unRead) {
        return GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(ownerId),
                        LocalMessageDao.Properties.FromId.eq(fromId),
                        LocalMessageDao.Properties.ToId.eq(toId),
                        LocalMessageDao.Properties.Status.eq(unRead))
                .list();
    }

    /**
     * Group unread: messages to the group with the given status, excluding those sent by myId so
     * the user's own messages never count.
     */
    private List<LocalMessage> queryUnreadGroupMessage_l(String ownerId, String myId, String toId, int status) {
        return GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(ownerId),
                        LocalMessageDao.Properties.FromId.notEq(myId),
                        LocalMessageDao.Properties.ToId.eq(toId),
                        LocalMessageDao.Properties.Status.eq(status))
                .list();
    }

    /**
     * 获取未读消息的条数
     * 根据FreqContact返回未读消息的条数
     *
     * @param freqContact
     * @return
     */
    private int queryUnreadCount_l(FreqContact freqContact) {
        // Counts per conversation type. Type 0 counts unread work notices of the company held in
        // ContactId. Type 1 counts Status 0 messages from the peer. Types 2–4 count Status 0 group
        // messages not sent by the user. Any other type, or an empty id, yields 0. For example, a
        // type 3 contact with ContactId g3 and user u1 counts messages to g3 from anyone but u1
        // with Status 0.
        int messageType = freqContact.getType();
        List<LocalMessage> queryList = null;
        int unreadNum = 0;
        if (messageType == 0) {
            List<WorkNoticeData> unreadWorkNoticeDataList = null;
            String companyId = freqContact.getContactId();
            if (TextUtils.isEmpty(companyId)) {
                LogUtils.i("msgDebugUnexpected", " unexpected# workNoticeData->companyId is Null");
            } else {
                unreadWorkNoticeDataList = queryUnreadWorkNotice(companyId, 0);
            }
            // Work notice count is the size of the loaded list, so every matching row is read just
            // to count it.
            if (unreadWorkNoticeDataList != null && !unreadWorkNoticeDataList.isEmpty()) {
                unreadNum = unreadWorkNoticeDataList.size();
            }
        } else if (messageType == 1
                || messageType == 2
                || messageType == 3
                || messageType == 4) {
            String ownerId = GlobalInfoOA.getInstance().getUserId();
            if (TextUtils.isEmpty(ownerId)) {
                LogUtils.i("msgDebugUnexpected", " unexpected# ownerId(Global userId) is Null");
            } else if (messageType == 1) {
                String fromId = freqContact.getContactId();
                // ownerId is already known to be non-empty here, so in practice only an empty
                // ContactId takes the logging branch.
                if (TextUtils.isEmpty(fromId) || TextUtils.isEmpty(ownerId)) {
                    LogUtils.i("msgDebugUnexpected", " unexpected# fromId(freqContact.getContactId()) is Null");
                } else {
                    String toId = ownerId;
                    queryList = queryUnreadPersonMessage_l(ownerId, fromId, toId, 0);
                }
            } else {
                String groupId = freqContact.getContactId();
                String myId = ownerId;
                if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(groupId)) {
                    LogUtils.i("msgDebugUnexpected", " unexpected# toId(freqContact.getContactId()) is Null");
                } else {
                    queryList = queryUnreadGroupMessage_l(ownerId, myId, groupId, 0);
                }
            }
            if (queryList != null && !queryList.isEmpty()) {
                unreadNum = queryList.size();
            }
        }
        return unreadNum;
    }

    /**
     * 创建一个MessageListItem
     *
     * @param freqContact
     */
    private MessageListItem createMessageListItem_l(FreqContact freqContact) {
        // Copies the contact's display fields first so an item is still produced when its latest
        // message is missing; content and date then stay unset.
        MessageListItem messageListItem = new MessageListItem();
        //设置MessageListItem的基本信息
        messageListItem.setIcon(freqContact.getIcon());
        messageListItem.setUserId(freqContact.getContactId());
        messageListItem.setName(freqContact.getName());
        messageListItem.setTop(freqContact.getTop());
        messageListItem.setType(freqContact.getType());
        // Flips the stored flag: Disturb 1 (the default for new contacts) shows as noDisturbance
        // 0, and Disturb 0 shows as 1, matching how noDistuibance stores disturb ^ 1.
        messageListItem.setNoDisturbance(freqContact.getDisturb() ^ 1);

        //根据LatestMsgId返回最新消息数据并显示
        String latestMsgId = freqContact.getLatestMsgId();
        if (TextUtils.isEmpty(latestMsgId)) {
            LogUtils.i("msgDebugUnexpected", " unexpected# the latest msgId is null");
        } else {
            LocalMessage latestMsg = null;
            // The latest message is looked up by server id; if it was deleted, the item keeps only
            // the contact data and the unread count.
            List<LocalMessage> queryList = queryLatestMessage_l(latestMsgId);
            if (queryList != null && !queryList.isEmpty()) {
                latestMsg = queryList.get(0);
                if (latestMsg == null) {
                    LogUtils.i("msgDebugUnexpected", " unexpected# latestMsg is Null");
                }
            } else {
                latestMsg = null;
                LogUtils.i("msgDebugUnexpected", " unexpected# query no message with msgId");
            }
            if (latestMsg != null) {
                // For work notices the preview text and the icon come from the notice JSON,
                // overriding the contact icon. The parsed notice, possibly null, is also attached
                // as item data. Other types show the raw data string as content.
                if (latestMsg.getFromType() == 0) {
                    WorkNoticeData workNoticeData = GsonUtils.Json2Java(latestMsg.getData(), WorkNoticeData.class);
                    if (workNoticeData != null) {
                        messageListItem.setContent(workNoticeData.getContent());
                        messageListItem.setIcon(workNoticeData.getCompanyIcon());
                    }
                    messageListItem.setData(workNoticeData);
                } else {
                    messageListItem.setContent(latestMsg.getData());
                }
                messageListItem.setDate(latestMsg.getStamp());
                messageListItem.setContentType(latestMsg.getContentType());

                String ownerId = GlobalInfoOA.getInstance().getUserId();
                // queryMessageList has already ensured the user id is non-empty before any item is
                // built, so equals is called on a real string.
                boolean isFromMe = ownerId.equals(latestMsg.getFromId());
                messageListItem.setIsFromMe(isFromMe ? 1 : 0);
                // Group types show who sent the latest message through extraName, matching the
                // extraName newFreqContact_1 sets for those types.
                if (latestMsg.getFromType() == 2 ||
                        latestMsg.getFromType() == 3 ||
                        latestMsg.getFromType() == 4) {
                    messageListItem.setExtraName(latestMsg.getFromName());
                }
            }
        }

        //根据freqContact返回未读消息数目
        int unreadNum = queryUnreadCount_l(freqContact);
        // The unread count is computed for every item even when the latest message lookup failed.
        messageListItem.setUnreadNum(unreadNum);
        return messageListItem;
    }


    /**
     * 获取消息列表
     *
     * @return
     */
    @Override
    public List<MessageListItem> queryMessageList() {
        // Always returns a list, never null; an empty user id or no visible contacts gives an
        // empty list.
        List<MessageListItem> messageList = new ArrayList<>();

        //获取ownerId
        String ownerId = GlobalInfoOA.getInstance().getUserId();
        if (TextUtils.isEmpty(ownerId)) {
            LogUtils.i("msgDebugUnexpected", " unexpected# Global userId is Null");
            return messageList;
        }

        List<FreqContact> contactList = queryContacts_l(ownerId);
        if (contactList != null && !contactList.isEmpty()) {
            // Items follow the database order of queryContacts_l; no sorting by top flag or date
            // happens here.
            for (FreqContact freqContact : contactList) {
                // Null entries and null items are skipped with a log line rather than stopping the
                // loop.
                if (freqContact == null) {
                    LogUtils.i("msgDebug", " Found an Empty one in contactList");
                    continue;
                }
                MessageListItem item = createMessageListItem_l(freqContact);
                if (item == null) {
                    LogUtils.i("msgDebugUnexpected", " unexpected# Failed to Create MsgItem");
                    continue;
                }
                messageList.add(item);
            }
            return messageList;
        } else {
            LogUtils.i("msgDebug", " No FreqContact exist");
            return messageList;
        }
    }

    /**
     * 更新数据库中contact的置顶信息
     *
     * @param freqId
     * @param top
     */
    @Override
    public void topMessage(String freqId, int top) {
        // The freqId argument is matched against ContactId, not FreqId, scoped to the current
        // owner. Only the first match is updated; when no contact exists nothing is created.
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        List<FreqContact> contacts = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(freqId))
                .list();
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        contacts.get(0).setTop(top);
        // update writes the existing row by key and does not insert.
        contactDao.update(contacts.get(0));
    }

    @Override
    public void topMessage(String id, String name, String icon, int type) {
        // Unlike the other overload, this one creates the contact when missing and always pins it
        // (top 1). It overwrites type, name and icon and clears Delete so the conversation shows
        // in the list.
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        List<FreqContact> contacts = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(id))
                .list();
        FreqContact freqContact;
        if (contacts == null || contacts.isEmpty()) {
            freqContact = new FreqContact();
            freqContact.setDisturb(1);
            freqContact.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
            freqContact.setContactId(id);
            // A created row gets FreqId userId+id, the same form saveMessage looks up, so later
            // messages reuse this contact.
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + id);
            freqContact.setOwnerId(GlobalInfoOA.getInstance().getUserId());
        } else {
            freqContact = contacts.get(0);
        }
        freqContact.setType(type);
        freqContact.setName(name);
        freqContact.setIcon(icon);
        freqContact.setDelete(0);
        freqContact.setTop(1);
        // The single-entity InTx call writes the one row inside its own transaction.
        contactDao.insertOrReplaceInTx(freqContact);
        // Also updates GlobalInfoOA's in-memory contact list, which the other write paths here
        // leave alone.
        GlobalInfoOA.getInstance().addFreqContactToList(freqContact);
    }

    /**
     * 标记消息已读
     *
     * @param targetId
     * @param type
     */
    @Override
    public void messageRead(String targetId, int type) {
        // Marks Status 0 messages of one conversation as read (Status 1). Type 1 takes incoming
        // messages from the peer, and types 2–4 take all group messages. Types 0, 5, 8, 9 and
        // every other type take messages sent by targetId and also mark that id's work notices
        // read.
        List<LocalMessage> list;
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        if (type == 1) {
            list = messageDao.queryBuilder()
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.FromId.eq(targetId),
                            LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.Status.eq(0))
                    .list();
        } else if (type == 2 || type == 3 || type == 4) {
            list = messageDao.queryBuilder()
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.ToId.eq(targetId),
                            LocalMessageDao.Properties.Status.eq(0))
                    .list();
        } else if (type == 0 || type == 5 || type == 8 || type == 9) {
            list = messageDao.queryBuilder()
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.FromId.eq(targetId),
                            LocalMessageDao.Properties.Status.eq(0))
                    .list();
            markWorkNoticeRead(targetId);
        } else {
            list = messageDao.queryBuilder()
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.FromId.eq(targetId),
                            LocalMessageDao.Properties.Status.eq(0))
                    .list();
            markWorkNoticeRead(targetId);
        }
        // Nothing matched means nothing is written; the notice update in the last two branches has
        // already run by this point.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (LocalMessage x :
                list) {
            // Rows are queried with Status 0, so the check always passes; each row is written in
            // its own transaction by updateInTx.
            if (x.getStatus() != 1) {
                x.setStatus(1);
                messageDao.updateInTx(x);
            }
        }
    }

    /**
     * 把WorkNoticeData设置已读
     *
     * @param companyId
     */
    private void markWorkNoticeRead(String companyId) {
        // Marks every notice of the company read, not just unread ones, and writes them back in
        // one transaction.
        WorkNoticeDataDao noticeDataDao = GreenDaoHelper.getDaoSession().getWorkNoticeDataDao();
        List<WorkNoticeData> list = noticeDataDao.queryBuilder()
                .where(WorkNoticeDataDao.Properties.CompanyId.eq(companyId))
                .list();
        if (list == null || list.isEmpty()) return;
        for (WorkNoticeData w :
                list) {
            w.setIsRead(1);
        }
        noticeDataDao.insertOrReplaceInTx(list);
    }

    /**
     * 删除消息
     *
     * @param localId
     */
    @Override
    public void deleteMessage(String localId) {
        // The primary key is assumed to be userId+localId. A localId without a matching row
        // deletes nothing.
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        messageDao.deleteByKey(GlobalInfoOA.getInstance().getUserId() + localId);
    }

    /**
     * 删除联系人
     *
     * @param targetId 联系人ID
     * @param type     联系人类型，为0时同时清空工作通知
     */
    @Override
    public void deleteContact(String targetId, int type) {
        // Deletes the first contact row of the current owner with this ContactId. Its messages and
        // DayRecords are then cleared, and for type 0 its work notices too. When no contact row
        // exists, the method returns before touching any messages.
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        //寻找该联系人
        List<FreqContact> list = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(targetId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        }
        //执行删除
        contactDao.delete(list.get(0));
        //级联删除聊天内容
        clearMessages(targetId, type);

        if (type == 0) {
            //级联删除工作通知
            clearWorkNoticeData(targetId);
        }
    }

    /**
     * 隐藏联系人
     */
    public void hideContact(String targetId, int type) {
        // Hiding sets Delete to 2 and keeps all messages, so the conversation drops out of
        // queryContacts_l. The next saved message sets Delete back to 0 and the conversation
        // reappears.
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        //寻找该联系人
        List<FreqContact> list = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(targetId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        }
        FreqContact freqContact = list.get(0);
        freqContact.setDelete(2);
        contactDao.insertOrReplace(freqContact);
    }

    /**
     * 级联清空DayRecord
     */
    private void clearDayRecord(String targetId) {
        // Deletes every DayRecord of the target across all years; the query has no owner filter.
        DayRecordDao recordDao = GreenDaoHelper.getDaoSession().getDayRecordDao();
        List<DayRecord> list = recordDao.queryBuilder()
                .where(DayRecordDao.Properties.TargetId.eq(targetId))
                .list();
        if (list == null || list.isEmpty()) return;
        recordDao.deleteInTx(list);
    }

    /**
     * 级联清空WorkNoticeData
     */
    private void clearWorkNoticeData(String targetId) {
        // Removes all stored notices whose CompanyId equals the target, read or unread.
        WorkNoticeDataDao dataDao = GreenDaoHelper.getDaoSession().getWorkNoticeDataDao();
        List<WorkNoticeData> list = dataDao.queryBuilder()
                .where(WorkNoticeDataDao.Properties.CompanyId.eq(targetId))
                .list();
        if (list == null || list.isEmpty()) return;
        dataDao.deleteInTx(list);
    }

    /**
     * 级联Model清空WorkNoticeData
     */
    private void clearAllWorkNoticeData() {
        // Deletes every WorkNoticeData row, for any company or owner.
        GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().deleteAll();
    }

    /**
     * 级联Model清空DayRecord
     */
    private void clearAllDayRecord() {
        // Loads every DayRecord of any owner and deletes them in one transaction.
        DayRecordDao dayRecordDao = GreenDaoHelper.getDaoSession().getDayRecordDao();
        List<DayRecord> list = dayRecordDao.queryBuilder().list();
        if (list == null || list.isEmpty()) return;
        dayRecordDao.deleteInTx(list);
    }

    /**
     * 联系人列表
     *
     * @return
     */
    @Override
    public List<FreqContact> getFreqContacts() {
        // Returns every contact of the current owner, including hidden ones (Delete 2); null only
        // when no user id is set.
        String ownerId = GlobalInfoOA.getInstance().getUserId();
        if (TextUtils.isEmpty(ownerId)) {
            return null;
        }
        return GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(ownerId))
                .list();
    }

    @Override
    public boolean markAudio(String localId, int status) {
        // Prefixes the id with the user id to form the stored localId before matching, then writes
        // the new Status. It returns false only when no such message exists.
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        localId = GlobalInfoOA.getInstance().getUserId() + localId;
        List<LocalMessage> list = messageDao.queryBuilder().where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        LocalMessage message = list.get(0);
        message.setStatus(status);
        messageDao.updateInTx(message);
        // The second read only feeds the log line; the result does not depend on it.
        list = messageDao.queryBuilder().where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        if (list != null && !list.isEmpty()) {
            message = list.get(0);
            LogUtils.i("wmg", "***    " + message.getLocalId() + message.getStatus());
        }
        return true;
    }

    @Override
    public synchronized void updateSendStatus(JcsMessage message) {
        // Runs under the instance lock like saveMessage, so a status update through this
        // MessageDao cannot interleave with a save. It looks up userId+message id and copies only
        // the send status; an unknown message is ignored.
        String localId = GlobalInfoOA.getInstance().getUserId() + message.getId();
        LocalMessageDao dao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        List<LocalMessage> list = dao.queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        } else {
            LocalMessage localMessage = list.get(0);
            localMessage.setSendStatus(message.getSendStatus());
            dao.update(localMessage);
        }
    }

    @Override
    public void updateOriginalImageUrl(String localId, String url) {
        // Empty id or url makes this a no-op. Otherwise the first message with userId+localId gets
        // the new original image url.
        if (TextUtils.isEmpty(localId) || TextUtils.isEmpty(url)) return;
        LocalMessageDao dao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        localId = GlobalInfoOA.getInstance().getUserId() + localId;
        List<LocalMessage> list = dao.queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        }
        LocalMessage localMessage = list.get(0);
        localMessage.setOriginalUrl(url);
        dao.update(localMessage);
    }

    @Override
    public List<LocalMessage> msgExist(String localId) {
        // Returns null for an empty id; otherwise returns the possibly empty list of messages
        // whose localId is userId+localId, with no OwnerId filter.
        if (TextUtils.isEmpty(localId)) {
            return null;
        }
        localId = GlobalInfoOA.getInstance().getUserId() + localId;
        List<LocalMessage> messages = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                .where(LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        return messages;
    }

    @Override
    public Observable<List<WorkNoticeData>> getWorknoticeList(String companyId, int offset) {
        // Logs the requested company id before the lookup.
        LogUtils.d("chaxunliebiao", "公司ID：" + companyId);
        // A null company id is queried as "", which matches no notice: saveMessage stores each
        // one with a company id (the sender's id when the notice names none).
        if (companyId == null) {
            companyId = "";
        }
        // The rx() query is only built here; it runs when the returned Observable is subscribed,
        // so the log line below marks building, not completion. All notices of the company are
        // returned in one list.
        Observable<List<WorkNoticeData>> observable = GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().queryBuilder()
                .where(WorkNoticeDataDao.Properties.CompanyId.eq(companyId))
                .rx()
                .list();
        LogUtils.i("chaxunliebiao", "完成查询");
        return observable;
    }

    @Override
    public Observable<List<LocalMessage>> getMessagesByWordkey(String wordkey, String ownerId, Long stamp, int type, String toId) {
        // Searches message data with LIKE "%wordkey%", so a % or _ inside wordkey acts as a
        // wildcard. An empty toId searches all messages of the passed ownerId. With a toId, the
        // current user id from GlobalInfoOA is used instead. Group types then match toId, and
        // other types match both directions between the user and toId.
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        if(TextUtils.isEmpty(toId)){
            return  messageDao.queryBuilder()
                    .where(LocalMessageDao.Properties.Data.like("%"+wordkey+"%"),
                            LocalMessageDao.Properties.OwnerId.eq(ownerId))
                    .rx()
                    .list();
        }
        QueryBuilder<LocalMessage> builder = messageDao.queryBuilder();
        if (type == 2 || type == 3 || type == 4) {
            return  builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                    LocalMessageDao.Properties.Data.like("%"+wordkey+"%"),
                    LocalMessageDao.Properties.ToId.eq(toId))
                    .rx()
                    .list();
        } else {
            return  builder.where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                    LocalMessageDao.Properties.Data.like("%"+wordkey+"%"),
                    builder.or(
                            builder.and(LocalMessageDao.Properties.FromId.eq(toId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                            builder.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(toId))
                    )
            )
                    .rx()
                    .list();
        }
    }

    /**
     * 获取联系人对象
     * @param id
     */
    @Override
    public Observable<FreqContact> getFrequContact(String id) {
        // Returns the owner's contact for this ContactId. If none exists, it first stores a new
        // hidden one (Delete 2, top 0, Disturb 1), so the contact can be configured without
        // appearing in the message list until a message arrives.
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        List<FreqContact> contacts = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(id))
                .list();
        FreqContact freqContact = new FreqContact();
        if (contacts == null || contacts.isEmpty()) {
            freqContact.setOwnerId(GlobalInfoOA.getInstance().getUserId());
            freqContact.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + id);
            freqContact.setContactId(id);
            freqContact.setDelete(2);
            freqContact.setTop(0);
            freqContact.setDisturb(1);
            contactDao.insertOrReplace(freqContact);
            // The map returns its input unchanged, so the Observable emits exactly the contact
            // built or found above.
            return Observable.just(freqContact)
                    .map(new Func1<FreqContact, FreqContact>() {
                        @Override
                        public FreqContact call(FreqContact freqContact) {
                            return freqContact;
                        }
                    });
        }
        return Observable.just(contacts.get(0))
                .map(new Func1<FreqContact, FreqContact>() {
                    @Override
                    public FreqContact call(FreqContact freqContact) {
                        return freqContact;
                    }
                });
    }

    /**
     * 级联清空消息聊天记录
     * @param targetId
     * @param type
     */
    @Override
    public void clearMessages(String targetId, int type) {
        // An empty target returns before anything is deleted, DayRecords included. Type 1 deletes
        // both directions of the single chat, and types 2–4 delete everything addressed to the
        // group. For other types no messages match, but DayRecords for the target are still
        // cleared.
        if (TextUtils.isEmpty(targetId)) return;
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        List<LocalMessage> list = null;
        QueryBuilder<LocalMessage> querry = messageDao.queryBuilder();
        if (type == 1) {
            list = querry
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            querry.or(
                                    querry.and(LocalMessageDao.Properties.FromId.eq(targetId), LocalMessageDao.Properties.ToId.eq(GlobalInfoOA.getInstance().getUserId())),
                                    querry.and(LocalMessageDao.Properties.FromId.eq(GlobalInfoOA.getInstance().getUserId()), LocalMessageDao.Properties.ToId.eq(targetId)))
                    )
                    .list();
        } else if (type == 2 || type == 3 || type == 4) {
            list = querry
                    .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                            LocalMessageDao.Properties.ToId.eq(targetId)
                    ).list();
        }
        if (list != null && !list.isEmpty()) {
            LogUtils.i("wmg", "您清空了 " + list.size() + " 消息");
            messageDao.deleteInTx(list);
        }
        // DayRecords are cleared by target id for every type, so the chat-date calendar empties
        // along with the history.
        clearDayRecord(targetId);
    }

    /**
     * 免打扰
     */
    @Override
    public void noDistuibance(String targetId, int disturb) {
        FreqContactDao contactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        //寻找该联系人
        List<FreqContact> list = contactDao.queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(targetId))
                .list();
        // A missing contact is created for the owner. Either way the row stores
        // disturb ^ 1: passing 1 stores 0, which the list then shows as noDisturbance 1.
        if (list == null || list.isEmpty()) { // 没有查到，新建了一个contact
            // A created row only gets key, owner, id and flags; name, type and icon stay empty
            // until a message or topMessage fills them.
            FreqContact freqContact = new FreqContact();
            freqContact.setFreqId(GlobalInfoOA.getInstance().getUserId() + targetId);
            freqContact.setOwnerId(GlobalInfoOA.getInstance().getUserId());
            freqContact.setTop(0);
            freqContact.setDisturb(disturb ^ 1);
            freqContact.setDelete(0);
            freqContact.setContactId(targetId);
            contactDao.insertOrReplace(freqContact);
        } else {
            // Existing rows are updated in place by key.
            list.get(0).setDisturb(disturb ^ 1);
            contactDao.update(list.get(0));
        }
    }

    @Override
    public void updateThumb(String imageUrl, String localId, String localData) {
        // Only the stored local data changes; the message is found by userId+localId, and an empty
        // id or an unknown message returns without a write.
        if (TextUtils.isEmpty(localId)) return;
        LocalMessageDao dao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
        localId = GlobalInfoOA.getInstance().getUserId() + localId;
        List<LocalMessage> list = dao.queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.LocalId.eq(localId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        } else {
            LocalMessage localMessage = list.get(0);
            localMessage.setLocalData(localData);
            dao.update(localMessage);
        }
    }

    /**
     * 清所有聊天记录
     */
    @Override
    public void clearAllMsgs() {
        // Deletes the current owner's messages of fromType 0–4 in one transaction; rows of other
        // types stay. It then removes every DayRecord and every work notice in the database, of
        // any owner. FreqContact rows are kept.
        LocalMessageDao messageDao = GreenDaoHelper.getDaoSession().getLocalMessageDao();
       List<LocalMessage> list = messageDao.queryBuilder()
                .where(LocalMessageDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        LocalMessageDao.Properties.FromType.in(
                                1,
                                2,
                                0,
                                3,
                                4)).list();
         messageDao.deleteInTx(list);
        clearAllDayRecord();
        clearAllWorkNoticeData();
    }

    /**
     * 获取某一年的聊天日期记录
     *
     * @param targetId
     * @param year
     * @return
     */
    @Override
    public Observable<DayRecord> getMonthRecord(String targetId, String year) {
        // The query runs immediately when this method is called, using the same key form as
        // insertOrUpdateDayRecord (userId+targetId+year). The Observable then emits the first
        // record, or null when that year has none.
        List<DayRecord> records = GreenDaoHelper.getDaoSession().getDayRecordDao().queryBuilder()
                .where(DayRecordDao.Properties.Key.eq(GlobalInfoOA.getInstance().getUserId() + targetId + year),
                        DayRecordDao.Properties.Yyyy.eq(year))
                .list();
        return Observable.just("").map(new Func1<String, DayRecord>() {
            @Override
            public DayRecord call(String s) {
                if (records == null || records.isEmpty()) {
                    return null;
                }
                return records.get(0);
            }
        });
    }

    @Override
    public Observable<ResponseObject> getSchedulCode(String scheduleId) {
        // Posts the schedule id to the schedule validation endpoint and returns the generic
        // response Observable.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_VALIDATE_SCHEDUL);
        Map<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    @Override
    public Observable<ResponseObject> getNewsCode(String newsId) {
        // Same pattern as getSchedulCode, sending newsId to the news validation endpoint.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_VALIDATE_NEWS);
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    @Override
    public Observable<ResponseObject> getApprovalCode(String applicationFormId, int status) {
        // Sends the form id plus an integer status; HashMap keeps the int boxed, and setPostParams
        // decides how it is encoded.
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_VALIDATE_APPROVAL);
        Map<String, Object> params = new HashMap<>();
        params.put("applicationFormId", applicationFormId);
        params.put("status", status);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    @Override
    public Observable<ResponseObject<MessageGroup>> startGroupChat(String groupMemberId, String groupName) {
        // The group is sent as a JSON string under the single parameter "messageGroup": creator is
        // the current user, type 0, and member ids passed through as one string.
        MessageGroup messageGroup = new MessageGroup();
        messageGroup.setUserId(GlobalInfoOA.getInstance().getUserId());
        messageGroup.setType(0);
        messageGroup.setMemberIds(groupMemberId);
        messageGroup.setName(groupName);

        Map<String, Object> param = new HashMap<>();
        param.put("messageGroup", GsonUtils.Java2Json(messageGroup));
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_START_GROUP_CHAT);
        NettyHttpRequestUtils.setPostParams(request, param);
        return HttpHelper.getRepData(request, MessageGroup.class)
                .map(new Func1<ResponseObject<MessageGroup>, ResponseObject<MessageGroup>>() {
                    @Override
                    public ResponseObject<MessageGroup> call(ResponseObject<MessageGroup> obj) {
                        // On success with data, the returned group is stored locally after its
                        // userId is replaced by the current user. The response is passed on
                        // unchanged either way, and a failed or empty response stores nothing.
                        if (obj.isSuccessfully() && obj.getData() != null) {
                            MessageGroup group = obj.getData();
                            group.setUserId(GlobalInfoOA.getInstance().getUserId());
                            GreenDaoHelper.getDaoSession().getMessageGroupDao().insertOrReplaceInTx(group);
                        }
                        return obj;
                    }
                });
    }
}
