/*
 * Maps WorkNoticeData objects to rows of a 29-column SQLite table whose primary key is the
 * entity's own text id, plugging into greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. The two bindValues overloads copy entity fields into statement parameters 1 to 29 in
 * column order. readKey and both readEntity methods read a row back from cursor columns offset+0
 * to offset+28. Property ordinals, the CREATE TABLE column order, bind positions (ordinal + 1) and
 * cursor offsets (offset + ordinal) must stay aligned, so a column added or moved in one place
 * must be changed in all of them.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.WorkNoticeData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_NOTICE_DATA".
 */
public class WorkNoticeDataDao extends AbstractDao<WorkNoticeData, String> {

    /**
     * Must match the quoted table name written into the SQL in createTable and dropTable, which
     * repeat it literally instead of using this constant.
     */
    public static final String TABLENAME = "WORK_NOTICE_DATA";

    /**
     * Properties of entity WorkNoticeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: it is the cursor column relative to offset
         * and, plus one, the statement bind position. The fourth argument marks the primary key,
         * and only Id sets it to true. The last argument is the SQL column name used by queries.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Primitive int properties map to INTEGER NOT NULL columns, so they are written without
         * null checks and read back with getInt.
         */
        public final static Property DeleteFlag = new Property(1, int.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property WorkflowName = new Property(3, String.class, "workflowName", false, "WORKFLOW_NAME");
        public final static Property ApplName = new Property(4, String.class, "applName", false, "APPL_NAME");
        public final static Property EmployeeId = new Property(5, String.class, "employeeId", false, "EMPLOYEE_ID");
        public final static Property EmployeeName = new Property(6, String.class, "employeeName", false, "EMPLOYEE_NAME");
        public final static Property ReceiverId = new Property(7, String.class, "receiverId", false, "RECEIVER_ID");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property IsRead = new Property(9, int.class, "isRead", false, "IS_READ");
        public final static Property CompanyName = new Property(10, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CompanyId = new Property(11, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Data = new Property(12, String.class, "data", false, "DATA");
        public final static Property ApplStatus = new Property(13, int.class, "applStatus", false, "APPL_STATUS");
        /**
         * Stamp is the only long property; it is bound and read with bindLong/getLong, so values
         * outside the int range survive the round trip.
         */
        public final static Property Stamp = new Property(14, long.class, "stamp", false, "STAMP");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property CompanyIcon = new Property(16, String.class, "companyIcon", false, "COMPANY_ICON");
        public final static Property MessageType = new Property(17, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MessageStatus = new Property(18, String.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property MessageIcon = new Property(19, String.class, "messageIcon", false, "MESSAGE_ICON");
        public final static Property StyleId = new Property(20, String.class, "styleId", false, "STYLE_ID");
        public final static Property AppId = new Property(21, String.class, "appId", false, "APP_ID");
        public final static Property AppName = new Property(22, String.class, "appName", false, "APP_NAME");
        public final static Property AppType = new Property(23, int.class, "appType", false, "APP_TYPE");
        public final static Property Redirection = new Property(24, int.class, "redirection", false, "REDIRECTION");
        public final static Property Url = new Property(25, String.class, "url", false, "URL");
        public final static Property Params = new Property(26, String.class, "params", false, "PARAMS");
        public final static Property UrlParamChar = new Property(27, String.class, "urlParamChar", false, "URL_PARAM_CHAR");
        public final static Property CreateDateStr = new Property(28, String.class, "createDateStr", false, "CREATE_DATE_STR");
    }


    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public WorkNoticeDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the session to AbstractDao.
     */
    public WorkNoticeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the constraint keeps the SQL well formed. For example, true yields
        // CREATE TABLE IF NOT EXISTS "WORK_NOTICE_DATA" (...), and false yields CREATE TABLE
        // "WORK_NOTICE_DATA" (...), which SQLite rejects if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become INTEGER NOT NULL, and String fields become nullable TEXT, except
        // ID, which is TEXT PRIMARY KEY NOT NULL. The inline numbers are the property ordinals
        // that bindValues and readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_NOTICE_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DELETE_FLAG\" INTEGER NOT NULL ," + // 1: deleteFlag
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"WORKFLOW_NAME\" TEXT," + // 3: workflowName
                "\"APPL_NAME\" TEXT," + // 4: applName
                "\"EMPLOYEE_ID\" TEXT," + // 5: employeeId
                "\"EMPLOYEE_NAME\" TEXT," + // 6: employeeName
                "\"RECEIVER_ID\" TEXT," + // 7: receiverId
                "\"CONTENT\" TEXT," + // 8: content
                "\"IS_READ\" INTEGER NOT NULL ," + // 9: isRead
                "\"COMPANY_NAME\" TEXT," + // 10: companyName
                "\"COMPANY_ID\" TEXT," + // 11: companyId
                "\"DATA\" TEXT," + // 12: data
                "\"APPL_STATUS\" INTEGER NOT NULL ," + // 13: applStatus
                "\"STAMP\" INTEGER NOT NULL ," + // 14: stamp
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"COMPANY_ICON\" TEXT," + // 16: companyIcon
                "\"MESSAGE_TYPE\" TEXT," + // 17: messageType
                "\"MESSAGE_STATUS\" TEXT," + // 18: messageStatus
                "\"MESSAGE_ICON\" TEXT," + // 19: messageIcon
                "\"STYLE_ID\" TEXT," + // 20: styleId
                "\"APP_ID\" TEXT," + // 21: appId
                "\"APP_NAME\" TEXT," + // 22: appName
                "\"APP_TYPE\" INTEGER NOT NULL ," + // 23: appType
                "\"REDIRECTION\" INTEGER NOT NULL ," + // 24: redirection
                "\"URL\" TEXT," + // 25: url
                "\"PARAMS\" TEXT," + // 26: params
                "\"URL_PARAM_CHAR\" TEXT," + // 27: urlParamChar
                "\"CREATE_DATE_STR\" TEXT);"); // 28: createDateStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent, and execSQL
        // surfaces it as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_NOTICE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkNoticeData entity) {
        // Resets every parameter to NULL first. Each null String field below is simply skipped, so
        // without this reset a reused statement would keep the previous entity's value in that
        // position.
        stmt.clearBindings();
 
        // A null id is left unbound and therefore NULL, which the NOT NULL primary key column
        // rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // bindLong widens the int getters. The position is the ordinal plus one because SQLite
        // parameters are 1-based, for example DeleteFlag ordinal 1 goes to position 2.
        stmt.bindLong(2, entity.getDeleteFlag());
        stmt.bindLong(3, entity.getStatus());
 
        // Each nullable String follows the same pattern: bind when present, otherwise leave it
        // NULL from clearBindings.
        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(4, workflowName);
        }
 
        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(5, applName);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(6, employeeId);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(7, employeeName);
        }
 
        String receiverId = entity.getReceiverId();
        if (receiverId != null) {
            stmt.bindString(8, receiverId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        // IsRead has ordinal 9, so it binds at position 10. It is primitive and always bound, so
        // it is never NULL.
        stmt.bindLong(10, entity.getIsRead());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(11, companyName);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(13, data);
        }
        stmt.bindLong(14, entity.getApplStatus());
        // getStamp already returns a long, so no widening happens here, unlike the int fields
        // around it.
        stmt.bindLong(15, entity.getStamp());
        stmt.bindLong(16, entity.getType());
 
        String companyIcon = entity.getCompanyIcon();
        if (companyIcon != null) {
            stmt.bindString(17, companyIcon);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(18, messageType);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(19, messageStatus);
        }
 
        String messageIcon = entity.getMessageIcon();
        if (messageIcon != null) {
            stmt.bindString(20, messageIcon);
        }
 
        String styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindString(21, styleId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(22, appId);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(23, appName);
        }
        // AppType (ordinal 23) and Redirection (ordinal 24) take positions 24 and 25, matching
        // their INTEGER NOT NULL columns.
        stmt.bindLong(24, entity.getAppType());
        stmt.bindLong(25, entity.getRedirection());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(26, url);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(27, params);
        }
 
        String urlParamChar = entity.getUrlParamChar();
        if (urlParamChar != null) {
            stmt.bindString(28, urlParamChar);
        }
 
        // Position 29 is the last parameter (ordinal 28 + 1); the statement must declare exactly
        // 29 parameters for these positions to line up.
        String createDateStr = entity.getCreateDateStr();
        if (createDateStr != null) {
            stmt.bindString(29, createDateStr);
        }
    }

