/*
 * Maps ApprovalFormDetailVo objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the String id column. One fixed sequence of 47 columns is used throughout: the
 * Properties ordinals, the column order in createTable, the 1-based parameter indices in both
 * bindValues overloads and the cursor offsets in both readEntity methods. Because of that, writing
 * an entity and reading it back returns each field from the same position. The base class calls
 * bindValues to fill insert and update statements, readKey and readEntity to rebuild objects from
 * query cursors, and getKey, hasKey and updateKeyAfterInsert to locate the key. createTable and
 * dropTable are static and act on whatever Database the caller passes in, independent of any DAO
 * instance.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APPROVAL_FORM_DETAIL_VO".
 */
public class ApprovalFormDetailVoDao extends AbstractDao<ApprovalFormDetailVo, String> {

    /**
     * Must stay equal to the quoted table name written out in createTable and dropTable, which
     * repeat the literal instead of reading this constant.
     */
    public static final String TABLENAME = "APPROVAL_FORM_DETAIL_VO";

    /**
     * Properties of entity ApprovalFormDetailVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its zero-based column ordinal, Java type, entity field name,
         * primary-key flag and column name. Id is the only property flagged as primary key, and it
         * is a String, so the DAO identifies rows by this text rather than by the numeric row id
         * an insert returns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property FormId = new Property(2, String.class, "formId", false, "FORM_ID");
        public final static Property ApplNo = new Property(3, String.class, "applNo", false, "APPL_NO");
        /**
         * Every int or long property maps to an INTEGER NOT NULL column and is bound and read
         * without a null check. String properties map to TEXT columns that allow NULL, except Id
         * and CompanyId.
         */
        public final static Property IsFirstWorkflowTask = new Property(4, int.class, "isFirstWorkflowTask", false, "IS_FIRST_WORKFLOW_TASK");
        public final static Property ApplName = new Property(5, String.class, "applName", false, "APPL_NAME");
        public final static Property FormRise = new Property(6, String.class, "formRise", false, "FORM_RISE");
        public final static Property WorkflowId = new Property(7, String.class, "workflowId", false, "WORKFLOW_ID");
        public final static Property WorkflowName = new Property(8, String.class, "workflowName", false, "WORKFLOW_NAME");
        public final static Property Icon = new Property(9, String.class, "icon", false, "ICON");
        public final static Property CreatorIcon = new Property(10, String.class, "creatorIcon", false, "CREATOR_ICON");
        public final static Property ActivityTaskName = new Property(11, String.class, "activityTaskName", false, "ACTIVITY_TASK_NAME");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property ApplicantId = new Property(13, String.class, "applicantId", false, "APPLICANT_ID");
        public final static Property CreatorId = new Property(14, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(15, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUserId = new Property(16, String.class, "creatorUserId", false, "CREATOR_USER_ID");
        public final static Property VersionId = new Property(17, String.class, "versionId", false, "VERSION_ID");
        /**
         * CompanyId is a String whose column is declared NOT NULL. Both bindValues overloads bind
         * it without testing for null, so every entity written through this DAO needs a non-null
         * company id.
         */
        public final static Property CompanyId = new Property(18, String.class, "companyId", false, "COMPANY_ID");
        public final static Property IsFocus = new Property(19, int.class, "isFocus", false, "IS_FOCUS");
        public final static Property IsMark = new Property(20, int.class, "isMark", false, "IS_MARK");
        public final static Property IsTimeout = new Property(21, int.class, "isTimeout", false, "IS_TIMEOUT");
        public final static Property IsRead = new Property(22, int.class, "isRead", false, "IS_READ");
        public final static Property AppIsAttach = new Property(23, int.class, "appIsAttach", false, "APP_IS_ATTACH");
        public final static Property AppIsLinked = new Property(24, int.class, "appIsLinked", false, "APP_IS_LINKED");
        public final static Property Depict = new Property(25, String.class, "depict", false, "DEPICT");
        public final static Property FormURL = new Property(26, String.class, "formURL", false, "FORM_URL");
        /**
         * CreateDate and ApplTime are long-typed, so they keep their full 64-bit range through
         * bindLong and getLong, while the int properties pass through getInt.
         */
        public final static Property CreateDate = new Property(27, long.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateDateString = new Property(28, String.class, "createDateString", false, "CREATE_DATE_STRING");
        public final static Property UpdateDateString = new Property(29, String.class, "updateDateString", false, "UPDATE_DATE_STRING");
        public final static Property PageType = new Property(30, int.class, "pageType", false, "PAGE_TYPE");
        public final static Property AddTryTimes = new Property(31, int.class, "addTryTimes", false, "ADD_TRY_TIMES");
        public final static Property BusinessType = new Property(32, int.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property Entrust = new Property(33, int.class, "entrust", false, "ENTRUST");
        public final static Property InterviewMark = new Property(34, int.class, "interviewMark", false, "INTERVIEW_MARK");
        /**
         * UpdateDate is a String stored as TEXT, unlike the long CreateDate. Queries that order or
         * compare on it therefore use SQLite text comparison, not numeric comparison.
         */
        public final static Property UpdateDate = new Property(35, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property ApplTime = new Property(36, long.class, "applTime", false, "APPL_TIME");
        public final static Property ProcInstanceId = new Property(37, String.class, "procInstanceId", false, "PROC_INSTANCE_ID");
        public final static Property BelongId = new Property(38, String.class, "belongId", false, "BELONG_ID");
        public final static Property BelongIdStr = new Property(39, String.class, "belongIdStr", false, "BELONG_ID_STR");
        public final static Property BelongName = new Property(40, String.class, "belongName", false, "BELONG_NAME");
        public final static Property ApplyNoShowType = new Property(41, int.class, "applyNoShowType", false, "APPLY_NO_SHOW_TYPE");
        public final static Property Device = new Property(42, int.class, "device", false, "DEVICE");
        public final static Property SortNum = new Property(43, int.class, "sortNum", false, "SORT_NUM");
        public final static Property Type = new Property(44, int.class, "type", false, "TYPE");
        public final static Property Buttons = new Property(45, String.class, "buttons", false, "BUTTONS");
        /**
         * ButtonFunc at ordinal 46 is the last column. A new property would take ordinal 47 and
         * must be added at the matching position in createTable, in both bindValues methods and in
         * both readEntity methods.
         */
        public final static Property ButtonFunc = new Property(46, String.class, "buttonFunc", false, "BUTTON_FUNC");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no DaoSession to the base class.
     */
    public ApprovalFormDetailVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the config and the owning DaoSession to AbstractDao.
     */
    public ApprovalFormDetailVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against a
        // database that already has the table does nothing. With false, a second call makes SQLite
        // report that the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaration order here fixes which cursor column readEntity reads at offset+0 through
        // offset+46. NOT NULL is set on ID, COMPANY_ID and every INTEGER column, which are exactly
        // the columns bindValues always writes, apart from ID.
        db.execSQL("CREATE TABLE " + constraint + "\"APPROVAL_FORM_DETAIL_VO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"FORM_ID\" TEXT," + // 2: formId
                "\"APPL_NO\" TEXT," + // 3: applNo
                "\"IS_FIRST_WORKFLOW_TASK\" INTEGER NOT NULL ," + // 4: isFirstWorkflowTask
                "\"APPL_NAME\" TEXT," + // 5: applName
                "\"FORM_RISE\" TEXT," + // 6: formRise
                "\"WORKFLOW_ID\" TEXT," + // 7: workflowId
                "\"WORKFLOW_NAME\" TEXT," + // 8: workflowName
                "\"ICON\" TEXT," + // 9: icon
                "\"CREATOR_ICON\" TEXT," + // 10: creatorIcon
                "\"ACTIVITY_TASK_NAME\" TEXT," + // 11: activityTaskName
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"APPLICANT_ID\" TEXT," + // 13: applicantId
                "\"CREATOR_ID\" TEXT," + // 14: creatorId
                "\"CREATOR_NAME\" TEXT," + // 15: creatorName
                "\"CREATOR_USER_ID\" TEXT," + // 16: creatorUserId
                "\"VERSION_ID\" TEXT," + // 17: versionId
                "\"COMPANY_ID\" TEXT NOT NULL ," + // 18: companyId
                "\"IS_FOCUS\" INTEGER NOT NULL ," + // 19: isFocus
                "\"IS_MARK\" INTEGER NOT NULL ," + // 20: isMark
                "\"IS_TIMEOUT\" INTEGER NOT NULL ," + // 21: isTimeout
                "\"IS_READ\" INTEGER NOT NULL ," + // 22: isRead
                "\"APP_IS_ATTACH\" INTEGER NOT NULL ," + // 23: appIsAttach
                "\"APP_IS_LINKED\" INTEGER NOT NULL ," + // 24: appIsLinked
                "\"DEPICT\" TEXT," + // 25: depict
                "\"FORM_URL\" TEXT," + // 26: formURL
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 27: createDate
                "\"CREATE_DATE_STRING\" TEXT," + // 28: createDateString
                "\"UPDATE_DATE_STRING\" TEXT," + // 29: updateDateString
                "\"PAGE_TYPE\" INTEGER NOT NULL ," + // 30: pageType
                "\"ADD_TRY_TIMES\" INTEGER NOT NULL ," + // 31: addTryTimes
                "\"BUSINESS_TYPE\" INTEGER NOT NULL ," + // 32: businessType
                "\"ENTRUST\" INTEGER NOT NULL ," + // 33: entrust
                "\"INTERVIEW_MARK\" INTEGER NOT NULL ," + // 34: interviewMark
                "\"UPDATE_DATE\" TEXT," + // 35: updateDate
                "\"APPL_TIME\" INTEGER NOT NULL ," + // 36: applTime
                "\"PROC_INSTANCE_ID\" TEXT," + // 37: procInstanceId
                "\"BELONG_ID\" TEXT," + // 38: belongId
                "\"BELONG_ID_STR\" TEXT," + // 39: belongIdStr
                "\"BELONG_NAME\" TEXT," + // 40: belongName
                "\"APPLY_NO_SHOW_TYPE\" INTEGER NOT NULL ," + // 41: applyNoShowType
                "\"DEVICE\" INTEGER NOT NULL ," + // 42: device
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 43: sortNum
                "\"TYPE\" INTEGER NOT NULL ," + // 44: type
                "\"BUTTONS\" TEXT," + // 45: buttons
                "\"BUTTON_FUNC\" TEXT);"); // 46: buttonFunc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a table that is absent is not an error. With false, SQLite fails the
        // statement when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPROVAL_FORM_DETAIL_VO\"";
        // Executes directly on the given database and removes the table together with all of its
        // rows. Nothing here recreates it, so callers that need the table afterwards must call
        // createTable.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApprovalFormDetailVo entity) {
        // Clears earlier parameters first because a null field is skipped rather than bound.
        // Without the clear, a reused statement would keep the previous entity's value in that
        // slot instead of writing NULL.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one above the Properties ordinal: Id (ordinal 0) goes to
        // parameter 1, Status (ordinal 12) to parameter 13, and ButtonFunc (ordinal 46) to
        // parameter 47.
        String id = entity.getId();
        // A null id leaves parameter 1 unbound and therefore NULL, which the NOT NULL primary key
        // on ID rejects. An entity needs its id set before it is inserted.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String formId = entity.getFormId();
        if (formId != null) {
            stmt.bindString(3, formId);
        }
 
        String applNo = entity.getApplNo();
        if (applNo != null) {
            stmt.bindString(4, applNo);
        }
        // The int getter result is widened to long for bindLong and is bound unconditionally, so
        // this column never receives NULL.
        stmt.bindLong(5, entity.getIsFirstWorkflowTask());
 
        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(6, applName);
        }
 
        String formRise = entity.getFormRise();
        if (formRise != null) {
            stmt.bindString(7, formRise);
        }
 
        String workflowId = entity.getWorkflowId();
        if (workflowId != null) {
            stmt.bindString(8, workflowId);
        }
 
        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(9, workflowName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(10, icon);
        }
 
        String creatorIcon = entity.getCreatorIcon();
        if (creatorIcon != null) {
            stmt.bindString(11, creatorIcon);
        }
 
        String activityTaskName = entity.getActivityTaskName();
        if (activityTaskName != null) {
            stmt.bindString(12, activityTaskName);
        }
        stmt.bindLong(13, entity.getStatus());
 
        String applicantId = entity.getApplicantId();
        if (applicantId != null) {
            stmt.bindString(14, applicantId);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(15, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(16, creatorName);
        }
 
        String creatorUserId = entity.getCreatorUserId();
        if (creatorUserId != null) {
            stmt.bindString(17, creatorUserId);
        }
 
        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(18, versionId);
        }
        // Bound with no null check, unlike every other String field; this matches the NOT NULL
        // constraint on COMPANY_ID.
        stmt.bindString(19, entity.getCompanyId());
        // The six int fields from isFocus to appIsLinked fill consecutive parameters 20 to 25,
        // matching ordinals 19 to 24.
        stmt.bindLong(20, entity.getIsFocus());
        stmt.bindLong(21, entity.getIsMark());
        stmt.bindLong(22, entity.getIsTimeout());
        stmt.bindLong(23, entity.getIsRead());
        stmt.bindLong(24, entity.getAppIsAttach());
        stmt.bindLong(25, entity.getAppIsLinked());
 
        String depict = entity.getDepict();
        if (depict != null) {
            stmt.bindString(26, depict);
        }
 
        String formURL = entity.getFormURL();
        if (formURL != null) {
            stmt.bindString(27, formURL);
        }
        // createDate is a long and goes to parameter 28 without narrowing.
        stmt.bindLong(28, entity.getCreateDate());
 
        String createDateString = entity.getCreateDateString();
        if (createDateString != null) {
            stmt.bindString(29, createDateString);
        }
 
        String updateDateString = entity.getUpdateDateString();
        if (updateDateString != null) {
            stmt.bindString(30, updateDateString);
        }
        // Parameters 31 to 35 take the five consecutive int columns from PAGE_TYPE to
        // INTERVIEW_MARK.
        stmt.bindLong(31, entity.getPageType());
        stmt.bindLong(32, entity.getAddTryTimes());
        stmt.bindLong(33, entity.getBusinessType());
        stmt.bindLong(34, entity.getEntrust());
        stmt.bindLong(35, entity.getInterviewMark());
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(36, updateDate);
        }
        // applTime, like createDate, is a long bound at full width.
        stmt.bindLong(37, entity.getApplTime());
 
        String procInstanceId = entity.getProcInstanceId();
        if (procInstanceId != null) {
            stmt.bindString(38, procInstanceId);
        }
 
        String belongId = entity.getBelongId();
        if (belongId != null) {
            stmt.bindString(39, belongId);
        }
 
        String belongIdStr = entity.getBelongIdStr();
        if (belongIdStr != null) {
            stmt.bindString(40, belongIdStr);
        }
 
        String belongName = entity.getBelongName();
        if (belongName != null) {
            stmt.bindString(41, belongName);
        }
        // Parameters 42 to 45 carry the last four int columns. Their order follows the Properties
        // order, which must stay in step with the column order of the statement being bound.
        stmt.bindLong(42, entity.getApplyNoShowType());
        stmt.bindLong(43, entity.getDevice());
        stmt.bindLong(44, entity.getSortNum());
        stmt.bindLong(45, entity.getType());
 
        String buttons = entity.getButtons();
        if (buttons != null) {
            stmt.bindString(46, buttons);
        }
 
        String buttonFunc = entity.getButtonFunc();
        if (buttonFunc != null) {
            // Parameter 47 is the highest index used, one for each of the 47 properties. A
            // statement with fewer placeholders would fail when this binding runs.
            stmt.bindString(47, buttonFunc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApprovalFormDetailVo entity) {
        // Repeats the DatabaseStatement overload step for step, for an Android SQLiteStatement.
        // The two overloads must be edited together, or one path would put values into the wrong
        // parameters.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String formId = entity.getFormId();
        if (formId != null) {
            stmt.bindString(3, formId);
        }
 
        String applNo = entity.getApplNo();
        if (applNo != null) {
            stmt.bindString(4, applNo);
        }
        stmt.bindLong(5, entity.getIsFirstWorkflowTask());
 
        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(6, applName);
        }
 
        String formRise = entity.getFormRise();
        if (formRise != null) {
            stmt.bindString(7, formRise);
        }
 
        String workflowId = entity.getWorkflowId();
        if (workflowId != null) {
            stmt.bindString(8, workflowId);
        }
 
        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(9, workflowName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(10, icon);
        }
 
        String creatorIcon = entity.getCreatorIcon();
        if (creatorIcon != null) {
            stmt.bindString(11, creatorIcon);
        }
 
        String activityTaskName = entity.getActivityTaskName();
        if (activityTaskName != null) {
            stmt.bindString(12, activityTaskName);
        }
        stmt.bindLong(13, entity.getStatus());
 
        String applicantId = entity.getApplicantId();
        if (applicantId != null) {
            stmt.bindString(14, applicantId);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(15, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(16, creatorName);
        }
 
        String creatorUserId = entity.getCreatorUserId();
        if (creatorUserId != null) {
            stmt.bindString(17, creatorUserId);
        }
 
        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(18, versionId);
        }
        // As in the other overload, companyId is bound unconditionally. Android's
        // SQLiteStatement.bindString rejects a null value with an IllegalArgumentException.
        stmt.bindString(19, entity.getCompanyId());
        stmt.bindLong(20, entity.getIsFocus());
        stmt.bindLong(21, entity.getIsMark());
        stmt.bindLong(22, entity.getIsTimeout());
        stmt.bindLong(23, entity.getIsRead());
        stmt.bindLong(24, entity.getAppIsAttach());
        stmt.bindLong(25, entity.getAppIsLinked());
 
        String depict = entity.getDepict();
        if (depict != null) {
            stmt.bindString(26, depict);
        }
 
        String formURL = entity.getFormURL();
        if (formURL != null) {
            stmt.bindString(27, formURL);
        }
        stmt.bindLong(28, entity.getCreateDate());
 
        String createDateString = entity.getCreateDateString();
        if (createDateString != null) {
            stmt.bindString(29, createDateString);
        }
 
        String updateDateString = entity.getUpdateDateString();
        if (updateDateString != null) {
            stmt.bindString(30, updateDateString);
        }
        stmt.bindLong(31, entity.getPageType());
        stmt.bindLong(32, entity.getAddTryTimes());
        stmt.bindLong(33, entity.getBusinessType());
        stmt.bindLong(34, entity.getEntrust());
        stmt.bindLong(35, entity.getInterviewMark());
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(36, updateDate);
        }
        // Same order as the other overload: applTime at parameter 37, between updateDate and
        // procInstanceId.
        stmt.bindLong(37, entity.getApplTime());
 
        String procInstanceId = entity.getProcInstanceId();
        if (procInstanceId != null) {
            stmt.bindString(38, procInstanceId);
        }
 
        String belongId = entity.getBelongId();
        if (belongId != null) {
            stmt.bindString(39, belongId);
        }
 
        String belongIdStr = entity.getBelongIdStr();
        if (belongIdStr != null) {
            stmt.bindString(40, belongIdStr);
        }
 
        String belongName = entity.getBelongName();
        if (belongName != null) {
            stmt.bindString(41, belongName);
        }
        stmt.bindLong(42, entity.getApplyNoShowType());
        stmt.bindLong(43, entity.getDevice());
        stmt.bindLong(44, entity.getSortNum());
        stmt.bindLong(45, entity.getType());
 
        String buttons = entity.getButtons();
        if (buttons != null) {
            stmt.bindString(46, buttons);
        }
 
        String buttonFunc = entity.getButtonFunc();
        if (buttonFunc != null) {
            // Last binding, parameter 47, mirroring the final step of the DatabaseStatement
            // overload.
            stmt.bindString(47, buttonFunc);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the cursor's offset position. A NULL value there yields a
        // null key rather than an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ApprovalFormDetailVo readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which can be nonzero
        // when the row shares the cursor with other columns. For example, with offset 10 the id
        // comes from column 10 and buttonFunc from column 56. Arguments reach the constructor by
        // position, so their order must match its parameter list.
        ApprovalFormDetailVo entity = new ApprovalFormDetailVo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // formId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // applNo
            cursor.getInt(offset + 4), // isFirstWorkflowTask
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // applName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // formRise
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // workflowId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // workflowName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // icon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creatorIcon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // activityTaskName
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // applicantId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // creatorId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creatorName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // creatorUserId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // versionId
            cursor.getString(offset + 18), // companyId
            cursor.getInt(offset + 19), // isFocus
            cursor.getInt(offset + 20), // isMark
            cursor.getInt(offset + 21), // isTimeout
            cursor.getInt(offset + 22), // isRead
            cursor.getInt(offset + 23), // appIsAttach
            cursor.getInt(offset + 24), // appIsLinked
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // depict
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // formURL
            cursor.getLong(offset + 27), // createDate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // createDateString
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // updateDateString
            cursor.getInt(offset + 30), // pageType
            cursor.getInt(offset + 31), // addTryTimes
            cursor.getInt(offset + 32), // businessType
            cursor.getInt(offset + 33), // entrust
            cursor.getInt(offset + 34), // interviewMark
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updateDate
            cursor.getLong(offset + 36), // applTime
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // procInstanceId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // belongId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // belongIdStr
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // belongName
            cursor.getInt(offset + 41), // applyNoShowType
            cursor.getInt(offset + 42), // device
            cursor.getInt(offset + 43), // sortNum
            cursor.getInt(offset + 44), // type
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // buttons
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46) // buttonFunc
        );
        // Returns a fresh instance each time; the base class decides whether to keep it, for
        // example in an identity scope.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ApprovalFormDetailVo entity, int offset) {
        // Overwrites every field of an existing instance in place, reading the same offsets as the
        // constructor-based readEntity. Nullable text columns become null, and integer columns
        // always receive a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Integer columns are read with getInt and no isNull test because the schema declares them
        // NOT NULL, so a stored row always has a number here.
        entity.setIsFirstWorkflowTask(cursor.getInt(offset + 4));
        entity.setApplName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFormRise(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkflowId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWorkflowName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatorIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setActivityTaskName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setApplicantId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatorId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreatorName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatorUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVersionId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Read without an isNull test, unlike the other strings, in line with the NOT NULL
        // constraint on COMPANY_ID.
        entity.setCompanyId(cursor.getString(offset + 18));
        entity.setIsFocus(cursor.getInt(offset + 19));
        entity.setIsMark(cursor.getInt(offset + 20));
        entity.setIsTimeout(cursor.getInt(offset + 21));
        entity.setIsRead(cursor.getInt(offset + 22));
        entity.setAppIsAttach(cursor.getInt(offset + 23));
        entity.setAppIsLinked(cursor.getInt(offset + 24));
        entity.setDepict(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFormURL(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // createDate is read with getLong, keeping the same 64-bit width it had when bound.
        entity.setCreateDate(cursor.getLong(offset + 27));
        entity.setCreateDateString(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdateDateString(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPageType(cursor.getInt(offset + 30));
        entity.setAddTryTimes(cursor.getInt(offset + 31));
        entity.setBusinessType(cursor.getInt(offset + 32));
        entity.setEntrust(cursor.getInt(offset + 33));
        entity.setInterviewMark(cursor.getInt(offset + 34));
        entity.setUpdateDate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // applTime, the other long column, is also read back with getLong.
        entity.setApplTime(cursor.getLong(offset + 36));
        entity.setProcInstanceId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBelongId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBelongIdStr(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBelongName(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setApplyNoShowType(cursor.getInt(offset + 41));
        entity.setDevice(cursor.getInt(offset + 42));
        entity.setSortNum(cursor.getInt(offset + 43));
        entity.setType(cursor.getInt(offset + 44));
        entity.setButtons(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // Offset 46 is the last column read. Reads and writes over the table cover all 47 columns,
        // ordinals 0 through 46.
        entity.setButtonFunc(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ApprovalFormDetailVo entity, long rowId) {
        // Returns the entity's own string id and ignores rowId, because the table's key is the ID
        // text column and not the numeric row id SQLite reports for the insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ApprovalFormDetailVo entity) {
        // A null entity yields a null key instead of throwing, so callers may pass null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ApprovalFormDetailVo entity) {
        // Unlike getKey, this calls entity.getId() without a null check, so the entity must not be
        // null. An entity counts as keyed as soon as its id is non-null, whatever its content.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
