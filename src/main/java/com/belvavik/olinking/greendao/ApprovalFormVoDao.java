/*
 * Maps ApprovalFormVo objects to rows of the APPROVAL_FORM_VO SQLite table through greenDAO's
 * AbstractDao, keyed by the string id. The base class drives the work: when writing, it calls one
 * of the two bindValues overloads to fill a prepared statement, and when reading, it calls readKey
 * and readEntity with a cursor offset. Properties, createTable, both bindValues methods and
 * readEntity all share one column order. A column that is added or moved must therefore change in
 * all of them together. createTable must have run before any read or write touches the table.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.ApprovalFormVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APPROVAL_FORM_VO".
*/
public class ApprovalFormVoDao extends AbstractDao<ApprovalFormVo, String> {

    /**
     * Table name shared with the SQL built in createTable and dropTable; the two must stay in
     * step.
     */
    public static final String TABLENAME = "APPROVAL_FORM_VO";

    /**
     * Properties of entity ApprovalFormVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It equals the offset readEntity adds
         * to the cursor position and is one less than the bind position, so Id is column 0 and
         * bind 1. The boolean marks Id as the only primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CompanyId = new Property(1, String.class, "companyId", false, "COMPANY_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * Primitive int fields map to INTEGER NOT NULL columns, so TYPE, UNREAD_COUNT, TOTAL,
         * CUNRRENT_PAGE and MY_CCUNREAD_COUNT never hold NULL, while every String column may.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property QueryTime = new Property(4, String.class, "queryTime", false, "QUERY_TIME");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property DeleteIds = new Property(6, String.class, "deleteIds", false, "DELETE_IDS");
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
        public final static Property CunrrentPage = new Property(8, int.class, "cunrrentPage", false, "CUNRRENT_PAGE");
        public final static Property MyCCUnreadCount = new Property(9, int.class, "myCCUnreadCount", false, "MY_CCUNREAD_COUNT");
    }


    /**
     * Builds the DAO from config alone, with no DaoSession handed to the base class.
     */
    public ApprovalFormVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public ApprovalFormVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix lets a call on an existing table succeed; with false a
        // second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPROVAL_FORM_VO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"COMPANY_ID\" TEXT," + // 1: companyId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"QUERY_TIME\" TEXT," + // 4: queryTime
                "\"UNREAD_COUNT\" INTEGER NOT NULL," + // 5: unreadCount
                "\"DELETE_IDS\" TEXT," + // 6: deleteIds
                "\"TOTAL\" INTEGER NOT NULL," + // 7: total
                "\"CUNRRENT_PAGE\" INTEGER NOT NULL," + // 8: cunrrentPage
                "\"MY_CCUNREAD_COUNT\" INTEGER NOT NULL);"); // 9: myCCUnreadCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists likewise decides whether dropping a missing table is accepted or raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPROVAL_FORM_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApprovalFormVo entity) {
        // Statements are reused between rows. Clearing first makes any position skipped below for
        // a null String bind as NULL, rather than keeping the previous row's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves position 1 unbound, and the NOT NULL primary key then rejects the
        // insert, so callers must set the id first.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Primitive values need no null check and are widened to long for bindLong; position 4
        // matches Type's ordinal 3.
        stmt.bindLong(4, entity.getType());

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(5, queryTime);
        }
        stmt.bindLong(6, entity.getUnreadCount());

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(7, deleteIds);
        }
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCunrrentPage());
        stmt.bindLong(10, entity.getMyCCUnreadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApprovalFormVo entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both must use identical positions.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getType());

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(5, queryTime);
        }
        stmt.bindLong(6, entity.getUnreadCount());

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(7, deleteIds);
        }
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCunrrentPage());
        stmt.bindLong(10, entity.getMyCCUnreadCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. A cursor whose entity columns start
        // at offset 5 yields its key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ApprovalFormVo readEntity(Cursor cursor, int offset) {
        ApprovalFormVo entity = new ApprovalFormVo();
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ApprovalFormVo entity, int offset) {
        // Each field reads from offset plus its ordinal: with offset 0, TOTAL comes from column 7
        // and CUNRRENT_PAGE from column 8. String columns go through isNull so a NULL stays null;
        // the int columns are NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setQueryTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setDeleteIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
        entity.setCunrrentPage(cursor.getInt(offset + 8));
        entity.setMyCCUnreadCount(cursor.getInt(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ApprovalFormVo entity, long rowId) {
        // The key is a caller-set String, not the SQLite row id, so rowId is ignored and the
        // existing id is returned unchanged.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ApprovalFormVo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ApprovalFormVo entity) {
        // True once the id holds any non-null value.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats every ApprovalFormVo as updateable.
        return true;
    }
    
}
