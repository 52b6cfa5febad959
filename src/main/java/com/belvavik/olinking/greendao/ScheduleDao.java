/*
 * Persists Schedule entities in the 24-column SCHEDULE table through greenDAO, keyed by the text
 * ID column. createTable and dropTable manage the schema. bindValues turns an entity into
 * parameters 1 to 24 for a write statement, and readEntity rebuilds one from 24 cursor columns
 * starting at offset. Text fields go to nullable TEXT columns and are bound only when non-null;
 * the int, long and boolean fields go to NOT NULL INTEGER columns and are bound on every call.
 * Properties ordinals 0 to 23, the createTable order, the bind indexes and the cursor offsets form
 * one column order that every method depends on.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.Schedule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE".
*/
public class ScheduleDao extends AbstractDao<Schedule, String> {

    /**
     * Name of the table, also written quoted into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SCHEDULE";

    /**
     * Properties of entity Schedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag is the primary key; it binds at parameter 1 and reads from
         * offset+0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FileKey = new Property(1, String.class, "fileKey", false, "FILE_KEY");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property WranType = new Property(3, int.class, "wranType", false, "WRAN_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * startTime and endTime are long values, kept whole in INTEGER columns through bindLong
         * and getLong.
         */
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property App = new Property(6, int.class, "app", false, "APP");
        public final static Property Email = new Property(7, int.class, "email", false, "EMAIL");
        public final static Property EndTime = new Property(8, long.class, "endTime", false, "END_TIME");
        public final static Property Importance = new Property(9, int.class, "importance", false, "IMPORTANCE");
        public final static Property RepeatType = new Property(10, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property Urgency = new Property(11, int.class, "urgency", false, "URGENCY");
        public final static Property Web = new Property(12, int.class, "web", false, "WEB");
        /**
         * creator is the only boolean among these properties; it is stored as 1 or 0.
         */
        public final static Property Creator = new Property(13, boolean.class, "creator", false, "CREATOR");
        public final static Property IsShow = new Property(14, int.class, "isShow", false, "IS_SHOW");
        public final static Property PureDateStr = new Property(15, String.class, "pureDateStr", false, "PURE_DATE_STR");
        public final static Property Sms = new Property(16, int.class, "sms", false, "SMS");
        public final static Property StartTimeString = new Property(17, String.class, "startTimeString", false, "START_TIME_STRING");
        public final static Property Theme = new Property(18, String.class, "theme", false, "THEME");
        public final static Property WholeDay = new Property(19, int.class, "wholeDay", false, "WHOLE_DAY");
        public final static Property CreateUser = new Property(20, String.class, "createUser", false, "CREATE_USER");
        public final static Property RepeatTimeStr = new Property(21, String.class, "repeatTimeStr", false, "REPEAT_TIME_STR");
        public final static Property WranTimeString = new Property(22, String.class, "wranTimeString", false, "WRAN_TIME_STRING");
        /**
         * Ordinal 23 is last, so one entity spans offset to offset+23 in a cursor row.
         */
        public final static Property CompanyId = new Property(23, String.class, "companyId", false, "COMPANY_ID");
    }


