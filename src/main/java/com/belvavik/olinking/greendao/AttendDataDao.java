/*
 * Stores AttendData objects as rows of ATTEND_DATA, a two-column table with a string primary key
 * ID and a nullable DATA text column. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, and calls readKey or readEntity to rebuild objects from a cursor. All of
 * these share one column order: ID at ordinal 0 and bind position 1, DATA at ordinal 1 and bind
 * position 2.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.attendance.AttendData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ATTEND_DATA".
*/
public class AttendDataDao extends AbstractDao<AttendData, String> {

    /**
     * Must match the table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ATTEND_DATA";

    /**
     * Properties of entity AttendData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset used in readEntity and, plus one, the bind position
         * in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }


    public AttendDataDao(DaoConfig config) {
        super(config);
    }
    
    public AttendDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so a plain second call fails on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTEND_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"DATA\" TEXT);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTEND_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendData entity) {
        // Clearing first leaves DATA as NULL when getData returns null, instead of reusing the
        // text bound for the previous row.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id stays unbound, and the NOT NULL primary key then rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendData entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, with the same
        // positions.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendData readEntity(Cursor cursor, int offset) {
        AttendData entity = new AttendData();
        // Delegates to the three-argument overload so the mapping is written once.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendData entity, int offset) {
        // With offset 3, the id is read from column 3 and data from column 4. A NULL in either
        // comes back as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AttendData entity, long rowId) {
        // ID is a caller-set string, so the SQLite row id passed in is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(AttendData entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AttendData entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats AttendData entities as updateable.
        return true;
    }
    
}
