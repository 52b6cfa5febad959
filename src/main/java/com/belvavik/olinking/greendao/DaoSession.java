/*
 * Builds and holds one data access object for each persisted bean type, all bound to a single
 * greenDAO database and one identity-scope setting. The constructor runs in three fixed phases.
 * First it copies each DAO's configuration from the supplied map and gives the copy its own
 * identity scope. Then it builds each DAO around its copy and this session. Last it registers each
 * DAO under its entity class, so the generic entity methods inherited from AbstractDaoSession can
 * find it. Callers then fetch a DAO through its getter, and clear() empties every identity scope
 * at once so later loads read fresh objects; the config fields are the state that the DAOs and
 * clear() share.
 */
package com.belvavik.olinking.greendao;

import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.CalendarResp;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.CompanyNews;
import com.belvavik.olinking.bean.DayRecord;
import com.belvavik.olinking.bean.Employee;
import com.belvavik.olinking.bean.FileRecord;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.Friend;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.LoginRecord;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.NewFriend;
import com.belvavik.olinking.bean.NewFriendCount;
import com.belvavik.olinking.bean.NewPartner;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.Organization;
import com.belvavik.olinking.bean.Partner;
import com.belvavik.olinking.bean.PartnerContacts;
import com.belvavik.olinking.bean.PositionInfo;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.QueryTime;
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.UserEmpId;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.bean.Workflow;
import com.belvavik.olinking.bean.attendance.AttendData;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.CalendarSyncBean;
import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.bean.vo.FriendsVo;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.bean.vo.GroupVo;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.bean.vo.NewFriendsVo;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.bean.vo.ReplyMySendCommentBean;
import com.belvavik.olinking.bean.vo.WorkflowType;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession, whose registerDao map lets calls such as insert(entity) or
 * load(Class, key) pick a DAO by the entity's class. Every field is final and set once in the
 * constructor, so one instance keeps a fixed set of DAOs for its whole life.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's configuration. Each one carries the identity scope its
     * DAO uses as an object cache, and clear() empties those caches through these same fields.
     * They are cloned rather than taken straight from the map, so two sessions built from one map
     * do not end up sharing a cache.
     */
    private final DaoConfig approvalFormDaoConfig;
    private final DaoConfig calendarRespDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig companyNewsDaoConfig;
    private final DaoConfig dayRecordDaoConfig;
    private final DaoConfig employeeDaoConfig;
    private final DaoConfig fileRecordDaoConfig;
    private final DaoConfig freqContactDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig localMessageDaoConfig;
    private final DaoConfig loginRecordDaoConfig;
    private final DaoConfig messageGroupDaoConfig;
    /**
     * Configuration for the Module entity, whose class is referred to by its full package name in
     * the constructor rather than through an import.
     */
    private final DaoConfig moduleDaoConfig;
    private final DaoConfig newFriendDaoConfig;
    private final DaoConfig newFriendCountDaoConfig;
    private final DaoConfig newPartnerDaoConfig;
    private final DaoConfig orgAndPosInfoDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig partnerDaoConfig;
    private final DaoConfig partnerContactsDaoConfig;
    private final DaoConfig positionInfoDaoConfig;
    private final DaoConfig previewDataDaoConfig;
    private final DaoConfig queryTimeDaoConfig;
    private final DaoConfig replyDaoConfig;
    private final DaoConfig scheduleDaoConfig;
    private final DaoConfig simpleOrgDaoConfig;
    private final DaoConfig simpleScheduleDaoConfig;
    private final DaoConfig simpleUerInfoDaoConfig;
    private final DaoConfig simpleWorkmateDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userEmpIdDaoConfig;
    private final DaoConfig userEmpInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig workNoticeDataDaoConfig;
    private final DaoConfig workflowDaoConfig;
    /**
     * From this field on, the configurations belong to entities in the attendance and vo
     * subpackages; they are set up and cleared exactly like the ones above.
     */
    private final DaoConfig attendDataDaoConfig;
    private final DaoConfig approvalFormDetailVoDaoConfig;
    private final DaoConfig approvalFormVoDaoConfig;
    private final DaoConfig calendarSyncBeanDaoConfig;
    private final DaoConfig companyEmployeeVoDaoConfig;
    private final DaoConfig friendsVoDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupVoDaoConfig;
    private final DaoConfig myCompanyListVoDaoConfig;
    private final DaoConfig newFriendsVoDaoConfig;
    private final DaoConfig orgVoDaoConfig;
    private final DaoConfig partnerContactsVoDaoConfig;
    private final DaoConfig partnerVoDaoConfig;
    private final DaoConfig replyMySendCommentBeanDaoConfig;
    private final DaoConfig workflowTypeDaoConfig;

    /**
     * One DAO per entity type, each built around the matching config above and a reference back to
     * this session. The fields are final, so a getter always hands out the same DAO.
     */
    private final ApprovalFormDao approvalFormDao;
    private final CalendarRespDao calendarRespDao;
    private final CompanyDao companyDao;
    private final CompanyNewsDao companyNewsDao;
    private final DayRecordDao dayRecordDao;
    private final EmployeeDao employeeDao;
    private final FileRecordDao fileRecordDao;
    private final FreqContactDao freqContactDao;
    private final FriendDao friendDao;
    private final LocalMessageDao localMessageDao;
    private final LoginRecordDao loginRecordDao;
    private final MessageGroupDao messageGroupDao;
    private final ModuleDao moduleDao;
    private final NewFriendDao newFriendDao;
    private final NewFriendCountDao newFriendCountDao;
    private final NewPartnerDao newPartnerDao;
    private final OrgAndPosInfoDao orgAndPosInfoDao;
    private final OrganizationDao organizationDao;
    private final PartnerDao partnerDao;
    private final PartnerContactsDao partnerContactsDao;
    private final PositionInfoDao positionInfoDao;
    private final PreviewDataDao previewDataDao;
    private final QueryTimeDao queryTimeDao;
    private final ReplyDao replyDao;
    private final ScheduleDao scheduleDao;
    private final SimpleOrgDao simpleOrgDao;
    private final SimpleScheduleDao simpleScheduleDao;
    private final SimpleUerInfoDao simpleUerInfoDao;
    private final SimpleWorkmateDao simpleWorkmateDao;
    private final UserDao userDao;
    private final UserEmpIdDao userEmpIdDao;
    private final UserEmpInfoDao userEmpInfoDao;
    private final UserInfoDao userInfoDao;
    private final WorkNoticeDataDao workNoticeDataDao;
    private final WorkflowDao workflowDao;
    private final AttendDataDao attendDataDao;
    private final ApprovalFormDetailVoDao approvalFormDetailVoDao;
    private final ApprovalFormVoDao approvalFormVoDao;
    private final CalendarSyncBeanDao calendarSyncBeanDao;
    private final CompanyEmployeeVoDao companyEmployeeVoDao;
    private final FriendsVoDao friendsVoDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupVoDao groupVoDao;
    private final MyCompanyListVoDao myCompanyListVoDao;
    private final NewFriendsVoDao newFriendsVoDao;
    private final OrgVoDao orgVoDao;
    private final PartnerContactsVoDao partnerContactsVoDao;
    private final PartnerVoDao partnerVoDao;
    private final ReplyMySendCommentBeanDao replyMySendCommentBeanDao;
    private final WorkflowTypeDao workflowTypeDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below. A missing entry makes
     * get return null, and the clone() call on it throws NullPointerException, so construction
     * fails rather than leaving a session with a DAO missing. The type argument decides whether
     * loaded entities are cached per key (Session) or not cached at all (None).
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for the inherited generic
        // entity and transaction methods; Java requires this call before any field is assigned.
        super(db);

        // clone() leaves the map's entry untouched, so the identity scope set on the next line
        // belongs only to this session's copy. Setting it on the shared entry instead would let
        // separate sessions share one cache.
        approvalFormDaoConfig = daoConfigMap.get(ApprovalFormDao.class).clone();
        // With IdentityScopeType.None the copy gets no scope, so each load builds a new object.
        // With Session it gets a key-to-entity cache, so loading the same key twice returns the
        // same instance until clear() is called. Example: two loads of key 7 give one object under
        // Session and two distinct objects under None.
        approvalFormDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair as above, repeated for every DAO class. A new entity
        // needs a pair here, a config field, a DAO field, a construction line and a registerDao
        // line, or the session will not serve it.
        calendarRespDaoConfig = daoConfigMap.get(CalendarRespDao.class).clone();
        calendarRespDaoConfig.initIdentityScope(type);

        companyDaoConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyDaoConfig.initIdentityScope(type);

        companyNewsDaoConfig = daoConfigMap.get(CompanyNewsDao.class).clone();
        companyNewsDaoConfig.initIdentityScope(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordDaoConfig.initIdentityScope(type);

        employeeDaoConfig = daoConfigMap.get(EmployeeDao.class).clone();
        employeeDaoConfig.initIdentityScope(type);

        fileRecordDaoConfig = daoConfigMap.get(FileRecordDao.class).clone();
        fileRecordDaoConfig.initIdentityScope(type);

        freqContactDaoConfig = daoConfigMap.get(FreqContactDao.class).clone();
        freqContactDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        localMessageDaoConfig = daoConfigMap.get(LocalMessageDao.class).clone();
        localMessageDaoConfig.initIdentityScope(type);

        loginRecordDaoConfig = daoConfigMap.get(LoginRecordDao.class).clone();
        loginRecordDaoConfig.initIdentityScope(type);

        messageGroupDaoConfig = daoConfigMap.get(MessageGroupDao.class).clone();
        messageGroupDaoConfig.initIdentityScope(type);

        // The map key is ModuleDao.class, while the entity registered later is named by its full
        // package. Both must refer to the same table for generic calls on Module objects to reach
        // this config's DAO.
        moduleDaoConfig = daoConfigMap.get(ModuleDao.class).clone();
        moduleDaoConfig.initIdentityScope(type);

        newFriendDaoConfig = daoConfigMap.get(NewFriendDao.class).clone();
        newFriendDaoConfig.initIdentityScope(type);

        newFriendCountDaoConfig = daoConfigMap.get(NewFriendCountDao.class).clone();
        newFriendCountDaoConfig.initIdentityScope(type);

        newPartnerDaoConfig = daoConfigMap.get(NewPartnerDao.class).clone();
        newPartnerDaoConfig.initIdentityScope(type);

        orgAndPosInfoDaoConfig = daoConfigMap.get(OrgAndPosInfoDao.class).clone();
        orgAndPosInfoDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        partnerDaoConfig = daoConfigMap.get(PartnerDao.class).clone();
        partnerDaoConfig.initIdentityScope(type);

        partnerContactsDaoConfig = daoConfigMap.get(PartnerContactsDao.class).clone();
        partnerContactsDaoConfig.initIdentityScope(type);

        positionInfoDaoConfig = daoConfigMap.get(PositionInfoDao.class).clone();
        positionInfoDaoConfig.initIdentityScope(type);

        previewDataDaoConfig = daoConfigMap.get(PreviewDataDao.class).clone();
        previewDataDaoConfig.initIdentityScope(type);

        queryTimeDaoConfig = daoConfigMap.get(QueryTimeDao.class).clone();
        queryTimeDaoConfig.initIdentityScope(type);

        replyDaoConfig = daoConfigMap.get(ReplyDao.class).clone();
        replyDaoConfig.initIdentityScope(type);

        scheduleDaoConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleDaoConfig.initIdentityScope(type);

        simpleOrgDaoConfig = daoConfigMap.get(SimpleOrgDao.class).clone();
        simpleOrgDaoConfig.initIdentityScope(type);

        simpleScheduleDaoConfig = daoConfigMap.get(SimpleScheduleDao.class).clone();
        simpleScheduleDaoConfig.initIdentityScope(type);

        simpleUerInfoDaoConfig = daoConfigMap.get(SimpleUerInfoDao.class).clone();
        simpleUerInfoDaoConfig.initIdentityScope(type);

        simpleWorkmateDaoConfig = daoConfigMap.get(SimpleWorkmateDao.class).clone();
        simpleWorkmateDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userEmpIdDaoConfig = daoConfigMap.get(UserEmpIdDao.class).clone();
        userEmpIdDaoConfig.initIdentityScope(type);

        userEmpInfoDaoConfig = daoConfigMap.get(UserEmpInfoDao.class).clone();
        userEmpInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        workNoticeDataDaoConfig = daoConfigMap.get(WorkNoticeDataDao.class).clone();
        workNoticeDataDaoConfig.initIdentityScope(type);

        workflowDaoConfig = daoConfigMap.get(WorkflowDao.class).clone();
        workflowDaoConfig.initIdentityScope(type);

        attendDataDaoConfig = daoConfigMap.get(AttendDataDao.class).clone();
        attendDataDaoConfig.initIdentityScope(type);

        // The configurations from here to the end serve the vo subpackage beans and follow the
        // same clone-then-scope steps. Their order has no effect, because each pair touches only
        // its own config.
        approvalFormDetailVoDaoConfig = daoConfigMap.get(ApprovalFormDetailVoDao.class).clone();
        approvalFormDetailVoDaoConfig.initIdentityScope(type);

        approvalFormVoDaoConfig = daoConfigMap.get(ApprovalFormVoDao.class).clone();
        approvalFormVoDaoConfig.initIdentityScope(type);

        calendarSyncBeanDaoConfig = daoConfigMap.get(CalendarSyncBeanDao.class).clone();
        calendarSyncBeanDaoConfig.initIdentityScope(type);

        companyEmployeeVoDaoConfig = daoConfigMap.get(CompanyEmployeeVoDao.class).clone();
        companyEmployeeVoDaoConfig.initIdentityScope(type);

        friendsVoDaoConfig = daoConfigMap.get(FriendsVoDao.class).clone();
        friendsVoDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupVoDaoConfig = daoConfigMap.get(GroupVoDao.class).clone();
        groupVoDaoConfig.initIdentityScope(type);

        myCompanyListVoDaoConfig = daoConfigMap.get(MyCompanyListVoDao.class).clone();
        myCompanyListVoDaoConfig.initIdentityScope(type);

        newFriendsVoDaoConfig = daoConfigMap.get(NewFriendsVoDao.class).clone();
        newFriendsVoDaoConfig.initIdentityScope(type);

        orgVoDaoConfig = daoConfigMap.get(OrgVoDao.class).clone();
        orgVoDaoConfig.initIdentityScope(type);

        partnerContactsVoDaoConfig = daoConfigMap.get(PartnerContactsVoDao.class).clone();
        partnerContactsVoDaoConfig.initIdentityScope(type);

        partnerVoDaoConfig = daoConfigMap.get(PartnerVoDao.class).clone();
        partnerVoDaoConfig.initIdentityScope(type);

        replyMySendCommentBeanDaoConfig = daoConfigMap.get(ReplyMySendCommentBeanDao.class).clone();
        replyMySendCommentBeanDaoConfig.initIdentityScope(type);

        workflowTypeDaoConfig = daoConfigMap.get(WorkflowTypeDao.class).clone();
        workflowTypeDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because each DAO takes its
        // config at construction; building one earlier would hand it a copy whose identity scope
        // is not yet set. Passing this gives each DAO a reference back to the session that owns
        // it.
        approvalFormDao = new ApprovalFormDao(approvalFormDaoConfig, this);
        calendarRespDao = new CalendarRespDao(calendarRespDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        companyNewsDao = new CompanyNewsDao(companyNewsDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        employeeDao = new EmployeeDao(employeeDaoConfig, this);
        fileRecordDao = new FileRecordDao(fileRecordDaoConfig, this);
        freqContactDao = new FreqContactDao(freqContactDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        localMessageDao = new LocalMessageDao(localMessageDaoConfig, this);
        loginRecordDao = new LoginRecordDao(loginRecordDaoConfig, this);
        messageGroupDao = new MessageGroupDao(messageGroupDaoConfig, this);
        moduleDao = new ModuleDao(moduleDaoConfig, this);
        newFriendDao = new NewFriendDao(newFriendDaoConfig, this);
        newFriendCountDao = new NewFriendCountDao(newFriendCountDaoConfig, this);
        newPartnerDao = new NewPartnerDao(newPartnerDaoConfig, this);
        orgAndPosInfoDao = new OrgAndPosInfoDao(orgAndPosInfoDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        partnerDao = new PartnerDao(partnerDaoConfig, this);
        partnerContactsDao = new PartnerContactsDao(partnerContactsDaoConfig, this);
        positionInfoDao = new PositionInfoDao(positionInfoDaoConfig, this);
        previewDataDao = new PreviewDataDao(previewDataDaoConfig, this);
        queryTimeDao = new QueryTimeDao(queryTimeDaoConfig, this);
        replyDao = new ReplyDao(replyDaoConfig, this);
        scheduleDao = new ScheduleDao(scheduleDaoConfig, this);
        simpleOrgDao = new SimpleOrgDao(simpleOrgDaoConfig, this);
        simpleScheduleDao = new SimpleScheduleDao(simpleScheduleDaoConfig, this);
        simpleUerInfoDao = new SimpleUerInfoDao(simpleUerInfoDaoConfig, this);
        simpleWorkmateDao = new SimpleWorkmateDao(simpleWorkmateDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userEmpIdDao = new UserEmpIdDao(userEmpIdDaoConfig, this);
        userEmpInfoDao = new UserEmpInfoDao(userEmpInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        workNoticeDataDao = new WorkNoticeDataDao(workNoticeDataDaoConfig, this);
        workflowDao = new WorkflowDao(workflowDaoConfig, this);
        attendDataDao = new AttendDataDao(attendDataDaoConfig, this);
        approvalFormDetailVoDao = new ApprovalFormDetailVoDao(approvalFormDetailVoDaoConfig, this);
        approvalFormVoDao = new ApprovalFormVoDao(approvalFormVoDaoConfig, this);
        calendarSyncBeanDao = new CalendarSyncBeanDao(calendarSyncBeanDaoConfig, this);
        companyEmployeeVoDao = new CompanyEmployeeVoDao(companyEmployeeVoDaoConfig, this);
        friendsVoDao = new FriendsVoDao(friendsVoDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupVoDao = new GroupVoDao(groupVoDaoConfig, this);
        myCompanyListVoDao = new MyCompanyListVoDao(myCompanyListVoDaoConfig, this);
        newFriendsVoDao = new NewFriendsVoDao(newFriendsVoDaoConfig, this);
        orgVoDao = new OrgVoDao(orgVoDaoConfig, this);
        partnerContactsVoDao = new PartnerContactsVoDao(partnerContactsVoDaoConfig, this);
        partnerVoDao = new PartnerVoDao(partnerVoDaoConfig, this);
        replyMySendCommentBeanDao = new ReplyMySendCommentBeanDao(replyMySendCommentBeanDaoConfig, this);
        workflowTypeDao = new WorkflowTypeDao(workflowTypeDaoConfig, this);

        // Registration maps each entity class to its DAO in the base class. This lets inherited
        // methods such as insert(entity), update(entity), delete(entity) and load(Class, key) find
        // the DAO from the object's class. An entity left out here still works through its own
        // getter but is not found by those generic methods.
        registerDao(ApprovalForm.class, approvalFormDao);
        registerDao(CalendarResp.class, calendarRespDao);
        registerDao(Company.class, companyDao);
        registerDao(CompanyNews.class, companyNewsDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(Employee.class, employeeDao);
        registerDao(FileRecord.class, fileRecordDao);
        registerDao(FreqContact.class, freqContactDao);
        registerDao(Friend.class, friendDao);
        registerDao(LocalMessage.class, localMessageDao);
        registerDao(LoginRecord.class, loginRecordDao);
        registerDao(MessageGroup.class, messageGroupDao);
        // Module is named by its full package because it is not imported. Written unqualified, the
        // name would not resolve to com.belvavik.olinking.bean.Module and could instead mean
        // java.lang.Module.
        registerDao(com.belvavik.olinking.bean.Module.class, moduleDao);
        registerDao(NewFriend.class, newFriendDao);
        registerDao(NewFriendCount.class, newFriendCountDao);
        registerDao(NewPartner.class, newPartnerDao);
        registerDao(OrgAndPosInfo.class, orgAndPosInfoDao);
        registerDao(Organization.class, organizationDao);
        registerDao(Partner.class, partnerDao);
        registerDao(PartnerContacts.class, partnerContactsDao);
        registerDao(PositionInfo.class, positionInfoDao);
        registerDao(PreviewData.class, previewDataDao);
        registerDao(QueryTime.class, queryTimeDao);
        registerDao(Reply.class, replyDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(SimpleOrg.class, simpleOrgDao);
        registerDao(SimpleSchedule.class, simpleScheduleDao);
        registerDao(SimpleUerInfo.class, simpleUerInfoDao);
        registerDao(SimpleWorkmate.class, simpleWorkmateDao);
        registerDao(User.class, userDao);
        registerDao(UserEmpId.class, userEmpIdDao);
        registerDao(UserEmpInfo.class, userEmpInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(WorkNoticeData.class, workNoticeDataDao);
        registerDao(Workflow.class, workflowDao);
        // Registration order carries no meaning here, since each call adds an entry keyed by a
        // distinct entity class.
        registerDao(AttendData.class, attendDataDao);
        registerDao(ApprovalFormDetailVo.class, approvalFormDetailVoDao);
        registerDao(ApprovalFormVo.class, approvalFormVoDao);
        registerDao(CalendarSyncBean.class, calendarSyncBeanDao);
        registerDao(CompanyEmployeeVo.class, companyEmployeeVoDao);
        registerDao(FriendsVo.class, friendsVoDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupVo.class, groupVoDao);
        registerDao(MyCompanyListVo.class, myCompanyListVoDao);
        registerDao(NewFriendsVo.class, newFriendsVoDao);
        registerDao(OrgVo.class, orgVoDao);
        registerDao(PartnerContactsVo.class, partnerContactsVoDao);
        registerDao(PartnerVo.class, partnerVoDao);
        registerDao(ReplyMySendCommentBean.class, replyMySendCommentBeanDao);
        registerDao(WorkflowType.class, workflowTypeDao);
    }
    
    /**
     * Empties every identity scope in one pass, so objects handed out before the call are no
     * longer returned by later loads; the next load of the same key reads the row again and builds
     * a new object. Objects callers still hold stay usable but are cut off from the cache, so
     * their unsaved edits are not seen by fresh loads. When the session was built with
     * IdentityScopeType.None the configs have no scope, and each call here has nothing to empty.
     */
    public void clear() {
        // Works through the config fields rather than the DAOs because the scope lives on the
        // config each DAO was built with. The cache cleared here is the same one that DAO reads
        // from.
        approvalFormDaoConfig.clearIdentityScope();
        calendarRespDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        companyNewsDaoConfig.clearIdentityScope();
        dayRecordDaoConfig.clearIdentityScope();
        employeeDaoConfig.clearIdentityScope();
        fileRecordDaoConfig.clearIdentityScope();
        freqContactDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        localMessageDaoConfig.clearIdentityScope();
        loginRecordDaoConfig.clearIdentityScope();
        messageGroupDaoConfig.clearIdentityScope();
        // Clears the Module table's cache like the others. A table whose line is missing from this
        // method would keep serving cached objects after clear().
        moduleDaoConfig.clearIdentityScope();
        newFriendDaoConfig.clearIdentityScope();
        newFriendCountDaoConfig.clearIdentityScope();
        newPartnerDaoConfig.clearIdentityScope();
        orgAndPosInfoDaoConfig.clearIdentityScope();
        organizationDaoConfig.clearIdentityScope();
        partnerDaoConfig.clearIdentityScope();
        partnerContactsDaoConfig.clearIdentityScope();
        positionInfoDaoConfig.clearIdentityScope();
        previewDataDaoConfig.clearIdentityScope();
        queryTimeDaoConfig.clearIdentityScope();
        replyDaoConfig.clearIdentityScope();
        scheduleDaoConfig.clearIdentityScope();
        simpleOrgDaoConfig.clearIdentityScope();
        simpleScheduleDaoConfig.clearIdentityScope();
        simpleUerInfoDaoConfig.clearIdentityScope();
        simpleWorkmateDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        userEmpIdDaoConfig.clearIdentityScope();
        userEmpInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        workNoticeDataDaoConfig.clearIdentityScope();
        workflowDaoConfig.clearIdentityScope();
        attendDataDaoConfig.clearIdentityScope();
        approvalFormDetailVoDaoConfig.clearIdentityScope();
        approvalFormVoDaoConfig.clearIdentityScope();
        calendarSyncBeanDaoConfig.clearIdentityScope();
        companyEmployeeVoDaoConfig.clearIdentityScope();
        friendsVoDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupVoDaoConfig.clearIdentityScope();
        myCompanyListVoDaoConfig.clearIdentityScope();
        newFriendsVoDaoConfig.clearIdentityScope();
        orgVoDaoConfig.clearIdentityScope();
        partnerContactsVoDaoConfig.clearIdentityScope();
        partnerVoDaoConfig.clearIdentityScope();
        replyMySendCommentBeanDaoConfig.clearIdentityScope();
        // The last entry. As in the constructor, a new entity config needs a line here too, or its
        // cache survives clear().
        workflowTypeDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. The field is final, so repeated calls give the
     * same object, and its identity-scope cache is shared by every caller of this session.
     */
    public ApprovalFormDao getApprovalFormDao() {
        return approvalFormDao;
    }

    public CalendarRespDao getCalendarRespDao() {
        return calendarRespDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public CompanyNewsDao getCompanyNewsDao() {
        return companyNewsDao;
    }

    public DayRecordDao getDayRecordDao() {
        return dayRecordDao;
    }

    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public FileRecordDao getFileRecordDao() {
        return fileRecordDao;
    }

    public FreqContactDao getFreqContactDao() {
        return freqContactDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public LocalMessageDao getLocalMessageDao() {
        return localMessageDao;
    }

    public LoginRecordDao getLoginRecordDao() {
        return loginRecordDao;
    }

    public MessageGroupDao getMessageGroupDao() {
        return messageGroupDao;
    }

    /**
     * Serves the com.belvavik.olinking.bean.Module entity, which is registered under its full
     * package name.
     */
    public ModuleDao getModuleDao() {
        return moduleDao;
    }

    public NewFriendDao getNewFriendDao() {
        return newFriendDao;
    }

    public NewFriendCountDao getNewFriendCountDao() {
        return newFriendCountDao;
    }

    public NewPartnerDao getNewPartnerDao() {
        return newPartnerDao;
    }

    public OrgAndPosInfoDao getOrgAndPosInfoDao() {
        return orgAndPosInfoDao;
    }

    public OrganizationDao getOrganizationDao() {
        return organizationDao;
    }

    public PartnerDao getPartnerDao() {
        return partnerDao;
    }

    public PartnerContactsDao getPartnerContactsDao() {
        return partnerContactsDao;
    }

    public PositionInfoDao getPositionInfoDao() {
        return positionInfoDao;
    }

    public PreviewDataDao getPreviewDataDao() {
        return previewDataDao;
    }

    public QueryTimeDao getQueryTimeDao() {
        return queryTimeDao;
    }

    public ReplyDao getReplyDao() {
        return replyDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public SimpleOrgDao getSimpleOrgDao() {
        return simpleOrgDao;
    }

    public SimpleScheduleDao getSimpleScheduleDao() {
        return simpleScheduleDao;
    }

    public SimpleUerInfoDao getSimpleUerInfoDao() {
        return simpleUerInfoDao;
    }

    public SimpleWorkmateDao getSimpleWorkmateDao() {
        return simpleWorkmateDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserEmpIdDao getUserEmpIdDao() {
        return userEmpIdDao;
    }

    public UserEmpInfoDao getUserEmpInfoDao() {
        return userEmpInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public WorkNoticeDataDao getWorkNoticeDataDao() {
        return workNoticeDataDao;
    }

    public WorkflowDao getWorkflowDao() {
        return workflowDao;
    }

    /**
     * The DAO for AttendData from the attendance subpackage.
     */
    public AttendDataDao getAttendDataDao() {
        return attendDataDao;
    }

    /**
     * Getters from here down return the DAOs for the vo subpackage beans, each bound to this
     * session's database and scope setting just like the DAOs above.
     */
    public ApprovalFormDetailVoDao getApprovalFormDetailVoDao() {
        return approvalFormDetailVoDao;
    }

    public ApprovalFormVoDao getApprovalFormVoDao() {
        return approvalFormVoDao;
    }

    public CalendarSyncBeanDao getCalendarSyncBeanDao() {
        return calendarSyncBeanDao;
    }

    public CompanyEmployeeVoDao getCompanyEmployeeVoDao() {
        return companyEmployeeVoDao;
    }

    public FriendsVoDao getFriendsVoDao() {
        return friendsVoDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupVoDao getGroupVoDao() {
        return groupVoDao;
    }

    public MyCompanyListVoDao getMyCompanyListVoDao() {
        return myCompanyListVoDao;
    }

    public NewFriendsVoDao getNewFriendsVoDao() {
        return newFriendsVoDao;
    }

    public OrgVoDao getOrgVoDao() {
        return orgVoDao;
    }

    public PartnerContactsVoDao getPartnerContactsVoDao() {
        return partnerContactsVoDao;
    }

    public PartnerVoDao getPartnerVoDao() {
        return partnerVoDao;
    }

    /**
     * Reply and ReplyMySendCommentBean are separate entity classes with separate DAOs and caches,
     * so loading or clearing through one never touches the other.
     */
    public ReplyMySendCommentBeanDao getReplyMySendCommentBeanDao() {
        return replyMySendCommentBeanDao;
    }

    /**
     * Last getter. A DAO added to the constructor has no outside access until a getter like this
     * one is added, apart from the generic entity methods that reach it through registerDao.
     */
    public WorkflowTypeDao getWorkflowTypeDao() {
        return workflowTypeDao;
    }
}
