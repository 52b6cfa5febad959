/*
 * Maps NewFriendCount objects to the NEW_FRIEND_COUNT SQLite table through greenDAO's AbstractDao.
 * The table has a single column, FRIEND_ID, which is both the whole row and its primary key.
 * createTable and dropTable manage the schema. The bindValues overloads write rows, and readKey
 * and readEntity read them back. Because the row holds nothing beyond its key, a stored entity
 * only records that a friend id is present, and a duplicate id collides with the primary key.
 */
package com.belvavik.olinking.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvavik.olinking.bean.NewFriendCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_FRIEND_COUNT".
*/
public class NewFriendCountDao extends AbstractDao<NewFriendCount, String> {

    public static final String TABLENAME = "NEW_FRIEND_COUNT";

    /**
     * Properties of entity NewFriendCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property is also the primary key, at ordinal 0, cursor offset 0 and bind index
         * 1.
         */
        public final static Property FriendId = new Property(0, String.class, "friendId", true, "FRIEND_ID");
    }


    public NewFriendCountDao(DaoConfig config) {
        super(config);
    }
    
    public NewFriendCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated creation is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND_COUNT\" (" + //
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL);"); // 0: friendId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriendCount entity) {
        // Clearing bindings stops a reused statement from keeping the previous friend id when this
        // one is null.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            // A null friendId stays unbound, so NULL reaches the NOT NULL primary key and the
            // write fails.
            stmt.bindString(1, friendId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriendCount entity) {
        // This overload mirrors the DatabaseStatement version for Android's SQLiteStatement. The
        // two must bind identically.
        stmt.clearBindings();

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(1, friendId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewFriendCount readEntity(Cursor cursor, int offset) {
        NewFriendCount entity = new NewFriendCount();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewFriendCount entity, int offset) {
        // With offset 2, the friend id is read from cursor column 2. SQL NULL becomes a null
        // field.
        entity.setFriendId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NewFriendCount entity, long rowId) {
        // The key is the friend id itself, so the SQLite rowId is ignored.
        return entity.getFriendId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(NewFriendCount entity) {
        if(entity != null) {
            return entity.getFriendId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewFriendCount entity) {
        // This has no null guard, so a null entity throws NullPointerException.
        return entity.getFriendId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
