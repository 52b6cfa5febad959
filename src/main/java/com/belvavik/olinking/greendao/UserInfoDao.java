/*
 * Persists UserInfo objects in the USER_INFO table through greenDAO's AbstractDao, keyed by the
 * text USER_ID column. Of its nineteen columns, eleven int fields (ALERT_ATTENDANCE_MESSAGE
 * through WIFI_ONLY, plus SEX) are INTEGER NOT NULL and are written and read with no null check;
 * the eight text columns may hold NULL. bindValues writes indices 1 to 19 and readEntity reads
 * offset to offset + 18, both in createTable's column order. A column inserted in the middle
 * therefore shifts every later index in all three places and in the Properties ordinals.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, the only property here flagged true.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Wx = new Property(2, String.class, "wx", false, "WX");
        /**
         * First of ten consecutive int properties, ordinals 3 to 12, each stored as INTEGER NOT
         * NULL.
         */
        public final static Property AlertAttendanceMessage = new Property(3, int.class, "alertAttendanceMessage", false, "ALERT_ATTENDANCE_MESSAGE");
        public final static Property AlertMessage = new Property(4, int.class, "alertMessage", false, "ALERT_MESSAGE");
        public final static Property AlertNewsMessage = new Property(5, int.class, "alertNewsMessage", false, "ALERT_NEWS_MESSAGE");
        public final static Property AutoDown = new Property(6, int.class, "autoDown", false, "AUTO_DOWN");
        public final static Property CalendarSync = new Property(7, int.class, "calendarSync", false, "CALENDAR_SYNC");
        public final static Property Landscapse = new Property(8, int.class, "landscapse", false, "LANDSCAPSE");
        public final static Property Sound = new Property(9, int.class, "sound", false, "SOUND");
        public final static Property UsePhoneCall = new Property(10, int.class, "usePhoneCall", false, "USE_PHONE_CALL");
        public final static Property Vibration = new Property(11, int.class, "vibration", false, "VIBRATION");
        public final static Property WifiOnly = new Property(12, int.class, "wifiOnly", false, "WIFI_ONLY");
        public final static Property RealName = new Property(13, String.class, "realName", false, "REAL_NAME");
        /**
         * QUERY_TIME is kept as text; this class does not parse or compare it.
         */
        public final static Property QueryTime = new Property(14, String.class, "queryTime", false, "QUERY_TIME");
        /**
         * SEX is an int between two text properties, so its ordinal 15 maps to bind index 16 and
         * cursor offset + 15.
         */
        public final static Property Sex = new Property(15, int.class, "sex", false, "SEX");
        /**
         * Account and PhoneNumber follow SEX as nullable text at ordinals 16 and 17.
         */
        public final static Property Account = new Property(16, String.class, "account", false, "ACCOUNT");
        public final static Property PhoneNumber = new Property(17, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Email = new Property(18, String.class, "email", false, "EMAIL");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when USER_INFO already exists makes the CREATE
        // TABLE statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: userId
                "\"ICON\" TEXT," + // 1: icon
                "\"WX\" TEXT," + // 2: wx
                "\"ALERT_ATTENDANCE_MESSAGE\" INTEGER NOT NULL," + // 3: alertAttendanceMessage
                "\"ALERT_MESSAGE\" INTEGER NOT NULL," + // 4: alertMessage
                "\"ALERT_NEWS_MESSAGE\" INTEGER NOT NULL," + // 5: alertNewsMessage
                "\"AUTO_DOWN\" INTEGER NOT NULL," + // 6: autoDown
                "\"CALENDAR_SYNC\" INTEGER NOT NULL," + // 7: calendarSync
                "\"LANDSCAPSE\" INTEGER NOT NULL," + // 8: landscapse
                "\"SOUND\" INTEGER NOT NULL," + // 9: sound
                "\"USE_PHONE_CALL\" INTEGER NOT NULL," + // 10: usePhoneCall
                "\"VIBRATION\" INTEGER NOT NULL," + // 11: vibration
                "\"WIFI_ONLY\" INTEGER NOT NULL," + // 12: wifiOnly
                "\"REAL_NAME\" TEXT," + // 13: realName
                "\"QUERY_TIME\" TEXT," + // 14: queryTime
                "\"SEX\" INTEGER NOT NULL," + // 15: sex
                "\"ACCOUNT\" TEXT," + // 16: account
                "\"PHONE_NUMBER\" TEXT," + // 17: phoneNumber
                "\"EMAIL\" TEXT);"); // 18: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Drops values from any entity bound before; without this, a null realName would leave the
        // previous entity's REAL_NAME in parameter 14.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(3, wx);
        }
        // Parameters 4 to 13 take the ten int fields in column order; for example, an alertMessage
        // of 1 is bound as 1 at index 5.
        stmt.bindLong(4, entity.getAlertAttendanceMessage());
        stmt.bindLong(5, entity.getAlertMessage());
        stmt.bindLong(6, entity.getAlertNewsMessage());
        stmt.bindLong(7, entity.getAutoDown());
        stmt.bindLong(8, entity.getCalendarSync());
        stmt.bindLong(9, entity.getLandscapse());
        stmt.bindLong(10, entity.getSound());
        stmt.bindLong(11, entity.getUsePhoneCall());
        stmt.bindLong(12, entity.getVibration());
        stmt.bindLong(13, entity.getWifiOnly());

        // Text resumes at ordinal 13, bind index 14; a null realName is skipped and written as
        // NULL.
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(14, realName);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(15, queryTime);
        }
        // Bound with no null check; SEX is declared NOT NULL.
        stmt.bindLong(16, entity.getSex());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(17, account);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(18, phoneNumber);
        }

        String email = entity.getEmail();
        if (email != null) {
            // Email is the last column, ordinal 18, so 19 is the highest index bound.
            stmt.bindString(19, email);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; edits to
        // one belong in both.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(3, wx);
        }
        // The int block, indices 4 to 13, must keep the same order as in the other overload.
        stmt.bindLong(4, entity.getAlertAttendanceMessage());
        stmt.bindLong(5, entity.getAlertMessage());
        stmt.bindLong(6, entity.getAlertNewsMessage());
        stmt.bindLong(7, entity.getAutoDown());
        stmt.bindLong(8, entity.getCalendarSync());
        stmt.bindLong(9, entity.getLandscapse());
        stmt.bindLong(10, entity.getSound());
        stmt.bindLong(11, entity.getUsePhoneCall());
        stmt.bindLong(12, entity.getVibration());
        stmt.bindLong(13, entity.getWifiOnly());

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(14, realName);
        }

        String queryTime = entity.getQueryTime();
        if (queryTime != null) {
            stmt.bindString(15, queryTime);
        }
        stmt.bindLong(16, entity.getSex());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(17, account);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(18, phoneNumber);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(19, email);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the column at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        // Delegates to the filling overload so the column mapping for reads exists in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Reads relative to offset so the columns can start anywhere in the cursor; with offset 2,
        // USER_ID is column 2 and EMAIL is column 20.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWx(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The int fields use getInt with no null test, relying on the NOT NULL columns.
        entity.setAlertAttendanceMessage(cursor.getInt(offset + 3));
        entity.setAlertMessage(cursor.getInt(offset + 4));
        entity.setAlertNewsMessage(cursor.getInt(offset + 5));
        entity.setAutoDown(cursor.getInt(offset + 6));
        entity.setCalendarSync(cursor.getInt(offset + 7));
        entity.setLandscapse(cursor.getInt(offset + 8));
        entity.setSound(cursor.getInt(offset + 9));
        entity.setUsePhoneCall(cursor.getInt(offset + 10));
        entity.setVibration(cursor.getInt(offset + 11));
        entity.setWifiOnly(cursor.getInt(offset + 12));
        entity.setRealName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQueryTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // SEX is read from offset + 15, between queryTime at + 14 and account at + 16.
        entity.setSex(cursor.getInt(offset + 15));
        entity.setAccount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhoneNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Email at offset + 18 is the last column this entity takes from the cursor, so it
        // consumes nineteen columns in all.
        entity.setEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Returns the USER_ID the entity already carries; rowId plays no part since the key is
        // text.
        return entity.getUserId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Here entity is dereferenced directly, so it must be non-null; a null USER_ID means no
        // key.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
