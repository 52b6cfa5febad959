/*
 * Maps GroupVo objects to the GROUP_VO SQLite table for the greenDAO base class to call on insert,
 * load and update. userId is the string primary key, and deleteIds and queryTime are nullable
 * text. Every column has the same position in createTable, in the Properties ordinals, in the
 * 1-based bind indexes and in the cursor reads at offset + ordinal. For instance, deleteIds is
 * ordinal 1, bound at index 2 and read at offset + 1.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.GroupVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_VO".
*/
public class GroupVoDao extends AbstractDao<GroupVo, String> {

    public static final String TABLENAME = "GROUP_VO";

    /**
     * Properties of entity GroupVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the CREATE TABLE column order, since the cursor reads use them as
         * column positions.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property DeleteIds = new Property(1, String.class, "deleteIds", false, "DELETE_IDS");
        public final static Property QueryTime = new Property(2, String.class, "queryTime", false, "QUERY_TIME");
    }


    public GroupVoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_VO\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: userId
                "\"DELETE_IDS\" TEXT," + // 1: deleteIds
                "\"QUERY_TIME\" TEXT);"); // 2: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not make execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupVo entity) {
        // Since null fields are skipped, the reused statement is cleared first so a skipped index
        // binds NULL instead of a stale value.
        stmt.clearBindings();

        String userId = entity.getUserId();
        // The userId must be set before insert; otherwise index 1 stays unbound and the NOT NULL
        // key column rejects the row.
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(2, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(3, queryTime);
        }
    }

    /**
     * Duplicate of the DatabaseStatement binding for the platform statement type; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupVo entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(2, deleteIds);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(3, queryTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row; with offset 3 the key comes
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupVo readEntity(Cursor cursor, int offset) {
        // Builds an empty GroupVo and lets the three-argument overload set every field.
        GroupVo entity = new GroupVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupVo entity, int offset) {
        // Each text column returns null when the cursor holds NULL, so absent values survive a
        // round trip as null.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleteIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GroupVo entity, long rowId) {
        // Returns the existing userId; the SQLite rowId is not the key for this table.
        return entity.getUserId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(GroupVo entity) {
        // Null input gives a null key rather than an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupVo entity) {
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
