/*
 * Persists SimpleSchedule objects in the SIMPLE_SCHEDULE SQLite table through the greenDAO
 * AbstractDao base class. The base class calls bindValues to write an entity, readEntity to
 * rebuild one from a cursor row, and the key methods to track its identity. The key here is the
 * autoincrement _id column held in rowId, placed last at ordinal 17. SQLite assigns it on insert,
 * and updateKeyAfterInsert copies it back into the entity. The Properties ordinals, the
 * createTable column order and the indexes in bindValues and readEntity must stay in step: ordinal
 * n is cursor column offset + n and statement parameter n + 1.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.SimpleSchedule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_SCHEDULE".
*/
public class SimpleScheduleDao extends AbstractDao<SimpleSchedule, Long> {

    public static final String TABLENAME = "SIMPLE_SCHEDULE";

    /**
     * Properties of entity SimpleSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uniqueId is an ordinary nullable column here, not the primary key. Only RowId below
         * carries the true primary-key flag.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property RepeatType = new Property(1, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property MonthDay = new Property(5, String.class, "monthDay", false, "MONTH_DAY");
        public final static Property WeekDay = new Property(6, String.class, "weekDay", false, "WEEK_DAY");
        public final static Property Theme = new Property(7, String.class, "theme", false, "THEME");
        public final static Property WholeDay = new Property(8, int.class, "wholeDay", false, "WHOLE_DAY");
        public final static Property MonthDayStr = new Property(9, String.class, "monthDayStr", false, "MONTH_DAY_STR");
        public final static Property YearDay = new Property(10, String.class, "yearDay", false, "YEAR_DAY");
        public final static Property CompanyId = new Property(11, String.class, "companyId", false, "COMPANY_ID");
        public final static Property EmpId = new Property(12, String.class, "empId", false, "EMP_ID");
        public final static Property Importance = new Property(13, int.class, "importance", false, "IMPORTANCE");
        public final static Property IsShow = new Property(14, int.class, "isShow", false, "IS_SHOW");
        public final static Property Urgency = new Property(15, int.class, "urgency", false, "URGENCY");
        /**
         * join is a boolean in Java but is stored in an INTEGER column as 1 or 0; see bindValues
         * and readEntity.
         */
        public final static Property Join = new Property(16, boolean.class, "join", false, "JOIN");
        /**
         * The primary key sits at ordinal 17, the last column, so every key lookup reads index
         * offset + 17 rather than the first column.
         */
        public final static Property RowId = new Property(17, Long.class, "rowId", true, "_id");
    }


    public SimpleScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call does nothing when the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int and boolean fields get NOT NULL columns because they are always bound, while
        // String fields may be NULL. AUTOINCREMENT on _id makes SQLite hand out ids that are not
        // reused after a row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_SCHEDULE\" (" + //
                "\"UNIQUE_ID\" TEXT," + // 0: uniqueId
                "\"REPEAT_TYPE\" INTEGER NOT NULL," + // 1: repeatType
                "\"START_TIME\" TEXT," + // 2: startTime
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"ID\" TEXT," + // 4: id
                "\"MONTH_DAY\" TEXT," + // 5: monthDay
                "\"WEEK_DAY\" TEXT," + // 6: weekDay
                "\"THEME\" TEXT," + // 7: theme
                "\"WHOLE_DAY\" INTEGER NOT NULL," + // 8: wholeDay
                "\"MONTH_DAY_STR\" TEXT," + // 9: monthDayStr
                "\"YEAR_DAY\" TEXT," + // 10: yearDay
                "\"COMPANY_ID\" TEXT," + // 11: companyId
                "\"EMP_ID\" TEXT," + // 12: empId
                "\"IMPORTANCE\" INTEGER NOT NULL," + // 13: importance
                "\"IS_SHOW\" INTEGER NOT NULL," + // 14: isShow
                "\"URGENCY\" INTEGER NOT NULL," + // 15: urgency
                "\"JOIN\" INTEGER NOT NULL," + // 16: join
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 17: rowId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleSchedule entity) {
        // If this statement was bound before, clearing it keeps a null String field from
        // inheriting an earlier value. Nulls are written only by leaving their parameter unbound.
        stmt.clearBindings();

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
        // Primitive int fields are bound unconditionally because they cannot be null. repeatType,
        // at ordinal 1, goes to parameter 2.
        stmt.bindLong(2, entity.getRepeatType());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }

        String monthDay = entity.getMonthDay();
        if (monthDay != null) {
            stmt.bindString(6, monthDay);
        }

        String weekDay = entity.getWeekDay();
        if (weekDay != null) {
            stmt.bindString(7, weekDay);
        }

        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(8, theme);
        }
        // wholeDay, at ordinal 8, is bound at parameter 9 whatever its value, which fills its NOT
        // NULL column.
        stmt.bindLong(9, entity.getWholeDay());

        String monthDayStr = entity.getMonthDayStr();
        if (monthDayStr != null) {
            stmt.bindString(10, monthDayStr);
        }

        String yearDay = entity.getYearDay();
        if (yearDay != null) {
            stmt.bindString(11, yearDay);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(13, empId);
        }
        stmt.bindLong(14, entity.getImportance());
        stmt.bindLong(15, entity.getIsShow());
        stmt.bindLong(16, entity.getUrgency());
        // The boolean becomes 1L for true and 0L for false, which readEntity turns back into a
        // boolean with a nonzero test.
        stmt.bindLong(17, entity.isJoin() ? 1L : 0L);

        // A null rowId leaves parameter 18 unbound, so on insert SQLite sees NULL for _id and
        // assigns the next id. A rowId that is set is written as given.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(18, rowId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleSchedule entity) {
        // Mirror of the DatabaseStatement overload for a platform SQLiteStatement. Any change to
        // parameter numbers has to be made in both.
        stmt.clearBindings();

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
        stmt.bindLong(2, entity.getRepeatType());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }

        String monthDay = entity.getMonthDay();
        if (monthDay != null) {
            stmt.bindString(6, monthDay);
        }

        String weekDay = entity.getWeekDay();
        if (weekDay != null) {
            stmt.bindString(7, weekDay);
        }

        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(8, theme);
        }
        stmt.bindLong(9, entity.getWholeDay());

        String monthDayStr = entity.getMonthDayStr();
        if (monthDayStr != null) {
            stmt.bindString(10, monthDayStr);
        }

        String yearDay = entity.getYearDay();
        if (yearDay != null) {
            stmt.bindString(11, yearDay);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(12, companyId);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(13, empId);
        }
        stmt.bindLong(14, entity.getImportance());
        stmt.bindLong(15, entity.getIsShow());
        stmt.bindLong(16, entity.getUrgency());
        stmt.bindLong(17, entity.isJoin() ? 1L : 0L);

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(18, rowId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the last of the 18 columns: with offset 0 it is column 17, and with
        // offset 3 in a joined row it is column 20. A NULL there yields a null key.
        return cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17);
    }    

    /** @inheritdoc */
    @Override
    public SimpleSchedule readEntity(Cursor cursor, int offset) {
        // A fresh entity is created and filled by the three-argument readEntity, so both read
        // paths share one column mapping.
        SimpleSchedule entity = new SimpleSchedule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimpleSchedule entity, int offset) {
        // Nullable String columns go through isNull so that SQL NULL becomes a Java null. The int
        // columns are read directly because their columns are NOT NULL.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRepeatType(cursor.getInt(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMonthDay(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeekDay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTheme(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWholeDay(cursor.getInt(offset + 8));
        entity.setMonthDayStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYearDay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompanyId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmpId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImportance(cursor.getInt(offset + 13));
        entity.setIsShow(cursor.getInt(offset + 14));
        entity.setUrgency(cursor.getInt(offset + 15));
        // Any nonzero stored value reads back as true: 1 gives true and 0 gives false.
        entity.setJoin(cursor.getShort(offset + 16) != 0);
        entity.setRowId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SimpleSchedule entity, long rowId) {
        // The row id SQLite assigned on insert is written into the entity and also returned as its
        // key. For example, if SQLite assigns 42, rowId becomes 42 and hasKey then returns true.
        entity.setRowId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SimpleSchedule entity) {
        if(entity != null) {
            // A null entity gives a null key. Otherwise the result is whatever rowId holds, which
            // stays null until an insert fills it or the caller sets it.
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleSchedule entity) {
        // False for a schedule that has neither been inserted nor given a rowId, which is how an
        // unsaved entity is told apart from a stored one.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks SimpleSchedule entities as updatable, so the base class's update operations accept
        // them by rowId.
        return true;
    }
    
}
