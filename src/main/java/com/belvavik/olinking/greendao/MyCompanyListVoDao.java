/*
 * Maps MyCompanyListVo objects to the three-column MY_COMPANY_LIST_VO SQLite table through
 * greenDAO's AbstractDao, keyed by a string id. All three fields are Strings stored as TEXT, and
 * only ID is NOT NULL. createTable and dropTable manage the schema. The bindValues overloads write
 * rows, and readKey and readEntity rebuild objects from cursors. Each column keeps the same
 * position in Properties, the CREATE TABLE text and the cursor offsets, with bind indices one
 * higher.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.MyCompanyListVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_COMPANY_LIST_VO".
*/
public class MyCompanyListVoDao extends AbstractDao<MyCompanyListVo, String> {

    public static final String TABLENAME = "MY_COMPANY_LIST_VO";

    /**
     * Properties of entity MyCompanyListVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks ID as the primary key. deleteIds and queryTime follow
         * at ordinals 1 and 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DeleteIds = new Property(1, String.class, "deleteIds", false, "DELETE_IDS");
        public final static Property QueryTime = new Property(2, String.class, "queryTime", false, "QUERY_TIME");
    }


    public MyCompanyListVoDao(DaoConfig config) {
        super(config);
    }
    
    public MyCompanyListVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table a second time does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_COMPANY_LIST_VO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"DELETE_IDS\" TEXT," + // 1: deleteIds
                "\"QUERY_TIME\" TEXT);"); // 2: queryTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_COMPANY_LIST_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCompanyListVo entity) {
        // Reused statements keep old bindings. Clearing them makes any null field below bind as
        // SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound and becomes NULL in the NOT NULL primary key, so the write
            // fails.
            stmt.bindString(1, id);
        }

        String deleteIds = entity.getDeleteIds();
        if (deleteIds != null) {
            stmt.bindString(2, deleteIds);
        }

        // queryTime is stored as plain TEXT, so any ordering or comparison on it is by string
        // value.
        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(3, queryTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCompanyListVo entity) {
        // This overload targets Android's SQLiteStatement directly. It must keep the same indices
        // and null checks as the DatabaseStatement version.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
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
        // Only the key column is read, giving null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCompanyListVo readEntity(Cursor cursor, int offset) {
        MyCompanyListVo entity = new MyCompanyListVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyCompanyListVo entity, int offset) {
        // offset is where this entity's columns start. With offset 1, id comes from column 1,
        // deleteIds from 2 and queryTime from 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleteIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MyCompanyListVo entity, long rowId) {
        // The id the caller set is the key, so the rowId SQLite returns is unused.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(MyCompanyListVo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCompanyListVo entity) {
        // This has no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