    /**
     * Overload for Android's SQLiteStatement with the same bind sequence as the DatabaseStatement
     * version above; any change to positions or null handling must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkNoticeData entity) {
        // Same reason as the other overload: cleared NULLs stand in for every skipped null String.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // DeleteFlag and Status at positions 2 and 3, as in the other overload.
        stmt.bindLong(2, entity.getDeleteFlag());
        stmt.bindLong(3, entity.getStatus());
 
        String workflowName = entity.getWorkflowName();
        if (workflowName != null) {
            stmt.bindString(4, workflowName);
        }
 
        String applName = entity.getApplName();
        if (applName != null) {
            stmt.bindString(5, applName);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(6, employeeId);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(7, employeeName);
        }
 
        String receiverId = entity.getReceiverId();
        if (receiverId != null) {
            stmt.bindString(8, receiverId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        // IsRead at position 10, matching the other overload.
        stmt.bindLong(10, entity.getIsRead());
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(11, companyName);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(13, data);
        }
        stmt.bindLong(14, entity.getApplStatus());
        // Stamp at position 15 is bound from a long getter, with no narrowing.
        stmt.bindLong(15, entity.getStamp());
        stmt.bindLong(16, entity.getType());
 
        String companyIcon = entity.getCompanyIcon();
        if (companyIcon != null) {
            stmt.bindString(17, companyIcon);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(18, messageType);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(19, messageStatus);
        }
 
        String messageIcon = entity.getMessageIcon();
        if (messageIcon != null) {
            stmt.bindString(20, messageIcon);
        }
 
        String styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindString(21, styleId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(22, appId);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(23, appName);
        }
        // AppType and Redirection at positions 24 and 25, as in the other overload.
        stmt.bindLong(24, entity.getAppType());
        stmt.bindLong(25, entity.getRedirection());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(26, url);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(27, params);
        }
 
        String urlParamChar = entity.getUrlParamChar();
        if (urlParamChar != null) {
            stmt.bindString(28, urlParamChar);
        }
 
        // Final parameter, position 29, matching the last column CREATE_DATE_STR.
        String createDateStr = entity.getCreateDateStr();
        if (createDateStr != null) {
            stmt.bindString(29, createDateStr);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at this offset. A NULL id comes back as null
        // instead of the value getString would return.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkNoticeData readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, offset+0 through offset+28. Only String columns
        // are null-checked. The int and long columns are NOT NULL in the schema, so they are read
        // directly; stamp uses getLong to keep its full 64-bit value.
        WorkNoticeData entity = new WorkNoticeData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // deleteFlag
            cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // workflowName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // applName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // employeeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // employeeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // receiverId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getInt(offset + 9), // isRead
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // companyName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // companyId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // data
            cursor.getInt(offset + 13), // applStatus
            cursor.getLong(offset + 14), // stamp
            cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // companyIcon
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // messageType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // messageStatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // messageIcon
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // styleId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // appId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // appName
            cursor.getInt(offset + 23), // appType
            cursor.getInt(offset + 24), // redirection
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // url
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // params
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // urlParamChar
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // createDateStr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkNoticeData entity, int offset) {
        // Overwrites all 29 fields of the given instance from the cursor row, using the same
        // offsets and null handling as the constructor-based readEntity, so no field keeps a value
        // from before the call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleteFlag(cursor.getInt(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setWorkflowName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApplName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmployeeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmployeeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // isRead sits at ordinal 9, so it is read from offset + 9.
        entity.setIsRead(cursor.getInt(offset + 9));
        entity.setCompanyName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompanyId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setData(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setApplStatus(cursor.getInt(offset + 13));
        // Read with getLong, matching the long stamp property.
        entity.setStamp(cursor.getLong(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setCompanyIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMessageType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMessageStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMessageIcon(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStyleId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAppId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAppName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // appType and redirection are NOT NULL ints at offsets 23 and 24.
        entity.setAppType(cursor.getInt(offset + 23));
        entity.setRedirection(cursor.getInt(offset + 24));
        entity.setUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setParams(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUrlParamChar(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // The last column, offset + 28, closes the 29-column row.
        entity.setCreateDateStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WorkNoticeData entity, long rowId) {
        // The SQLite rowId is ignored because the key is the entity's own text id, not the rowid,
        // so the key after insert is whatever getId already holds.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WorkNoticeData entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WorkNoticeData entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument. It reports
        // true once an id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows in place, matched by the String
        // key.
        return true;
    }
    
}