    /**
     * Both constructors hand the config, and in the second case the session, straight to
     * AbstractDao; this class adds no state of its own.
     */
    public ScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // createTable(db, true) runs CREATE TABLE IF NOT EXISTS "SCHEDULE" (...), which does
        // nothing when the table exists; with false, the statement fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and the primitive-backed columns are NOT NULL. The text columns accept NULL
        // because bindValues leaves their parameter unbound when the field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"FILE_KEY\" TEXT," + // 1: fileKey
                "\"ADDRESS\" TEXT," + // 2: address
                "\"WRAN_TYPE\" INTEGER NOT NULL," + // 3: wranType
                "\"CONTENT\" TEXT," + // 4: content
                "\"START_TIME\" INTEGER NOT NULL," + // 5: startTime
                "\"APP\" INTEGER NOT NULL," + // 6: app
                "\"EMAIL\" INTEGER NOT NULL," + // 7: email
                "\"END_TIME\" INTEGER NOT NULL," + // 8: endTime
                "\"IMPORTANCE\" INTEGER NOT NULL," + // 9: importance
                "\"REPEAT_TYPE\" INTEGER NOT NULL," + // 10: repeatType
                "\"URGENCY\" INTEGER NOT NULL," + // 11: urgency
                "\"WEB\" INTEGER NOT NULL," + // 12: web
                "\"CREATOR\" INTEGER NOT NULL," + // 13: creator
                "\"IS_SHOW\" INTEGER NOT NULL," + // 14: isShow
                "\"PURE_DATE_STR\" TEXT," + // 15: pureDateStr
                "\"SMS\" INTEGER NOT NULL," + // 16: sms
                "\"START_TIME_STRING\" TEXT," + // 17: startTimeString
                "\"THEME\" TEXT," + // 18: theme
                "\"WHOLE_DAY\" INTEGER NOT NULL," + // 19: wholeDay
                "\"CREATE_USER\" TEXT," + // 20: createUser
                "\"REPEAT_TIME_STR\" TEXT," + // 21: repeatTimeStr
                "\"WRAN_TIME_STRING\" TEXT," + // 22: wranTimeString
                "\"COMPANY_ID\" TEXT);"); // 23: companyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; dropping removes all stored
        // schedules.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Schedule entity) {
        // Clearing is required because the statement is reused. A null text field skips its bind,
        // and without the clear the slot would keep the previous schedule's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the primary key's NOT NULL constraint
            // rejects.
            stmt.bindString(1, id);
        }

        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(2, fileKey);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Int fields are widened to long for bindLong; wranType, at ordinal 3, goes to parameter
        // 4.
        stmt.bindLong(4, entity.getWranType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // Parameters 6 to 15 are all primitives, bound unconditionally in ordinal order from
        // startTime to isShow.
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getApp());
        stmt.bindLong(8, entity.getEmail());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getImportance());
        stmt.bindLong(11, entity.getRepeatType());
        stmt.bindLong(12, entity.getUrgency());
        stmt.bindLong(13, entity.getWeb());
        // creator is written as 1L or 0L and read back in readEntity with getShort != 0.
        stmt.bindLong(14, entity.getCreator() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsShow());

        String pureDateStr = entity.getPureDateStr();
        if (pureDateStr != null) {
            stmt.bindString(16, pureDateStr);
        }
        // sms sits between two text fields and is bound at parameter 17 without a null check,
        // being an int.
        stmt.bindLong(17, entity.getSms());

        String startTimeString = entity.getStartTimeString();
        if (startTimeString != null) {
            stmt.bindString(18, startTimeString);
        }

        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(19, theme);
        }
        // wholeDay, at ordinal 19, is bound at parameter 20 on every call.
        stmt.bindLong(20, entity.getWholeDay());

        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(21, createUser);
        }

        String repeatTimeStr = entity.getRepeatTimeStr();
        if (repeatTimeStr != null) {
            stmt.bindString(22, repeatTimeStr);
        }

        String wranTimeString = entity.getWranTimeString();
        if (wranTimeString != null) {
            stmt.bindString(23, wranTimeString);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            // companyId, at ordinal 23, fills the last parameter, 24.
            stmt.bindString(24, companyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Schedule entity) {
        // Same parameter layout as the DatabaseStatement overload, for a raw android statement;
        // the two bodies must be kept identical when columns change.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(2, fileKey);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getWranType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getApp());
        stmt.bindLong(8, entity.getEmail());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getImportance());
        stmt.bindLong(11, entity.getRepeatType());
        stmt.bindLong(12, entity.getUrgency());
        stmt.bindLong(13, entity.getWeb());
        stmt.bindLong(14, entity.getCreator() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsShow());

        String pureDateStr = entity.getPureDateStr();
        if (pureDateStr != null) {
            stmt.bindString(16, pureDateStr);
        }
        stmt.bindLong(17, entity.getSms());

        String startTimeString = entity.getStartTimeString();
        if (startTimeString != null) {
            stmt.bindString(18, startTimeString);
        }

        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(19, theme);
        }
        stmt.bindLong(20, entity.getWholeDay());

        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(21, createUser);
        }

        String repeatTimeStr = entity.getRepeatTimeStr();
        if (repeatTimeStr != null) {
            stmt.bindString(22, repeatTimeStr);
        }

        String wranTimeString = entity.getWranTimeString();
        if (wranTimeString != null) {
            stmt.bindString(23, wranTimeString);
        }

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(24, companyId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the ID column at offset, so the key is known without building a Schedule.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Schedule readEntity(Cursor cursor, int offset) {
        // Creates an empty Schedule and fills it through the three-argument overload, where the
        // column mapping lives.
        Schedule entity = new Schedule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Schedule entity, int offset) {
        // Each field reads cursor column offset plus its ordinal; with offset 0, id is column 0,
        // isShow is column 14 and companyId is column 23. Text columns go through isNull and give
        // null, while primitive columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWranType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Times are read with getLong, matching bindLong on the write side.
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setApp(cursor.getInt(offset + 6));
        entity.setEmail(cursor.getInt(offset + 7));
        entity.setEndTime(cursor.getLong(offset + 8));
        entity.setImportance(cursor.getInt(offset + 9));
        entity.setRepeatType(cursor.getInt(offset + 10));
        entity.setUrgency(cursor.getInt(offset + 11));
        entity.setWeb(cursor.getInt(offset + 12));
        // Any nonzero stored value becomes true, so the 1 written by bindValues reads back as
        // true.
        entity.setCreator(cursor.getShort(offset + 13) != 0);
        entity.setIsShow(cursor.getInt(offset + 14));
        entity.setPureDateStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSms(cursor.getInt(offset + 16));
        entity.setStartTimeString(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTheme(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWholeDay(cursor.getInt(offset + 19));
        entity.setCreateUser(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRepeatTimeStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWranTimeString(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCompanyId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Schedule entity, long rowId) {
        // The key is the text id already on the entity, so the SQLite rowId from the insert is not
        // used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Schedule entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Schedule entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
