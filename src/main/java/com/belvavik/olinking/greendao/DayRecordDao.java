/*
 * Maps DayRecord objects to rows of the DAY_RECORD table and back: one text key, two optional text
 * columns and twelve required integer month columns. DaoMaster's schema methods call createTable
 * and dropTable. The bindValues overloads copy an entity into an insert or update statement, and
 * the readEntity overloads copy a cursor row into a new or existing entity. All of these rely on
 * one column order, fixed by the Properties ordinals: ordinal n is cursor column offset + n and
 * statement parameter n + 1. Changing a field means changing the table SQL, both bindValues
 * bodies, both readEntity bodies and Properties together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.DayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_RECORD".
*/
public class DayRecordDao extends AbstractDao<DayRecord, String> {

    /**
     * Table name used in the SQL below and read from the DAO class when DaoMaster registers it.
     */
    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Key is the primary key, and it is a String, so keys come from the entity rather than
         * being assigned by SQLite on insert.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "TARGET_ID");
        public final static Property Yyyy = new Property(2, String.class, "yyyy", false, "YYYY");
        /**
         * The month properties use int.class, matching the INTEGER NOT NULL columns, so an entity
         * can never carry null for them.
         */
        public final static Property January = new Property(3, int.class, "january", false, "JANUARY");
        public final static Property February = new Property(4, int.class, "february", false, "FEBRUARY");
        public final static Property March = new Property(5, int.class, "march", false, "MARCH");
        public final static Property April = new Property(6, int.class, "april", false, "APRIL");
        public final static Property May = new Property(7, int.class, "may", false, "MAY");
        public final static Property June = new Property(8, int.class, "june", false, "JUNE");
        public final static Property July = new Property(9, int.class, "july", false, "JULY");
        public final static Property August = new Property(10, int.class, "august", false, "AUGUST");
        public final static Property September = new Property(11, int.class, "september", false, "SEPTEMBER");
        public final static Property October = new Property(12, int.class, "october", false, "OCTOBER");
        public final static Property November = new Property(13, int.class, "november", false, "NOVEMBER");
        public final static Property December = new Property(14, int.class, "december", false, "DECEMBER");
    }


    public DayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing DAY_RECORD table is kept as it is, even if its
        // columns differ from the ones below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_RECORD\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"TARGET_ID\" TEXT," + // 1: targetId
                "\"YYYY\" TEXT," + // 2: yyyy
                "\"JANUARY\" INTEGER NOT NULL ," + // 3: january
                "\"FEBRUARY\" INTEGER NOT NULL ," + // 4: february
                "\"MARCH\" INTEGER NOT NULL ," + // 5: march
                "\"APRIL\" INTEGER NOT NULL ," + // 6: april
                "\"MAY\" INTEGER NOT NULL ," + // 7: may
                "\"JUNE\" INTEGER NOT NULL ," + // 8: june
                "\"JULY\" INTEGER NOT NULL ," + // 9: july
                "\"AUGUST\" INTEGER NOT NULL ," + // 10: august
                "\"SEPTEMBER\" INTEGER NOT NULL ," + // 11: september
                "\"OCTOBER\" INTEGER NOT NULL ," + // 12: october
                "\"NOVEMBER\" INTEGER NOT NULL ," + // 13: november
                "\"DECEMBER\" INTEGER NOT NULL );"); // 14: december
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes every stored day record along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL. A statement is reused across entities,
     * so without this step a null targetId would keep the previous entity's value. A null key
     * leaves parameter 1 NULL, which the NOT NULL primary key rejects.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
 
        String yyyy = entity.getYyyy();
        if (yyyy != null) {
            stmt.bindString(3, yyyy);
        }
        // Parameters are 1-based, so January, ordinal 3, binds at 4, and December, ordinal 14,
        // binds at 15. The int getters widen to long for bindLong.
        stmt.bindLong(4, entity.getJanuary());
        stmt.bindLong(5, entity.getFebruary());
        stmt.bindLong(6, entity.getMarch());
        stmt.bindLong(7, entity.getApril());
        stmt.bindLong(8, entity.getMay());
        stmt.bindLong(9, entity.getJune());
        stmt.bindLong(10, entity.getJuly());
        stmt.bindLong(11, entity.getAugust());
        stmt.bindLong(12, entity.getSeptember());
        stmt.bindLong(13, entity.getOctober());
        stmt.bindLong(14, entity.getNovember());
        stmt.bindLong(15, entity.getDecember());
    }

    /**
     * Binds exactly like the overload above, but for a raw Android SQLiteStatement. The two bodies
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
 
        String yyyy = entity.getYyyy();
        if (yyyy != null) {
            stmt.bindString(3, yyyy);
        }
        stmt.bindLong(4, entity.getJanuary());
        stmt.bindLong(5, entity.getFebruary());
        stmt.bindLong(6, entity.getMarch());
        stmt.bindLong(7, entity.getApril());
        stmt.bindLong(8, entity.getMay());
        stmt.bindLong(9, entity.getJune());
        stmt.bindLong(10, entity.getJuly());
        stmt.bindLong(11, entity.getAugust());
        stmt.bindLong(12, entity.getSeptember());
        stmt.bindLong(13, entity.getOctober());
        stmt.bindLong(14, entity.getNovember());
        stmt.bindLong(15, entity.getDecember());
    }

    /**
     * The key is column offset + 0, since Key has ordinal 0. A NULL there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and it is nonzero when a query
        // places other columns first. With offset 5, January is read from column 8. The argument
        // order must match DayRecord's constructor parameters.
        DayRecord entity = new DayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // targetId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yyyy
            cursor.getInt(offset + 3), // january
            cursor.getInt(offset + 4), // february
            cursor.getInt(offset + 5), // march
            cursor.getInt(offset + 6), // april
            cursor.getInt(offset + 7), // may
            cursor.getInt(offset + 8), // june
            cursor.getInt(offset + 9), // july
            cursor.getInt(offset + 10), // august
            cursor.getInt(offset + 11), // september
            cursor.getInt(offset + 12), // october
            cursor.getInt(offset + 13), // november
            cursor.getInt(offset + 14) // december
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor path above, so a refreshed entity matches a newly read one.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYyyy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJanuary(cursor.getInt(offset + 3));
        entity.setFebruary(cursor.getInt(offset + 4));
        entity.setMarch(cursor.getInt(offset + 5));
        entity.setApril(cursor.getInt(offset + 6));
        entity.setMay(cursor.getInt(offset + 7));
        entity.setJune(cursor.getInt(offset + 8));
        entity.setJuly(cursor.getInt(offset + 9));
        entity.setAugust(cursor.getInt(offset + 10));
        entity.setSeptember(cursor.getInt(offset + 11));
        entity.setOctober(cursor.getInt(offset + 12));
        entity.setNovember(cursor.getInt(offset + 13));
        entity.setDecember(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DayRecord entity, long rowId) {
        // The key is the entity's own string, so the SQLite rowId from the insert is ignored and
        // the key stays unchanged.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DayRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        // Unlike getKey, this dereferences entity directly, so it requires a non-null argument.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
