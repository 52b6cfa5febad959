/*
 * Stores ReplyMySendCommentBean entities in the fourteen-column REPLY_MY_SEND_COMMENT_BEAN table
 * through greenDAO, keyed by the text ID column. createTable and dropTable manage the table.
 * bindValues converts an entity into parameters 1 to 14 for a write statement, and readEntity
 * rebuilds an entity from fourteen cursor columns starting at offset. Text fields map to nullable
 * TEXT columns and are bound only when set, while the int, long and boolean fields map to NOT NULL
 * INTEGER columns and are bound on every call. All four places rely on one shared column order,
 * the ordinals 0 to 13 in Properties.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.ReplyMySendCommentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPLY_MY_SEND_COMMENT_BEAN".
*/
public class ReplyMySendCommentBeanDao extends AbstractDao<ReplyMySendCommentBean, String> {

    /**
     * Table name, repeated quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "REPLY_MY_SEND_COMMENT_BEAN";

    /**
     * Properties of entity ReplyMySendCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, bound at parameter 1 and read from cursor column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Each property binds at its ordinal plus one and reads at offset plus its ordinal.
         * moduleId, at ordinal 1, binds at parameter 2 and reads from offset+1.
         */
        public final static Property ModuleId = new Property(1, int.class, "moduleId", false, "MODULE_ID");
        public final static Property BusinessId = new Property(2, String.class, "businessId", false, "BUSINESS_ID");
        public final static Property ReplyUser = new Property(3, String.class, "replyUser", false, "REPLY_USER");
        public final static Property PersonIcon = new Property(4, String.class, "personIcon", false, "PERSON_ICON");
        public final static Property ReplyUserName = new Property(5, String.class, "replyUserName", false, "REPLY_USER_NAME");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Source = new Property(7, int.class, "source", false, "SOURCE");
        public final static Property BeReplyId = new Property(8, String.class, "beReplyId", false, "BE_REPLY_ID");
        public final static Property CompanyId = new Property(9, String.class, "companyId", false, "COMPANY_ID");
        /**
         * Boolean stored as INTEGER: written as 1 or 0, and any nonzero value reads back as true.
         */
        public final static Property Mine = new Property(10, boolean.class, "mine", false, "MINE");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property StrTime = new Property(12, String.class, "strTime", false, "STR_TIME");
        /**
         * Ordinal 13 is the last column, giving fourteen columns per entity in a cursor row.
         */
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
    }


    public ReplyMySendCommentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ReplyMySendCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS
        // "REPLY_MY_SEND_COMMENT_BEAN" (...); with false, calling it on an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is put only on ID as the primary key and on the primitive columns, which
        // bindValues binds on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"REPLY_MY_SEND_COMMENT_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"MODULE_ID\" INTEGER NOT NULL," + // 1: moduleId
                "\"BUSINESS_ID\" TEXT," + // 2: businessId
                "\"REPLY_USER\" TEXT," + // 3: replyUser
                "\"PERSON_ICON\" TEXT," + // 4: personIcon
                "\"REPLY_USER_NAME\" TEXT," + // 5: replyUserName
                "\"TIME\" INTEGER NOT NULL," + // 6: time
                "\"SOURCE\" INTEGER NOT NULL," + // 7: source
                "\"BE_REPLY_ID\" TEXT," + // 8: beReplyId
                "\"COMPANY_ID\" TEXT," + // 9: companyId
                "\"MINE\" INTEGER NOT NULL," + // 10: mine
                "\"CONTENT\" TEXT," + // 11: content
                "\"STR_TIME\" TEXT," + // 12: strTime
                "\"STATUS\" INTEGER NOT NULL);"); // 13: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The trailing space in "IF EXISTS " keeps the SQL well formed; without the clause,
        // dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLY_MY_SEND_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplyMySendCommentBean entity) {
        // The statement is reused between entities, so clearing first makes every skipped null
        // text field bind as NULL instead of the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getModuleId());

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(3, businessId);
        }

        String replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(4, replyUser);
        }

        String personIcon = entity.getPersonIcon();
        if (personIcon != null) {
            stmt.bindString(5, personIcon);
        }

        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(6, replyUserName);
        }
        // time and source are bound without a null check because they are primitives; time is long
        // and source is int, and both are written with bindLong.
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSource());

        String beReplyId = entity.getBeReplyId();
        if (beReplyId != null) {
            stmt.bindString(9, beReplyId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(10, companyId);
        }
        // mine becomes 1L for true and 0L for false, matching the getShort != 0 read in
        // readEntity.
        stmt.bindLong(11, entity.getMine() ? 1L : 0L);

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }

        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(13, strTime);
        }
        stmt.bindLong(14, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplyMySendCommentBean entity) {
        // Same parameter layout as the DatabaseStatement overload, for a raw android statement;
        // edits to one body must be made in the other.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getModuleId());

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(3, businessId);
        }

        String replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(4, replyUser);
        }

        String personIcon = entity.getPersonIcon();
        if (personIcon != null) {
            stmt.bindString(5, personIcon);
        }

        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(6, replyUserName);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSource());

        String beReplyId = entity.getBeReplyId();
        if (beReplyId != null) {
            stmt.bindString(9, beReplyId);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(10, companyId);
        }
        stmt.bindLong(11, entity.getMine() ? 1L : 0L);

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }

        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(13, strTime);
        }
        stmt.bindLong(14, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the ID column at offset is read, giving the key without creating an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReplyMySendCommentBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument overload, which holds the
        // column mapping.
        ReplyMySendCommentBean entity = new ReplyMySendCommentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReplyMySendCommentBean entity, int offset) {
        // With offset 0, id comes from column 0 and status from column 13. A nonzero offset shifts
        // all of them by the same amount, so this entity's columns must be contiguous in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModuleId(cursor.getInt(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplyUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplyUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setSource(cursor.getInt(offset + 7));
        entity.setBeReplyId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompanyId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
        entity.setMine(cursor.getShort(offset + 10) != 0);
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStrTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ReplyMySendCommentBean entity, long rowId) {
        // The rowId from the insert is ignored because the key is the text id already set on the
        // entity.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ReplyMySendCommentBean entity) {
        // Returns null instead of throwing when the entity itself is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplyMySendCommentBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
