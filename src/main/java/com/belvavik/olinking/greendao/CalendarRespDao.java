/*
 * Persists CalendarResp objects in CALENDAR_RESP, one row per date string, with that string as the
 * primary key and an int TYPE beside it. The AbstractDao base class calls bindValues when writing
 * and readKey or readEntity when reading. DATE_STRING is ordinal 0 and bind position 1; TYPE is
 * ordinal 1 and bind position 2. Because the date string is the key, a second plain insert for the
 * same date collides with the existing row.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.CalendarResp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALENDAR_RESP".
*/
public class CalendarRespDao extends AbstractDao<CalendarResp, String> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CALENDAR_RESP";

    /**
     * Properties of entity CalendarResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key flag is on DateString, so every key lookup, load or delete by key takes
         * the date string.
         */
        public final static Property DateString = new Property(0, String.class, "dateString", true, "DATE_STRING");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }


    public CalendarRespDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty unless ifNotExists is true, in which case re-creating an existing
        // table is accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_RESP\" (" + //
                "\"DATE_STRING\" TEXT PRIMARY KEY NOT NULL," + // 0: dateString
                "\"TYPE\" INTEGER NOT NULL);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarResp entity) {
        // Clearing first ensures a null date string is bound as NULL rather than as the last row's
        // value.
        stmt.clearBindings();

        String dateString = entity.getDateString();
        // A null date string leaves the key position unbound, and the NOT NULL primary key then
        // rejects the insert.
        if (dateString != null) {
            stmt.bindString(1, dateString);
        }
        // TYPE is a primitive int, so it is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarResp entity) {
        // Same positions as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(1, dateString);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the date string key from the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CalendarResp readEntity(Cursor cursor, int offset) {
        CalendarResp entity = new CalendarResp();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarResp entity, int offset) {
        entity.setDateString(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // TYPE is read without an isNull check because its column is NOT NULL; with offset 2 it
        // comes from column 3.
        entity.setType(cursor.getInt(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CalendarResp entity, long rowId) {
        // The key is the date string, so rowId is ignored.
        return entity.getDateString();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CalendarResp entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getDateString();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CalendarResp entity) {
        // True once the date string is any non-null value.
        return entity.getDateString() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats these entities as updateable.
        return true;
    }
    
}
