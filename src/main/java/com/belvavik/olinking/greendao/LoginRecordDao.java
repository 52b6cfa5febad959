/*
 * Maps LoginRecord objects to rows of the LOGIN_RECORD SQLite table through greenDAO's
 * AbstractDao, keyed by the string user id. createTable and dropTable manage the schema. The base
 * class calls the two bindValues overloads to fill insert and update statements, and calls readKey
 * and readEntity to turn cursor rows back into objects. Column order is shared by Properties, the
 * CREATE TABLE text, the bind indices and the cursor offsets, so all four must change together.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.LoginRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_RECORD".
*/
public class LoginRecordDao extends AbstractDao<LoginRecord, String> {

    public static final String TABLENAME = "LOGIN_RECORD";

    /**
     * Properties of entity LoginRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark USER_ID as the primary key. Each ordinal equals the
         * column's position in createTable and its cursor offset, and is one less than its bind
         * index.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property LoginCount = new Property(1, int.class, "loginCount", false, "LOGIN_COUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }


    public LoginRecordDao(DaoConfig config) {
        super(config);
    }
    
    public LoginRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RECORD\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: userId
                "\"LOGIN_COUNT\" INTEGER NOT NULL," + // 1: loginCount
                "\"PASSWORD\" TEXT);"); // 2: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginRecord entity) {
        // Statements are reused across entities, so clearing first makes any field skipped below
        // bind as SQL NULL instead of keeping the last entity's value. A null userId therefore
        // reaches the NOT NULL primary key, and the write fails.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        // loginCount is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(2, entity.getLoginCount());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginRecord entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getLoginCount());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoginRecord readEntity(Cursor cursor, int offset) {
        LoginRecord entity = new LoginRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginRecord entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // This column has no null check because it is NOT NULL and the field is a primitive int.
        // With offset 2, userId comes from cursor column 2, loginCount from 3 and password from 4.
        entity.setLoginCount(cursor.getInt(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LoginRecord entity, long rowId) {
        // The key is the user id the caller set, so the SQLite rowId is ignored.
        return entity.getUserId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(LoginRecord entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginRecord entity) {
        // Unlike getKey, this has no null guard, so a null entity throws NullPointerException.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
