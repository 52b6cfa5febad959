/*
 * Maps ApprovalForm objects to rows of the APPROVAL_FORM SQLite table for greenDAO, keyed by the
 * text column UNIQUE_ID. Properties lists 24 columns with ordinals 0 to 23, and createTable
 * declares them in that order. bindValues writes them to statement parameters 1 to 24, and
 * readEntity reads them from cursor positions offset+0 to offset+23, so all four must change
 * together. String fields may be null, while every int and long field maps to a NOT NULL INTEGER
 * column.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.ApprovalForm;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APPROVAL_FORM".
*/
public class ApprovalFormDao extends AbstractDao<ApprovalForm, String> {

    /**
     * The name appears quoted inside the SQL of createTable and dropTable, so a rename has to
     * touch those strings too.
     */
    public static final String TABLENAME = "APPROVAL_FORM";

    /**
     * Properties of entity ApprovalForm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; query builders can reference these
         * Property objects instead of raw column names.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        /**
         * Id is an ordinary nullable TEXT column; the key is UniqueId, not this field.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property WorkflowName = new Property(2, String.class, "workflowName", false, "WORKFLOW_NAME");
        public final static Property ApplName = new Property(3, String.class, "applName", false, "APPL_NAME");
        public final static Property WorkflowSimpleName = new Property(4, String.class, "workflowSimpleName", false, "WORKFLOW_SIMPLE_NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        /**
         * Each int or long property here corresponds to a NOT NULL INTEGER column in createTable.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property ActivityTaskName = new Property(7, String.class, "activityTaskName", false, "ACTIVITY_TASK_NAME");
        public final static Property ApplNo = new Property(8, String.class, "applNo", false, "APPL_NO");
        public final static Property ApplTime = new Property(9, long.class, "applTime", false, "APPL_TIME");
        public final static Property CreatorName = new Property(10, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property IsFocus = new Property(11, int.class, "isFocus", false, "IS_FOCUS");
        public final static Property IsMark = new Property(12, int.class, "isMark", false, "IS_MARK");
        public final static Property IsRead = new Property(13, int.class, "isRead", false, "IS_READ");
        public final static Property WorkflowIcon = new Property(14, String.class, "workflowIcon", false, "WORKFLOW_ICON");
        /**
         * StatusString is stored in its own nullable TEXT column, separate from the integer
         * Status.
         */
        public final static Property StatusString = new Property(15, String.class, "statusString", false, "STATUS_STRING");
        public final static Property Type = new Property(16, int.class, "type", false, "TYPE");
        public final static Property Entrust = new Property(17, int.class, "entrust", false, "ENTRUST");
        public final static Property InterviewMark = new Property(18, int.class, "interviewMark", false, "INTERVIEW_MARK");
        public final static Property IsTimeout = new Property(19, int.class, "isTimeout", false, "IS_TIMEOUT");
        /**
         * UserId and CompanyId are plain nullable TEXT columns; createTable declares no index or
         * foreign key for them.
         */
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(21, String.class, "companyId", false, "COMPANY_ID");
        public final static Property IsCcMe = new Property(22, int.class, "isCcMe", false, "IS_CC_ME");
        public final static Property IsStartFromMe = new Property(23, int.class, "isStartFromMe", false, "IS_START_FROM_ME");
    }


    public ApprovalFormDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to AbstractDao together with the config.
     */
    public ApprovalFormDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement reads CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in Properties ordinal order, because readEntity reads them by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"APPROVAL_FORM\" (" + //
                "\"UNIQUE_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: uniqueId
                "\"ID\" TEXT," + // 1: id
                "\"WORKFLOW_NAME\" TEXT," + // 2: workflowName
                "\"APPL_NAME\" TEXT," + // 3: applName
                "\"WORKFLOW_SIMPLE_NAME\" TEXT," + // 4: workflowSimpleName
                "\"ICON\" TEXT," + // 5: icon
                "\"STATUS\" INTEGER NOT NULL," + // 6: status
                "\"ACTIVITY_TASK_NAME\" TEXT," + // 7: activityTaskName
                "\"APPL_NO\" TEXT," + // 8: applNo
                "\"APPL_TIME\" INTEGER NOT NULL," + // 9: applTime
                "\"CREATOR_NAME\" TEXT," + // 10: creatorName
                "\"IS_FOCUS\" INTEGER NOT NULL," + // 11: isFocus
                "\"IS_MARK\" INTEGER NOT NULL," + // 12: isMark
                "\"IS_READ\" INTEGER NOT NULL," + // 13: isRead
                "\"WORKFLOW_ICON\" TEXT," + // 14: workflowIcon
                "\"STATUS_STRING\" TEXT," + // 15: statusString
                "\"TYPE\" INTEGER NOT NULL," + // 16: type
                "\"ENTRUST\" INTEGER NOT NULL," + // 17: entrust
                "\"INTERVIEW_MARK\" INTEGER NOT NULL," + // 18: interviewMark
                "\"IS_TIMEOUT\" INTEGER NOT NULL," + // 19: isTimeout
                "\"USER_ID\" TEXT," + // 20: userId
                "\"COMPANY_ID\" TEXT," + // 21: companyId
                "\"IS_CC_ME\" INTEGER NOT NULL," + // 22: isCcMe
                "\"IS_START_FROM_ME\" INTEGER NOT NULL);"); // 23: isStartFromMe
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPROVAL_FORM\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert or update statement, with parameter i+1 carrying the
     * property of ordinal i.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ApprovalForm entity) {
        // clearBindings resets all parameters to NULL, so a skipped null string is stored as NULL
        // rather than keeping a previous row's value on a reused statement.
        stmt.clearBindings();

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            // UNIQUE_ID is the NOT NULL primary key, so an entity needs a uniqueId before insert;
            // a null leaves the parameter NULL and the constraint rejects the row.
            stmt.bindString(1, uniqueId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(3, workflowName);
        }

        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(4, applName);
        }

        String workflowSimpleName = entity.getWorkflowSimpleName();
        if (workflowSimpleName != null) {
            stmt.bindString(5, workflowSimpleName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        // Primitive getters are bound unconditionally, matching the NOT NULL INTEGER columns.
        stmt.bindLong(7, entity.getStatus());

        String activityTaskName = entity.getActivityTaskName();
        if (activityTaskName != null) {
            stmt.bindString(8, activityTaskName);
        }

        String applNo = entity.getApplNo();
        if (applNo != null) {
            stmt.bindString(9, applNo);
        }
        stmt.bindLong(10, entity.getApplTime());

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(11, creatorName);
        }
        stmt.bindLong(12, entity.getIsFocus());
        stmt.bindLong(13, entity.getIsMark());
        stmt.bindLong(14, entity.getIsRead());

        String workflowIcon = entity.getWorkflowIcon();
        if (workflowIcon != null) {
            stmt.bindString(15, workflowIcon);
        }

        String statusString = entity.getStatusString();
        if (statusString != null) {
            stmt.bindString(16, statusString);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getEntrust());
        stmt.bindLong(19, entity.getInterviewMark());
        stmt.bindLong(20, entity.getIsTimeout());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(22, companyId);
        }
        stmt.bindLong(23, entity.getIsCcMe());
        // IS_START_FROM_ME takes the last parameter, 24, for ordinal 23.
        stmt.bindLong(24, entity.getIsStartFromMe());
    }

    /**
     * Same mapping for Android's own SQLiteStatement; greenDAO calls whichever overload matches
     * the statement it holds, so both bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApprovalForm entity) {
        stmt.clearBindings();

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(3, workflowName);
        }

        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(4, applName);
        }

        String workflowSimpleName = entity.getWorkflowSimpleName();
        if (workflowSimpleName != null) {
            stmt.bindString(5, workflowSimpleName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        stmt.bindLong(7, entity.getStatus());

        String activityTaskName = entity.getActivityTaskName();
        if (activityTaskName != null) {
            stmt.bindString(8, activityTaskName);
        }

        String applNo = entity.getApplNo();
        if (applNo != null) {
            stmt.bindString(9, applNo);
        }
        stmt.bindLong(10, entity.getApplTime());

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(11, creatorName);
        }
        stmt.bindLong(12, entity.getIsFocus());
        stmt.bindLong(13, entity.getIsMark());
        stmt.bindLong(14, entity.getIsRead());

        String workflowIcon = entity.getWorkflowIcon();
        if (workflowIcon != null) {
            stmt.bindString(15, workflowIcon);
        }

        String statusString = entity.getStatusString();
        if (statusString != null) {
            stmt.bindString(16, statusString);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getEntrust());
        stmt.bindLong(19, entity.getInterviewMark());
        stmt.bindLong(20, entity.getIsTimeout());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(22, companyId);
        }
        stmt.bindLong(23, entity.getIsCcMe());
        stmt.bindLong(24, entity.getIsStartFromMe());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read at offset, and comes back null
        // when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ApprovalForm readEntity(Cursor cursor, int offset) {
        // A fresh entity is filled through the three-argument readEntity, so both paths share one
        // column mapping.
        ApprovalForm entity = new ApprovalForm();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ApprovalForm entity, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor: with offset 5,
        // UNIQUE_ID is read from column 5 and IS_START_FROM_ME from column 28. Text columns are
        // checked with isNull so NULL becomes null.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWorkflowName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkflowSimpleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Integer columns are read without a null check because the schema declares them NOT NULL.
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setActivityTaskName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setApplNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // APPL_TIME is read with getLong, matching its long property type.
        entity.setApplTime(cursor.getLong(offset + 9));
        entity.setCreatorName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsFocus(cursor.getInt(offset + 11));
        entity.setIsMark(cursor.getInt(offset + 12));
        entity.setIsRead(cursor.getInt(offset + 13));
        entity.setWorkflowIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatusString(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setEntrust(cursor.getInt(offset + 17));
        entity.setInterviewMark(cursor.getInt(offset + 18));
        entity.setIsTimeout(cursor.getInt(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCompanyId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsCcMe(cursor.getInt(offset + 22));
        entity.setIsStartFromMe(cursor.getInt(offset + 23));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ApprovalForm entity, long rowId) {
        // The key is the string uniqueId supplied by the caller, so the SQLite rowId is ignored.
        return entity.getUniqueId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ApprovalForm entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApprovalForm entity) {
        // Expects a non-null entity; an entity whose uniqueId is null counts as having no key.
        return entity.getUniqueId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
