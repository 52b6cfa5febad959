/*
 * Maps CalendarSyncBean objects to CALENDAR_SYNC_BEAN, keyed by a string ID, with a long SYSTEM_ID
 * and a nullable DATE text column. greenDAO's AbstractDao calls the bindValues overloads to write
 * a row and readKey or readEntity to read one back. Properties, createTable, both bindValues
 * methods and readEntity share one order: ID at 0, SYSTEM_ID at 1, DATE at 2. Bind positions are
 * always one higher than these ordinals.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.vo.CalendarSyncBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALENDAR_SYNC_BEAN".
*/
public class CalendarSyncBeanDao extends AbstractDao<CalendarSyncBean, String> {

    /**
     * Must match the table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CALENDAR_SYNC_BEAN";

    /**
     * Properties of entity CalendarSyncBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * SystemId is a primitive long, bound with bindLong and read with getLong, so its full
         * 64-bit value survives without narrowing.
         */
        public final static Property SystemId = new Property(1, long.class, "systemId", false, "SYSTEM_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
    }


    public CalendarSyncBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarSyncBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when requested, so repeated creation succeeds only in that mode.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_SYNC_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"SYSTEM_ID\" INTEGER NOT NULL," + // 1: systemId
                "\"DATE\" TEXT);"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_SYNC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarSyncBean entity) {
        // Clearing first makes a null date bind as NULL at position 3, instead of the previous
        // row's date.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id stays unbound, and the NOT NULL primary key then rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Always bound, since a primitive cannot be null and the column is NOT NULL.
        stmt.bindLong(2, entity.getSystemId());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarSyncBean entity) {
        // Same binding for a raw Android SQLiteStatement; the positions must stay identical to the
        // other overload.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSystemId());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CalendarSyncBean readEntity(Cursor cursor, int offset) {
        CalendarSyncBean entity = new CalendarSyncBean();
        // Delegates to the three-argument overload so the column mapping exists once.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarSyncBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Read directly with getLong because SYSTEM_ID is NOT NULL; with offset 4 it comes from
        // column 5 and DATE from column 6.
        entity.setSystemId(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CalendarSyncBean entity, long rowId) {
        // The key is a caller-set String, so the SQLite rowId is ignored.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CalendarSyncBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CalendarSyncBean entity) {
        // True once the id is any non-null value.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats these entities as updateable.
        return true;
    }
    
}
