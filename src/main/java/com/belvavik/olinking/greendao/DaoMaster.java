/*
 * Builds and opens the app's SQLite schema of fifty entity tables and hands out sessions for
 * reaching their DAOs. The static createAllTables and dropAllTables methods run each DAO's own
 * table SQL. The constructor registers the same fifty DAO classes so the base class can build a
 * config for each, and newSession passes those configs and the database into a DaoSession.
 * OpenHelper creates the tables when the database file is first made, and DevOpenHelper answers a
 * version increase by dropping and recreating every table. The three lists must name the same
 * DAOs, so a new entity has to be added to all of them.
 */
package com.belvavik.olinking.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 212): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class. When an existing database file stores a
     * lower version, the helper runs an upgrade, and under DevOpenHelper that upgrade wipes all
     * tables.
     */
    public static final int SCHEMA_VERSION = 212;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE. With ifNotExists false, a table that already exists
        // makes the statement throw and stops the remaining calls, so false suits only an empty
        // database.
        ApprovalFormDao.createTable(db, ifNotExists);
        CalendarRespDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        CompanyNewsDao.createTable(db, ifNotExists);
        DayRecordDao.createTable(db, ifNotExists);
        EmployeeDao.createTable(db, ifNotExists);
        FileRecordDao.createTable(db, ifNotExists);
        FreqContactDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        LocalMessageDao.createTable(db, ifNotExists);
        LoginRecordDao.createTable(db, ifNotExists);
        MessageGroupDao.createTable(db, ifNotExists);
        ModuleDao.createTable(db, ifNotExists);
        NewFriendDao.createTable(db, ifNotExists);
        NewFriendCountDao.createTable(db, ifNotExists);
        NewPartnerDao.createTable(db, ifNotExists);
        OrgAndPosInfoDao.createTable(db, ifNotExists);
        OrganizationDao.createTable(db, ifNotExists);
        PartnerDao.createTable(db, ifNotExists);
        PartnerContactsDao.createTable(db, ifNotExists);
        PositionInfoDao.createTable(db, ifNotExists);
        PreviewDataDao.createTable(db, ifNotExists);
        QueryTimeDao.createTable(db, ifNotExists);
        ReplyDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        SimpleOrgDao.createTable(db, ifNotExists);
        SimpleScheduleDao.createTable(db, ifNotExists);
        SimpleUerInfoDao.createTable(db, ifNotExists);
        SimpleWorkmateDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserEmpIdDao.createTable(db, ifNotExists);
        UserEmpInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        WorkNoticeDataDao.createTable(db, ifNotExists);
        WorkflowDao.createTable(db, ifNotExists);
        AttendDataDao.createTable(db, ifNotExists);
        ApprovalFormDetailVoDao.createTable(db, ifNotExists);
        ApprovalFormVoDao.createTable(db, ifNotExists);
        CalendarSyncBeanDao.createTable(db, ifNotExists);
        CompanyEmployeeVoDao.createTable(db, ifNotExists);
        FriendsVoDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupVoDao.createTable(db, ifNotExists);
        MyCompanyListVoDao.createTable(db, ifNotExists);
        NewFriendsVoDao.createTable(db, ifNotExists);
        OrgVoDao.createTable(db, ifNotExists);
        PartnerContactsVoDao.createTable(db, ifNotExists);
        PartnerVoDao.createTable(db, ifNotExists);
        ReplyMySendCommentBeanDao.createTable(db, ifNotExists);
        WorkflowTypeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables missing from an older schema are skipped. With false, the
        // first absent table makes execSQL throw, and every table listed after it stays in place.
        ApprovalFormDao.dropTable(db, ifExists);
        CalendarRespDao.dropTable(db, ifExists);
        CompanyDao.dropTable(db, ifExists);
        CompanyNewsDao.dropTable(db, ifExists);
        DayRecordDao.dropTable(db, ifExists);
        EmployeeDao.dropTable(db, ifExists);
        FileRecordDao.dropTable(db, ifExists);
        FreqContactDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        LocalMessageDao.dropTable(db, ifExists);
        LoginRecordDao.dropTable(db, ifExists);
        MessageGroupDao.dropTable(db, ifExists);
        ModuleDao.dropTable(db, ifExists);
        NewFriendDao.dropTable(db, ifExists);
        NewFriendCountDao.dropTable(db, ifExists);
        NewPartnerDao.dropTable(db, ifExists);
        OrgAndPosInfoDao.dropTable(db, ifExists);
        OrganizationDao.dropTable(db, ifExists);
        PartnerDao.dropTable(db, ifExists);
        PartnerContactsDao.dropTable(db, ifExists);
        PositionInfoDao.dropTable(db, ifExists);
        PreviewDataDao.dropTable(db, ifExists);
        QueryTimeDao.dropTable(db, ifExists);
        ReplyDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        SimpleOrgDao.dropTable(db, ifExists);
        SimpleScheduleDao.dropTable(db, ifExists);
        SimpleUerInfoDao.dropTable(db, ifExists);
        SimpleWorkmateDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserEmpIdDao.dropTable(db, ifExists);
        UserEmpInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        WorkNoticeDataDao.dropTable(db, ifExists);
        WorkflowDao.dropTable(db, ifExists);
        AttendDataDao.dropTable(db, ifExists);
        ApprovalFormDetailVoDao.dropTable(db, ifExists);
        ApprovalFormVoDao.dropTable(db, ifExists);
        CalendarSyncBeanDao.dropTable(db, ifExists);
        CompanyEmployeeVoDao.dropTable(db, ifExists);
        FriendsVoDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        GroupVoDao.dropTable(db, ifExists);
        MyCompanyListVoDao.dropTable(db, ifExists);
        NewFriendsVoDao.dropTable(db, ifExists);
        OrgVoDao.dropTable(db, ifExists);
        PartnerContactsVoDao.dropTable(db, ifExists);
        PartnerVoDao.dropTable(db, ifExists);
        ReplyMySendCommentBeanDao.dropTable(db, ifExists);
        WorkflowTypeDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through a DevOpenHelper and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a fresh helper and opens the database for writing, creating or
        // upgrading it first if needed, so repeated calls open the database again each time.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Construction registers all fifty DAO configs against this database before any session
        // exists.
        DaoMaster daoMaster = new DaoMaster(db);
        // The session returned here uses the IdentityScopeType.Session scope.
        return daoMaster.newSession();
    }
    
    /**
     * Fixes the schema version for the helper so callers only supply a context and a database file
     * name. Table creation is filled in here, while upgrade handling comes from subclasses such as
     * DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as above, but also passes a cursor factory through to the underlying helper for the
         * cursors that queries return.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, SCHEMA_VERSION);
        }

        /**
         * Runs once, when the database file has no version yet. The tables cannot exist at that
         * point, so plain CREATE TABLE without IF NOT EXISTS is used.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version is below SCHEMA_VERSION. For example, opening a file at
         * version 211 drops all fifty tables and recreates them empty at 212, so every stored row
         * is lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses IF EXISTS because the old schema may lack tables added since. onCreate
            // then rebuilds the full current set.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Adapts a plain Android SQLiteDatabase to greenDAO's Database interface through
     * StandardDatabase, so both constructors share one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class stores db and the schema version. Each registerDaoClass call then reads
        // that DAO's table metadata into a DaoConfig kept in daoConfigMap, from which every
        // session below builds its DAOs.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ApprovalFormDao.class);
        registerDaoClass(CalendarRespDao.class);
        registerDaoClass(CompanyDao.class);
        registerDaoClass(CompanyNewsDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(EmployeeDao.class);
        registerDaoClass(FileRecordDao.class);
        registerDaoClass(FreqContactDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(LocalMessageDao.class);
        registerDaoClass(LoginRecordDao.class);
        registerDaoClass(MessageGroupDao.class);
        registerDaoClass(ModuleDao.class);
        registerDaoClass(NewFriendDao.class);
        registerDaoClass(NewFriendCountDao.class);
        registerDaoClass(NewPartnerDao.class);
        registerDaoClass(OrgAndPosInfoDao.class);
        registerDaoClass(OrganizationDao.class);
        registerDaoClass(PartnerDao.class);
        registerDaoClass(PartnerContactsDao.class);
        registerDaoClass(PositionInfoDao.class);
        registerDaoClass(PreviewDataDao.class);
        registerDaoClass(QueryTimeDao.class);
        registerDaoClass(ReplyDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(SimpleOrgDao.class);
        registerDaoClass(SimpleScheduleDao.class);
        registerDaoClass(SimpleUerInfoDao.class);
        registerDaoClass(SimpleWorkmateDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserEmpIdDao.class);
        registerDaoClass(UserEmpInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(WorkNoticeDataDao.class);
        registerDaoClass(WorkflowDao.class);
        registerDaoClass(AttendDataDao.class);
        registerDaoClass(ApprovalFormDetailVoDao.class);
        registerDaoClass(ApprovalFormVoDao.class);
        registerDaoClass(CalendarSyncBeanDao.class);
        registerDaoClass(CompanyEmployeeVoDao.class);
        registerDaoClass(FriendsVoDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupVoDao.class);
        registerDaoClass(MyCompanyListVoDao.class);
        registerDaoClass(NewFriendsVoDao.class);
        registerDaoClass(OrgVoDao.class);
        registerDaoClass(PartnerContactsVoDao.class);
        registerDaoClass(PartnerVoDao.class);
        registerDaoClass(ReplyMySendCommentBeanDao.class);
        registerDaoClass(WorkflowTypeDao.class);
    }

    /**
     * The Session identity scope caches loaded entities by key, so within one session, loading the
     * same row twice yields the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope. IdentityScopeType.None turns that cache off, so each load
     * builds a new entity object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
